package com.renribex.dmz.mobile.modle.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.renribex.dmz.mobile.R;
import com.renribex.dmz.mobile.bean.UserInfoPojo;
import com.renribex.dmz.mobile.modle.activity.BannedActivity;
import com.renribex.dmz.mobile.modle.activity.EmptyActivity;
import com.renribex.dmz.mobile.utils.UserManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BannedPresenterTest {

    @Test
    public void showsTheUserIdAndOffersContactAndBack() {
        UserInfoPojo user = new UserInfoPojo();
        user.id = 42;
        UserManager.setUser(user);
        BannedActivity activity = Robolectric.buildActivity(BannedActivity.class).setup().get();
        assertTrue(((TextView) activity.findViewById(R.id.tv_message)).getText().toString().contains("（ID:42）"));

        activity.findViewById(R.id.btn_contact).performClick();
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().startsWith("mqqopensdkapi://bizAgent/qm/qr?url="));

        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.findViewById(R.id.btn_contact).performClick();
        assertEquals("未安装手Q或安装的版本不支持", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.btn_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyScreenOpens() {
        EmptyActivity activity = Robolectric.buildActivity(EmptyActivity.class).setup().get();
        assertTrue(activity.findViewById(android.R.id.content) != null && !activity.isFinishing());
    }
}
