/*
 * Robolectric test of the first screen after launch. It checks that the tab layout has three tabs
 * named Home, Search and My Music in that order, and that before anything plays the sliding player
 * panel is HIDDEN and the mini player row is not shown.
 */
package com.valsaren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.android.material.tabs.TabLayout;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.valsaren.activities.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @After
    public void finish() {
        AppTestSupport.finish();
    }

    @Test
    public void opensWithThreeTabsAndTheHiddenPlayerPanel() {
        MainActivity activity = AppTestSupport.launch().get();
        TabLayout tabs = activity.findViewById(R.id.tablayout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("Home", tabs.getTabAt(0).getText());
        assertEquals("Search", tabs.getTabAt(1).getText());
        assertEquals("My Music", tabs.getTabAt(2).getText());
        SlidingUpPanelLayout panel = activity.findViewById(R.id.sliding_layout);
        assertEquals(SlidingUpPanelLayout.PanelState.HIDDEN, panel.getPanelState());
        assertFalse(AppTestSupport.shown(activity.findViewById(R.id.rl_player)));
    }
}
