/*
 * Shows recently played songs as titles with a play button. The button starts or moves playback,
 * and the icon swaps between play and pause as the playing state changes. A tap posts a new state
 * on the view model's playingStateModel LiveData and calls MainActivity to play; each bound row
 * observes that LiveData to pick its icon. The holder keeps its latest observer so rebinding and
 * onViewRecycled can remove it, leaving one per holder. The context must be MainActivity.
 */
package com.valsaren.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.valsaren.R;
import com.valsaren.activities.MainActivity;
import com.valsaren.model.PlayerStateModel;
import com.valsaren.model.SongsListModel;
import com.valsaren.utils.Constants;
import com.valsaren.viewModels.MainActivityViewModel;

import java.util.List;

public class RecentlyPlayedListAdapter extends RecyclerView.Adapter<RecentlyPlayedListAdapter.Holder> {
    List<SongsListModel> arrayList;
    Context context;
    MainActivityViewModel viewModel;

    public RecentlyPlayedListAdapter(List<SongsListModel> arrayList, Context context, MainActivityViewModel viewModel){
        this.arrayList = arrayList;
        this.context = context;
        this.viewModel = viewModel;
    }


    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        final View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.custom_recently_played_item_view, null);
        return new Holder(view);
    }

    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(@NonNull Holder viewHolder, final int position) {

        // A TextView only scrolls marquee text while selected, so this lets the title scroll if
        // the layout uses marquee.
        viewHolder.tv_song.setSelected(true);
        viewHolder.tv_song.setText(arrayList.get(position).getSongName());

        // Only the play button takes the tap, not the whole row.
        viewHolder.imgPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No state means nothing has played yet, so the state is posted and this list is
                // handed to the player at the tapped position.
                if(viewModel.playingStateModel.getValue()==null){
                    viewModel.playingStateModel.postValue(new PlayerStateModel(arrayList.get(position).getId(),
                            arrayList.get(position).getSongName(), position, true, false, true));

                    ((MainActivity)context).audioClicked(position, arrayList);
                }else{
                    // A favourites state with this list queued only moves the position in it; any
                    // other state loads this list.
                    if(viewModel.playingStateModel.getValue().isFav() && arrayList.equals(Constants.songList)){
                        ((MainActivity) context).changeSongPosition(position);
                    }else{
                        ((MainActivity)context).audioClicked(position, arrayList);
                    }
                    // postValue reaches observers later on the main thread, so each row's icon
                    // changes after this click returns.
                    viewModel.playingStateModel.postValue(new PlayerStateModel(arrayList.get(position).getId(),
                            arrayList.get(position).getSongName(), position, true, false, true));
                }
            }
        });

        // The observer of this holder's earlier bind goes, so only the one for this position stays.
        viewModel.playingStateModel.removeObserver(viewHolder.observer);
        // E.g. a playing state at position 0 named "Dawn" gives row 0 the pause icon only if its
        // song is "Dawn". Every other row, and row 0 holding another song, gets the play icon.
        viewHolder.observer = playerStateModel -> {
            if(playerStateModel.isPlaying() && playerStateModel.getPlayingPosition()==position && playerStateModel.getSongName().equals(arrayList.get(position).getSongName())){
                // Context.getDrawable needs API 21, which is why the NewApi lint warning is
                // suppressed on this method.
                viewHolder.imgPlay.setImageDrawable(context.getDrawable(R.drawable.ic_pause_icon));
            }else{
                viewHolder.imgPlay.setImageDrawable(context.getDrawable(R.drawable.ic_play_icon));
            }
        };
        // Observed with the activity as lifecycle owner. Any current state reaches the new
        // observer as soon as the activity is active, so the icon is right straight after bind.
        viewModel.playingStateModel.observe(((MainActivity)context), viewHolder.observer);


    }


    @Override
    public void onViewRecycled(@NonNull Holder holder) {
        // Without this removal, a recycled holder would keep switching icons for its old position.
        viewModel.playingStateModel.removeObserver(holder.observer);
    }

    public class Holder extends RecyclerView.ViewHolder {
        TextView tv_song;
        ImageView imgPlay;
        Observer<PlayerStateModel> observer;

        public Holder(@NonNull View itemView) {
            super(itemView);
            tv_song = itemView.findViewById(R.id.tv_song);
            imgPlay = itemView.findViewById(R.id.imgPlay);
        }
    }



    @Override
    public int getItemCount() {
        return arrayList.size();
    }
}
