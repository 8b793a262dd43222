/*
 * Plays songs in the background as a bound Android service built on ExoPlayer. On creation it
 * builds a play queue from Constants.songList, seeks to Constants.playPosition and attaches a
 * media notification. Clients bind through LocalBinder and call startAudioService to enter the
 * foreground, take audio focus and play. updatePlayList rebuilds the queue off the main thread,
 * and changeSong jumps within it. currentPlayList matches the player's queue index for index, so
 * notification text and the recently-played report look songs up by the player's window index.
 */
package com.valsaren.services;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.Nullable;

import com.valsaren.R;
import com.valsaren.activities.MainActivity;
import com.valsaren.model.RecentlyPlayedSongModel;
import com.valsaren.model.SongsListModel;
import com.valsaren.retrofit.RestClass;
import com.valsaren.utils.Constants;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.PlayerNotificationManager;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AudioServices extends Service implements AudioManager.OnAudioFocusChangeListener, Player.EventListener {

    private final IBinder mBinder = new LocalBinder();
    public AudioManager audioManager;
    SimpleExoPlayer player;
    public DefaultHttpDataSourceFactory dataSourceFactory;
    public MediaSource mediaSource;
    private PlayerNotificationManager playerNotificationManager;
    Notification notificationBase;
    Context context;
    /**
     * The notification manager and startForeground both use this id, so they refer to the same
     * notification.
     */
    int notiID = 101;
    ConcatenatingMediaSource concatenatingMediaSource;
    /**
     * Must stay aligned with the player's windows: entry i describes queue window i.
     */
    public List<SongsListModel> currentPlayList = new ArrayList<>();
    ArrayList<MediaSource> mediaSourcesList = new ArrayList<>();
    /**
     * Reused for every report: device_id is set once, and only song_id changes.
     */
    JSONObject jsonObject;
    /**
     * Holds only the most recent recently-played request, which onDestroy disposes.
     */
    Disposable disposable;
    Intent activityIntent;

    @SuppressLint("NewApi")
    @Override
    public void onCreate() {
        super.onCreate();
        // Set before showNotification, which reads context for the audio service and the
        // notification.
        this.context = this;
        showNotification();
    }

    /**
     * Builds the player and its queue as well as the notification, so every other method relies on
     * it having run in onCreate.
     */
    private void showNotification() {
        player = new SimpleExoPlayer.Builder(AudioServices.this).build();

        dataSourceFactory = new DefaultHttpDataSourceFactory(Util.getUserAgent(AudioServices.this, "AudioApp"));
        concatenatingMediaSource = new ConcatenatingMediaSource();
        audioManager = (AudioManager) context.getSystemService(AUDIO_SERVICE);

        // Copies the shared list's entries, so later changes to Constants.songList leave this
        // queue alone until updatePlayList swaps it.
        currentPlayList.clear();

        currentPlayList.addAll(Constants.songList);

        for (int i = 0; i < currentPlayList.size(); i++) {

            // Fall back to the 64 kbps track when no 128 kbps track exists
            if (currentPlayList.get(i).getSongFile128Kbps() == null) {
                // For a song whose 128 kbps file is null, the URL is songsTracksURL followed by
                // its 64 kbps file name; the song name is the tag.
                mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).setTag(currentPlayList.get(i).getSongName())
                        .createMediaSource(Uri.parse(RestClass.songsTracksURL + currentPlayList.get(i).getSongFile64Kbps()));
            } else {
                mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).setTag(currentPlayList.get(i).getSongName())
                        .createMediaSource(Uri.parse(RestClass.songsTracksURL + currentPlayList.get(i).getSongFile128Kbps()));
            }

            mediaSourcesList.add(mediaSource);

            concatenatingMediaSource.addMediaSource(mediaSource);
        }

        // The queue is prepared before the seek, and nothing plays yet because playWhenReady stays
        // false until startAudioService or changeSong.
        player.prepare(concatenatingMediaSource);

        // Seeks to the song at index playPosition, at its default start position.
        player.seekTo(Constants.playPosition, C.TIME_UNSET);

        // From here on, state changes and track changes reach onPlayerStateChanged and
        // onPositionDiscontinuity.
        player.addListener(this);

        activityIntent = new Intent(context, MainActivity.class);

        playerNotificationManager = PlayerNotificationManager.createWithNotificationChannel(context,
                "PLAYBACK_CHANNEL_ID",
                R.string.exo_download_notification_channel_name,
                notiID,
                new PlayerNotificationManager.MediaDescriptionAdapter() {
                    @Override
                    public String getCurrentContentTitle(Player player) {
                        // Each progressive source forms one window with one period, so the period
                        // index here and the window index below point to the same song.
                        return currentPlayList.get(player.getCurrentPeriodIndex()).getSongName();
                    }

                    @Nullable
                    @Override
                    public PendingIntent createCurrentContentIntent(Player player) {
                        return PendingIntent.getActivity(context, 0, activityIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                    }

                    @Nullable
                    @Override
                    public String getCurrentContentText(Player player) {
                        return currentPlayList.get(player.getCurrentWindowIndex()).getCategoryName();
                    }

                    @Nullable
                    @Override
                    public Bitmap getCurrentLargeIcon(Player player, PlayerNotificationManager.BitmapCallback callback) {
                        // The same bundled icon is decoded and returned directly every time, so
                        // the callback is never needed.
                        return BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_music_player_icon);
                    }
                },
                new PlayerNotificationManager.NotificationListener() {
            @Override
            public void onNotificationPosted(int notificationId, Notification notification, boolean ongoing) {
                // Keeps the latest notification for startForeground, so it is only set once one
                // has been posted after setPlayer.
                notificationBase = notification;
            }

            @Override
            public void onNotificationCancelled(int notificationId, boolean dismissedByUser) {
                // Cancelling the notification, including by the user, stops the whole service.
                stopSelf();
            }
        });
        playerNotificationManager.invalidate();

        playerNotificationManager.setPlayer(player);
    }

    @SuppressLint("CheckResult")
    public void updatePlayList() {

        // The sources are built on an io thread, while the swap runs on the main thread.
        Completable.fromAction(() -> {
            // A new source is filled while the player keeps the old one, so the player's queue and
            // currentPlayList are only swapped together, in onComplete.
            concatenatingMediaSource = new ConcatenatingMediaSource();

            for (int i = 0; i < Constants.songList.size(); i++) {

                if (Constants.songList.get(i).getSongFile128Kbps() == null) {
                    mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).setTag(Constants.songList.get(i).getSongName())
                            .createMediaSource(Uri.parse(RestClass.songsTracksURL +  Constants.songList.get(i).getSongFile64Kbps()));
                } else {
                    mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).setTag(Constants.songList.get(i).getSongName())
                            .createMediaSource(Uri.parse(RestClass.songsTracksURL + Constants.songList.get(i).getSongFile128Kbps()));
                }
                concatenatingMediaSource.addMediaSource(mediaSource);
            }

        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableCompletableObserver() {
                    @Override
                    public void onComplete() {
                        currentPlayList.clear();
                        currentPlayList.addAll(Constants.songList);

                        player.prepare(concatenatingMediaSource);

                        // Constants.playPosition must be a valid index in the new list, or the
                        // lookup below throws; with five songs and playPosition 4, the last song
                        // plays and is reported.
                        player.seekTo(Constants.playPosition, C.TIME_UNSET);

                        // The song the new queue starts with is reported, as startAudioService does.
                        callRecentlyPlayedAPI(currentPlayList.get(Constants.playPosition).getId());

                        player.setPlayWhenReady(false);

                        // The result of the focus request is not checked, so playback starts
                        // either way.
                        requestAudioFocus();

                        player.setPlayWhenReady(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only logged; the player and currentPlayList keep the previous queue
                        // because the swap happens only in onComplete.
                        Log.i("exoPlayerError", String.valueOf(e.getMessage()));
                    }
                });
    }

    /**
     * position is a window index in the current queue; Constants.playPosition is updated and the
     * song reported by onPositionDiscontinuity after the seek.
     */
    public void changeSong(int position) {
        player.seekTo(position, C.TIME_UNSET);

        player.setPlayWhenReady(true);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    public void startAudioService() {
        // Foreground is entered before play starts, using the notification last posted.
        startForeground(notiID, notificationBase);

        requestAudioFocus();
        player.setPlayWhenReady(true);

        callRecentlyPlayedAPI(currentPlayList.get(player.getCurrentWindowIndex()).getId());
    }

    /**
     * Returns the AudioManager grant result, which no caller in this class reads.
     */
    public int requestAudioFocus() {
        return audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN);
    }

    public SimpleExoPlayer getPlayer() {
        return player;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        // Only a permanent loss pauses; transient loss and ducking are ignored, and regaining
        // focus does not resume play.
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
            player.setPlayWhenReady(false);
        }
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        if (playWhenReady) {
            // While playing, the service stays in the foreground with its notification; on pause
            // it leaves foreground mode and the notification is removed.
            startForeground(notiID, notificationBase);
        } else {
            stopForeground(true);
        }
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        Log.i("PlayBackErrorInfo", error.getMessage());
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
        // Report the song that plays once the track changed; swapping in a new queue (REMOVE)
        // is not a track change, updatePlayList seeks to its song itself.
        if (reason != Player.DISCONTINUITY_REASON_REMOVE && Constants.playPosition != player.getCurrentWindowIndex()) {

            // For example, with playPosition 2 and the player moving on to window 3, the song at
            // index 3 is reported and playPosition becomes 3.
            callRecentlyPlayedAPI(currentPlayList.get(player.getCurrentWindowIndex()).getId());

            Constants.playPosition = player.getCurrentWindowIndex();

        }
    }

    @SuppressLint("HardwareIds")
    private void callRecentlyPlayedAPI(String song_id) {
        // The first call creates the body with device_id and song_id; later calls keep device_id
        // and replace only song_id.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
            try {
                jsonObject.put("device_id", Constants.androidID);

                jsonObject.put("song_id", song_id);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            jsonObject.remove("song_id");

            try {
                jsonObject.put("song_id", song_id);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Each call replaces the stored disposable, so only the latest request can be disposed;
        // the response is only logged.
        disposable = RestClass.api.RECENTLY_PLAYED_SONG_MODEL_SINGLE(jsonObject.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<RecentlyPlayedSongModel>() {
                    @Override
                    public void onSuccess(RecentlyPlayedSongModel model) {
                        Log.i("recentlyPlayedResponse", model.getMessage());
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("recentlyPlayedResponse", String.valueOf(e.getMessage()));
                    }
                });
    }

    /**
     * The null check makes repeated calls do nothing after the first; the notification manager is
     * detached from the player being released.
     */
    public void releasePlayer() {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
            dataSourceFactory = null;
            mediaSource = null;
            playerNotificationManager.setPlayer(null);
        }
    }

    public class LocalBinder extends Binder {
        /**
         * Bound clients get this service instance itself and call its public methods directly.
         */
        public AudioServices getService() {
            return AudioServices.this;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // If the system kills the service it restarts it and redelivers the last intent; onCreate
        // then rebuilds the queue from Constants.
        return START_REDELIVER_INTENT;
    }

    @Override
    public void onDestroy() {
        // The player is released before focus is given up and the pending request is disposed.
        releasePlayer();
        audioManager.abandonAudioFocus(this);
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
    }
}
