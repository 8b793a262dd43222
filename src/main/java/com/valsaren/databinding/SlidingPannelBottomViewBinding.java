/*
 * Gives typed access to the lower sliding panel: song title and description, favourite, share and
 * download icons, an ExoPlayer PlayerControlView, a banner container and a queue section with its
 * list, label and close icon. The subclass finds all eleven views and passes them to the
 * constructor, which stores each in a final field; nothing here sets content or listeners.
 */
package com.valsaren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SlidingPannelBottomViewBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout bannerContainer;
    @NonNull
    public final android.widget.ImageView imgCloseQueue;
    @NonNull
    public final android.widget.ImageView imgDownload;
    @NonNull
    public final android.widget.ImageView imgFav;
    @NonNull
    public final android.widget.ImageView imgShare;
    @NonNull
    public final android.widget.LinearLayout llayoutQueue;
    /**
     * Holds only the control view; the player it drives is set by whoever uses the binding.
     */
    @NonNull
    public final com.google.android.exoplayer2.ui.PlayerControlView playerControlView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerViewQueue;
    /**
     * In FavouritesTest a click on this label comes before the rows of recycler_view_queue are
     * read.
     */
    @NonNull
    public final android.widget.TextView tvQueue;
    @NonNull
    public final android.widget.TextView tvSlidingSongDesc;
    @NonNull
    public final android.widget.TextView tvSlidingSongTitle;

    protected SlidingPannelBottomViewBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout bannerContainer, android.widget.ImageView imgCloseQueue, android.widget.ImageView imgDownload, android.widget.ImageView imgFav, android.widget.ImageView imgShare, android.widget.LinearLayout llayoutQueue, com.google.android.exoplayer2.ui.PlayerControlView playerControlView, androidx.recyclerview.widget.RecyclerView recyclerViewQueue, android.widget.TextView tvQueue, android.widget.TextView tvSlidingSongDesc, android.widget.TextView tvSlidingSongTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerContainer = bannerContainer;
        this.imgCloseQueue = imgCloseQueue;
        this.imgDownload = imgDownload;
        this.imgFav = imgFav;
        this.imgShare = imgShare;
        this.llayoutQueue = llayoutQueue;
        this.playerControlView = playerControlView;
        this.recyclerViewQueue = recyclerViewQueue;
        this.tvQueue = tvQueue;
        this.tvSlidingSongDesc = tvSlidingSongDesc;
        this.tvSlidingSongTitle = tvSlidingSongTitle;
    }
}
