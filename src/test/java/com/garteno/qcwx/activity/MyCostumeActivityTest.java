/*
 * Tests the seeded user's question list opened from the My tab. It checks the title, that only
 * that user's two questions show, newest first, and their times. A tap on a question opens its
 * detail with the id under "ID", and the right-hand title text opens the ask screen. `rows` and
 * `texts` come from ArticleListsTest.
 */
package com.garteno.qcwx.activity;

import static com.garteno.qcwx.activity.ArticleListsTest.rows;
import static com.garteno.qcwx.activity.ArticleListsTest.texts;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;

import com.garteno.qcwx.JobTest;
import com.garteno.qcwx.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;

import java.util.Arrays;

public class MyCostumeActivityTest extends JobTest {

    @Test
    public void listsOnlyMyQuestionsNewestFirstAndOpensThem() {
        loginSeededUser();
        MyCostumeActivity mine = start(MyCostumeActivity.class, fromMyTab(R.id.fragment_home_my_my_consult_textView));
        assertEquals("私人定制", text(mine, R.id.tv_title));
        ListView list = ((PullToRefreshListView) mine.findViewById(R.id.plv_refresh)).getRefreshableView();
        // Waits until exactly the user's two questions are listed before their texts are read.
        await(() -> rows(list) == 2);
        assertEquals(Arrays.asList("空调出风有异味怎么处理？", "冷车启动时发动机抖动厉害，热车后正常，是什么原因？"),
                texts(list, R.id.item_my_costume_content_textView));
        assertEquals(Arrays.asList("2026-11-18 12:00", "2026-11-02 08:15"), texts(list, R.id.item_my_costume_time_textView));

        // Grid position 2 is expected to open question "1", passed under "ID".
        list.performItemClick(null, 2, 0);
        Intent open = nextStarted(mine);
        assertEquals(QuestionDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("1", open.getStringExtra("ID"));
        click(mine, R.id.tv_right_text);
        assertEquals(ReferToQuestionActivity.class.getName(), nextStarted(mine).getComponent().getClassName());
    }
}
