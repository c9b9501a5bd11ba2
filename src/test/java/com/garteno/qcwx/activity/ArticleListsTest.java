package com.garteno.qcwx.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.garteno.qcwx.JobTest;
import com.garteno.qcwx.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Checks four article lists against StandInServer's seeded articles: recent news, exposure,
 * frequently asked questions and car-use tips. For each list it checks the titles in order and
 * that a row click opens LighthouseDetailActivity with the article id under that list's own key.
 * The recent news test also pages: fifteen rows, a second page of two, the end-of-list toast, and
 * a pull-down that restores the first page. rows() and texts() count and read only data rows,
 * skipping the pull-to-refresh header and footer.
 */
public class ArticleListsTest extends JobTest {

    @Test
    public void recentNewsPagesByFifteenAndOpensAnArticle() {
        HomeActivity home = start(HomeActivity.class);
        // The click is held back until the news entry has a click listener, so it cannot fall on a
        // view with no listener.
        await(() -> home.findViewById(R.id.home_page_news_ll).hasOnClickListeners());
        click(home, R.id.home_page_news_ll);
        RecentInformationActivity news = start(RecentInformationActivity.class, nextStarted(home));
        assertEquals("最新资讯", text(news, R.id.tv_title));
        PullToRefreshListView plv = (PullToRefreshListView) news.findViewById(R.id.plv_refresh);
        ListView list = plv.getRefreshableView();
        // Fifteen rows on the first page; one pull-up brings the two remaining ones, seventeen in
        // all.
        await(() -> rows(list) == 15);
        List<String> titles = texts(list, R.id.item_frequently_questions_title_texView);
        assertEquals("十佳汽修企业揭晓", titles.get(0));
        assertEquals("新能源汽车维修技能培训开班", titles.get(14));

        pullUp(plv);
        await(() -> rows(list) == 17);
        assertEquals("南京市启动汽车维修诚信企业评选", texts(list, R.id.item_frequently_questions_title_texView).get(16));
        pullUp(plv);
        // Advances the clock two seconds so the delayed end-of-list toast is posted before
        // awaitToast polls.
        idleFor(2000);
        awaitToast("已经没有更多记录");
        assertEquals(17, rows(list));

        list.setSelection(0);
        idleFor(100);
        pullDown(plv);
        await(() -> rows(list) == 15);
        // After the refresh the rows are the same fifteen titles captured before paging, in the
        // same order.
        assertEquals(titles, texts(list, R.id.item_frequently_questions_title_texView));

        // Position 1 is the first data row, after the header; its article id "17" travels under
        // RecentInformationID.
        list.performItemClick(null, 1, 0);
        Intent open = nextStarted(news);
        assertEquals(LighthouseDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("17", open.getStringExtra("RecentInformationID"));
        LighthouseDetailActivity detail = start(LighthouseDetailActivity.class, open);
        await(() -> !text(detail, R.id.activity_lighthouse_detail_title_textView).isEmpty());
        assertEquals("十佳汽修企业揭晓", text(detail, R.id.activity_lighthouse_detail_title_textView));
        assertEquals("发布人：新闻中心", text(detail, R.id.activity_lighthouse_detail_promulgator_textView));
        assertEquals("2026-09-17 10:16", text(detail, R.id.activity_lighthouse_detail_date_of_issue_textView));
        // getLastLoadDataWithBaseURL gives the last HTML passed to loadDataWithBaseURL, which must
        // hold the article text and its image tag.
        String html = shadowOf((WebView) detail.findViewById(R.id.activity_lighthouse_detail_webView)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("十佳汽修企业揭晓。近日，市汽车维修管理处发布通知"));
        // (?s) lets . match line breaks, so the img tag ending in art17.png with style width:100%
        // is found anywhere in a multi-line document.
        assertTrue(html, html.matches("(?s).*<img src=\"[^\"]*art17.png\" style=\"width:100%\">.*"));
    }

    @Test
    public void theOtherListsShowTheirTypeAndOpenTheDetailUnderTheirKey() {
        HomeActivity home = start(HomeActivity.class);
        await(() -> home.findViewById(R.id.home_page_exposure_ll).hasOnClickListeners());
        click(home, R.id.home_page_exposure_ll);
        // Only the exposure list is opened from HomeActivity; the other two screens are started
        // directly, each with its own intent key for the article id.
        assertListOpens(start(LighthouseActivity.class, nextStarted(home)), "ID", "26",
                "救援一线的夜班技师", "走进绿色汽修示范企业", "聚焦：诚信汽修在行动");
        assertListOpens(start(FrequentlyQuestionsActivity.class), "FrequentlyQuestionsID", "20",
                "如何查询企业的诚信等级？", "维修后出现同样故障怎么办？", "保养周期怎么确定？");
        assertListOpens(start(UseCarGeneralActivity.class), "useCarGeneralId", "23",
                "雨刮器多久更换一次？", "发动机故障灯亮了怎么办？", "轮胎气压多少合适？");
    }

    /** The list shows these titles; its first row opens that article's detail under the key. */
    private static void assertListOpens(Activity screen, String key, String firstId, String... titles) {
        ListView list = ((PullToRefreshListView) screen.findViewById(R.id.plv_refresh)).getRefreshableView();
        await(() -> rows(list) > 0);
        assertEquals(Arrays.asList(titles), texts(list, R.id.item_frequently_questions_title_texView));
        list.performItemClick(null, 1, 0);
        Intent open = nextStarted(screen);
        assertEquals(LighthouseDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(firstId, open.getStringExtra(key));
        LighthouseDetailActivity detail = start(LighthouseDetailActivity.class, open);
        // The detail counts as loaded once it shows the list's first title, the title of article
        // firstId.
        await(() -> titles[0].equals(text(detail, R.id.activity_lighthouse_detail_title_textView)));
    }

    /** The data rows of a list (without the pull-to-refresh header and footer), -1 before its adapter is set. */
    static int rows(ListView list) {
        // Example: a count of 5 with one header and one footer gives 3; a null adapter gives -1,
        // so a wait for rows > 0 keeps polling.
        return list.getAdapter() == null ? -1
                : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** The text of the view with this id in each data row. */
    static List<String> texts(ListView list, int id) {
        List<String> out = new ArrayList<>();
        // With -1 (no adapter) the loop does not run and the result is empty.
        for (int i = 0; i < rows(list); i++) {
            // Data row i sits at adapter position headerCount + i.
            out.add(((TextView) list.getAdapter().getView(list.getHeaderViewsCount() + i, null, list)
                    .findViewById(id)).getText().toString());
        }
        return out;
    }
}
