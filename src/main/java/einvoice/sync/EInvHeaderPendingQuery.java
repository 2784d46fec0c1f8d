/*
 * Returns the invoice-header rows whose upload_time is still 0, rebuilt as
 * EInvHeadersResponseRecord objects. Running as a Room block, it prepares the SELECT on the given
 * connection and finds each column's index by name once. It then steps through the rows, building
 * an EInvHeaderResponse from the response_ columns and wrapping it with the request fields. The
 * statement is closed in finally, so it is released even when a column lookup or the details
 * conversion throws.
 */
package einvoice.sync;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class EInvHeaderPendingQuery implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object _connection) {
        // Only rows whose upload_time is exactly 0 count as pending. For example, after
        // updateUploadTime(5, range) stores 5, that row no longer appears here.
        final String _sql = "SELECT * FROM e_inv_headers_response_record WHERE upload_time = 0";
        androidx.sqlite.SQLiteStatement _stmt = ((androidx.sqlite.SQLiteConnection) _connection).prepare(_sql);
        try {
            // Indexes are looked up by column name rather than by position, so SELECT * works
            // whatever the column order is. A missing column throws before any row is read.
            final int _columnIndexOfDateRange = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "date_range");
            final int _columnIndexOfRequestCardNo = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "request_card_no");
            final int _columnIndexOfRetryCount = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "retry_count");
            final int _columnIndexOfUploadTime = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "upload_time");
            final int _columnIndexOfVersionNo = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "response_version_no");
            final int _columnIndexOfCode = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "response_code");
            final int _columnIndexOfMsg = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "response_msg");
            final int _columnIndexOfOnlyWinningInv = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "response_only_winning_inv");
            final int _columnIndexOfDetailsJson = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "response_headers_detail");
            final List<EInvHeadersResponseRecord> _result = new ArrayList<>();
            while (_stmt.step()) {
                final EInvHeadersResponseRecord _item;
                final String _tmpDateRange;
                if (_stmt.isNull(_columnIndexOfDateRange)) {
                    _tmpDateRange = null;
                } else {
                    _tmpDateRange = _stmt.getText(_columnIndexOfDateRange);
                }
                final String _tmpRequestCardNo;
                if (_stmt.isNull(_columnIndexOfRequestCardNo)) {
                    _tmpRequestCardNo = null;
                } else {
                    _tmpRequestCardNo = _stmt.getText(_columnIndexOfRequestCardNo);
                }
                final int _tmpRetryCount;
                // retry_count is read as a long and narrowed to int by the cast, which keeps only
                // the low 32 bits.
                _tmpRetryCount = (int) (_stmt.getLong(_columnIndexOfRetryCount));
                final long _tmpUploadTime;
                _tmpUploadTime = _stmt.getLong(_columnIndexOfUploadTime);
                final galdenia.mtel.loyalty.model.einvoicesync.EInvHeaderResponse _tmpOriginResponse;
                final String _tmpVersionNo;
                if (_stmt.isNull(_columnIndexOfVersionNo)) {
                    _tmpVersionNo = null;
                } else {
                    _tmpVersionNo = _stmt.getText(_columnIndexOfVersionNo);
                }
                final long _tmpCode;
                // response_code is read with getLong and no isNull check, unlike the text columns
                // around it.
                _tmpCode = _stmt.getLong(_columnIndexOfCode);
                final String _tmpMsg;
                if (_stmt.isNull(_columnIndexOfMsg)) {
                    _tmpMsg = null;
                } else {
                    _tmpMsg = _stmt.getText(_columnIndexOfMsg);
                }
                final String _tmpOnlyWinningInv;
                if (_stmt.isNull(_columnIndexOfOnlyWinningInv)) {
                    _tmpOnlyWinningInv = null;
                } else {
                    _tmpOnlyWinningInv = _stmt.getText(_columnIndexOfOnlyWinningInv);
                }
                final List _tmpDetails;
                final String _tmp;
                if (_stmt.isNull(_columnIndexOfDetailsJson)) {
                    _tmp = null;
                } else {
                    _tmp = _stmt.getText(_columnIndexOfDetailsJson);
                }
                // The details column holds JSON text. When that column is NULL, null is passed
                // into EInvHeaderDetailConverter.fromJson, which decides what list comes back.
                _tmpDetails = converter.EInvHeaderDetailConverter.fromJson(_tmp);
                _tmpOriginResponse = new galdenia.mtel.loyalty.model.einvoicesync.EInvHeaderResponse(_tmpVersionNo,_tmpCode,_tmpMsg,_tmpOnlyWinningInv,_tmpDetails);
                _item = new EInvHeadersResponseRecord(_tmpDateRange,_tmpRequestCardNo,_tmpRetryCount,_tmpUploadTime,_tmpOriginResponse);
                _result.add(_item);
            }
            // With no pending rows the loop never runs, and an empty list is returned, not null.
            return _result;
        } finally {
            _stmt.close();
        }
    }
}
