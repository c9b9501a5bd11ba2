/*
 * Launches HomeActivity under Robolectric against whatever server answers at the app's configured
 * address, and prints what the home screen shows. It idles the main looper until both home grids
 * have adapters. It then prints the application class, the toolbar title and the tab labels, and
 * stops with a hint when the brand grid never got data. Otherwise it clicks each banner page to
 * read the title its link carries and renders every grid row to list brand and company names. It
 * asserts nothing: the printed lines are its only result.
 */
package com.garteno.qcwx;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import com.garteno.qcwx.activity.HomeActivity;
import com.garteno.qcwx.view.AutoScrollViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start (README): launches the app as its host does, Robolectric creating QCWXApplication and the
 * launcher HomeActivity, against the running stand-in server, and prints what the home screen shows.
 * Not part of the test run (no Test in its name); run it with -Dtest=Start.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void showHomeScreen() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        GridView brands = (GridView) home.findViewById(R.id.parts_grid_view);
        GridView companies = (GridView) home.findViewById(R.id.window_grid_view);
        // At most 500 rounds with a 20 ms sleep each, so roughly ten seconds plus idle time; the
        // loop ends early once both grids have adapters, and falls through without failing if they
        // never do.
        for (int i = 0; i < 500 && (brands.getAdapter() == null || companies.getAdapter() == null); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        System.out.println("application: " + RuntimeEnvironment.getApplication().getClass().getName());
        System.out.println("screen: " + home.getClass().getName());
        // tv_title is searched for only under fl_content, so the title printed is the first
        // tv_title in that subtree.
        TextView title = (TextView) home.findViewById(R.id.fl_content).findViewById(R.id.tv_title);
        System.out.println("toolbar: " + title.getText());
        System.out.println("tabs: " + text(home, R.id.tv_server) + " | " + text(home, R.id.tv_company) + " | "
                + text(home, R.id.home) + " | " + text(home, R.id.tv_safeguard) + " | " + text(home, R.id.tv_user));
        // Only the brand grid decides here: with no brand adapter the hint is printed and the
        // method returns, so the banner and grid output below is skipped.
        if (brands.getAdapter() == null) {
            System.out.println("no answer from the server at " + home.getString(R.string.server_address)
                    + " (start the stand-in first)");
            return;
        }
        AutoScrollViewPager pager = (AutoScrollViewPager) home.findViewById(R.id.auto_viewpaper);
        StringBuilder banners = new StringBuilder("banners:");
        // Each page is instantiated and clicked in turn; the click starts an activity whose intent
        // carries the banner's title extra, and getNextStartedActivity hands those intents back
        // one per call.
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            ((android.view.View) pager.getAdapter().instantiateItem(pager, i)).performClick();
            Intent link = shadowOf(home).getNextStartedActivity();
            banners.append(" [").append(link.getStringExtra("title")).append("]");
        }
        System.out.println(banners);
        System.out.println("brands: " + names(brands, R.id.item_home_page_title));
        System.out.println("companies: " + names(companies, R.id.item_home_page_bottom_name));
    }

    private static String text(HomeActivity home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    private static String names(GridView grid, int id) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // A null convertView makes the adapter inflate a fresh row for each position, so names
            // are read from the data without the grid being laid out.
            TextView name = (TextView) grid.getAdapter().getView(i, null, grid).findViewById(id);
            // The separator is left out before the first name, so three names a, b and c give "a,
            // b, c".
            out.append(i == 0 ? "" : ", ").append(name.getText());
        }
        return out.toString();
    }
}
