/*
 * Loads e-invoice detail records whose header has been uploaded but whose details have not, and
 * which already hold a response invoice number. invoke takes an open SQLite connection and
 * prepares one SELECT. It resolves every column index by name, then steps through the rows. Each
 * nullable text column is copied as null or as text. Each record is rebuilt together with its
 * nested response object, whose detail list is parsed from JSON. The statement is closed on every
 * path, and the result is a list, which is empty when nothing matches.
 */
package einvoice.sync;

import app.provider.EInvDetailListTypeToken;
import com.google.gson.Gson;
import galdenia.mtel.loyalty.model.einvoicesync.EInvDetailResponse;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class QueryPendingEInvDetails implements Function1 {
    @Override
    public final Object invoke(Object sqLiteConnection) {
        // A row qualifies only when all three conditions hold: header_upload_time is positive,
        // detail_upload_time is exactly 0, and response_inv_num is neither NULL nor ''. For
        // example, header 5, detail 0 and inv num 'X' is returned, while header 0, detail 5 or an
        // empty inv num is skipped. Writing any non-zero detail time, negative included, removes a
        // row.
        String sql = "SELECT * FROM e_inv_detail_response_record WHERE header_upload_time > 0 AND detail_upload_time = 0 AND (response_inv_num IS NOT NULL AND response_inv_num != '')";
        // The cast throws ClassCastException if invoke gets anything other than an
        // SQLiteConnection, before any statement exists to close.
        SQLiteStatement stmt = ((SQLiteConnection) sqLiteConnection).prepare(sql);
        try {
            // Each index is resolved once by column name before the loop, so the code does not
            // rely on the table's column order. A missing column throws here, and the finally
            // block still closes the statement.
            int _columnIndexOfHeaderInvNum = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "header_inv_num");
            int _columnIndexOfHeaderInvDate = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "header_inv_date");
            int _columnIndexOfHeaderInvSellerName = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "header_inv_seller_name");
            int _columnIndexOfHeaderInvAmount = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "header_inv_amount");
            int _columnIndexOfHeaderCardNo = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "header_card_no");
            int _columnIndexOfHeaderUploadTime = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "header_upload_time");
            int _columnIndexOfRetryCount = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "retry_count");
            int _columnIndexOfDetailUploadTime = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "detail_upload_time");
            int _columnIndexOfResponseVersionNo = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "response_version_no");
            int _columnIndexOfResponseCode = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "response_code");
            int _columnIndexOfResponseMsg = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "response_msg");
            int _columnIndexOfResponseInvNum = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "response_inv_num");
            int _columnIndexOfResponseInvDate = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "response_inv_date");
            int _columnIndexOfResponseSellerNo = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "response_seller_no");
            int _columnIndexOfResponseAmount = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "response_amount");
            int _columnIndexOfResponseInvStatus = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "response_inv_status");
            int _columnIndexOfResponseInvPeriod = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "response_inv_period");
            int _columnIndexOfResponseDetails = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "response_details");
            int _columnIndexOfResponseSellerBan = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "response_seller_ban");
            int _columnIndexOfResponseSellerAddress = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "response_seller_address");
            int _columnIndexOfResponseInvoiceTime = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "response_invoice_time");
            int _columnIndexOfResponseBuyerBan = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "response_buyer_ban");
            int _columnIndexOfResponseCurrency = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "response_currency");
            // Stays empty when no row matches. Rows are added in the order step yields them, and
            // the query sets no ORDER BY.
            ArrayList<EInvDetailResponseRecord> _result = new ArrayList<EInvDetailResponseRecord>();
            // step moves to the next row and returns false after the last one, which ends the
            // loop.
            while (stmt.step()) {
                final String _tmpHeaderInvNum;
                // Checking isNull before getText keeps a SQL NULL as a Java null instead of
                // reading it as text. The same pattern repeats for each nullable text column.
                if (stmt.isNull(_columnIndexOfHeaderInvNum)) {
                    _tmpHeaderInvNum = null;
                } else {
                    _tmpHeaderInvNum = stmt.getText(_columnIndexOfHeaderInvNum);
                }
                final String _tmpHeaderInvDate;
                if (stmt.isNull(_columnIndexOfHeaderInvDate)) {
                    _tmpHeaderInvDate = null;
                } else {
                    _tmpHeaderInvDate = stmt.getText(_columnIndexOfHeaderInvDate);
                }
                final String _tmpHeaderInvSellerName;
                if (stmt.isNull(_columnIndexOfHeaderInvSellerName)) {
                    _tmpHeaderInvSellerName = null;
                } else {
                    _tmpHeaderInvSellerName = stmt.getText(_columnIndexOfHeaderInvSellerName);
                }
                // The header amount is kept as text, not parsed as a number.
                final String _tmpHeaderInvAmount;
                if (stmt.isNull(_columnIndexOfHeaderInvAmount)) {
                    _tmpHeaderInvAmount = null;
                } else {
                    _tmpHeaderInvAmount = stmt.getText(_columnIndexOfHeaderInvAmount);
                }
                final String _tmpHeaderCardNo;
                if (stmt.isNull(_columnIndexOfHeaderCardNo)) {
                    _tmpHeaderCardNo = null;
                } else {
                    _tmpHeaderCardNo = stmt.getText(_columnIndexOfHeaderCardNo);
                }
                // The three numeric columns are read with getLong and no null check, so they map
                // to primitives, not to nullable values.
                final long _tmpHeaderUploadTime;
                _tmpHeaderUploadTime = stmt.getLong(_columnIndexOfHeaderUploadTime);
                final int _tmpRetryCount;
                // retry_count is read as a 64-bit value and narrowed to int, so a value above
                // Integer.MAX_VALUE would keep only its low 32 bits.
                _tmpRetryCount = (int) stmt.getLong(_columnIndexOfRetryCount);
                final long _tmpDetailUploadTime;
                _tmpDetailUploadTime = stmt.getLong(_columnIndexOfDetailUploadTime);
                final EInvDetailResponse _tmpResponse;
                // The response is null only when all fifteen response columns are NULL; one
                // non-null column is enough to build it. Rows from this query always have a
                // non-empty response_inv_num, so each of them carries a response object.
                if (stmt.isNull(_columnIndexOfResponseVersionNo) && stmt.isNull(_columnIndexOfResponseCode) && stmt.isNull(_columnIndexOfResponseMsg) && stmt.isNull(_columnIndexOfResponseInvNum) && stmt.isNull(_columnIndexOfResponseInvDate) && stmt.isNull(_columnIndexOfResponseSellerNo) && stmt.isNull(_columnIndexOfResponseAmount) && stmt.isNull(_columnIndexOfResponseInvStatus) && stmt.isNull(_columnIndexOfResponseInvPeriod) && stmt.isNull(_columnIndexOfResponseDetails) && stmt.isNull(_columnIndexOfResponseSellerBan) && stmt.isNull(_columnIndexOfResponseSellerAddress) && stmt.isNull(_columnIndexOfResponseInvoiceTime) && stmt.isNull(_columnIndexOfResponseBuyerBan) && stmt.isNull(_columnIndexOfResponseCurrency)) {
                    _tmpResponse = null;
                } else {
                    final String _tmpVersionNo;
                    if (stmt.isNull(_columnIndexOfResponseVersionNo)) {
                        _tmpVersionNo = null;
                    } else {
                        _tmpVersionNo = stmt.getText(_columnIndexOfResponseVersionNo);
                    }
                    // The response code uses a boxed Long, so a NULL column stays null instead of
                    // becoming 0.
                    final Long _tmpCode;
                    if (stmt.isNull(_columnIndexOfResponseCode)) {
                        _tmpCode = null;
                    } else {
                        _tmpCode = stmt.getLong(_columnIndexOfResponseCode);
                    }
                    final String _tmpMsg;
                    if (stmt.isNull(_columnIndexOfResponseMsg)) {
                        _tmpMsg = null;
                    } else {
                        _tmpMsg = stmt.getText(_columnIndexOfResponseMsg);
                    }
                    final String _tmpInvNum;
                    if (stmt.isNull(_columnIndexOfResponseInvNum)) {
                        _tmpInvNum = null;
                    } else {
                        _tmpInvNum = stmt.getText(_columnIndexOfResponseInvNum);
                    }
                    final String _tmpDate;
                    if (stmt.isNull(_columnIndexOfResponseInvDate)) {
                        _tmpDate = null;
                    } else {
                        _tmpDate = stmt.getText(_columnIndexOfResponseInvDate);
                    }
                    final String _tmpSellerNo;
                    if (stmt.isNull(_columnIndexOfResponseSellerNo)) {
                        _tmpSellerNo = null;
                    } else {
                        _tmpSellerNo = stmt.getText(_columnIndexOfResponseSellerNo);
                    }
                    // Like the header amount, the response amount stays text.
                    final String _tmpAmount;
                    if (stmt.isNull(_columnIndexOfResponseAmount)) {
                        _tmpAmount = null;
                    } else {
                        _tmpAmount = stmt.getText(_columnIndexOfResponseAmount);
                    }
                    final String _tmpStatus;
                    if (stmt.isNull(_columnIndexOfResponseInvStatus)) {
                        _tmpStatus = null;
                    } else {
                        _tmpStatus = stmt.getText(_columnIndexOfResponseInvStatus);
                    }
                    final String _tmpPeriod;
                    if (stmt.isNull(_columnIndexOfResponseInvPeriod)) {
                        _tmpPeriod = null;
                    } else {
                        _tmpPeriod = stmt.getText(_columnIndexOfResponseInvPeriod);
                    }
                    // response_details holds the detail list serialized as JSON text.
                    final String _tmp;
                    if (stmt.isNull(_columnIndexOfResponseDetails)) {
                        _tmp = null;
                    } else {
                        _tmp = stmt.getText(_columnIndexOfResponseDetails);
                    }
                    // A fresh type token and Gson instance are made for every row. Gson returns
                    // null for a null string, so a NULL response_details gives a null list.
                    // Malformed JSON throws, which ends the query after the statement is closed.
                    final Type _tmpType = new EInvDetailListTypeToken().getType();
                    final List _tmpDetails = new Gson().fromJson(_tmp, _tmpType);
                    final String _tmpSellerBan;
                    if (stmt.isNull(_columnIndexOfResponseSellerBan)) {
                        _tmpSellerBan = null;
                    } else {
                        _tmpSellerBan = stmt.getText(_columnIndexOfResponseSellerBan);
                    }
                    final String _tmpSellerAddress;
                    if (stmt.isNull(_columnIndexOfResponseSellerAddress)) {
                        _tmpSellerAddress = null;
                    } else {
                        _tmpSellerAddress = stmt.getText(_columnIndexOfResponseSellerAddress);
                    }
                    final String _tmpInvoiceTime;
                    if (stmt.isNull(_columnIndexOfResponseInvoiceTime)) {
                        _tmpInvoiceTime = null;
                    } else {
                        _tmpInvoiceTime = stmt.getText(_columnIndexOfResponseInvoiceTime);
                    }
                    final String _tmpBuyerBan;
                    if (stmt.isNull(_columnIndexOfResponseBuyerBan)) {
                        _tmpBuyerBan = null;
                    } else {
                        _tmpBuyerBan = stmt.getText(_columnIndexOfResponseBuyerBan);
                    }
                    final String _tmpCurrency;
                    if (stmt.isNull(_columnIndexOfResponseCurrency)) {
                        _tmpCurrency = null;
                    } else {
                        _tmpCurrency = stmt.getText(_columnIndexOfResponseCurrency);
                    }
                    // The arguments follow the same order as the column lookups above. Swapping
                    // two String arguments here would still compile but would put data into the
                    // wrong field.
                    _tmpResponse = new EInvDetailResponse(_tmpVersionNo, _tmpCode, _tmpMsg, _tmpInvNum, _tmpDate, _tmpSellerNo, _tmpAmount, _tmpStatus, _tmpPeriod, _tmpDetails, _tmpSellerBan, _tmpSellerAddress, _tmpInvoiceTime, _tmpBuyerBan, _tmpCurrency);
                }
                // Header fields come first, then the three numeric fields, then the response, in
                // the order the EInvDetailResponseRecord constructor takes them.
                _result.add(new EInvDetailResponseRecord(_tmpHeaderInvNum, _tmpHeaderInvDate, _tmpHeaderInvSellerName, _tmpHeaderInvAmount, _tmpHeaderCardNo, _tmpHeaderUploadTime, _tmpRetryCount, _tmpDetailUploadTime, _tmpResponse));
            }
            // The list is returned while the statement is still open; the finally block closes it
            // right after.
            return _result;
        } finally {
            // Closing in finally releases the prepared statement on every path, including a failed
            // column lookup or JSON parse.
            stmt.close();
        }
    }
}
