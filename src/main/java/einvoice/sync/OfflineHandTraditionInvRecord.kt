/*
 * Room entity for a hand-entered traditional invoice queued while offline. The id is autoGenerate,
 * so inserting with 0 lets SQLite assign the next row id, and rows with the same invoice number
 * are kept as separate rows.
 */
package einvoice.sync

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "offline_hand_tradition_inv_record")
data class OfflineHandTraditionInvRecord(

    @PrimaryKey(autoGenerate = true)
    @JvmField val id: Long,

    @ColumnInfo("inv_number")
    @JvmField val invNum: String,

    @ColumnInfo("member_id")
    @JvmField val memberId: String,

    @ColumnInfo("inv_date")
    @JvmField val invDate: String,

    @ColumnInfo("comment")
    @JvmField val comment: String,

    @ColumnInfo("amount")
    @JvmField val amount: Int,

    @ColumnInfo("upload_time")
    @JvmField val uploadTime: Long
)
