/*
 * Overwrites an existing EInvDetailResponseRecord row in place, setting all 23 columns from the
 * record and its nested originResponse and picking the row by header_inv_num. Room's
 * EntityDeleteOrUpdateAdapter prepares the createQuery text and calls bind for the entity, which
 * binds the SET values first and the WHERE key last. UPDATE OR ABORT makes a constraint violation
 * abort the statement rather than replace or skip the row. A key that matches nothing changes no
 * row.
 */
package einvoice.sync;

import com.google.gson.Gson;

import galdenia.mtel.loyalty.model.einvoicesync.EInvDetailListData;
import galdenia.mtel.loyalty.model.einvoicesync.EInvDetailResponse;

import java.util.List;

/**
 * Binds an EInvDetailResponseRecord to the UPDATE from b(). The 23 SET parameters use the same order as
 * the insert adapter, and the key goes at 24.
 */
public final class EInvDetailRecordUpdateAdapter extends androidx.room.EntityDeleteOrUpdateAdapter {
    @Override // androidx.room.EntityDeleteOrUpdateAdapter
    protected String createQuery() {
        return "UPDATE OR ABORT `e_inv_detail_response_record` SET `header_inv_num` = ?,`header_inv_date` = ?,`header_inv_seller_name` = ?,`header_inv_amount` = ?,`header_card_no` = ?,`header_upload_time` = ?,`retry_count` = ?,`detail_upload_time` = ?,`response_version_no` = ?,`response_code` = ?,`response_msg` = ?,`response_inv_num` = ?,`response_inv_date` = ?,`response_seller_no` = ?,`response_amount` = ?,`response_inv_status` = ?,`response_inv_period` = ?,`response_details` = ?,`response_seller_ban` = ?,`response_seller_address` = ?,`response_invoice_time` = ?,`response_buyer_ban` = ?,`response_currency` = ? WHERE `header_inv_num` = ?";
    }

    @Override
    protected void bind(androidx.sqlite.SQLiteStatement statement, Object o) {
        // The cast accepts only EInvDetailResponseRecord. invNum is kept in a local because it is
        // bound twice: as the new value at 1 and as the key at 24.
        EInvDetailResponseRecord entity = (EInvDetailResponseRecord) o;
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
        // Positions 6 to 8 always receive a number, because there is no null branch for them.
        statement.bindLong(6, entity.headerUploadTime);
        statement.bindLong(7, entity.retryCount);
        statement.bindLong(8, entity.detailUploadTime);
        EInvDetailResponse response = entity.originResponse;
        if (response != null) {
            if (response.getVersionNo() == null) {
                statement.bindNull(9);
            } else {
                statement.bindText(9, response.getVersionNo());
            }
            // A null code is stored as SQL NULL; a non-null code is unboxed and bound as a long.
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
            // Position 14 fills response_seller_no, following the SET list order, from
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
            // Details become JSON text: an empty list gives [] and a null list gives the text
            // null, so position 18 is text whenever the response exists.
            Gson gson = new Gson();
            String detailsJson = gson.toJson(details);
            if (detailsJson == null) {
                detailsJson = "";
            }
            statement.bindText(18, detailsJson);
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
            // Unlike the insert adapter, this branch does not return after position 23, because
            // the key at 24 still has to be bound after the if/else.
            if (response.getCurrency() == null) {
                statement.bindNull(23);
            } else {
                statement.bindText(23, response.getCurrency());
            }
        } else {
            // This branch runs only for a missing originResponse, and it stores SQL NULL in all 15
            // response columns from 9 to 23, details included.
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
        // The key reuses the record's own invNum, so header_inv_num is set to the same value it is
        // matched on. With a null invNum the WHERE reads header_inv_num = NULL, which SQL never
        // treats as true, so no row is updated.
        if (invNum == null) {
            statement.bindNull(24);
        } else {
            statement.bindText(24, invNum);
        }
    }
}
