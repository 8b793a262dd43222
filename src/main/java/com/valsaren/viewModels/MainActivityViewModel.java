/*
 * AndroidViewModel that holds LiveData for UI observers and forwards data calls. Song, search and
 * favourite requests go straight to MainActivityRepository, passing along the supplied ApiResponse
 * listener or JSON body. Construction also starts an update check. It reads the installed
 * versionName, then checkVersions scrapes a published version into the newVersion field on an io
 * thread, and the comparison runs back on the main thread to set isUpdateAvailable.
 */
package com.valsaren.viewModels;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.valsaren.interfaces.ApiResponse;
import com.valsaren.model.PlayerStateModel;
import com.valsaren.model.SongsListModel;
import com.valsaren.repository.MainActivityRepository;
import com.valsaren.retrofit.RestClass;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.List;

import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class MainActivityViewModel extends AndroidViewModel {

    private MainActivityRepository mainActivityRepository;
    /**
     * Written only through setConnectivityStatus, which uses setValue and so must be called on the
     * main thread.
     */
    private MutableLiveData<String> connectivityStatus = new MutableLiveData<>();
    /**
     * The update check only posts true; when the versions match it posts nothing, so observers get
     * no value from it.
     */
    public MutableLiveData<Boolean> isUpdateAvailable = new MutableLiveData<>();
    public MutableLiveData<String> category_id = new MutableLiveData<>();
    public MutableLiveData<String> language_id = new MutableLiveData<>();
    public String songListScreenImage;

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    public MutableLiveData<PlayerStateModel> playingStateModel = new MutableLiveData<>();


    /**
     * currentVersion holds the installed versionName. newVersion is written by checkVersions on
     * the io thread and read afterwards on the main thread.
     */
    private String currentVersion;
    private String newVersion;
    private final Application application;
    public MainActivityViewModel(Application application) {
        super(application);
        this.mainActivityRepository = new MainActivityRepository(application);
        this.application = application;
        // Called only here, so the network check runs once per ViewModel instance, when it is
        // first created.
        checkUpdateAvailable();

    }

    public void getHomeScreenData(ApiResponse listener){
        mainActivityRepository.getHomeScreenModelMutableLiveData(listener);
    }

    public void getSongsByCategoriesLiveData(ApiResponse listener, JSONObject jsonObject){
        mainActivityRepository.getSongsByCategoriesLiveData(listener, jsonObject);
    }

    public void getSongsByLanguageLiveData(ApiResponse listener, JSONObject jsonObject){
        mainActivityRepository.getSongsByLanguageLiveData(listener, jsonObject);
    }

    public void getSongsBySearch(ApiResponse listener, String searchType){
        mainActivityRepository.getSongsBySearch(listener, searchType);
    }

    public void addSongAsFavourite(SongsListModel songsListModel){
        mainActivityRepository.addSongToFavourite(songsListModel);
    }

    public void removeSongAsFavourite(SongsListModel songsListModel){
        mainActivityRepository.removeSongAsFavourite(songsListModel);
    }

    public LiveData<List<SongsListModel>> getFavSongList(){
        return mainActivityRepository.getFavSongList();
    }

    public MutableLiveData<String> getConnectivityStatus(){
        return connectivityStatus;
    }
    public void setConnectivityStatus(String connectivityStatus){
        this.connectivityStatus.setValue(connectivityStatus);
    }

    public void clear(){
        mainActivityRepository.clear();
    }


    private void checkUpdateAvailable() {
        PackageManager packageManager = application.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = packageManager.getPackageInfo(application.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        currentVersion = packageInfo.versionName;


        // checkVersions is used as an Action, so its String return value is dropped. The result
        // reaches the subscriber only through the newVersion field, which is why the comparison
        // reads the field.
        compositeDisposable.add(Completable.fromAction(this::checkVersions)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    // Compares ignoring case: installed "1.2.0" against scraped "1.2.0" posts
                    // nothing, while "1.2.0" against "1.3.0" posts true. Any difference counts,
                    // including a lower scraped version.
                    if (!currentVersion.equalsIgnoreCase(newVersion)) {
                        this.isUpdateAvailable.postValue(true);
                    }
                }));


    }

    // Reads the published version from the Play Store page.
    private String checkVersions() {
        try {
            // Blocking fetch with a 30000 ms timeout; it is called only from the io scheduler
            // above, off the main thread.
            Document document = Jsoup.connect(RestClass.storeURL)
                    .timeout(30000)
                    .userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
                    .referrer("http://www.google.com")
                    .get();
            if (document != null) {
                // Finds elements whose own text contains "Current Version" and takes the text of
                // their sibling elements as the version.
                Elements elements = document.getElementsContainingOwnText("Current Version");
                for (Element ele : elements) {
                    if (ele.siblingElements() != null) {
                        Elements sibElements = ele.siblingElements();
                        // Each sibling overwrites newVersion, so the last sibling of the last
                        // matching element wins. A label with one sibling <span>1.3.0</span> gives
                        // "1.3.0".
                        for (Element sibElement : sibElements) {
                            newVersion = sibElement.text();
                        }
                    }
                }
            }
        } catch (IOException e) {
            // On an IOException newVersion keeps whatever it held before, which is null on the
            // first run.
            e.printStackTrace();
        }
        return newVersion;
    }

}
