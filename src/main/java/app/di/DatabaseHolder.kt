/*
 * Holds two untyped references: either a work database with a WorkDatabaseAdapter over it, or an
 * AppComponent with an ActivityRetainedComponentImpl.
 */
package app.di

import androidx.work.impl.WorkDatabase_Impl
import app.work.WorkDatabaseAdapter

@Suppress("unused")
class DatabaseHolder {
    @JvmField
    val database: Any
    @JvmField
    val dao: Any

    constructor(database: WorkDatabase_Impl) {
        this.database = database
        dao = WorkDatabaseAdapter(database)
    }

    constructor(component: AppComponent, parent: ApplicationComponentImpl, owner: ActivityRetainedComponentImpl) {
        this.database = component
        this.dao = owner
    }
}
