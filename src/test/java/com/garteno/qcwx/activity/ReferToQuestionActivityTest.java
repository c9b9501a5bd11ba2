/*
 * Asks a question through ReferToQuestionActivity as the seeded user. It checks that the server
 * stores the question with its anonymity flag, and that the question then appears in the user's
 * own list and on the public board. awaitStored polls the server's question records for user "1"
 * until one carries the test's text, so it must run after the commit tap.
 */
package com.garteno.qcwx.activity;

import static com.garteno.qcwx.activity.ArticleListsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.ListView;

import com.garteno.qcwx.JobTest;
import com.garteno.qcwx.R;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

public class ReferToQuestionActivityTest extends JobTest {

    private static final String QUESTION = "怠速时车身振动明显是什么原因？";

    @Test
    public void asksFromTheColumnAndTheQuestionShowsInMyListAndOnTheBoard() {
        // The user logs in first so that the column's right-hand button opens the ask screen
        // instead of login.
        loginSeededUser();
        SpecialColumnActivity column = start(SpecialColumnActivity.class);
        click(column, R.id.tv_right_text);
        ReferToQuestionActivity ask = start(ReferToQuestionActivity.class, nextStarted(column));

        // An empty submit must toast a prompt and leave the screen open.
        click(ask, R.id.activity_refer_to_question_commit_question_button);
        assertEquals("请输入您要提问的内容", ShadowToast.getTextOfLatestToast());
        assertFalse(ask.isFinishing());

        type(ask, R.id.activity_refer_to_question_import_question_editText, QUESTION);
        click(ask, R.id.activity_refer_to_question_commit_question_button);
        assertEquals("提问成功", ShadowToast.getTextOfLatestToast());
        assertTrue(ask.isFinishing());
        // The checkbox is left unticked, so the question is stored with anonymity "0". The next
        // test ticks it and expects "1".
        assertEquals("0", awaitStored().get("anonymity").getAsString());

        ListView mine = list(start(MyCostumeActivity.class));
        await(() -> texts(mine, R.id.item_my_costume_content_textView).contains(QUESTION));
        ListView board = list(start(QuestionPlateActivity.class));
        await(() -> texts(board, R.id.item_question_plate_content).contains(QUESTION));
    }

    @Test
    public void anAnonymousQuestionIsStoredAsSuch() {
        loginSeededUser();
        ReferToQuestionActivity ask = start(ReferToQuestionActivity.class);
        type(ask, R.id.activity_refer_to_question_import_question_editText, QUESTION);
        ((CheckBox) ask.findViewById(R.id.activity_refer_checkbox)).setChecked(true);
        click(ask, R.id.activity_refer_to_question_commit_question_button);
        assertEquals("1", awaitStored().get("anonymity").getAsString());
    }

    /** The question as the server stored it for the logged-in user. */
    private static JsonObject awaitStored() {
        // A one-element array lets the lambda record the match, since a lambda may only capture
        // effectively final locals.
        JsonObject[] stored = new JsonObject[1];
        await(() -> {
            // When several records share the text, the last one found wins.
            for (JsonObject q : StandInServer.records("questions", "1")) {
                if (QUESTION.equals(q.get("content").getAsString())) {
                    stored[0] = q;
                }
            }
            // Returning false keeps await polling until the stored question appears.
            return stored[0] != null;
        });
        return stored[0];
    }

    private static ListView list(android.app.Activity screen) {
        // MyCostumeActivity and the board both wrap their rows in a pull-to-refresh view with this
        // id.
        return ((PullToRefreshListView) screen.findViewById(R.id.plv_refresh)).getRefreshableView();
    }
}
