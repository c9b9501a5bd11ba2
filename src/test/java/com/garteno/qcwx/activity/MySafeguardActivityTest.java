/*
 * Fills the server with 16 complaints for user 1 and checks that the complaint list pages through
 * them. The first load shows 15 plus the two extra rows, one pull-up adds the last complaint, and
 * a second pull-up only shows the no-more-records toast. The two seeded complaints end up at
 * positions 15 and 16, where their state, handling time, remark and photos are checked.
 */
package com.garteno.qcwx.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.garteno.qcwx.JobTest;
import com.garteno.qcwx.R;
import com.garteno.qcwx.network.request.SafeguardRequest;
import com.garteno.qcwx.util.WebUtils;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

public class MySafeguardActivityTest extends JobTest {

    @Test
    public void showsEachComplaintsStateAndPagesOnToTheLast() {
        loginSeededUser();
        // 14 more complaints beside the two seeded ones: a full first page and one row on the next
        for (int i = 0; i < 14; i++) {
            SafeguardRequest request = new SafeguardRequest(null, null);
            request.setUserId("1");
            request.setLegalDescribe("投诉" + i);
            WebUtils.doPost(request);
        }
        // Waits until the server holds all 16 before opening the screen, so the first page is
        // full.
        await(() -> StandInServer.records("safeguards", "1").size() == 16);

        MySafeguardActivity screen = start(MySafeguardActivity.class);
        PullToRefreshListView list = (PullToRefreshListView) screen.findViewById(R.id.plv_refresh);
        ListView rows = list.getRefreshableView();
        awaitRows(rows);
        assertEquals(15 + 2, rows.getAdapter().getCount());
        pullUp(list);
        await(() -> rows.getAdapter().getCount() == 16 + 2);

        View open = rows.getAdapter().getView(15, null, rows);
        assertEquals("保养时被多收了工时费，未提供结算清单。", text(open, R.id.content));
        assertEquals("处理中", text(open, R.id.tv_static));
        View handled = rows.getAdapter().getView(16, null, rows);
        assertEquals("已处理", text(handled, R.id.tv_static));
        assertEquals("2026-08-10 11:00", text(handled, R.id.time));
        assertEquals("经协调，企业已免费返修并赔礼道歉。", text(handled, R.id.tv_remark));
        // its two photos replace the default image; the other two slots keep it
        ImageView first = (ImageView) handled.findViewById(R.id.image1);
        ImageView second = (ImageView) handled.findViewById(R.id.image2);
        ImageView third = (ImageView) handled.findViewById(R.id.image3);
        // The drawables are read right after the row is built, before any photo arrives, so a
        // later change means a loaded image replaced the default.
        Drawable[] placeholders = {first.getDrawable(), second.getDrawable(), third.getDrawable()};
        await(() -> first.getDrawable() != placeholders[0] && second.getDrawable() != placeholders[1]);
        assertSame(placeholders[2], third.getDrawable());
        pullUp(list);
        // After idleFor lets the pending load run, the latest toast is read directly, and the
        // count must stay at 16 + 2.
        idleFor(2000);
        assertEquals("已经没有更多记录", ShadowToast.getTextOfLatestToast());
        assertEquals(16 + 2, rows.getAdapter().getCount());
    }


    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
