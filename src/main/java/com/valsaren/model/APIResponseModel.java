/*
 * Gson-mapped envelope for server replies: one class carries every field any endpoint may send.
 * Each reply fills only the keys present in its JSON and leaves the other fields null. Callers
 * check getStatus, where the shown fragments treat 1 as success, before reading the list that
 * belongs to the endpoint they called.
 */
package com.valsaren.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class APIResponseModel {

    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * The fragments compare this with 1; as an Integer it stays null when the key is absent from
     * the reply.
     */
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("category_name")
    @Expose
    private String categoryName;
    @SerializedName("category_image")
    @Expose
    private String categoryImage;
    @SerializedName("category_list")
    @Expose
    private List<CategoriesListModel> categoryList = null;

    @SerializedName("language_name")
    @Expose
    private String languageName;
    @SerializedName("language_image")
    @Expose
    private String languageImage;
    @SerializedName("language_list")
    @Expose
    private List<LanguageListModel> languageList = null;

    @SerializedName("recently_played")
    @Expose
    private List<SongsListModel> recentlyPlayedSongsList = null;

    /**
     * The search screen reads song_list, while the key data below holds the songs of a category or
     * language list.
     */
    @SerializedName("song_list")
    @Expose
    private List<SongsListModel> searchedSongList = null;
    @SerializedName("data")
    @Expose
    private List<SongsListModel> songsList = null;


    public Integer getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<CategoriesListModel> getCategoryList() {
        return categoryList;
    }

    public List<LanguageListModel> getLanguageList() {
        return languageList;
    }

    public Integer getId() {
        return id;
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

    public List<SongsListModel> getSongsList() {
        return songsList;
    }

    public List<SongsListModel> getRecentlyPlayedSongsList() {
        return recentlyPlayedSongsList;
    }

    public List<SongsListModel> getSearchedSongList() {
        return searchedSongList;
    }
}
