/*
 * Shows each language as a card with a remote image and a name, and a tap opens that language's
 * songs in MainActivity. It mirrors the category adapter but clears MainActivity's isCategory
 * flag, which later makes the queue adapter compare the playing state with language ids. Click
 * handlers capture the bound index and cast the context to MainActivity.
 */
package com.valsaren.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.valsaren.R;
import com.valsaren.activities.MainActivity;
import com.valsaren.model.LanguageListModel;
import com.valsaren.retrofit.RestClass;
import com.google.android.material.card.MaterialCardView;

import hari.bounceview.BounceView;

import java.util.List;

public class LanguageListAdapter extends RecyclerView.Adapter<LanguageListAdapter.Holder> {
    List<LanguageListModel> arrayList;
    Context context;

    public LanguageListAdapter(List<LanguageListModel> arrayList, Context context){
        this.arrayList = arrayList;
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is never reused for another position.
        return position;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated without a parent view.
        final View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.custom_toppicks_item_view, null);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder viewHolder, final int i) {
        // The file name is appended straight to languageURL, so the base must supply any
        // separator.
        Glide
                .with(context)
                .load(RestClass.languageURL + arrayList.get(i).getLanguageImage())
                .into(viewHolder.img_category);

        BounceView.addAnimTo(viewHolder.card_view);

        viewHolder.tvLanguageName.setText(arrayList.get(i).getLanguageName());
        // isCategory false and the language image are stored before openLanguageSongs gets the id,
        // which becomes a string by appending "".
        viewHolder.card_view.setOnClickListener(v -> {
            ((MainActivity)context).isCategory = false;
            ((MainActivity)context).viewModel.songListScreenImage = arrayList.get(i).getLanguageImage();
            ((MainActivity)context).openLanguageSongs(arrayList.get(i).getId() + "");
        });

    }

    public class Holder extends RecyclerView.ViewHolder {
        TextView tvLanguageName;
        MaterialCardView card_view;
        ImageView img_category;

        public Holder(@NonNull View itemView) {
            super(itemView);
            tvLanguageName = itemView.findViewById(R.id.tvLanguageName);
            img_category = itemView.findViewById(R.id.img_category);
            card_view = itemView.findViewById(R.id.card_view);
        }
    }



    @Override
    public int getItemCount() {
        return arrayList.size();
    }
}
