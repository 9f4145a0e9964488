/*
 * Smoke run of the dmz MainActivity against StubBackend. It launches the activity, waits until the
 * category tabs have loaded, and prints their titles without asserting on them.
 */
package com.renribex.dmz.mobile;

import android.support.design.widget.TabLayout;

import com.renribex.TestBackend;
import com.renribex.dmz.mobile.modle.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the dmz app (its launcher activity) against the stand-in backend and prints its first screen. */
@RunWith(RobolectricTestRunner.class)
public class StartDmz {

    @Test
    public void start() throws Exception {
        TestBackend.standIn();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        // The tabs are filled from a network answer, so they appear only after the main looper has
        // run that callback.
        TestBackend.until(() -> tabs.getTabCount() > 0);
        StringBuilder shown = new StringBuilder("dmz tabs:");
        for (int i = 0; i < tabs.getTabCount(); i++) {
            shown.append(" [").append(tabs.getTabAt(i).getText()).append("]");
        }
        System.out.println(shown);
    }
}
