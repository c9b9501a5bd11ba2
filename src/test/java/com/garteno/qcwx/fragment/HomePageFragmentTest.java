/*
 * Robolectric tests for the home page tab: the self-advancing banner, the brand and company grids,
 * and the row of tiles. Each tap is followed by a check of the activity and extras it started.
 * Expected titles, links and ids are read from StandInServer's seeded records, so the checks
 * follow the seed data. A second test checks which links the banner page loads, both from its
 * start extras and from taps inside the page.
 */
package com.garteno.qcwx.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;

import com.garteno.qcwx.JobTest;
import com.garteno.qcwx.R;
import com.garteno.qcwx.activity.AccessoryBuyActivity;
import com.garteno.qcwx.activity.BannerLinkActivity;
import com.garteno.qcwx.activity.EnterpriseWindowActivity;
import com.garteno.qcwx.activity.HomeActivity;
import com.garteno.qcwx.activity.LighthouseActivity;
import com.garteno.qcwx.activity.RecentInformationActivity;
import com.garteno.qcwx.activity.SpecialColumnActivity;
import com.garteno.qcwx.view.AutoScrollViewPager;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.StandInServer;

public class HomePageFragmentTest extends JobTest {

    @Test
    public void bannerCyclesAndOpensItsLinkGridsAndTilesOpenTheirScreens() {
        HomeActivity home = start(HomeActivity.class);
        AutoScrollViewPager banners = (AutoScrollViewPager) home.findViewById(R.id.auto_viewpaper);
        GridView brands = (GridView) home.findViewById(R.id.parts_grid_view);
        GridView companies = (GridView) home.findViewById(R.id.window_grid_view);
        // Both the banner and the company grid fill only after the server answers.
        await(() -> banners.getAdapter() != null && companies.getAdapter() != null);

        // three banners, one every 2 s, back to the first after the last
        assertEquals(0, banners.getCurrentItem());
        // Five idles of 2 s leave room for the three moves checked, and a page is noted only when
        // it differs from the last one noted.
        List<Integer> shown = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            idleFor(2000);
            if (shown.isEmpty() || shown.get(shown.size() - 1) != banners.getCurrentItem()) {
                shown.add(banners.getCurrentItem());
            }
        }
        // Only the first three changes are checked: pages 1, 2, then back to 0 after the last of
        // three banners.
        assertEquals(Arrays.asList(1, 2, 0), shown.subList(0, 3));

        List<JsonObject> seeded = StandInServer.records("banners");
        ((View) banners.getAdapter().instantiateItem(banners, 1)).performClick();
        Intent link = nextStarted(home);
        assertEquals(BannerLinkActivity.class.getName(), link.getComponent().getClassName());
        assertEquals(seeded.get(1).get("title").getAsString(), link.getStringExtra("title"));
        BannerLinkActivity page = start(BannerLinkActivity.class, link);
        assertEquals(seeded.get(1).get("title").getAsString(), text(page, R.id.tv_title));
        WebView web = (WebView) page.findViewById(R.id.mWebView);
        // The banner page shows the seeded title and loads that banner's applink.
        assertEquals(seeded.get(1).get("applink").getAsString(), shadowOf(web).getLastLoadedUrl());

        // Position 2 is the third brand; its id and name go in the CarID and CarName extras.
        brands.performItemClick(null, 2, 2);
        Intent brand = nextStarted(home);
        JsonObject third = StandInServer.records("brands").get(2);
        assertEquals(AccessoryBuyActivity.class.getName(), brand.getComponent().getClassName());
        assertEquals(third.get("id").getAsString(), brand.getStringExtra("CarID"));
        assertEquals(third.get("name").getAsString(), brand.getStringExtra("CarName"));

        // The fourth company tile opens the enterprise window with type "2", and the order tile
        // opens it with type "1".
        companies.performItemClick(null, 3, 3);
        assertOpened(home, EnterpriseWindowActivity.class, "2");
        home.findViewById(R.id.home_page_order_ll).performClick();
        assertOpened(home, EnterpriseWindowActivity.class, "1");
        home.findViewById(R.id.home_page_car_doctor_ll).performClick();
        // A null type means the intent carries no "type" extra.
        assertOpened(home, SpecialColumnActivity.class, null);
        home.findViewById(R.id.home_page_news_ll).performClick();
        assertOpened(home, RecentInformationActivity.class, null);
        home.findViewById(R.id.home_page_exposure_ll).performClick();
        assertOpened(home, LighthouseActivity.class, null);
        home.findViewById(R.id.add_more).performClick();
        Intent more = nextStarted(home);
        assertEquals(AccessoryBuyActivity.class.getName(), more.getComponent().getClassName());
        // More opens parts buying with no brand given.
        assertNull(more.getStringExtra("CarID"));
    }

    @Test
    public void bannerLinkLoadsOnlyWebAddresses() {
        // The start extras carry a file: link.
        BannerLinkActivity page = start(BannerLinkActivity.class, new Intent().putExtra("title", "活动")
                .putExtra("applink", "file:///data/data/com.garteno.qcwx/shared_prefs/UserInfo.xml"));
        WebView web = (WebView) page.findViewById(R.id.mWebView);
        // Nothing is loaded for that link.
        assertNull(shadowOf(web).getLastLoadedUrl());

        // a link tapped inside the page stays in it, and is loaded only when it is http or https
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "javascript:alert(1)"));
        assertNull(shadowOf(web).getLastLoadedUrl());
        // An upper-case HTTP scheme is still loaded.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "HTTP://example.com/a"));
        assertEquals("HTTP://example.com/a", shadowOf(web).getLastLoadedUrl());
    }

    private static void assertOpened(HomeActivity home, Class<?> screen, String type) {
        // Checks the started activity's class and its "type" extra, where null expects the extra
        // to be absent.
        Intent intent = nextStarted(home);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(type, intent.getStringExtra("type"));
    }
}
