/*
 * Supplies the concrete ValsaRenDatabase that Room.databaseBuilder returns. It creates, validates
 * and opens the FavSongList schema and sets up change tracking for it. createOpenHelper hands Room
 * a delegate that creates tables on first open and checks the stored schema against the expected
 * columns. createInvalidationTracker registers FavSongList so observable queries re-run after
 * writes. getDAO lazily builds one DAO_Impl per database object, and clearAllTables empties the
 * table and then compacts the file.
 */
package com.valsaren.roomDatabase;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ValsaRenDatabase_Impl extends ValsaRenDatabase {
    // volatile lets getDAO's unlocked first check see a DAO_Impl that another thread has finished
    // building.
    private volatile DAO _dAO;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate is created with schema version 1, matching the @Database version. The two
        // string arguments are the identity hashes that RoomOpenHelper compares with the value
        // stored in room_master_table when the database opens.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // The columns, types and NOT NULL flags here must agree with onValidateSchema
                // below and with DAO_Impl's statements. Otherwise opening an existing file fails
                // validation.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `FavSongList` (`main_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `song_id` TEXT NOT NULL, `category_id` TEXT, `language_id` TEXT, `song_name` TEXT, `songs_minute` TEXT, `song_size` TEXT, `song_image` TEXT, `song_file_64_kbps` TEXT, `song_file_128_kbps` TEXT, `song_lyrics` TEXT, `category_name` TEXT, `category_image` TEXT, `language_name` TEXT, `language_image` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Records the schema's identity hash in row 42, which is later opens compare
                // against the hash passed to RoomOpenHelper.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '772491fc79a5ae0e0415d14c26b9295d')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Used when Room recreates the database destructively. The drop is followed by
                // callbacks so listeners learn that the data is gone.
                _db.execSQL("DROP TABLE IF EXISTS `FavSongList`");
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // Keeps the opened connection and starts the invalidation tracker before the user
                // callbacks run. Without this, observable queries would not re-run after writes.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Drops any FTS sync triggers before a migration runs; this schema declares no FTS
                // tables.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Builds the expected shape of FavSongList. For example, main_id is INTEGER, not
                // null, and primary-key position 1. song_id is TEXT and not null but outside the
                // key (position 0), and the others are nullable TEXT.
                final HashMap<String, TableInfo.Column> _columnsFavSongList = new HashMap<String, TableInfo.Column>(15);
                _columnsFavSongList.put("main_id", new TableInfo.Column("main_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFavSongList.put("song_id", new TableInfo.Column("song_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFavSongList.put("category_id", new TableInfo.Column("category_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFavSongList.put("language_id", new TableInfo.Column("language_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFavSongList.put("song_name", new TableInfo.Column("song_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFavSongList.put("songs_minute", new TableInfo.Column("songs_minute", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFavSongList.put("song_size", new TableInfo.Column("song_size", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFavSongList.put("song_image", new TableInfo.Column("song_image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFavSongList.put("song_file_64_kbps", new TableInfo.Column("song_file_64_kbps", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFavSongList.put("song_file_128_kbps", new TableInfo.Column("song_file_128_kbps", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFavSongList.put("song_lyrics", new TableInfo.Column("song_lyrics", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFavSongList.put("category_name", new TableInfo.Column("category_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFavSongList.put("category_image", new TableInfo.Column("category_image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFavSongList.put("language_name", new TableInfo.Column("language_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFavSongList.put("language_image", new TableInfo.Column("language_image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysFavSongList = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesFavSongList = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoFavSongList = new TableInfo("FavSongList", _columnsFavSongList, _foreignKeysFavSongList, _indicesFavSongList);
                final TableInfo _existingFavSongList = TableInfo.read(_db, "FavSongList");
                // If the table on disk differs in any column, foreign key or index, opening fails.
                // The message lists the Expected and Found table descriptions side by side.
                if (! _infoFavSongList.equals(_existingFavSongList)) {
                    return new RoomOpenHelper.ValidationResult(false, "FavSongList(com.valsaren.model.SongsListModel).\n"
                            + " Expected:\n" + _infoFavSongList + "\n"
                            + " Found:\n" + _existingFavSongList);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "772491fc79a5ae0e0415d14c26b9295d", "bd1af981d2f43703d6d4f9c81b30fbfc");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // FavSongList is the only table watched, so only writes to it trigger re-queries; there
        // are no shadow tables or views.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "FavSongList");
    }

    @Override
    public void clearAllTables() {
        // Deleting and then VACUUM are blocking disk work, so calling this on the main thread
        // throws.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `FavSongList`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The checkpoint flushes the write-ahead log after the delete. VACUUM runs only if no
            // outer transaction is still open, because SQLite refuses VACUUM inside a transaction.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public DAO getDAO() {
        // Double-checked locking: after the first call the lock is skipped, and only one DAO_Impl
        // is ever created for this database object.
        if (_dAO != null) {
            return _dAO;
        } else {
            synchronized(this) {
                if(_dAO == null) {
                    _dAO = new DAO_Impl(this);
                }
                return _dAO;
            }
        }
    }
}
