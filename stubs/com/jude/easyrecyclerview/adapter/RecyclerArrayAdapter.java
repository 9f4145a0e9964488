// Replacement for EasyRecyclerView's RecyclerArrayAdapter: a list adapter over an array of items,
// with a footer that asks for more when it comes into view and tells when nothing more came.
package com.jude.easyrecyclerview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class RecyclerArrayAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    private static final int TYPE_MORE = -1;
    private static final int TYPE_NO_MORE = -2;

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private final List<T> items = new ArrayList<>();
    private int moreLayout;
    private int noMoreLayout;
    private OnLoadMoreListener loadMoreListener;
    private int footerLayout;
    private boolean loadingMore;

    /**
     * The context is dropped in this stub; the library's adapter keeps it for its own getContext.
     */
    public RecyclerArrayAdapter(Context context) {
    }

    public abstract BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType);

    public void setMore(int layout, OnLoadMoreListener listener) {
        moreLayout = layout;
        loadMoreListener = listener;
    }

    public void setNoMore(int layout) {
        noMoreLayout = layout;
    }

    /** The failed request is over: the more footer asks again when it next comes into view. */
    public void pauseMore() {
        loadingMore = false;
    }

    public void addAll(Collection<? extends T> collection) {
        if (collection != null) {
            items.addAll(collection);
        }
        footerLayout = collection == null || collection.isEmpty() ? noMoreLayout : moreLayout;
        loadingMore = false;
        notifyDataSetChanged();
    }

    public void clear() {
        items.clear();
        footerLayout = 0;
        loadingMore = false;
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return items.get(position);
    }

    public int getCount() {
        return items.size();
    }

    @Override
    public int getItemCount() {
        return items.size() + (footerLayout != 0 ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < items.size()) {
            return 0;
        }
        return footerLayout == moreLayout ? TYPE_MORE : TYPE_NO_MORE;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_MORE || viewType == TYPE_NO_MORE) {
            return new BaseViewHolder(parent, viewType == TYPE_MORE ? moreLayout : noMoreLayout);
        }
        return OnCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (position < items.size()) {
            holder.setData(items.get(position));
        }
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        if (holder.getItemViewType() == TYPE_MORE && loadMoreListener != null && !loadingMore) {
            loadingMore = true;
            loadMoreListener.onLoadMore();
        }
    }
}
