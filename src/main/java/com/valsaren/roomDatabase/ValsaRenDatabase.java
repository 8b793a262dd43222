/*
 * Defines the Room database with the single FavSongList entity, and keeps one shared static
 * instance that the repository reads directly.
 */
package com.valsaren.roomDatabase;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.valsaren.model.SongsListModel;

@Database(entities = {SongsListModel.class}, version = 1, exportSchema = false)
public abstract class ValsaRenDatabase extends RoomDatabase {

    public abstract DAO getDAO();
    public static ValsaRenDatabase valsaRenDatabase;
    public static void getValsaRenDatabase(Context context)
    {
        // Each call builds a new database object named "ValsaRenDB" and replaces the static field,
        // so it must run before any code reads valsaRenDatabase.
        valsaRenDatabase= Room.databaseBuilder(context,ValsaRenDatabase.class,"ValsaRenDB").build();
    }
}
