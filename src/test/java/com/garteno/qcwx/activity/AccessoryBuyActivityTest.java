package com.garteno.qcwx.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garteno.qcwx.JobTest;
import com.garteno.qcwx.R;
import com.garteno.qcwx.view.BadgeView;
import com.garteno.qcwx.view.CustomSpinnerSingle;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

/**
 * Tests the parts-buying screen against StandInServer: filtering by the brand and type spinners,
 * paging by pull-up and reloading by pull-down, and the add-to-cart, buy-now and cart buttons,
 * which send a guest to the login screen. Expected lists come from the server's seeded parts
 * through names(), and the shown list is read back by rendering each adapter row through titles().
 * badge() and pick() are package-visible, not private.
 */
public class AccessoryBuyActivityTest extends JobTest {

    @Test
    public void opensWithTheHomeBrandThenSearchesByTypeAndPages() {
        HomeActivity home = start(HomeActivity.class);
        GridView brands = (GridView) home.findViewById(R.id.parts_grid_view);
        await(() -> brands.getAdapter() != null);
        // Clicks the home grid's second brand; the intent HomeActivity starts is then used to
        // launch AccessoryBuyActivity, so the screen opens already filtered by that brand.
        brands.performItemClick(null, 1, 1);
        AccessoryBuyActivity buy = start(AccessoryBuyActivity.class, nextStarted(home));
        assertEquals("丰田", buy.csm_hot_market_spinner.getText());
        await(() -> titles(buy).size() == 3);
        // Expected titles are the seeded parts with brandId "2" and any type, so this check
        // follows whatever StandInServer is seeded with.
        assertEquals(names("2", null), titles(buy));

        pick(buy.csm_hot_market_spinner_model, "滤清器");
        click(buy, R.id.accessory_buy_search);
        await(() -> titles(buy).size() == 1);
        assertEquals(names("2", "2"), titles(buy));

        pick(buy.csm_hot_market_spinner, "全部品牌");
        click(buy, R.id.accessory_buy_search);
        await(() -> titles(buy).size() == 3);
        assertEquals(names(null, "2"), titles(buy));

        pick(buy.csm_hot_market_spinner_model, "全部配件");
        click(buy, R.id.accessory_buy_search);
        // With both filters set to all, the twelve seeded parts fit on one page (fifteen rows a
        // page, as the paging test shows), so the pull-up below finds nothing more.
        await(() -> titles(buy).size() == 12);
        pullUp(buy.findViewById(R.id.plv_refresh));
        // Runs the looper clock two seconds forward: awaitToast only idles, which runs no message
        // posted for later.
        idleFor(2000);
        awaitToast("已经没有更多记录");
        assertEquals(12, titles(buy).size());

        ListView list = rows(buy);
        // The pull-to-refresh header takes position 0, so position 2 is data row 1, the part with
        // id "2" that the detail intent must carry.
        list.performItemClick(null, 2, 2);
        Intent detail = nextStarted(buy);
        assertEquals(PartsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("2", detail.getStringExtra("ID"));

        pick(buy.csm_hot_market_spinner, "福特");
        pick(buy.csm_hot_market_spinner_model, "机油");
        click(buy, R.id.accessory_buy_search);
        // 福特 with 机油 matches no seeded part, so the search ends in the empty-result toast and an
        // empty list.
        awaitToast("暂无相关配件");
        assertTrue(titles(buy).isEmpty());
    }

    @Test
    public void addsToTheCartBehindTheLoginAndTheBadgeCountsTheCartLines() {
        AccessoryBuyActivity guest = start(AccessoryBuyActivity.class);
        await(() -> titles(guest).size() == 12);
        // Rows are rendered fresh with getView, so their buttons run the adapter's listeners
        // without the list being laid out; as a guest each of the three buttons starts
        // LoginActivity.
        row(guest, 0).findViewById(R.id.btn_red).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(guest).getComponent().getClassName());
        row(guest, 0).findViewById(R.id.btn_blue).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(guest).getComponent().getClassName());
        click(guest, R.id.ib_right);
        assertEquals(LoginActivity.class.getName(), nextStarted(guest).getComponent().getClassName());
        // badge() returns null both when there is no BadgeView and when it is not VISIBLE.
        assertNull(badge(guest));

        loginSeededUser();
        AccessoryBuyActivity buy = start(AccessoryBuyActivity.class);
        // The seeded user has two cart lines; waiting for the badge and the twelve rows together
        // ensures both answers are in before a row is clicked.
        await(() -> "2".equals(badge(buy)) && titles(buy).size() == 12);
        row(buy, 0).findViewById(R.id.btn_red).performClick();
        awaitToast("成功加入购物车");
        await(() -> "3".equals(badge(buy)));
        // User "1"'s cart records: the two seeded lines, then the new line at index 2 for part "1"
        // with quantity "1".
        List<JsonObject> cart = StandInServer.records("cart", "1");
        assertEquals("1", cart.get(2).get("partsId").getAsString());
        assertEquals("1", cart.get(2).get("num").getAsString());

