package einvoice.sync

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The id is generated, so saving the same invoice twice creates two rows. Pass 0 as the id to let
 * Room assign one.
 */
@Entity(tableName = "offline_hand_tradition_inv_record")
data class OfflineHandTraditionInvRecord(

    @PrimaryKey(autoGenerate = true)
    val id: Long,

    @ColumnInfo("inv_number")
    val invNum: String,

    @ColumnInfo("member_id")
    val memberId: String,

    @ColumnInfo("inv_date")
    val invDate: String,

    @ColumnInfo("comment")
    val comment: String,

    @ColumnInfo("amount")
    val amount: Int,

    @ColumnInfo("upload_time")
    val uploadTime: Long
)
