package com.garteno.qcwx.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.garteno.qcwx.JobTest;
import com.garteno.qcwx.R;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.StandInServer;

public class MyServiceActivityTest extends JobTest {

    /**
     * Rating bars of the first-evaluation dialog in the order the test rates them; even indexes
     * get 5 and odd ones 4.
     */
    private static final int[] RATINGS = {R.id.dialog_evaluate_service_enterprise_image_ratingBar,
            R.id.dialog_evaluate_service_service_ratingBar, R.id.dialog_evaluate_service_service_attitude_ratingBar,
            R.id.dialog_evaluate_service_price_reasonable_ratingBar, R.id.dialog_evaluate_service_service_in_time_ratingBar,
            R.id.dialog_evaluate_service_rebug_ratingBar};

    @Test
    public void evaluatesARepairAddsToTheEvaluationAndOpensTheRepair() {
        loginSeededUser();
        MyServiceActivity screen = start(MyServiceActivity.class, fromMyTab(R.id.fragment_home_my_my_repair_textView));
        ListView rows = list(screen);
        awaitRows(rows);
        assertEquals(2 + 2, rows.getAdapter().getCount());
        View row = rows.getAdapter().getView(1, null, rows);
        assertEquals("南京鼓楼汽车维修中心", text(row, R.id.item_my_service_enterprise));
        assertEquals("2026-10-08 16:00", text(row, R.id.item_my_service_service_time));
        assertEquals("DA20150001", text(row, R.id.item_my_service_file_number));
        assertEquals("025-83300111", text(row, R.id.item_my_service_phone_number));
        assertEquals("苏A12345", text(row, R.id.item_my_service_car_number));
        assertEquals("刹车片更换", text(row, R.id.item_my_service_service_type));
        assertEquals("评价", button(rows, 1).getText().toString());
        assertEquals("追加评价", button(rows, 2).getText().toString()); // the seeded reviewed repair

        button(rows, 1).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // With i % 2 choosing the value, the first bar gets 5 and the second and sixth get 4; the
        // stored corporateImage 5, maintenance 4 and troubleRemoval 4 checked below rely on this.
        for (int i = 0; i < RATINGS.length; i++) {
            ((RatingBar) dialog.findViewById(RATINGS[i])).setRating(i % 2 == 0 ? 5 : 4);
        }
        ((TextView) dialog.findViewById(R.id.dialog_evaluate_service_describe_editText)).setText("师傅很专业");
        ((CheckBox) dialog.findViewById(R.id.dialog_evaluate_checkbox)).setChecked(true);
        // The dialog closes as soon as the send is accepted, before the success toast is awaited.
        dialog.findViewById(R.id.dialog_evaluate_service_evaluate_button).performClick();
        assertFalse(dialog.isShowing());
        awaitToast("评价成功");
        await(() -> "追加评价".contentEquals(button(rows, 1).getText()));
        // The newest evaluation for user 1 carries the row's repair number and enterprise, the
        // text, anonymity "1" and the ratings.
        List<JsonObject> reviews = StandInServer.records("serviceEvaluations", "1");
        JsonObject review = reviews.get(reviews.size() - 1);
        assertEquals("WX20261008001", review.get("repairNo").getAsString());
        assertEquals("1", review.get("enterpriseId").getAsString());
        assertEquals("师傅很专业", review.get("evaluate").getAsString());
        assertEquals("1", review.get("anonymity").getAsString());
        assertEquals("5", review.get("corporateImage").getAsString());
        assertEquals("4", review.get("maintenance").getAsString());
        assertEquals("4", review.get("troubleRemoval").getAsString());

        // The row now offers 追加评价; the added text is read back at the index taken before the
        // addition, so it must update that same record rather than store a new one.
        button(rows, 1).performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        ((TextView) add.findViewById(R.id.dialog_evaluate_service_add_evaluate_describe_editText)).setText("一个月后仍然正常");
        add.findViewById(R.id.dialog_evaluate_service_add_evaluate_evaluate_button).performClick();
        awaitToast("追加评价成功");
        assertEquals("一个月后仍然正常", StandInServer.records("serviceEvaluations", "1").get(reviews.size() - 1)
                .get("evaluateAgain").getAsString());
        // once added to, the repair offers no more button
        await(() -> button(rows, 1).getVisibility() == View.GONE);

        // A row tap opens RepairDetailActivity, which fills the repair number, garage details,
        // phone, plate and type.
        rows.performItemClick(null, 1, 1);
        Intent detail = nextStarted(screen);
        assertEquals(RepairDetailActivity.class.getName(), detail.getComponent().getClassName());
        RepairDetailActivity repair = start(RepairDetailActivity.class, detail);
        await(() -> "WX20261008001".equals(text(repair, R.id.activity_repair_note_number)));
        assertEquals("2026-10-08 16:00", text(repair, R.id.activity_repair_date));
        assertEquals("南京鼓楼汽车维修中心", text(repair, R.id.activity_repair_company));
        assertEquals("025-83300111", text(repair, R.id.activity_repair_telephone));
        assertEquals("南京市鼓楼区中山北路218号", text(repair, R.id.activity_repair_address));
        assertEquals("13800138000", text(repair, R.id.activity_repair_mobile));
        assertEquals("苏A12345", text(repair, R.id.activity_repair_car_number));
        assertEquals("刹车片更换", text(repair, R.id.activity_repair_type));
    }

