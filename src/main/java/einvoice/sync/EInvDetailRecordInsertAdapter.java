/*
 * Writes one EInvDetailResponseRecord as a single row that flattens the record's own fields and
 * its nested originResponse into 23 columns. Room's EntityInsertAdapter uses the text from
 * createQuery as the statement and calls bind for the entity. Bind fills the 23 placeholders by
 * position, so the column list and the order of the bind calls must stay in step. Because the
 * statement is INSERT OR REPLACE, a record that clashes with an existing row on a unique key
 * replaces that row instead of failing.
 */
package einvoice.sync;

import com.google.gson.Gson;

import galdenia.mtel.loyalty.model.einvoicesync.EInvDetailListData;
import galdenia.mtel.loyalty.model.einvoicesync.EInvDetailResponse;

import java.util.List;

/**
 * Binds an EInvDetailResponseRecord to the insert statement returned by b(). Parameters 1 to 8 come from
 * the record's header fields and 9 to 23 from its originResponse.
 */
public final class EInvDetailRecordInsertAdapter extends androidx.room.EntityInsertAdapter {
    @Override // androidx.room.EntityInsertAdapter
    protected String createQuery() {
        return "INSERT OR REPLACE INTO `e_inv_detail_response_record` (`header_inv_num`,`header_inv_date`,`header_inv_seller_name`,`header_inv_amount`,`header_card_no`,`header_upload_time`,`retry_count`,`detail_upload_time`,`response_version_no`,`response_code`,`response_msg`,`response_inv_num`,`response_inv_date`,`response_seller_no`,`response_amount`,`response_inv_status`,`response_inv_period`,`response_details`,`response_seller_ban`,`response_seller_address`,`response_invoice_time`,`response_buyer_ban`,`response_currency`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    protected void bind(androidx.sqlite.SQLiteStatement statement, Object o) {
        // The cast accepts only EInvDetailResponseRecord, and any other object throws
        // ClassCastException.
        EInvDetailResponseRecord entity = (EInvDetailResponseRecord) o;
        // Parameters 1 to 5 are nullable text, and a null field binds SQL NULL rather than an
        // empty string.
        String invNum = entity.headerInvNum;
        if (invNum == null) {
            statement.bindNull(1);
        } else {
            statement.bindText(1, invNum);
        }
        String invDate = entity.headerInvDate;
        if (invDate == null) {
            statement.bindNull(2);
        } else {
            statement.bindText(2, invDate);
        }
        String sellerName = entity.headerInvSellerName;
        if (sellerName == null) {
            statement.bindNull(3);
        } else {
            statement.bindText(3, sellerName);
        }
        String amount = entity.headerInvAmount;
        if (amount == null) {
            statement.bindNull(4);
        } else {
            statement.bindText(4, amount);
        }
        String cardNo = entity.headerCardNo;
        if (cardNo == null) {
            statement.bindNull(5);
        } else {
            statement.bindText(5, cardNo);
        }
        // Positions 6 to 8 are bound as longs with no null branch, so these three columns always
        // get a number.
        statement.bindLong(6, entity.headerUploadTime);
        statement.bindLong(7, entity.retryCount);
        statement.bindLong(8, entity.detailUploadTime);
        EInvDetailResponse response = entity.originResponse;
        // When the response exists, positions 9 to 23 are all bound from it. The branch ends with
        // a return, so the NULL run after it applies only to a missing response.
        if (response != null) {
            if (response.getVersionNo() == null) {
                statement.bindNull(9);
            } else {
                statement.bindText(9, response.getVersionNo());
            }
            // A null code is stored as SQL NULL rather than 0; a non-null code is unboxed and
            // bound as a long.
            if (response.getCode() == null) {
                statement.bindNull(10);
            } else {
                statement.bindLong(10, response.getCode());
            }
            if (response.getMsg() == null) {
                statement.bindNull(11);
            } else {
                statement.bindText(11, response.getMsg());
            }
            if (response.getInvNum() == null) {
                statement.bindNull(12);
            } else {
                statement.bindText(12, response.getInvNum());
            }
            if (response.getInvDate() == null) {
                statement.bindNull(13);
            } else {
                statement.bindText(13, response.getInvDate());
            }
            // Position 14 is the response_seller_no column in the list above, and it takes
            // getSellerName().
            if (response.getSellerName() == null) {
                statement.bindNull(14);
            } else {
                statement.bindText(14, response.getSellerName());
            }
            if (response.getAmount() == null) {
                statement.bindNull(15);
            } else {
                statement.bindText(15, response.getAmount());
            }
            if (response.getInvStatus() == null) {
                statement.bindNull(16);
            } else {
                statement.bindText(16, response.getInvStatus());
            }
            if (response.getInvPeriod() == null) {
                statement.bindNull(17);
            } else {
                statement.bindText(17, response.getInvPeriod());
            }
            List<EInvDetailListData> details = response.getDetails();
            // The detail list is stored as one JSON text column. Gson turns an empty list into []
            // and a null list into the text null, so position 18 gets text whenever a response
            // exists.
            Gson gson = new Gson();
            String detailJson = gson.toJson(details);
            if (detailJson == null) {
                detailJson = "";
            }
            statement.bindText(18, detailJson);
            if (response.getSellerBan() == null) {
                statement.bindNull(19);
            } else {
                statement.bindText(19, response.getSellerBan());
            }
            if (response.getSellerAddress() == null) {
                statement.bindNull(20);
            } else {
                statement.bindText(20, response.getSellerAddress());
            }
            if (response.getInvoiceTime() == null) {
                statement.bindNull(21);
            } else {
                statement.bindText(21, response.getInvoiceTime());
            }
            if (response.getBuyerBan() == null) {
                statement.bindNull(22);
            } else {
                statement.bindText(22, response.getBuyerBan());
            }
            if (response.getCurrency() == null) {
                statement.bindNull(23);
                return;
            } else {
                statement.bindText(23, response.getCurrency());
                return;
            }
        }
        // This code is reached only when originResponse is null. All 15 response columns,
        // including the details column 18, are then stored as SQL NULL.
        statement.bindNull(9);
        statement.bindNull(10);
        statement.bindNull(11);
        statement.bindNull(12);
        statement.bindNull(13);
        statement.bindNull(14);
        statement.bindNull(15);
        statement.bindNull(16);
        statement.bindNull(17);
        statement.bindNull(18);
        statement.bindNull(19);
        statement.bindNull(20);
        statement.bindNull(21);
        statement.bindNull(22);
        statement.bindNull(23);
    }
}
