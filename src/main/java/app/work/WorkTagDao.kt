/*
 * Combines two unrelated roles, chosen by constructor. Built from a WorkDatabase_Impl, it reads
 * WorkManager tags and holds an insert adapter for tag rows. Built from stack trace trimmers, it
 * shortens long stack traces. Both fields are typed Any and cast inside each method, so
 * getTagsByWorkSpecId needs the database constructor and getTrimmedStackTrace needs the trimmer
 * constructor, or the cast throws.
 */
package app.work

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import androidx.work.impl.WorkDatabase_Impl
import androidx.work.impl.model.WorkTag
import com.google.firebase.crashlytics.internal.stacktrace.MiddleOutStrategy
import com.google.firebase.crashlytics.internal.stacktrace.StackTraceTrimmingStrategy

class WorkTagDao : StackTraceTrimmingStrategy {
    val database: Any
    val helper: Any

    constructor(database: WorkDatabase_Impl) {
        this.database = database
        helper = object : EntityInsertionAdapter<WorkTag>(database) {
            // INSERT OR IGNORE skips a tag row that already exists instead of failing the insert.
            override fun createQuery() = "INSERT OR IGNORE INTO `WorkTag` (`tag`,`work_spec_id`) VALUES (?,?)"

            override fun bind(statement: SupportSQLiteStatement, entity: WorkTag) {
                statement.bindString(1, entity.tag)
                statement.bindString(2, entity.workSpecId)
            }
        }
    }

    constructor(vararg trimmers: StackTraceTrimmingStrategy) {
        database = trimmers
        helper = MiddleOutStrategy(1024)
    }

    // Applies the trimmers while more than 1024 frames remain, then falls back to the helper.
    override fun getTrimmedStackTrace(elements: Array<StackTraceElement>): Array<StackTraceElement> {
        if (elements.size <= 1024) {
            return elements
        }
        val trimmers = database as Array<StackTraceTrimmingStrategy>
        var trimmed = elements
        for (i in trimmers.indices) {
            val trimmer = trimmers[i]
            // For example, 1500 frames cut to 900 by the first trimmer end the loop. Frames still
            // at 1200 after every trimmer go to the middle-out fallback.
            if (trimmed.size <= 1024) {
                break
            }
            trimmed = trimmer.getTrimmedStackTrace(trimmed)
        }
        if (trimmed.size > 1024) {
            return (helper as MiddleOutStrategy).getTrimmedStackTrace(trimmed)
        }
        return trimmed
    }

    fun getTagsByWorkSpecId(id: String?): ArrayList<String> {
        val _db: RoomDatabase = database as WorkDatabase_Impl
        val _sql = "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?"
        val _statement = RoomSQLiteQuery.acquire(_sql, 1)
        // A null id binds SQL NULL, and since work_spec_id=NULL is never true, the result is then
        // empty.
        if (id == null) _statement.bindNull(1) else _statement.bindString(1, id)
        _db.assertNotSuspendingTransaction()
        val _cursor = query(_db, _statement, false, null)
        try {
            val _result = ArrayList<String>(_cursor.count)
            while (_cursor.moveToNext()) {
                _result.add(_cursor.getString(0))
            }
            return _result
        } finally {
            // The cursor and the pooled query are released even when reading throws.
            _cursor.close()
            _statement.release()
        }
    }
}

// DatabaseHolder builds the same tag DAO under this name.
typealias WorkDatabaseAdapter = WorkTagDao
