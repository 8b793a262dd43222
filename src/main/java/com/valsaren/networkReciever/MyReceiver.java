/*
 * Turns each received broadcast into one yes-or-no call on the listener given at construction,
 * reading the active network at that moment rather than anything in the intent.
 */
package com.valsaren.networkReciever;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells its listener whether a network is connected each time connectivity changes.
 */
public class MyReceiver extends BroadcastReceiver {
    private final ConnectivityReceiverListener listener;

    public MyReceiver(ConnectivityReceiverListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Queried on every broadcast, so the answer reflects the state at delivery time.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when no network is active, which is reported as false instead of failing.
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        listener.onNetworkConnectionChanged(activeNetwork != null && activeNetwork.isConnected());
    }

    public interface ConnectivityReceiverListener {
        void onNetworkConnectionChanged(boolean isConnected);
    }
}
