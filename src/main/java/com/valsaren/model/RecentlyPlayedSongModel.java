/*
 * Maps a status-and-message reply whose JSON keys are upper case, unlike the lower-case keys read
 * by APIResponseModel.
 */
package com.valsaren.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RecentlyPlayedSongModel {

    @SerializedName("STATUS")
    @Expose
    private Integer status;
    @SerializedName("MESSAGE")
    @Expose
    private String message;

    public Integer getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
