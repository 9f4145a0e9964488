package android.databinding;

import android.view.View;

import com.renribex.fkz.mobile.R;
import com.renribex.fkz.mobile.databinding.HomeBinding;
import com.renribex.fkz.mobile.databinding.LoginBinding;

class DataBinderMapper {
    final static int TARGET_MIN_SDK = 21;

    public DataBinderMapper() {
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.fkz_activity_main:
                return new HomeBinding(bindingComponent, view);
            case R.layout.fkz_activity_login:
                return new LoginBinding(bindingComponent, view);
        }
        return null;
    }

    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    int getLayoutId(String tag) {
        return 0;
    }

    String convertBrIdToString(int id) {
        return null;
    }
}
