package app.work

import androidx.room.RoomDatabase
import androidx.room.c0_2
import androidx.room.util.b_2
import androidx.work.impl.WorkDatabase_Impl
import app.model.TagInsertionAdapter
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.ym_2

/**
 * Which of its two roles an instance has depends on the constructor: the tag query, or the stack
 * trimming.
 */
class WorkTagDao : StackTraceTrimmer {
    val database: Any
    val helper: Any

    constructor(database: WorkDatabase_Impl) {
        this.database = database
        helper = TagInsertionAdapter(database)
    }

    /**
     * Here the database field holds the trimmer array that trim casts back, so getTagsByWorkSpecId
     * needs the other constructor.
     */
    constructor(vararg trimmers: StackTraceTrimmer) {
        database = trimmers
        helper = ym_2()
    }

    // Applies the trimmers while more than 1024 frames remain, then falls back to the helper.
    override fun trim(elements: Array<StackTraceElement>): Array<StackTraceElement> {
        if (elements.size <= 1024) {
            return elements
        }
        val trimmers = database as Array<StackTraceTrimmer>
        var trimmed = elements
        for (i in 0 until 1) {
            val trimmer = trimmers[i]
            if (trimmed.size <= 1024) {
                break
            }
            trimmed = trimmer.trim(elements)
        }
        if (trimmed.size > 1024) {
            return (helper as ym_2).a(trimmed)
        }
        return trimmed
    }

    fun getTagsByWorkSpecId(id: String?): ArrayList<String> {
        val _db: RoomDatabase = database as WorkDatabase_Impl
        val _sql = "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?"
        val _statement = c0_2.i(1, _sql)
        // A null id is bound as SQL NULL, which "=" never matches, so the result is an empty list.
        if (id == null) _statement.d(1) else _statement.h(1, id)
        _db.b()
        val _cursor = b_2.d(_db, _statement, false)
        try {
            val _result = ArrayList<String>(_cursor.count)
            while (_cursor.moveToNext()) {
                _result.add(_cursor.getString(0))
            }
            return _result
        } finally {
            _cursor.close()
            _statement.k()
        }
    }
}
