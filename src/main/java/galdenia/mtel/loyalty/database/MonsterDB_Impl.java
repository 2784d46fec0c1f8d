/*
 * Concrete Room database class that wires the single table memMembershipCard into invalidation
 * tracking and clearing, and lazily creates one card DAO. Opening a connection goes through
 * MemberCardOpenHelper, which receives this database. No auto-migrations, auto-migration specs or
 * type converters are declared.
 */
package galdenia.mtel.loyalty.database;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.SQLiteConnection;

import app.membership.dispatch.CardDao;
import app.membership.dispatch.CardDaoImpl;

import dbhelper.MemberCardOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MonsterDB_Impl extends MonsterDB {
    public volatile CardDaoImpl cachedDao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Only memMembershipCard is tracked; the two empty maps mean there are no shadow tables
        // and no views to watch.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "memMembershipCard");
    }

    @Override
    public final RoomOpenDelegate createOpenDelegate() {
        return new MemberCardOpenHelper(this);
    }

    @Override
    public final List<Migration> createAutoMigrations(Map<kotlin.reflect.KClass<? extends AutoMigrationSpec>, ? extends AutoMigrationSpec> autoMigrationSpecs) {
        return new ArrayList<>();
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // The empty list records that CardDao needs no type converters.
        hashMap.put(CardDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final void clearAllTables() {
        // Deletes all rows of the one table this database holds.
        performClear(false, "memMembershipCard");
    }

    // The open delegate starts invalidation tracking on this database when a connection opens.
    public final void initInvalidationTracker(SQLiteConnection connection) {
        internalInitInvalidationTracker(connection);
    }

    @Override
    public final CardDao memberCardDao() {
        CardDaoImpl cardDaoImpl;
        // Double-checked locking: the volatile read avoids locking once the DAO exists, and the
        // second check inside the lock keeps two threads from each creating a DAO.
        if (this.cachedDao != null) {
            return this.cachedDao;
        }
        synchronized (this) {
            if (this.cachedDao == null) {
                this.cachedDao = new CardDaoImpl(this);
            }
            cardDaoImpl = this.cachedDao;
        }
        return cardDaoImpl;
    }
}
