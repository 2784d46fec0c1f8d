package einvoice.sync;

import com.google.gson.Gson;

import galdenia.mtel.loyalty.model.einvoicesync.EInvDetailListData;
import galdenia.mtel.loyalty.model.einvoicesync.EInvDetailResponse;

import java.util.List;

/**
 * Binds an EInvDetailRecord to the UPDATE from b(). The 23 SET parameters use the same order as
 * the insert adapter, and the key goes at 24.
 */
public final class EInvDetailRecordUpdateAdapter extends androidx.room.f_2 {
    @Override // androidx.room.f_2
    public String b() {
        // OR ABORT stops the statement on a constraint violation instead of replacing rows. The
        // row is matched by header_inv_num and that column is set to the same value, so this
        // update never changes a record's invoice number.
        return "UPDATE OR ABORT `e_inv_detail_response_record` SET `header_inv_num` = ?,`header_inv_date` = ?,`header_inv_seller_name` = ?,`header_inv_amount` = ?,`header_card_no` = ?,`header_upload_time` = ?,`retry_count` = ?,`detail_upload_time` = ?,`response_version_no` = ?,`response_code` = ?,`response_msg` = ?,`response_inv_num` = ?,`response_inv_date` = ?,`response_seller_no` = ?,`response_amount` = ?,`response_inv_status` = ?,`response_inv_period` = ?,`response_details` = ?,`response_seller_ban` = ?,`response_seller_address` = ?,`response_invoice_time` = ?,`response_buyer_ban` = ?,`response_currency` = ? WHERE `header_inv_num` = ?";
    }

    /**
     * Uses the insert adapter's index layout. A change to either column list must be mirrored in
     * both classes and in the WHERE index.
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
            // A null details list becomes the JSON text null, so column 18 is not left NULL while
            // a response is present.
            List<EInvDetailListData> details = response.getDetails();
            Gson gson = new Gson();
            String detailsJson = gson.toJson(details);
            if (detailsJson == null) {
                detailsJson = "";
            }
            statement.h0(18, detailsJson);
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
            } else {
                statement.h0(23, response.getCurrency());
            }
        } else {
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
        // Parameter 24 reuses the invNum read for parameter 1. If it is null, the WHERE test
        // compares with NULL, which is never true in SQL, so no row is updated.
        if (invNum == null) {
            statement.d(24);
        } else {
            statement.h0(24, invNum);
        }
    }
}
