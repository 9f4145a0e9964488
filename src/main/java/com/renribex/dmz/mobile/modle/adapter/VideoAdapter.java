package com.renribex.dmz.mobile.modle.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.renribex.dmz.mobile.R;
import com.renribex.dmz.mobile.bean.VideoPojo;

/**
 * RecyclerArrayAdapter for VideoPojo items, where each row inflates dmz_item_video and shows the
 * video's title. The library creates holders through OnCreateViewHolder and fills them through
 * setData.
 */
public class VideoAdapter extends RecyclerArrayAdapter<VideoPojo> {

    public VideoAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the same holder and layout.
        return new VideoHolder(parent);
    }

    static class VideoHolder extends BaseViewHolder<VideoPojo> {
        private TextView tvTitle;

        VideoHolder(ViewGroup parent) {
            super(parent, R.layout.dmz_item_video);
            // Looked up once per holder, then reused each time the holder is given new data.
            tvTitle = $(R.id.tv_title);
        }

        @Override
        public void setData(VideoPojo data) {
            super.setData(data);
            // A null item would throw here.
            tvTitle.setText(data.title);
        }
    }
}
