/*
 * Drives the live-message tab and the pages behind the 我的 tab, each starting from the app's own
 * start. openTab clicks a bottom tab by its label and idles the main looper so the switch applies
 * before the top fragment is read, and openMine then clicks one row of the 我的 page. The tests
 * cover paging of live messages with a retry after a failed load-more, message details and
 * recommendations, the about page, the agreement and privacy HTML pages, and a clear-cache dialog
 * that deletes only on confirm.
 */
package com.example.entertainment;

import static android.os.Looper.getMainLooper;
import static com.example.entertainment.AppTestSupport.findText;
import static com.example.entertainment.AppTestSupport.loadMore;
import static com.example.entertainment.AppTestSupport.loadMoreOffline;
import static com.example.entertainment.AppTestSupport.startMain;
import static com.example.entertainment.AppTestSupport.topFragment;
import static com.example.entertainment.AppTestSupport.waitFor;
import static com.example.entertainment.AppTestSupport.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.entertainment.comm.CommDetailFragment;
import com.example.entertainment.information.InformationFragment;
import com.example.entertainment.mine.AboutUsFragment;
import com.example.entertainment.mine.CachedClearFragment;
import com.example.entertainment.mine.WebViewFragment;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * J7 the 现场 live messages and J8 the 我的 pages, each from the app's start.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class ProfileJobsTest {

    @BeforeClass
    public static void server() throws Exception {
        AppTestSupport.startServer();
    }

    /**
     * Finds the tab by its label anywhere in the window, not only inside one page.
     */
    private static View openTab(MainActivity activity, String tab) {
        findText(activity.getWindow().getDecorView(), tab).performClick();
        shadowOf(getMainLooper()).idle();
        return topFragment(activity).getView();
    }

    @Test
    public void liveMessagesPageAndOpenMessageDetails() throws Exception {
        MainActivity activity = startMain(true);
        View live = openTab(activity, "现场");
        assertTrue(topFragment(activity) instanceof InformationFragment);
        RecyclerView recycler = live.findViewById(R.id.home_recyclerView);
        // Page one of live messages holds 3 items.
        waitFor("page 1", () -> recycler.getAdapter().getItemCount() == 3);
        SmartRefreshLayout refresh = live.findViewById(R.id.smartRefreshLayout);
        // A load-more that failed is asked for again.
        loadMoreOffline(refresh);
        loadMore(refresh);
        // Each check lets 500 ms of main-looper work run. The check also requires the refresh
        // layout to be back in state None, so the load-more has fully ended and not merely
        // delivered its items before the footer is checked.
        waitFor("page 2", () -> {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
            return recycler.getAdapter().getItemCount() == 5 && refresh.getState() == RefreshState.None;
        });
        waitForText(live, "No More Data");

        // Row 1 opens a message detail. Its recommendation at position 1 pushes a further detail
        // screen on top of it.
        recycler.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitFor("message detail", () -> topFragment(activity) instanceof CommDetailFragment
                && findText(topFragment(activity).getView(), "电影首映礼主创亮相") != null);
        View detail = topFragment(activity).getView();
        assertNotNull(findText(detail, "现场直击"));
        RecyclerView recommendations = detail.findViewById(R.id.home_recyclerView);
        waitFor("recommendations", () -> recommendations.findViewHolderForAdapterPosition(1) != null);
        recommendations.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitFor("recommended message", () -> topFragment(activity).getView() != detail
                && findText(topFragment(activity).getView(), "演唱会现场观众大合唱") != null);
    }

    /**
     * Opens the 我的 tab, clicks the row with the given id, and idles so the pushed screen or dialog
     * is in place before returning the top view.
     */
    private static View openMine(MainActivity activity, int row) {
        openTab(activity, "我的").findViewById(row).performClick();
        shadowOf(getMainLooper()).idle();
        return topFragment(activity).getView();
    }

    @Test
    public void aboutUsShowsTextAndEmail() {
        MainActivity activity = startMain(true);
        View about = openMine(activity, R.id.mine_aboutUs);
        assertTrue(topFragment(activity) instanceof AboutUsFragment);
        // The email is filled in once a reply arrives, so it is waited for. The about text is
        // checked only after the email has appeared.
        waitFor("about", () -> ((TextView) about.findViewById(R.id.email)).getText().toString().equals("contact@zhangshang.example"));
        assertEquals("掌上有娱为您提供最新的娱乐资讯与现场报道。", ((TextView) about.findViewById(R.id.about)).getText().toString());
    }

    @Test
    public void agreementAndPrivacyPagesShowTheirHtml() {
        MainActivity activity = startMain(true);
        View agreement = openMine(activity, R.id.mine_agreement);
        assertTrue(topFragment(activity) instanceof WebViewFragment);
        assertNotNull(findText(activity.getWindow().getDecorView(), "用户协议"));
        // WebViewFragment is expected to load its page through loadDataWithBaseURL, and the shadow
        // records the HTML string it received.
        waitFor("agreement page", () -> shadowOf((WebView) agreement.findViewById(R.id.webView))
                .getLastLoadDataWithBaseURL().data.contains("欢迎使用掌上有娱"));

        // Goes back and idles before the next row is clicked, so the 我的 page is on top again.
        activity.onBackPressed();
        shadowOf(getMainLooper()).idle();
        View privacy = openMine(activity, R.id.mine_private);
        assertNotNull(findText(activity.getWindow().getDecorView(), "隐私政策"));
        waitFor("privacy page", () -> shadowOf((WebView) privacy.findViewById(R.id.webView))
                .getLastLoadDataWithBaseURL().data.contains("我们重视您的隐私"));
    }

    /**
     * The dialog is looked up by its class-name tag, the tag that AwesomeFragment.showDialog uses.
     */
    private static CachedClearFragment openClearCache(MainActivity activity) {
        openMine(activity, R.id.mine_clear);
        return (CachedClearFragment) activity.getSupportFragmentManager().findFragmentByTag(CachedClearFragment.class.getName());
    }

    @Test
    public void clearCacheTellsSizeAndDeletesOnlyOnConfirm() throws Exception {
        MainActivity activity = startMain(true);
        // A 4096-byte file in the cache folder gives the dialog something to measure and delete.
        File cached = new File(activity.getCacheDir(), "page.cache");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[4096]);
        }
        CachedClearFragment dialog = openClearCache(activity);
        // The message must hold a size made of digits and dots, an optional K, M or G, and then B.
        assertTrue(((TextView) dialog.getView().findViewById(R.id.tv_agreement)).getText().toString()
                .matches("有[0-9.]+[KMG]?B内存可清理，是否清理？"));
        dialog.getView().findViewById(R.id.tv_exit).performClick();
        shadowOf(getMainLooper()).idle();
        // Exit closes the dialog without deleting anything.
        assertTrue(cached.exists());

        dialog = openClearCache(activity);
        dialog.getView().findViewById(R.id.tv_confirm).performClick();
        shadowOf(getMainLooper()).idle();
        // Confirm deletes the file and removes the dialog.
        assertFalse(cached.exists());
        assertEquals(null, activity.getSupportFragmentManager().findFragmentByTag(CachedClearFragment.class.getName()));
    }
}
