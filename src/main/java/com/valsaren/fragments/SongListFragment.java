/*
 * Shows the songs of one category or one language under a collapsing toolbar and lets the user
 * start playing the whole list. It observes category_id and language_id on the activity-scoped
 * MainActivityViewModel. A change to either calls callSongsAPI, which records which kind of list
 * was asked for in isCategory and sends the request with this fragment as the ApiResponse
 * callback. onSuccess then fills arrayList, attaches an adapter, and sets the toolbar title and
 * header image according to that flag. The play button hands arrayList to MainActivity and posts a
 * PlayerStateModel for its first song.
 */
package com.valsaren.fragments;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.facebook.ads.NativeAd;
import com.valsaren.R;
import com.valsaren.activities.MainActivity;
import com.valsaren.adapters.SongsListAdapter;
import com.valsaren.databinding.FragmentSongListBinding;
import com.valsaren.interfaces.ApiResponse;
import com.valsaren.model.APIResponseModel;
import com.valsaren.model.PlayerStateModel;
import com.valsaren.model.SongsListModel;
import com.valsaren.retrofit.RestClass;
import com.valsaren.utils.CommonMethods;
import com.valsaren.viewModels.MainActivityViewModel;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SongListFragment extends Fragment implements ApiResponse {

    /**
     * Kept across onCreateView calls, so the view is inflated once and the same root is returned
     * whenever the fragment's view is recreated.
     */
    FragmentSongListBinding binding;
    MainActivityViewModel viewModel;
    List<SongsListModel> arrayList = new ArrayList<>();
    private NativeAd nativeAd;
    /**
     * Whether the request most recently sent by callSongsAPI was by category; onSuccess reads it
     * to choose the title and the image base URL.
     */
    private boolean isCategory = false;


    public SongListFragment() {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if (binding == null) {

            // All setup below runs only on first creation; later calls reuse binding, so the
            // observers and listeners are not registered twice.
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_song_list
                    , container, false);

            viewModel = ViewModelProviders.of(getActivity()).get(MainActivityViewModel.class);

            // The observers use the activity as lifecycle owner, so they stay active as long as
            // the activity does. LiveData also delivers an already set value on registration, so
            // an existing id triggers a request at once.
            viewModel.category_id.observe(getActivity(), s -> {

                Log.i("songListCategoryChanges", s);
                callSongsAPI(true);
            });

            viewModel.language_id.observe(getActivity(), new Observer<String>() {
                @Override
                public void onChanged(String s) {
                    Log.i("songListLangaugeChanges", s);
                    // A language change requests by language instead, so whichever id changed last
                    // decides which list is shown.
                    callSongsAPI(false);
                }
            });

            binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The toolbar's back arrow behaves like the system back button.
                    getActivity().onBackPressed();
                }
            });

            // The same font asset is applied to both the collapsed and the expanded title.
            binding.toolbarLayout.setCollapsedTitleTypeface(Typeface.createFromAsset(getActivity().getAssets(), "Montserrat_Regular.ttf"));
            binding.toolbarLayout.setExpandedTitleTypeface(Typeface.createFromAsset(getActivity().getAssets(), "Montserrat_Regular.ttf"));

            binding.contentSongList.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            binding.contentSongList.recyclerView.setHasFixedSize(true);
            binding.contentSongList.recyclerView.setNestedScrollingEnabled(false);
            binding.contentSongList.recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                    .color(getActivity().getResources().getColor(R.color.partial_greyish))
                    .sizeResId(R.dimen.divider)
                    .build());

            binding.btnPlayPlaylist
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Nothing to play until the list has loaded
                            if (arrayList.isEmpty()) {
                                return;
                            }
                            ((MainActivity) getActivity()).audioClicked(0, arrayList);
                            ((MainActivity) getActivity()).isFavourite = false;
                            // The id sent to the player is the first song's category id or
                            // language id, chosen by the activity's isCategory flag. Position is
                            // 0, playing is true, and isFav is false, matching isFavourite being
                            // cleared on the activity just above.
                            if (((MainActivity) getActivity()).isCategory) {
                                viewModel.playingStateModel.postValue(new PlayerStateModel(arrayList.get(0).getCategoryId(), arrayList.get(0).getSongName(), 0, true, ((MainActivity) getActivity()).isCategory, false));
                            } else {
                                viewModel.playingStateModel.postValue(new PlayerStateModel(arrayList.get(0).getLanguageId(), arrayList.get(0).getSongName(), 0, true, ((MainActivity) getActivity()).isCategory, false));
                            }
                        }
                    });

            nativeAd = new NativeAd(getActivity(), "YOUR_PLACEMENT_ID");
        }
        return binding.getRoot();
    }

    /**
     * Builds a one-field JSON body from the current id in the view model, for example
     * {"category_id":"5"} when isCategory is true, and sends it through the matching view model
     * request. The shimmer runs until a callback hides it.
     */
    public void callSongsAPI(boolean isCategory) {
        // Stored before the request so that onSuccess knows how to label the result.
        this.isCategory = isCategory;
        binding.contentSongList.recyclerView.showShimmerAdapter();
        JSONObject object = new JSONObject();
        try {
            if (isCategory) {
                object.put("category_id", viewModel.category_id.getValue());
                viewModel.getSongsByCategoriesLiveData(this, object);
            } else {
                object.put("language_id", viewModel.language_id.getValue());
                viewModel.getSongsByLanguageLiveData(this, object);
            }
        } catch (JSONException e) {
            // put declares JSONException, but with a literal key and a String value it is not
            // expected to throw here.
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(Object response) {
        binding.contentSongList.recyclerView.hideShimmerAdapter();
        if (getActivity() != null) {
            APIResponseModel responseModel = (APIResponseModel) response;

            // Only status 1 replaces the list. The title and image below are refreshed for any
            // status, using the previous list if there is one.
            if (responseModel.getStatus() == 1) {
                arrayList.clear();
                arrayList.addAll(responseModel.getSongsList());

                // The adapter receives the activity's isCategory flag, not this fragment's field.
                binding.contentSongList.recyclerView.setAdapter(new SongsListAdapter(arrayList, getActivity(), viewModel, ((MainActivity) getActivity()).isCategory));

            }
            // The title comes from the first song's category or language name, so an empty list
            // keeps the previous title. The header image is the view model's songListScreenImage
            // appended to the categories or languages base URL.
            if (isCategory) {
                if (arrayList.size() != 0) {
                    binding.toolbarLayout.setTitle(arrayList.get(0).getCategoryName());
                }
                Glide.with(getActivity()).load(RestClass.categoriesURL +
                        viewModel.songListScreenImage).into(binding.imgCategory);

            } else {
                if (arrayList.size() != 0) {
                    binding.toolbarLayout.setTitle(arrayList.get(0).getLanguageName());
                }
                Glide.with(getActivity()).load(RestClass.languageURL +
                        viewModel.songListScreenImage).into(binding.imgCategory);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        if (getActivity() != null) {
            binding.contentSongList.recyclerView.hideShimmerAdapter();
            // On failure the placeholder is removed and a server error snackbar is shown, but only
            // while the fragment is still attached.
            CommonMethods.getSnackBarView(binding.rootLayout, "Server Error", getActivity());
        }
    }

}
