/*
 * Runs the home screen. It fetches languages, categories and recently played songs through the
 * view model and shows them in three horizontal lists, and it plays a live audio stream on demand.
 * The view is built once per instance. Once the activity exists, a connectivity observer calls the
 * API only while the categories list is empty. audioClicked creates the player lazily, prepares
 * the stream and installs one listener that reopens the stream after it ends or fails. onPause
 * stops playback and drops that listener, and onDestroyView releases the player so a later tap
 * builds a new one.
 */
package com.valsaren.fragments;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valsaren.R;
import com.valsaren.adapters.CategoryListAdapter;
import com.valsaren.adapters.LanguageListAdapter;
import com.valsaren.adapters.RecentlyPlayedListAdapter;
import com.valsaren.databinding.FragmentHomeBinding;
import com.valsaren.interfaces.ApiResponse;
import com.valsaren.model.APIResponseModel;
import com.valsaren.model.CategoriesListModel;
import com.valsaren.model.LanguageListModel;
import com.valsaren.model.SongsListModel;
import com.valsaren.retrofit.RestClass;
import com.valsaren.utils.CommonMethods;
import com.valsaren.viewModels.MainActivityViewModel;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Log;
import com.google.android.exoplayer2.util.Util;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends Fragment implements ApiResponse {
    FragmentHomeBinding binding;
    List<SongsListModel> recentlyPlayedList = new ArrayList<>();
    List<CategoriesListModel> arrayListCategories = new ArrayList<>();
    List<LanguageListModel> arrayListLanguages = new ArrayList<>();
    MainActivityViewModel mainActivityViewModel;
    boolean livePlay=false;
    ExoPlayer player;
    MediaSource mediaSource;
    DefaultDataSourceFactory dataSourceFactory;
    Player.EventListener playerListener;
    CompositeDisposable disposable= new CompositeDisposable();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Setup runs only while binding is null, so the views, layout managers and click listeners
        // are kept for the instance's life and reused when its view is recreated.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false);

            //Language List
            binding.recyclerViewLanguage.setHasFixedSize(true);
            binding.recyclerViewLanguage.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
            binding.recyclerViewLanguage.setNestedScrollingEnabled(true);

            //Categories List
            binding.recyclerViewCategories.setHasFixedSize(true);
            binding.recyclerViewCategories.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
            binding.recyclerViewCategories.setNestedScrollingEnabled(true);

            //recently played List
            binding.recyclerViewRecentlyPlayed.setHasFixedSize(true);
            binding.recyclerViewRecentlyPlayed.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
            binding.recyclerViewRecentlyPlayed.setNestedScrollingEnabled(true);

            // Activity-scoped, so every caller in this activity gets the same view model instance.
            mainActivityViewModel = ViewModelProviders.of(getActivity()).get(MainActivityViewModel.class);

            binding.imgLive.setOnClickListener(view -> {
                // A visible play/pause image means live playback was started, so a tap pauses and
                // hides it; otherwise the tap starts the stream.
                if (binding.imgPlayPause.getVisibility()==View.VISIBLE) {
                    player.setPlayWhenReady(false);
                    binding.imgPlayPause.setVisibility(View.GONE);
                } else {
                    audioClicked();
                }
            });

            binding.imgPlayPause.setOnClickListener(view -> {
                // getPlayWhenReady reports the requested state, so a buffering stream counts as
                // playing; the icon flips to show the action that the next tap will take.
                if (player.getPlayWhenReady()) {
                    player.setPlayWhenReady(false);
                    binding.imgPlayPause.setImageDrawable(ContextCompat.getDrawable(getActivity(),R.drawable.ic_play_icon));
                } else {
                    player.setPlayWhenReady(true);
                    binding.imgPlayPause.setImageDrawable(ContextCompat.getDrawable(getActivity(),R.drawable.ic_pause_icon));
                }
            });

        }
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Set only by the setup in onCreateView, which runs before this callback.
        if (mainActivityViewModel != null) {
            // Tied to the view, so a view rebuilt from the back stack doesn't add a second observer.
            mainActivityViewModel.getConnectivityStatus().observe(getViewLifecycleOwner(), isNetworkAvailable -> {
                // The status is compared as the string "true". While no categories have loaded,
                // online shows the content and calls the API, and offline shows the no-internet
                // image; once categories are filled, status changes leave the screen alone. A
                // successful response with zero categories leaves the list empty, so the next
                // "true" calls the API again.
                if (isNetworkAvailable.equals("true") && arrayListCategories.size() == 0) {
                    binding.contentLayout.setVisibility(View.VISIBLE);
                    binding.imgNoInternet.setVisibility(View.GONE);
                    callAPI();
                } else if (arrayListCategories.size() == 0) {
                    binding.contentLayout.setVisibility(View.GONE);
                    binding.imgNoInternet.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    public void audioClicked() {
        // Shown first so that the live image's click listener treats the stream as started.
        binding.imgPlayPause.setVisibility(View.VISIBLE);

        // The player, its data source factory and the control view link are made once and reused
        // across restarts until onDestroyView releases the player.
        if (player == null) {
            player = new SimpleExoPlayer.Builder(getActivity()).build();
            dataSourceFactory = new DefaultDataSourceFactory(getActivity(), Util.getUserAgent(getActivity(), "ValsaRen"));
            binding.playerControlView.setPlayer(player);
        }

        // A new source is built on every call, so each restart reopens the stream from the live
        // URL instead of resuming the old source.
        mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(RestClass.liveStreamURL));
        player.prepare(mediaSource);

        // Removing the earlier listener keeps a single listener on the player; otherwise each
        // restart would add another, and every end or error would trigger one more restart.
        if (playerListener != null) {
            player.removeListener(playerListener);
        }

        // restarts the live stream when it ends or fails
        playerListener =new Player.EventListener(){
            @Override
            public void onTimelineChanged(Timeline timeline, @Nullable Object manifest, int reason) {

            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                Log.i("PlayBackState", playWhenReady+"");
                // The pause icon shows while playback is requested, and the play icon otherwise.
                binding.imgPlayPause.setImageDrawable(ContextCompat.getDrawable(getActivity(),playWhenReady ? R.drawable.ic_pause_icon : R.drawable.ic_play_icon));
                switch (playbackState) {
                    case Player.STATE_IDLE:
                    case Player.STATE_BUFFERING:
                    case Player.STATE_READY:
                        break;
                    // After a 500 ms delay the stream is reopened, so live playback resumes after
                    // the source ends, unless the screen was paused meanwhile.
                    case Player.STATE_ENDED:
                        new Handler().postDelayed(()->{
                            Log.i("PlayBackState", " media Ended");
                            // isResumed is false after onPause, so a stream that ends while the
                            // screen is paused is not reopened.
                            if (isResumed())
                                audioClicked();
                        },500);
                        break;
                }
            }
            @Override
            public void onPlayerError(ExoPlaybackException error) {
                Log.i("PlayBackState", error.getMessage());
                // An error reopens the stream at once, unlike the 500 ms wait after an end.
                audioClicked();
            }
        };
        player.addListener(playerListener);
        player.setPlayWhenReady(true);
    }

    public void callAPI() {
        //Initial Visibility Handling
        binding.recyclerViewLanguage.showShimmerAdapter();
        // Shimmer placeholders fill the language and category lists until onSuccess or onError
        // hides them; the recently played list gets none.
        binding.recyclerViewCategories.showShimmerAdapter();

        //API call
        mainActivityViewModel.getHomeScreenData(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The player exists only after live playback has started, so it is released only in that
        // case; the kept views then show the stream stopped, and the live image makes a new player.
        if (player!=null) {
            player.release();
            player = null;
            binding.imgPlayPause.setVisibility(View.GONE);
            disposable.clear();
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        // Pausing stops playback and detaches the listener, so no automatic restart runs
        // off-screen. The player itself is kept until onDestroyView, and the next audioClicked
        // adds a fresh listener.
        if (player!=null) {
            livePlay=false;
            mediaSource=null;
            player.removeListener(playerListener);
            player.setPlayWhenReady(false);
        }
    }

    @Override
    public void onSuccess(Object response) {
        APIResponseModel responseModel = (APIResponseModel) response;

        //Hide shimmer
        binding.recyclerViewLanguage.hideShimmerAdapter();
        binding.recyclerViewCategories.hideShimmerAdapter();

        // Only status 1 fills the lists; any other status leaves them as they were, with the
        // shimmer already hidden.
        if (responseModel.getStatus() == 1) {

            //Set Lists
            arrayListCategories = responseModel.getCategoryList();

            arrayListLanguages = responseModel.getLanguageList();

            recentlyPlayedList = responseModel.getRecentlyPlayedSongsList();

            //Set Adapter
            LanguageListAdapter languageListAdapter = new LanguageListAdapter(arrayListLanguages, getActivity());
            binding.recyclerViewLanguage.setAdapter(languageListAdapter);

            CategoryListAdapter categoryListAdapter = new CategoryListAdapter(arrayListCategories, getActivity());
            binding.recyclerViewCategories.setAdapter(categoryListAdapter);

            RecentlyPlayedListAdapter recentlyPlayedListAdapter = new RecentlyPlayedListAdapter(recentlyPlayedList, getActivity(),mainActivityViewModel);
            binding.recyclerViewRecentlyPlayed.setAdapter(recentlyPlayedListAdapter);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        //Hide shimmer
        binding.recyclerViewLanguage.hideShimmerAdapter();
        binding.recyclerViewCategories.hideShimmerAdapter();

        //Display Error
        CommonMethods.getSnackBarView(binding.rootLayout, "Server Error", getActivity());
    }
}
