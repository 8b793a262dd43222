/*
 * Typed handles for the song action sheet: a favourite row with its icon and label, a share row
 * and a download row. The subclass passes the views in this constructor's argument order, which
 * differs from their slot order in its id table. Each argument must therefore stay matched by type
 * and name.
 */
package com.valsaren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BottomSheetBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imgFav;
    @NonNull
    public final android.widget.LinearLayout llayoutDownload;
    @NonNull
    public final android.widget.LinearLayout llayoutFav;
    @NonNull
    public final android.widget.LinearLayout llayoutShare;
    @NonNull
    public final android.widget.TextView tvFavorites;

    protected BottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView imgFav, android.widget.LinearLayout llayoutDownload, android.widget.LinearLayout llayoutFav, android.widget.LinearLayout llayoutShare, android.widget.TextView tvFavorites) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgFav = imgFav;
        this.llayoutDownload = llayoutDownload;
        this.llayoutFav = llayoutFav;
        this.llayoutShare = llayoutShare;
        this.tvFavorites = tvFavorites;
    }
}
