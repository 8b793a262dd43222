/*
 * Lists the songs of the current play queue, marks the one playing and lets a tap jump to a song.
 * updateQueueList swaps in a new list and redraws all rows. A tap either moves the position in the
 * queue already playing or hands a copy of the list to the player. It then posts a new state to
 * the view model's playingStateModel LiveData, whose id comes from the category, the language or
 * the song, depending on MainActivity's isCategory and isFavourite flags. Each row observes that
 * LiveData and shows its playing indicator when position and name match; each bind's observer is
 * removed on rebind and on recycling.
 */
package com.valsaren.adapters;

import android.content.Context;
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
import com.valsaren.viewModels.MainActivityViewModel;

import hari.bounceview.BounceView;

import java.util.ArrayList;
import java.util.List;

public class SongQueueListAdapter extends RecyclerView.Adapter<SongQueueListAdapter.Holder> {
    List<SongsListModel> arrayList;
    Context context;
    /**
     * Overwritten on each onCreateViewHolder; rows read the binding held by their own Holder.
     */
    CustomSongsListItemViewBinding binding;
    MainActivityViewModel viewModel;

    public SongQueueListAdapter(List<SongsListModel> arrayList, Context context, MainActivityViewModel viewModel){
        this.arrayList = arrayList;
        this.context = context;
        this.viewModel = viewModel;
    }

    /**
     * The list is replaced and the whole view is redrawn; each rebound or recycled row drops the
     * observer of its earlier bind.
     */
    public void updateQueueList(List<SongsListModel> arrayList){
        this.arrayList = arrayList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.custom_songs_list_item_view, viewGroup, false);
        return new Holder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, final int position) {

        holder.binding.tvSongTitle.setText(arrayList.get(position).getSongName());
        holder.binding.tvSongDetail.setText(arrayList.get(position).getCategoryName());

        holder.binding.imgMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        BounceView.addAnimTo(holder.binding.rlSongs);
        // The menu icon is hidden, so queue rows offer only the row tap.
        holder.binding.imgMenu.setVisibility(View.GONE);
        holder.binding.rlSongs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the current state directly, so a state must have been posted before a
                // queue row is tapped. E.g. with isCategory true and a state id "12", a row whose
                // categoryId is "12" only moves the player to this position; in language mode the
                // language id is compared instead.
                if(((MainActivity)context).isCategory && viewModel.playingStateModel.getValue().getId().equals(arrayList.get(position).getCategoryId())){
                    ((MainActivity) context).changeSongPosition(position);
                }else if(!((MainActivity)context).isCategory && viewModel.playingStateModel.getValue().getId().equals(arrayList.get(position).getLanguageId())){
                    ((MainActivity) context).changeSongPosition(position);
                }else{
                    // A copy, since arrayList is Constants.songList itself, which audioClicked
                    // clears before refilling.
                    ((MainActivity)context).audioClicked(position, new ArrayList<>(arrayList));
                }

                // For category or language playback, the state's id names the list (category or
                // language id), which the match above compares on the next tap; for favourites it
                // is the song's own id.
                if(!((MainActivity)context).isFavourite){
                    if (((MainActivity)context).isCategory){
                        viewModel.playingStateModel.postValue(new PlayerStateModel(arrayList.get(position).getCategoryId(),
                                arrayList.get(position).getSongName(), position, true, ((MainActivity)context).isCategory, ((MainActivity)context).isFavourite));
                    }else{
                        viewModel.playingStateModel.postValue(new PlayerStateModel(arrayList.get(position).getLanguageId(),
                                arrayList.get(position).getSongName(), position, true, ((MainActivity)context).isCategory, ((MainActivity)context).isFavourite));
                    }
                }else{
                    viewModel.playingStateModel.postValue(new PlayerStateModel(arrayList.get(position).getId(),
                            arrayList.get(position).getSongName(), position, true, ((MainActivity)context).isCategory, ((MainActivity)context).isFavourite));
                }
            }
        });

        // The observer of this holder's earlier bind goes, so only the one for this position stays.
        viewModel.playingStateModel.removeObserver(holder.observer);
        holder.observer = new Observer<PlayerStateModel>() {
            @Override
            public void onChanged(PlayerStateModel playerStateModel) {
                // Same rule as the other song lists: the state's position and song name must both
                // equal this row's. E.g. position 3 named "Echo" marks only row 3, and only if it
                // holds "Echo".
                if(playerStateModel.isPlaying() && playerStateModel.getPlayingPosition()==position && playerStateModel.getSongName().equals(arrayList.get(position).getSongName())){
                    holder.binding.rlPlayingSong.setVisibility(View.VISIBLE);
                }else{
                    holder.binding.rlPlayingSong.setVisibility(View.GONE);
                }
            }
        };
        // LiveData passes the current value to this new observer once the activity is active, so
        // the indicator is right straight after bind.
        viewModel.playingStateModel.observe(((MainActivity)context), holder.observer);



    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @Override
    public void onViewRecycled(@NonNull Holder holder) {
        // Removing the observer here stops a recycled holder from toggling its indicator for the
        // position it last showed.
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
