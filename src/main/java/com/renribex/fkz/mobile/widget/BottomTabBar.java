/*
 * Four parallel lists indexed by tab position hold each tab's title view, icon view, icon pair and
 * fragment class. Child i of this layout is tab i. init must run before the first addTabItem,
 * because adding tab 0 selects it at once and begins a transaction. Selecting restyles every tab,
 * hides every other fragment the manager holds, and shows or creates the one tagged for the index.
 */
package com.renribex.fkz.mobile.widget;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renribex.fkz.mobile.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The home screen's bottom tabs. Each tab shows its fragment, created once, in the host layout's
 * R.id.tab_container; the first tab added is selected.
 */
public class BottomTabBar extends LinearLayout {

    private FragmentManager fragmentManager;
    private final List<TextView> titles = new ArrayList<>();
    private final List<ImageView> icons = new ArrayList<>();
    /**
     * Each entry is {selected, unselected}, and mark reads index 0 when the tab is on.
     */
    private final List<int[]> iconRes = new ArrayList<>();
    private final List<Class<? extends Fragment>> classes = new ArrayList<>();

    public BottomTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public BottomTabBar init(FragmentManager manager) {
        fragmentManager = manager;
        return this;
    }

    public BottomTabBar addTabItem(String title, int selectedIcon, int icon, Class<? extends Fragment> fragmentClass) {
        // The index is the tab count before this one is added, and the click listener below
        // captures it.
        final int index = classes.size();
        LinearLayout item = new LinearLayout(getContext());
        item.setOrientation(VERTICAL);
        item.setGravity(Gravity.CENTER);
        ImageView iconView = new ImageView(getContext());
        TextView titleView = new TextView(getContext());
        titleView.setText(title);
        titleView.setGravity(Gravity.CENTER);
        item.addView(iconView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        item.addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        item.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                select(index);
            }
        });
        // A width of 0 with weight 1 shares the bar's width equally among the tabs.
        addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        titles.add(titleView);
        icons.add(iconView);
        iconRes.add(new int[]{selectedIcon, icon});
        classes.add(fragmentClass);
        if (index == 0) {
            select(0);
        } else {
            mark(index, false);
        }
        return this;
    }

    private void mark(int i, boolean on) {
        // getChildAt(i) only matches tab i while this layout holds nothing but tab items, added in
        // order.
        getChildAt(i).setSelected(on);
        icons.get(i).setImageResource(iconRes.get(i)[on ? 0 : 1]);
        titles.get(i).setTextColor(ContextCompat.getColor(getContext(), on ? R.color.red23 : R.color.gray_6f));
    }

    public void select(int index) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < classes.size(); i++) {
            mark(i, i == index);
        }
        // Tags run tab0, tab1 and so on, so a tab's fragment is created on the first visit and
        // found by tag afterwards.
        String tag = "tab" + index;
        for (Fragment fragment : fragmentManager.getFragments()) {
            // Every fragment in the manager except the chosen tab's is hidden, including any not
            // added through this bar.
            if (!tag.equals(fragment.getTag())) {
                transaction.hide(fragment);
            }
        }
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment == null) {
            // Fragment.instantiate needs a public no-argument constructor on the class.
            transaction.add(R.id.tab_container, Fragment.instantiate(getContext(), classes.get(index).getName()), tag);
        } else {
            transaction.show(fragment);
        }
        // Committing synchronously lets the next select find a fragment just added. Allowing state
        // loss lets the commit run even after the host has saved its state.
        transaction.commitNowAllowingStateLoss();
    }
}
