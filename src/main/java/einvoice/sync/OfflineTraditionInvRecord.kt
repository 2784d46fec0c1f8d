/*
 * Room entity for a traditional invoice queued offline. Its key is invoice number, member and date
 * together, so one invoice number can be stored for different members or dates.
 */
package einvoice.sync

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(
    tableName = "offline_tradition_inv_record",
    primaryKeys = [
        "inv_number",
        "member_id",
        "inv_date"
    ]
)
data class OfflineTraditionInvRecord(

    @ColumnInfo("inv_number")
    @JvmField val invNum: String,

    @ColumnInfo("member_id")
    @JvmField val memberId: String,

    @ColumnInfo("inv_date")
    @JvmField val invDate: String,

    @ColumnInfo("upload_time")
    @JvmField val uploadTime: Long
)
