/* Stand-in for ShimmerRecyclerView, which no registry serves: a RecyclerView that shows grey placeholder rows while loading, then its own adapter again. */
package com.cooltechworks.views.shimmer;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ShimmerRecyclerView extends RecyclerView {
    private static final int PLACEHOLDER_ROWS = 5;
    /**
     * Placeholder rows are static grey squares sized in code; the library animates a shimmer over
     * rows inflated from its demo layout attributes, which this stub never reads.
     */
    private final Adapter<ViewHolder> shimmerAdapter = new Adapter<ViewHolder>() {
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            int size = (int) (100 * parent.getResources().getDisplayMetrics().density);
            View row = new View(parent.getContext());
            row.setLayoutParams(new MarginLayoutParams(size, size));
            row.setBackgroundColor(Color.LTGRAY);
            return new ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return PLACEHOLDER_ROWS;
        }
    };
    private Adapter actualAdapter;

    public ShimmerRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showShimmerAdapter() {
        if (getAdapter() != shimmerAdapter) {
            actualAdapter = getAdapter();
            setAdapter(shimmerAdapter);
        }
    }

    public void hideShimmerAdapter() {
        if (getAdapter() == shimmerAdapter) {
            setAdapter(actualAdapter);
        }
    }
}
