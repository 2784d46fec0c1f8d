package app.database.schema

interface ThemeEntryClickDao {
    // INSERT OR REPLACE: a new click overwrites the entry's previous time
    suspend fun insert(record: EntryUpdateRecord)

    suspend fun getAllRecords(): List<EntryUpdateRecord>
}
