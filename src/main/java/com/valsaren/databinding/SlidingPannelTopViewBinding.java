/*
 * Gives typed access to the upper sliding panel: a tab bar and a ViewPager, player views with song
 * name, description, a music image and an ExoPlayer PlayerControlView, a loading indicator, a
 * relative layout and a banner container. Each of the ten references is passed to the constructor
 * and stored once in a final field, so the set of views is fixed for the binding's life.
 */
package com.valsaren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SlidingPannelTopViewBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout dashBoardBannerContainer;
    @NonNull
    public final com.google.android.exoplayer2.ui.PlayerControlView dashBoardPlayerControlView;
    @NonNull
    public final android.widget.ImageView imgMusic;
    @NonNull
    public final android.widget.LinearLayout llayoutTopPanel;
    @NonNull
    public final com.wang.avi.AVLoadingIndicatorView loadingViewmain;
    @NonNull
    public final android.widget.RelativeLayout rlPlayer;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tablayout;
    @NonNull
    public final android.widget.TextView tvSongDesc;
    @NonNull
    public final android.widget.TextView tvSongName;
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewpager;

    /**
     * ViewDataBinding's constructor runs first, so the root and local field count are set before
     * any field here is assigned.
     */
    protected SlidingPannelTopViewBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout dashBoardBannerContainer, com.google.android.exoplayer2.ui.PlayerControlView dashBoardPlayerControlView, android.widget.ImageView imgMusic, android.widget.LinearLayout llayoutTopPanel, com.wang.avi.AVLoadingIndicatorView loadingViewmain, android.widget.RelativeLayout rlPlayer, com.google.android.material.tabs.TabLayout tablayout, android.widget.TextView tvSongDesc, android.widget.TextView tvSongName, androidx.viewpager.widget.ViewPager viewpager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dashBoardBannerContainer = dashBoardBannerContainer;
        this.dashBoardPlayerControlView = dashBoardPlayerControlView;
        this.imgMusic = imgMusic;
        this.llayoutTopPanel = llayoutTopPanel;
        this.loadingViewmain = loadingViewmain;
        this.rlPlayer = rlPlayer;
        this.tablayout = tablayout;
        this.tvSongDesc = tvSongDesc;
        this.tvSongName = tvSongName;
        this.viewpager = viewpager;
    }
}
