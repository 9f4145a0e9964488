/*
 * Fragment whose factory stores the list type as the int argument TYPE, which the framework keeps
 * when it recreates the fragment.
 */
package com.renribex.fkz.mobile.modle.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

public class HotListFragment extends Fragment {

    public static HotListFragment newInstance(int type) {
        HotListFragment fragment = new HotListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE", type);
        fragment.setArguments(bundle);
        return fragment;
    }
}