    @Test
    public void emptyEvaluationsAreRefusedAndAFreshRepairShowsOnRefresh() {
        loginSeededUser();
        MyServiceActivity screen = start(MyServiceActivity.class);
        ListView rows = list(screen);
        awaitRows(rows);

        // Sending with no rating and no text shows the refusal toast and keeps the dialog open;
        // cancel closes it.
        button(rows, 1).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_evaluate_service_evaluate_button).performClick();
        assertEquals("请先评分或填写评价再发表", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.dialog_evaluate_service_cancel_button).performClick();
        assertFalse(dialog.isShowing());
        // one rating alone is enough
        button(rows, 1).performClick();
        dialog = ShadowDialog.getLatestDialog();
        ((RatingBar) dialog.findViewById(R.id.dialog_evaluate_service_rebug_ratingBar)).setRating(3);
        dialog.findViewById(R.id.dialog_evaluate_service_evaluate_button).performClick();
        awaitToast("评价成功");
        // The seeded review plus this one make two records for user 1.
        assertEquals(2, StandInServer.records("serviceEvaluations", "1").size());

        button(rows, 2).performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        // Clearing the recorded toasts makes the next read come from this click, not from the
        // identical refusal earlier in the test.
        ShadowToast.reset();
        add.findViewById(R.id.dialog_evaluate_service_add_evaluate_evaluate_button).performClick();
        assertEquals("请先评分或填写评价再发表", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isShowing());
        add.findViewById(R.id.dialog_evaluate_service_add_evaluate_cancel_button).performClick();
        assertFalse(add.isShowing());

        // the garage reports booking 2 repaired: a pull down lists it first
        StandInServer.repaired("2");
        pullDown(screen.findViewById(R.id.plv_refresh));
        // The count rises to 3 + 2, and the new 空调清洗 repair is unreviewed, so its button reads 评价.
        await(() -> rows.getAdapter().getCount() == 3 + 2);
        assertEquals("空调清洗", text(rows.getAdapter().getView(1, null, rows), R.id.item_my_service_service_type));
        assertEquals("评价", button(rows, 1).getText().toString());
    }

    private static ListView list(MyServiceActivity screen) {
        return ((PullToRefreshListView) screen.findViewById(R.id.plv_refresh)).getRefreshableView();
    }

    private static Button button(ListView rows, int position) {
        // Builds a fresh view for the position and returns its evaluate button, so each call
        // reflects the adapter's current data.
        return (Button) rows.getAdapter().getView(position, null, rows).findViewById(R.id.item_my_service_evaluate_button);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
