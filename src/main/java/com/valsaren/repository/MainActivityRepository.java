/*
 * Works as the data layer for the main screen, joining a Room table of favourite songs with four
 * Retrofit POST calls. The constructor subscribes once to the DAO's favourites stream, and every
 * list that stream emits is pushed into favSongList for observers. Each network method builds or
 * takes a JSON body, runs the call on the io scheduler and hands the result or error to the
 * caller's ApiResponse on the main thread. Favourite inserts and deletes run as Completables on io
 * and only log their outcome. The list reaches favSongList again through the stream. Every
 * subscription is held in one CompositeDisposable that clear() drops.
 */
package com.valsaren.repository;

import android.app.Application;
import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import com.valsaren.interfaces.ApiResponse;
import com.valsaren.model.APIResponseModel;
import com.valsaren.model.SongsListModel;
import com.valsaren.retrofit.RestClass;
import com.valsaren.roomDatabase.ValsaRenDatabase;
import com.valsaren.utils.Constants;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivityRepository {
    /**
     * Holds the latest favourites list. It is filled only by the stream subscribed in the
     * constructor, so it stays empty until the first query result arrives.
     */
    MutableLiveData<List<SongsListModel>> favSongList=new MutableLiveData<>();
    /**
     * Collects every subscription made here, including the long-lived favourites stream, so that
     * clear() can stop them all at once.
     */
    CompositeDisposable compositeDisposable=new CompositeDisposable();
    Application application;
    public MainActivityRepository(Application application)
    {
        this.application=application;
        // Reads ValsaRenDatabase.valsaRenDatabase directly, so getValsaRenDatabase must have
        // run first or this line throws a NullPointerException.
        compositeDisposable.add(ValsaRenDatabase.valsaRenDatabase.getDAO()
                .getFavSongList()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(songsListModelList -> {
                            // Runs again each time the FavSongList table changes, so an add or a
                            // remove made through this class refreshes observers without any extra
                            // call.
                            favSongList.postValue(songsListModelList);
                        },
                        throwable -> {
                            // The error handler runs on the main thread because of observeOn
                            // above, which is what lets it show a Toast.
                            Toast.makeText(application.getApplicationContext(), "Something went wrong", Toast.LENGTH_SHORT).show();
                            try {
                                // getMessage can return null, and Log.i throws when the message is
                                // null; the catch keeps that from escaping the error handler.
                                Log.i("databaseError", throwable.getMessage());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }));
    }
    /**
     * Sends the device id to home_screen_list and reports the parsed response, or the failure,
     * through apiResponse on the main thread. No value is returned or stored here.
     */
    public void getHomeScreenModelMutableLiveData(ApiResponse apiResponse){
        JSONObject jsonObject = new JSONObject();
        try {
            // If Constants.androidID is null, org.json's put removes the key, so the body sent is
            // just "{}".
            jsonObject.put("device_id", Constants.androidID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Single<APIResponseModel> call = RestClass.api.HOME_SCREEN_MODEL_SINGLE(jsonObject.toString());
        // Adding the subscription to compositeDisposable means clear() cancels a request still in
        // flight, and then neither callback runs.
        compositeDisposable.add(call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<APIResponseModel>() {
                    @Override
                    public void onSuccess(@NonNull APIResponseModel apiResponseModel) {
                        apiResponse.onSuccess(apiResponseModel);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        apiResponse.onError(e);
                    }
                }));
    }
    /**
     * The caller builds the whole JSON body, and it is sent unchanged to
     * songs/get_songs_by_category. The result goes only to the callback; no LiveData is touched.
     */
    public void getSongsByCategoriesLiveData(ApiResponse apiResponse,JSONObject jsonObject){
        Single<APIResponseModel> call = RestClass.api.GET_SONGS_BY_CATEGORY(jsonObject.toString());
        compositeDisposable.add(call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<APIResponseModel>() {
                    @Override
                    public void onSuccess(@NonNull APIResponseModel apiResponseModel) {
                        apiResponse.onSuccess(apiResponseModel);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        apiResponse.onError(e);
                    }
                }));
    }

    /**
     * Same flow as the category call, but the caller's JSON is posted to
     * songs/get_songs_by_language.
     */
    public void getSongsByLanguageLiveData(ApiResponse apiResponse,JSONObject jsonObject){
        Single<APIResponseModel> call = RestClass.api.GET_SONGS_BY_LANGUAGE(jsonObject.toString());
        compositeDisposable.add(call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<APIResponseModel>() {
                    @Override
                    public void onSuccess(@NonNull APIResponseModel apiResponseModel) {
                        apiResponse.onSuccess(apiResponseModel);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        apiResponse.onError(e);
                    }
                }));
    }

    /**
     * Wraps the search text as {"songname": text} and posts it to search_song. A null text leaves
     * the key out, so the body becomes "{}".
     */
    public void getSongsBySearch(ApiResponse apiResponse,String string){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("songname", string);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Single<APIResponseModel> call = RestClass.api.SEARCH_SONG_MODEL_CALL(jsonObject.toString());
        compositeDisposable.add(call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<APIResponseModel>() {
                    @Override
                    public void onSuccess(@NonNull APIResponseModel apiResponseReceivedList) {
                        apiResponse.onSuccess(apiResponseReceivedList);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        apiResponse.onError(e);
                    }
                }));
    }
    /**
     * Inserts the song on the io scheduler. If it succeeds, Room invalidates FavSongList and the
     * constructor's stream posts the new list. If it fails, for example on a main_id that already
     * exists or a null song id, the error is only logged.
     */
    public void addSongToFavourite(SongsListModel songsListModel){
        compositeDisposable.add(Completable
                .fromAction(() -> ValsaRenDatabase.valsaRenDatabase.getDAO().addSongToLocal(songsListModel))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        Log.i("songAddedToLocal", "Complete");
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // String.valueOf turns a null message into the text "null", so this log
                        // call does not throw.
                        Log.i("songAddedToLocal", String.valueOf(e.getMessage()));
                    }

                }));
    }
    /**
     * Deletes the row whose main_id matches the given song. A song whose main_id is not in the
     * table deletes nothing and still completes normally.
     */
    public void removeSongAsFavourite(SongsListModel songsListModel) {
        compositeDisposable.add(Completable
                .fromAction(() -> ValsaRenDatabase.valsaRenDatabase.getDAO().removeAsFavourite(songsListModel))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        Log.i("removedFromLocal", "Complete");
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.i("removedFromLocal", String.valueOf(e.getMessage()));
                    }

                }));
    }
    /**
     * Returns the same MutableLiveData instance every time, so callers can also post to it
     * directly.
     */
    public MutableLiveData<List<SongsListModel>> getFavSongList() {
        return favSongList;
    }
    public void clear()
    {
        // clear() disposes every subscription but leaves the container usable. The favourites
        // stream is not started again after this, so favSongList stops updating for this instance.
        compositeDisposable.clear();
    }

}
