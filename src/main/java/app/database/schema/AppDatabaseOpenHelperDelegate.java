/*
 * Creates, drops and checks the SQLite schema of a Room database with eleven tables: three e_inv_*
 * response tables, four offline_* record tables, channel_messages with its index, channel_ranges,
 * and two explore_* tables. Room calls createAllTables on a new database, dropAllTables when it
 * discards the schema, onPreMigrate before migrations, onValidateSchema to compare the live tables
 * with the layout described here, and onOpen when a connection is ready. The DDL in
 * createAllTables, the DROP list and the expected TableInfo values describe the same tables and
 * must be edited together. The identity hash passed to the superclass and stored in
 * room_master_table must also change with them. The only state is the database reference, which
 * onOpen uses.
 */
package app.database.schema;

import androidx.room.RoomOpenDelegate;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import galdenia.mtel.loyalty.fragment.tab_bar.explore.data.local.AppDatabase_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLite;

/**
 * Every hook receives an SQLiteConnection and only runs SQL on it or reads from it; the class
 * keeps no state besides the database field.
 */
public final class AppDatabaseOpenHelperDelegate extends RoomOpenDelegate {
   /**
    * Takes the generated database implementation so that onOpen can pass it the connection; the
    * constructor itself does no database I/O.
    */
   public AppDatabaseOpenHelperDelegate(AppDatabase_Impl database) {
      // Passes schema version 27 and two hash strings; the first is the same string written into
      // room_master_table at the end of createAllTables, so editing one without the other makes
      // the stored and expected identities disagree.
      super(27, "dcb895529b90c321d309274364f47271", "5e6816d7600cfab8ba3aa6ba4fbfaa3d");
      // Set after super(...) returns; onOpen dereferences it, so a null argument here would only
      // surface later, as a NullPointerException when a connection opens.
      this.database = database;
   }
   /**
    * Builds the whole schema on an empty database. Every statement uses IF NOT EXISTS, so a table
    * that already exists is skipped without its columns being checked. Each column's type, NOT
    * NULL flag and key position here must match the TableInfo built for it in onValidateSchema, or
    * validation fails.
    */
   @Override
   public final void createAllTables(SQLiteConnection connection) {
      // date_range alone is the primary key, so the table holds at most one row per date_range; a
      // plain INSERT of an existing value fails the PRIMARY KEY constraint.
      SQLite.execSQL(
              connection,
              "CREATE TABLE IF NOT EXISTS `e_inv_headers_response_record` (`date_range` TEXT NOT NULL, `request_card_no` TEXT NOT NULL, `retry_count` INTEGER NOT NULL, `upload_time` INTEGER NOT NULL, `response_version_no` TEXT NOT NULL, `response_code` INTEGER NOT NULL, `response_msg` TEXT NOT NULL, `response_only_winning_inv` TEXT NOT NULL, `response_headers_detail` TEXT NOT NULL, PRIMARY KEY(`date_range`))"
      );
      // Only the header_* fields, retry_count and detail_upload_time are NOT NULL; header_card_no
      // and every response_* column accept NULL, so a row can be inserted with just the header
      // fields and counters filled.
      SQLite.execSQL(
              connection,
              "CREATE TABLE IF NOT EXISTS `e_inv_detail_response_record` (`header_inv_num` TEXT NOT NULL, `header_inv_date` TEXT NOT NULL, `header_inv_seller_name` TEXT NOT NULL, `header_inv_amount` TEXT NOT NULL, `header_card_no` TEXT, `header_upload_time` INTEGER NOT NULL, `retry_count` INTEGER NOT NULL, `detail_upload_time` INTEGER NOT NULL, `response_version_no` TEXT, `response_code` INTEGER, `response_msg` TEXT, `response_inv_num` TEXT, `response_inv_date` TEXT, `response_seller_no` TEXT, `response_amount` TEXT, `response_inv_status` TEXT, `response_inv_period` TEXT, `response_details` TEXT, `response_seller_ban` TEXT, `response_seller_address` TEXT, `response_invoice_time` TEXT, `response_buyer_ban` TEXT, `response_currency` TEXT, PRIMARY KEY(`header_inv_num`))"
      );
      // response_code is TEXT in this table but INTEGER in the two tables above, so code that
      // handles responses from more than one of these tables cannot assume a single type for it.
      SQLite.execSQL(
              connection,
              "CREATE TABLE IF NOT EXISTS `e_inv_qr_code_detail_response_record` (`inv_id` INTEGER NOT NULL, `request_card_no` TEXT NOT NULL, `retry_count` INTEGER NOT NULL, `upload_queue_time` INTEGER NOT NULL, `response_version_no` TEXT, `response_code` TEXT, `response_msg` TEXT, `response_invNum` TEXT, `response_invDate` TEXT, `response_sellerName` TEXT, `response_invStatus` TEXT, `response_invPeriod` TEXT, `response_sellerBan` TEXT, `response_sellerAddress` TEXT, `response_invoiceTime` TEXT, `response_buyerBan` TEXT, `response_currency` TEXT, `response_details` TEXT, PRIMARY KEY(`inv_id`))"
      );
      // This table and offline_tradition_inv_record are keyed on invNum, so each invNum appears at
      // most once per table; the two offline_hand_* tables below use a generated id instead and
      // allow repeated invNum values.
      SQLite.execSQL(
              connection,
              "CREATE TABLE IF NOT EXISTS `offline_qr_code_inv_record` (`invNum` TEXT NOT NULL, `memberId` TEXT NOT NULL, `leftText` TEXT NOT NULL, `rightText` TEXT NOT NULL, `updateTime` INTEGER NOT NULL, PRIMARY KEY(`invNum`))"
      );
      SQLite.execSQL(
              connection,
              "CREATE TABLE IF NOT EXISTS `offline_tradition_inv_record` (`invNum` TEXT NOT NULL, `memberId` TEXT NOT NULL, `invDate` TEXT NOT NULL, `updateTime` INTEGER NOT NULL, PRIMARY KEY(`invNum`))"
      );
      // With AUTOINCREMENT, SQLite assigns ids that are never reused, even after the highest row
      // is deleted, and tracks the last id in its internal sqlite_sequence table.
      SQLite.execSQL(
              connection,
              "CREATE TABLE IF NOT EXISTS `offline_hand_qr_code_inv_record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `invNum` TEXT NOT NULL, `memberId` TEXT NOT NULL, `randomNum` TEXT NOT NULL, `invDate` TEXT NOT NULL, `updateTime` INTEGER NOT NULL)"
      );
      // comment is NOT NULL TEXT, so a blank comment has to be stored as an empty string rather
      // than null; amount is an INTEGER column.
      SQLite.execSQL(
              connection,
              "CREATE TABLE IF NOT EXISTS `offline_hand_tradition_inv_record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `invNum` TEXT NOT NULL, `memberId` TEXT NOT NULL, `invDate` TEXT NOT NULL, `comment` TEXT NOT NULL, `amount` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL)"
      );
      // The key order is (channel_id, member_message_id) even though member_message_id is declared
      // first; onValidateSchema reflects this by giving channel_id key position 1 and
      // member_message_id position 2.
      SQLite.execSQL(
              connection,
              "CREATE TABLE IF NOT EXISTS `channel_messages` (`member_message_id` INTEGER NOT NULL, `channel_id` INTEGER NOT NULL, `member_id` TEXT NOT NULL, `message_id` INTEGER NOT NULL, `content_type` TEXT NOT NULL, `content` TEXT NOT NULL, `create_time` TEXT NOT NULL, PRIMARY KEY(`channel_id`, `member_message_id`))"
      );
      // The primary key can only help with filters on channel_id, because its second column is
      // member_message_id; this non-unique index covers filters on channel_id plus member_id. Its
      // name and column order must equal the TableInfo.Index built in onValidateSchema.
      SQLite.execSQL(
              connection,
              "CREATE INDEX IF NOT EXISTS `index_channel_messages_channel_id_member_id` ON `channel_messages` (`channel_id`, `member_id`)"
      );
      // The three-column key lets one channel_id and member_id pair hold several rows that differ
      // by min_id; max_id and has_more are ordinary NOT NULL INTEGER columns.
      SQLite.execSQL(
              connection,
              "CREATE TABLE IF NOT EXISTS `channel_ranges` (`channel_id` INTEGER NOT NULL, `member_id` TEXT NOT NULL, `min_id` INTEGER NOT NULL, `max_id` INTEGER NOT NULL, `has_more` INTEGER NOT NULL, PRIMARY KEY(`channel_id`, `member_id`, `min_id`))"
      );
      // This table holds one row per entryId, and the next one holds one row per moduleId, each
      // with a single NOT NULL INTEGER value.
      SQLite.execSQL(
              connection,
              "CREATE TABLE IF NOT EXISTS `explore_theme_entry_click_record` (`entryId` INTEGER NOT NULL, `lastClickAt` INTEGER NOT NULL, PRIMARY KEY(`entryId`))"
      );
      SQLite.execSQL(
              connection,
              "CREATE TABLE IF NOT EXISTS `explore_module_viewed_record` (`moduleId` INTEGER NOT NULL, `viewedAt` INTEGER NOT NULL, PRIMARY KEY(`moduleId`))"
      );
      // Stores the schema identity hash so later opens can detect schema changes
      SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
      // OR REPLACE overwrites any existing row with that id, so running this again leaves one row.
      // The stored string must stay equal to the first hash passed to super in the constructor.
      SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'dcb895529b90c321d309274364f47271')");
   }
   /**
    * Drops the eleven tables created above with IF EXISTS, so tables that are missing are skipped.
    * room_master_table is not dropped here. The channel_messages index goes with its table,
    * because SQLite removes a table's indices when the table is dropped. A table added to
    * createAllTables needs a matching DROP here, or it keeps its old rows through a destructive
    * reset.
    */
   @Override
   public final void dropAllTables(SQLiteConnection connection) {
      SQLite.execSQL(connection, "DROP TABLE IF EXISTS `e_inv_headers_response_record`");
      SQLite.execSQL(connection, "DROP TABLE IF EXISTS `e_inv_detail_response_record`");
      SQLite.execSQL(connection, "DROP TABLE IF EXISTS `e_inv_qr_code_detail_response_record`");
      SQLite.execSQL(connection, "DROP TABLE IF EXISTS `offline_qr_code_inv_record`");
      SQLite.execSQL(connection, "DROP TABLE IF EXISTS `offline_tradition_inv_record`");
      SQLite.execSQL(connection, "DROP TABLE IF EXISTS `offline_hand_qr_code_inv_record`");
      SQLite.execSQL(connection, "DROP TABLE IF EXISTS `offline_hand_tradition_inv_record`");
      SQLite.execSQL(connection, "DROP TABLE IF EXISTS `channel_messages`");
      SQLite.execSQL(connection, "DROP TABLE IF EXISTS `channel_ranges`");
      SQLite.execSQL(connection, "DROP TABLE IF EXISTS `explore_theme_entry_click_record`");
      SQLite.execSQL(connection, "DROP TABLE IF EXISTS `explore_module_viewed_record`");
   }
   /**
    * Left empty: a new database needs nothing beyond what createAllTables builds.
    */
   @Override
   public final void onCreate(SQLiteConnection connection) {
   }
   /**
    * Runs each time a connection has been opened and the schema is in place.
    */
   @Override
   public final void onOpen(SQLiteConnection connection) {
      // Registers the connection with the database's invalidation tracker, which Room uses to
      // learn which tables changed so that observers of those tables can be notified; this depends
      // on the field set in the constructor.
      this.database.initInvalidationTracker(connection);
   }
   /**
    * Left empty: no extra step runs after migrations finish.
    */
   @Override
   public final void onPostMigrate(SQLiteConnection connection) {
   }
   /**
    * Runs before any migration statements execute.
    */
   @Override
   public final void onPreMigrate(SQLiteConnection connection) {
      // Removes Room's FTS synchronization triggers first, so that statements run during migration
      // do not fire them.
      DBUtil.dropFtsSyncTriggers(connection);
   }
   // Compares each table's expected schema with the one found in the database
   @Override
   public final RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection connection) {
      // Tables are checked one at a time in createAllTables order, each nested in the else branch
      // of the previous check, so the first mismatch returns at once and later tables are never
      // read. Each expected TableInfo is built from a map keyed by column name. The initial map
      // capacity equals the table's column count, 9 for this table.
      HashMap<String, TableInfo.Column> headersColumns = new HashMap<>(9);
      // The Column arguments are the name, the SQL type, the NOT NULL flag and the primary-key
      // position, followed by the default value and one more argument. Position 0 means the column
      // is not part of the key, and 1..n gives its place in the key; date_range gets 1 as the only
      // key column. The default is null because the DDL has no DEFAULT clauses.
      headersColumns.put("date_range", new TableInfo.Column("date_range", "TEXT", true, 1, null, 1));
      headersColumns.put("request_card_no", new TableInfo.Column("request_card_no", "TEXT", true, 0, null, 1));
      headersColumns.put("retry_count", new TableInfo.Column("retry_count", "INTEGER", true, 0, null, 1));
      headersColumns.put("upload_time", new TableInfo.Column("upload_time", "INTEGER", true, 0, null, 1));
      headersColumns.put("response_version_no", new TableInfo.Column("response_version_no", "TEXT", true, 0, null, 1));
      headersColumns.put("response_code", new TableInfo.Column("response_code", "INTEGER", true, 0, null, 1));
      headersColumns.put("response_msg", new TableInfo.Column("response_msg", "TEXT", true, 0, null, 1));
      headersColumns.put("response_only_winning_inv", new TableInfo.Column("response_only_winning_inv", "TEXT", true, 0, null, 1));
      headersColumns.put("response_headers_detail", new TableInfo.Column("response_headers_detail", "TEXT", true, 0, null, 1));
      // Empty sets here mean this table is expected to have no foreign keys and no indices.
      HashSet<TableInfo.ForeignKey> headersForeignKeys = new HashSet<>(0);
      HashSet<TableInfo.Index> headersIndices = new HashSet<>(0);
      // The table name given here must be the one passed to read on the next line, or the
      // comparison would pit two different tables against each other.
      TableInfo headersExpected = new TableInfo("e_inv_headers_response_record", headersColumns, headersForeignKeys, headersIndices);
      // Reads the live table's columns, foreign keys and indices through the connection. A table
      // that is missing from the database reads back without the expected columns and fails the
      // comparison.
      TableInfo headersFound = TableInfo.Companion.read(connection, "e_inv_headers_response_record");
      // equals compares name, columns, foreign keys and indices, so a difference in any column's
      // type, nullability or key position fails the check.
      if (!headersExpected.equals(headersFound)) {
         // The message names the table and its entity class and prints both TableInfo values, so
         // the differing column can be found by comparing them. The false flag is what marks the
         // schema as invalid.
         return new ValidationResult(false, "e_inv_headers_response_record(galdenia.mtel.loyalty.einvoicesync.source.local.EInvHeadersResponseRecord).\n Expected:\n" + headersExpected + "\n Found:\n" + headersFound);
      } else {
         HashMap<String, TableInfo.Column> detailColumns = new HashMap<>(23);
         detailColumns.put("header_inv_num", new TableInfo.Column("header_inv_num", "TEXT", true, 1, null, 1));
         detailColumns.put("header_inv_date", new TableInfo.Column("header_inv_date", "TEXT", true, 0, null, 1));
         detailColumns.put("header_inv_seller_name", new TableInfo.Column("header_inv_seller_name", "TEXT", true, 0, null, 1));
         detailColumns.put("header_inv_amount", new TableInfo.Column("header_inv_amount", "TEXT", true, 0, null, 1));
         // header_card_no is the first nullable column of this table: false in the third argument
         // matches the DDL's missing NOT NULL, and changing only one of the two sides fails
         // validation.
         detailColumns.put("header_card_no", new TableInfo.Column("header_card_no", "TEXT", false, 0, null, 1));
         detailColumns.put("header_upload_time", new TableInfo.Column("header_upload_time", "INTEGER", true, 0, null, 1));
         detailColumns.put("retry_count", new TableInfo.Column("retry_count", "INTEGER", true, 0, null, 1));
         detailColumns.put("detail_upload_time", new TableInfo.Column("detail_upload_time", "INTEGER", true, 0, null, 1));
         detailColumns.put("response_version_no", new TableInfo.Column("response_version_no", "TEXT", false, 0, null, 1));
         // Expected as a nullable INTEGER here, while the QR detail table below expects TEXT for a
         // column with the same name.
         detailColumns.put("response_code", new TableInfo.Column("response_code", "INTEGER", false, 0, null, 1));
         detailColumns.put("response_msg", new TableInfo.Column("response_msg", "TEXT", false, 0, null, 1));
         detailColumns.put("response_inv_num", new TableInfo.Column("response_inv_num", "TEXT", false, 0, null, 1));
         detailColumns.put("response_inv_date", new TableInfo.Column("response_inv_date", "TEXT", false, 0, null, 1));
         detailColumns.put("response_seller_no", new TableInfo.Column("response_seller_no", "TEXT", false, 0, null, 1));
         detailColumns.put("response_amount", new TableInfo.Column("response_amount", "TEXT", false, 0, null, 1));
         detailColumns.put("response_inv_status", new TableInfo.Column("response_inv_status", "TEXT", false, 0, null, 1));
         detailColumns.put("response_inv_period", new TableInfo.Column("response_inv_period", "TEXT", false, 0, null, 1));
         detailColumns.put("response_details", new TableInfo.Column("response_details", "TEXT", false, 0, null, 1));
         detailColumns.put("response_seller_ban", new TableInfo.Column("response_seller_ban", "TEXT", false, 0, null, 1));
         detailColumns.put("response_seller_address", new TableInfo.Column("response_seller_address", "TEXT", false, 0, null, 1));
         detailColumns.put("response_invoice_time", new TableInfo.Column("response_invoice_time", "TEXT", false, 0, null, 1));
         detailColumns.put("response_buyer_ban", new TableInfo.Column("response_buyer_ban", "TEXT", false, 0, null, 1));
         detailColumns.put("response_currency", new TableInfo.Column("response_currency", "TEXT", false, 0, null, 1));
         HashSet<TableInfo.ForeignKey> detailForeignKeys = new HashSet<>(0);
         HashSet<TableInfo.Index> detailIndices = new HashSet<>(0);
         TableInfo detailExpected = new TableInfo("e_inv_detail_response_record", detailColumns, detailForeignKeys, detailIndices);
         TableInfo detailFound = TableInfo.Companion.read(connection, "e_inv_detail_response_record");
         if (!detailExpected.equals(detailFound)) {
            return new ValidationResult(false, "e_inv_detail_response_record(galdenia.mtel.loyalty.einvoicesync.source.local.EInvDetailResponseRecord).\n Expected:\n" + detailExpected + "\n Found:\n" + detailFound);
         } else {
            // The map capacity of 18 matches this table's column count, with inv_id as the single
            // key column.
            HashMap<String, TableInfo.Column> qrCodeDetailColumns = new HashMap<>(18);
            qrCodeDetailColumns.put("inv_id", new TableInfo.Column("inv_id", "INTEGER", true, 1, null, 1));
            qrCodeDetailColumns.put("request_card_no", new TableInfo.Column("request_card_no", "TEXT", true, 0, null, 1));
            qrCodeDetailColumns.put("retry_count", new TableInfo.Column("retry_count", "INTEGER", true, 0, null, 1));
            qrCodeDetailColumns.put("upload_queue_time", new TableInfo.Column("upload_queue_time", "INTEGER", true, 0, null, 1));
            qrCodeDetailColumns.put("response_version_no", new TableInfo.Column("response_version_no", "TEXT", false, 0, null, 1));
            // Expected as TEXT, matching this table's DDL rather than the INTEGER used by the two
            // tables above.
            qrCodeDetailColumns.put("response_code", new TableInfo.Column("response_code", "TEXT", false, 0, null, 1));
            qrCodeDetailColumns.put("response_msg", new TableInfo.Column("response_msg", "TEXT", false, 0, null, 1));
            qrCodeDetailColumns.put("response_invNum", new TableInfo.Column("response_invNum", "TEXT", false, 0, null, 1));
            qrCodeDetailColumns.put("response_invDate", new TableInfo.Column("response_invDate", "TEXT", false, 0, null, 1));
            qrCodeDetailColumns.put("response_sellerName", new TableInfo.Column("response_sellerName", "TEXT", false, 0, null, 1));
            qrCodeDetailColumns.put("response_invStatus", new TableInfo.Column("response_invStatus", "TEXT", false, 0, null, 1));
            qrCodeDetailColumns.put("response_invPeriod", new TableInfo.Column("response_invPeriod", "TEXT", false, 0, null, 1));
            qrCodeDetailColumns.put("response_sellerBan", new TableInfo.Column("response_sellerBan", "TEXT", false, 0, null, 1));
            qrCodeDetailColumns.put("response_sellerAddress", new TableInfo.Column("response_sellerAddress", "TEXT", false, 0, null, 1));
            qrCodeDetailColumns.put("response_invoiceTime", new TableInfo.Column("response_invoiceTime", "TEXT", false, 0, null, 1));
            qrCodeDetailColumns.put("response_buyerBan", new TableInfo.Column("response_buyerBan", "TEXT", false, 0, null, 1));
            qrCodeDetailColumns.put("response_currency", new TableInfo.Column("response_currency", "TEXT", false, 0, null, 1));
            qrCodeDetailColumns.put("response_details", new TableInfo.Column("response_details", "TEXT", false, 0, null, 1));
            HashSet<TableInfo.ForeignKey> qrCodeDetailForeignKeys = new HashSet<>(0);
            HashSet<TableInfo.Index> qrCodeDetailIndices = new HashSet<>(0);
            TableInfo qrCodeDetailExpected = new TableInfo("e_inv_qr_code_detail_response_record", qrCodeDetailColumns, qrCodeDetailForeignKeys, qrCodeDetailIndices);
            TableInfo qrCodeDetailFound = TableInfo.Companion.read(connection, "e_inv_qr_code_detail_response_record");
            if (!qrCodeDetailExpected.equals(qrCodeDetailFound)) {
               return new ValidationResult(false, "e_inv_qr_code_detail_response_record(galdenia.mtel.loyalty.einvoicesync.source.local.EInvQrCodeDetailResponseRecord).\n Expected:\n" + qrCodeDetailExpected + "\n Found:\n" + qrCodeDetailFound);
            } else {
               // Both offline invoice tables keyed on invNum give that column key position 1 and
               // mark every column NOT NULL, as their DDL does.
               HashMap<String, TableInfo.Column> offlineQrCodeColumns = new HashMap<>(5);
               offlineQrCodeColumns.put("invNum", new TableInfo.Column("invNum", "TEXT", true, 1, null, 1));
               offlineQrCodeColumns.put("memberId", new TableInfo.Column("memberId", "TEXT", true, 0, null, 1));
               offlineQrCodeColumns.put("leftText", new TableInfo.Column("leftText", "TEXT", true, 0, null, 1));
               offlineQrCodeColumns.put("rightText", new TableInfo.Column("rightText", "TEXT", true, 0, null, 1));
               offlineQrCodeColumns.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, 1));
               HashSet<TableInfo.ForeignKey> offlineQrCodeForeignKeys = new HashSet<>(0);
               HashSet<TableInfo.Index> offlineQrCodeIndices = new HashSet<>(0);
               TableInfo offlineQrCodeExpected = new TableInfo("offline_qr_code_inv_record", offlineQrCodeColumns, offlineQrCodeForeignKeys, offlineQrCodeIndices);
               TableInfo offlineQrCodeFound = TableInfo.Companion.read(connection, "offline_qr_code_inv_record");
               if (!offlineQrCodeExpected.equals(offlineQrCodeFound)) {
                  return new ValidationResult(false, "offline_qr_code_inv_record(galdenia.mtel.loyalty.einvoicesync.source.local.OfflineQrCodeInvRecord).\n Expected:\n" + offlineQrCodeExpected + "\n Found:\n" + offlineQrCodeFound);
               } else {
                  HashMap<String, TableInfo.Column> offlineTraditionColumns = new HashMap<>(4);
                  offlineTraditionColumns.put("invNum", new TableInfo.Column("invNum", "TEXT", true, 1, null, 1));
                  offlineTraditionColumns.put("memberId", new TableInfo.Column("memberId", "TEXT", true, 0, null, 1));
                  offlineTraditionColumns.put("invDate", new TableInfo.Column("invDate", "TEXT", true, 0, null, 1));
                  offlineTraditionColumns.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, 1));
                  HashSet<TableInfo.ForeignKey> offlineTraditionForeignKeys = new HashSet<>(0);
                  HashSet<TableInfo.Index> offlineTraditionIndices = new HashSet<>(0);
                  TableInfo offlineTraditionExpected = new TableInfo("offline_tradition_inv_record", offlineTraditionColumns, offlineTraditionForeignKeys, offlineTraditionIndices);
                  TableInfo offlineTraditionFound = TableInfo.Companion.read(connection, "offline_tradition_inv_record");
                  if (!offlineTraditionExpected.equals(offlineTraditionFound)) {
                     return new ValidationResult(false, "offline_tradition_inv_record(galdenia.mtel.loyalty.einvoicesync.source.local.OfflineTraditionInvRecord).\n Expected:\n" + offlineTraditionExpected + "\n Found:\n" + offlineTraditionFound);
                  } else {
                     HashMap<String, TableInfo.Column> offlineHandQrCodeColumns = new HashMap<>(6);
                     // The generated id is the only key column, so invNum here has key position 0
                     // and may repeat between rows.
                     offlineHandQrCodeColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                     offlineHandQrCodeColumns.put("invNum", new TableInfo.Column("invNum", "TEXT", true, 0, null, 1));
                     offlineHandQrCodeColumns.put("memberId", new TableInfo.Column("memberId", "TEXT", true, 0, null, 1));
                     offlineHandQrCodeColumns.put("randomNum", new TableInfo.Column("randomNum", "TEXT", true, 0, null, 1));
                     offlineHandQrCodeColumns.put("invDate", new TableInfo.Column("invDate", "TEXT", true, 0, null, 1));
                     offlineHandQrCodeColumns.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, 1));
                     HashSet<TableInfo.ForeignKey> offlineHandQrCodeForeignKeys = new HashSet<>(0);
                     HashSet<TableInfo.Index> offlineHandQrCodeIndices = new HashSet<>(0);
                     TableInfo offlineHandQrCodeExpected = new TableInfo("offline_hand_qr_code_inv_record", offlineHandQrCodeColumns, offlineHandQrCodeForeignKeys, offlineHandQrCodeIndices);
                     TableInfo offlineHandQrCodeFound = TableInfo.Companion.read(connection, "offline_hand_qr_code_inv_record");
                     if (!offlineHandQrCodeExpected.equals(offlineHandQrCodeFound)) {
                        return new ValidationResult(
                                false,
                                "offline_hand_qr_code_inv_record(galdenia.mtel.loyalty.einvoicesync.source.local.OfflineHandQrCodeInvRecord).\n Expected:\n"
                                        + offlineHandQrCodeExpected
                                        + "\n Found:\n"
                                        + offlineHandQrCodeFound
                        );
                     } else {
                        // Seven columns, all NOT NULL, with the generated id as the only key
                        // column, matching the DDL for offline_hand_tradition_inv_record.
                        HashMap<String, TableInfo.Column> offlineHandTraditionColumns = new HashMap<>(7);
                        offlineHandTraditionColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                        offlineHandTraditionColumns.put("invNum", new TableInfo.Column("invNum", "TEXT", true, 0, null, 1));
                        offlineHandTraditionColumns.put("memberId", new TableInfo.Column("memberId", "TEXT", true, 0, null, 1));
                        offlineHandTraditionColumns.put("invDate", new TableInfo.Column("invDate", "TEXT", true, 0, null, 1));
                        offlineHandTraditionColumns.put("comment", new TableInfo.Column("comment", "TEXT", true, 0, null, 1));
                        offlineHandTraditionColumns.put("amount", new TableInfo.Column("amount", "INTEGER", true, 0, null, 1));
                        offlineHandTraditionColumns.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, 1));
                        HashSet<TableInfo.ForeignKey> offlineHandTraditionForeignKeys = new HashSet<>(0);
                        HashSet<TableInfo.Index> offlineHandTraditionIndices = new HashSet<>(0);
                        TableInfo offlineHandTraditionExpected = new TableInfo("offline_hand_tradition_inv_record", offlineHandTraditionColumns, offlineHandTraditionForeignKeys, offlineHandTraditionIndices);
                        TableInfo offlineHandTraditionFound = TableInfo.Companion.read(connection, "offline_hand_tradition_inv_record");
                        if (!offlineHandTraditionExpected.equals(offlineHandTraditionFound)) {
                           return new ValidationResult(
                                   false,
                                   "offline_hand_tradition_inv_record(galdenia.mtel.loyalty.einvoicesync.source.local.OfflineHandTraditionInvRecord).\n Expected:\n"
                                           + offlineHandTraditionExpected
                                           + "\n Found:\n"
                                           + offlineHandTraditionFound
                           );
                        } else {
                           // The order of puts into the map does not matter because columns are
                           // matched by name; what matters is the key positions below.
                           HashMap<String, TableInfo.Column> channelMessagesColumns = new HashMap<>(7);
                           // member_message_id is key position 2 and channel_id below is position
                           // 1, following the PRIMARY KEY(channel_id, member_message_id) clause
                           // rather than the order in which the columns are declared.
                           channelMessagesColumns.put("member_message_id", new TableInfo.Column("member_message_id", "INTEGER", true, 2, null, 1));
                           channelMessagesColumns.put("channel_id", new TableInfo.Column("channel_id", "INTEGER", true, 1, null, 1));
                           channelMessagesColumns.put("member_id", new TableInfo.Column("member_id", "TEXT", true, 0, null, 1));
                           channelMessagesColumns.put("message_id", new TableInfo.Column("message_id", "INTEGER", true, 0, null, 1));
                           channelMessagesColumns.put("content_type", new TableInfo.Column("content_type", "TEXT", true, 0, null, 1));
                           channelMessagesColumns.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, 1));
                           channelMessagesColumns.put("create_time", new TableInfo.Column("create_time", "TEXT", true, 0, null, 1));
                           HashSet<TableInfo.ForeignKey> channelMessagesForeignKeys = new HashSet<>(0);
                           // This is the only table expected to have an index, so this set gets
                           // capacity 1 while every other index set is empty.
                           HashSet<TableInfo.Index> channelMessagesIndices = new HashSet<>(1);
                           // The index name, the false unique flag, the column list and the orders
                           // must all equal what SQLite reports for the CREATE INDEX in
                           // createAllTables. No order was written there, so each column is
                           // ascending.
                           channelMessagesIndices.add(
                                   new TableInfo.Index(
                                           "index_channel_messages_channel_id_member_id", false, Arrays.asList("channel_id", "member_id"), Arrays.asList("ASC", "ASC")
                                   )
                           );
                           TableInfo channelMessagesExpected = new TableInfo("channel_messages", channelMessagesColumns, channelMessagesForeignKeys, channelMessagesIndices);
                           TableInfo channelMessagesFound = TableInfo.Companion.read(connection, "channel_messages");
                           // A missing or renamed index also fails this check, because the
                           // expected value includes the index set.
                           if (!channelMessagesExpected.equals(channelMessagesFound)) {
                              return new ValidationResult(
                                      false,
                                      "channel_messages(galdenia.mtel.loyalty.fragment.tab_bar.home.source.MessageChannelRecord).\n Expected:\n"
                                              + channelMessagesExpected
                                              + "\n Found:\n"
                                              + channelMessagesFound
                              );
                           } else {
                              // channel_ranges has five columns, three of which form the key.
                              HashMap<String, TableInfo.Column> channelRangesColumns = new HashMap<>(5);
                              channelRangesColumns.put("channel_id", new TableInfo.Column("channel_id", "INTEGER", true, 1, null, 1));
                              channelRangesColumns.put("member_id", new TableInfo.Column("member_id", "TEXT", true, 2, null, 1));
                              // min_id is position 3 in the key, after channel_id at 1 and
                              // member_id at 2, so two rows may share a channel and member but not
                              // a min_id.
                              channelRangesColumns.put("min_id", new TableInfo.Column("min_id", "INTEGER", true, 3, null, 1));
                              channelRangesColumns.put("max_id", new TableInfo.Column("max_id", "INTEGER", true, 0, null, 1));
                              channelRangesColumns.put("has_more", new TableInfo.Column("has_more", "INTEGER", true, 0, null, 1));
                              HashSet<TableInfo.ForeignKey> channelRangesForeignKeys = new HashSet<>(0);
                              HashSet<TableInfo.Index> channelRangesIndices = new HashSet<>(0);
                              TableInfo channelRangesExpected = new TableInfo("channel_ranges", channelRangesColumns, channelRangesForeignKeys, channelRangesIndices);
                              TableInfo channelRangesFound = TableInfo.Companion.read(connection, "channel_ranges");
                              if (!channelRangesExpected.equals(channelRangesFound)) {
                                 return new ValidationResult(
                                         false,
                                         "channel_ranges(galdenia.mtel.loyalty.fragment.tab_bar.home.source.ChannelRangeRecord).\n Expected:\n"
                                                 + channelRangesExpected
                                                 + "\n Found:\n"
                                                 + channelRangesFound
                                 );
                              } else {
                                 // The last two tables each have a single INTEGER key at position
                                 // 1 and one NOT NULL INTEGER value column.
                                 HashMap<String, TableInfo.Column> themeEntryClickColumns = new HashMap<>(2);
                                 themeEntryClickColumns.put("entryId", new TableInfo.Column("entryId", "INTEGER", true, 1, null, 1));
                                 themeEntryClickColumns.put("lastClickAt", new TableInfo.Column("lastClickAt", "INTEGER", true, 0, null, 1));
                                 HashSet<TableInfo.ForeignKey> themeEntryClickForeignKeys = new HashSet<>(0);
                                 HashSet<TableInfo.Index> themeEntryClickIndices = new HashSet<>(0);
                                 TableInfo themeEntryClickExpected = new TableInfo("explore_theme_entry_click_record", themeEntryClickColumns, themeEntryClickForeignKeys, themeEntryClickIndices);
                                 TableInfo themeEntryClickFound = TableInfo.Companion.read(connection, "explore_theme_entry_click_record");
                                 if (!themeEntryClickExpected.equals(themeEntryClickFound)) {
                                    return new ValidationResult(
                                            false,
                                            "explore_theme_entry_click_record(galdenia.mtel.loyalty.fragment.tab_bar.explore.data.local.ExploreThemeEntryClickRecord).\n Expected:\n"
                                                    + themeEntryClickExpected
                                                    + "\n Found:\n"
                                                    + themeEntryClickFound
                                    );
                                 } else {
                                    HashMap<String, TableInfo.Column> moduleViewedColumns = new HashMap<>(2);
                                    moduleViewedColumns.put("moduleId", new TableInfo.Column("moduleId", "INTEGER", true, 1, null, 1));
                                    moduleViewedColumns.put("viewedAt", new TableInfo.Column("viewedAt", "INTEGER", true, 0, null, 1));
                                    HashSet<TableInfo.ForeignKey> moduleViewedForeignKeys = new HashSet<>(0);
                                    HashSet<TableInfo.Index> moduleViewedIndices = new HashSet<>(0);
                                    TableInfo moduleViewedExpected = new TableInfo("explore_module_viewed_record", moduleViewedColumns, moduleViewedForeignKeys, moduleViewedIndices);
                                    TableInfo moduleViewedFound = TableInfo.Companion.read(connection, "explore_module_viewed_record");
                                    // This is the last table checked, so a mismatch here means
                                    // that all ten earlier tables already matched.
                                    if (!moduleViewedExpected.equals(moduleViewedFound)) {
                                       return new ValidationResult(
                                               false,
                                               "explore_module_viewed_record(galdenia.mtel.loyalty.fragment.tab_bar.explore.data.local.ExploreModuleViewedRecord).\n Expected:\n"
                                                       + moduleViewedExpected
                                                       + "\n Found:\n"
                                                       + moduleViewedFound
                                       );
                                    } else {
                                       // Reached only when all eleven tables matched their
                                       // expected TableInfo; the message is null because there is
                                       // no mismatch to report.
                                       return new ValidationResult(true, null);
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }
   }

   /**
    * The generated database instance received in the constructor; it is read only in onOpen, to
    * set up invalidation tracking on the connection.
    */
   public final AppDatabase_Impl database;
}
