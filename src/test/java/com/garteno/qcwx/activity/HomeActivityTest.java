/*
 * Tests the home screen against StandInServer's seeded brands, enterprises and banners. The first
 * test also covers switching between the fragment tabs, and checks that the safeguard and user
 * tabs send a logged-out user to login. The second recreates the activity as a configuration
 * change does, then checks that one fragment stays per tab opened and only one is visible. `shown`
 * runs pending fragment transactions before reading the fragment list, so a tab click is reflected
 * in it.
 */
package com.garteno.qcwx.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Fragment;
import android.widget.GridView;
import android.widget.TextView;

import com.garteno.qcwx.JobTest;
import com.garteno.qcwx.R;
import com.garteno.qcwx.app.QCWXApplication;
import com.garteno.qcwx.fragment.HomeCompanyFragment;
import com.garteno.qcwx.fragment.HomePageFragment;
import com.garteno.qcwx.fragment.HomeServerFragment;
import com.garteno.qcwx.view.AutoScrollViewPager;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import standin.StandInServer;

public class HomeActivityTest extends JobTest {

    @Test
    public void startsOnTheHomeTabFilledFromTheServerAndOpensTheOtherTabs() {
        HomeActivity home = start(HomeActivity.class);
        assertTrue(RuntimeEnvironment.getApplication() instanceof QCWXApplication);

        GridView brands = (GridView) home.findViewById(R.id.parts_grid_view);
        GridView companies = (GridView) home.findViewById(R.id.window_grid_view);
        // Both grids have their own adapter, and the wait needs both set before either is read.
        await(() -> brands.getAdapter() != null && companies.getAdapter() != null);
        List<JsonObject> seededBrands = StandInServer.records("brands");
        // Counts and first names are compared with the seeded records rather than fixed text, so
        // the checks follow the seed.
        assertEquals(seededBrands.size(), brands.getAdapter().getCount());
        TextView firstBrand = (TextView) brands.getAdapter().getView(0, null, brands)
                .findViewById(R.id.item_home_page_title);
        assertEquals(seededBrands.get(0).get("name").getAsString(), firstBrand.getText().toString());
        TextView firstCompany = (TextView) companies.getAdapter().getView(0, null, companies)
                .findViewById(R.id.item_home_page_bottom_name);
        assertEquals(StandInServer.records("enterprises").get(0).get("name").getAsString(),
                firstCompany.getText().toString());
        AutoScrollViewPager banners = (AutoScrollViewPager) home.findViewById(R.id.auto_viewpaper);
        assertEquals(StandInServer.records("banners").size(), banners.getAdapter().getCount());

        home.findViewById(R.id.rl_server).performClick();
        assertTrue(shown(home, HomeServerFragment.class));
        home.findViewById(R.id.rl_company).performClick();
        assertTrue(shown(home, HomeCompanyFragment.class));
        // Switching to the company tab must also hide the home tab.
        assertTrue(!shown(home, HomePageFragment.class));

        home.findViewById(R.id.rl_safeguard).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(home).getComponent().getClassName());
        home.findViewById(R.id.rl_user).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(home).getComponent().getClassName());
    }

    @Test
    public void aTurnedScreenShowsEachTabOnce() {
        // `setup` takes the activity through create, start and resume, and the server tab is
        // opened before the recreate.
        ActivityController<HomeActivity> turned = Robolectric.buildActivity(HomeActivity.class).setup();
        turned.get().findViewById(R.id.rl_server).performClick();
        turned.recreate();
        HomeActivity home = turned.get();
        home.findViewById(R.id.rl_server).performClick();
        home.getFragmentManager().executePendingTransactions();
        int visible = 0;
        for (Fragment f : home.getFragmentManager().getFragments()) {
            visible += f.isVisible() ? 1 : 0;
        }
        // After the recreate and another tap on server there must be just two fragments, so no
        // second server fragment was added, with one of them visible.
        assertEquals(2, home.getFragmentManager().getFragments().size());
        assertEquals(1, visible);
    }

    /**
     * Reports whether a fragment of the given class is attached and visible after pending
     * transactions have run.
     */
    private static boolean shown(HomeActivity home, Class<? extends Fragment> tab) {
        home.getFragmentManager().executePendingTransactions();
        for (Fragment f : home.getFragmentManager().getFragments()) {
            if (tab.isInstance(f) && f.isVisible()) {
                return true;
            }
        }
        return false;
    }
}
