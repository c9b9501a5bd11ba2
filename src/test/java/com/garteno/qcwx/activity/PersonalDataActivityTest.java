/*
 * Edits the profile screen end to end. open goes from the account tab's avatar to
 * PersonalDataActivity, started for result, and keeps the home screen and that intent in fields;
 * answer later hands the finished profile's result back so the tab's nickname updates. Region and
 * brand are picked on HitchPositionActivity screens started for result, and the avatar comes from
 * a popup choice followed by a crop, all answered by hand through Robolectric shadows. Validation
 * is checked for an empty nickname and a malformed plate, and an empty server answer ends in the
 * server-error toast.
 */
package com.garteno.qcwx.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.garteno.qcwx.JobTest;
import com.garteno.qcwx.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

public class PersonalDataActivityTest extends JobTest {

    /**
     * Set by open and read by answer to return the profile's result to the home screen that
     * started it.
     */
    private HomeActivity home;
    private Intent opened;

    @Test
    public void editsEveryFieldAndTheMyTabShowsTheNewNickname() {
        loginSeededUser();
        PersonalDataActivity data = open("张伟");
        assertEquals("13800138000", text(data, R.id.personal_data_user_name));
        assertEquals("1985-06-12", text(data, R.id.personal_data_time));
        assertEquals("苏A12345", text(data, R.id.personal_data_car_num));
        assertEquals("DA20150001", text(data, R.id.personal_data_card));
        assertEquals("江苏省/南京市/鼓楼区", text(data, R.id.personal_data_location));
        assertEquals("大众", text(data, R.id.personal_data_brand));
        assertTrue(((RadioButton) data.findViewById(R.id.personal_data_man)).isChecked());
        ImageView head = (ImageView) data.findViewById(R.id.personal_data_head);
        // The seeded user's profile arrives filled, and the avatar loads into a rounded drawable.
        await(() -> head.getDrawable() instanceof RoundedBitmapDrawable);

        type(data, R.id.personal_data_name_et, "张大伟");
        click(data, R.id.personal_data_woman);
        click(data, R.id.personal_data_time_rl);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // updateDate takes a zero-based month, so 9 is October and the label reads 1988-10-01 once
        // idleFor(0) has run the work queued by the positive button.
        date.updateDate(1988, 9, 1);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleFor(0);
        assertEquals("1988-10-01", text(data, R.id.personal_data_time));

        click(data, R.id.personal_data_location_rl);
        IntentForResult region = shadowOf(data).getNextStartedActivityForResult();
        // Province, city and area each open the next screen for result; the answers then run
        // innermost first, so each screen has its child's pick before it answers its own parent.
        HitchPositionActivity province = start(HitchPositionActivity.class, region.intent);
        choose(province, "江苏省");
        HitchPositionActivity city = start(HitchPositionActivity.class, shadowOf(province).getNextStartedActivityForResult().intent);
        choose(city, "苏州市");
        HitchPositionActivity area = start(HitchPositionActivity.class, shadowOf(city).getNextStartedActivityForResult().intent);
        choose(area, "姑苏区");
        answer(area, city, area.getIntent());
        answer(city, province, city.getIntent());
        answer(province, data, region.intent);
        assertEquals("江苏省/苏州市/姑苏区", text(data, R.id.personal_data_location));

        click(data, R.id.personal_data_brand_rl);
        IntentForResult brandPick = shadowOf(data).getNextStartedActivityForResult();
        HitchPositionActivity brands = start(HitchPositionActivity.class, brandPick.intent);
        choose(brands, "丰田");
        answer(brands, data, brandPick.intent);
        assertEquals("丰田", text(data, R.id.personal_data_brand));

        type(data, R.id.personal_data_car_num, "苏B54321");
        click(data, R.id.personal_data_head_image_rl);
        popupButton(R.id.btn_pick_photo);
        IntentForResult gallery = shadowOf(data).getNextStartedActivityForResult();
        // The gallery answer carries the picked image's URI; crop checks that the crop request
        // targets it and returns a 20 by 20 bitmap, which replaces the rounded avatar with a plain
        // BitmapDrawable.
        Uri picked = Uri.parse("content://media/external/images/media/7");
        shadowOf(data).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(picked));
        crop(data, picked, true);
        assertTrue(head.getDrawable() instanceof BitmapDrawable);

        // Submitting closes the screen and stores every field; sex "2" is the woman choice, and
        // cardNo keeps its loaded value.
        click(data, R.id.personal_data_submit);
        awaitToast("提交成功");
        assertTrue(data.isFinishing());
        JsonObject user = StandInServer.user("13800138000");
        for (String[] kv : new String[][] {{"nickName", "张大伟"}, {"sex", "2"}, {"birthday", "1988-10-01"},
                {"city", "江苏省/苏州市/姑苏区"}, {"carType", "丰田"}, {"license", "苏B54321"}, {"cardNo", "DA20150001"}}) {
            assertEquals(kv[1], user.get(kv[0]).getAsString());
        }
        assertTrue(user.get("imgPath").getAsString().endsWith(".jpg")); // the upload, served by the server

