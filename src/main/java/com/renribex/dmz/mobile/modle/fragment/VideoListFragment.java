package com.renribex.dmz.mobile.modle.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renribex.dmz.mobile.databinding.VideoListBinding;
import com.renribex.dmz.mobile.modle.page.VideoListPresenter;

/**
 * Video list page, created through newInstance with an int type stored in its arguments. Each
 * onCreateView creates a new VideoListPresenter, fills its binding, activity and fragment, then
 * calls initView. onResume is forwarded, and the presenter is released with the view.
 */
public class VideoListFragment extends Fragment {
    private VideoListPresenter presenter;

    /**
     * The type goes into the arguments under "TYPE" instead of a field, so it survives the
     * fragment being recreated by the system.
     */
    public static VideoListFragment newInstance(int type) {
        VideoListFragment fragment = new VideoListFragment();
        Bundle args = new Bundle();
        args.putInt("TYPE", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        presenter = new VideoListPresenter();
        // Not attached to the container, since the fragment manager adds the returned view itself.
        presenter.binding = VideoListBinding.inflate(inflater, container, false);
        presenter.activity = getActivity();
        presenter.fragment = this;
        presenter.initView();
        return presenter.binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Called after super, once the view has been taken down; the next onCreateView replaces
        // the presenter.
        presenter.release();
    }
}
