/*
 * Typed handles for the favourites screen: a collapsing toolbar, a play-playlist button, and the
 * nested binding of the included song list content. The list's recycler view and image are reached
 * through that nested binding.
 */
package com.valsaren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentFavouriteSongsBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button btnPlayPlaylist;
    @NonNull
    public final ContentSongListBinding contentSongList;
    @NonNull
    public final com.google.android.material.appbar.CollapsingToolbarLayout toolbarLayout;

    protected FragmentFavouriteSongsBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button btnPlayPlaylist, ContentSongListBinding contentSongList, com.google.android.material.appbar.CollapsingToolbarLayout toolbarLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPlayPlaylist = btnPlayPlaylist;
        this.contentSongList = contentSongList;
        this.toolbarLayout = toolbarLayout;
    }
}
