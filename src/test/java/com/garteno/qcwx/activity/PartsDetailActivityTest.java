/*
 * Covers the part detail screen. Opened from the part list, it shows the name, prices, sales,
 * rating and an HTML description, links to the part's reviews, and sends a guest to login on both
 * add-to-cart and buy-now. The reviews screen is checked for how each author is shown (anonymous,
 * real name or masked phone number), for the last row's hidden divider, for a tap that toggles a
 * review between full and one-line text, and for the end of paging.
 */
package com.garteno.qcwx.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.garteno.qcwx.JobTest;
import com.garteno.qcwx.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

public class PartsDetailActivityTest extends JobTest {

    @Test
    public void showsThePartFromTheListAndItsReviewsWithAnonymousAndMaskedNames() {
        AccessoryBuyActivity buy = start(AccessoryBuyActivity.class);
        await(() -> AccessoryBuyActivityTest.titles(buy).size() == 12);
        ((PullToRefreshListView) buy.findViewById(R.id.plv_refresh)).getRefreshableView().performItemClick(null, 1, 1);
        // Position 1 is the first part, because the list's adapter puts one extra row before the
        // parts; the tap's started intent opens the detail screen.
        PartsDetailActivity detail = start(PartsDetailActivity.class, nextStarted(buy));
        await(() -> !text(detail, R.id.parts_detail_name).isEmpty());
        assertEquals("大众原厂全合成机油 5W-40 4L", text(detail, R.id.parts_detail_name));
        assertEquals("298.00", text(detail, R.id.parts_detail_one_price));
        // The total equals the unit price here.
        assertEquals("298.00", text(detail, R.id.parts_detail_sum_price));
        assertEquals("销量：122", text(detail, R.id.parts_detail_sale));
        assertEquals(4.0f, ((RatingBar) detail.findViewById(R.id.ratingBar)).getRating(), 0.01);
        // The description is loaded as data with a base URL, so its HTML is read from the shadow's
        // last such call and must contain the part's image tag at full width.
        String html = shadowOf((WebView) detail.findViewById(R.id.parts_detail_content)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("<img src=\"http://127.0.0.1:18080/img/partd1.png\" style=\"width:100%\">"));

        click(detail, R.id.parts_detail_comment_rl);
        Intent reviews = nextStarted(detail);
        assertEquals("1", reviews.getStringExtra("partsDetailId"));
        EvaluationActivity list = start(EvaluationActivity.class, reviews);
        ListView rows = rows(list);
        await(() -> rows.getAdapter().getCount() > 2);
        // Five adapter rows are three reviews plus the two extra rows; row 3 is the last review,
        // and its divider is hidden.
        assertEquals(5, rows.getAdapter().getCount());
        assertEquals("匿名用户", cell(rows, 1, R.id.item_evaluation_id_textView).getText().toString());
        assertEquals("李娜", cell(rows, 2, R.id.item_evaluation_id_textView).getText().toString());
        assertEquals("张伟", cell(rows, 3, R.id.item_evaluation_id_textView).getText().toString());
        assertEquals("机油是正品，换完发动机安静了不少。", cell(rows, 3, R.id.item_evaluation_content_textView).getText().toString());
        assertEquals(View.GONE, rows.getAdapter().getView(3, null, rows).findViewById(R.id.item_evaluation_divider).getVisibility());

        // Tapping a review toggles its text between unlimited lines and one line, and a second tap
        // restores it.
        assertEquals(Integer.MAX_VALUE, cell(rows, 1, R.id.item_evaluation_content_textView).getMaxLines());
        rows.performItemClick(null, 1, 1);
        assertEquals(1, cell(rows, 1, R.id.item_evaluation_content_textView).getMaxLines());
        rows.performItemClick(null, 1, 1);
        assertEquals(Integer.MAX_VALUE, cell(rows, 1, R.id.item_evaluation_content_textView).getMaxLines());

        // With all three reviews shown, a pull-up only shows the no-more-records toast and adds no
        // row.
        pullUp(list.findViewById(R.id.plv_refresh));
        idleFor(2000);
        awaitToast("已经没有更多记录");
        assertEquals(5, rows.getAdapter().getCount());

        EvaluationActivity other = start(EvaluationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EvaluationActivity.class).putExtra("partsDetailId", "12"));
        await(() -> rows(other).getAdapter().getCount() > 2);
        // Part 12's review is shown under a phone number with its middle four digits masked.
        assertEquals("137****7000", cell(rows(other), 1, R.id.item_evaluation_id_textView).getText().toString());
    }

    @Test
    public void addsToTheCartAndBuysNowBehindTheLogin() {
        PartsDetailActivity guest = start(PartsDetailActivity.class, part("2"));
        await(() -> !text(guest, R.id.parts_detail_name).isEmpty());
        // Without a login, each button only starts LoginActivity.
        click(guest, R.id.parts_detail_add_to_shop_car);
        assertEquals(LoginActivity.class.getName(), nextStarted(guest).getComponent().getClassName());
        click(guest, R.id.parts_detail_now_to_buy);
        assertEquals(LoginActivity.class.getName(), nextStarted(guest).getComponent().getClassName());

        loginSeededUser();
        PartsDetailActivity detail = start(PartsDetailActivity.class, part("2"));
        await(() -> !text(detail, R.id.parts_detail_name).isEmpty());
        // Adding part 2 leaves user 1's first cart entry at num "3"; buy-now then starts
        // SubmitOrdersActivity with the ID extra "2^1|".
        click(detail, R.id.parts_detail_add_to_shop_car);
        awaitToast("成功加入购物车");
        assertEquals("3", StandInServer.records("cart", "1").get(0).get("num").getAsString());
        click(detail, R.id.parts_detail_now_to_buy);
        Intent order = nextStarted(detail);
        assertEquals(SubmitOrdersActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("2^1|", order.getStringExtra("ID"));
    }

    private static Intent part(String id) {
        // Opens the detail screen straight for a part id under the "ID" extra, without going
        // through the list.
        return new Intent(RuntimeEnvironment.getApplication(), PartsDetailActivity.class).putExtra("ID", id);
    }

    private static ListView rows(EvaluationActivity screen) {
        return ((PullToRefreshListView) screen.findViewById(R.id.plv_refresh)).getRefreshableView();
    }

    private static TextView cell(ListView rows, int position, int id) {
        return (TextView) rows.getAdapter().getView(position, null, rows).findViewById(id);
    }
}
