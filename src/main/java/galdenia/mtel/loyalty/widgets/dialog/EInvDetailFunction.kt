/*
 * Runs one of two jobs, chosen by mode when the object is built: mode 0 closes an AlertDialog and
 * then the CorrectProductInfoDialogFragment held in target, and mode 1 reads e-invoice detail rows
 * from a SQLite connection into EInvDetailRecord objects. The public constructors fix both mode
 * and the meaning of target: a fragment for 0, a card number for 1. The argument passed to invoke
 * must match the mode: an AlertDialog for 0 and a SQLiteConnection for 1, or the casts throw
 * ClassCastException. Mode 0 returns Unit, and mode 1 returns an ArrayList that may be empty.
 */
package galdenia.mtel.loyalty.widgets.dialog

import android.app.AlertDialog
import androidx.room.util.getColumnIndexOrThrow
import com.google.gson.Gson
import app.provider.EInvDetailListTypeToken
import einvoice.sync.EInvDetailRecord
import einvoice.sync.EInvDetailRecordDaoImpl
import galdenia.mtel.loyalty.model.einvoicesync.EInvDetailListData
import galdenia.mtel.loyalty.model.einvoicesync.EInvDetailResponse

class EInvDetailFunction private constructor(
    val mode: Int,
    val target: Any?
) : (Any?) -> Any? {

    /**
     * Mode 0: target holds the fragment to close after the dialog.
     */
    constructor(fragment: CorrectProductInfoDialogFragment) : this(0, fragment)
    /**
     * Mode 1: target holds the card number that is bound as the query's only parameter.
     */
    constructor(dao: EInvDetailRecordDaoImpl, cardNo: String?) : this(1, cardNo)

    /**
     * Only 0 selects the dismiss branch, and every other mode value runs the query branch.
     */
    override fun invoke(p1: Any?): Any? = when (mode) {
        0 -> {
            val fragment = target as CorrectProductInfoDialogFragment
            val dialog = p1 as AlertDialog
            // The AlertDialog passed in is dismissed before the fragment that owns it.
            dialog.dismiss()
            fragment.dismiss()
            Unit
        }
        else -> {
            // The query keeps rows for this card whose response_inv_num is NULL or an empty
            // string, which are the rows that have no invoice number in their response.
            val cardNo = target as String?
            val statement = (p1 as androidx.sqlite.SQLiteConnection).prepare(
                "SELECT * FROM e_inv_detail_response_record WHERE (response_inv_num IS NULL OR response_inv_num == '') AND header_card_no = ?"
            )
            val list = ArrayList<EInvDetailRecord>()
            try {
                // A null card number is bound as SQL NULL, and "header_card_no = NULL" is never
                // true in SQL, so in that case the loop reads no rows and the list stays empty.
                if (cardNo == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindText(1, cardNo)
                }
                // Column positions are looked up by name once, before stepping, and
                // getColumnIndexOrThrow throws if a name is absent from the result, so a schema
                // mismatch fails before any row is read.
                val headerInvNumIndex = getColumnIndexOrThrow(statement, "header_inv_num")
                val headerInvDateIndex = getColumnIndexOrThrow(statement, "header_inv_date")
                val headerInvSellerNameIndex = getColumnIndexOrThrow(statement, "header_inv_seller_name")
                val headerInvAmountIndex = getColumnIndexOrThrow(statement, "header_inv_amount")
                val headerCardNoIndex = getColumnIndexOrThrow(statement, "header_card_no")
                val headerUploadTimeIndex = getColumnIndexOrThrow(statement, "header_upload_time")
                val retryCountIndex = getColumnIndexOrThrow(statement, "retry_count")
                val detailUploadTimeIndex = getColumnIndexOrThrow(statement, "detail_upload_time")
                val responseVersionNoIndex = getColumnIndexOrThrow(statement, "response_version_no")
                val responseCodeIndex = getColumnIndexOrThrow(statement, "response_code")
                val responseMsgIndex = getColumnIndexOrThrow(statement, "response_msg")
                val responseInvNumIndex = getColumnIndexOrThrow(statement, "response_inv_num")
                val responseInvDateIndex = getColumnIndexOrThrow(statement, "response_inv_date")
                val responseSellerNoIndex = getColumnIndexOrThrow(statement, "response_seller_no")
                val responseAmountIndex = getColumnIndexOrThrow(statement, "response_amount")
                val responseInvStatusIndex = getColumnIndexOrThrow(statement, "response_inv_status")
                val responseInvPeriodIndex = getColumnIndexOrThrow(statement, "response_inv_period")
                val responseDetailsIndex = getColumnIndexOrThrow(statement, "response_details")
                val responseSellerBanIndex = getColumnIndexOrThrow(statement, "response_seller_ban")
                val responseSellerAddressIndex = getColumnIndexOrThrow(statement, "response_seller_address")
                val responseInvoiceTimeIndex = getColumnIndexOrThrow(statement, "response_invoice_time")
                val responseBuyerBanIndex = getColumnIndexOrThrow(statement, "response_buyer_ban")
                val responseCurrencyIndex = getColumnIndexOrThrow(statement, "response_currency")
                // Each step() moves to the next row, and the loop ends when it returns false.
                while (statement.step()) {
                    val isHeaderInvNumNull = statement.isNull(headerInvNumIndex)
                    var responseCurrency: String? = null
                    val headerInvNum = if (isHeaderInvNumNull) null else statement.getText(headerInvNumIndex)
                    val headerInvDate = if (statement.isNull(headerInvDateIndex)) null else statement.getText(headerInvDateIndex)
                    val headerInvSellerName = if (statement.isNull(headerInvSellerNameIndex)) null else statement.getText(headerInvSellerNameIndex)
                    val headerInvAmount = if (statement.isNull(headerInvAmountIndex)) null else statement.getText(headerInvAmountIndex)
                    val headerCardNo = if (statement.isNull(headerCardNoIndex)) null else statement.getText(headerCardNoIndex)
                    // The three integer columns are read with no null check, unlike the text
                    // columns around them.
                    val headerUploadTime = statement.getLong(headerUploadTimeIndex)
                    // retry_count is read as a Long and narrowed to Int, which keeps only the low
                    // 32 bits.
                    val retryCount = statement.getLong(retryCountIndex).toInt()
                    val detailUploadTime = statement.getLong(detailUploadTimeIndex)
                    // The embedded response is only built when at least one of its columns holds a value
                    val response: EInvDetailResponse? =
                        if (statement.isNull(responseVersionNoIndex) && statement.isNull(responseCodeIndex) &&
                            statement.isNull(responseMsgIndex) && statement.isNull(responseInvNumIndex) &&
                            statement.isNull(responseInvDateIndex) && statement.isNull(responseSellerNoIndex) &&
                            (statement.isNull(responseAmountIndex) && statement.isNull(responseInvStatusIndex)) &&
                            (statement.isNull(responseInvPeriodIndex) && statement.isNull(responseDetailsIndex) &&
                                statement.isNull(responseSellerBanIndex) && statement.isNull(responseSellerAddressIndex) &&
                                statement.isNull(responseInvoiceTimeIndex) && statement.isNull(responseBuyerBanIndex) &&
                                statement.isNull(responseCurrencyIndex))
                        ) {
                            // Because of the WHERE clause, a row whose only non-NULL response
                            // column is response_inv_num = '' still takes the else branch and gets
                            // a response whose invoice number is an empty string.
                            null
                        } else {
                            val responseVersionNo = if (statement.isNull(responseVersionNoIndex)) null else statement.getText(responseVersionNoIndex)
                            // response_code is the only response column read as a number, and it
                            // stays nullable.
                            val responseCode: Long? = if (statement.isNull(responseCodeIndex)) null else statement.getLong(responseCodeIndex)
                            val responseMsg = if (statement.isNull(responseMsgIndex)) null else statement.getText(responseMsgIndex)
                            val responseInvNum = if (statement.isNull(responseInvNumIndex)) null else statement.getText(responseInvNumIndex)
                            val responseInvDate = if (statement.isNull(responseInvDateIndex)) null else statement.getText(responseInvDateIndex)
                            val responseSellerNo = if (statement.isNull(responseSellerNoIndex)) null else statement.getText(responseSellerNoIndex)
                            val responseAmount = if (statement.isNull(responseAmountIndex)) null else statement.getText(responseAmountIndex)
                            val responseInvStatus = if (statement.isNull(responseInvStatusIndex)) null else statement.getText(responseInvStatusIndex)
                            val responseInvPeriod = if (statement.isNull(responseInvPeriodIndex)) null else statement.getText(responseInvPeriodIndex)
                            val responseDetailsJson: String? = if (statement.isNull(responseDetailsIndex)) null else statement.getText(responseDetailsIndex)
                            // response_details holds a JSON array as text, and Gson parses it with
                            // the list type from EInvDetailListTypeToken. A NULL column gives a
                            // null list, and malformed JSON throws, which ends the whole read
                            // after the finally block closes the statement.
                            val type = EInvDetailListTypeToken().type
                            val responseDetails = Gson().fromJson<List<EInvDetailListData>?>(responseDetailsJson, type)
                            val responseSellerBan = if (statement.isNull(responseSellerBanIndex)) null else statement.getText(responseSellerBanIndex)
                            val responseSellerAddress = if (statement.isNull(responseSellerAddressIndex)) null else statement.getText(responseSellerAddressIndex)
                            val responseInvoiceTime = if (statement.isNull(responseInvoiceTimeIndex)) null else statement.getText(responseInvoiceTimeIndex)
                            val responseBuyerBan = if (statement.isNull(responseBuyerBanIndex)) null else statement.getText(responseBuyerBanIndex)
                            // responseCurrency is declared outside the null check, and it is only
                            // assigned here, when the column is non-NULL.
                            if (!statement.isNull(responseCurrencyIndex)) {
                                responseCurrency = statement.getText(responseCurrencyIndex)
                            }
                            EInvDetailResponse(
                                responseVersionNo, responseCode, responseMsg,
                                responseInvNum, responseInvDate, responseSellerNo, responseAmount, responseInvStatus, responseInvPeriod,
                                responseDetails, responseSellerBan, responseSellerAddress, responseInvoiceTime, responseBuyerBan, responseCurrency
                            )
                        }
                    // The four header fields that carry !! must be non-NULL: a NULL in any of them
                    // throws NullPointerException and drops the rows already read. headerCardNo is
                    // passed as nullable.
                    list.add(
                        EInvDetailRecord(
                            headerInvNum!!, headerInvDate!!, headerInvSellerName!!, headerInvAmount!!, headerCardNo,
                            headerUploadTime, retryCount, detailUploadTime, response
                        )
                    )
                }
                // The list is the value of the try expression, so it becomes the result of invoke.
                list
            } finally {
                // The statement is closed both on success and when binding, parsing or mapping
                // throws.
                statement.close()
            }
        }
    }
}
