/*
 * Tests the member grade screen reached from the My tab for the seeded user. It counts finished
 * requests whose URL ends in "memberGrade" and waits for both answers. Then it checks the level
 * title and reads the benefits table one TableRow at a time into space-joined strings. Last it
 * opens the explanation page and checks the HTML loaded into its WebView.
 */
package com.garteno.qcwx.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.garteno.qcwx.JobTest;
import com.garteno.qcwx.R;
import com.garteno.qcwx.app.VolleyManager;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class MemberGradeActivityTest extends JobTest {

    @Test
    public void showsMyLevelWithTheTableAndOpensTheExplanation() {
        loginSeededUser();
        Intent intent = fromMyTab(R.id.fragment_home_my_insider_grade_textView);
        int[] answered = {0};
        // Counts each finished request whose URL ends in "memberGrade", so the wait below can tell
        // when both have answered.
        VolleyManager.getRequestQueue().addRequestFinishedListener(r -> answered[0] += r.getUrl().endsWith("memberGrade") ? 1 : 0);
        MemberGradeActivity grade = start(MemberGradeActivity.class, intent);
        // the screen asks twice; both answers are in
        await(() -> answered[0] == 2);
        assertEquals("你当前是银卡会员", text(grade, R.id.activity_member_grade_title_textView));
        TableLayout table = (TableLayout) grade.findViewById(R.id.activity_member_grade_table_layout);
        List<String> rows = new ArrayList<>();
        // Only TableRow children are read; any other child of the table is skipped.
        for (int i = 0; i < table.getChildCount(); i++) {
            View child = table.getChildAt(i);
            if (child instanceof TableRow) {
                rows.add(cells((TableRow) child));
            }
        }
        // The first row lists the grades; each later row is a benefit followed by one cell per
        // grade, in the same order.
        assertEquals("[等级 普通会员 银卡会员 金卡会员 钻石会员, 免费洗车 可以 可以 可以 可以, 保养九折 不可以 可以 可以 可以, "
                + "免费道路救援 不可以 不可以 可以 可以, 专属客服 不可以 不可以 不可以 可以]", rows.toString());

        click(grade, R.id.activity_member_grade_introduce_textView);
        UpgradeIntroduceActivity intro = start(UpgradeIntroduceActivity.class, nextStarted(grade));
        WebView web = (WebView) intro.findViewById(R.id.activity_web_view_content);
        // Waits until the page has loaded its HTML through loadDataWithBaseURL.
        await(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.startsWith("<h3>会员等级说明</h3>"));
    }

    /**
     * Joins the row's TextView cells with single spaces and no leading space, e.g. "免费洗车 可以 可以 可以
     * 可以".
     */
    private static String cells(TableRow row) {
        StringBuilder s = new StringBuilder();
        for (int j = 0; j < row.getChildCount(); j++) {
            if (row.getChildAt(j) instanceof TextView) {
                s.append(s.length() == 0 ? "" : " ").append(((TextView) row.getChildAt(j)).getText());
            }
        }
        return s.toString();
    }
}
