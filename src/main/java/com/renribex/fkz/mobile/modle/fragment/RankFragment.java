/*
 * Fragment whose factory stores the rank type as the int argument TYPE, which survives recreation
 * by the framework.
 */
package com.renribex.fkz.mobile.modle.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

public class RankFragment extends Fragment {

    public static RankFragment newInstance(int type) {
        RankFragment fragment = new RankFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE", type);
        fragment.setArguments(bundle);
        return fragment;
    }
}
