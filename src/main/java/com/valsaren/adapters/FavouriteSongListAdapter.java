/*
 * Lists favourite songs, starts or moves playback on a tap, opens a shared action bottom sheet
 * from the menu icon, and marks the row whose song is playing. Playback state lives in the view
 * model's playingStateModel LiveData: a tap posts a new state, and each bound row observes it to
 * show or hide its playing indicator. Each holder keeps the observer from its latest bind, so
 * rebinding and onViewRecycled can remove it and a holder has at most one observer. Clicks and
 * observation cast the context, so it must be MainActivity.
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

public class FavouriteSongListAdapter extends RecyclerView.Adapter<FavouriteSongListAdapter.Holder> {
    private List<SongsListModel> arrayList;
    private Context context;
    /**
     * Overwritten on each onCreateViewHolder; rows read the binding held by their own Holder.
     */
    private CustomSongsListItemViewBinding binding;
    private MainActivityViewModel viewModel;

    public FavouriteSongListAdapter(List<SongsListModel> arrayList, Context context, MainActivityViewModel viewModel){
        this.arrayList = arrayList;
        this.context = context;
        this.viewModel = viewModel;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, final int i) {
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
                Bundle bundle = new Bundle();
                // The song model at the bound position goes in as a Serializable, with a tag
                // naming this screen. The one bottom sheet shared through Constants then takes
                // these arguments and is shown on the activity's fragment manager.
                bundle.putSerializable(Constants.SongDetailObject, arrayList.get(position));
                bundle.putString(Constants.ScreenTag, Constants.FavouriteSongListScreenTag);
                Constants.bottomSheet.setArguments(bundle);
                Constants.bottomSheet.show(((MainActivity)context).getSupportFragmentManager(), "ActionBottomDialog");
            }
        });

        BounceView.addAnimTo(holder.binding.rlSongs);
        holder.binding.rlSongs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity)context).isFavourite = true;
                // No state means nothing has played yet, so the state is posted and the player is
                // handed this list at the tapped position.
                if(viewModel.playingStateModel.getValue()==null){
                    viewModel.playingStateModel.postValue(new PlayerStateModel(arrayList.get(position).getId(),
                            arrayList.get(position).getSongName(), position, true, false, true));
                    ((MainActivity)context).audioClicked(position, arrayList);
                }else{
                    // If this favourites list is already queued, only the position changes;
                    // otherwise the player gets this list.
                    if(viewModel.playingStateModel.getValue().isFav() && arrayList.equals(Constants.songList)){
                        ((MainActivity) context).changeSongPosition(position);
                    }else{
                        ((MainActivity)context).audioClicked(position, arrayList);
                    }
                    // Both branches end by posting the same new state, so observers see the tapped
                    // song at this position. postValue delivers on the main thread later, so a
                    // getValue right after still returns the old state.
                    viewModel.playingStateModel.postValue(new PlayerStateModel(arrayList.get(position).getId(),
                            arrayList.get(position).getSongName(), position, true, false, true));
                }

            }
        });

        // The observer of this holder's earlier bind goes, so only the one for this position stays.
        viewModel.playingStateModel.removeObserver(holder.observer);
        holder.observer = new Observer<PlayerStateModel>() {
            @Override
            public void onChanged(PlayerStateModel playerStateModel) {
                // A null or empty list is skipped, so get(position) is never reached for it.
                if (arrayList!=null && arrayList.size()!=0){
                    // Position and name must both match. E.g. a state at position 2 for a song
                    // named "Rain" lights row 2 only if row 2's song is also "Rain", so the same
                    // position in another list stays hidden.
                    if(playerStateModel.isPlaying() && playerStateModel.getPlayingPosition()==position && playerStateModel.getSongName().equals(arrayList.get(position).getSongName())){
                        holder.binding.rlPlayingSong.setVisibility(View.VISIBLE);
                    }else{
                        holder.binding.rlPlayingSong.setVisibility(View.GONE);
                    }
                }
            }
        };
        // Tied to the activity's lifecycle. LiveData passes the current value to a new observer
        // once the activity is active, so the indicator is set right after bind whenever a state
        // exists.
        viewModel.playingStateModel.observe(((MainActivity)context), holder.observer);

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @Override
    public void onViewRecycled(@NonNull Holder holder) {
        // Dropping the observer here stops a recycled holder from reacting to state changes for
        // the position it showed before.
        viewModel.playingStateModel.removeObserver(holder.observer);
    }

    public class Holder extends RecyclerView.ViewHolder {
        CustomSongsListItemViewBinding binding;
        /**
         * Kept so that the exact instance registered at bind can be removed later.
         */
        Observer<PlayerStateModel> observer;
        public Holder(@NonNull CustomSongsListItemViewBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }

}
