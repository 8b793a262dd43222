package com.valsaren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.valsaren.activities.MainActivity;
import com.valsaren.adapters.CategoryListAdapter;
import com.valsaren.adapters.SongsListAdapter;
import com.valsaren.fragments.HomeFragment;
import com.valsaren.fragments.SongListFragment;
import com.valsaren.utils.Constants;

import android.widget.TextView;

import com.google.android.exoplayer2.ui.PlayerControlView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

    /** Opens Home, then the first category's song list. */
    static MainActivity openCategory() {
        MainActivity activity = AppTestSupport.launch().get();
        AppTestSupport.connectivityChanged();
        RecyclerView categories = (RecyclerView) AppTestSupport.view(activity, HomeFragment.class, R.id.recycler_view_categories);
        AppTestSupport.waitFor(() -> categories.getAdapter() instanceof CategoryListAdapter);
        AppTestSupport.row(categories, 0).performClick();
        AppTestSupport.idle();
        return activity;
    }

    @Test
    public void playAllQueuesTheListShowsTheSongAndReportsItAsRecentlyPlayed() {
        MainActivity activity = openCategory();
        RecyclerView songs = (RecyclerView) AppTestSupport.view(activity, SongListFragment.class, R.id.recycler_view);
        AppTestSupport.waitFor(() -> songs.getAdapter() instanceof SongsListAdapter);
        AppTestSupport.view(activity, SongListFragment.class, R.id.btn_play_playlist).performClick();
        TextView songName = activity.findViewById(R.id.tv_song_name);
        AppTestSupport.waitFor(() -> "Morning Raga".contentEquals(songName.getText()));
        assertTrue(AppTestSupport.shown(activity.findViewById(R.id.rl_player)));
        assertEquals(2, Constants.songList.size());
        assertEquals(2, ((PlayerControlView) activity.findViewById(R.id.player_control_view)).getPlayer().getMediaItemCount());
        activity.onBackPressed();
        AppTestSupport.idle();
        HomeFragment home = AppTestSupport.fragment(activity.getSupportFragmentManager(), HomeFragment.class);
        home.callAPI();
        RecyclerView recent = (RecyclerView) home.getView().findViewById(R.id.recycler_view_recently_played);
        AppTestSupport.waitFor(() -> recent.getAdapter() != null && recent.getAdapter().getItemCount() == 1);
    }
}
