/*
 * Declares the Retrofit endpoints used by the app. Each one is a POST whose raw String body is
 * labelled as JSON, and each returns an RxJava Single that emits one parsed response or one error.
 */
package com.valsaren.retrofit;

import com.valsaren.model.APIResponseModel;
import com.valsaren.model.RecentlyPlayedSongModel;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface API {
    /**
     * The Content-Type header is set on each method separately, so a new endpoint must repeat it
     * to send its body as JSON.
     */
    @Headers({
            "Content-Type: application/json"
    })
    @POST("home_screen_list")
    Single<APIResponseModel> HOME_SCREEN_MODEL_SINGLE(@Body String body);

    @Headers({
            "Content-Type: application/json"
    })
    @POST("recently_played")
    Single<RecentlyPlayedSongModel> RECENTLY_PLAYED_SONG_MODEL_SINGLE(@Body String body);

    @Headers({
            "Content-Type: application/json"
    })
    @POST("search_song")
    Single<APIResponseModel> SEARCH_SONG_MODEL_CALL(@Body String body);

    @Headers({
            "Content-Type: application/json"
    })
    @POST("songs/get_songs_by_category")
    Single<APIResponseModel> GET_SONGS_BY_CATEGORY(@Body String body);

    @Headers({
            "Content-Type: application/json"
    })
    @POST("songs/get_songs_by_language")
    Single<APIResponseModel> GET_SONGS_BY_LANGUAGE(@Body String body);

}
