/*
 * Robolectric tests of the Search tab. The search helper puts text in the search field and fires
 * the keyboard's search action. A search for "song" lists one result, Rain Song, and hides the
 * search image. A search with no match shows the image over an empty list, and an empty field
 * shows a toast instead of searching.
 */
package com.valsaren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valsaren.activities.MainActivity;
import com.valsaren.adapters.SongsListAdapter;
import com.valsaren.fragments.SearchFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @After
    public void finish() {
        AppTestSupport.finish();
    }

    static void search(MainActivity activity, String text) {
        EditText field = (EditText) AppTestSupport.view(activity, SearchFragment.class, R.id.edt_search);
        field.setText(text);
        // onEditorAction with IME_ACTION_SEARCH does what pressing the keyboard's search key does.
        // Setting the text alone does not start a search.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void searchListsTheSongsWhoseNameHoldsTheText() {
        MainActivity activity = AppTestSupport.launch().get();
        RecyclerView results = (RecyclerView) AppTestSupport.view(activity, SearchFragment.class, R.id.recycler_view);
        search(activity, "song");
        AppTestSupport.waitFor(() -> results.getAdapter() instanceof SongsListAdapter);
        assertEquals(1, results.getAdapter().getItemCount());
        assertEquals("Rain Song", ((TextView) AppTestSupport.row(results, 0).findViewById(R.id.tv_song_title)).getText().toString());
        // The search image layout is hidden whenever there are results.
        assertFalse(AppTestSupport.shown(AppTestSupport.view(activity, SearchFragment.class, R.id.llayout_search_image)));
    }

    @Test
    public void noMatchShowsTheSearchImageAndEmptyTextAsksForSomething() {
        MainActivity activity = AppTestSupport.launch().get();
        RecyclerView results = (RecyclerView) AppTestSupport.view(activity, SearchFragment.class, R.id.recycler_view);
        search(activity, "song");
        AppTestSupport.waitFor(() -> results.getAdapter() instanceof SongsListAdapter);
        search(activity, "nothing like this");
        // The count is part of the wait because the adapter is already a SongsListAdapter from the
        // first search, so the type check alone would pass at once.
        AppTestSupport.waitFor(() -> results.getAdapter() instanceof SongsListAdapter && results.getAdapter().getItemCount() == 0);
        assertTrue(AppTestSupport.shown(AppTestSupport.view(activity, SearchFragment.class, R.id.llayout_search_image)));

        search(activity, "");
        AppTestSupport.idle();
        assertEquals("Please enter something...", ShadowToast.getTextOfLatestToast());
        // The empty search only shows the toast, and the list keeps the 0 rows of the search
        // before it.
        assertEquals(0, results.getAdapter().getItemCount());
    }
}
