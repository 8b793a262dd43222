/*
 * Picks the binding class for an inflated layout: getDataBinder switches on the layout resource id
 * and builds the matching binding around the given root view and component. The mapper in the
 * androidx.databinding package registers this one through addMapper. Each binding it returns then
 * finds its own child views inside that root.
 */
package com.valsaren;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valsaren.databinding.ActivityMainBindingImpl;
import com.valsaren.databinding.BottomSheetBindingImpl;
import com.valsaren.databinding.ContentSongListBindingImpl;
import com.valsaren.databinding.CustomSongsListItemViewBindingImpl;
import com.valsaren.databinding.FragmentFavouriteSongsBindingImpl;
import com.valsaren.databinding.FragmentHomeBindingImpl;
import com.valsaren.databinding.FragmentSearchBindingImpl;
import com.valsaren.databinding.FragmentSongListBindingImpl;
import com.valsaren.databinding.SlidingPannelBottomViewBindingImpl;
import com.valsaren.databinding.SlidingPannelTopViewBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Each case constructs a fresh binding, so two calls with the same view yield two distinct
     * objects. For example, R.layout.fragment_home with an inflated home root returns a new
     * FragmentHomeBindingImpl, which reads its views out of that root.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.activity_main:
                return new ActivityMainBindingImpl(component, view);
            case R.layout.sliding_pannel_bottom_view:
                return new SlidingPannelBottomViewBindingImpl(component, view);
            case R.layout.bottom_sheet:
                return new BottomSheetBindingImpl(component, view);
            case R.layout.custom_songs_list_item_view:
                return new CustomSongsListItemViewBindingImpl(component, view);
            case R.layout.fragment_home:
                return new FragmentHomeBindingImpl(component, view);
            case R.layout.fragment_song_list:
                return new FragmentSongListBindingImpl(component, view);
            case R.layout.fragment_favourite_songs:
                return new FragmentFavouriteSongsBindingImpl(component, view);
            case R.layout.content_song_list:
                return new ContentSongListBindingImpl(component, view);
            case R.layout.fragment_search:
                return new FragmentSearchBindingImpl(component, view);
            case R.layout.sliding_pannel_top_view:
                return new SlidingPannelTopViewBindingImpl(component, view);
        }
        // Any layout id without a case, including 0, ends here and yields no binding.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
