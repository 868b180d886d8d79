/*
 * Opens the tab screen's news page and checks what it shows for the rows a StubServer serves: the
 * 头条 list, one toast per tab, a row's texts and the link a tap opens. The test with data starts
 * the server before openNews and keeps it in `server` so stopServer can stop it. `tabs` is set by
 * openNews and later read for the activity a row click started.
 */
package com.prirara.mcsxl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.prirara.mcsxl.ad.util.Constants;
import com.prirara.mcsxl.ad.util.SharedPreUtils;
import com.prirara.mcsxl.ui.activity.TabActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class NewsTest {
    /**
     * Stays null in tests that start no server, which is why stopServer checks it.
     */
    private StubServer server;
    private TabActivity tabs;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    /** The app's tabs with the news page chosen; returns the 头条 page's list. */
    private RecyclerView openNews() {
        // Set before the activity is built; TabSettingsTest shows that false puts a first-start
        // policy dialog over the tabs.
        SharedPreUtils.getInstance().putBoolean(Constants.IS_FIRST_START, true);
        tabs = Robolectric.buildActivity(TabActivity.class).setup().get();
        tabs.findViewById(R.id.rbt_news).performClick();
        TabLayout bar = tabs.findViewById(R.id.tab_tl_indicator);
        // Seven category tabs, each with its own page; the first, 头条, owns the list this method
        // returns.
        assertEquals(7, bar.getTabCount());
        assertEquals("头条", ((TextView) bar.getTabAt(0).getCustomView().findViewById(R.id.text1)).getText());
        ViewPager pages = tabs.findViewById(R.id.viewPager);
        Fragment top = ((FragmentPagerAdapter) pages.getAdapter()).getItem(0);
        return top.getView().findViewById(R.id.rv_news);
    }

    @Test
    public void newsPageListsTopAndOpensLink() throws Exception {
        // Fields per line, tab-separated: kind, category, title, source, date and link, as the row
        // assertions below read them back.
        server = ServerHost.start(
                "news\ttop\t高考报名人数再创新高\t教育时讯\t2020-06-01 07:45\thttps://news.example.com/top/1.html",
                "news\ttop\t南方将迎新一轮强降雨\t天气资讯\t2020-05-31 21:10\thttps://news.example.com/top/2.html");
        RecyclerView list = openNews();
        // The data has no other category: those six pages are told so.
        ServerHost.await(() -> list.getAdapter().getItemCount() == 2 && ShadowToast.shownToastCount() == 6);
        // Only the latest of the six toasts is checked, so any one tab without data satisfies
        // this.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("unknown category: "));

        // Measuring and laying out the list gives it a 720×1280 area, so RecyclerView creates and
        // binds rows; without this findViewHolderForAdapterPosition would find none.
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(1);
        assertEquals("南方将迎新一轮强降雨", ((TextView) row.itemView.findViewById(R.id.tv_news_title)).getText());
        assertEquals("天气资讯", ((TextView) row.itemView.findViewById(R.id.tv_news_source)).getText());
        assertEquals("2020-05-31 21:10", ((TextView) row.itemView.findViewById(R.id.tv_news_date)).getText());
        row.itemView.performClick();
        // Robolectric records the intent instead of opening a browser, so its VIEW action and the
        // second line's link can be read off it.
        Intent open = shadowOf(tabs).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://news.example.com/top/2.html", open.getDataString());
    }

    @Test
    public void serverDownShowsReason() throws Exception {
        RecyclerView list = openNews();
        // With nothing answering on the port, all seven pages fail with one toast each, and the
        // list stays empty.
        ServerHost.await(() -> ShadowToast.shownToastCount() == 7);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("新闻加载失败："));
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
