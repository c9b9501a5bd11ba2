/*
 * Tests the company detail screen against seeded companies. `open` starts the screen with an "Id"
 * extra and waits until the introduction text is filled. The first test checks company "1": its
 * fields, the dial and call intents for its two numbers, and the screens its buttons open, with
 * booking gated by login. The second checks that company "2" hides the rescue phone row. The third
 * reaches a company through the linked-store grid. `assertCall` and `assertOpened` each take the
 * next started intent, so each must come straight after the click that fires it.
 */
package com.garteno.qcwx.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.garteno.qcwx.JobTest;
import com.garteno.qcwx.R;

import org.junit.Test;

public class CompanyInformationActivityTest extends JobTest {

    /**
     * Starts the detail screen for one company and returns only when the introduction text is
     * non-empty, so later reads see the loaded company and not the empty layout.
     */
    private static CompanyInformationActivity open(String id) {
        CompanyInformationActivity page = start(CompanyInformationActivity.class,
                new Intent().putExtra("Id", id));
        await(() -> !text(page, R.id.activity_company_information_company_introduce_textView).isEmpty());
        return page;
    }

    @Test
    public void showsTheCompanyWithItsPhonesAndButtons() {
        CompanyInformationActivity page = open("1");
        // The introduction is the name, a newline, then each honour followed by two spaces, so the
        // trailing spaces are part of the expected text.
        assertEquals("南京鼓楼汽车维修中心\n诚实守信单位  江苏快修网点  绿色汽修单位  流动救援单位  ",
                text(page, R.id.activity_company_information_company_introduce_textView));
        assertEquals("AAA", text(page, R.id.activity_company_information_level_textView));
        RatingBar stars = (RatingBar) page.findViewById(R.id.activity_company_information_ratingBar);
        assertEquals(5, stars.getNumStars());
        // A delta of 0 requires the rating to be exactly 5, matching the five stars above.
        assertEquals(5f, stars.getRating(), 0f);
        assertEquals("经营范围：一类机动车维修  二类机动车维修  ",
                text(page, R.id.activity_company_information_manage_scope_textView));
        assertEquals("经营特色：原厂配件  24小时救援  免费检测  ",
                text(page, R.id.activity_company_information_manage_special_textView));
        assertTrue(text(page, R.id.activity_company_information_test_textView).startsWith("南京鼓楼汽车维修中心位于"));
        assertEquals("市区救援拖车150元起", text(page, R.id.activity_company_information_cost_textView));
        ImageView image = (ImageView) page.findViewById(R.id.activity_company_information_image);
        // The image fills in separately from the text fields, so its drawable is awaited on its
        // own before anything is clicked.
        await(() -> image.getDrawable() != null);

        click(page, R.id.activity_company_information_telephone_textView);
        // CALL_PHONE is not yet granted here and this number comes back as a dial intent; the
        // permission is granted only after it so the rescue number is expected as a direct call.
        assertCall(page, Intent.ACTION_DIAL, "tel:025-83300111");
        shadowOf(page.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(page, R.id.activity_company_information_rescue_phone_textView);
        assertCall(page, Intent.ACTION_CALL, "tel:400-801-1001");

        click(page, R.id.activity_company_information_favourable_exercise_button);
        assertOpened(page, FavorableExerciseActivity.class, "ID");
        click(page, R.id.rl_dynamic);
        assertOpened(page, CompanyDynamicActivity.class, "ID");
        click(page, R.id.activity_company_information_appointment_service_button);
        // The first tap on booking while logged out goes to login; after `loginSeededUser` the
        // same tap opens booking, which takes the id under "Id" while the two screens above take
        // it under "ID".
        assertEquals(LoginActivity.class.getName(), nextStarted(page).getComponent().getClassName());
        loginSeededUser();
        click(page, R.id.activity_company_information_appointment_service_button);
        assertOpened(page, AppointmentServeActivity.class, "Id");
    }

    @Test
    public void aCompanyWithoutRescueHidesTheRescuePhone() {
        CompanyInformationActivity page = open("2");
        assertEquals("金陵快修养护站\n诚实守信单位  江苏快修网点  ",
                text(page, R.id.activity_company_information_company_introduce_textView));
        // Company "2" is rated with four stars where company "1" shows five.
        assertEquals(4, ((RatingBar) page.findViewById(R.id.activity_company_information_ratingBar)).getNumStars());
        assertEquals(View.GONE, page.findViewById(R.id.activity_company_information_phone_layout).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.company_phone_divider).getVisibility());
    }

    @Test
    public void linkedStoresEachOpenTheirCompany() {
        CarDoctorIntroduceActivity menu = start(CarDoctorIntroduceActivity.class);
        click(menu, R.id.activity_car_doctor_introduce_physical_store_relevance);
        // The store list is started from the intent the menu fired, so it receives whatever the
        // menu put in it.
        PhysicalStoreRelevanceActivity stores = start(PhysicalStoreRelevanceActivity.class, nextStarted(menu));
        GridView grid = (GridView) stores.findViewById(R.id.plv_refresh);
        await(() -> grid.getAdapter() != null);
        assertEquals(5, grid.getAdapter().getCount());
        // Builds the third store's row straight from the adapter, with no recycled view, to read
        // its name and address.
        View third = grid.getAdapter().getView(2, null, grid);
        assertEquals("秦淮名车服务中心", ((TextView) third.findViewById(R.id.physical_store_relevance_name)).getText().toString());
        assertEquals("南京市秦淮区中华路120号",
                ((TextView) third.findViewById(R.id.physical_store_relevance_address)).getText().toString());

        // Tapping grid position 3 must pass company "8", so the id sent on is not the grid
        // position.
        grid.performItemClick(null, 3, 3);
        Intent page = nextStarted(stores);
        assertEquals(CompanyInformationActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("8", page.getStringExtra("Id"));
    }

    /**
     * Takes the next started intent and checks its action and its tel: URI, e.g. ACTION_DIAL with
     * "tel:025-83300111".
     */
    private static void assertCall(CompanyInformationActivity page, String action, String number) {
        Intent call = nextStarted(page);
        assertEquals(action, call.getAction());
        assertEquals(number, call.getDataString());
    }

    /**
     * Expects the next started screen to get company "1" under the given key, since every screen
     * opened in the first test comes from company "1".
     */
    private static void assertOpened(CompanyInformationActivity page, Class<?> screen, String key) {
        Intent intent = nextStarted(page);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals("1", intent.getStringExtra(key));
    }
}
