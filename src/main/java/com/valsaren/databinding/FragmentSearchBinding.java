/*
 * Exposes the search screen's text field, image row and shimmer list as typed, non-null fields so
 * callers skip findViewById; a subclass finds the views and passes them to the constructor in one
 * call.
 */
package com.valsaren.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentSearchBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText edtSearch;
    @NonNull
    public final android.widget.LinearLayout llayoutSearchImage;
    @NonNull
    public final com.cooltechworks.views.shimmer.ShimmerRecyclerView recyclerView;

    /**
     * The fields are final, so each reference is fixed at construction for the whole life of the
     * binding.
     */
    protected FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText edtSearch, android.widget.LinearLayout llayoutSearchImage, com.cooltechworks.views.shimmer.ShimmerRecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edtSearch = edtSearch;
        this.llayoutSearchImage = llayoutSearchImage;
        this.recyclerView = recyclerView;
    }
}
