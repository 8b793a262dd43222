/*
 * Implements DAO on top of a RoomDatabase with prepared-statement adapters and an observable
 * query. Inserts and deletes each run inside their own transaction, so a failed statement rolls
 * back and leaves the table unchanged. getFavSongList returns a Flowable that re-reads the whole
 * table whenever Room's invalidation tracker reports a change to FavSongList. A write made through
 * either method therefore causes every open subscriber to receive a fresh list. The column order
 * used when binding and reading must match the table created in ValsaRenDatabase_Impl.
 */
package com.valsaren.roomDatabase;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valsaren.model.SongsListModel;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DAO_Impl implements DAO {
    // The database whose transactions, invalidation tracker and connection all the methods below
    // use.
    private final RoomDatabase __db;

    // Reuses one compiled INSERT statement for every addSongToLocal call instead of preparing a
    // new one each time.
    private final EntityInsertionAdapter<SongsListModel> __insertionAdapterOfSongsListModel;

    // Deletion adapter keyed on the primary key only; the other fields of the passed entity play
    // no part in a delete.
    private final EntityDeletionOrUpdateAdapter<SongsListModel> __deletionAdapterOfSongsListModel;

    public DAO_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfSongsListModel = new EntityInsertionAdapter<SongsListModel>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns a main_id of 0 into NULL, so SQLite's AUTOINCREMENT assigns
                // the key. For example, a new song with main_id 0 is stored under the next free
                // id, while main_id 7 is stored as 7. OR ABORT makes a duplicate key fail with a
                // constraint error.
                return "INSERT OR ABORT INTO `FavSongList` (`main_id`,`song_id`,`category_id`,`language_id`,`song_name`,`songs_minute`,`song_size`,`song_image`,`song_file_64_kbps`,`song_file_128_kbps`,`song_lyrics`,`category_name`,`category_image`,`language_name`,`language_image`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SongsListModel value) {
                // main_id is a primitive long, so it is always bound. An unset id is 0, which the
                // nullif above turns into an auto-assigned key.
                stmt.bindLong(1, value.getMain_id());
                // The table declares song_id NOT NULL, so a null id is bound here but the insert
                // then fails with a constraint error and rolls back.
                if (value.getId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getId());
                }
                // The remaining columns are nullable, so a null field is stored as SQL NULL and
                // reads back as null.
                if (value.getCategoryId() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getCategoryId());
                }
                if (value.getLanguageId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getLanguageId());
                }
                if (value.getSongName() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getSongName());
                }
                if (value.getSongsMinute() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getSongsMinute());
                }
                if (value.getSongSize() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getSongSize());
                }
                if (value.getSongImage() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getSongImage());
                }
                if (value.getSongFile64Kbps() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getSongFile64Kbps());
                }
                if (value.getSongFile128Kbps() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getSongFile128Kbps());
                }
                if (value.getSongLyrics() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getSongLyrics());
                }
                if (value.getCategoryName() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getCategoryName());
                }
                if (value.getCategoryImage() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getCategoryImage());
                }
                if (value.getLanguageName() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getLanguageName());
                }
                if (value.getLanguageImage() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getLanguageImage());
                }
            }
        };
        this.__deletionAdapterOfSongsListModel = new EntityDeletionOrUpdateAdapter<SongsListModel>(__db) {
            @Override
            public String createQuery() {
                // Only main_id identifies the row, so deleting needs an entity that carries the
                // key assigned at insert time.
                return "DELETE FROM `FavSongList` WHERE `main_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SongsListModel value) {
                // Binds the one placeholder in the DELETE above. A main_id of 0 matches no row
                // unless a row really has key 0.
                stmt.bindLong(1, value.getMain_id());
            }
        };
    }

    @Override
    public void addSongToLocal(SongsListModel songsListModel) {
        // Checks that no suspending transaction is active on this thread before this blocking
        // write starts.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfSongsListModel.insert(songsListModel);
            // This is reached only if the insert did not throw. Otherwise endTransaction rolls the
            // insert back and the exception goes to the caller.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void removeAsFavourite(SongsListModel songsListModel) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle returns the number of rows deleted; that count is dropped, so deleting a row
            // that is not there is not an error.
            __deletionAdapterOfSongsListModel.handle(songsListModel);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public Flowable<List<SongsListModel>> getFavSongList() {
        final String _sql = "select * from FavSongList";
        // Zero bind arguments, because the query has no placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Room re-runs the callable whenever the invalidation tracker reports a change to
        // FavSongList. The false flag means the query is not wrapped in a transaction. Each run
        // builds a new list, and the repository's subscriber receives it.
        return RxRoom.createFlowable(__db, false, new String[]{"FavSongList"}, new Callable<List<SongsListModel>>() {
            @Override
            public List<SongsListModel> call() throws Exception {
                // Reads all rows on each call. An empty table gives an empty list rather than
                // null.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Looks up the column positions once per query. If a column is missing from
                    // the table, getColumnIndexOrThrow throws and the stream errors.
                    final int _cursorIndexOfMainId = CursorUtil.getColumnIndexOrThrow(_cursor, "main_id");
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "song_id");
                    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
                    final int _cursorIndexOfLanguageId = CursorUtil.getColumnIndexOrThrow(_cursor, "language_id");
                    final int _cursorIndexOfSongName = CursorUtil.getColumnIndexOrThrow(_cursor, "song_name");
                    final int _cursorIndexOfSongsMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "songs_minute");
                    final int _cursorIndexOfSongSize = CursorUtil.getColumnIndexOrThrow(_cursor, "song_size");
                    final int _cursorIndexOfSongImage = CursorUtil.getColumnIndexOrThrow(_cursor, "song_image");
                    final int _cursorIndexOfSongFile64Kbps = CursorUtil.getColumnIndexOrThrow(_cursor, "song_file_64_kbps");
                    final int _cursorIndexOfSongFile128Kbps = CursorUtil.getColumnIndexOrThrow(_cursor, "song_file_128_kbps");
                    final int _cursorIndexOfSongLyrics = CursorUtil.getColumnIndexOrThrow(_cursor, "song_lyrics");
                    final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "category_name");
                    final int _cursorIndexOfCategoryImage = CursorUtil.getColumnIndexOrThrow(_cursor, "category_image");
                    final int _cursorIndexOfLanguageName = CursorUtil.getColumnIndexOrThrow(_cursor, "language_name");
                    final int _cursorIndexOfLanguageImage = CursorUtil.getColumnIndexOrThrow(_cursor, "language_image");
                    // Presizes the list to the row count, so appending does not have to grow it.
                    final List<SongsListModel> _result = new ArrayList<SongsListModel>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final SongsListModel _item;
                        _item = new SongsListModel();
                        final long _tmpMain_id;
                        // main_id is read as a long; the other columns are strings, and getString
                        // returns null for SQL NULL.
                        _tmpMain_id = _cursor.getLong(_cursorIndexOfMainId);
                        _item.setMain_id(_tmpMain_id);
                        final String _tmpId;
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final String _tmpCategoryId;
                        _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
                        _item.setCategoryId(_tmpCategoryId);
                        final String _tmpLanguageId;
                        _tmpLanguageId = _cursor.getString(_cursorIndexOfLanguageId);
                        _item.setLanguageId(_tmpLanguageId);
                        final String _tmpSongName;
                        _tmpSongName = _cursor.getString(_cursorIndexOfSongName);
                        _item.setSongName(_tmpSongName);
                        final String _tmpSongsMinute;
                        _tmpSongsMinute = _cursor.getString(_cursorIndexOfSongsMinute);
                        _item.setSongsMinute(_tmpSongsMinute);
                        final String _tmpSongSize;
                        _tmpSongSize = _cursor.getString(_cursorIndexOfSongSize);
                        _item.setSongSize(_tmpSongSize);
                        final String _tmpSongImage;
                        _tmpSongImage = _cursor.getString(_cursorIndexOfSongImage);
                        _item.setSongImage(_tmpSongImage);
                        final String _tmpSongFile64Kbps;
                        _tmpSongFile64Kbps = _cursor.getString(_cursorIndexOfSongFile64Kbps);
                        _item.setSongFile64Kbps(_tmpSongFile64Kbps);
                        final String _tmpSongFile128Kbps;
                        _tmpSongFile128Kbps = _cursor.getString(_cursorIndexOfSongFile128Kbps);
                        _item.setSongFile128Kbps(_tmpSongFile128Kbps);
                        final String _tmpSongLyrics;
                        _tmpSongLyrics = _cursor.getString(_cursorIndexOfSongLyrics);
                        _item.setSongLyrics(_tmpSongLyrics);
                        final String _tmpCategoryName;
                        _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
                        _item.setCategoryName(_tmpCategoryName);
                        final String _tmpCategoryImage;
                        _tmpCategoryImage = _cursor.getString(_cursorIndexOfCategoryImage);
                        _item.setCategoryImage(_tmpCategoryImage);
                        final String _tmpLanguageName;
                        _tmpLanguageName = _cursor.getString(_cursorIndexOfLanguageName);
                        _item.setLanguageName(_tmpLanguageName);
                        final String _tmpLanguageImage;
                        _tmpLanguageImage = _cursor.getString(_cursorIndexOfLanguageImage);
                        _item.setLanguageImage(_tmpLanguageImage);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closes the cursor even when reading a row throws, so each query run gives
                    // back its cursor.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Returns the pooled query object to Room's pool once the callable is garbage
                // collected, since the Flowable may run it many times before then.
                _statement.release();
            }
        });
    }
}
