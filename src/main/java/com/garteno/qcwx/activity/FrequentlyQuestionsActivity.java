/*
 * Shows a paged list of frequently asked questions in a pull-to-refresh list. For the first load,
 * initRequest hands BaseActivity a request for page 0. Later loads go through getPage, which posts
 * a request for getCurPage. Each reply is added to one shared list, which is cleared first when
 * the server reports page "0". Tapping a row opens LighthouseDetailActivity with that question's
 * id.
 */
package com.garteno.qcwx.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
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
import com.garteno.qcwx.network.model.MessageList;
import com.garteno.qcwx.network.request.MessageListRequest;
import com.garteno.qcwx.network.response.MessageListResponse;
import com.garteno.qcwx.util.Utils;
import com.garteno.qcwx.util.WebUtils;
import com.garteno.qcwx.view.CustomToolBar;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

@ContentView(R.layout.activity_frequently_questions)
public class FrequentlyQuestionsActivity extends BaseActivity {
    @Bind(R.id.plv_refresh)
    PullToRefreshListView plv_refresh;
    @Bind(R.id.ll_frequently)
    LinearLayout ll_frequently;
    @Bind(R.id.toolbar)
    CustomToolBar customToolBar;

    private CommonAdapter<MessageList> adapter;
    /**
     * Page number as a string, set from each successful reply just before wrapListView reads it.
     */
    private String currentpage;
    /**
     * The adapter shows this same list object, so notifyDataSetChanged is enough to display added
     * items.
     */
    private List<MessageList> list = new ArrayList<>();

    @Override
    protected void initBase() {
        showLoadingPage(true);
    }

    @Override
    protected ViewGroup injectContentView() {
        return ll_frequently;
    }

    @Override
    protected QCWXHttpJsonRequest initRequest() {
        return commonRequest(0);
    }

    @Override
    protected void successViewCompleted(View successView) {
        customToolBar.setTitle(getString(R.string.frequently_question));
        initPullToRefresh(plv_refresh);
    }

    /**
     * 获取访问页面数据
     */
    @Override
    protected boolean getPage(int type) {
        // When the base class rejects the page request, no request is sent and false is passed
        // back.
        if (!super.getPage(type)) {
            return false;
        }
        getDataServer();
        return true;
    }

    //请求
    private QCWXHttpJsonRequest commonRequest(int startPage) {
        MessageListRequest request=new MessageListRequest(new Response.Listener<MessageListResponse>(){

            @Override
            public void onResponse(MessageListResponse response) {
                Utils.closeDialog();
                // Stops the pull-to-refresh indicator whatever the reply's status.
                plv_refresh.onRefreshComplete();
                if ((response != null) && (response.getStatus() == 0)) {
                    List<MessageList> message = response.getData().getInfo();
                    currentpage = response.getData().getCurrentpage();
                    wrapListView(message);
                } else
                    Toast.makeText(mContext, response.getContent(), Toast.LENGTH_SHORT).show();

            }
        },this );
        // Type 5 selects the message category requested here, and page size and page index are
        // sent as strings.
        request.setType(5);
        request.setHandleCustomErr(false);
        request.setCurrentNum(NUMBER_PER_PAGE + "");
        request.setCurrentPage(startPage+"");
        return request;
    }

    private void getDataServer() {
        Utils.showProgressDialog(mContext);
        WebUtils.doPost(commonRequest(getCurPage()));
    }

    private void wrapListView(List<MessageList> message) {
        // A null or empty page leaves the list untouched; this means an empty page "0" does not
        // clear items already shown.
        if(message==null)
            return;
        if(message.size() ==0){
            return;
        }
        if (currentpage.equals("0")) {
            list.clear();
        }
        for (MessageList lineDto : message) {
            list.add(lineDto);
        }
        // The adapter is created once, on the first page with data; later pages only refresh it.
        if (adapter == null) {
            plv_refresh.getRefreshableView().setAdapter(adapter = new CommonAdapter<MessageList>(mContext, list, R.layout.item_frequently_questions) {
                @Override
                public void convert(ViewHolder helper, MessageList item) {
                    helper.setText(R.id.item_frequently_questions_title_texView, item.getArtTitle());
                }
            });
        }else {
            adapter.notifyDataSetChanged();
        }
        plv_refresh.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list's header row takes position 0, so position 1 maps to list index 0.
                String questionId=list.get(position-1).getId();
                Utils.moveTo(FrequentlyQuestionsActivity.this,LighthouseDetailActivity.class,"FrequentlyQuestionsID",questionId);
            }
        });
    }
}
