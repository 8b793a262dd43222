/*
 * Drives the favourites flow in Robolectric against the stub API: songs are favourited through a
 * row's bottom sheet, then checked in My Music, played, queued and removed. The static helpers
 * build on HomeTest and AppTestSupport, and withFavourites leaves a category's song list open with
 * My Music already holding the requested count, which later tests rely on. Each test launches its
 * own activity, and the @After hook tears it down so its players are released before the next
 * launch resets the shared Constants.
 */
package com.valsaren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.valsaren.activities.MainActivity;
import com.valsaren.adapters.FavouriteSongListAdapter;
import com.valsaren.fragments.FavouriteSongsFragment;
import com.valsaren.fragments.HomeFragment;
import com.valsaren.fragments.SongListFragment;
import com.valsaren.utils.Constants;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Robolectric runs the Android code on the JVM, so clicks, toasts and drawables can be checked
 * without a device.
 */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {

    @After
    public void finish() {
        AppTestSupport.finish();
    }

    /** Opens the bottom sheet from a row's menu and returns its favourite wording. */
    static String openSheet(View row) {
        // The menu click shows the sheet held in Constants.bottomSheet; idling first lets it
        // appear so that getView returns its view.
        row.findViewById(R.id.img_menu).performClick();
        AppTestSupport.idle();
        return ((TextView) Constants.bottomSheet.getView().findViewById(R.id.tv_favorites)).getText().toString();
    }

    static void tapFavourite() {
        // Acts on whichever sheet openSheet showed last.
        Constants.bottomSheet.getView().findViewById(R.id.llayout_fav).performClick();
        AppTestSupport.idle();
    }

    static RecyclerView favourites(MainActivity activity) {
        // Found anew on each call, so waits observe whatever list the fragment currently shows.
        return (RecyclerView) AppTestSupport.view(activity, FavouriteSongsFragment.class, R.id.recycler_view);
    }

    /** Adds the first count songs of the first category as favourites and waits for My Music to list them. */
    static MainActivity withFavourites(int count) {
        MainActivity activity = HomeTest.home();
        RecyclerView songs = HomeTest.openCard(activity, R.id.recycler_view_categories, 0);
        for (int i = 0; i < count; i++) {
            assertEquals("Add to favourite", openSheet(AppTestSupport.row(songs, i)));
            tapFavourite();
            assertEquals("Added to Favourites", ShadowToast.getTextOfLatestToast());
            // Copied into an effectively final local so the lambda can capture it; for a count of
            // 2 the waits expect 1 row, then 2, one per favourite.
            int added = i + 1;
            AppTestSupport.waitFor(() -> favourites(activity).getAdapter() != null && favourites(activity).getAdapter().getItemCount() == added);
        }
        return activity;
    }

    @Test
    public void favouriteFromASongListIsListedInMyMusicAndRemovedFromThere() {
        MainActivity activity = withFavourites(1);
        RecyclerView favourites = favourites(activity);
        assertTrue(favourites.getAdapter() instanceof FavouriteSongListAdapter);
        View row = AppTestSupport.row(favourites, 0);
        assertEquals("Morning Raga", ((TextView) row.findViewById(R.id.tv_song_title)).getText().toString());
        assertFalse(AppTestSupport.shown(AppTestSupport.view(activity, FavouriteSongsFragment.class, R.id.img_no_favourite)));
        // Rebinding My Music's rows must not add observers of the playing state.
        AppTestSupport.assertRebindingKeepsObservers(activity, favourites);

        assertEquals("Remove from favourite", openSheet(row));
        tapFavourite();
        assertEquals("Removed from Favourites", ShadowToast.getTextOfLatestToast());
        // Removing the only favourite must empty the list and bring back the empty-state image.
        AppTestSupport.waitFor(() -> favourites(activity).getAdapter().getItemCount() == 0);
        assertTrue(AppTestSupport.shown(AppTestSupport.view(activity, FavouriteSongsFragment.class, R.id.img_no_favourite)));
    }

    @Test
    public void playAllOnAnEmptyListToastsForFavouritesAndDoesNothingOnASongList() {
        MainActivity activity = AppTestSupport.launch().get();
        // A fresh device has no favourites, so the adapter appears while the empty-state image is
        // shown.
        AppTestSupport.waitFor(() -> favourites(activity).getAdapter() != null);
        assertTrue(AppTestSupport.shown(AppTestSupport.view(activity, FavouriteSongsFragment.class, R.id.img_no_favourite)));
        AppTestSupport.view(activity, FavouriteSongsFragment.class, R.id.btn_play_playlist).performClick();
        assertEquals("No Favourites added", ShadowToast.getTextOfLatestToast());

        // The wait below needs this category's list to get no adapter, so play-all has nothing to
        // queue: the shared song list stays empty and the dashboard controls stay without a
        // player.
        activity.openCategoriesSongs("99");
        AppTestSupport.idle();
        RecyclerView songs = (RecyclerView) AppTestSupport.view(activity, SongListFragment.class, R.id.recycler_view);
        AppTestSupport.waitFor(() -> songs.getAdapter() == null);
        AppTestSupport.view(activity, SongListFragment.class, R.id.btn_play_playlist).performClick();
        AppTestSupport.idle();
        assertTrue(Constants.songList.isEmpty());
        assertNull(((PlayerControlView) activity.findViewById(R.id.dashBoardPlayerControlView)).getPlayer());
    }

    @Test
    public void favouriteAndRecentlyPlayedRowsEachPlayTheirOwnList() {
        MainActivity activity = withFavourites(1);
        // Closes the song list that withFavourites left open, before recently played is reloaded.
        activity.onBackPressed();
        AppTestSupport.idle();
        HomeTest.reportPlayed("104");
        HomeTest.reportPlayed("102");
        RecyclerView recent = HomeTest.reloadRecentlyPlayed(activity, 2);
        // Both lists play with a favourites state; each row plays its own list, not the queued one.
        AppTestSupport.row(favourites(activity), 0).performClick();
        AppTestSupport.waitFor(() -> "Morning Raga".equals(PlayerTest.songName(activity)));
        // Tapping a recent row's play icon must switch to that list even though favourites were
        // playing, and tapping the favourite again must switch back.
        AppTestSupport.row(recent, 1).findViewById(R.id.imgPlay).performClick();
        AppTestSupport.waitFor(() -> "Rain Song".equals(PlayerTest.songName(activity)));
        AppTestSupport.row(favourites(activity), 0).performClick();
        AppTestSupport.waitFor(() -> "Morning Raga".equals(PlayerTest.songName(activity)));
    }

    @Test
    public void aQueueRowOfTheFavouritesReloadsTheQueueFromIt() {
        MainActivity activity = withFavourites(2);
        AppTestSupport.view(activity, FavouriteSongsFragment.class, R.id.btn_play_playlist).performClick();
        Player player = HomeTest.player(activity);
        // Play-all on two favourites queues both.
        AppTestSupport.waitFor(() -> player.getMediaItemCount() == 2);
        activity.findViewById(R.id.tv_queue).performClick();
        RecyclerView queue = activity.findViewById(R.id.recycler_view_queue);
        // Kept for an identity check: a reload builds new items, while a plain seek to row 1 would
        // leave this one in place.
        MediaItem first = player.getMediaItemAt(0);
        AppTestSupport.row(queue, 1).performClick();
        AppTestSupport.waitFor(() -> player.getMediaItemCount() == 2 && player.getMediaItemAt(0) != first);
        // After the reload both favourites are still there, in the shared list and in the queue
        // view.
        assertEquals(2, Constants.songList.size());
        assertEquals(2, queue.getAdapter().getItemCount());

        // The panel's favourite icon is filled while favourites play, and plain again for a category.
        ImageView fav = activity.findViewById(R.id.img_fav);
        // getCreatedFromResId tells which drawable resource the icon was loaded from.
        assertEquals(R.drawable.ic_filled_fav_icon, shadowOf(fav.getDrawable()).getCreatedFromResId());
        // The category song list is still open from withFavourites; playing it must restore the
        // plain icon with no tint left behind.
        AppTestSupport.view(activity, SongListFragment.class, R.id.btn_play_playlist).performClick();
        AppTestSupport.waitFor(() -> shadowOf(fav.getDrawable()).getCreatedFromResId() == R.drawable.ic_fav_icon);
        assertNull(fav.getColorFilter());
    }
}
