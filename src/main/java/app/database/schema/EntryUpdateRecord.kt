package app.database.schema

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * When an explore theme entry was last clicked.
 */
@Entity(tableName = "explore_theme_entry_click_record")
class EntryUpdateRecord(
    @PrimaryKey @ColumnInfo(name = "entryId") val entryId: Int,
    @ColumnInfo(name = "lastClickAt") val clickedAt: Long
)
