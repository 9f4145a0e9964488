/*
 * A horizontal settings row: a subtitle TextView is built in the constructor and added only after
 * inflation, so it always follows the children the layout declares. setSubtitle fills that
 * subtitle, and setButtonListener attaches the listener to the row itself.
 */
package com.renribex.fkz.mobile.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renribex.fkz.mobile.R;

/**
 * A settings row: the title the layout gives it, and a subtitle at its end. The whole row is its
 * button.
 */
public class SettingsItemView extends LinearLayout {

    private final TextView subtitle;

    public SettingsItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        subtitle = new TextView(context);
        subtitle.setId(R.id.fkz_item_subtitle);
        subtitle.setGravity(Gravity.END);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // A zero width with weight 1 lets the subtitle take whatever width the inflated children
        // leave, and END gravity pushes its text to the far edge.
        addView(subtitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public void setSubtitle(String text) {
        subtitle.setText(text);
    }

    public void setButtonListener(OnClickListener listener) {
        setOnClickListener(listener);
    }
}
