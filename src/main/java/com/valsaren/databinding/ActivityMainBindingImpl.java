/*
 * Finds the main layout's views once and ties the two nested panel bindings to this one, so
 * invalidation, pending checks and execution pass down to them. The static tables place each view
 * in a five-slot array. The private constructor casts those slots into the typed fields and then
 * requests the first rebind.
 */
package com.valsaren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valsaren.R;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers here and in the constructor casts must agree. Slot 0 is the root
        // FrameLayout, 1 the sliding layout that holds both includes, 2 and 3 the top and bottom
        // panels, and 4 the view with id rl_splash_view.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1,
            new String[] {"sliding_pannel_top_view", "sliding_pannel_bottom_view"},
            new int[] {2, 3},
            new int[] {com.valsaren.R.layout.sliding_pannel_top_view, com.valsaren.R.layout.sliding_pannel_bottom_view});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_splash_view, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[4]
            , (SlidingPannelBottomViewBinding) bindings[3]
            , (com.sothree.slidinguppanel.SlidingUpPanelLayout) bindings[1]
            , (SlidingPannelTopViewBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.slidingBottomView);
        this.slidingLayout.setTag(null);
        setContainedBinding(this.slidingTopView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Nested bindings are invalidated too, so one invalidateAll here marks the whole screen
        // for rebinding.
        slidingTopView.invalidateAll();
        slidingBottomView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (slidingTopView.hasPendingBindings()) {
            return true;
        }
        if (slidingBottomView.hasPendingBindings()) {
            return true;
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
        // Flags are read and reset under the same lock that invalidateAll uses, so an invalidation
        // that arrives during a run is kept for the next run.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(slidingTopView);
        executeBindingsOn(slidingBottomView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
