/*
 * Typed handles for one song row: title and detail text, a menu icon, the now-playing indicator,
 * and rlSongs, which is the row's root view itself. SongsListAdapter fills the texts, sets click
 * listeners on rlSongs and imgMenu, and toggles rlPlayingSong between visible and gone.
 */
package com.valsaren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CustomSongsListItemViewBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imgMenu;
    @NonNull
    public final android.widget.RelativeLayout rlPlayingSong;
    @NonNull
    public final android.widget.RelativeLayout rlSongs;
    @NonNull
    public final android.widget.TextView tvSongDetail;
    @NonNull
    public final android.widget.TextView tvSongTitle;

    protected CustomSongsListItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView imgMenu, android.widget.RelativeLayout rlPlayingSong, android.widget.RelativeLayout rlSongs, android.widget.TextView tvSongDetail, android.widget.TextView tvSongTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgMenu = imgMenu;
        this.rlPlayingSong = rlPlayingSong;
        this.rlSongs = rlSongs;
        this.tvSongDetail = tvSongDetail;
        this.tvSongTitle = tvSongTitle;
    }
}
