/*
 * Lists questions page by page in a pull-to-refresh list, filters them by the text in a search
 * box, and opens the detail screen for a tapped row. initRequest gives the base class the first
 * request for page 0. A pull goes through getPage, which posts a request for getCurPage() only
 * when the base class allows it, and the search button posts page 0 again with the current text.
 * Every reply stores the server's current page and passes its rows to wrapListView. That method
 * clears the shared list on page "0", appends the rows, and builds the adapter once, later only
 * notifying it.
 */
package com.garteno.qcwx.activity;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;

import com.android.volley.Response;
import com.garteno.qcwx.R;
import com.garteno.qcwx.adapter.CommonAdapter;
import com.garteno.qcwx.adapter.ViewHolder;
import com.garteno.qcwx.annotation.ContentView;
import com.garteno.qcwx.base.BaseActivity;
import com.garteno.qcwx.network.QCWXHttpJsonRequest;
import com.garteno.qcwx.network.model.QuestionListInfoList;
import com.garteno.qcwx.network.request.QuestionListRequest;
import com.garteno.qcwx.network.response.QuestionListResponse;
import com.garteno.qcwx.util.Utils;
import com.garteno.qcwx.util.WebUtils;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 问答板块
 */
@ContentView(R.layout.activity_question_plate)
public class QuestionPlateActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.plv_refresh)
    PullToRefreshListView plv_refresh;
    private CommonAdapter<QuestionListInfoList> adapter;
    /**
     * The adapter and the click handler both read this same list, so rows added here show up after
     * notifyDataSetChanged.
     */
    private List<QuestionListInfoList> list = new ArrayList<>();
    /**
     * Set from each reply rather than from the page that was asked for. The value "0" tells
     * wrapListView to drop the old rows.
     */
    private String currentpage;
    @Bind(R.id.activity_question_plate_search_button)
    Button searchButton;
    @Bind(R.id.activity_question_plate_search_editText)
    EditText searchEditText;
    @Bind(R.id.ll_question_plate)
    LinearLayout linearLayout;

    @Override
    protected void initBase() {
        showLoadingPage(true);
    }

    @Override
    protected ViewGroup injectContentView() {
        return linearLayout;
    }

    @Override
    protected void successViewCompleted(View successView) {
        initPullToRefresh(plv_refresh);
        searchButton.setOnClickListener(this);
        searchEditText.setOnClickListener(this);

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }



            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // setCompoundDrawables draws nothing without bounds, so the bounds are set to the
                // drawable's minimum size first.
                Drawable rightDrawable = getResources().getDrawable(R.drawable.search_icon);

                rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
                // The search icon shows only while the field is empty. For example, typing "a"
                // hides it, and deleting that character shows it again.
                if (searchEditText.getText().toString().isEmpty()) {
                    searchEditText.setCompoundDrawables(null, null, rightDrawable, null);
                } else {
                    searchEditText.setCompoundDrawables(null, null, null, null);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_question_plate_search_button:
                // The keyboard is hidden before searching. A search always restarts at page 0, so
                // its reply replaces the list.
                Utils.setHideSoft(searchEditText, QuestionPlateActivity.this);
                WebUtils.doPost(commonRequest(0));
                break;
        }
    }

    @Override
    protected QCWXHttpJsonRequest initRequest() {
        return commonRequest(0);
    }

    private void getDataServer() {
        Utils.showProgressDialog(mContext);
        // getCurPage comes from the base class. The progress dialog opened here is closed by the
        // listener that commonRequest builds.
        WebUtils.doPost(commonRequest(getCurPage()));
    }

    @Override
    protected boolean getPage(int type) {
        // When the base class refuses the page change, no request is sent and false is passed
        // back.
        if (!super.getPage(type)) return false;
        getDataServer();
        return true;
    }

    private QCWXHttpJsonRequest commonRequest(int curPage) {
        QuestionListRequest questionListRequest = new QuestionListRequest(new Response.Listener<QuestionListResponse>() {
            @Override
            public void onResponse(QuestionListResponse response) {
                Utils.closeDialog();
                // Stops the refresh animation on every reply, an error status included.
                plv_refresh.onRefreshComplete();
                if (response != null && response.getStatus() == 0) {
                    List<QuestionListInfoList> result = response.getData().getInfo();

                    currentpage = response.getData().getCurrentpage();// 当前页
                    wrapListView(result);

                } else {
                    Toast.makeText(mContext, response.getContent(), Toast.LENGTH_SHORT).show();
                }
            }
        }, this);

        // The search text is read when the request is built. Later pages therefore use whatever
        // the box holds at the moment of that pull.
        questionListRequest.setSearchContent(searchEditText.getText().toString());
        questionListRequest.setCurrentnum(NUMBER_PER_PAGE);
        questionListRequest.setCurrentpage(curPage);
        // A non-zero status reaches the listener above, which stops the refresh and toasts it.
        questionListRequest.setHandleCustomErr(false);
        return questionListRequest;

    }

    /**
     * Adds one page of rows. A null page leaves the list as it was; an empty page "0" empties it.
     */
    private void wrapListView(List<QuestionListInfoList> result) {

        if (result != null) {
            // 如果当前是首页,那么就清除原有数据
            if (currentpage.equals("0")) {
                list.clear();
            }
            for (QuestionListInfoList lineDto : result) {
                list.add(lineDto);
            }

            if (adapter == null) {
                // The assignment inside the argument stores the adapter, so later pages take the
                // notifyDataSetChanged branch.
                plv_refresh.getRefreshableView().setAdapter(adapter = new CommonAdapter<QuestionListInfoList>(mContext, list, R.layout.item_question_plate) {
                    @Override
                    public void convert(ViewHolder helper, QuestionListInfoList item) {

                        helper.setText(R.id.item_question_plate_time, item.getCreateTime());
                        helper.setText(R.id.item_question_plate_content, item.getContent());
                    }
                });
            } else {
                adapter.notifyDataSetChanged();
            }
            // The listener is set again on every page, and each new one replaces the last.
            plv_refresh.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // PullToRefreshListView counts its refresh header as a leading item, so row
                    // position 1 maps to list index 0.
                    String questionId = list.get(position - 1).getId();
                    // QuestionDetailActivity reads the "ID" extra to choose which question to
                    // load.
                    Utils.moveTo(QuestionPlateActivity.this, QuestionDetailActivity.class, "ID", questionId);
                }
            });

        }
    }
}
