/*
 * Drives the question board and detail screens against StandInServer under Robolectric. The board
 * test waits for the list to fill, searches with the text field and button, and follows a tapped
 * row into QuestionDetailActivity. The detail helper starts that screen again from a copy of the
 * opening intent on each call, so a server change made between two calls shows up in the second
 * list. The row and text helpers come from ArticleListsTest, and the screen driving comes from
 * JobTest.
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

import standin.StandInServer;

public class QuestionPlateActivityTest extends JobTest {

    @Test
    public void listsTheQuestionsSearchesAndOpensOneWithItsAnswer() {
        QuestionPlateActivity board = start(QuestionPlateActivity.class);
        // The board's rows live in the inner refreshable ListView of the pull-to-refresh wrapper,
        // not in the wrapper itself.
        ListView list = ((PullToRefreshListView) board.findViewById(R.id.plv_refresh)).getRefreshableView();
        // Loading is asynchronous, so the test waits for all five seeded questions before it reads
        // their titles in list order.
        await(() -> rows(list) == 5);
        assertEquals(Arrays.asList("轮胎鼓包还能继续开吗？", "新车第一次保养应该在多少公里？", "空调出风有异味怎么处理？",
                "刹车时方向盘抖动需要更换刹车盘吗？", "冷车启动时发动机抖动厉害，热车后正常，是什么原因？"),
                texts(list, R.id.item_question_plate_content));

        type(board, R.id.activity_question_plate_search_editText, "刹车");
        click(board, R.id.activity_question_plate_search_button);
        await(() -> rows(list) == 1);
        assertEquals("2026-11-10 19:20", texts(list, R.id.item_question_plate_time).get(0));
        // The click goes to position 1 rather than 0, because that is the position the list
        // reports for its single match here. The intent that follows must carry that question's
        // ID, 2.
        list.performItemClick(null, 1, 0);
        Intent open = nextStarted(board);
        assertEquals(QuestionDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("2", open.getStringExtra("ID"));

        // The asked question comes first and each answer follows it. Name, type and content are
        // read in the same row order.
        ListView detail = detail(open);
        assertEquals(Arrays.asList("李娜", "王建国（高级技师）"), texts(detail, R.id.item_question_detail_name));
        assertEquals(Arrays.asList("提问", "回复"), texts(detail, R.id.item_question_detail_type));
        assertEquals(Arrays.asList("刹车时方向盘抖动需要更换刹车盘吗？", "可先检测刹车盘平整度，轻微变形可以光盘处理，严重时再更换。"),
                texts(detail, R.id.item_question_detail_content));
    }

    @Test
    public void aSearchWithNoMatchShowsNoQuestions() {
        QuestionPlateActivity board = start(QuestionPlateActivity.class);
        ListView list = ((PullToRefreshListView) board.findViewById(R.id.plv_refresh)).getRefreshableView();
        await(() -> rows(list) == 5);
        type(board, R.id.activity_question_plate_search_editText, "无此问题");
        click(board, R.id.activity_question_plate_search_button);
        await(() -> rows(list) == 0);
    }

    @Test
    public void anAnonymousQuestionShowsNoNameAndItsAnswerOnceGiven() {
        // The intent is built directly because the detail screen needs only the ID extra. Question
        // 3 was asked anonymously and has no answer yet, so its one row has an empty name.
        Intent open = new Intent().putExtra("ID", "3");
        ListView unanswered = detail(open);
        assertEquals(Arrays.asList(""), texts(unanswered, R.id.item_question_detail_name));
        assertEquals(Arrays.asList("空调出风有异味怎么处理？"), texts(unanswered, R.id.item_question_detail_content));

        // An answer is added to question 3 on the server, so the second detail() call reloads and
        // shows two rows.
        StandInServer.answer("3", "2", "多为蒸发箱发霉，建议清洗空调系统并更换空调滤芯。");
        ListView answered = detail(open);
        assertEquals(Arrays.asList("", "陈师傅（发动机专家）"), texts(answered, R.id.item_question_detail_name));
        assertEquals("多为蒸发箱发霉，建议清洗空调系统并更换空调滤芯。", texts(answered, R.id.item_question_detail_content).get(1));
    }

    private static ListView detail(Intent open) {
        // Copying the intent keeps each started screen from sharing the caller's intent object.
        QuestionDetailActivity screen = start(QuestionDetailActivity.class, new Intent(open));
        ListView list = (ListView) screen.findViewById(R.id.activity_question_detail_listView);
        // The adapter is set only when the detail data arrives, so waiting for it is the sign that
        // the rows are in.
        await(() -> list.getAdapter() != null);
        return list;
    }
}
