/*
 * Robolectric tests of the store-version check at launch and of the order in which the back button
 * unwinds the screen. The store test launches the app three ways. With no argument no dialog
 * opens. With "1.1" the update dialog opens, and its buttons either open the store page or do
 * nothing. With null the store page can't be read, and the dialog still opens. The back test
 * starts from a playing category with the panel expanded and the queue open, then presses back one
 * step at a time: queue, panel, song list, then the exit dialog, with a side trip to another tab.
 */
package com.valsaren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.valsaren.activities.MainActivity;
import com.valsaren.fragments.HomeFragment;
import com.valsaren.fragments.SongListFragment;
import com.valsaren.utils.Constants;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    @After
    public void finish() {
        AppTestSupport.finish();
    }

    /** Lets the store check finish and returns the dialog it opened, if any. */
    static Dialog afterStoreCheck() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(20);
            AppTestSupport.idle();
        }
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void storeVersionOpensTheUpdateDialogOnlyWhenItDiffers() throws Exception {
        AppTestSupport.launch();
        assertNull(afterStoreCheck());
        // This ends the first launch before the next one, so each launch makes its own check.
        AppTestSupport.finish();

        MainActivity activity = AppTestSupport.launch("1.1").get();
        Dialog update = afterStoreCheck();
        assertTrue(update.isShowing());
        update.findViewById(R.id.btn_yes).performClick();
        assertFalse(update.isShowing());
        // Tapping yes must start an ACTION_VIEW intent whose data is the app's own store page.
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.valsaren", store.getDataString());
        AppTestSupport.finish();

        // The reset clears the latest dialog, so the next afterStoreCheck can't return the dialog
        // from the previous launch.
        ShadowDialog.reset();
        activity = AppTestSupport.launch("1.1").get();
        update = afterStoreCheck();
        update.findViewById(R.id.btn_no).performClick();
        assertFalse(update.isShowing());
        // Tapping no closes the dialog without starting any activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
        AppTestSupport.finish();

        // The store page can't be read (404): the failed scrape also opens the dialog.
        ShadowDialog.reset();
        AppTestSupport.launch(null);
        assertTrue(afterStoreCheck().isShowing());
    }

    /** Moves the panel's slide on as each drawn frame would, and gives its state. */
    static SlidingUpPanelLayout.PanelState settled(SlidingUpPanelLayout panel) {
        // Callers poll this through waitFor, so the panel reaches EXPANDED or HIDDEN without any
        // real frames being drawn.
        panel.computeScroll();
        return panel.getPanelState();
    }

    @Test
    public void backClosesTheQueueThenThePanelThenTheTabStackThenAsksToExit() {
        MainActivity activity = PlayerTest.playCategory();
        SlidingUpPanelLayout panel = activity.findViewById(R.id.sliding_layout);
        // Tapping the mini player expands the panel, and the queue can only be opened from the
        // expanded panel.
        activity.findViewById(R.id.rl_player).performClick();
        AppTestSupport.waitFor(() -> settled(panel) == SlidingUpPanelLayout.PanelState.EXPANDED);
        activity.findViewById(R.id.tv_queue).performClick();
        android.view.View queue = activity.findViewById(R.id.llayout_queue);

        activity.onBackPressed();
        // The queue is judged closed when its alpha reaches 0, and the panel stays expanded, so
        // the first back only touches the queue.
        AppTestSupport.waitFor(() -> queue.getAlpha() == 0f);
        assertEquals(SlidingUpPanelLayout.PanelState.EXPANDED, panel.getPanelState());
        activity.onBackPressed();
        // The second back hides the panel completely.
        AppTestSupport.waitFor(() -> settled(panel) == SlidingUpPanelLayout.PanelState.HIDDEN);
        activity.onBackPressed();
        AppTestSupport.idle();
        // The third back pops the song list and leaves the Home fragment visible.
        assertNull(AppTestSupport.fragment(activity.getSupportFragmentManager(), SongListFragment.class));
        assertTrue(AppTestSupport.fragment(activity.getSupportFragmentManager(), HomeFragment.class).isVisible());

        activity.onBackPressed();
        // With nothing left to close, back shows an exit dialog instead of finishing the activity.
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppTestSupport.idle();
        assertFalse(exit.isShowing());
        // The negative button keeps the activity running.
        assertFalse(activity.isFinishing());

        ViewPager pager = activity.findViewById(R.id.viewpager);
        pager.setCurrentItem(2);
        activity.onBackPressed();
        // On tab 2, back returns to tab 0 before any exit dialog is shown.
        assertEquals(0, pager.getCurrentItem());

        activity.onBackPressed();
        exit = (AlertDialog) ShadowDialog.getLatestDialog();
        exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestSupport.idle();
        // Accepting exit empties the shared Constants.songList and finishes the activity.
        assertTrue(Constants.songList.isEmpty());
        assertTrue(activity.isFinishing());
    }
}
