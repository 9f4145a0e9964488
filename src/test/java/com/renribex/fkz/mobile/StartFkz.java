/*
 * Smoke run of the fkz app against StubBackend. It prints each bottom tab's label and which tab is
 * selected, logs in through LoginActivity with fixed input, then cycles the home screen and prints
 * the two packet progress texts once they are filled.
 */
package com.renribex.fkz.mobile;

import android.view.ViewGroup;
import android.widget.TextView;

import com.renribex.fkz.mobile.modle.activity.LoginActivity;
import com.renribex.fkz.mobile.modle.activity.MainActivity;
import com.renribex.fkz.mobile.widget.BottomTabBar;
import com.renribex.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Starts the fkz app against the stand-in backend and prints its screens: mvn -B -q test -Dtest=StartFkz */
@RunWith(RobolectricTestRunner.class)
public class StartFkz {

    @Test
    public void start() throws Exception {
        TestBackend.standIn();

        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        BottomTabBar bar = home.get().findViewById(R.id.bottom_tab_bar);
        for (int i = 0; i < bar.getChildCount(); i++) {
            ViewGroup tab = (ViewGroup) bar.getChildAt(i);
            // Each tab is a ViewGroup whose child 1 is its label TextView.
            System.out.println("tab " + i + ": " + ((TextView) tab.getChildAt(1)).getText() + (tab.isSelected() ? " (selected)" : ""));
        }

        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.et_phone)).setText("13800000000");
        ((TextView) login.findViewById(R.id.et_password)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        TestBackend.until(() -> login.isFinishing());
        // Home was built before login; the wait below relies on this pause and resume cycle to
        // fill the progress texts.
        home.pause().resume();
        final TextView first = home.get().findViewById(R.id.first_progress_text);
        final TextView second = home.get().findViewById(R.id.second_progress_text);
        TestBackend.until(() -> first.length() > 0);
        System.out.println("logged in; forward packet " + first.getText() + ", apprentice packet " + second.getText());
    }
}
