/*
 * Lets the user type a question and submit it, optionally without their name shown. Tapping submit
 * with text posts a request containing the text, the current user's id and an anonymity flag. The
 * activity then shows a success toast and closes without waiting for the reply. The reply listener
 * only reports a non-zero status.
 */
package com.garteno.qcwx.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;

import com.android.volley.Response;
import com.garteno.qcwx.R;
import com.garteno.qcwx.annotation.ContentView;
import com.garteno.qcwx.app.QCWXApplication;
import com.garteno.qcwx.base.BaseActivity;
import com.garteno.qcwx.network.request.ReferToQuestionRequest;
import com.garteno.qcwx.network.response.ReferToQuestionResponse;
import com.garteno.qcwx.util.WebUtils;
import com.garteno.qcwx.view.SafeguardEditText;

/**
 * 输入问题的页面
 */
@ContentView(R.layout.activity_refer_to_question)
public class ReferToQuestionActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.activity_refer_to_question_import_question_editText)
    SafeguardEditText importQuestionEditText;
    @Bind(R.id.activity_refer_to_question_commit_question_button)
    Button commitQuestionButton;
    @Bind(R.id.activity_refer_to_question)
    LinearLayout linearLayout;
    @Bind(R.id.activity_refer_checkbox)
    CheckBox checkBox;


    @Override
    protected void initBase() {

    }

    @Override
    public boolean customLoadingState() {
        return false;
    }

    @Override
    protected ViewGroup injectContentView() {
        return linearLayout;
    }

    @Override
    protected void successViewCompleted(View successView) {
        // The submit button is the only view that gets this listener, so it is the one case
        // handled in onClick.
        commitQuestionButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_refer_to_question_commit_question_button:// 提交请求
                // isEmpty does not trim the text, so input made only of spaces is still submitted.
                if (importQuestionEditText.getText().toString().isEmpty()) {
                    Toast.makeText(this, R.string.print_content_and_take, Toast.LENGTH_SHORT).show();
                } else {
                    request();
                    // This toast and finish run as soon as the request is queued. A later error
                    // status shows a second toast with the server's content.
                    Toast.makeText(this, R.string.take_succeed, Toast.LENGTH_SHORT).show();
                    finish();
                }
                break;
        }
    }

    private void request() {
        ReferToQuestionRequest request = new ReferToQuestionRequest(new Response.Listener<ReferToQuestionResponse>() {
            @Override
            public void onResponse(ReferToQuestionResponse response) {
                if (response == null || response.getStatus() != 0) {
                    Toast.makeText(mContext, response.getContent(), Toast.LENGTH_SHORT).show();
                }
            }
        }, this);
        request.setContent(importQuestionEditText.getText().toString());
        // The sender is the user held in the application's data, not anyone chosen on this screen.
        request.setFromUserId(QCWXApplication.getInstance().getData().getId());
        // A checked box sends anonymity "1", and an unchecked box sends "0".
        if (checkBox.isChecked()) {
            request.setAnonymity("1");
        } else {
            request.setAnonymity("0");
        }
        WebUtils.doPost(request);
    }
}
