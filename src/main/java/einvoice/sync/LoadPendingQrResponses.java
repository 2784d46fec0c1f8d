/*
 * Reads every QR-code invoice response row whose upload_queue_time is 0 and rebuilds each one as
 * an EInvQrCodeDetailRecord wrapping an EInvQrCodeResponse. Room's DBUtil hands the connection to
 * invoke. Column positions are resolved once by name, and then each step copies one row into the
 * constructors. The response_details text is parsed with Gson into a list of detail entries, the
 * reverse of what QrResponseInsertAdapter stores. Once UpdateQrUploadTime sets a nonzero time on a
 * row, that row no longer appears here.
 */
package einvoice.sync;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import app.provider.EInvQrCodeDetailListTypeToken;
import com.google.gson.Gson;
import galdenia.mtel.loyalty.model.einvoicesync.EInvQrCodeDetailListData;
import galdenia.mtel.loyalty.model.einvoicesync.EInvQrCodeResponse;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class LoadPendingQrResponses implements Function1 {
    @Override
    public final Object invoke(Object _connection) {
        SQLiteConnection _connection_1 = (SQLiteConnection) _connection;
        // SELECT * leaves the column order to the table definition, which is why every index below
        // is looked up by name rather than assumed.
        SQLiteStatement _stmt = _connection_1.prepare("SELECT * FROM e_inv_qr_code_detail_response_record WHERE upload_queue_time = 0");
        try {
            // Each lookup throws if the column is absent, so a renamed or dropped column fails
            // here before any row is read instead of producing shifted values.
            int _columnIndexOfInvId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "inv_id");
            int _columnIndexOfRequestCardNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "request_card_no");
            int _columnIndexOfRetryCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "retry_count");
            int _columnIndexOfUploadQueueTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "upload_queue_time");
            int _columnIndexOfResponseVersionNo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "response_version_no");
            int _columnIndexOfResponseCode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "response_code");
            int _columnIndexOfResponseMsg = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "response_msg");
            int _columnIndexOfResponseInvNum = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "response_invNum");
            int _columnIndexOfResponseInvDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "response_invDate");
            int _columnIndexOfResponseSellerName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "response_sellerName");
            int _columnIndexOfResponseInvStatus = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "response_invStatus");
            int _columnIndexOfResponseInvPeriod = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "response_invPeriod");
            int _columnIndexOfResponseSellerBan = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "response_sellerBan");
            int _columnIndexOfResponseSellerAddress = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "response_sellerAddress");
            int _columnIndexOfResponseInvoiceTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "response_invoiceTime");
            int _columnIndexOfResponseBuyerBan = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "response_buyerBan");
            int _columnIndexOfResponseCurrency = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "response_currency");
            int _columnIndexOfResponseDetails = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "response_details");
            ArrayList<EInvQrCodeDetailRecord> _result = new ArrayList<>();
            // step returns false after the last row; when no rows are pending the loop body never
            // runs and an empty list is returned, never null.
            while (_stmt.step()) {
                // inv_id is read as a plain long, so a NULL stored there would arrive as 0 under
                // SQLite's conversion rules.
                long _tmpInvId = _stmt.getLong(_columnIndexOfInvId);
                // Each text column is tested for NULL first, so a missing value stays null in the
                // object rather than being read as text.
                String _tmpRequestCardNo = _stmt.isNull(_columnIndexOfRequestCardNo) ? null : _stmt.getText(_columnIndexOfRequestCardNo);
                // The stored long is narrowed to int, so a count outside the int range would wrap
                // to a different value.
                int _tmpRetryCount = (int) _stmt.getLong(_columnIndexOfRetryCount);
                // Given the WHERE clause, this reads back as 0 for every row returned.
                long _tmpUploadQueueTime = _stmt.getLong(_columnIndexOfUploadQueueTime);
                String _tmpResponseVersionNo = _stmt.isNull(_columnIndexOfResponseVersionNo) ? null : _stmt.getText(_columnIndexOfResponseVersionNo);
                String _tmpResponseCode = _stmt.isNull(_columnIndexOfResponseCode) ? null : _stmt.getText(_columnIndexOfResponseCode);
                String _tmpResponseMsg = _stmt.isNull(_columnIndexOfResponseMsg) ? null : _stmt.getText(_columnIndexOfResponseMsg);
                String _tmpResponseInvNum = _stmt.isNull(_columnIndexOfResponseInvNum) ? null : _stmt.getText(_columnIndexOfResponseInvNum);
                String _tmpResponseInvDate = _stmt.isNull(_columnIndexOfResponseInvDate) ? null : _stmt.getText(_columnIndexOfResponseInvDate);
                String _tmpResponseSellerName = _stmt.isNull(_columnIndexOfResponseSellerName) ? null : _stmt.getText(_columnIndexOfResponseSellerName);
                String _tmpResponseInvStatus = _stmt.isNull(_columnIndexOfResponseInvStatus) ? null : _stmt.getText(_columnIndexOfResponseInvStatus);
                String _tmpResponseInvPeriod = _stmt.isNull(_columnIndexOfResponseInvPeriod) ? null : _stmt.getText(_columnIndexOfResponseInvPeriod);
                String _tmpResponseSellerBan = _stmt.isNull(_columnIndexOfResponseSellerBan) ? null : _stmt.getText(_columnIndexOfResponseSellerBan);
                String _tmpResponseSellerAddress = _stmt.isNull(_columnIndexOfResponseSellerAddress) ? null : _stmt.getText(_columnIndexOfResponseSellerAddress);
                String _tmpResponseInvoiceTime = _stmt.isNull(_columnIndexOfResponseInvoiceTime) ? null : _stmt.getText(_columnIndexOfResponseInvoiceTime);
                String _tmpResponseBuyerBan = _stmt.isNull(_columnIndexOfResponseBuyerBan) ? null : _stmt.getText(_columnIndexOfResponseBuyerBan);
                String _tmpResponseCurrency = _stmt.isNull(_columnIndexOfResponseCurrency) ? null : _stmt.getText(_columnIndexOfResponseCurrency);
                String _tmpResponseDetails = _stmt.isNull(_columnIndexOfResponseDetails) ? null : _stmt.getText(_columnIndexOfResponseDetails);
                // The detail list is stored as JSON text
                Type type = new EInvQrCodeDetailListTypeToken().getType();
                // Malformed JSON makes Gson throw, which aborts the whole read with no partial
                // list; the finally block below still closes the statement.
                List<EInvQrCodeDetailListData> _tmpDetails = (List) new Gson().fromJson(_tmpResponseDetails, type);
                // The thirteen text columns and the parsed list go in constructor order, which
                // matches parameters 5 to 18 bound by QrResponseInsertAdapter.
                EInvQrCodeResponse _tmpOriginResponse = new EInvQrCodeResponse(_tmpResponseVersionNo, _tmpResponseCode, _tmpResponseMsg, _tmpResponseInvNum, _tmpResponseInvDate, _tmpResponseSellerName, _tmpResponseInvStatus, _tmpResponseInvPeriod, _tmpResponseSellerBan, _tmpResponseSellerAddress, _tmpResponseInvoiceTime, _tmpResponseBuyerBan, _tmpResponseCurrency, _tmpDetails);
                // The row id, card number, retry count and queue time sit beside the response so a
                // later UpdateQrUploadTime can address this row by inv_id.
                _result.add(new EInvQrCodeDetailRecord(_tmpInvId, _tmpRequestCardNo, _tmpRetryCount, _tmpUploadQueueTime, _tmpOriginResponse));
            }
            return _result;
        } finally {
            // Closing in finally releases the prepared statement even when a column lookup, a step
            // or the JSON parse throws.
            _stmt.close();
        }
    }
}
