/*
 * Covers the car-doctor column: opening it from the home tile, the screen each entry opens, the
 * ask button, the two QQ consult icons, and the intro menu's article screens. The ask button goes
 * to login until a user is logged in. assertOpens taps a view and checks the class of the next
 * started activity. assertShowsArticle compares a WebView with the server's first article of a
 * given type.
 */
package com.garteno.qcwx.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.webkit.WebView;

import com.garteno.qcwx.JobTest;
import com.garteno.qcwx.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

public class SpecialColumnActivityTest extends JobTest {

    @Test
    public void opensFromTheHomeTileWithItsEntriesAndAsksAfterLogin() {
        HomeActivity home = start(HomeActivity.class);
        // The tile gets its listener only after the home screen finishes loading, so tapping
        // earlier would do nothing.
        await(() -> home.findViewById(R.id.home_page_car_doctor_ll).hasOnClickListeners());
        click(home, R.id.home_page_car_doctor_ll);
        SpecialColumnActivity column = start(SpecialColumnActivity.class, nextStarted(home));
        assertEquals("车医生专栏", text(column, R.id.tv_title));
        assertEquals("提问", text(column, R.id.tv_right_text));

        assertOpens(column, R.id.activity_special_column_introduce_textView, CarDoctorIntroduceActivity.class);
        assertOpens(column, R.id.activity_special_column_frequently_questions_textView, FrequentlyQuestionsActivity.class);
        assertOpens(column, R.id.activity_special_column_general_textView, UseCarGeneralActivity.class);
        assertOpens(column, R.id.activity_special_column_question_textView, QuestionPlateActivity.class);

        // While logged out the ask button opens login. After loginSeededUser the same button opens
        // the ask screen.
        assertOpens(column, R.id.tv_right_text, LoginActivity.class);
        loginSeededUser();
        assertOpens(column, R.id.tv_right_text, ReferToQuestionActivity.class);
    }

    @Test
    public void qqConsultOpensTheChatOrSaysQqIsMissing() {
        // With activity checking on, an intent that no registered activity handles is not recorded
        // as started. The screen answers that case with its toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        SpecialColumnActivity column = start(SpecialColumnActivity.class);
        click(column, R.id.activity_special_column_consult_red_imageView);
        assertEquals("没安装QQ", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(column).getNextStartedActivity());

        // This registers an activity under the QQ package with a VIEW filter for the mqqwpa
        // scheme, so the consult intent now resolves.
        ComponentName chat = new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("mqqwpa");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(chat);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(chat, filter);
        click(column, R.id.activity_special_column_consult_red_imageView);
        // Each icon opens a chat with its own uin: red gives 100000001 and blue gives 100000002.
        assertEquals("100000001", nextStarted(column).getData().getQueryParameter("uin"));
        click(column, R.id.activity_special_column_consult_blue_imageView);
        Intent blue = nextStarted(column);
        assertEquals(Intent.ACTION_VIEW, blue.getAction());
        assertEquals("100000002", blue.getData().getQueryParameter("uin"));
    }

    @Test
    public void theIntroMenuOpensItsArticlesWithFullWidthImages() {
        SpecialColumnActivity column = start(SpecialColumnActivity.class);
        click(column, R.id.activity_special_column_introduce_textView);
        CarDoctorIntroduceActivity menu = start(CarDoctorIntroduceActivity.class, nextStarted(column));
        assertOpens(menu, R.id.activity_car_doctor_introduce_physical_store_relevance, PhysicalStoreRelevanceActivity.class);

        // Each of the three entries opens an article screen for its own type: 23, 24 and 25.
        click(menu, R.id.activity_car_doctor_introduce_organization_structure);
        assertShowsArticle(start(OrganizationStructureActivity.class, nextStarted(menu)), "23");
        click(menu, R.id.activity_car_doctor_introduce_manage_method);
        assertShowsArticle(start(ManagerMethodActivity.class, nextStarted(menu)), "24");
        click(menu, R.id.activity_car_doctor_introduce_serve_constitution);
        assertShowsArticle(start(ServeConstitutionActivity.class, nextStarted(menu)), "25");
    }

    private static void assertOpens(Activity screen, int id, Class<? extends Activity> next) {
        click(screen, id);
        assertEquals(next.getName(), nextStarted(screen).getComponent().getClassName());
    }

    /**
     * The screen's WebView shows the first article of the type, its images set to the full width,
     * loaded as a document: a data URL (loadData) would misread the '%' of width:100%.
     */
    private static void assertShowsArticle(Activity screen, String type) {
        // All three article screens use this same WebView id.
        WebView web = (WebView) screen.findViewById(R.id.activity_organization_structure_webView);
        await(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
        for (JsonObject a : StandInServer.records("articles")) {
            if (type.equals(a.get("type").getAsString())) {
                // The expected text is the article's first paragraph, cut between a leading "<p>"
                // and the first "</p>". For example, "<p>A</p><p>B</p>" gives "A".
                String paragraph = a.get("artContent").getAsString().split("</p>")[0].substring("<p>".length());
                assertTrue(html, html.contains(paragraph));
                // Only the first article of the type is compared.
                break;
            }
        }
        // Article images must carry the full-width style. (?s) lets .* cross line breaks in the
        // HTML.
        assertTrue(html, html.matches("(?s).*<img src=\"[^\"]*\" style=\"width:100%\">.*"));
    }
}
