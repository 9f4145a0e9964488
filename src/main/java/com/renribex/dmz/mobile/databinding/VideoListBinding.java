package com.renribex.dmz.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.renribex.dmz.mobile.R;

/**
 * Binding for the video list page, holding just the EasyRecyclerView found in the root. inflate
 * loads dmz_fragment_video_list through DataBindingUtil, and bind wraps an existing view. No
 * fields are observed, so the overridden hooks do nothing and never report pending bindings.
 */
public class VideoListBinding extends ViewDataBinding {
    public final EasyRecyclerView recyclerView;

    public VideoListBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        // Null if the layout lacks recycler_view; throws if that view is not an EasyRecyclerView.
        recyclerView = (EasyRecyclerView) root.findViewById(R.id.recycler_view);
        setRootTag(root);
    }

    public static VideoListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dmz_fragment_video_list, root, attachToRoot);
    }

    /**
     * Uses the default component, as inflate would through DataBindingUtil.
     */
    public static VideoListBinding bind(View view) {
        return new VideoListBinding(DataBindingUtil.getDefaultComponent(), view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
