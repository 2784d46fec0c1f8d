/*
 * Room entity storing one invoice detail response together with its upload times and a retry
 * count. The raw response sits in a single column, which Room can store only through a registered
 * type converter for EInvDetailResponse.
 */
package einvoice.sync

import androidx.room.ColumnInfo
import androidx.room.Entity

import galdenia.mtel.loyalty.model.einvoicesync.EInvDetailResponse

/**
 * The key combines invoice number, date and amount, so the same invoice number with a different
 * date or amount is a separate row. The amount is text, so key matching compares strings, not
 * numbers.
 */
@Entity(
    tableName = "e_inv_detail_response_record",
    primaryKeys = [
        "header_inv_num",
        "header_inv_date",
        "header_amount"
    ]
)
data class EInvDetailResponseRecord(

    @ColumnInfo(name = "header_inv_num")
    @JvmField val headerInvNum: String,

    @ColumnInfo(name = "header_inv_date")
    @JvmField val headerInvDate: String,

    @ColumnInfo(name = "header_inv_seller_name")
    @JvmField val headerInvSellerName: String,

    @ColumnInfo(name = "header_amount")
    @JvmField val headerInvAmount: String,

    @ColumnInfo(name = "header_card_no")
    @JvmField val headerCardNo: String?,

    @ColumnInfo(name = "header_upload_time")
    @JvmField val headerUploadTime: Long,

    @ColumnInfo(name = "retry_count")
    @JvmField val retryCount: Int,

    @ColumnInfo(name = "detail_upload_time")
    @JvmField val detailUploadTime: Long,

    @ColumnInfo(name = "response_origin")
    @JvmField val originResponse: EInvDetailResponse?
)

// The DAOs and the sync code name the same record EInvDetailRecord.
typealias EInvDetailRecord = EInvDetailResponseRecord
