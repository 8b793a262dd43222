/*
 * Resolves the home screen's views once into a nine-slot array and casts them into the typed
 * fields; the layout includes no other layout. The root itself is slot 0 and becomes rootLayout,
 * so there is no separate root field, and slots 1 to 8 come from the id table. After the lookup
 * the constructor clears the root's tag, calls setRootTag and requests the first rebind.
 */
package com.valsaren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valsaren.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot order here differs from constructor order. For example, img_no_internet is slot 8
        // but the third argument, and recycler_view_categories in slot 6 comes before
        // recycler_view_language in slot 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content_layout, 1);
        sViewsWithIds.put(R.id.img_live, 2);
        sViewsWithIds.put(R.id.img_play_pause, 3);
        sViewsWithIds.put(R.id.player_control_view, 4);
        sViewsWithIds.put(R.id.recycler_view_language, 5);
        sViewsWithIds.put(R.id.recycler_view_categories, 6);
        sViewsWithIds.put(R.id.recycler_view_recently_played, 7);
        sViewsWithIds.put(R.id.img_no_internet, 8);
    }
    // views

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 9 covers the root in slot 0 plus the eight ids, so a new id would take slot 9
        // and need a count of 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (com.google.android.exoplayer2.ui.PlayerControlView) bindings[4]
            , (com.cooltechworks.views.shimmer.ShimmerRecyclerView) bindings[6]
            , (com.cooltechworks.views.shimmer.ShimmerRecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only the dirty flag is consumed; the views keep whatever state callers have set on them.
        long dirtyFlags = 0;
        synchronized(this) {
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
