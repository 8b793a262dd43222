/*
 * Binds the sliding panel's top-view layout to typed view fields. A static table maps view ids to
 * array slots, and mapBindings fills a ten-slot array from the root view. The private constructor
 * casts each slot to its widget type and passes it to the parent class, with slot 0 as the root
 * layout itself. A single dirty-flag word tracks pending rebinds: invalidateAll sets it and
 * executeBindings clears it without writing to any view.
 */
package com.valsaren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valsaren.R;

public class SlidingPannelTopViewBindingImpl extends SlidingPannelTopViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its index in the bindings array, and the root takes index 0, so the
        // count passed to mapBindings is 10: one more than the nine entries here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewpager, 1);
        sViewsWithIds.put(R.id.dashBoardBannerContainer, 2);
        sViewsWithIds.put(R.id.rl_player, 3);
        sViewsWithIds.put(R.id.img_music, 4);
        sViewsWithIds.put(R.id.tv_song_name, 5);
        sViewsWithIds.put(R.id.tv_song_desc, 6);
        sViewsWithIds.put(R.id.loadingViewmain, 7);
        sViewsWithIds.put(R.id.dashBoardPlayerControlView, 8);
        sViewsWithIds.put(R.id.tablayout, 9);
    }

    public SlidingPannelTopViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private SlidingPannelTopViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (com.google.android.exoplayer2.ui.PlayerControlView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (com.wang.avi.AVLoadingIndicatorView) bindings[7]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[1]
            );
        // Clears the top panel layout's tag before setRootTag marks the root view with this
        // binding.
        this.llayoutTopPanel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting bit 0 marks the binding stale, and requestRebind then schedules
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true until executeBindings resets the flags to zero; the field starts with
            // every bit set, so a new binding reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is reported as accepted, although nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and zeroes the flags under the same lock used by invalidateAll, so
            // hasPendingBindings returns false afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
