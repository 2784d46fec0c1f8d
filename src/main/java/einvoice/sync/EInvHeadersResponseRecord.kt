/*
 * Room entity that caches one header-list response for each date range and card number, along with
 * a retry count and an upload time.
 */
package einvoice.sync

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity

import galdenia.mtel.loyalty.model.einvoicesync.EInvHeaderResponse

@Entity(
    tableName = "e_inv_headers_response_record",
    primaryKeys = [
        "date_range",
        "request_card_no"
    ]
)
data class EInvHeadersResponseRecord(

    @ColumnInfo(name = "date_range")
    val dateRange: String,

    @ColumnInfo(name = "request_card_no")
    val requestCardNo: String,

    @ColumnInfo(name = "retry_count")
    val retryCount: Int,

    @ColumnInfo(name = "upload_time")
    val uploadTime: Long,

    @Embedded(prefix = "response_")
    val originResponse: EInvHeaderResponse
)
