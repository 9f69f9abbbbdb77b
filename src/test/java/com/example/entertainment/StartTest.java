/*
 * Starts MainActivity through Robolectric directly, not through startMain, so the welcome page
 * comes first. The test checks that the first welcome advert is shown while no main tab label is,
 * then lets three seconds of main-looper time pass. It expects the main screen with its three
 * bottom tabs and three server-loaded categories.
 */
package com.example.entertainment;

import static android.os.Looper.getMainLooper;
import static com.example.entertainment.AppTestSupport.findText;
import static com.example.entertainment.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.google.android.material.tabs.TabLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * J1: the welcome page shows the first welcome advert, then moves on by itself to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void server() throws Exception {
        AppTestSupport.startServer();
    }

    @Test
    public void welcomeShowsFirstAdvertThenMainScreenWithCategories() {
        // setup() runs the activity through create, start and resume.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View decor = activity.getWindow().getDecorView();
        waitFor("welcome advert", () -> findText(decor, "掌上有娱 精彩抢先看") != null);
        // While the welcome advert is shown, the main screen's first tab label must be absent.
        assertNull(findText(decor, "首页"));

        // Advances the main looper by three seconds so that work delayed by up to that long runs.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitFor("main screen", () -> findText(decor, "首页") != null && findText(decor, "现场") != null
                && findText(decor, "我的") != null);
        TabLayout tabs = decor.findViewById(R.id.home_tabLayout);
        // The categories come from the server, so their count is waited for before the first and
        // third labels are checked.
        waitFor("categories", () -> tabs.getTabCount() == 3);
        assertEquals("娱乐", tabs.getTabAt(0).getText());
        assertEquals("音乐", tabs.getTabAt(2).getText());
    }
}
