/*
 * Binds an EInvHeadersResponseRecord into a single INSERT OR REPLACE statement and flattens the
 * embedded response into columns with the response_ prefix. Placeholder indexes are 1-based and
 * follow the column order in the query text, so the query and the bind calls must change together.
 * A row that repeats the primary key (date range plus card number) replaces the stored row rather
 * than failing.
 */
package einvoice.sync

import androidx.room.EntityInsertAdapter
import com.google.gson.Gson
import galdenia.mtel.loyalty.model.einvoicesync.EInvHeaderResponse
import galdenia.mtel.loyalty.model.einvoicesync.EInvoiceListData
import androidx.sqlite.SQLiteStatement

internal class EInvHeadersResponseInsertAdapter : EntityInsertAdapter<EInvHeadersResponseRecord>() {
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `e_inv_headers_response_record` (`date_range`,`request_card_no`,`retry_count`,`upload_time`,`response_version_no`,`response_code`,`response_msg`,`response_only_winning_inv`,`response_headers_detail`) VALUES (?,?,?,?,?,?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: EInvHeadersResponseRecord) {
    val _tmpDateRange: String? = entity.dateRange
    if (_tmpDateRange == null) {
      statement.bindNull(1)
    } else {
      statement.bindText(1, _tmpDateRange)
    }
    val _tmpRequestCardNo: String? = entity.requestCardNo
    if (_tmpRequestCardNo == null) {
      statement.bindNull(2)
    } else {
      statement.bindText(2, _tmpRequestCardNo)
    }
    // SQLite integer binding takes a Long, so the Int retry count is widened.
    statement.bindLong(3, entity.retryCount.toLong())
    statement.bindLong(4, entity.uploadTime)
    val _tmpOriginResponse: EInvHeaderResponse = entity.originResponse
    val _tmpVersionNo: String? = _tmpOriginResponse.versionNo
    if (_tmpVersionNo == null) {
      statement.bindNull(5)
    } else {
      statement.bindText(5, _tmpVersionNo)
    }
    // The response code is stored as an integer column, not as text like the other response
    // fields.
    statement.bindLong(6, _tmpOriginResponse.code.toLong())
    val _tmpMsg: String? = _tmpOriginResponse.msg
    if (_tmpMsg == null) {
      statement.bindNull(7)
    } else {
      statement.bindText(7, _tmpMsg)
    }
    val _tmpOnlyWinningInv: String? = _tmpOriginResponse.onlyWinningInv
    if (_tmpOnlyWinningInv == null) {
      statement.bindNull(8)
    } else {
      statement.bindText(8, _tmpOnlyWinningInv)
    }
    val _tmpEInvoiceDetails: List<EInvoiceListData> = _tmpOriginResponse.eInvoiceDetails
    // The whole details list goes into one text column as a Gson JSON array. For example, an empty
    // list is stored as "[]", and reading it back needs the same JSON form.
    val _tmpVALUE: String = Gson().toJson(_tmpEInvoiceDetails) ?: ""
    statement.bindText(9, _tmpVALUE)
  }
}
