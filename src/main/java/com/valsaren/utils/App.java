/*
 * Application subclass that sets up process-wide state once, when the app process starts. onCreate
 * stores itself in a static field for getApp(), initializes AudienceNetworkAds, and copies the
 * device's ANDROID_ID into Constants. It then calls ValsaRenDatabase.getValsaRenDatabase(this),
 * creates the shared bottom sheet in Constants and calls RestClass.getClient(), so these all run
 * before any screen uses them.
 */
package com.valsaren.utils;

import android.annotation.SuppressLint;
import android.app.Application;
import android.provider.Settings;
import android.util.Log;

import com.facebook.ads.AudienceNetworkAds;
import com.valsaren.fragments.BottomSheetFragment;
import com.valsaren.retrofit.RestClass;
import com.valsaren.roomDatabase.ValsaRenDatabase;

public class App extends Application {

    /**
     * Set in onCreate; getApp() returns null until the platform has called onCreate for this
     * process.
     */
    private static App app;

    public static App getApp() {
        return app;
    }



    @SuppressLint("HardwareIds")
    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the other setup steps, so anything they trigger can already reach this
        // instance through getApp().
        app = this;
        // Facebook Audience Network
        AudienceNetworkAds.initialize(this);

        // Android ID of the device.
        try {
            // Any exception here is only printed, so Constants.androidID keeps its earlier value
            // if the lookup throws.
            Constants.androidID = Settings.Secure.getString(this.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            Log.i("androidID", Constants.androidID);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Get instance of the Database.
        ValsaRenDatabase.getValsaRenDatabase(this);

        // Initializing bottom sheet fragment.
        Constants.bottomSheet = new BottomSheetFragment();

        RestClass.getClient();

    }





}
