/*
 * Declares the Room database over six entity classes at schema version 27, with eleven DAO
 * accessors that Room implements. The companion object provides one migration for each step from
 * 23 to 27. Room chains them by their from and to versions, so a version-23 file passes through
 * all four in order. The migrations only create or drop tables; they take effect only once they
 * are added to the database builder.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.explore.data.local

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.chat.ChannelRangeDao
import app.chat.MessageChannelDao
import app.database.schema.ClickDao
import app.database.schema.ThemeEntryClickDao
import app.database.schema.ViewedModuleEntity
import einvoice.sync.EInvDetailDao
import einvoice.sync.EInvDetailResponseRecord
import einvoice.sync.EInvHeadersResponseRecord
import einvoice.sync.OfflineHandTraditionInvRecord
import einvoice.sync.OfflineQrCodeInvRecord
import einvoice.sync.OfflineTraditionInvRecord
import einvoice.sync.EInvHeaderDao
import einvoice.sync.EInvQrCodeDao
import einvoice.sync.InvoiceRecordDao
import einvoice.sync.OfflineQrCodeInvDao
import einvoice.sync.OfflineQrDao
import einvoice.sync.OfflineTraditionInvDao

/**
 * Raising the version requires a migration chain that reaches the new number. After migrating,
 * Room checks that each entity's table matches its expected schema.
 */
@Database(
    entities = [EInvHeadersResponseRecord::class,
        ViewedModuleEntity::class,
        EInvDetailResponseRecord::class,
        OfflineQrCodeInvRecord::class,
        OfflineTraditionInvRecord::class,
        OfflineHandTraditionInvRecord::class

    ], version = 27
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun categoryRecordDao(): EInvQrCodeDao
    abstract fun unreadCategoryDao(): OfflineQrDao
    abstract fun entryClickRecordDao(): OfflineTraditionInvDao
    abstract fun exploreLogDao(): MessageChannelDao
    abstract fun viewedModuleDao(): ClickDao
    abstract fun swipeHintDao(): ThemeEntryClickDao
    abstract fun quizDao(): ChannelRangeDao
    abstract fun entryDao(): EInvHeaderDao
    abstract fun themeDao(): EInvDetailDao
    abstract fun exploreCategoryDao(): OfflineQrCodeInvDao
    abstract fun moduleViewedRecordDao(): InvoiceRecordDao
    companion object{
        @JvmField
        val MIGRATION_23_24 = object : Migration(23,24) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // IF NOT EXISTS lets the step succeed even when the table is already present.
                db.execSQL(
                    "CREATE TABLE IF NOT EXISTS `explore_theme_entry_click_record` (" +
                            "`entryId` INTEGER NOT NULL, " +
                            "`lastClickAt` INTEGER NOT NULL, " +
                            "PRIMARY KEY(`entryId`)" +
                            ")"
                )
            }
        }
        @JvmField
        val MIGRATION_24_25 = object : Migration(24,25) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // DROP TABLE IF EXISTS succeeds even when the table was never created, so
                // databases without it still migrate.
                db.execSQL("DROP TABLE IF EXISTS explore_category")
            }
        }
        @JvmField
        val MIGRATION_25_26 = object : Migration(25,26) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // As in the previous step, a missing table does not stop the migration.
                db.execSQL("DROP TABLE IF EXISTS explore_unread_category")
            }
        }
        @JvmField
        val MIGRATION_26_27 = object : Migration(26, 27) {
            override fun migrate(db: SupportSQLiteDatabase) {
                // moduleId is the primary key, so the table holds at most one row per module.
                db.execSQL("CREATE TABLE IF NOT EXISTS `explore_module_viewed_record` (`moduleId` INTEGER NOT NULL, `viewedAt` INTEGER NOT NULL, PRIMARY KEY(`moduleId`))")
            }
        }
    }
}
