package com.valsaren;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.valsaren.activities.MainActivity;
import com.valsaren.utils.Constants;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Duration;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import apistub.ApiStubServer;

/** Starts the stub API once, points the app at it and drives MainActivity as the system would. */
public final class AppTestSupport {
    private static ApiStubServer server;

    public static ApiStubServer server() {
        if (server == null) {
            try {
                server = new ApiStubServer(new File("stubs/apistub"));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return server;
    }

    /** Launches MainActivity for a new device against the stub, with the store at the app's version. */
    public static ActivityController<MainActivity> launch() {
        server().storeVersion = "1.0";
        server().pointSettingsHere();
        Constants.songList.clear();
        Constants.playPosition = 0;
        Constants.androidID = UUID.randomUUID().toString();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller;
    }

    /** Sends the system's connectivity broadcast and lets Home load. */
    public static void connectivityChanged() {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            idle();
        }
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    public static boolean shown(View view) {
        return view.getVisibility() == View.VISIBLE;
    }
}
