/*
 * Drives the complaint tab of HomeActivity under Robolectric: the company pop-up, the photo grid,
 * submission, and then the list in MySafeguardActivity. openTab reports storage as mounted, logs
 * in and switches to the tab. addPhoto takes one photo through the pop-up, the picker and the
 * crop, and answers the crop with a square bitmap whose width is the given size, so later width
 * checks tell which photo sits where. Each submission is checked in the records
 * StandInServer.records returns for "safeguards" and "1", and in the form, which resets
 * afterwards.
 */
package com.garteno.qcwx.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garteno.qcwx.JobTest;
import com.garteno.qcwx.R;
import com.garteno.qcwx.activity.HomeActivity;
import com.garteno.qcwx.activity.MySafeguardActivity;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.StandInServer;

public class HomeSafeguardFragmentTest extends JobTest {

    /**
     * The same text is used to fill the form, to find the filed record and to match the listed
     * row.
     */
    private static final String TEXT = "修车后发动机漏油，企业不予处理。";

    @Test
    public void filesAComplaintWithPhotosThatThenShowsInMyComplaints() {
        HomeActivity home = openTab();
        // the company spinner is filled from the server; the user picks the second company
        await(() -> {
            // The click sits inside the polled block, so it is retried until a pop-up is actually
            // showing; latestPopup is null before any pop-up has opened.
            click(home, R.id.ll_option);
            return latestPopup() != null && latestPopup().isShowing();
        });
        ((ListView) latestPopup().getContentView()).performItemClick(null, 1, 1);
        assertEquals("金陵快修养护站", text(home, R.id.tv_spinner));

        // Sizes 20 and 30 mark the two photos. The first goes into slot 0, which makes slot 1 the
        // add slot for the camera photo.
        addPhoto(home, 0, R.id.btn_pick_photo, 20);
        addPhoto(home, 1, R.id.btn_take_photo, 30);
        GridView photos = (GridView) home.findViewById(R.id.fragment_home_safeguard_gridView);
        // Two photos plus the add slot give 3.
        assertEquals(3, photos.getAdapter().getCount());
        type(home, R.id.fragment_home_safeguard_editText, TEXT);
        click(home, R.id.fragment_home_safeguard_commit_button);
        await(() -> tipShown() != null);
        assertEquals("提交成功，我们会尽快处理", ((TextView) tipShown().findViewById(R.id.ui_tip_title)).getText().toString());
        List<JsonObject> stored = StandInServer.records("safeguards", "1");
        JsonObject filed = stored.get(stored.size() - 1);
        assertEquals(TEXT, filed.get("legalDescribe").getAsString());
        assertEquals("2", filed.get("enterpriseId").getAsString());
        // Two comma-separated paths, one per photo; the add slot uploads nothing.
        assertEquals(2, filed.get("imagePath").getAsString().split(",").length);
        // the form resets
        assertEquals("", text(home, R.id.fragment_home_safeguard_editText));
        // Only the add slot is left after the reset.
        assertEquals(1, photos.getAdapter().getCount());
        tipShown().findViewById(R.id.ui_tip_ok).performClick();
        // tipShown counts only a showing dialog, so a dismissed tip gives null here.
        assertNull(tipShown());

        // 我的 → 我的保障 lists it first: its photos (the last added first), text, date and state
        click(home, R.id.rl_user);
        await(() -> home.findViewById(R.id.Safeguard) != null);
        click(home, R.id.Safeguard);
        MySafeguardActivity mine = start(MySafeguardActivity.class, nextStarted(home));
        ListView rows = ((PullToRefreshListView) mine.findViewById(R.id.plv_refresh)).getRefreshableView();
        awaitRows(rows);
        // Three records plus the header row and the footer row that PullToRefreshListView adds to
        // its ListView.
        assertEquals(3 + 2, rows.getAdapter().getCount());
        // Position 0 is the header row, so 1 is the newest record.
        View row = rows.getAdapter().getView(1, null, rows);
        assertEquals(TEXT, ((TextView) row.findViewById(R.id.content)).getText().toString());
        assertEquals(filed.get("createDate").getAsString(), ((TextView) row.findViewById(R.id.time)).getText().toString());
        assertEquals("处理中", ((TextView) row.findViewById(R.id.tv_static)).getText().toString());
        // Polled because the images arrive after the row's texts. Width 30 is the camera photo,
        // added last, and 20 is the gallery photo.
        await(() -> width(row, R.id.image1) == 30 && width(row, R.id.image2) == 20);
        assertEquals(48, width(row, R.id.image3)); // the default image
    }

