package com.valsaren.retrofit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Builds the Retrofit client for API. The addresses below are settings: a run may point them at
 * another host before App.onCreate or before calling getClient() again.
 */
public class RestClass {
    /**
     * Retrofit rejects a base URL that does not end in '/', so any replacement must keep the
     * trailing slash.
     */
    public static String baseURL = "http://songs.example/api/";
    public static String categoriesURL = "http://songs.example/assets/uploads/category_images/";
    public static String languageURL = "http://songs.example/assets/uploads/language_images/";
    public static String songsTracksURL = "http://songs.example/assets/uploads/songs_tracks/";
    public static String liveStreamURL = "http://203.0.113.10:8000/stream.mp3";
    public static String storeURL = "https://play.google.com/store/apps/details?id=com.valsaren&hl=en";
    public static API api;

    /**
     * The scalars converter comes first so the String bodies of API go out as the raw JSON text.
     */
    public static Retrofit getClient() {
        // A new client is built on each call from the current baseURL. A changed baseURL takes
        // effect only after getClient() runs again.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseURL)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        // Replaces the shared api, so code holding the old instance keeps using the old host.
        api = retrofit.create(API.class);
        return retrofit;
    }
}
