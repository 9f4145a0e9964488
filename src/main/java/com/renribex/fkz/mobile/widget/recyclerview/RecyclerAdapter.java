/*
 * Completes the base adapter by inflating the same data-binding layout for every row, whatever the
 * view type. It wraps each binding in a RecyclerViewHolder so the bind listener can reach it.
 */
package com.renribex.fkz.mobile.widget.recyclerview;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

/**
 * Rows of one data-binding item layout.
 */
public class RecyclerAdapter<T> extends BaseRecyclerAdapter<T> {

    private final Context context;
    private final int layoutRes;

    public RecyclerAdapter(Context context, List<T> data, int layoutRes) {
        super(data);
        this.context = context;
        this.layoutRes = layoutRes;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row view itself later.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), layoutRes, parent, false);
        return new RecyclerViewHolder(binding);
    }
}
