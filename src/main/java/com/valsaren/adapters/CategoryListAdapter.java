/*
 * Shows each category as a card with a remote image and a name, and turns a tap into opening that
 * category's songs in MainActivity. The list and context are kept as given. onBindViewHolder reads
 * the model at the bound position and builds the click handler there, so a tap uses the position
 * from bind time. The context is cast to MainActivity on tap, so the adapter needs that activity
 * as its context.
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
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.valsaren.R;
import com.valsaren.activities.MainActivity;
import com.valsaren.model.CategoriesListModel;
import com.valsaren.retrofit.RestClass;
import com.google.android.material.card.MaterialCardView;

import hari.bounceview.BounceView;

import java.util.List;

public class CategoryListAdapter extends RecyclerView.Adapter<CategoryListAdapter.Holder> {
    List<CategoriesListModel> arrayList;
    Context context;

    public CategoryListAdapter(List<CategoriesListModel> arrayList, Context context){
        this.arrayList = arrayList;
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @SuppressLint("InflateParams")
    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated with no parent view; the lint warning about this is suppressed above.
        final View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.custom_categories_list_view, null);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder viewHolder, final int position) {
        // The file name is appended straight to categoriesURL with no separator, e.g. "pop.png"
        // loads from categoriesURL followed directly by "pop.png", so the base must end with any
        // separator it needs.
        Glide
                .with(context)
                .load(RestClass.categoriesURL + arrayList.get(position).getCategoryImage())
                .into(viewHolder.img_language);

        BounceView.addAnimTo(viewHolder.card_view);

        viewHolder.tvCategory.setText(arrayList.get(position).getCategoryName());
        // The flag and screen image are set before openCategoriesSongs runs. isCategory true is
        // what SongQueueListAdapter later reads to match the playing state against each song's
        // category id. The id becomes a string by appending "".
        viewHolder.card_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity)context).isCategory = true;
                ((MainActivity)context).viewModel.songListScreenImage = arrayList.get(position).getCategoryImage();
                ((MainActivity)context).openCategoriesSongs(arrayList.get(position).getId() + "");
            }
        });
    }

    public class Holder extends RecyclerView.ViewHolder {
        TextView tvCategory;
        MaterialCardView card_view;
        ImageView img_language;

        public Holder(@NonNull View itemView) {
            super(itemView);
            tvCategory = itemView.findViewById(R.id.tvCategory);
            card_view = itemView.findViewById(R.id.card_view);
            img_language = itemView.findViewById(R.id.img_language);
        }
    }



    @Override
    public int getItemCount() {
        return arrayList.size();
    }
}
