package com.valsaren.model;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Entity(tableName = "FavSongList")
public class SongsListModel implements Serializable {

    /**
     * Room generates this key when the value is 0 on insert. It has no SerializedName, so Gson
     * matches it only by the field name main_id, and parsed songs usually hold 0 until they are
     * stored.
     */
    @Expose
    @NonNull
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "main_id")
    private long main_id;

    /**
     * The server's song id, kept in song_id rather than as the primary key. NonNull makes the
     * column NOT NULL, so a song parsed without an id cannot be stored.
     */
    @Expose
    @SerializedName("id")
    @NonNull
    @ColumnInfo(name = "song_id")
    private String id;
    /**
     * Every song carries both a category id and a language id; SongListFragment's play button
     * picks one depending on whether the list was opened by category.
     */
    @Expose
    @SerializedName("category_id")
    @ColumnInfo(name = "category_id")
    private String categoryId;
    @Expose
    @SerializedName("language_id")
    @ColumnInfo(name = "language_id")
    private String languageId;
    @Expose
    @SerializedName("song_name")
    @ColumnInfo(name = "song_name")
    private String songName;
    /**
     * Duration and size arrive as strings and are stored without parsing.
     */
    @Expose
    @SerializedName("songs_minute")
    @ColumnInfo(name = "songs_minute")
    private String songsMinute;
    @Expose
    @SerializedName("song_size")
    @ColumnInfo(name = "song_size")
    private String songSize;
    @Expose
    @SerializedName("song_image")
    @ColumnInfo(name = "song_image")
    private String songImage;
    /**
     * The same song is referenced at 64 and 128 kbps, and both references are kept.
     */
    @Expose
    @SerializedName("song_file_64_kbps")
    @ColumnInfo(name = "song_file_64_kbps")
    private String songFile64Kbps;
    @Expose
    @SerializedName("song_file_128_kbps")
    @ColumnInfo(name = "song_file_128_kbps")
    private String songFile128Kbps;
    @Expose
    @SerializedName("song_lyrics")
    @ColumnInfo(name = "song_lyrics")
    private String songLyrics;
    /**
     * Category and language names and images are copied onto each song; SongListFragment takes its
     * toolbar title from the first song's name.
     */
    @Expose
    @SerializedName("category_name")
    @ColumnInfo(name = "category_name")
    private String categoryName;
    @Expose
    @SerializedName("category_image")
    @ColumnInfo(name = "category_image")
    private String categoryImage;
    @Expose
    @SerializedName("language_name")
    @ColumnInfo(name = "language_name")
    private String languageName;
    @Expose
    @SerializedName("language_image")
    @ColumnInfo(name = "language_image")
    private String languageImage;

    public long getMain_id() {
        return main_id;
    }

    public void setMain_id(long main_id) {
        this.main_id = main_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getLanguageId() {
        return languageId;
    }

    public void setLanguageId(String languageId) {
        this.languageId = languageId;
    }

    public String getSongName() {
        return songName;
    }

    public void setSongName(String songName) {
        this.songName = songName;
    }

    public String getSongsMinute() {
        return songsMinute;
    }

    public void setSongsMinute(String songsMinute) {
        this.songsMinute = songsMinute;
    }

    public String getSongSize() {
        return songSize;
    }

    public void setSongSize(String songSize) {
        this.songSize = songSize;
    }

    public String getSongImage() {
        return songImage;
    }

    public String getSongFile64Kbps() {
        return songFile64Kbps;
    }

    public String getSongFile128Kbps() {
        return songFile128Kbps;
    }

    public String getSongLyrics() {
        return songLyrics;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCategoryImage() {
        return categoryImage;
    }

    public String getLanguageName() {
        return languageName;
    }

    public String getLanguageImage() {
        return languageImage;
    }

    /**
     * Setters for the remaining columns follow the getters; Room needs one for each private field
     * it fills from a row.
     */
    public void setSongFile128Kbps(String songFile128Kbps) {
        this.songFile128Kbps = songFile128Kbps;
    }

    public void setSongImage(String songImage) {
        this.songImage = songImage;
    }

    public void setSongFile64Kbps(String songFile64Kbps) {
        this.songFile64Kbps = songFile64Kbps;
    }

    public void setSongLyrics(String songLyrics) {
        this.songLyrics = songLyrics;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCategoryImage(String categoryImage) {
        this.categoryImage = categoryImage;
    }

    public void setLanguageName(String languageName) {
        this.languageName = languageName;
    }

    public void setLanguageImage(String languageImage) {
        this.languageImage = languageImage;
    }
}