    @Test
    public void emptyTextIsRefusedAndFourPhotosFillTheGrid() {
        HomeActivity home = openTab();
        click(home, R.id.fragment_home_safeguard_commit_button);
        // An empty text gives only a toast; no tip dialog is opened.
        assertEquals("请填写维权内容", ShadowToast.getTextOfLatestToast());
        assertNull(tipShown());

        GridView photos = (GridView) home.findViewById(R.id.fragment_home_safeguard_gridView);
        for (int i = 0; i < 4; i++) {
            // Slot i is the add slot each time, because every added photo moves the add slot one
            // place on. Sizes 10 to 13 land in slots 0 to 3.
            addPhoto(home, i, R.id.btn_pick_photo, 10 + i);
        }
        // four photos: the add slot is gone, and tapping a photo replaces it
        assertEquals(4, photos.getAdapter().getCount());
        // Tapping an existing photo replaces it in place: slot 3 becomes 40 and slot 0 becomes 41,
        // and the count stays 4.
        addPhoto(home, 3, R.id.btn_pick_photo, 40);
        addPhoto(home, 0, R.id.btn_pick_photo, 41);
        assertEquals(4, photos.getAdapter().getCount());
        assertEquals(41, ((Bitmap) photos.getAdapter().getItem(0)).getWidth());
        assertEquals(40, ((Bitmap) photos.getAdapter().getItem(3)).getWidth());
        // a gallery left without a pick changes nothing
        photos.performItemClick(photos.getChildAt(1), 1, 1);
        latestPopup().getContentView().findViewById(R.id.btn_pick_photo).performClick();
        ShadowActivity shadow = shadowOf(home);
        // Cancelling with no data must not start a crop, which the next line checks.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertNull(shadow.getNextStartedActivityForResult());

        type(home, R.id.fragment_home_safeguard_editText, TEXT);
        click(home, R.id.fragment_home_safeguard_commit_button);
        await(() -> tipShown() != null);
        List<JsonObject> stored = StandInServer.records("safeguards", "1");
        // 3 assumes two records for "1" are already stored before this submission.
        assertEquals(3, stored.size());
        assertEquals(4, stored.get(2).get("imagePath").getAsString().split(",").length);
        // With no company picked, enterpriseId is filed as an empty string.
        assertEquals("", stored.get(2).get("enterpriseId").getAsString()); // no company picked
    }

    private static HomeActivity openTab() {
        // The storage state and the login are both set before HomeActivity starts, so the activity
        // comes up with them in place.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        loginSeededUser();
        HomeActivity home = start(HomeActivity.class);
        click(home, R.id.rl_safeguard);
        // Polled until the tab's fragment has put its commit button on screen.
        await(() -> home.findViewById(R.id.fragment_home_safeguard_commit_button) != null);
        return home;
    }

    private static PopupWindow latestPopup() {
        // Returns the newest pop-up of the application, so an older pop-up counts until a new one
        // opens.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static Dialog tipShown() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Any other dialog, or a tip that is no longer showing, gives null.
        return d != null && d.isShowing() && d.findViewById(R.id.ui_tip_title) != null ? d : null;
    }

    private static int width(View row, int image) {
        // Throws ClassCastException if the ImageView holds anything other than a BitmapDrawable.
        return ((BitmapDrawable) ((ImageView) row.findViewById(image)).getDrawable()).getBitmap().getWidth();
    }

    /**
     * Taps a slot of the photo grid, picks the gallery or the camera in the pop-up, answers it and
     * then the crop with a square photo of the given size.
     */
    private static void addPhoto(HomeActivity home, int slot, int source, int size) {
        GridView photos = (GridView) home.findViewById(R.id.fragment_home_safeguard_gridView);
        idleFor(0);
        photos.performItemClick(photos.getChildAt(slot), slot, slot);
        latestPopup().getContentView().findViewById(source).performClick();
        ShadowActivity shadow = shadowOf(home);
        Intent picker = shadow.getNextStartedActivityForResult().intent;
        // The URI ends in the size only to make each pick distinct.
        Uri picked = Uri.parse("content://media/external/images/media/" + size);
        shadow.receiveResult(picker, Activity.RESULT_OK, new Intent().setData(picked));
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // the camera writes to the file it was given; the gallery hands back its pick
        assertEquals(source == R.id.btn_take_photo ? picker.getParcelableExtra(MediaStore.EXTRA_OUTPUT) : picked,
                crop.getData());
        assertTrue(crop.getBooleanExtra("return-data", false));
        // The crop answer carries the bitmap itself under "data"; its width is what the grid and
        // list checks read back.
        shadow.receiveResult(crop, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)));
    }
}
