package com.valsaren.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LanguageListModel {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("language_name")
    @Expose
    private String languageName;
    @SerializedName("language_image")
    @Expose
    private String languageImage;

    public Integer getId() {
        return id;
    }

    public String getLanguageName() {
        return languageName;
    }

    public String getLanguageImage() {
        return languageImage;
    }
}
