package app.database.schema

interface ClickDao {
    // INSERT OR REPLACE: viewing a module again overwrites its previous time
    suspend fun insertViewed(entity: ViewedModuleEntity)

    suspend fun getAllViewed(): List<ViewedModuleEntity>
}
