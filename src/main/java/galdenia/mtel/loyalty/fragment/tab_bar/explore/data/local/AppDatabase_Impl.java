/*
 * Provides the Room database behind the explore, e-invoice and channel data: eleven tables, and
 * one DAO per accessor. Room calls the overrides to get the open delegate, an invalidation tracker
 * and the table-clearing list, which both use the same eleven table names in the same order. It
 * also learns that no DAO needs type converters and that no auto-migrations exist. Each DAO
 * accessor builds its implementation on the first call under the database's own monitor, caches it
 * in a volatile field and returns that same instance on later calls.
 */
package galdenia.mtel.loyalty.fragment.tab_bar.explore.data.local;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.SQLiteConnection;

import app.chat.ChannelRangeDao;
import app.chat.ChannelRangeDao_Impl;
import app.chat.MessageChannelDao;
import app.chat.RangeDaoImpl;
import einvoice.sync.EInvDetailDao;
import einvoice.sync.EInvDetailDaoImpl;
import einvoice.sync.EInvDetailRecordDaoImpl;
import einvoice.sync.EInvHeaderDao;
import einvoice.sync.EInvHeaderDaoImpl;
import einvoice.sync.EInvQrCodeDao;
import einvoice.sync.EInvQrCodeDaoImpl;
import einvoice.sync.InvRecordDaoImpl;
import einvoice.sync.InvoiceRecordDao;
import einvoice.sync.OfflineQrCodeInvDao;
import einvoice.sync.OfflineQrCodeInvDao_Impl;
import einvoice.sync.OfflineQrDao;
import einvoice.sync.OfflineQrDaoImpl;
import einvoice.sync.OfflineTraditionInvDao;
import app.database.schema.AppDatabaseOpenHelperDelegate;
import app.database.schema.ClickDao;
import app.database.schema.ClickDaoImpl;
import app.database.schema.ExploreThemeClickWriter;
import app.database.schema.ThemeEntryClickDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    // DAO instances, created lazily on first access
    public volatile EInvHeaderDaoImpl campaignDao;
    /**
     * Like every DAO field here, this is volatile because its accessor reads it outside the lock;
     * volatile ensures a thread that sees a non-null value also sees the fully constructed DAO.
     */
    public volatile EInvDetailRecordDaoImpl channelDao;
    public volatile EInvQrCodeDaoImpl themeDao;
    public volatile OfflineQrDaoImpl moduleDao;
    public volatile InvRecordDaoImpl offlineDao;
    public volatile OfflineQrCodeInvDao_Impl qrCodeDao;
    public volatile EInvDetailDaoImpl invoiceDao;
    public volatile RangeDaoImpl rangeDao;
    public volatile ChannelRangeDao_Impl messageDao;
    public volatile ExploreThemeClickWriter viewedDao;
    public volatile ClickDaoImpl clickDao;

    /**
     * Room opens connections through the returned delegate; passing this lets the delegate call
     * back into the database, for example through initInvalidationTracker.
     */
    @Override
    public final RoomOpenDelegate createOpenDelegate() {
        return new AppDatabaseOpenHelperDelegate(this);
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because no table has a shadow table and no view is declared. The
        // tracker therefore watches only the table names passed below, so a new entity table must
        // be added here and in clearAllTables, or its observers are not notified.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "e_inv_headers_response_record", "e_inv_detail_response_record", "e_inv_qr_code_detail_response_record", "offline_qr_code_inv_record", "offline_tradition_inv_record", "offline_hand_qr_code_inv_record", "offline_hand_tradition_inv_record", "channel_messages", "channel_ranges", "explore_theme_entry_click_record", "explore_module_viewed_record");
    }

    @Override
    public final void clearAllTables() {
        // Empties each of the same eleven tables that the invalidation tracker watches.
        performClear(false, "e_inv_headers_response_record", "e_inv_detail_response_record", "e_inv_qr_code_detail_response_record", "offline_qr_code_inv_record", "offline_tradition_inv_record", "offline_hand_qr_code_inv_record", "offline_hand_tradition_inv_record", "channel_messages", "channel_ranges", "explore_theme_entry_click_record", "explore_module_viewed_record");
    }

    // The open delegate starts invalidation tracking on this database when a connection opens.
    public final void initInvalidationTracker(SQLiteConnection connection) {
        internalInitInvalidationTracker(connection);
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Every DAO interface maps to this one shared empty list, which tells Room that none of
        // them needs a type converter supplied.
        final List<Class<?>> _noConverters = Collections.emptyList();
        _typeConvertersMap.put(EInvHeaderDao.class, _noConverters);
        _typeConvertersMap.put(EInvDetailDao.class, _noConverters);
        _typeConvertersMap.put(EInvQrCodeDao.class, _noConverters);
        _typeConvertersMap.put(OfflineQrDao.class, _noConverters);
        _typeConvertersMap.put(InvoiceRecordDao.class, _noConverters);
        _typeConvertersMap.put(OfflineQrCodeInvDao.class, _noConverters);
        _typeConvertersMap.put(OfflineTraditionInvDao.class, _noConverters);
        _typeConvertersMap.put(MessageChannelDao.class, _noConverters);
        _typeConvertersMap.put(ChannelRangeDao.class, _noConverters);
        _typeConvertersMap.put(ThemeEntryClickDao.class, _noConverters);
        _typeConvertersMap.put(ClickDao.class, _noConverters);
        return _typeConvertersMap;
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migration specs are declared, so Room has nothing to instantiate for this
        // database.
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public final List<Migration> createAutoMigrations(Map<kotlin.reflect.KClass<? extends AutoMigrationSpec>, ? extends AutoMigrationSpec> autoMigrationSpecs) {
        // The given spec map is not read, and the list stays empty, so no schema change is
        // migrated automatically from here.
        final List<Migration> _autoMigrations = new ArrayList<Migration>();
        return _autoMigrations;
    }

    @Override
    public final EInvHeaderDao entryDao() {
        // Fast path: once built, the DAO is returned without locking.
        if (campaignDao != null) {
            return campaignDao;
        } else {
            // This locks the database object, and every accessor below locks the same object, so
            // first calls to different DAOs briefly wait on each other.
            synchronized(this) {
                // The second null check is needed because two threads can both miss the fast path;
                // the loser of the race finds the field already set and returns the same instance.
                if(campaignDao == null) {
                    campaignDao = new EInvHeaderDaoImpl(this);
                }
                return campaignDao;
            }
        }
    }

    @Override
    public final EInvDetailDao themeDao() {
        // This accessor and each one below repeat entryDao's pattern with their own field, writing
        // it only while it is still null.
        if (channelDao != null) {
            return channelDao;
        } else {
            synchronized(this) {
                if(channelDao == null) {
                    channelDao = new EInvDetailRecordDaoImpl(this);
                }
                return channelDao;
            }
        }
    }

    @Override
    public final EInvQrCodeDao categoryRecordDao() {
        if (themeDao != null) {
            return themeDao;
        } else {
            synchronized(this) {
                if(themeDao == null) {
                    themeDao = new EInvQrCodeDaoImpl(this);
                }
                return themeDao;
            }
        }
    }

    @Override
    public final OfflineQrDao unreadCategoryDao() {
        if (moduleDao != null) {
            return moduleDao;
        } else {
            synchronized(this) {
                if(moduleDao == null) {
                    moduleDao = new OfflineQrDaoImpl(this);
                }
                return moduleDao;
            }
        }
    }

    @Override
    public final InvoiceRecordDao moduleViewedRecordDao() {
        if (offlineDao != null) {
            return offlineDao;
        } else {
            synchronized(this) {
                if(offlineDao == null) {
                    offlineDao = new InvRecordDaoImpl(this);
                }
                return offlineDao;
            }
        }
    }

    @Override
    public final OfflineQrCodeInvDao exploreCategoryDao() {
        if (qrCodeDao != null) {
            return qrCodeDao;
        } else {
            synchronized(this) {
                if(qrCodeDao == null) {
                    qrCodeDao = new OfflineQrCodeInvDao_Impl(this);
                }
                return qrCodeDao;
            }
        }
    }

    @Override
    public final OfflineTraditionInvDao entryClickRecordDao() {
        if (invoiceDao != null) {
            return invoiceDao;
        } else {
            synchronized(this) {
                if(invoiceDao == null) {
                    invoiceDao = new EInvDetailDaoImpl(this);
                }
                return invoiceDao;
            }
        }
    }

    @Override
    public final MessageChannelDao exploreLogDao() {
        if (rangeDao != null) {
            return rangeDao;
        } else {
            synchronized(this) {
                if(rangeDao == null) {
                    rangeDao = new RangeDaoImpl(this);
                }
                return rangeDao;
            }
        }
    }

    @Override
    public final ChannelRangeDao quizDao() {
        if (messageDao != null) {
            return messageDao;
        } else {
            synchronized(this) {
                if(messageDao == null) {
                    messageDao = new ChannelRangeDao_Impl(this);
                }
                return messageDao;
            }
        }
    }

    @Override
    public final ThemeEntryClickDao swipeHintDao() {
        if (viewedDao != null) {
            return viewedDao;
        } else {
            synchronized(this) {
                if(viewedDao == null) {
                    viewedDao = new ExploreThemeClickWriter(this);
                }
                return viewedDao;
            }
        }
    }

    @Override
    public final ClickDao viewedModuleDao() {
        if (clickDao != null) {
            return clickDao;
        } else {
            synchronized(this) {
                if(clickDao == null) {
                    clickDao = new ClickDaoImpl(this);
                }
                return clickDao;
            }
        }
    }
}
