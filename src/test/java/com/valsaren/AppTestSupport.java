package com.valsaren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;


import androidx.arch.core.internal.SafeIterableMap;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.valsaren.activities.MainActivity;
import com.valsaren.utils.Constants;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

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
    private static ActivityController<MainActivity> current;

    public static ApiStubServer server() {
        // One server for the whole run. Later launches reuse it and only change its settings.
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
        return launch("1.0");
    }

    public static ActivityController<MainActivity> launch(String storeVersion) {
        // Both stub settings are applied before the activity is built, so its first requests
        // already go to the stub.
        server().storeVersion = storeVersion;
        server().pointSettingsHere();
        // Clears the static queue and position an earlier launch may have left.
        Constants.songList.clear();
        Constants.playPosition = 0;
        // A fresh id on every launch, so each launch looks like a new device.
        Constants.androidID = UUID.randomUUID().toString();
        // Bound services are created and connected as the system would.
        System.setProperty("robolectric.bindRealServices", "true");
        // setup() runs create, start, resume and visible.
        current = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return current;
    }

    /** Closes the activity of the test, which also releases its players. */
    public static void finish() {
        if (current != null) {
            // Tears down in the same order the system would.
            current.pause().stop().destroy();
            current = null;
        }
    }

    /** Sends the system's connectivity broadcast and lets Home load. */
    public static void connectivityChanged() {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
    }

    public static void idle() {
        // Advances the paused main looper by 100 ms and runs whatever is due by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Runs the main looper until the condition holds, for at most about ten seconds. */
    public static void waitFor(BooleanSupplier condition) {
        // At most 500 rounds of a 20 ms sleep plus 100 ms of looper time. That is about 10 s of
        // real sleep, but up to 50 s of looper time.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            idle();
        }
        // Checked once more after the loop, so running out of tries fails with a message.
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    /** The first fragment of that type among the activity's fragments and their children. */
    public static <T extends Fragment> T fragment(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
            // Depth first: a match nested inside an earlier fragment wins over a later sibling.
            T child = fragment(fragment.getChildFragmentManager(), type);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    public static <T extends Fragment> View view(MainActivity activity, Class<T> type, int id) {
        // Throws NullPointerException when no such fragment exists or it has no view yet.
        return fragment(activity.getSupportFragmentManager(), type).getView().findViewById(id);
    }

    /** The row at position once the list has laid it out. */
    public static View row(RecyclerView list, int position) {
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        // A second lookup is safe only because waitFor just confirmed the holder exists.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** How many observers data holds. */
    public static int observers(LiveData<?> data) {
        // Reads LiveData's private observer map by field name. A library that renames the field
        // breaks this.
        return ((SafeIterableMap<?, ?>) ReflectionHelpers.getField(data, "mObservers")).size();
    }

    /** Rebinds the rows of list twice; they still hold one playing-state observer each. */
    public static void assertRebindingKeepsObservers(MainActivity activity, RecyclerView list) {
        // Counted first, so each rebind must remove an old row observer for every one it adds.
        int count = observers(activity.viewModel.playingStateModel);
        for (int i = 0; i < 2; i++) {
            // Two passes catch an observer that is added again on each bind.
            list.getAdapter().notifyDataSetChanged();
            idle();
        }
        assertEquals(count, observers(activity.viewModel.playingStateModel));
    }

    public static boolean shown(View view) {
        // Checks only this view's own flag, not its parents'.
        return view.getVisibility() == View.VISIBLE;
    }
}