        // Returning the finished screen's result to home makes the account tab show the new
        // nickname.
        answer(data, home, opened);
        await(() -> "张大伟".equals(text(home, R.id.fragment_home_my_name_textView)));
    }

    @Test
    public void aUserWithoutAvatarIsCheckedTakesAPhotoAndTheHeaderShowsTheName() {
        // Storage is reported as mounted before the camera choice is taken.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        login("13700137000", "111111");
        // This user has no nickname, so the field opens empty and the first submit is refused.
        PersonalDataActivity data = open("");
        click(data, R.id.personal_data_submit);
        assertEquals("请输入您的昵称", ShadowToast.getTextOfLatestToast());
        type(data, R.id.personal_data_name_et, "新人");
        // A plate of "12345" is refused; the field is then cleared, and the later submit passes
        // with an empty plate.
        type(data, R.id.personal_data_car_num, "12345");
        click(data, R.id.personal_data_submit);
        assertEquals("请输入正确的车牌号", ShadowToast.getTextOfLatestToast());
        type(data, R.id.personal_data_car_num, "");

        click(data, R.id.personal_data_head_image_rl);
        popupButton(R.id.btn_take_photo);
        IntentForResult camera = shadowOf(data).getNextStartedActivityForResult();
        // The camera answers OK without data, so crop is checked against the file URI from the
        // camera request's EXTRA_OUTPUT and then cancelled.
        shadowOf(data).receiveResult(camera.intent, Activity.RESULT_OK, null);
        crop(data, (Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT), false);

        click(data, R.id.personal_data_submit);
        awaitToast("提交成功");
        JsonObject user = StandInServer.user("13700137000");
        assertEquals("新人", user.get("nickName").getAsString());
        // With the crop cancelled, the stored imgPath stays empty.
        assertEquals("", user.get("imgPath").getAsString());
        answer(data, home, opened);
        await(() -> "新人".equals(text(home, R.id.fragment_home_my_name_textView)));
    }

    /** Hands the result the finished screen set back to the screen that started it with this intent. */
    private static void answer(Activity from, Activity to, Intent request) {
        // receiveResult finds the request code by matching this intent against the intents the
        // receiver started for result, so it must be the very intent that receiver started.
        shadowOf(to).receiveResult(request, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    /** Opens the profile from the "我的" tab's avatar and waits until the server's profile fills it. */
    @Test
    public void anEmptyAnswerShowsTheServerErrorInsteadOfTheProfile() throws Exception {
        loginSeededUser();
        // Under withEmptyAnswers, opening the profile must end in the server-error toast rather
        // than a filled screen.
        withEmptyAnswers(() -> {
            start(PersonalDataActivity.class);
            awaitToast("服务器异常,请稍后再试");
        });
    }

    private PersonalDataActivity open(String nickname) {
        home = start(HomeActivity.class);
        click(home, R.id.rl_user);
        // Runs the queued fragment transaction so the avatar view exists before it is clicked.
        home.getFragmentManager().executePendingTransactions();
        click(home, R.id.fragment_home_my_head_imageView);
        opened = shadowOf(home).getNextStartedActivityForResult().intent;
        PersonalDataActivity data = start(PersonalDataActivity.class, opened);
        // The wait tolerates a missing user-name view and ends when it holds text, marking the
        // server profile as applied; the nickname field is then compared with the expected value.
        await(() -> data.findViewById(R.id.personal_data_user_name) != null
                && !text(data, R.id.personal_data_user_name).isEmpty());
        assertEquals(nickname, text(data, R.id.personal_data_name_et));
        return data;
    }

    private static void popupButton(int id) {
        // Clicks a button in the latest popup window, the avatar source choice opened by the head
        // image row.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id).performClick();
    }

    /** Checks the crop started for this picture and answers it with a small photo, or cancels it. */
    private static void crop(PersonalDataActivity data, Uri picture, boolean ok) {
        IntentForResult crop = shadowOf(data).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        assertEquals(picture, crop.intent.getData());
        // RESULT_OK carries the bitmap under the "data" extra; a cancel carries no intent.
        shadowOf(data).receiveResult(crop.intent, ok ? Activity.RESULT_OK : Activity.RESULT_CANCELED, ok
                ? new Intent().putExtra("data", Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888)) : null);
    }

    /** Taps the grid cell with this name. */
    private static void choose(HitchPositionActivity screen, String name) {
        GridView grid = (GridView) screen.findViewById(R.id.activity_hitch_position_system_gridView);
        // Waits for the grid to be filled, then builds each cell to compare its text; a match is
        // clicked at its position, and a name not found fails the test.
        await(() -> grid.getAdapter() != null);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            TextView cell = (TextView) grid.getAdapter().getView(i, null, grid)
                    .findViewById(R.id.item_activity_hitch_position_system_textView);
            if (name.equals(cell.getText().toString())) {
                grid.performItemClick(cell, i, i);
                return;
            }
        }
        fail(name + " is not offered");
    }
}
