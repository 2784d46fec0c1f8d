package galdenia.mtel.loyalty.database;

import androidx.room.InvalidationTracker;
import androidx.room.a0_2;

import app.membership.dispatch.CardDao;
import app.membership.dispatch.CardDaoImpl;

import dbhelper.MemberCardOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MonsterDB_Impl extends MonsterDB {
    public volatile CardDaoImpl cachedDao;

    @Override
    public final InvalidationTracker d() {
        // Invalidation tracking covers only the "memMembershipCard" table; the two empty maps add
        // no extra tables.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "memMembershipCard");
    }

    @Override
    public final a0_2 e() {
        return new MemberCardOpenHelper(this);
    }

    @Override
    public final List g(LinkedHashMap linkedHashMap) {
        return new ArrayList();
    }

    @Override
    public final Set<Class<Object>> k() {
        return new HashSet();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> l() {
        HashMap hashMap = new HashMap();
        hashMap.put(CardDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final CardDao memberCardDao() {
        CardDaoImpl cardDaoImpl;
        // Double-checked locking: the volatile field is read without the lock first. It is checked
        // again inside the lock so only one CardDaoImpl is ever created.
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
