package com.renribex.fkz.mobile.modle.fragment;

import android.support.v4.app.Fragment;

public class NewsFragment extends Fragment {
}
