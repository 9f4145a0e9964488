/*
 * Base for adapters whose rows are all bound by one callback. A subclass creates the view holders,
 * and this class counts the shared list and passes each position, its view type and the whole list
 * to the listener.
 */
package com.renribex.fkz.mobile.widget.recyclerview;

import android.support.v7.widget.RecyclerView;

import java.util.List;

/**
 * Holds the list; each row is filled by the OnItemBindListener.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {

    protected final List<T> data;
    private OnItemBindListener<T> onItemBindListener;

    public BaseRecyclerAdapter(List<T> data) {
        this.data = data;
    }

    public void setOnItemBindListener(OnItemBindListener<T> listener) {
        onItemBindListener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        // With no listener set, rows keep their inflated state and nothing is bound.
        if (onItemBindListener != null) {
            onItemBindListener.onBind(holder, position, getItemViewType(position), data);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return data == null ? 0 : data.size();
    }

    public interface OnItemBindListener<T> {
        void onBind(RecyclerViewHolder holder, int position, int type, List<T> data);
    }
}
