/*
 * Room entity for a QR-code invoice queued offline. It is keyed by invoice number alone, so a
 * second record with the same number conflicts with the first.
 */
package einvoice.sync

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(
    tableName = "offline_qr_code_inv_record",
    primaryKeys = [
        "inv_number"
    ]
)
data class OfflineQrCodeInvRecord(

    @ColumnInfo("inv_number")
    @JvmField val invNum: String,

    @ColumnInfo("member_id")
    @JvmField val memberId: String,

    @ColumnInfo("left_text")
    @JvmField val leftText: String,

    @ColumnInfo("right_text")
    @JvmField val rightText: String,

    @ColumnInfo("upload_time")
    @JvmField val uploadTime: Long
)
