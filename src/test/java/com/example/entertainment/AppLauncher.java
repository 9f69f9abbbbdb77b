/*
 * Runs the app once for a manual look instead of asserting anything. The news server is started
 * first so that the welcome and list requests get replies. Then the test waits for the welcome
 * page and the tab screen in turn, prints the visible texts of each and draws each into an image.
 * Screen size and density are fixed by the Config qualifiers, so the images come out at the same
 * size each run.
 */
package com.example.entertainment;

import static com.example.entertainment.AppTestSupport.waitFor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The start under Robolectric, the app's host here (README's start command, not part of the test
 * run): launches MainActivity against the news-server stand-in, lets the main looper run until the
 * main screen shows, prints the texts on screen and saves a PNG of the window under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        // The server must be up before the activity is created, or the first requests fail and the
        // screens show their error path.
        AppTestSupport.startServer();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View decor = activity.getWindow().getDecorView();
        // Any non-empty visible text means the welcome page has drawn; an advert title may arrive
        // later.
        waitFor("welcome page", () -> !texts(decor).isEmpty());
        System.out.println("Welcome page: " + texts(decor));
        save(decor, "target/welcome.png");
        waitFor("main screen", () -> {
            // Moves the paused looper's clock forward a second each round, so the 3000 ms delayed
            // switch in MainActivity comes due after about three rounds. A plain idle runs only
            // tasks that are already due.
            org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
            TabLayout tabs = decor.findViewById(R.id.home_tabLayout);
            // The tab layout alone is not enough; a home_title row means the first list has also
            // loaded.
            return tabs != null && tabs.getTabCount() > 0 && decor.findViewById(R.id.home_title) != null;
        });
        System.out.println("Main screen: " + texts(decor));
        save(decor, "target/main.png");
        System.out.println("Saved target/welcome.png and target/main.png");
    }

    /**
     * Depth-first, in child order. Views that are hidden or have empty text are skipped, but
     * hidden groups are still searched.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.isShown() && view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    private static void save(View decor, String path) throws Exception {
        // The bitmap takes the decor view's measured size, so the view must be laid out first; the
        // screens waited for above ensure that.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
