/*
 * Robolectric tests of playback through the service bound to MainActivity. They cover play-all
 * from a song list, the queue, taps made before the service connects, the panel's favourite, share
 * and download icons, a recently played row, and the notification with audio focus. The tests read
 * the shared state in Constants.songList and Constants.bottomSheet, the player handed to the
 * panel's control view, and the service's notification with id 101. playCategory is the common
 * starting point, and NavigationTest uses it too.
 */
package com.valsaren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.valsaren.activities.MainActivity;
import com.valsaren.adapters.SongsListAdapter;
import com.valsaren.fragments.SearchFragment;
import com.valsaren.fragments.SongListFragment;
import com.valsaren.model.SongsListModel;
import com.valsaren.services.AudioServices;
import com.valsaren.utils.Constants;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

    @After
    public void finish() {
        AppTestSupport.finish();
    }

    /** Opens the first category and plays all of it. */
    static MainActivity playCategory() {
        // The flow is Home, then category card 0 (Devotional), then its play-all button, and it
        // ends once the panel's song name reads Morning Raga.
        MainActivity activity = HomeTest.home();
        HomeTest.openCard(activity, R.id.recycler_view_categories, 0);
        AppTestSupport.view(activity, SongListFragment.class, R.id.btn_play_playlist).performClick();
        TextView songName = activity.findViewById(R.id.tv_song_name);
        // contentEquals is used because getText returns a CharSequence, which may not be a String.
        AppTestSupport.waitFor(() -> "Morning Raga".contentEquals(songName.getText()));
        return activity;
    }

    /**
     * The panel's song name is the sign the tests use that the player moved to a song.
     */
    static String songName(MainActivity activity) {
        return ((TextView) activity.findViewById(R.id.tv_song_name)).getText().toString();
    }

    @Test
    public void playAllQueuesTheListShowsTheSongAndReportsItAsRecentlyPlayed() {
        MainActivity activity = playCategory();
        Player player = HomeTest.player(activity);
        assertTrue(AppTestSupport.shown(activity.findViewById(R.id.rl_player)));
        // The panel's description line shows the name of the list that is playing, here
        // Devotional.
        assertEquals("Devotional", ((TextView) activity.findViewById(R.id.tv_song_desc)).getText().toString());
        // Both songs of the category are in the shared list and in the player, so play-all queues
        // the whole list.
        assertEquals(2, Constants.songList.size());
        assertEquals(2, player.getMediaItemCount());

        // A row of the list that is playing only moves the player to it.
        MediaItem first = player.getMediaItemAt(0);
        RecyclerView songs = (RecyclerView) AppTestSupport.view(activity, SongListFragment.class, R.id.recycler_view);
        AppTestSupport.row(songs, 1).performClick();
        AppTestSupport.waitFor(() -> "Temple Bells".equals(songName(activity)));
        // assertSame shows that the player still holds the same first MediaItem object, so the
        // list was not reloaded, only the position changed.
        assertSame(first, player.getMediaItemAt(0));
        AppTestSupport.waitFor(() -> AppTestSupport.shown(AppTestSupport.row(songs, 1).findViewById(R.id.rl_playing_song)));
        // Only the row that is playing shows its rl_playing_song marker.
        assertFalse(AppTestSupport.shown(AppTestSupport.row(songs, 0).findViewById(R.id.rl_playing_song)));
        AppTestSupport.assertRebindingKeepsObservers(activity, songs);

        activity.onBackPressed();
        AppTestSupport.idle();
        // Each song is reported once, when it starts.
        RecyclerView recent = HomeTest.reloadRecentlyPlayed(activity, 2);
        assertEquals("Temple Bells", HomeTest.text(recent, 0, R.id.tv_song));
        assertEquals("Morning Raga", HomeTest.text(recent, 1, R.id.tv_song));
    }

    @Test
    public void queueOpensWithThePlayingListARowChangesTheSongAndCloseHidesIt() {
        MainActivity activity = playCategory();
        Player player = HomeTest.player(activity);
        MediaItem first = player.getMediaItemAt(0);
        activity.findViewById(R.id.tv_queue).performClick();
        // The queue shows the list that is playing, in the same order as the player.
        assertTrue(AppTestSupport.shown(activity.findViewById(R.id.llayout_queue)));
        RecyclerView queue = activity.findViewById(R.id.recycler_view_queue);
        assertEquals("Morning Raga", HomeTest.text(queue, 0, R.id.tv_song_title));
        assertEquals("Temple Bells", HomeTest.text(queue, 1, R.id.tv_song_title));
        AppTestSupport.row(queue, 1).performClick();
        AppTestSupport.waitFor(() -> "Temple Bells".equals(songName(activity)));
        // A queue row moves the player to window index 1 and leaves the first item as the same
        // object.
        assertEquals(1, player.getCurrentWindowIndex());
        assertSame(first, player.getMediaItemAt(0));

        View queueLayout = activity.findViewById(R.id.llayout_queue);
        activity.findViewById(R.id.img_close_queue).performClick();
        // Closing the queue is judged by its alpha reaching 0, just as back does in
        // NavigationTest.
        AppTestSupport.waitFor(() -> queueLayout.getAlpha() == 0f);
    }

    @Test
    public void aTapBeforeTheServiceConnectsIsIgnoredAndARowOfAnotherListPlaysThatRow() {
        MainActivity activity = HomeTest.home();
        RecyclerView songs = HomeTest.openCard(activity, R.id.recycler_view_categories, 0);
        View first = AppTestSupport.row(songs, 0);
        View second = AppTestSupport.row(songs, 1);
        // Two quick taps are made before any playback. The song that ends up showing is row 0's
        // Morning Raga, not row 1's, so the tap on row 1 had no effect.
        first.performClick();
        second.performClick();
        AppTestSupport.waitFor(() -> "Morning Raga".equals(songName(activity)));

        activity.findViewById(R.id.tv_queue).performClick();
        RecyclerView queue = activity.findViewById(R.id.recycler_view_queue);
        AppTestSupport.row(queue, 1);
        AppTestSupport.assertRebindingKeepsObservers(activity, queue);

        // A shorter list, then a row other than the first of a longer one.
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(1);
        RecyclerView results = (RecyclerView) AppTestSupport.view(activity, SearchFragment.class, R.id.recycler_view);
        SearchTest.search(activity, "song");
        AppTestSupport.waitFor(() -> results.getAdapter() instanceof SongsListAdapter);
        AppTestSupport.row(results, 0).performClick();
        AppTestSupport.waitFor(() -> "Rain Song".equals(songName(activity)));
        // Playing the one-row search result replaces the queue, which drops from 2 rows to 1.
        assertEquals(1, queue.getAdapter().getItemCount());
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(0);
        // Row 1 of the Devotional list, which is no longer the list playing, loads that list and
        // starts at the tapped row, so the window index becomes 1.
        AppTestSupport.row(songs, 1).performClick();
        AppTestSupport.waitFor(() -> "Temple Bells".equals(songName(activity)));
        assertEquals(1, HomeTest.player(activity).getCurrentWindowIndex());
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification with id 101 follows the song change to Temple Bells, and the queue
        // marks row 1 as playing.
        AppTestSupport.waitFor(() -> "Temple Bells".equals(shadowOf(notifications).getNotification(101).extras.getCharSequence(Notification.EXTRA_TITLE).toString()));
        AppTestSupport.waitFor(() -> AppTestSupport.shown(AppTestSupport.row(queue, 1).findViewById(R.id.rl_playing_song)));
    }

    @Test
    public void favouriteIconOfThePanelOpensTheSheetForThePlayingSongAndShareAndDownloadToast() {
        MainActivity activity = playCategory();
        // The favourite icon is tapped only once the view model has a playing state.
        AppTestSupport.waitFor(() -> activity.viewModel.playingStateModel.getValue() != null);
        activity.findViewById(R.id.img_fav).performClick();
        AppTestSupport.idle();
        assertEquals("Add to favourite", ((TextView) Constants.bottomSheet.getView().findViewById(R.id.tv_favorites)).getText().toString());
        // The bottom sheet's SongDetailObject argument is the same object as the first entry of
        // the shared list, the song that is playing.
        assertSame(Constants.songList.get(0), Constants.bottomSheet.getArguments().getSerializable(Constants.SongDetailObject));
        activity.findViewById(R.id.img_share).performClick();
        // The share and download icons of the panel each show a toast with just that word.
        assertEquals("share", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.img_download).performClick();
        assertEquals("download", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRecentlyPlayedRowPlaysThatListAndShowsPause() {
        MainActivity activity = HomeTest.home();
        // Two reports, of songs 104 and 102, so the reload waits for two rows.
        HomeTest.reportPlayed("104");
        HomeTest.reportPlayed("102");
        RecyclerView recent = HomeTest.reloadRecentlyPlayed(activity, 2);
        AppTestSupport.row(recent, 1).findViewById(R.id.imgPlay).performClick();
        AppTestSupport.waitFor(() -> "Rain Song".equals(songName(activity)));
        // Tapping a recently played row's play icon loads a list of two songs into
        // Constants.songList and starts Rain Song.
        assertEquals(2, Constants.songList.size());
        ImageView playing = AppTestSupport.row(recent, 1).findViewById(R.id.imgPlay);
        AppTestSupport.waitFor(() -> shadowOf(playing.getDrawable()).getCreatedFromResId() == R.drawable.ic_pause_icon);
        // Only the row that is playing shows the pause icon, and the other row keeps the play
        // icon.
        assertEquals(R.drawable.ic_play_icon, shadowOf(((ImageView) AppTestSupport.row(recent, 0).findViewById(R.id.imgPlay)).getDrawable()).getCreatedFromResId());
        AppTestSupport.assertRebindingKeepsObservers(activity, recent);
    }

    @Test
    public void notificationShowsThePlayingSongDismissingItStopsTheServiceAndLosingFocusPauses() throws Exception {
        MainActivity activity = playCategory();
        Player player = HomeTest.player(activity);
        // The activity's private audioServices field is read through reflection to reach the bound
        // service instance.
        AudioServices service = ReflectionHelpers.getField(activity, "audioServices");
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        AppTestSupport.waitFor(() -> shadowOf(notifications).getNotification(101) != null);
        Notification notification = shadowOf(notifications).getNotification(101);
        assertEquals("Morning Raga", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // The service stays in the foreground while it plays.
        assertFalse(shadowOf(service).isForegroundStopped());

        // The audio focus listener is taken from the last focus request the service made to the
        // shadowed AudioManager.
        AudioManager.OnAudioFocusChangeListener focus = shadowOf((AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE)).getLastAudioFocusRequest().listener;
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        // A transient loss of focus leaves playWhenReady set, and only a full loss of focus
        // pauses.
        assertTrue(player.getPlayWhenReady());
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        assertFalse(player.getPlayWhenReady());

        // Playback is resumed first, so the notification is dismissed while the player plays.
        player.setPlayWhenReady(true);
        AppTestSupport.idle();
        // Sending the notification's deleteIntent does what dismissing it does, and the service
        // stops itself.
        shadowOf(notifications).getNotification(101).deleteIntent.send();
        AppTestSupport.idle();
        assertTrue(shadowOf(service).isStoppedBySelf());

        // The system then destroys the service, which gives the audio focus back.
        service.onDestroy();
        // The listener given back on destroy is the same one that requested focus.
        assertSame(focus, shadowOf((AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE)).getLastAbandonedAudioFocusListener());
    }
}
