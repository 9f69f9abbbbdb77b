/*
 * Drives the home screen end to end under Robolectric at a fixed 360×640 dp screen, against a test
 * server that is started once for the class. The flows covered are paging and refreshing a
 * category's news list, switching categories, searching, opening a news detail and its
 * recommendations, and sharing a news page. Each test starts the main activity with
 * startMain(true), finds the visible category page through shownList, and acts only after waiting
 * on adapter counts or shown text, because replies arrive asynchronously. All checks count adapter
 * items, which is why the expected numbers do not always match a whole number of news rows.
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
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.entertainment.comm.CommDetailFragment;
import com.example.entertainment.comm.ShareFragment;
import com.example.entertainment.home.HomeListFragment;
import com.example.entertainment.home.SearchFragment;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * J3 home news, J4 search, J5 news detail and J6 share, each from the app's start.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class HomeJobsTest {

    /**
     * Runs once before any test in the class, so every test reads from the same server.
     */
    @BeforeClass
    public static void server() throws Exception {
        AppTestSupport.startServer();
    }

    /**
     * Collects the view of each child page of the top fragment that is a HomeListFragment with its
     * user-visible hint set, keeping the last one found, and waits until such a view exists. The
     * one-slot array lets the lambda hand its result out, because captured locals must be
     * effectively final.
     */
    private static View shownList(MainActivity activity) {
        View[] shown = new View[1];
        waitFor("categories", () -> {
            for (Fragment page : topFragment(activity).getChildFragmentManager().getFragments()) {
                if (page instanceof HomeListFragment && page.getUserVisibleHint()) {
                    shown[0] = page.getView();
                }
            }
            return shown[0] != null;
        });
        return shown[0];
    }

    @Test
    public void categoryListPagesWithBannerAndRefreshesPageOne() throws Exception {
        MainActivity activity = startMain(true);
        View list = shownList(activity);
        RecyclerView recycler = list.findViewById(R.id.home_recyclerView);
        SmartRefreshLayout refresh = list.findViewById(R.id.smartRefreshLayout);
        // Page one holds four adapter items, including the rows checked by the text below.
        waitFor("page 1", () -> recycler.getAdapter().getItemCount() == 4);
        assertNotNull(findText(list, "掌上有娱 精彩抢先看"));
        assertNotNull(findText(list, "明星红毯盛典星光熠熠"));

        // Each load-more appends the next page, so the count goes 4 → 7 → 8. Page three adds only
        // one item and the footer then reads "No More Data", so a further load-more must leave the
        // count at 8.
        loadMore(refresh);
        waitFor("page 2", () -> recycler.getAdapter().getItemCount() == 7);
        loadMore(refresh);
        waitFor("page 3", () -> recycler.getAdapter().getItemCount() == 8);
        waitForText(list, "No More Data");
        loadMore(refresh);
        assertEquals(8, recycler.getAdapter().getItemCount());

        refresh.autoRefresh();
        // Each check advances the main looper by a second so the refresh's delayed steps can run.
        // The check passes only when the list is back to page one's 4 items, which shows that a
        // refresh replaces the list rather than appending to it.
        waitFor("page 1 again", () -> {
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
            return recycler.getAdapter().getItemCount() == 4;
        });

        TabLayout categories = activity.findViewById(R.id.home_tabLayout);
        categories.getTabAt(1).select();
        // shownList is asked again on every check because the visible page changes with the tab.
        // The second category must show its own headline and not the first category's.
        waitFor("second category", () -> findText(shownList(activity), "暑期档电影票房破纪录") != null);
        assertNull(findText(shownList(activity), "明星红毯盛典星光熠熠"));

        // Back on the first category, a load-more that failed is asked for again.
        categories.getTabAt(0).select();
        // Waits until the visible page is the very same view as before, so the first category's
        // page keeps its view and its paging state across the tab switch.
        waitFor("first category", () -> shownList(activity) == list);
        loadMoreOffline(refresh);
        loadMore(refresh);
        // Reaching 7 rather than 8 shows that the retry asked for page two again instead of
        // skipping to page three.
        waitFor("page 2 after the failure", () -> recycler.getAdapter().getItemCount() == 7);

        // A new view of the home screen lists each category once.
        Fragment home = topFragment(activity);
        // Detaching and then attaching with commitNow destroys and rebuilds the home view at once.
        // The rebuilt tab row must hold 3 tabs, not 6, so the categories are not added a second
        // time.
        home.getParentFragmentManager().beginTransaction().detach(home).commitNow();
        home.getParentFragmentManager().beginTransaction().attach(home).commitNow();
        TabLayout again = home.getView().findViewById(R.id.home_tabLayout);
        waitFor("categories again", () -> again.getTabCount() > 0);
        assertEquals(3, again.getTabCount());
    }

    /**
     * Types the keyword and fires the search IME action on the home search field, as the
     * keyboard's search key would, then waits for the search screen to be on top.
     */
    private static void search(MainActivity activity, String keyword) {
        EditText search = activity.findViewById(R.id.home_et);
        search.setText(keyword);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("search page", () -> topFragment(activity) instanceof SearchFragment);
    }

    @Test
    public void searchListsMatchingNewsOrNothing() throws Exception {
        MainActivity activity = startMain(true);
        search(activity, "电影");
        View page = topFragment(activity).getView();
        RecyclerView recycler = page.findViewById(R.id.home_recyclerView);
        // The first keyword matches two news items.
        waitFor("results", () -> recycler.getAdapter().getItemCount() == 2);
        // The title is looked up across the whole window rather than inside the page view.
        assertNotNull(findText(activity.getWindow().getDecorView(), "搜索结果"));
        assertNotNull(findText(page, "动画电影口碑逆袭"));

        activity.onBackPressed();
        search(activity, "没有这样的新闻");
        View none = topFragment(activity).getView();
        // A keyword with no match ends with an empty list and the no-more footer.
        waitForText(none, "No More Data");
        assertEquals(0, ((RecyclerView) none.findViewById(R.id.home_recyclerView)).getAdapter().getItemCount());

        // Four hits make two pages; a load-more that failed is asked for again.
        activity.onBackPressed();
        search(activity, "新");
        View two = topFragment(activity).getView();
        RecyclerView hits = two.findViewById(R.id.home_recyclerView);
        // Page one holds three of the four hits, and the fourth comes only with page two.
        waitFor("page 1", () -> hits.getAdapter().getItemCount() == 3);
        loadMoreOffline(two.findViewById(R.id.smartRefreshLayout));
        loadMore(two.findViewById(R.id.smartRefreshLayout));
        waitFor("page 2 after the failure", () -> hits.getAdapter().getItemCount() == 4);
    }

    /**
     * Waits until the row at adapter position 1 has a bound holder, because rows exist only after
     * layout. It then clicks that row and waits until a detail screen is on top and showing its
     * expected text.
     */
    private static View openFirstNews(MainActivity activity) {
        RecyclerView recycler = shownList(activity).findViewById(R.id.home_recyclerView);
        waitFor("news", () -> recycler.findViewHolderForAdapterPosition(1) != null);
        recycler.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitFor("detail", () -> topFragment(activity) instanceof CommDetailFragment
                && findText(topFragment(activity).getView(), "娱乐日报") != null);
        return topFragment(activity).getView();
    }

    @Test
    public void detailShowsNewsAndOpensRecommendations() {
        MainActivity activity = startMain(true);
        View detail = openFirstNews(activity);
        assertNotNull(findText(activity.getWindow().getDecorView(), "掌上有娱"));
        assertNotNull(findText(detail, "明星红毯盛典星光熠熠"));
        // The expected date is built with Constant.secondToDate from the same seconds value, so
        // the check holds whatever format that method produces.
        assertNotNull(findText(detail, Constant.secondToDate(1767229200)));
        assertTrue(shadowOf((android.webkit.WebView) detail.findViewById(R.id.detail_webView)).getLastLoadedUrl().endsWith("/news/1"));
        RecyclerView recycler = detail.findViewById(R.id.home_recyclerView);
        waitFor("recommendations", () -> recycler.getAdapter().getItemCount() == 4);
        assertNotNull(findText(detail, "综艺节目收视再创新高"));

        // A recommendation pushes a further detail screen. The first back press returns to the
        // first detail view, and the second returns to the home list.
        recycler.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitFor("recommended detail", () -> topFragment(activity).getView() != detail
                && findText(topFragment(activity).getView(), "综艺节目收视再创新高") != null);
        activity.onBackPressed();
        waitFor("back", () -> topFragment(activity).getView() == detail);
        activity.onBackPressed();

        // The banner must be shown before it is clicked. Clicking it opens the advert's detail,
        // which shows the first category's headline.
        View banner = shownList(activity).findViewById(R.id.image);
        waitFor("banner", banner::isShown);
        banner.performClick();
        waitFor("advert detail", () -> topFragment(activity) instanceof CommDetailFragment
                && findText(topFragment(activity).getView(), "明星红毯盛典星光熠熠") != null);
        // Pushing a detail for id 999 is expected to end in a toast carrying the server's failure
        // message.
        topFragment(activity).getNavigationFragment().pushFragment(CommDetailFragment.newInstance(999, false));
        waitFor("failure shown", () -> "新闻不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void shareSendsTheNewsPageAndCloses() {
        MainActivity activity = startMain(true);
        openFirstNews(activity);
        // The share button is found by its tag inside the navigation fragment's view, which holds
        // the toolbar.
        View share = topFragment(activity).getNavigationFragment().getView().findViewWithTag("rightBarButton");
        share.performClick();
        // DialogFragment.show commits asynchronously, so the looper is idled before the dialog is
        // looked up by its class-name tag.
        shadowOf(getMainLooper()).idle();
        ShareFragment dialog = (ShareFragment) activity.getSupportFragmentManager().findFragmentByTag(ShareFragment.class.getName());
        dialog.getView().findViewById(R.id.share_wx).performClick();
        waitFor("shared", () -> "分享成功".equals(ShadowToast.getTextOfLatestToast())
                && activity.getSupportFragmentManager().findFragmentByTag(ShareFragment.class.getName()) == null);
        // The log entry under ShareAction must hold the platform name, the news URL with share=1
        // added, the screen title and the headline, separated by spaces.
        assertTrue(ShadowLog.getLogsForTag("ShareAction").get(0).msg.matches("WEIXIN http://.*/news/1\\?share=1 掌上有娱 明星红毯盛典星光熠熠"));

        // The same button opens the dialog again, and cancelling it must also remove the dialog.
        share.performClick();
        shadowOf(getMainLooper()).idle();
        ShareFragment again = (ShareFragment) activity.getSupportFragmentManager().findFragmentByTag(ShareFragment.class.getName());
        again.getView().findViewById(R.id.share_cancel).performClick();
        shadowOf(getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(ShareFragment.class.getName()));
    }
}
