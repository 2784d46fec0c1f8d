/*
 * A single function class with two unrelated jobs, chosen by the constructor used. Kind 0 holds
 * the fragment and calls handleSuccess when it is given Boolean true. Kind 1 holds a date range;
 * given an SQLite connection, it reads one row of e_inv_headers_response_record for that range and
 * rebuilds the record, parsing the stored header-details JSON into a list. The kind is fixed at
 * construction and decides how captured is cast in invoke.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.more.phone_barcode;

import einvoice.sync.EInvHeaderDaoImpl;
import einvoice.sync.EInvHeadersResponseRecord;

import galdenia.mtel.loyalty.model.einvoicesync.EInvHeaderResponse;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.provider.InvoiceJsonParser;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

/**
 * Either forwards a Boolean result to the fragment (kind 0) or
 * loads the header response record for a date range (kind 1).
 */
public final class HeaderQueryFunction implements Function1 {
    /**
     * Either 0 or 1; any value other than 0 takes the query branch.
     */
    public final int kind;
    /**
     * Holds the fragment for kind 0 and the date-range string for kind 1.
     */
    public final Object captured;

    public HeaderQueryFunction(PhoneBarcode3Fragment fragment) {
        kind = 0;
        this.captured = fragment;
    }

    public HeaderQueryFunction(EInvHeaderDaoImpl dao, String dateRange) {
        kind = 1;
        this.captured = dateRange;
    }

    @Override
    public final Object invoke(Object o) {
        switch (kind) {
            case 0: {
                PhoneBarcode3Fragment fragment = (PhoneBarcode3Fragment) this.captured;
                // The argument is unboxed, so it must be a non-null Boolean; false is ignored.
                if ((Boolean) o) {
                    fragment.handleSuccess();
                }
                return Unit.INSTANCE;
            }
            default: {
                String dateRange = (String) this.captured;
                // Parameter 1 is the date range. A null range binds SQL NULL, which the =
                // comparison never matches, so it yields no record.
                SQLiteStatement statement = ((SQLiteConnection) o).prepare("SELECT * FROM e_inv_headers_response_record WHERE date_range = ?");

                EInvHeadersResponseRecord record = null;
                try {
                    if (dateRange == null) {
                        statement.bindNull(1);
                    } else {
                        statement.bindText(1, dateRange);
                    }

                    // Column indices are looked up by name, so the code does not depend on column
                    // order; a missing column throws before any row is read.
                    int dateRangeIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "date_range");
                    int requestCardNoIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "request_card_no");
                    int retryCountIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "retry_count");
                    int uploadTimeIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "upload_time");
                    int versionNoIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "response_version_no");
                    int codeIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "response_code");
                    int msgIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "response_msg");
                    int onlyWinningInvIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "response_only_winning_inv");
                    int headersDetailIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(statement, "response_headers_detail");
                    // Only the first matching row is read. With no match, record stays null and
                    // null is returned.
                    if (statement.step()) {
                        String dateRangeValue;
                        if (statement.isNull(dateRangeIndex)) {
                            dateRangeValue = null;
                        } else {
                            dateRangeValue = statement.getText(dateRangeIndex);
                        }

                        String requestCardNo;
                        if (statement.isNull(requestCardNoIndex)) {
                            requestCardNo = null;
                        } else {
                            requestCardNo = statement.getText(requestCardNoIndex);
                        }

                        // retry_count is read as a long and narrowed to int. The numeric columns
                        // are read without null checks, and SQLite returns 0 for NULL when a value
                        // is read as an integer.
                        int retryCount = (int) statement.getLong(retryCountIndex);
                        long uploadTime = statement.getLong(uploadTimeIndex);
                        String versionNo;
                        if (statement.isNull(versionNoIndex)) {
                            versionNo = null;
                        } else {
                            versionNo = statement.getText(versionNoIndex);
                        }

                        long responseCode = statement.getLong(codeIndex);
                        String responseMsg;
                        if (statement.isNull(msgIndex)) {
                            responseMsg = null;
                        } else {
                            responseMsg = statement.getText(msgIndex);
                        }

                        String onlyWinningInv;
                        if (statement.isNull(onlyWinningInvIndex)) {
                            onlyWinningInv = null;
                        } else {
                            onlyWinningInv = statement.getText(onlyWinningInvIndex);
                        }

                        String headersDetail;
                        if (statement.isNull(headersDetailIndex)) {
                            headersDetail = null;
                        } else {
                            headersDetail = statement.getText(headersDetailIndex);
                        }

                        // The header-details text, which may be null, goes to the JSON parser to
                        // rebuild the invoice list carried by the response.
                        List list = InvoiceJsonParser.INSTANCE.parseInvoiceList(headersDetail);
                        // The version, code, message, winning-only flag and list are grouped into
                        // the nested response object. The record holds that object together with
                        // the date range, card number, retry count and upload time.
                        EInvHeaderResponse response = new EInvHeaderResponse(versionNo, responseCode, responseMsg, onlyWinningInv, list);
                        record = new EInvHeadersResponseRecord(dateRangeValue, requestCardNo, retryCount, uploadTime, response);
                    }
                } finally {
                    // Closing in finally releases the statement on success, on an empty result,
                    // and when a column lookup or read throws.
                    statement.close();
                }

                return record;
            }
        }
    }
}
