package android.databinding;

import android.view.View;

import com.renribex.fkz.mobile.R;
import com.renribex.fkz.mobile.databinding.HomeBinding;
import com.renribex.fkz.mobile.databinding.LoginBinding;
import com.renribex.dmz.mobile.databinding.BannedBinding;
import com.renribex.dmz.mobile.databinding.CategoryBinding;
import com.renribex.dmz.mobile.databinding.EmptyBinding;
import com.renribex.dmz.mobile.databinding.ProfileBinding;
import com.renribex.dmz.mobile.databinding.SignInBinding;
import com.renribex.dmz.mobile.databinding.VideoListBinding;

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
            case R.layout.dmz_activity_banned:
                return new BannedBinding(bindingComponent, view);
            case R.layout.dmz_fragment_category:
                return new CategoryBinding(bindingComponent, view);
            case R.layout.dmz_activity_empty:
                return new EmptyBinding(bindingComponent, view);
            case R.layout.dmz_activity_profile:
                return new ProfileBinding(bindingComponent, view);
            case R.layout.dmz_activity_sign_in:
                return new SignInBinding(bindingComponent, view);
            case R.layout.dmz_fragment_video_list:
                return new VideoListBinding(bindingComponent, view);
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
