package einvoice.sync;

import com.google.gson.Gson;

import galdenia.mtel.loyalty.model.einvoicesync.EInvDetailListData;
import galdenia.mtel.loyalty.model.einvoicesync.EInvDetailResponse;

import java.util.List;

/**
 * Binds an EInvDetailRecord to the insert statement returned by b(). Parameters 1 to 8 come from
 * the record's header fields and 9 to 23 from its originResponse.
 */
public final class EInvDetailRecordInsertAdapter extends androidx.room.g_2 {
    @Override // androidx.room.g_2
    public String b() {
        // The 23 placeholders follow the column list in order. Adding, removing or reordering a
        // column here needs the same change to the parameter indices in a().
        return "INSERT OR REPLACE INTO `e_inv_detail_response_record` (`header_inv_num`,`header_inv_date`,`header_inv_seller_name`,`header_inv_amount`,`header_card_no`,`header_upload_time`,`retry_count`,`detail_upload_time`,`response_version_no`,`response_code`,`response_msg`,`response_inv_num`,`response_inv_date`,`response_seller_no`,`response_amount`,`response_inv_status`,`response_inv_period`,`response_details`,`response_seller_ban`,`response_seller_address`,`response_invoice_time`,`response_buyer_ban`,`response_currency`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * Every text field is checked for null before binding, so a null field and a present one take
     * different calls for the same index.
     */
    @Override
    public void a(u4.d_2 statement, Object o) {
        EInvDetailRecord entity = (EInvDetailRecord) o;
        String invNum = entity.headerInvNum;
        if (invNum == null) {
            statement.d(1);
        } else {
            statement.h0(1, invNum);
        }
        String invDate = entity.headerInvDate;
        if (invDate == null) {
            statement.d(2);
        } else {
            statement.h0(2, invDate);
        }
        String sellerName = entity.headerInvSellerName;
        if (sellerName == null) {
            statement.d(3);
        } else {
            statement.h0(3, sellerName);
        }
        String amount = entity.headerInvAmount;
        if (amount == null) {
            statement.d(4);
        } else {
            statement.h0(4, amount);
        }
        String cardNo = entity.headerCardNo;
        if (cardNo == null) {
            statement.d(5);
        } else {
            statement.h0(5, cardNo);
        }
        // Both upload times and the retry count are primitives, so they are bound without a null
        // check.
        statement.a(6, entity.headerUploadTime);
        statement.a(7, entity.retryCount);
        statement.a(8, entity.detailUploadTime);
        EInvDetailResponse response = entity.originResponse;
        if (response != null) {
            if (response.getVersionNo() == null) {
                statement.d(9);
            } else {
                statement.h0(9, response.getVersionNo());
            }
            if (response.getCode() == null) {
                statement.d(10);
            } else {
                // The code is the only response value bound as a number rather than as text.
                statement.a(10, response.getCode());
            }
            if (response.getMsg() == null) {
                statement.d(11);
            } else {
                statement.h0(11, response.getMsg());
            }
            if (response.getInvNum() == null) {
                statement.d(12);
            } else {
                statement.h0(12, response.getInvNum());
            }
            if (response.getInvDate() == null) {
                statement.d(13);
            } else {
                statement.h0(13, response.getInvDate());
            }
            if (response.getSellerName() == null) {
                statement.d(14);
            } else {
                statement.h0(14, response.getSellerName());
            }
            if (response.getAmount() == null) {
                statement.d(15);
            } else {
                statement.h0(15, response.getAmount());
            }
            if (response.getInvStatus() == null) {
                statement.d(16);
            } else {
                statement.h0(16, response.getInvStatus());
            }
            if (response.getInvPeriod() == null) {
                statement.d(17);
            } else {
                statement.h0(17, response.getInvPeriod());
            }
            List<EInvDetailListData> details = response.getDetails();
            // A new Gson is built on every bind. A null details list serializes to the JSON text
            // null, so column 18 holds text whenever a response exists.
            Gson gson = new Gson();
            String detailJson = gson.toJson(details);
            if (detailJson == null) {
                detailJson = "";
            }
            statement.h0(18, detailJson);
            if (response.getSellerBan() == null) {
                statement.d(19);
            } else {
                statement.h0(19, response.getSellerBan());
            }
            if (response.getSellerAddress() == null) {
                statement.d(20);
            } else {
                statement.h0(20, response.getSellerAddress());
            }
            if (response.getInvoiceTime() == null) {
                statement.d(21);
            } else {
                statement.h0(21, response.getInvoiceTime());
            }
            if (response.getBuyerBan() == null) {
                statement.d(22);
            } else {
                statement.h0(22, response.getBuyerBan());
            }
            if (response.getCurrency() == null) {
                statement.d(23);
                // Returning here skips the block below, which would otherwise overwrite parameters
                // 9 to 23 with nulls.
                return;
            } else {
                statement.h0(23, response.getCurrency());
                return;
            }
        }
        // This is reached only when originResponse is null, and then all 15 response columns, 9
        // through 23, are stored empty.
        statement.d(9);
        statement.d(10);
        statement.d(11);
        statement.d(12);
        statement.d(13);
        statement.d(14);
        statement.d(15);
        statement.d(16);
        statement.d(17);
        statement.d(18);
        statement.d(19);
        statement.d(20);
        statement.d(21);
        statement.d(22);
        statement.d(23);
    }
}
