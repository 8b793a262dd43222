/*
 * Holds typed references to the song list screen: the coordinator root, collapsing toolbar,
 * category image, toolbar, play-all button and the nested binding of the included song list
 * content. The concrete subclass resolves every view and passes them in together, and
 * contentSongList is itself a binding whose views are reached through it.
 */
package com.valsaren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentSongListBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button btnPlayPlaylist;
    /**
     * A binding rather than a view, so the subclass can forward invalidation and execution to it.
     */
    @NonNull
    public final ContentSongListBinding contentSongList;
    @NonNull
    public final android.widget.ImageView imgCategory;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final com.google.android.material.appbar.CollapsingToolbarLayout toolbarLayout;

    protected FragmentSongListBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button btnPlayPlaylist, ContentSongListBinding contentSongList, android.widget.ImageView imgCategory, androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout, androidx.appcompat.widget.Toolbar toolbar, com.google.android.material.appbar.CollapsingToolbarLayout toolbarLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPlayPlaylist = btnPlayPlaylist;
        this.contentSongList = contentSongList;
        this.imgCategory = imgCategory;
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
        this.toolbarLayout = toolbarLayout;
    }
}
