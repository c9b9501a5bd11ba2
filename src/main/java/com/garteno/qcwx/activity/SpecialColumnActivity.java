/*
 * Shows a column screen where two image buttons open a chat URI through an ACTION_VIEW intent and
 * four text entries open other activities. The bound container is handed to BaseActivity through
 * injectContentView. successViewCompleted then wires the click listeners on the bound fields and
 * enlarges the tail of each text entry. One onClick switch routes every registered view by its id.
 * The toolbar's right text sends the user either to asking a question or to logging in, depending
 * on the application's login state.
 */
package com.garteno.qcwx.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.garteno.qcwx.R;
import com.garteno.qcwx.annotation.ContentView;
import com.garteno.qcwx.app.QCWXApplication;
import com.garteno.qcwx.base.BaseActivity;
import com.garteno.qcwx.util.Utils;
import com.garteno.qcwx.view.CustomToolBar;

@ContentView(value = R.layout.activity_special_column)
public class SpecialColumnActivity extends BaseActivity implements View.OnClickListener {
    /**
     * These fields are assigned directly by SpecialColumnActivity$$ViewBinder in the same package,
     * so they must not be private.
     */
    @Bind(R.id.activity_special_column_consult_red_imageView)
    ImageView consultRedImageView;
    @Bind(R.id.activity_special_column_consult_blue_imageView)
    ImageView consultBlueImageView;
    @Bind(R.id.activity_special_column_introduce_textView)
    TextView introduceTextView;
    @Bind(R.id.activity_special_column_frequently_questions_textView)
    TextView frequentlyQuestionsTextView;
    @Bind(R.id.activity_special_column_general_textView)
    TextView generalTextView;
    @Bind(R.id.activity_special_column_question_textView)
    TextView questionTextView;

    @Bind(R.id.toolbar)
     CustomToolBar customToolBar;
    @Bind(R.id.ll_spectical)
    LinearLayout linearLayout;

    @Override
    protected void initBase() {

    }

    /**
     * Returns the container bound under ll_spectical, which is null until the binder has run.
     */
    @Override
    protected ViewGroup injectContentView() {
        return linearLayout;
    }

    @Override
    public boolean customLoadingState() {
        return false;
    }

    @Override
    protected void successViewCompleted(View successView) {
        // All six views share this activity as their listener, so onClick needs a case for each id
        // registered here.
        consultRedImageView.setOnClickListener(this);
        consultBlueImageView.setOnClickListener(this);
        introduceTextView.setOnClickListener(this);
        frequentlyQuestionsTextView.setOnClickListener(this);
        generalTextView.setOnClickListener(this);
        questionTextView.setOnClickListener(this);

        customToolBar.setRightText(17, getString(R.string.ask_a_question));
        // Each of the four text entries is rebuilt as a span in which the characters from a fixed
        // index to the end are drawn at an absolute 25 pixels, while the leading characters keep
        // the layout's size. The start index is 9, 7, 7 and 5 for the four entries, and it must
        // not exceed the text's length or setSpan throws. For example, an introduce text of 12
        // characters gets the larger size on indices 9 to 11.
        String introduceTextString = introduceTextView.getText().toString();
        SpannableStringBuilder introduceBuilder =new SpannableStringBuilder(introduceTextString);
        AbsoluteSizeSpan introduceSpan = new AbsoluteSizeSpan(25);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the span. The text is
        // set only once here, so only the start and end indices matter.
        introduceBuilder.setSpan(introduceSpan,9,introduceTextString.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        introduceTextView.setText(introduceBuilder);
        String frequentlyQuestionsTextString = frequentlyQuestionsTextView.getText().toString();
        SpannableStringBuilder frequentlyQuestionsBuilder =new SpannableStringBuilder(frequentlyQuestionsTextString);
        AbsoluteSizeSpan frequentlyQuestionsSpan = new AbsoluteSizeSpan(25);
        frequentlyQuestionsBuilder.setSpan(frequentlyQuestionsSpan,7,frequentlyQuestionsTextString.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        frequentlyQuestionsTextView.setText(frequentlyQuestionsBuilder);
        String generalTextString = generalTextView.getText().toString();
        SpannableStringBuilder generalBuilder =new SpannableStringBuilder(generalTextString);
        AbsoluteSizeSpan generalSpan = new AbsoluteSizeSpan(25);
        generalBuilder.setSpan(generalSpan,7,generalTextString.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        generalTextView.setText(generalBuilder);

        String questionTextString = questionTextView.getText().toString();
        SpannableStringBuilder questionBuilder =new SpannableStringBuilder(questionTextString);
        AbsoluteSizeSpan questionSpan = new AbsoluteSizeSpan(25);
        questionBuilder.setSpan(questionSpan,5,questionTextString.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        questionTextView.setText(questionBuilder);



    }


    @Override
    public void onClick(View view) {
        // Only the views registered in successViewCompleted reach this switch, and an id with no
        // case does nothing.
        switch (view.getId()) {
            case R.id.activity_special_column_consult_red_imageView:
                // startActivity throws ActivityNotFoundException when no installed app handles the
                // mqqwpa scheme, and the catch turns that into a toast instead of a crash. The two
                // image buttons differ only in the uin parameter of the URI.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=100000001")));
                } catch (ActivityNotFoundException e) {
                    Utils.makeToastAndShow(mContext, "没安装QQ") ;


                }

                break;
            case R.id.activity_special_column_consult_blue_imageView:

                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=100000002")));
                } catch (ActivityNotFoundException e) {
                    Utils.makeToastAndShow(mContext, "没安装QQ");


                }

                break;
            // Each of the four text entries opens one activity through Utils.moveTo, with no
            // extras passed from here.
            case R.id.activity_special_column_introduce_textView:
                Utils.moveTo(this, CarDoctorIntroduceActivity.class);
                break;
            case R.id.activity_special_column_frequently_questions_textView:
                Utils.moveTo(this, FrequentlyQuestionsActivity.class);
                break;
            case R.id.activity_special_column_general_textView:

                Utils.moveTo(this, UseCarGeneralActivity.class);
                break;
            case R.id.activity_special_column_question_textView:

                Utils.moveTo(this, QuestionPlateActivity.class);
                break;

        }

    }

    /**
     * Both toolbar button overrides only delegate to BaseActivity.
     */
    @Override
    public void leftButtonClick() {
        super.leftButtonClick();
    }

    @Override
    public void rightButtonClick() {
        super.rightButtonClick();

    }

    @Override
    public void rightTextClick() {
        // Asking a question requires login. A logged-in user goes to ReferToQuestionActivity, and
        // anyone else goes to LoginActivity.
        if (QCWXApplication.instance.isLogin()) {
            Utils.moveTo(this, ReferToQuestionActivity.class);
        } else {
            Utils.moveTo(this, LoginActivity.class);
        }
    }
}
