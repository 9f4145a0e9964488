/*
 * Turns a layout resource id into the binding object for a view already inflated from that layout.
 * getDataBinder switches on the id, which is compared against constants of the imported R class,
 * and constructs the matching binding class around the given root view. That constructor then
 * looks up the child views. The other lookups are fixed: the multi-view overload and
 * convertBrIdToString return null, and getLayoutId returns 0.
 */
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
import com.renribex.fkz.mobile.databinding.ApprenticeBinding;
import com.renribex.fkz.mobile.databinding.EverydayRewardBinding;
import com.renribex.fkz.mobile.databinding.IdentityVerifyBinding;
import com.renribex.fkz.mobile.databinding.IncomeItemBinding;
import com.renribex.fkz.mobile.databinding.InviteBinding;
import com.renribex.fkz.mobile.databinding.RankBinding;
import com.renribex.fkz.mobile.databinding.RewardItemBinding;
import com.renribex.fkz.mobile.databinding.SettingsBinding;
import com.renribex.fkz.mobile.databinding.TabPagerBinding;

class DataBinderMapper {
    final static int TARGET_MIN_SDK = 21;

    public DataBinderMapper() {
    }

    /**
     * Each case builds its binding directly, so a layout id picks its binding class and nothing
     * else. For example, R.layout.dmz_activity_banned yields a BannedBinding whose constructor
     * finds tv_message, btn_back and btn_contact under the given view. The component is passed
     * through unchanged to every constructor.
     */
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
            case R.layout.fkz_activity_settings:
                return new SettingsBinding(bindingComponent, view);
            case R.layout.fkz_activity_apprentice:
                return new ApprenticeBinding(bindingComponent, view);
            case R.layout.fkz_activity_identity_verify:
                return new IdentityVerifyBinding(bindingComponent, view);
            case R.layout.fkz_fragment_invite:
                return new InviteBinding(bindingComponent, view);
            case R.layout.layout_item_incom:
                return new IncomeItemBinding(bindingComponent, view);
            case R.layout.fkz_fragment_tab_pager:
                return new TabPagerBinding(bindingComponent, view);
            case R.layout.fkz_activity_rank:
                return new RankBinding(bindingComponent, view);
            case R.layout.fkz_fragment_everyday_reward:
                return new EverydayRewardBinding(bindingComponent, view);
            case R.layout.layout_item_reward:
                return new RewardItemBinding(bindingComponent, view);
        }
        // Reached for any layout id without a case, so a new binding class needs its own case
        // above, or callers get null.
        return null;
    }

    /**
     * Always null, whatever views or id are passed; no layout here is mapped from more than one
     * root view.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    /**
     * Always 0, whatever the tag, so no layout is resolved by tag.
     */
    int getLayoutId(String tag) {
        return 0;
    }

    /**
     * Always null for every id.
     */
    String convertBrIdToString(int id) {
        return null;
    }
}
