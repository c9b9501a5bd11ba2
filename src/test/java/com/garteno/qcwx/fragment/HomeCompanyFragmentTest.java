/*
 * Robolectric tests for the company tab of the home screen: its paged list, the filter panel with
 * spinners, checkboxes and a name field, opening a company's page, and emptying the list on a
 * network error. openTab must run first, because it starts the home screen, switches to the tab
 * and sets the fields that the helpers read. Counts and positions skip the pull-to-refresh header
 * and footer rows. One test stops StandInServer and restarts it before finishing.
 */
package com.garteno.qcwx.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garteno.qcwx.JobTest;
import com.garteno.qcwx.R;
import com.garteno.qcwx.activity.CompanyInformationActivity;
import com.garteno.qcwx.activity.HomeActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

public class HomeCompanyFragmentTest extends JobTest {

    /**
     * Set by openTab; every test calls it before using these fields.
     */
    private HomeActivity home;
    private View tab;
    private PullToRefreshListView plv;
    private ListView list;

    private void openTab() {
        home = start(HomeActivity.class);
        home.findViewById(R.id.rl_company).performClick();
        // Runs the tab switch at once so the fragment's view exists for the lookup below.
        home.getFragmentManager().executePendingTransactions();
        // If no HomeCompanyFragment is found, tab stays null and the next lookup fails.
        for (Fragment f : home.getFragmentManager().getFragments()) {
            if (f instanceof HomeCompanyFragment) {
                tab = f.getView();
            }
        }
        plv = (PullToRefreshListView) tab.findViewById(R.id.plv_refresh);
        list = plv.getRefreshableView();
        // Waits for the first page before any test reads rows.
        await(() -> rows() > 0);
    }

    @Test
    public void filtersAndNameListOnlyMatchingCompaniesAndARowOpensItsPage() {
        openTab();
        // The first page holds 15 companies; each service name and price are separated by runs of
        // four spaces.
        assertEquals(15, rows());
        assertEquals("南京鼓楼汽车维修中心", row(0, R.id.item_fragment_home_company_title_textView));
        assertEquals("常规保养    280元/次    更换机油机滤    180元/次    四轮定位    120元/次    刹车片更换    360元/次    ",
                row(0, R.id.item_fragment_home_company_content_textView));

        tab.findViewById(R.id.ib_right).performClick();
        // Opening the filter panel shows the view_over overlay.
        assertEquals(View.VISIBLE, tab.findViewById(R.id.view_over).getVisibility());
        pick(R.id.company_spinner_scope_of_business, "汽车快修");
        pick(R.id.company_spinner_manage_special, "24小时救援");
        pick(R.id.company_spinner_prestige_grade, "四星级");
        ((CheckBox) tab.findViewById(R.id.activity_select_company_credible_company_checkBox)).setChecked(true);
        ((CheckBox) tab.findViewById(R.id.activity_select_company_rescue_company_checkBox)).setChecked(true);
        ((TextView) tab.findViewById(R.id.activity_select_company_name_textView)).setText("服务");
        tab.findViewById(R.id.home_company_pop_window_hurt_for_button).performClick();
        // All filters together with the name "服务" narrow the list to two companies.
        await(() -> rows() == 2);
        assertEquals("浦口安驰汽车服务", row(0, R.id.item_fragment_home_company_title_textView));
        assertEquals("城南救援服务中心", row(1, R.id.item_fragment_home_company_title_textView));
        // Giving the panel 700 ms to slide away lets the overlay be hidden before it is checked.
        idleFor(700);
        assertEquals(View.GONE, tab.findViewById(R.id.view_over).getVisibility());

        // Position 2 is row 1, 城南救援服务中心, whose id "18" is passed under the "Id" extra.
        list.performItemClick(null, 2, 0);
        Intent page = nextStarted(home);
        assertEquals(CompanyInformationActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("18", page.getStringExtra("Id"));
    }

    @Test
    public void aNameWithNoMatchShowsNoCompaniesAndAllAfterAStarChoiceShowsThemAll() {
        openTab();
        tab.findViewById(R.id.ib_right).performClick();
        ((TextView) tab.findViewById(R.id.activity_select_company_name_textView)).setText("无此企业");
        tab.findViewById(R.id.home_company_pop_window_hurt_for_button).performClick();
        // A name with no match must leave zero rows, not keep the previous list.
        await(() -> rows() == 0);

        tab.findViewById(R.id.ib_right).performClick();
        pick(R.id.company_spinner_prestige_grade, "四星级");
        tab.findViewById(R.id.home_company_pop_window_hurt_for_button).performClick();
        // Four-star alone matches five companies.
        await(() -> rows() == 5);
        // "all" while the panel slides away: the search sent is for every company
        pick(R.id.company_spinner_prestige_grade, "全部");
        tab.findViewById(R.id.home_company_pop_window_hurt_for_button).performClick();
        await(() -> rows() == 15);
    }

    @Test
    public void pagesToTheLastAndANetworkErrorEmptiesTheList() throws Exception {
        openTab();
        pullUp(plv);
        // The second page brings the list to 18, that is 15 + 3, ending with 城南救援服务中心.
        await(() -> rows() == 18);
        assertEquals("城南救援服务中心", row(17, R.id.item_fragment_home_company_title_textView));
        pullUp(plv);
        // With no more records the row count does not change, so the test idles and then reads the
        // toast.
        idleFor(2000);
        assertEquals("已经没有更多记录", ShadowToast.getTextOfLatestToast());
        assertEquals(18, rows());

        // With the server stopped the refresh fails, and the list is emptied instead of keeping
        // its 18 rows.
        StandInServer.stop();
        try {
            pullDown(plv);
            await(() -> rows() == 0);
            assertEquals(RuntimeEnvironment.getApplication().getString(R.string.ui_network_error),
                    ShadowToast.getTextOfLatestToast());
        } finally {
            // Restarting in finally keeps the server up for later tests even when an assertion
            // above fails.
            StandInServer.start(StandInServer.PORT);
        }
        // Once the server is back, a refresh loads the first page again.
        pullDown(plv);
        await(() -> rows() == 15);
    }

    /** Opens a spinner of the filter panel, once its options are in, and picks one. */
    private void pick(int spinner, String item) {
        View box = tab.findViewById(spinner);
        // The tap is retried inside the wait until the latest popup is showing.
        await(() -> {
            box.findViewById(R.id.iv_option).performClick();
            PopupWindow shown = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return shown != null && shown.isShowing();
        });
        ListView options = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Clicks each option equal to the label; if none matches, the text assertion below fails.
        for (int i = 0; i < options.getAdapter().getCount(); i++) {
            if (item.equals(options.getAdapter().getItem(i))) {
                options.performItemClick(null, i, i);
            }
        }
        assertEquals(item, ((TextView) box.findViewById(R.id.tv_spinner_text)).getText().toString());
    }

    private int rows() {
        // The two extra rows are the pull header and footer; no adapter counts as empty.
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - 2;
    }

    private String row(int i, int id) {
        // Position i + 1 skips the header row.
        return ((TextView) list.getAdapter().getView(i + 1, null, list).findViewById(id)).getText().toString();
    }
}
