/*
 * Robolectric tests of the Home tab of MainActivity. They cover the lists it fills once
 * connectivity is reported, the no-internet image and the server-error snackbar, the category and
 * language cards that open a song list, the recently played screen, and the live stream controls.
 * The static helpers launch Home, open cards, reach the bound player and record recently played
 * songs, and PlayerTest reuses them. The expected names are the ones the REST client receives in
 * these tests, so the order of rows and the ids reported here decide what each list holds.
 */
package com.valsaren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.valsaren.activities.MainActivity;
import com.valsaren.adapters.CategoryListAdapter;
import com.valsaren.adapters.RecentlyPlayedListAdapter;
import com.valsaren.adapters.SongsListAdapter;
import com.valsaren.fragments.HomeFragment;
import com.valsaren.fragments.RecentlyPlayedFragment;
import com.valsaren.fragments.SongListFragment;
import com.valsaren.retrofit.RestClass;
import com.valsaren.utils.Constants;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * JUnit runs this after every test of the class, and the other test classes call the same
     * AppTestSupport teardown.
     */
    @After
    public void finish() {
        AppTestSupport.finish();
    }

    /**
     * The returned activity has Home's category response bound, since the last step does not pass
     * until the category list carries a CategoryListAdapter.
     */
    static MainActivity home() {
        MainActivity activity = AppTestSupport.launch().get();
        // Home reacts to connectivity notifications, as the no-connectivity test shows, so this
        // call is what lets it see the network and start its requests.
        AppTestSupport.connectivityChanged();
        RecyclerView categories = (RecyclerView) AppTestSupport.view(activity, HomeFragment.class, R.id.recycler_view_categories);
        // The wait is on the adapter type and not on a row count, because the adapter only turns
        // into a CategoryListAdapter once a category response has been bound.
        AppTestSupport.waitFor(() -> categories.getAdapter() instanceof CategoryListAdapter);
        return activity;
    }

    /**
     * It casts the view with the given id in the row at the given position to a TextView, so an id
     * that is missing or not a TextView fails the test with an exception rather than an assertion.
     */
    static String text(RecyclerView list, int position, int id) {
        return ((TextView) AppTestSupport.row(list, position).findViewById(id)).getText().toString();
    }

    /**
     * The view is looked up inside HomeFragment's view, so the ids passed are Home's layout ids.
     */
    static RecyclerView homeList(MainActivity activity, int id) {
        return (RecyclerView) AppTestSupport.view(activity, HomeFragment.class, id);
    }

    /** Opens the card at position of a Home list and waits for the song list it leads to. */
    static RecyclerView openCard(MainActivity activity, int listId, int position) {
        // Clicking the row is what starts the move to SongListFragment.
        AppTestSupport.row(homeList(activity, listId), position).performClick();
        // This lets the fragment change that the click started run before SongListFragment's list
        // is looked up.
        AppTestSupport.idle();
        RecyclerView songs = (RecyclerView) AppTestSupport.view(activity, SongListFragment.class, R.id.recycler_view);
        // The list is returned only after a song response has set its SongsListAdapter, so callers
        // can read rows at once.
        AppTestSupport.waitFor(() -> songs.getAdapter() instanceof SongsListAdapter);
        return songs;
    }

    /** The player of the bound service, once the app has handed it to the player panel. */
    static Player player(MainActivity activity) {
        // This is the panel's control view on the activity, not the live stream control view
        // inside Home that the live test reads.
        PlayerControlView controls = activity.findViewById(R.id.dashBoardPlayerControlView);
        // The control view has no player until the app hands one over, so a read before this wait
        // could give null.
        AppTestSupport.waitFor(() -> controls.getPlayer() != null);
        return controls.getPlayer();
    }

    /** Reloads Home as the app does and waits until it lists count recently played songs. */
    static RecyclerView reloadRecentlyPlayed(MainActivity activity, int count) {
        // callAPI is called on the Home fragment directly, as the app reloads Home, instead of
        // sending a connectivity change.
        AppTestSupport.fragment(activity.getSupportFragmentManager(), HomeFragment.class).callAPI();
        RecyclerView recent = homeList(activity, R.id.recycler_view_recently_played);
        // The wait includes the count because the list may already carry an adapter with an older
        // number of rows. For example, after one report the caller passes 1, and after two reports
        // it passes 2.
        AppTestSupport.waitFor(() -> recent.getAdapter() instanceof RecentlyPlayedListAdapter && recent.getAdapter().getItemCount() == count);
        return recent;
    }

    static void reportPlayed(String songId) {
        // blockingGet makes the report finish before the caller reloads Home, so the reload
        // already sees the new song. The body carries the device's Constants.androidID and the
        // given song id.
        RestClass.api.RECENTLY_PLAYED_SONG_MODEL_SINGLE("{\"device_id\":\"" + Constants.androidID + "\",\"song_id\":\"" + songId + "\"}").blockingGet();
    }

    @Test
    public void connectivityLoadsLanguagesCategoriesAndRecentlyPlayed() {
        MainActivity activity = home();
        // After one report of song 103, the reload waits for exactly one recently played row.
        reportPlayed("103");
        RecyclerView recent = reloadRecentlyPlayed(activity, 1);
        RecyclerView languages = homeList(activity, R.id.recycler_view_language);
        RecyclerView categories = homeList(activity, R.id.recycler_view_categories);
        assertEquals("Tamil", text(languages, 0, R.id.tvLanguageName));
        assertEquals("English", text(languages, 1, R.id.tvLanguageName));
        assertEquals("Devotional", text(categories, 0, R.id.tvCategory));
        assertEquals("Melody", text(categories, 1, R.id.tvCategory));
        assertEquals("Evening Breeze", text(recent, 0, R.id.tv_song));
        // When data loads with a network present, the no-internet image stays hidden.
        assertFalse(AppTestSupport.shown(AppTestSupport.view(activity, HomeFragment.class, R.id.img_no_internet)));
    }

    @Test
    public void noConnectivityShowsTheNoInternetImageAndAServerErrorTheSnackbar() {
        // This launches without home(), so nothing has loaded yet when the network is taken away.
        MainActivity activity = AppTestSupport.launch().get();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is kept here so that it can be restored later in the same test.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // With no active network, the connectivity notification that follows takes Home to its
        // offline state.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        AppTestSupport.connectivityChanged();
        assertTrue(AppTestSupport.shown(AppTestSupport.view(activity, HomeFragment.class, R.id.img_no_internet)));
        // When the no-internet image shows, the content layout is hidden.
        assertFalse(AppTestSupport.shown(AppTestSupport.view(activity, HomeFragment.class, R.id.content_layout)));

        // Every request now goes to a path under missing/ on the test server, so the calls fail
        // instead of loading data.
        RestClass.baseURL = AppTestSupport.server().url() + "missing/";
        // getClient is called after the base URL changes, so the requests made on the next
        // notification go to the new address.
        RestClass.getClient();
        shadowOf(connectivity).setActiveNetworkInfo(network);
        AppTestSupport.connectivityChanged();
        // The snackbar text view exists only once a snackbar is shown, so its presence marks the
        // failed load.
        AppTestSupport.waitFor(() -> activity.findViewById(R.id.snackbar_text) != null);
        assertEquals("Server Error", ((TextView) activity.findViewById(R.id.snackbar_text)).getText().toString());
        // A failed load while online still shows the content layout and does not bring back the
        // no-internet image.
        assertTrue(AppTestSupport.shown(AppTestSupport.view(activity, HomeFragment.class, R.id.content_layout)));
    }

    @Test
    public void categoryCardOpensItsSongsAndBackReturnsHome() {
        MainActivity activity = home();
        // Category card 0 is Devotional, and its song list holds Morning Raga and Temple Bells.
        RecyclerView songs = openCard(activity, R.id.recycler_view_categories, 0);
        assertEquals(2, songs.getAdapter().getItemCount());
        assertEquals("Morning Raga", text(songs, 0, R.id.tv_song_title));
        assertEquals("Temple Bells", text(songs, 1, R.id.tv_song_title));
        CollapsingToolbarLayout toolbar = (CollapsingToolbarLayout) AppTestSupport.view(activity, SongListFragment.class, R.id.toolbar_layout);
        // The collapsing toolbar takes the title of the card that was opened.
        assertEquals("Devotional", toolbar.getTitle().toString());

        // Back pops the song list and brings back Home, whose category list is visible again.
        activity.onBackPressed();
        AppTestSupport.idle();
        assertNotNull(AppTestSupport.fragment(activity.getSupportFragmentManager(), HomeFragment.class));
        assertTrue(AppTestSupport.shown(homeList(activity, R.id.recycler_view_categories)));

        // The song list screen is kept: an id the server doesn't know leaves its list and title.
        activity.openCategoriesSongs("99");
        // This lets the request for id 99 and any fragment change run before the kept list and
        // toolbar are read again.
        AppTestSupport.idle();
        AppTestSupport.waitFor(() -> songs.getAdapter() instanceof SongsListAdapter);
        assertEquals(2, songs.getAdapter().getItemCount());
        assertEquals("Devotional", toolbar.getTitle().toString());
    }

    @Test
    public void languageCardOpensItsSongs() {
        MainActivity activity = home();
        // Language card 1 is English, and its list is Temple Bells then Rain Song, so a song can
        // appear under both a category and a language.
        RecyclerView songs = openCard(activity, R.id.recycler_view_language, 1);
        assertEquals(2, songs.getAdapter().getItemCount());
        assertEquals("Temple Bells", text(songs, 0, R.id.tv_song_title));
        assertEquals("Rain Song", text(songs, 1, R.id.tv_song_title));
        assertEquals("English", ((CollapsingToolbarLayout) AppTestSupport.view(activity, SongListFragment.class, R.id.toolbar_layout)).getTitle().toString());
    }

    @Test
    public void openRecentlyPlayedFragmentShowsItInTheHomeTab() {
        MainActivity activity = home();
        activity.openRecentlyPlayedFragment();
        AppTestSupport.idle();
        RecentlyPlayedFragment recent = AppTestSupport.fragment(activity.getSupportFragmentManager(), RecentlyPlayedFragment.class);
        assertTrue(recent.isVisible());
        // The fragment's parent is the hostFragment container, which places Recently played inside
        // the Home tab rather than over the whole activity.
        assertEquals(R.id.hostFragment, ((android.view.View) recent.getView().getParent()).getId());

        // Home's view, rebuilt from the back stack, keeps one connectivity observer.
        int observers = AppTestSupport.observers(activity.viewModel.getConnectivityStatus());
        activity.onBackPressed();
        AppTestSupport.idle();
        activity.openRecentlyPlayedFragment();
        AppTestSupport.idle();
        activity.onBackPressed();
        AppTestSupport.idle();
        // The count is taken while Recently played covers Home. After two returns to Home it must
        // have grown by exactly one, so if it is n, the check needs n + 1 and fails at n + 2.
        assertEquals(observers + 1, AppTestSupport.observers(activity.viewModel.getConnectivityStatus()));
    }

    @Test
    public void liveImageStartsTheStreamPlayPauseTogglesAndTappingAgainStops() {
        MainActivity activity = home();
        android.view.View live = AppTestSupport.view(activity, HomeFragment.class, R.id.img_live);
        android.view.View playPause = AppTestSupport.view(activity, HomeFragment.class, R.id.img_play_pause);
        live.performClick();
        AppTestSupport.idle();
        // The live stream player is read from the control view inside Home, not from the panel's
        // control view.
        Player player = ((PlayerControlView) AppTestSupport.view(activity, HomeFragment.class, R.id.player_control_view)).getPlayer();
        assertTrue(AppTestSupport.shown(playPause));
        assertTrue(player.getPlayWhenReady());
        // The current media item's URI must equal RestClass.liveStreamURL.
        assertEquals(RestClass.liveStreamURL, player.getCurrentMediaItem().playbackProperties.uri.toString());
        playPause.performClick();
        assertFalse(player.getPlayWhenReady());
        // The Robolectric drawable shadow gives the resource a drawable came from, which shows
        // that pausing swaps the icon to ic_play_icon.
        assertEquals(R.drawable.ic_play_icon, shadowOf(((android.widget.ImageView) playPause).getDrawable()).getCreatedFromResId());
        playPause.performClick();
        assertTrue(player.getPlayWhenReady());
        // A second tap on the live image stops playback and also hides the play/pause button.
        live.performClick();
        assertFalse(player.getPlayWhenReady());
        assertFalse(AppTestSupport.shown(playPause));

        // Home's view rebuilt from the back stack starts the stream again with a new player.
        live.performClick();
        openCard(activity, R.id.recycler_view_categories, 0);
        activity.onBackPressed();
        AppTestSupport.idle();
        assertFalse(AppTestSupport.shown(playPause));
        live.performClick();
        // The control view is looked up again after the return to Home, and the wait is for its
        // player to reach STATE_READY before playWhenReady is checked.
        PlayerControlView controls = (PlayerControlView) AppTestSupport.view(activity, HomeFragment.class, R.id.player_control_view);
        AppTestSupport.waitFor(() -> controls.getPlayer().getPlaybackState() == Player.STATE_READY);
        assertTrue(controls.getPlayer().getPlayWhenReady());
    }
}
