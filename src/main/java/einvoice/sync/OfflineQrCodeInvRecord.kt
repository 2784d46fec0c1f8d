package einvoice.sync

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * Keyed on invoice number alone, so each number has one row whatever the member.
 */
@Entity(
    tableName = "offline_qr_code_inv_record",
    primaryKeys = [
        "inv_number"
    ]
)
data class OfflineQrCodeInvRecord(

    @ColumnInfo("inv_number")
    val invNum: String,

    @ColumnInfo("member_id")
    val memberId: String,

    @ColumnInfo("left_text")
    val leftText: String,

    @ColumnInfo("right_text")
    val rightText: String,

    @ColumnInfo("upload_time")
    val uploadTime: Long
)