        row(buy, 1).findViewById(R.id.btn_blue).performClick();
        Intent order = nextStarted(buy);
        assertEquals(SubmitOrdersActivity.class.getName(), order.getComponent().getClassName());
        // Row 1 holds part "2"; buy-now goes straight to SubmitOrdersActivity with "2^1|" in its
        // content extra.
        assertEquals("2^1|", order.getStringExtra("content"));
        click(buy, R.id.ib_right);
        assertEquals(ShoppingCarActivity.class.getName(), nextStarted(buy).getComponent().getClassName());
    }

    @Test
    public void aPullUpAddsTheNextPageOfPartsAndAPullDownStartsAgain() {
        // Copies of the first seeded part get ids 13 to 22, growing the seed from twelve to
        // twenty-two; deepCopy is needed because the same JsonObject is changed on each pass, and
        // adding it unchanged would leave every entry with id 22.
        JsonObject part = StandInServer.records("parts").get(0);
        for (int id = 13; id <= 22; id++) {
            part.addProperty("id", "" + id);
            part.addProperty("name", "配件" + id);
            StandInServer.add("parts", part.deepCopy());
        }
        AccessoryBuyActivity buy = start(AccessoryBuyActivity.class);
        // Fifteen rows on the first page, and 22 after one pull-up: the remaining seven are
        // appended.
        await(() -> titles(buy).size() == 15);
        List<String> first = titles(buy);
        pullUp(buy.findViewById(R.id.plv_refresh));
        await(() -> titles(buy).size() == 22);
        // The next page is appended, so the first fifteen titles stay in place and order.
        assertEquals(first, titles(buy).subList(0, 15));
        pullDown(buy.findViewById(R.id.plv_refresh));
        // A pull-down reloads from the first page and replaces the rows, bringing the count back
        // to fifteen.
        await(() -> titles(buy).size() == 15);
    }

    @Test
    public void aPullDownOnABrandAndTypeWithNoPartsEndsItsSpinner() {
        AccessoryBuyActivity buy = start(AccessoryBuyActivity.class);
        await(() -> titles(buy).size() == 12);
        pick(buy.csm_hot_market_spinner, "福特");
        pick(buy.csm_hot_market_spinner_model, "机油");
        click(buy, R.id.accessory_buy_search);
        awaitToast("暂无相关配件");
        PullToRefreshListView pull = (PullToRefreshListView) buy.findViewById(R.id.plv_refresh);
        pullDown(pull);
        // The refresh indicator must be running right after the drag and stop once the empty
        // answer is handled; if the screen never ends it, await fails after twenty seconds.
        assertTrue(pull.isRefreshing());
        await(() -> !pull.isRefreshing());
    }

    /** The text of the toolbar's cart badge, or null while none shows. */
    static String badge(android.app.Activity screen) {
        // Breadth-first search of the toolbar's view tree, with views used as a queue: each
        // ViewGroup appends its children, and the first BadgeView found decides the result.
        List<View> views = new ArrayList<>();
        views.add(screen.findViewById(R.id.toolbar));
        // views.size() is read again on every pass because children are appended while the loop
        // runs.
        for (int i = 0; i < views.size(); i++) {
            View v = views.get(i);
            if (v instanceof BadgeView) {
                return v.getVisibility() == View.VISIBLE ? ((TextView) v).getText().toString() : null;
            }
            if (v instanceof ViewGroup) {
                for (int c = 0; c < ((ViewGroup) v).getChildCount(); c++) {
                    views.add(((ViewGroup) v).getChildAt(c));
                }
            }
        }
        return null;
    }

    /** A fresh view of the list's data row i. */
    private static View row(AccessoryBuyActivity buy, int i) {
        ListView list = rows(buy);
        // Position i + 1 skips the single header row, so i = 0 is the first data row.
        return list.getAdapter().getView(i + 1, null, list);
    }

    private static ListView rows(AccessoryBuyActivity buy) {
        return ((PullToRefreshListView) buy.findViewById(R.id.plv_refresh)).getRefreshableView();
    }

    /** The part names the list shows. */
    static List<String> titles(AccessoryBuyActivity buy) {
        ListView list = rows(buy);
        List<String> names = new ArrayList<>();
        if (list.getAdapter() == null) {
            return names;
        }
        // Positions 1 to count - 2 skip one header and one footer; an adapter holding only those
        // two rows yields an empty list.
        for (int i = 1; i < list.getAdapter().getCount() - 1; i++) {
            View row = list.getAdapter().getView(i, null, list);
            names.add(((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        }
        return names;
    }

    /** The seeded part names of a brand and type (null: any), in the server's order. */
    private static List<String> names(String brandId, String typeId) {
        // Filters StandInServer's parts by string equality of brandId and typeId in server order;
        // names("2", null), for example, lists every part of brand "2".
        List<String> names = new ArrayList<>();
        for (JsonObject p : StandInServer.records("parts")) {
            if ((brandId == null || brandId.equals(p.get("brandId").getAsString()))
                    && (typeId == null || typeId.equals(p.get("typeId").getAsString()))) {
                names.add(p.get("name").getAsString());
            }
        }
        return names;
    }

    /** Opens the spinner's list and taps the entry with this text. */
    static void pick(CustomSpinnerSingle spinner, String text) {
        // The click is repeated on every poll until the latest popup window is showing, so a click
        // that opened nothing is simply tried again.
        await(() -> {
            spinner.findViewById(R.id.ll_option).performClick();
            PopupWindow shown = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return shown != null && shown.isShowing();
        });
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The popup's content view is cast to the ListView of options.
        ListView options = (ListView) popup.getContentView();
        for (int i = 0; i < options.getAdapter().getCount(); i++) {
            // Options are compared with equals against the adapter's items, so the items must be
            // the option strings themselves; the first match is clicked, and the spinner must then
            // show that text.
            if (text.equals(options.getAdapter().getItem(i))) {
                options.performItemClick(null, i, i);
                assertEquals(text, spinner.getText());
                return;
            }
        }
        // No option with this text fails the test, naming the text.
        throw new AssertionError("no option " + text);
    }
}
