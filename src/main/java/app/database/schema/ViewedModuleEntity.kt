package app.database.schema

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * When an explore module was last viewed.
 */
@Entity(tableName = "explore_module_viewed_record")
class ViewedModuleEntity(
    @PrimaryKey @ColumnInfo(name = "moduleId") val moduleId: Int,
    @ColumnInfo(name = "viewedAt") val viewedAt: Long
)
