/*
 * Finds the lower panel's eleven named views plus its FrameLayout root in a single pass over the
 * inflated tree, then holds a dirty bit for rebinds. The public constructor has mapBindings fill
 * twelve slots, the private one casts each slot into the parent's fields, and the three binding
 * methods share mDirtyFlags under the object's lock; no view content is written from here.
 */
package com.valsaren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valsaren.R;

public class SlidingPannelBottomViewBindingImpl extends SlidingPannelBottomViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids take slots 1 to 11 in the order below; slot 0 is the root, giving the twelve slots
        // requested by the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_sliding_song_title, 1);
        sViewsWithIds.put(R.id.tv_sliding_song_desc, 2);
        sViewsWithIds.put(R.id.img_fav, 3);
        sViewsWithIds.put(R.id.img_share, 4);
        sViewsWithIds.put(R.id.img_download, 5);
        sViewsWithIds.put(R.id.player_control_view, 6);
        sViewsWithIds.put(R.id.tv_queue, 7);
        sViewsWithIds.put(R.id.banner_container, 8);
        sViewsWithIds.put(R.id.llayout_queue, 9);
        sViewsWithIds.put(R.id.img_close_queue, 10);
        sViewsWithIds.put(R.id.recycler_view_queue, 11);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public SlidingPannelBottomViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private SlidingPannelBottomViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's field order while slots follow the table above, so each
        // cast picks by table index: bannerContainer comes first here but is read from slot 8,
        // because banner_container was put at 8.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (com.google.android.exoplayer2.ui.PlayerControlView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root is not in the id table, so it is reached only through slot 0; its tag is
        // cleared now that mapBindings has read it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with the single bit and asks for a rebind pass.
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
