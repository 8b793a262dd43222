/*
 * Shows a bottom sheet of song actions (favourite, share, download) for one song passed in the
 * arguments, and reports the tapped action to the host activity. onAttach requires the activity to
 * implement ItemClickListener. onCreateView reads the song and a screen tag from the arguments,
 * and onViewCreated uses the tag to label the favourite row and wires all three rows to onClick.
 * onClick maps the tapped row to an option, sends the option, the song and a flag that is true
 * only on the song-list screen, then dismisses the sheet.
 */
package com.valsaren.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.valsaren.R;
import com.valsaren.databinding.BottomSheetBinding;
import com.valsaren.model.SongsListModel;
import com.valsaren.utils.BottomSheetOptions;
import com.valsaren.utils.Constants;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class BottomSheetFragment extends BottomSheetDialogFragment implements View.OnClickListener {
    BottomSheetBinding binding;
    SongsListModel songsListModel;
    private BottomSheetFragment.ItemClickListener mListener;
    public static final String TAG = "ActionBottomDialog";
    String screen;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(android.app.DialogFragment.STYLE_NORMAL,R.style.CustomBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater,R.layout.bottom_sheet,container,false);

        // The arguments bundle must be set before the sheet is shown; without it getArguments()
        // returns null and this line throws.
        songsListModel = (SongsListModel) getArguments().getSerializable(Constants.SongDetailObject);
        screen = getArguments().getString(Constants.ScreenTag);


        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Any screen other than the song list shows the filled icon and the remove label; a
        // missing screen tag makes this equals call throw.
        if (!screen.equals(Constants.SongListScreenTag)) {
            binding.imgFav.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_filled_fav_icon));
            binding.tvFavorites.setText("Remove from favourite");
        }
        binding.llayoutFav.setOnClickListener(this);
        binding.llayoutShare.setOnClickListener(this);
        binding.llayoutDownload.setOnClickListener(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any host that is not a listener is rejected, so mListener is non-null from attach until
        // onDetach clears it.
        if (context instanceof BottomSheetFragment.ItemClickListener) {
            mListener = (BottomSheetFragment.ItemClickListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement ItemClickListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    public interface ItemClickListener {
        void onBottomSheetItemClick(BottomSheetOptions bottomSheetOptions, SongsListModel songsListModel, boolean favourite);
    }

    @Override
    public void onClick(View view) {
        BottomSheetOptions bottomSheetOptions;
        if (view == binding.llayoutFav) {
            bottomSheetOptions = BottomSheetOptions.Favourite;
        } else if (view == binding.llayoutShare) {
            bottomSheetOptions = BottomSheetOptions.Share;
        } else {
            // Any view other than the favourite and share rows counts as download; only those
            // three rows have this listener.
            bottomSheetOptions = BottomSheetOptions.Download;
        }
        // For example, a tap on share from a screen other than the song list sends (Share, song,
        // false).
        if (screen.equals(Constants.SongListScreenTag)) {
            mListener.onBottomSheetItemClick(bottomSheetOptions,songsListModel,true);
        } else {
            mListener.onBottomSheetItemClick(bottomSheetOptions,songsListModel,false);
        }
        dismiss();

    }
}
