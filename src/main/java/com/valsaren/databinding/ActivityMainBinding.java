/*
 * Typed handles for the main activity layout: a splash overlay, the sliding-up panel container,
 * and the bindings of the two layouts included inside that panel. Every field is final and set
 * once by the constructor. The constructor receives them already cast from the view lookup done in
 * ActivityMainBindingImpl.
 */
package com.valsaren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.RelativeLayout rlSplashView;
    @NonNull
    public final SlidingPannelBottomViewBinding slidingBottomView;
    @NonNull
    public final com.sothree.slidinguppanel.SlidingUpPanelLayout slidingLayout;
    @NonNull
    public final SlidingPannelTopViewBinding slidingTopView;

    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.RelativeLayout rlSplashView, SlidingPannelBottomViewBinding slidingBottomView, com.sothree.slidinguppanel.SlidingUpPanelLayout slidingLayout, SlidingPannelTopViewBinding slidingTopView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlSplashView = rlSplashView;
        this.slidingBottomView = slidingBottomView;
        this.slidingLayout = slidingLayout;
        this.slidingTopView = slidingTopView;
    }
}
