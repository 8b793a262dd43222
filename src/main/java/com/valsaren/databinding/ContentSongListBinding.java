/*
 * Typed handles for the song list content that other layouts include: a shimmer recycler view and
 * an image view, imgNoFavourite, both assigned once.
 */
package com.valsaren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ContentSongListBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imgNoFavourite;
    @NonNull
    public final com.cooltechworks.views.shimmer.ShimmerRecyclerView recyclerView;

    protected ContentSongListBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView imgNoFavourite, com.cooltechworks.views.shimmer.ShimmerRecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgNoFavourite = imgNoFavourite;
        this.recyclerView = recyclerView;
    }
}
