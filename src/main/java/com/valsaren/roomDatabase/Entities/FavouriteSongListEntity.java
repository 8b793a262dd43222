/*
 * Holds one favourite song as a fixed record: the constructor sets every field, and only getters
 * read them back. Room column annotations give the column name each field maps to, including the
 * song's files at two bitrates and its category and language names and images.
 */
package com.valsaren.roomDatabase.Entities;

import androidx.room.ColumnInfo;
import androidx.room.PrimaryKey;

public class FavouriteSongListEntity {

    /**
     * Numeric row key, marked for generation on insert; it is separate from the text song_id
     * below.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    private long id;

    /**
     * The song's own identifier, kept as text, unlike the numeric row key.
     */
    @ColumnInfo(name = "song_id")
    private String song_id;

    @ColumnInfo(name = "song_url")
    private String song_url;

    /**
     * Size is stored as text as given, not as a number of bytes.
     */
    @ColumnInfo(name = "song_size")
    private String songSize;

    @ColumnInfo(name = "song_image")
    private String songImage;

    /**
     * The file reference for each bitrate is kept in its own column, so either may be null on its
     * own.
     */
    @ColumnInfo(name = "song_file_64_kbps")
    private String songFile64Kbps;

    @ColumnInfo(name = "song_file_128_kbps")
    private String songFile128Kbps;

    @ColumnInfo(name = "song_lyrics")
    private String songLyrics;

    @ColumnInfo(name = "category_name")
    private String categoryName;

    @ColumnInfo(name = "category_image")
    private String categoryImage;

    @ColumnInfo(name = "language_name")
    private String languageName;

    @ColumnInfo(name = "language_image")
    private String languageImage;

    /**
     * Takes all twelve values in column order and stores them unchecked, so nulls are kept as
     * passed.
     */
    public FavouriteSongListEntity(long id, String song_id, String song_url, String songSize, String songImage, String songFile64Kbps, String songFile128Kbps, String songLyrics, String categoryName, String categoryImage, String languageName, String languageImage) {
        this.id = id;
        this.song_id = song_id;
        this.song_url = song_url;
        this.songSize = songSize;
        this.songImage = songImage;
        this.songFile64Kbps = songFile64Kbps;
        this.songFile128Kbps = songFile128Kbps;
        this.songLyrics = songLyrics;
        this.categoryName = categoryName;
        this.categoryImage = categoryImage;
        this.languageName = languageName;
        this.languageImage = languageImage;
    }

    public long getId() {
        return id;
    }

    /**
     * Getter names keep the underscores of their fields.
     */
    public String getSong_id() {
        return song_id;
    }

    public String getSong_url() {
        return song_url;
    }

    public String getSongSize() {
        return songSize;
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
}
