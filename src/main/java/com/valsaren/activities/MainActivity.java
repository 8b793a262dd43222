/*
 * Runs the music player screen: a three-tab pager (home, search, my music) sits above a sliding
 * panel that holds the full player controls and the play queue. A song tap from a fragment reaches
 * audioClicked, which refills the shared Constants.songList and binds AudioServices on the first
 * tap only. Once the binding connects, the service's ExoPlayer is attached to both control views
 * and the service is started. Each player state change then reads the current window index back
 * into Constants.songList to set the titles and post a PlayerStateModel, whose favourite flag
 * drives the heart icon. Connectivity broadcasts, update prompts, banner ads and back presses are
 * also handled here, and onDestroy releases the receiver, the ads and the service binding.
 */
package com.valsaren.activities;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.gdacciaro.iOSDialog.iOSDialog;
import com.gdacciaro.iOSDialog.iOSDialogBuilder;
import com.valsaren.R;
import com.valsaren.adapters.SongQueueListAdapter;
import com.valsaren.adapters.ViewPagerAdapter;
import com.valsaren.databinding.ActivityMainBinding;
import com.valsaren.fragments.BottomSheetFragment;
import com.valsaren.fragments.FavouriteSongsFragment;
import com.valsaren.fragments.HomeFragment;
import com.valsaren.fragments.MainHomeFragment;
import com.valsaren.fragments.RecentlyPlayedFragment;
import com.valsaren.fragments.SearchFragment;
import com.valsaren.fragments.SongListFragment;
import com.valsaren.model.PlayerStateModel;
import com.valsaren.model.SongsListModel;
import com.valsaren.networkReciever.MyReceiver;
import com.valsaren.services.AudioServices;
import com.valsaren.utils.BackStackFragment;
import com.valsaren.utils.BottomSheetOptions;
import com.valsaren.utils.CommonMethods;
import com.valsaren.utils.Constants;
import com.valsaren.viewModels.MainActivityViewModel;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import hari.bounceview.BounceView;

import java.util.List;

/**
 * Acts as the connectivity callback for MyReceiver, the event listener for the service's player,
 * and the click listener for the song options bottom sheet.
 */
