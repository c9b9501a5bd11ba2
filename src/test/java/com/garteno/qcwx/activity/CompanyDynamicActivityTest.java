package com.garteno.qcwx.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.garteno.qcwx.JobTest;
import com.garteno.qcwx.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * Opens a company's news list from its company page and checks its three rows and their order. A
 * refresh must show the same three rows, and a pull-up must find no second page. It then opens one
 * article and checks its title, publisher, date and HTML body. The company page is started with Id
 * "1" and waited for until its level text shows.
 */
public class CompanyDynamicActivityTest extends JobTest {

    @Test
    public void listsTheCompanyNewsAndShowsOneWithFullWidthImages() {
        CompanyInformationActivity company = start(CompanyInformationActivity.class, new Intent().putExtra("Id", "1"));
        await(() -> !text(company, R.id.activity_company_information_level_textView).isEmpty());
        click(company, R.id.rl_dynamic);
        CompanyDynamicActivity news = start(CompanyDynamicActivity.class, nextStarted(company));
        assertEquals("企业动态", text(news, R.id.tv_title));
        PullToRefreshListView plv = (PullToRefreshListView) news.findViewById(R.id.plv_refresh);
        ListView list = plv.getRefreshableView();
        awaitRows(list);
        // Three data rows plus the pull-to-refresh header and footer.
        assertEquals(3 + 2, list.getAdapter().getCount());
        assertEquals("本店冬季保养优惠开始啦", title(list, 1));
        assertEquals("春节营业时间安排", title(list, 3));

        // a refresh shows page 0 again in place of the rows, and there is no second page
        pullDown(plv);
        // Half a second of clock first lets the refresh's delayed steps run; the wait below then
        // ends once the indicator stops.
        idleFor(500);
        await(() -> !plv.isRefreshing());
        assertEquals(3 + 2, list.getAdapter().getCount());
        pullUp(plv);
        idleFor(2000);
        // The latest toast is read right after the two-second clock advance, without polling.
        assertEquals("已经没有更多记录", ShadowToast.getTextOfLatestToast());

        // Position 2 is the second data row; its article id "31" is carried under CompanyDynamic.
        list.performItemClick(null, 2, 0);
        Intent open = nextStarted(news);
        assertEquals(CompanyDynamicDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("31", open.getStringExtra("CompanyDynamic"));
        CompanyDynamicDetailActivity detail = start(CompanyDynamicDetailActivity.class, open);
        await(() -> !text(detail, R.id.activity_lighthouse_detail_title_textView).isEmpty());
        assertEquals("新增四轮定位设备", text(detail, R.id.activity_lighthouse_detail_title_textView));
        assertEquals("发布人：南京鼓楼汽车维修中心", text(detail, R.id.activity_lighthouse_detail_promulgator_textView));
        assertEquals("2026-10-05 14:00", text(detail, R.id.activity_lighthouse_detail_date_of_issue_textView));
        // loaded as a document, not as URL data, where the % of width:100% would be read as an escape
        String html = shadowOf((WebView) detail.findViewById(R.id.activity_lighthouse_detail_webView)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("引进3D四轮定位仪，检测更精准。"));
        // (?s) lets the pattern span lines; the image is matched by its file name art31.png with
        // any path before it.
        assertTrue(html, html.matches("(?s).*<img src=\"[^\"]*art31.png\" style=\"width:100%\">.*"));
    }

    private static String title(ListView list, int position) {
        return ((TextView) list.getAdapter().getView(position, null, list)
                .findViewById(R.id.item_frequently_questions_title_texView)).getText().toString();
    }
}
