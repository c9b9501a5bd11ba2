package com.garteno.qcwx.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.garteno.qcwx.JobTest;
import com.garteno.qcwx.R;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

/**
 * Drives the service booking screen reached from a company page: the code request, the item choice
 * and the submit, with the result checked both on screen and in the server's reservation records.
 * open() does the shared setup: it logs in, waits for the company page's level text and then for
 * the booking screen's phone number. A wrong code must leave the user's five seeded reservations
 * unchanged.
 */
public class AppointmentServeActivityTest extends JobTest {

    /** Logs in and opens the booking from the company page's 预约服务 button. */
    private static AppointmentServeActivity open() {
        loginSeededUser();
        CompanyInformationActivity company = start(CompanyInformationActivity.class, new Intent().putExtra("Id", "1"));
        // Waiting for the level text means the company request was answered before the booking
        // button is clicked.
        await(() -> !text(company, R.id.activity_company_information_level_textView).isEmpty());
        click(company, R.id.activity_company_information_appointment_service_button);
        AppointmentServeActivity booking = start(AppointmentServeActivity.class, nextStarted(company));
        // open() returns only once the phone field has text, i.e. once the screen has filled its
        // user fields.
        await(() -> !text(booking, R.id.activity_appointment_serve_phone_number).isEmpty());
        return booking;
    }

    @Test
    public void booksAServiceWithTheSentCodeAndListsItInMyReservations() {
        AppointmentServeActivity booking = open();
        assertEquals("13800138000", text(booking, R.id.activity_appointment_serve_phone_number));
        assertEquals("苏A12345", text(booking, R.id.activity_appointment_serve_car_number));

        click(booking, R.id.activity_appointment_serve_sure_appointment);
        // Without a code the screen refuses at once: the toast is read directly, with no server
        // answer awaited.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        click(booking, R.id.activity_appointment_serve_verification_code_button);
        await(() -> !text(booking, R.id.activity_appointment_serve_verification_code).isEmpty());
        // StandInServer.code returns the code the server issued for this number, and the field
        // must hold exactly that code.
        assertEquals(StandInServer.code("13800138000"), text(booking, R.id.activity_appointment_serve_verification_code));
        assertTrue(ShadowToast.showedToast("验证成功"));
        // After the request the code button shows a countdown whose label ends in 秒.
        assertTrue(text(booking, R.id.activity_appointment_serve_verification_code_button).endsWith("秒"));
        click(booking, R.id.activity_appointment_serve_sure_appointment);
        assertEquals("请选择预约内容", ShadowToast.getTextOfLatestToast());

        ListView items = openItems(booking);
        assertEquals(4, items.getAdapter().getCount());
        assertEquals("常规保养", items.getAdapter().getItem(0));
        // The popup list has no header, so position 2 is the third item, 四轮定位.
        items.performItemClick(null, 2, 2);
        assertEquals("四轮定位", text(booking, R.id.ui_spinner_option_text));
        type(booking, R.id.activity_appointment_serve_remark, "周六上午");
        click(booking, R.id.activity_appointment_serve_sure_appointment);
        awaitToast("预约成功");
        assertTrue(booking.isFinishing());
        List<JsonObject> mine = StandInServer.records("reservations", "1");
        // The new booking is the last of user "1"'s reservation records, and each field it was
        // sent with is compared.
        JsonObject booked = mine.get(mine.size() - 1);
        assertEquals("1", booked.get("companyId").getAsString());
        assertEquals("四轮定位", booked.get("maintenanceName").getAsString());
        assertEquals("苏A12345", booked.get("plateNo").getAsString());
        assertEquals("13800138000", booked.get("phone").getAsString());
        assertEquals("周六上午", booked.get("remark").getAsString());

        MyReserveActivity reserves = start(MyReserveActivity.class);
        ListView list = ((PullToRefreshListView) reserves.findViewById(R.id.plv_refresh)).getRefreshableView();
        // Six data rows plus a header and a footer: the five seeded reservations and the one just
        // booked.
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 6 + 2);
        List<String> types = new ArrayList<>();
        // Positions 1 to 6 are the data rows between the header at 0 and the footer at 7.
        for (int i = 1; i <= 6; i++) {
            types.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.item_my_reserve_reserve_type))
                    .getText().toString());
        }
        assertTrue(types.contains("四轮定位"));
    }

    @Test
    public void aWrongCodeIsRefused() {
        AppointmentServeActivity booking = open();
        openItems(booking).performItemClick(null, 0, 0);
        type(booking, R.id.activity_appointment_serve_verification_code, "000000");
        click(booking, R.id.activity_appointment_serve_sure_appointment);
        awaitToast("验证码错误");
        // Still five reservations: the refused booking was not stored.
        assertEquals(5, StandInServer.records("reservations", "1").size());
    }

    /** Opens the 预约内容 spinner once the service items are in. */
    private static ListView openItems(AppointmentServeActivity booking) {
        // Clicks the spinner row on every poll until some popup window exists; unlike pick, it
        // does not check that the popup is showing.
        await(() -> {
            click(booking, R.id.ui_spinner_option_row);
            return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null;
        });
        return (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }
}