public class MainActivity extends AppCompatActivity implements MyReceiver.ConnectivityReceiverListener, Player.EventListener, BottomSheetFragment.ItemClickListener {
    ActivityMainBinding binding;
    ViewPagerAdapter adapter;
    HomeFragment homeFragment;
    RecentlyPlayedFragment recentlyPlayedFragment;
    SongListFragment songFragment;
    /**
     * Set while the queue overlay is open, so that onBackPressed closes the overlay before doing
     * anything else.
     */
    boolean isLayoutQueueVisible = false;
    /**
     * Read only in onPlayerStateChanged, where it picks which id goes into the posted
     * PlayerStateModel; this class never assigns it.
     */
    public boolean isFavourite = false;
    /**
     * Read only in onPlayerStateChanged: when isFavourite is false, true selects the song's
     * category id and false selects its language id.
     */
    public boolean isCategory;
    private BroadcastReceiver myReceiver = null;
    SongQueueListAdapter songQueueListAdapter;
    public MainActivityViewModel viewModel;
    AlertDialog.Builder dialogBuilder;
    AlertDialog alertDialog;
    /**
     * Becomes true after the first audioClicked, so the service is bound only once; later taps
     * only refill the list.
     */
    boolean isUpdatePlaylist = false;
    /**
     * Stays null until onServiceConnected runs, so every use outside the connection callbacks has
     * to allow for null.
     */
    private AudioServices audioServices;
    private InterstitialAd interstitialAd;
    private AdView adView1;
    private AdView adView2;

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        // The view model receives the connection state as the string "true" or "false", not as a
        // boolean.
        viewModel.setConnectivityStatus(String.valueOf(isConnected));
    }

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding has to exist before any of the view setup below, because every later step
        // reaches its views through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        myReceiver = new MyReceiver(this);
        // This registration is paired with unregisterReceiver in onDestroy; taking out either one
        // breaks the pairing.
        registerReceiver(myReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        viewModel = ViewModelProviders.of(this).get(MainActivityViewModel.class);
        setupViewPager(binding.slidingTopView.viewpager);
        // The pager holds only three pages, so a limit of 4 keeps every page alive and stops their
        // fragments being torn down on a tab switch.
        binding.slidingTopView.viewpager.setOffscreenPageLimit(4);
        binding.slidingLayout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
            }

            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
                // When the panel collapses it is pushed straight on to HIDDEN, so the full player
                // disappears completely. It comes back only through the rlPlayer tap, which
                // anchors it.
                if (newState.name().equals("COLLAPSED")) {
                    binding.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                    binding.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
                } else if (newState.name().equals("EXPANDED")) {
                    binding.slidingLayout.setClickable(false);
                }
                Log.i("panelState", newState.name());
            }
        });

        binding.slidingBottomView.recyclerViewQueue.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.slidingBottomView.recyclerViewQueue.setHasFixedSize(true);
        binding.slidingBottomView.recyclerViewQueue.setNestedScrollingEnabled(false);
        RecyclerView.ItemDecoration itemDecoration = new HorizontalDividerItemDecoration
                .Builder(this)
                .color(getResources().getColor(R.color.partial_greyish)).sizeResId(R.dimen.divider).build();
        binding.slidingBottomView.recyclerViewQueue.addItemDecoration(itemDecoration);
        // The adapter is built on the shared Constants.songList object, which is why audioClicked
        // refills that same list rather than replacing it.
        songQueueListAdapter = new SongQueueListAdapter(Constants.songList, MainActivity.this, viewModel);
        binding.slidingBottomView.recyclerViewQueue.setAdapter(songQueueListAdapter);

        binding.slidingTopView.rlPlayer.setOnClickListener(view -> {
            binding.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.ANCHORED);
        });
        viewModel.playingStateModel.observe(this, playerStateModel -> {
            // A favourite state fills and tints the icon; any other state puts the plain one back.
            if (playerStateModel.isFav()) {
                binding.slidingBottomView.imgFav.setImageDrawable(getDrawable(R.drawable.ic_filled_fav_icon));
                binding.slidingBottomView.imgFav.setColorFilter(ContextCompat.getColor(this, R.color.colorAccent), PorterDuff.Mode.MULTIPLY);
            } else {
                binding.slidingBottomView.imgFav.setImageDrawable(getDrawable(R.drawable.ic_fav_icon));
                binding.slidingBottomView.imgFav.clearColorFilter();
            }
        });
        binding.slidingBottomView.imgFav.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            // Passes the song at the playing position to the shared bottom sheet. The screen tag
            // is FavouriteSongListScreenTag when the current state is a favourite, and
            // SongListScreenTag otherwise.
            bundle.putSerializable(Constants.SongDetailObject, Constants.songList.get(viewModel.playingStateModel.getValue().getPlayingPosition()));
            if (viewModel.playingStateModel.getValue().isFav()) {
                bundle.putString(Constants.ScreenTag, Constants.FavouriteSongListScreenTag);
            } else {
                bundle.putString(Constants.ScreenTag, Constants.SongListScreenTag);
            }
            // Constants.bottomSheet is a single shared instance, so its arguments are overwritten
            // on every tap before it is shown again.
            Constants.bottomSheet.setArguments(bundle);
            Constants.bottomSheet.show(getSupportFragmentManager(), "ActionBottomDialog");
        });
        binding.slidingBottomView.imgShare.setOnClickListener(view -> {
            Toast.makeText(this, "share", Toast.LENGTH_SHORT).show();
        });
        binding.slidingBottomView.imgDownload.setOnClickListener(view -> {
            Toast.makeText(this, "download", Toast.LENGTH_SHORT).show();
        });
        binding.slidingBottomView.tvQueue.setOnClickListener(view -> {
            // The flag is set together with the slide-in so that the back key and the close button
            // both know the overlay is showing.
            binding.slidingBottomView.llayoutQueue.setVisibility(View.VISIBLE);
            isLayoutQueueVisible = true;
            CommonMethods.slideInUpAnimation(binding.slidingBottomView.llayoutQueue);
        });
        binding.slidingBottomView.imgCloseQueue.setOnClickListener(view -> {
            isLayoutQueueVisible = false;
            CommonMethods.slideOutDownAnimations(binding.slidingBottomView.llayoutQueue);
        });
        CommonMethods.splashView(binding.rlSplashView);
        setBannerAds();

        viewModel.isUpdateAvailable.observe(this, available -> {
            // Any non-null value shows the dialog, whatever that value is.
            if (available != null)
                callUpdateAvailable();
        });
    }

    private void setBannerAds() {
        // Instantiate an AdView object.
        adView1 = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        // Two separate AdView objects are needed because an Android view can have only one parent:
        // one goes into the player panel and one into the dashboard.
        adView2 = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        binding.slidingBottomView.bannerContainer.addView(adView1);
        binding.slidingTopView.dashBoardBannerContainer.addView(adView2);
        // Request an ad
        adView1.loadAd();
        adView2.loadAd();
    }

    private void setInterstitialAds() {
        interstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
        // Set listeners for the Interstitial Ad
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
                Log.e(Constants.adTAG, "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                Log.e(Constants.adTAG, "Interstitial ad dismissed.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.e(Constants.adTAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d(Constants.adTAG, "Interstitial ad is loaded and ready to be displayed!");
                // Show the ad
                Handler handler = new Handler();
                // The runnable runs 5000 ms after loading. It shows the ad only if it is still
                // loaded and not invalidated by then, because the ad can change state during the
                // delay.
                Runnable runnable = () -> {
                    if (interstitialAd != null) {
                        if (interstitialAd.isAdLoaded()) {
                            if (interstitialAd.isAdInvalidated()) {
                            } else {
                                interstitialAd.show();
                            }
                        }
                    }
                };
                handler.postDelayed(runnable, 5000);

            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.d(Constants.adTAG, "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d(Constants.adTAG, "Interstitial ad impression logged!");
            }
        });
        interstitialAd.loadAd();
    }

    @Override
    public void onBackPressed() {
        // Back is handled in this order: close the queue overlay, then collapse an expanded panel,
        // then pop a fragment back stack, then return to the first tab, and only on the first tab
        // ask whether to exit.
        if (isLayoutQueueVisible) {
            isLayoutQueueVisible = false;
            CommonMethods.slideOutDownAnimations(binding.slidingBottomView.llayoutQueue);
        } else if (binding.slidingLayout.getPanelState().name().equals("EXPANDED")) {
            binding.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        } else if (!BackStackFragment.handleBackPressed(getSupportFragmentManager())) {
            if (binding.slidingTopView.viewpager.getCurrentItem() == 0) {
                new iOSDialogBuilder(this)
                        .setTitle("Are you sure you want to exit?")
                        .setBoldPositiveLabel(false)
                        .setCancelable(false)
                        .setFont(Typeface.createFromAsset(getAssets(), "Montserrat_Regular.ttf"))
                        .setPositiveListener("Yes", dialog -> {
                            dialog.dismiss();
                            // Constants.songList is static and outlives this activity while the
                            // process lives, so it is emptied before all activities are finished.
                            Constants.songList.clear();
                            finishAffinity();
                        })
                        .setNegativeListener("No", iOSDialog::dismiss)
                        .build().show();
            } else
                binding.slidingTopView.viewpager.setCurrentItem(0);
        }
    }

    //open category songs or language songs
    public void openCategoriesSongs(String cat_id) {
        // Requires the current page to be page 0, because that is the only MainHomeFragment the
        // pager holds; on any other page the cast fails.
        MainHomeFragment selectedActiveFragment = (MainHomeFragment) adapter.getItem(binding.slidingTopView.viewpager.getCurrentItem());
        selectedActiveFragment.replaceFragment(songFragment, true);
        // The id is posted after the fragment swap, and postValue delivers it later on the main
        // thread. The reused songFragment receives it through the shared view model, not through
        // arguments.
        viewModel.category_id.postValue(cat_id);
    }

    /**
     * Works the same way as openCategoriesSongs and reuses the same songFragment instance; only
     * the view model field that receives the id is different.
     */
    public void openLanguageSongs(String lang_id) {
        MainHomeFragment selectedActiveFragment = (MainHomeFragment) adapter.getItem(binding.slidingTopView.viewpager.getCurrentItem());
        selectedActiveFragment.replaceFragment(songFragment, true);
        viewModel.language_id.postValue(lang_id);
    }

    public void openRecentlyPlayedFragment() {
        MainHomeFragment selectedActiveFragment = (MainHomeFragment) adapter.getItem(binding.slidingTopView.viewpager.getCurrentItem());
        selectedActiveFragment.replaceFragment(recentlyPlayedFragment, true);
    }

    /**
     * The order of the addFrag calls sets the page indices (0 home, 1 search, 2 favourites), and
     * the getTabAt calls below must follow that order.
     */
    private void setupViewPager(ViewPager viewPager) {
        FragmentManager manager = getSupportFragmentManager();
        homeFragment = new HomeFragment();
        songFragment = new SongListFragment();
        recentlyPlayedFragment = new RecentlyPlayedFragment();
        adapter = new ViewPagerAdapter(manager);
        // The home page is a MainHomeFragment wrapping homeFragment, so the replaceFragment calls
        // in the open methods swap screens inside page 0 without changing the tab.
        adapter.addFrag(MainHomeFragment.newInstance(homeFragment));
        adapter.addFrag(new SearchFragment());
        adapter.addFrag(new FavouriteSongsFragment());
        viewPager.setAdapter(adapter);
        binding.slidingTopView.tablayout.setupWithViewPager(viewPager);
        binding.slidingTopView.tablayout.getTabAt(0).setIcon(getResources().getDrawable(R.drawable.ic_home_pink)).setText("Home");
        binding.slidingTopView.tablayout.getTabAt(1).setIcon(getResources().getDrawable(R.drawable.ic_search_gray)).setText("Search");
        binding.slidingTopView.tablayout.getTabAt(2).setIcon(getResources().getDrawable(R.drawable.ic_mymusic_account_grey)).setText("My Music");
    }

    @Override
    public void onBottomSheetItemClick(BottomSheetOptions options, SongsListModel model, boolean favSelected) {
        // For the favourite option, favSelected true adds the song through the view model and
        // false removes it; the share option does nothing yet.
        if (options == BottomSheetOptions.Favourite) {
            if (favSelected) {
                Toast.makeText(this, "Added to Favourites", Toast.LENGTH_SHORT).show();
                viewModel.addSongAsFavourite(model);
            } else {
                Toast.makeText(this, "Removed from Favourites", Toast.LENGTH_SHORT).show();
                viewModel.removeSongAsFavourite(model);
            }
        } else if (options == BottomSheetOptions.Share) {
        }
    }

    public void audioClicked(int playPosition, List<SongsListModel> listSongs) {
        // Stored before the list is refilled. For example, a first tap on position 3 of a 10-song
        // list sets 3, copies all 10 songs, and binds the service.
        Constants.playPosition = playPosition;
        if (!isUpdatePlaylist) {
            // The list is cleared and then refilled so the object shared with the queue adapter
            // stays the same. listSongs must therefore be a different list object, or the clear
            // would empty it as well.
            Constants.songList.clear();
            Constants.songList.addAll(listSongs);
            intent = new Intent(MainActivity.this, AudioServices.class);
            // BIND_AUTO_CREATE creates the service if it is not running yet. onServiceConnected
            // then runs later and finishes the player setup.
            bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
            isUpdatePlaylist = true;
            songQueueListAdapter.updateQueueList(Constants.songList);
        } else {
            Constants.songList.clear();
            Constants.songList.addAll(listSongs);
            // audioServices is assigned only in onServiceConnected, which runs asynchronously
            // after bindService; until then only the list is refilled, for the service to take
            // up if it has not started yet.
            if (audioServices != null)
                audioServices.updatePlayList();
            songQueueListAdapter.updateQueueList(Constants.songList);
        }
    }

    public void changeSongPosition(int playPosition) {
        // Before the first audioClicked has connected, audioServices is still null and the tap
        // is ignored.
        if (audioServices != null)
            audioServices.changeSong(playPosition);
    }

    /**
     * Kept as a field because initializePlayer starts the service with it and onDestroy stops the
     * service with it.
     */
    private Intent intent;
    private boolean mBound = false;
    /**
     * Defines callbacks for service binding, passed to bindService()
     */
    private final ServiceConnection mConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            // Bound to AudioServices, cast the IBinder and get the AudioServices instance
            AudioServices.LocalBinder binder = (AudioServices.LocalBinder) service;
            // The cast holds only for a service in this process that returns
            // AudioServices.LocalBinder. initializePlayer must run after this assignment because
            // it reads audioServices.
            audioServices = binder.getService();
            mBound = true;
            initializePlayer();
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
            mBound = false;
        }
    };

    private void initializePlayer() {
        // Both control views share the player owned by the service, so playback goes on in the
        // service while this activity only shows and controls it.
        player = audioServices.getPlayer();
        binding.slidingBottomView.playerControlView.setPlayer(player);
        binding.slidingTopView.dashBoardPlayerControlView.setPlayer(player);
        binding.slidingTopView.rlPlayer.setVisibility(View.VISIBLE);
        binding.slidingBottomView.tvSlidingSongTitle.setSelected(true);
        // Registering the activity as a listener is what makes onPlayerStateChanged and
        // onPlayerError fire for this player.
        player.addListener(MainActivity.this);
        // On Android 26+ the audio service is started as a foreground service.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Starting the service in addition to binding it keeps it running apart from the
            // binding. On this branch startAudioService is also called on the service.
            ContextCompat.startForegroundService(this, intent);
            audioServices.startAudioService();
        } else {
            startService(intent);
        }
    }

    private SimpleExoPlayer player;

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // Before the service connects, player is null and state events are ignored.
        if (player != null) {
            if (playWhenReady) {
                audioServices.requestAudioFocus();
            }
            if (Constants.songList != null && Constants.songList.size() != 0) {
                // The player's current window index is used directly as an index into
                // Constants.songList, so the list order must match the playlist order inside the
                // service.
                binding.slidingBottomView.tvSlidingSongTitle.setText(Constants.songList.get(player.getCurrentWindowIndex()).getSongName());
                binding.slidingBottomView.tvSlidingSongDesc.setText(Constants.songList.get(player.getCurrentWindowIndex()).getCategoryName());
                binding.slidingTopView.tvSongName.setText(Constants.songList.get(player.getCurrentWindowIndex()).getSongName());
                binding.slidingTopView.tvSongDesc.setText(Constants.songList.get(player.getCurrentWindowIndex()).getCategoryName());
                // Picks the id for PlayerStateModel. Favourite playback uses the song id and
                // passes true as the last argument. Otherwise, isCategory true uses the category
                // id and false uses the language id. For example, with isFavourite false,
                // isCategory true and window 2, the model gets song 2's category id, its name,
                // index 2, true, true and false.
                if (!isFavourite) {
                    if (isCategory) {
                        viewModel.playingStateModel.postValue(new PlayerStateModel(Constants.songList.get(player.getCurrentWindowIndex()).getCategoryId(), Constants.songList.get(player.getCurrentWindowIndex()).getSongName(), player.getCurrentWindowIndex(), true, isCategory, false));
                    } else {
                        viewModel.playingStateModel.postValue(new PlayerStateModel(Constants.songList.get(player.getCurrentWindowIndex()).getLanguageId(), Constants.songList.get(player.getCurrentWindowIndex()).getSongName(), player.getCurrentWindowIndex(), true, isCategory, false));
                    }
                } else {
                    viewModel.playingStateModel.postValue(new PlayerStateModel(Constants.songList.get(player.getCurrentWindowIndex()).getId(), Constants.songList.get(player.getCurrentWindowIndex()).getSongName(), player.getCurrentWindowIndex(), true, isCategory, true));
                }
            }
        }
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        // The player's error message is shown to the user and also logged under PlayBackErrorInfo.
        Toast.makeText(this, error.getMessage(), Toast.LENGTH_SHORT).show();
        Log.i("PlayBackErrorInfo", error.getMessage());
    }

    @Override
    protected void onDestroy() {
        // The ads are checked for null because interstitialAd is set only in setInterstitialAds.
        if (adView1 != null) {
            adView1.destroy();
        }
        if (adView2 != null) {
            adView2.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        viewModel.clear();
        mBound = false;
        if (mConnection != null) {
            // Unbinding and stopping happen only once audioServices has been assigned, which
            // happens in onServiceConnected; before any song has played, this step is skipped.
            if (audioServices != null) {
                unbindService(mConnection);
                stopService(intent);
            }
        }
        // Removes the receiver registered in onCreate. It runs before super.onDestroy so that the
        // teardown of this class is finished first.
        unregisterReceiver(myReceiver);
        super.onDestroy();
    }

    public void callUpdateAvailable() {
        LayoutInflater layoutInflater = getLayoutInflater();
        dialogBuilder = new AlertDialog.Builder(this);
        // The layout is inflated with a null root because the dialog supplies its own parent once
        // setView is called.
        final View layoutView = layoutInflater.inflate(R.layout.custom_update_available_view, null);
        dialogBuilder.setView(layoutView);
        dialogBuilder.setCancelable(true);
        Button btnYes = layoutView.findViewById(R.id.btn_yes);
        Button btnNo = layoutView.findViewById(R.id.btn_no);
        alertDialog = dialogBuilder.create();
        // The window background is made transparent so that only the inflated layout's own
        // background is visible.
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // The bounce animation is attached to the dialog before it is shown.
        BounceView.addAnimTo(alertDialog);
        alertDialog.show();
        btnYes.setOnClickListener(v1 -> {
            alertDialog.dismiss();
            Intent rateIntent = new Intent(Intent.ACTION_VIEW);
            // Opens the store listing for this app's package through ACTION_VIEW. The address is
            // built from getPackageName at run time.
            rateIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
            startActivity(rateIntent);
        });
        btnNo.setOnClickListener(v1 -> {
            alertDialog.dismiss();
        });
    }
}
