/*
 * Room DAO implementation of the viewed explore module record. insertViewed writes one row in a
 * transaction through an INSERT OR REPLACE adapter. getAllViewed reads every row on a read-only
 * connection into a list of ViewedModuleEntity.
 */
package app.database.schema

import androidx.room.EntityInsertAdapter
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import galdenia.mtel.loyalty.fragment.tab_bar.explore.data.local.AppDatabase_Impl

class ClickDaoImpl(private val database: AppDatabase_Impl) : ClickDao {

    private val insertAdapter = object : EntityInsertAdapter<ViewedModuleEntity>() {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `explore_module_viewed_record` (`moduleId`,`viewedAt`) VALUES (?,?)"

        override fun bind(statement: SQLiteStatement, entity: ViewedModuleEntity) {
            // moduleId is stored as a 64-bit integer and read back with toInt, which gives the
            // same value for anything written from an Int.
            statement.bindLong(1, entity.moduleId.toLong())
            statement.bindLong(2, entity.viewedAt)
        }
    }

    override suspend fun insertViewed(entity: ViewedModuleEntity) =
        performSuspending(database, false, true) { connection: SQLiteConnection ->
            insertAdapter.insert(connection, entity)
        }

    override suspend fun getAllViewed(): List<ViewedModuleEntity> =
        performSuspending(database, true, false) { connection: SQLiteConnection ->
            val statement = connection.prepare("SELECT * FROM explore_module_viewed_record")
            try {
                // Columns are found by name, so SELECT * works in any column order; a missing
                // column throws instead of reading the wrong one.
                val moduleIdIndex = getColumnIndexOrThrow(statement, "moduleId")
                val viewedAtIndex = getColumnIndexOrThrow(statement, "viewedAt")
                val result = ArrayList<ViewedModuleEntity>()
                // An empty table yields an empty list, never null.
                while (statement.step()) {
                    result.add(ViewedModuleEntity(statement.getLong(moduleIdIndex).toInt(), statement.getLong(viewedAtIndex)))
                }
                result
            } finally {
                // Closes the statement even when a column lookup or step throws.
                statement.close()
            }
        }
}
