/*
 * Room access to the FavSongList table: insert one song, delete one by primary key, and watch the
 * whole table as a stream.
 */
package com.valsaren.roomDatabase;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import com.valsaren.model.SongsListModel;

import io.reactivex.Flowable;

import java.util.List;

@Dao
public interface DAO {
    @Insert
    void addSongToLocal(SongsListModel songsListModel);
    @Delete
    void removeAsFavourite(SongsListModel songsListModel);

    @Query("select * from FavSongList")
    Flowable<List<SongsListModel>> getFavSongList();
}
