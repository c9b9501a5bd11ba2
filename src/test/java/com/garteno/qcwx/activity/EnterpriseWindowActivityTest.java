/*
 * Tests the enterprise showcase, opened from the home screen either by the booking tile or by
 * tapping the first company in the home grid. `open` sets `window`, `plv` and `grid`, which
 * `items` and `name` read, so each test calls it first. The tests search by name, page to the end
 * of the list, and run a search with no match. They also tap an entry, which goes first to login
 * and, once the seeded user is logged in, to booking or to company details.
 */
package com.garteno.qcwx.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.garteno.qcwx.JobTest;
import com.garteno.qcwx.R;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class EnterpriseWindowActivityTest extends JobTest {

    private EnterpriseWindowActivity window;
    private PullToRefreshGridView plv;
    private GridView grid;

    /** Opens the showcase from a tile of the home tab. */
    private void open(int tile) {
        HomeActivity home = start(HomeActivity.class);
        // Waits for the home grid's adapter so its first entry exists before it can be tapped.
        await(() -> ((GridView) home.findViewById(R.id.window_grid_view)).getAdapter() != null);
        // The company grid is an AdapterView and takes an item click on its first entry; any other
        // tile is a plain view and is clicked directly.
        if (tile == R.id.window_grid_view) {
            ((GridView) home.findViewById(tile)).performItemClick(null, 0, 0);
        } else {
            home.findViewById(tile).performClick();
        }
        window = start(EnterpriseWindowActivity.class, nextStarted(home));
        plv = (PullToRefreshGridView) window.findViewById(R.id.plv_refresh);
        grid = plv.getRefreshableView();
        // `items` reads 0 while there is no adapter, so this one wait covers both a missing
        // adapter and an empty first page.
        await(() -> items() > 0);
    }

    @Test
    public void bookingShowcaseSearchesByNameAndATapBooksBehindTheLogin() {
        open(R.id.home_page_order_ll);
        // The booking showcase shows 15 companies before the search narrows them to the 5 whose
        // names match.
        assertEquals(15, items());
        type(window, R.id.activity_enterprise_window_search_editText, "汽修");
        click(window, R.id.activity_enterprise_window_search_button);
        await(() -> items() == 5);
        assertEquals("江宁顺达汽修厂", name(0));
        assertEquals("城东绿色汽修厂", name(4));

        grid.performItemClick(null, 1, 1);
        assertEquals(LoginActivity.class.getName(), nextStarted(window).getComponent().getClassName());
        loginSeededUser();
        grid.performItemClick(null, 1, 1);
        Intent booking = nextStarted(window);
        assertEquals(AppointmentServeActivity.class.getName(), booking.getComponent().getClassName());
        assertEquals("6", booking.getStringExtra("Id"));
    }

    @Test
    public void companyShowcasePagesToTheLastAndATapShowsTheCompanyBehindTheLogin() {
        open(R.id.window_grid_view);
        // The first pull-up adds a page for 18 in all; the second finds no more, and `idleFor`
        // lets the end-of-list toast post before it is read.
        pullUp(plv);
        await(() -> items() == 18);
        pullUp(plv);
        idleFor(2000);
        assertEquals("已经没有更多记录", ShadowToast.getTextOfLatestToast());
        assertEquals(18, items());

        // Position 17 is the last of the 18 entries and is expected to open company "18".
        grid.performItemClick(null, 17, 17);
        assertEquals(LoginActivity.class.getName(), nextStarted(window).getComponent().getClassName());
        loginSeededUser();
        grid.performItemClick(null, 17, 17);
        Intent info = nextStarted(window);
        assertEquals(CompanyInformationActivity.class.getName(), info.getComponent().getClassName());
        assertEquals("18", info.getStringExtra("Id"));
    }

    @Test
    public void aSearchWithNoMatchShowsNoCompanies() {
        open(R.id.window_grid_view);
        type(window, R.id.activity_enterprise_window_search_editText, "无此企业");
        click(window, R.id.activity_enterprise_window_search_button);
        await(() -> items() == 0);
    }

    private int items() {
        // Returns 0 while the grid has no adapter, so waits can poll this before the first page
        // arrives.
        return grid.getAdapter() == null ? 0 : grid.getAdapter().getCount();
    }

    private String name(int i) {
        // Builds the row for entry i from the adapter and reads its name text.
        return ((TextView) grid.getAdapter().getView(i, null, grid).findViewById(R.id.item_enterprise_window_textView))
                .getText().toString();
    }
}
