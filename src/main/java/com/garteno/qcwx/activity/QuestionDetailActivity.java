/*
 * Shows one question and, when it has been answered, the expert's answer, as rows of a list. After
 * the base activity reports its success view ready, setData shows a progress dialog and posts a
 * request carrying the "ID" intent extra. The listener turns the single bean in the reply into one
 * asker row and at most one answer row, then hands them to a new adapter. Any non-zero status is
 * shown as a toast instead.
 */
package com.garteno.qcwx.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.Bind;

import com.android.volley.Response;
import com.garteno.qcwx.R;
import com.garteno.qcwx.adapter.QuestionDetailAdapter;
import com.garteno.qcwx.annotation.ContentView;
import com.garteno.qcwx.base.BaseActivity;
import com.garteno.qcwx.data.QuestionDetailData;
import com.garteno.qcwx.network.model.QuestionDetailBean;
import com.garteno.qcwx.network.request.QuestionDetailRequest;
import com.garteno.qcwx.network.response.QuestionDetailResponse;
import com.garteno.qcwx.util.Utils;
import com.garteno.qcwx.util.WebUtils;

import java.util.ArrayList;

/**
 * 问答详情页面
 */
@ContentView(R.layout.activity_question_detail)
public class QuestionDetailActivity extends BaseActivity {
    @Bind(R.id.activity_question_detail_listView)
    ListView listView;
    @Bind(R.id.activity_question_detail_linearLayout)
    LinearLayout linearLayout;
    /**
     * Rebuilt on every successful reply, so it holds either one row (question only) or two rows
     * (question then answer).
     */
    private ArrayList<QuestionDetailData> mList;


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
        // Loading starts only once the success view exists, because the listener writes into
        // listView.
        setData();
    }

    private void setData() {
        // The listener closes this dialog as its first step, before it checks the reply.
        Utils.showProgressDialog(mContext);
        QuestionDetailRequest questionDetailRequest = new QuestionDetailRequest(new Response.Listener<QuestionDetailResponse>() {
            @Override
            public void onResponse(QuestionDetailResponse response) {
                Utils.closeDialog();
                // Status 0 is the only status that builds rows. Any other status leaves the list
                // as it was and toasts the server's content text.
                if (response != null && response.getStatus() == 0) {
                    mList = new ArrayList<QuestionDetailData>();
                    QuestionDetailBean bean = response.getData();
                    QuestionDetailData data = new QuestionDetailData();
                    // "0" marks the asker's row. The answer row below is marked "1", and both rows
                    // copy isAnswered from the same bean.
                    data.setType("0");
                    data.setHeadImageUri(bean.getFromUserImg());
                    data.setName(bean.getFromUserNickname());
                    data.setContent(bean.getContent());
                    data.setTime(bean.getCreateTime());
                    data.setId(bean.getFromUserId());
                    data.setIsAnswered(bean.getIsAnswered());
                    mList.add(data);
                    // The answer row is added only when isAnswered is exactly "1". For example, a
                    // bean with isAnswered "0" gives a one-row list.
                    if (bean.getIsAnswered().equals("1")) {
                        QuestionDetailData answerData = new QuestionDetailData();
                        answerData.setType("1");
                        answerData.setIsAnswered(bean.getIsAnswered());
                        answerData.setHeadImageUri(bean.getToExpertImg());
                        answerData.setName(bean.getToExpertName());
                        answerData.setContent(bean.getAnswer());
                        answerData.setTime(bean.getAnswerTime());
                        answerData.setId(bean.getToExpertId());
                        mList.add(answerData);
                    }
                    // A fresh adapter is built for each reply rather than refreshing an old one,
                    // so no earlier rows carry over.
                    QuestionDetailAdapter questionDetailAdapter = new QuestionDetailAdapter(QuestionDetailActivity.this, mList, R.layout.item_question_detail);
                    listView.setAdapter(questionDetailAdapter);

                } else {
                    Toast.makeText(mContext, response.getContent(), Toast.LENGTH_SHORT).show();
                }
            }
        }, this);

        // 设置查询参数
        questionDetailRequest.setId(getIntent().getStringExtra("ID") == null ? "" : getIntent().getStringExtra("ID"));


        // The post runs asynchronously, so setData returns before any rows exist. The rows appear
        // only when onResponse runs.
        WebUtils.doPost(questionDetailRequest);
    }


}
