package einvoice.sync

import androidx.room.ColumnInfo
import androidx.room.Entity

import galdenia.mtel.loyalty.model.einvoicesync.EInvDetailResponse

/**
 * A row is identified by number, date and amount together, so the same invoice number with another
 * date or amount is stored as a separate row. The amount is kept as text.
 */
@Entity(
    tableName = "e_inv_detail_record",
    primaryKeys = [
        "header_inv_num",
        "header_inv_date",
        "header_amount"
    ]
)
data class EInvDetailResponseRecord(

    @ColumnInfo(name = "header_inv_num")
    val headerInvNum: String,

    @ColumnInfo(name = "header_inv_date")
    val headerInvDate: String,

    @ColumnInfo(name = "header_inv_seller_name")
    val headerInvSellerName: String,

    @ColumnInfo(name = "header_amount")
    val headerInvAmount: String,

    @ColumnInfo(name = "header_card_no")
    val headerCardNo: String?,

    @ColumnInfo(name = "header_upload_time")
    val headerUploadTime: Long,

    @ColumnInfo(name = "retry_count")
    val retryCount: Int,

    @ColumnInfo(name = "detail_upload_time")
    val detailUploadTime: Long,

    @ColumnInfo(name = "response_origin")
    val originResponse: EInvDetailResponse?
)
