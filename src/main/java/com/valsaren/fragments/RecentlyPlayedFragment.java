/*
 * Builds the recently played screen once per instance. It sets up a collapsing toolbar with the
 * app font and a back button, and a vertical list with dividers. It also prepares a string list of
 * ten empty entries.
 */
package com.valsaren.fragments;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valsaren.R;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;

public class RecentlyPlayedFragment extends Fragment {
    Toolbar toolbar;
    View view;
    CollapsingToolbarLayout toolbar_layout;
    RecyclerView recyclerView;
    ArrayList<String> arrayList=new ArrayList<>();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached in a field and returned on later calls, so setup and the ten
        // entries run only once per instance.
        if (view==null) {
            view= inflater.inflate(R.layout.fragment_recently_played,container,false);
            toolbar = view.findViewById(R.id.toolbar);
            toolbar_layout = view.findViewById(R.id.toolbar_layout);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The navigation icon acts like the system back button.
                    getActivity().onBackPressed();
                }
            });
            toolbar_layout.setCollapsedTitleTypeface(Typeface.createFromAsset(getActivity().getAssets(), "Montserrat_Regular.ttf"));
            toolbar_layout.setExpandedTitleTypeface(Typeface.createFromAsset(getActivity().getAssets(), "Montserrat_Regular.ttf"));

            recyclerView=view.findViewById(R.id.recyclerView);
            LinearLayoutManager layoutManager= new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL,false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.addItemDecoration(
                    new HorizontalDividerItemDecoration.Builder(getActivity())
                            .color(getActivity().getResources().getColor(R.color.partial_greyish))
                            .sizeResId(R.dimen.divider)
                            .build());

            arrayList.add("");
            arrayList.add("");
            arrayList.add("");
            arrayList.add("");
            arrayList.add("");
            arrayList.add("");
            arrayList.add("");
            arrayList.add("");
            arrayList.add("");
            arrayList.add("");
        }
        return view;
    }
}
