// Replacement for EasyRecyclerView's list view: a pull-to-refresh RecyclerView with progress,
// empty and error views.
package com.jude.easyrecyclerview;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class EasyRecyclerView extends FrameLayout {

    private final SwipeRefreshLayout refreshLayout;
    private final RecyclerView recyclerView;
    private final ProgressBar progressView;
    private final FrameLayout emptyContainer;
    private final FrameLayout errorContainer;
    private View errorView;

    public EasyRecyclerView(Context context) {
        this(context, null);
    }

    public EasyRecyclerView(Context context, AttributeSet attrs) {
        // attrs goes only to FrameLayout. The library's view reads its layout_empty,
        // layout_progress and layout_error attributes from XML and inflates them, while this stub
        // starts with empty containers and a plain ProgressBar.
        super(context, attrs);
        refreshLayout = new SwipeRefreshLayout(context);
        recyclerView = new RecyclerView(context);
        refreshLayout.addView(recyclerView, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(refreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        progressView = new ProgressBar(context);
        addView(progressView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        emptyContainer = new FrameLayout(context);
        addView(emptyContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        errorContainer = new FrameLayout(context);
        addView(errorContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        show(refreshLayout);
    }

    public void setErrorView(int layout) {
        errorContainer.removeAllViews();
        errorView = LayoutInflater.from(getContext()).inflate(layout, errorContainer, false);
        errorContainer.addView(errorView);
    }

    public View getErrorView() {
        return errorView;
    }

    public void setEmptyView(int layout) {
        emptyContainer.removeAllViews();
        LayoutInflater.from(getContext()).inflate(layout, emptyContainer, true);
    }

    public void setLayoutManager(RecyclerView.LayoutManager manager) {
        recyclerView.setLayoutManager(manager);
    }

    public void setRefreshingColorResources(int... colorRes) {
        refreshLayout.setColorSchemeResources(colorRes);
    }

    public void setRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        refreshLayout.setOnRefreshListener(listener);
    }

    public void setAdapterWithProgress(final RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                refreshLayout.setRefreshing(false);
                int count = adapter instanceof RecyclerArrayAdapter ? ((RecyclerArrayAdapter) adapter).getCount() : adapter.getItemCount();
                show(count == 0 ? emptyContainer : refreshLayout);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                onChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                onChanged();
            }
        });
        show(progressView);
    }

    public void showError() {
        refreshLayout.setRefreshing(false);
        show(errorContainer);
    }

    private void show(View view) {
        refreshLayout.setVisibility(view == refreshLayout ? VISIBLE : GONE);
        progressView.setVisibility(view == progressView ? VISIBLE : GONE);
        emptyContainer.setVisibility(view == emptyContainer ? VISIBLE : GONE);
        errorContainer.setVisibility(view == errorContainer ? VISIBLE : GONE);
    }
}
