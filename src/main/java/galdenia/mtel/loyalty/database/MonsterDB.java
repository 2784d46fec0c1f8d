/*
 * Lazily builds one Room database stored in the file MonsterDB.db and hands out its card DAO.
 */
package galdenia.mtel.loyalty.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.membership.dispatch.CardDao;

public abstract class MonsterDB extends RoomDatabase {
    public static volatile MonsterDB instance;
    public abstract CardDao memberCardDao();

    /**
     * Synchronized so that concurrent first calls build only one instance. The first caller's
     * context is used and later contexts are ignored, and main-thread queries are allowed on the
     * result.
     */
    public static synchronized MonsterDB getInstance(Context context) {
        if (instance == null) {
            RoomDatabase.Builder urlParams = Room.databaseBuilder(context, MonsterDB.class, "MonsterDB.db");
            urlParams.allowMainThreadQueries();
            instance = (MonsterDB) urlParams.build();
        }
        return instance;
    }

}
