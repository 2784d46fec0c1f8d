/*
 * Binds one EInvQrCodeDetailRecord to an eighteen-parameter INSERT OR REPLACE into the QR response
 * table. It writes four row fields, thirteen text fields of the wrapped response, and the
 * response's detail list as JSON text. LoadPendingQrResponses reads the same columns back and
 * parses the JSON with Gson, so the two classes must change together. A row that conflicts on a
 * unique key is replaced, so saving an existing record again overwrites it, including its retry
 * count and queue time.
 */
package einvoice.sync;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;
import com.google.gson.Gson;

public final class QrResponseInsertAdapter extends EntityInsertAdapter<EInvQrCodeDetailRecord> {
    @Override
    public String createQuery() {
        // The order of the column list fixes the parameter numbers: index n in bind fills the nth
        // column named here.
        return "INSERT OR REPLACE INTO `e_inv_qr_code_detail_response_record` (`inv_id`,`request_card_no`,`retry_count`,`upload_queue_time`,`response_version_no`,`response_code`,`response_msg`,`response_invNum`,`response_invDate`,`response_sellerName`,`response_invStatus`,`response_invPeriod`,`response_sellerBan`,`response_sellerAddress`,`response_invoiceTime`,`response_buyerBan`,`response_currency`,`response_details`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SQLiteStatement _stmt, EInvQrCodeDetailRecord entity) {
        // invId, retryCount and uploadQueueTime are primitives, so they are bound directly with no
        // null check.
        _stmt.bindLong(1, entity.invId);
        if (entity.requestCardNo == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindText(2, entity.requestCardNo);
        }
        _stmt.bindLong(3, entity.retryCount);
        // A queue time of 0 keeps the row in LoadPendingQrResponses' result, while a nonzero value
        // marks it as no longer pending.
        _stmt.bindLong(4, entity.uploadQueueTime);
        // originResponse must be non-null, because each of its getters is called directly, once to
        // test and once to bind.
        if (entity.originResponse.getVersionNo() == null) {
            _stmt.bindNull(5);
        } else {
            _stmt.bindText(5, entity.originResponse.getVersionNo());
        }
        if (entity.originResponse.getCode() == null) {
            _stmt.bindNull(6);
        } else {
            _stmt.bindText(6, entity.originResponse.getCode());
        }
        if (entity.originResponse.getMsg() == null) {
            _stmt.bindNull(7);
        } else {
            _stmt.bindText(7, entity.originResponse.getMsg());
        }
        if (entity.originResponse.getInvNum() == null) {
            _stmt.bindNull(8);
        } else {
            _stmt.bindText(8, entity.originResponse.getInvNum());
        }
        if (entity.originResponse.getInvDate() == null) {
            _stmt.bindNull(9);
        } else {
            _stmt.bindText(9, entity.originResponse.getInvDate());
        }
        if (entity.originResponse.getSellerName() == null) {
            _stmt.bindNull(10);
        } else {
            _stmt.bindText(10, entity.originResponse.getSellerName());
        }
        if (entity.originResponse.getInvStatus() == null) {
            _stmt.bindNull(11);
        } else {
            _stmt.bindText(11, entity.originResponse.getInvStatus());
        }
        if (entity.originResponse.getInvPeriod() == null) {
            _stmt.bindNull(12);
        } else {
            _stmt.bindText(12, entity.originResponse.getInvPeriod());
        }
        if (entity.originResponse.getSellerBan() == null) {
            _stmt.bindNull(13);
        } else {
            _stmt.bindText(13, entity.originResponse.getSellerBan());
        }
        if (entity.originResponse.getSellerAddress() == null) {
            _stmt.bindNull(14);
        } else {
            _stmt.bindText(14, entity.originResponse.getSellerAddress());
        }
        if (entity.originResponse.getInvoiceTime() == null) {
            _stmt.bindNull(15);
        } else {
            _stmt.bindText(15, entity.originResponse.getInvoiceTime());
        }
        if (entity.originResponse.getBuyerBan() == null) {
            _stmt.bindNull(16);
        } else {
            _stmt.bindText(16, entity.originResponse.getBuyerBan());
        }
        if (entity.originResponse.getCurrency() == null) {
            _stmt.bindNull(17);
        } else {
            _stmt.bindText(17, entity.originResponse.getCurrency());
        }
        // The detail list is stored as JSON text
        String _tmpResponseDetails = new Gson().toJson(entity.originResponse.getDetails());
        _stmt.bindText(18, _tmpResponseDetails != null ? _tmpResponseDetails : "");
    }
}
