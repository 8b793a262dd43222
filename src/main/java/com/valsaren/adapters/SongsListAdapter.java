/*
 * Shows each song row with its title and category name, and sends taps to MainActivity and to the
 * view model's shared player state. Every bound row also observes that state to show or hide its
 * now-playing indicator. The holder keeps its current observer so that rebinding and recycling can
 * detach it. The context must be a MainActivity, because clicks, the fragment manager and the
 * observer's lifecycle owner all come from that cast.
 */
package com.valsaren.adapters;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.valsaren.R;
import com.valsaren.activities.MainActivity;
import com.valsaren.databinding.CustomSongsListItemViewBinding;
import com.valsaren.model.PlayerStateModel;
import com.valsaren.model.SongsListModel;
import com.valsaren.utils.Constants;
import com.valsaren.viewModels.MainActivityViewModel;

import hari.bounceview.BounceView;

import java.util.List;

/**
 * Songs of a category, a language or a search; a row tap plays the list from that song, or only
 * jumps to it when this list is the one playing, and the menu opens the shared bottom sheet.
 */
public class SongsListAdapter extends RecyclerView.Adapter<SongsListAdapter.Holder> {
    private List<SongsListModel> arrayList;
    private Context context;
    private MainActivityViewModel viewModel;
    /**
     * Chooses which id goes into the posted player state: the song's category id when true, its
     * language id otherwise.
     */
    private boolean isCategory;

    public SongsListAdapter(List<SongsListModel> arrayList, Context context, MainActivityViewModel viewModel, boolean isCategory) {
        this.arrayList = arrayList;
        this.context = context;
        this.viewModel = viewModel;
        this.isCategory = isCategory;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        CustomSongsListItemViewBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.custom_songs_list_item_view, viewGroup, false);
        return new Holder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, final int position) {
        SongsListModel song = arrayList.get(position);
        holder.binding.tvSongTitle.setText(song.getSongName());
        holder.binding.tvSongDetail.setText(song.getCategoryName());

        holder.binding.imgMenu.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // The sheet is one shared instance, so its arguments are replaced on every menu tap
            // and carry only the latest song and screen tag.
            bundle.putSerializable(Constants.SongDetailObject, song);
            bundle.putString(Constants.ScreenTag, Constants.SongListScreenTag);
            Constants.bottomSheet.setArguments(bundle);
            Constants.bottomSheet.show(((MainActivity) context).getSupportFragmentManager(), "ActionBottomDialog");
        });

        BounceView.addAnimTo(holder.binding.rlSongs);
        holder.binding.rlSongs.setOnClickListener(v -> {
            ((MainActivity) context).isFavourite = false;
            ((MainActivity) context).isCategory = isCategory;
            // List.equals compares element by element, so a list with the same songs in the same
            // order counts as the playing one and only the position moves. Otherwise the whole
            // list is handed over; for example, tapping row 3 of another list calls
            // audioClicked(3, arrayList).
            if (arrayList.equals(Constants.songList)) {
                ((MainActivity) context).changeSongPosition(position);
            } else {
                ((MainActivity) context).audioClicked(position, arrayList);
            }
            viewModel.playingStateModel.postValue(new PlayerStateModel(isCategory ? song.getCategoryId() : song.getLanguageId(),
                    song.getSongName(), position, true, isCategory, false));
        });

        // Detaches the observer left by this holder's previous bind. Without it a reused row would
        // keep an older observer comparing against another position and song, and both would
        // toggle the same indicator.
        viewModel.playingStateModel.removeObserver(holder.observer);
        holder.observer = playerStateModel -> {
            // The indicator shows only when all three checks hold: playing, the same position and
            // the same song name. So a state of position 2, "X", playing lights row 2 only if that
            // row's title is "X".
            if (playerStateModel.isPlaying() && playerStateModel.getPlayingPosition() == position && playerStateModel.getSongName().equals(song.getSongName())) {
                holder.binding.rlPlayingSong.setVisibility(View.VISIBLE);
            } else {
                holder.binding.rlPlayingSong.setVisibility(View.GONE);
            }
        };
        viewModel.playingStateModel.observe((MainActivity) context, holder.observer);
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @Override
    public void onViewRecycled(@NonNull Holder holder) {
        // A holder that leaves the screen stops reacting to player state until it is bound again.
        viewModel.playingStateModel.removeObserver(holder.observer);
    }

    public class Holder extends RecyclerView.ViewHolder {
        CustomSongsListItemViewBinding binding;
        Observer<PlayerStateModel> observer;

        public Holder(@NonNull CustomSongsListItemViewBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }
}
