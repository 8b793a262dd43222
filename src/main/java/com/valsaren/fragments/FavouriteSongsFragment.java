/*
 * Lists the user's favourite songs from the activity-scoped view model and lets the user play them
 * all, starting with the first. The view and its setup are built once and reused on later
 * onCreateView calls. The observer refills the shared list, toggles the empty-state image and sets
 * a fresh adapter on each change. The play button starts the activity's player at index 0 with
 * that list and posts a player state built from the first song.
 */
package com.valsaren.fragments;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valsaren.R;
import com.valsaren.activities.MainActivity;
import com.valsaren.adapters.FavouriteSongListAdapter;
import com.valsaren.databinding.FragmentFavouriteSongsBinding;
import com.valsaren.model.PlayerStateModel;
import com.valsaren.model.SongsListModel;
import com.valsaren.viewModels.MainActivityViewModel;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class FavouriteSongsFragment extends Fragment {
    FragmentFavouriteSongsBinding binding;
    MainActivityViewModel viewModel;
    /**
     * Shared by the observer and the play button; it is refilled in place, so the button sees the
     * list from the latest change.
     */
    List<SongsListModel> arrayList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // binding lives as long as the fragment instance, so returning to this screen reuses the
        // views and registers no second observer.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_favourite_songs, container, false);

            // Scoped to the activity, so this fragment reads the same favourites data as other
            // screens using that activity's view model.
            viewModel = ViewModelProviders.of(getActivity()).get(MainActivityViewModel.class);

            viewModel.getFavSongList().observe(getActivity(), new Observer<List<SongsListModel>>() {
                @Override
                public void onChanged(List<SongsListModel> fav) {
                    arrayList.clear();
                    arrayList.addAll(fav);
                    // An empty list shows the no-favourite image, and the adapter is still
                    // replaced with an empty one.
                    if (arrayList.size() == 0) {
                        binding.contentSongList.imgNoFavourite.setVisibility(View.VISIBLE);
                    } else {
                        binding.contentSongList.imgNoFavourite.setVisibility(View.GONE);
                    }
                    // A new adapter is built on each change instead of notifying the old one, and
                    // it receives the same list object.
                    FavouriteSongListAdapter adapter = new FavouriteSongListAdapter(arrayList,getActivity(),viewModel);
                    binding.contentSongList.recyclerView.setAdapter(adapter);
                }
            });
            binding.toolbarLayout.setCollapsedTitleTypeface(Typeface.createFromAsset(getActivity().getAssets(), "Montserrat_Regular.ttf"));
            binding.toolbarLayout.setExpandedTitleTypeface(Typeface.createFromAsset(getActivity().getAssets(), "Montserrat_Regular.ttf"));

            binding.contentSongList.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
            binding.contentSongList.recyclerView.setHasFixedSize(true);
            binding.contentSongList.recyclerView.setNestedScrollingEnabled(false);
            binding.contentSongList.recyclerView.addItemDecoration(
                    new HorizontalDividerItemDecoration.Builder(getActivity())
                            .color(getActivity().getResources().getColor(R.color.partial_greyish))
                            .sizeResId(R.dimen.divider)
                            .build());

            binding.btnPlayPlaylist.setOnClickListener(view -> {
                // With no favourites, only a toast is shown. Otherwise the list starts playing at
                // index 0; with three songs, the first plays and its id and name go into the
                // posted state.
                if (arrayList.size() != 0) {
                    ((MainActivity) getActivity()).audioClicked(0,arrayList);
                    ((MainActivity) getActivity()).isFavourite=true;
                    viewModel.playingStateModel.postValue(new PlayerStateModel(arrayList.get(0).getId(), arrayList.get(0).getSongName(), 0, true,((MainActivity) getActivity()).isCategory,true));
                } else {
                    Toast.makeText(getActivity(), "No Favourites added", Toast.LENGTH_SHORT).show();
                }
            });
        }

        return binding.getRoot();
    }
}
