/*
 * Lets the user type a query, sends it through the activity-scoped MainActivityViewModel when the
 * keyboard's search action fires, and lists the songs that come back. The fragment passes itself
 * as the ApiResponse callback, so the request started by callSearchAPI reports back to onSuccess
 * or onError. A shimmer placeholder is shown while a request is pending and hidden again in those
 * callbacks. arrayList holds the latest results and is emptied and refilled on each successful
 * response.
 */
package com.valsaren.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valsaren.R;
import com.valsaren.adapters.SongsListAdapter;
import com.valsaren.databinding.FragmentSearchBinding;
import com.valsaren.interfaces.ApiResponse;
import com.valsaren.model.APIResponseModel;
import com.valsaren.model.SongsListModel;
import com.valsaren.viewModels.MainActivityViewModel;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class SearchFragment extends Fragment implements ApiResponse {

    private MainActivityViewModel viewModel;
    private FragmentSearchBinding binding;
    /**
     * Results of the last successful search, cleared and refilled in onSuccess and handed to a new
     * SongsListAdapter each time.
     */
    List<SongsListModel> arrayList = new ArrayList<>();

    public SearchFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_search
                , container, false);
        // Scoped to the host activity, so this fragment shares one view model instance with the
        // other fragments of that activity.
        viewModel = ViewModelProviders.of(getActivity()).get(MainActivityViewModel.class);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getActivity())
                .color(getActivity().getResources().getColor(R.color.partial_greyish))
                .sizeResId(R.dimen.divider)
                .build());
        // The list starts with the placeholder hidden; it is shown only once a search is
        // submitted.
        binding.recyclerView.hideShimmerAdapter();

        binding.edtSearch.setOnEditorActionListener((v, actionId, event) -> {

            // Only the keyboard's search action triggers a request; returning true consumes it,
            // while other actions return false so their default handling still runs.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                callSearchAPI();
                return true;
            }

            return false;
        });

        return binding.getRoot();
    }

    private void callSearchAPI() {
        // An empty query, such as tapping search on a blank field, shows a toast and sends
        // nothing, so no shimmer is left running.
        if (TextUtils.isEmpty(binding.edtSearch.getText().toString())) {
            Toast.makeText(getActivity(), "Please enter something...", Toast.LENGTH_SHORT).show();
        } else {
            binding.recyclerView.showShimmerAdapter();
            // Passing this fragment as the callback routes the result to onSuccess or onError
            // below.
            viewModel.getSongsBySearch(this,binding.edtSearch.getText().toString());
        }
    }

    @Override
    public void onSuccess(Object response) {
        binding.recyclerView.hideShimmerAdapter();
        // The response may arrive after the fragment has left its activity; in that case the
        // result is dropped.
        if (getActivity() != null) {
            APIResponseModel responseModel = (APIResponseModel) response;

            // Only a status of 1 replaces the results; any other status leaves the previous list
            // on screen.
            if (responseModel.getStatus() == 1) {
                arrayList.clear();
                arrayList.addAll(responseModel.getSearchedSongList());

                // The search illustration is shown only when the search returned zero songs, and
                // hidden as soon as there is at least one.
                if (arrayList.size() != 0) {
                    binding.llayoutSearchImage.setVisibility(View.GONE);
                } else {
                    binding.llayoutSearchImage.setVisibility(View.VISIBLE);
                }

                // A fresh adapter is attached for every successful search rather than the old one
                // being notified.
                binding.recyclerView.setAdapter(new SongsListAdapter(arrayList, getActivity(), viewModel, false));

            }

        }
    }

    @Override
    public void onError(Throwable e) {
        if (getActivity() != null) {
            binding.recyclerView.hideShimmerAdapter();
        }
    }

}
