package com.valsaren.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * A tab that keeps its own child back stack, which back pops before anything else.
 */
public class BackStackFragment extends Fragment {

    /**
     * Pops the innermost child back stack of the visible tab; true when back was consumed.
     */
    public static boolean handleBackPressed(FragmentManager fm) {
        // Fragments are checked in the manager's order, and the first visible tab that consumes
        // back ends the search.
        for (Fragment fragment : fm.getFragments()) {
            // Only the tab the user sees is considered, so hidden tabs keep their stacks.
            if (fragment instanceof BackStackFragment && fragment.isVisible() && fragment.getUserVisibleHint()) {
                FragmentManager childFm = fragment.getChildFragmentManager();
                // Depth first: a nested tab's stack pops before its parent's.
                if (handleBackPressed(childFm)) {
                    return true;
                } else if (childFm.getBackStackEntryCount() > 0) {
                    childFm.popBackStack();
                    return true;
                }
            }
        }
        // false lets the caller fall back to its own back handling.
        return false;
    }
}
