/*
 * Typed handles for the home screen's nine views, all reached directly with no nested binding.
 * They are the root coordinator layout, a content container, live and play/pause images, an
 * ExoPlayer control view, shimmer recycler views for languages and categories, a plain recycler
 * view for recently played items, and a no-internet image. Fields are final and assigned once, in
 * alphabetical order of their names, which is not their slot order in FragmentHomeBindingImpl's id
 * table. Changing a view's class in the layout means changing its field type here and its cast
 * there.
 */
package com.valsaren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentHomeBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout contentLayout;
    @NonNull
    public final android.widget.ImageView imgLive;
    @NonNull
    public final android.widget.ImageView imgNoInternet;
    @NonNull
    public final android.widget.ImageView imgPlayPause;
    @NonNull
    public final com.google.android.exoplayer2.ui.PlayerControlView playerControlView;
    @NonNull
    public final com.cooltechworks.views.shimmer.ShimmerRecyclerView recyclerViewCategories;
    @NonNull
    public final com.cooltechworks.views.shimmer.ShimmerRecyclerView recyclerViewLanguage;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerViewRecentlyPlayed;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;

    protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout contentLayout, android.widget.ImageView imgLive, android.widget.ImageView imgNoInternet, android.widget.ImageView imgPlayPause, com.google.android.exoplayer2.ui.PlayerControlView playerControlView, com.cooltechworks.views.shimmer.ShimmerRecyclerView recyclerViewCategories, com.cooltechworks.views.shimmer.ShimmerRecyclerView recyclerViewLanguage, androidx.recyclerview.widget.RecyclerView recyclerViewRecentlyPlayed, androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.imgLive = imgLive;
        this.imgNoInternet = imgNoInternet;
        this.imgPlayPause = imgPlayPause;
        this.playerControlView = playerControlView;
        this.recyclerViewCategories = recyclerViewCategories;
        this.recyclerViewLanguage = recyclerViewLanguage;
        this.recyclerViewRecentlyPlayed = recyclerViewRecentlyPlayed;
        this.rootLayout = rootLayout;
    }
}
