/*
 * Tells Room how to create, drop, open and check the database holding the memMembershipCard table.
 * createAllTables makes that table and Room's master table and stores the identity hash that the
 * constructor also passes up. onOpen starts the invalidation tracker of the MonsterDB_Impl it was
 * given. onValidateSchema compares the live table with the expected columns, and a mismatch yields
 * a failed ValidationResult with both schemas in its message.
 */
package dbhelper;

import androidx.room.RoomOpenDelegate;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import galdenia.mtel.loyalty.database.MonsterDB_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Room open delegate of MonsterDB ("MonsterDB.db"): creates, drops and validates the membership
 * card table.
 */
public final class MemberCardOpenHelper extends RoomOpenDelegate {
    private static final String CREATE_CARDS = "CREATE TABLE IF NOT EXISTS `memMembershipCard` (`memMembershipId` INTEGER NOT NULL, `memMembershipName` TEXT, `memMembershipCardNo` TEXT, `membershipId` INTEGER NOT NULL, `membershipImg` TEXT, `barcodeSymbology` INTEGER NOT NULL, `isFavorite` INTEGER, `isExpend` INTEGER, PRIMARY KEY(`memMembershipId`))";

    public final MonsterDB_Impl database;

    public MemberCardOpenHelper(MonsterDB_Impl database) {
        // Schema version is 1. The same hash is given as both the identity and the legacy hash. It
        // must equal the value written into room_master_table below, or Room treats the schema as
        // changed.
        super(1, "2d3acd2704a04efb4f7a5e8f57b0a18f", "2d3acd2704a04efb4f7a5e8f57b0a18f");
        this.database = database;
    }

    @Override
    public void createAllTables(SQLiteConnection connection) {
        SQLite.execSQL(connection, CREATE_CARDS);
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps room_master_table at the single row with id 42, overwriting any
        // older hash.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2d3acd2704a04efb4f7a5e8f57b0a18f')");
    }

    @Override
    public void dropAllTables(SQLiteConnection connection) {
        // Only the card table is dropped; room_master_table is left in place.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `memMembershipCard`");
    }

    @Override
    public void onCreate(SQLiteConnection connection) {
    }

    @Override
    public void onOpen(SQLiteConnection connection) {
        this.database.initInvalidationTracker(connection);
    }

    @Override
    public void onPreMigrate(SQLiteConnection connection) {
        DBUtil.dropFtsSyncTriggers(connection);
    }

    @Override
    public void onPostMigrate(SQLiteConnection connection) {
    }

    @Override
    public RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection connection) {
        // The eight expected columns mirror CREATE_CARDS. Its NOT NULL columns (memMembershipId,
        // membershipId, barcodeSymbology) are the entries with notNull true, and memMembershipId
        // alone has primary key position 1.
        HashMap<String, TableInfo.Column> columns = new HashMap<>(8);
        columns.put("memMembershipId", new TableInfo.Column("memMembershipId", "INTEGER", true, 1, null, 1));
        columns.put("memMembershipName", new TableInfo.Column("memMembershipName", "TEXT", false, 0, null, 1));
        columns.put("memMembershipCardNo", new TableInfo.Column("memMembershipCardNo", "TEXT", false, 0, null, 1));
        columns.put("membershipId", new TableInfo.Column("membershipId", "INTEGER", true, 0, null, 1));
        columns.put("membershipImg", new TableInfo.Column("membershipImg", "TEXT", false, 0, null, 1));
        columns.put("barcodeSymbology", new TableInfo.Column("barcodeSymbology", "INTEGER", true, 0, null, 1));
        columns.put("isFavorite", new TableInfo.Column("isFavorite", "INTEGER", false, 0, null, 1));
        columns.put("isExpend", new TableInfo.Column("isExpend", "INTEGER", false, 0, null, 1));
        // The empty sets mean the table is expected to have no foreign keys and no indices.
        TableInfo expected = new TableInfo("memMembershipCard", columns, new HashSet<>(0), new HashSet<>(0));
        TableInfo found = TableInfo.Companion.read(connection, "memMembershipCard");
        if (!expected.equals(found)) {
            return new RoomOpenDelegate.ValidationResult(false, "memMembershipCard(MemMembershipCard).\n Expected:\n" + expected + "\n Found:\n" + found);
        }
        return new RoomOpenDelegate.ValidationResult(true, null);
    }
}
