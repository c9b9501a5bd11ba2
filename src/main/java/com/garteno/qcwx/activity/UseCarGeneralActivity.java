/*
 * Shows a paged list of frequently asked questions with pull-to-refresh, and opens a detail screen
 * when a row is tapped. The base class takes the first request from initRequest (page 0) and calls
 * getPage for later pages, which posts commonRequest with getCurPage(). Each reply's items pass
 * through wrapListView. It replaces the shared list when the page is "0" and appends otherwise,
 * then refreshes one adapter made on the first non-empty page.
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

/**
 * 常见问题界面
 */
@ContentView(R.layout.activity_frequently_questions)
public class UseCarGeneralActivity extends BaseActivity {

    @Bind(R.id.plv_refresh)
    PullToRefreshListView plv_refresh;
    @Bind(R.id.toolbar)
    CustomToolBar customToolBar;
    @Bind(R.id.ll_frequently)
    LinearLayout ll_frequently;
    /**
     * Backs the adapter; the same instance is given to CommonAdapter, so changes here show after
     * notifyDataSetChanged.
     */
    private List<MessageList> list = new ArrayList<>();
    private CommonAdapter<MessageList> adapter;
    /**
     * Page number as the server returned it in the last successful reply; wrapListView compares it
     * with "0".
     */
    private String currentpage;

    @Override
    protected ViewGroup injectContentView() {
        return  ll_frequently;
    }

    @Override
    protected void initBase() {
        showLoadingPage(true);
    }

    @Override
    protected QCWXHttpJsonRequest initRequest() {
        return commonRequest(0);
    }

    @Override
    protected void successViewCompleted(View successView) {
        customToolBar.setTitle(getString(R.string.user_use_car_general));
        initPullToRefresh(plv_refresh);
    }

    @Override
    protected boolean getPage(int type) {
        //调用父类中的方法
        if (!super.getPage(type)) {  //如果不能够读取页面
            // No request is sent when the base class refuses the page.
            return false;

        }
        getDataServer();
        return true;
    }

    //生成网络请求
    private QCWXHttpJsonRequest commonRequest(int startPage) {
        // The listener keeps items only on status 0; a null reply just closes the dialog and stops
        // the spinner.
        MessageListRequest messageListRequest = new MessageListRequest(new Response.Listener<MessageListResponse>() {
            @Override
            public void onResponse(MessageListResponse messageListResponse) {
                Utils.closeDialog();
                // The refresh spinner stops on every reply, an error status included.
                plv_refresh.onRefreshComplete();
                if (messageListResponse != null && messageListResponse.getStatus() == 0) {
                    List<MessageList> messageListLists = messageListResponse.getData().getInfo();
                    currentpage = messageListResponse.getData().getCurrentpage();
                    wrapListView(messageListLists);

                } else if (messageListResponse != null) {
                    Toast.makeText(mContext, messageListResponse.getContent(), Toast.LENGTH_SHORT).show();
                }
            }
        }, this);

        messageListRequest.setType(6);
        // Page size comes from the base class's NUMBER_PER_PAGE and is sent as a string, like the
        // page number.
        messageListRequest.setCurrentNum(NUMBER_PER_PAGE + "");
        messageListRequest.setCurrentPage("" + startPage);
        // A non-zero status reaches the listener above, which stops the spinner and toasts it.
        messageListRequest.setHandleCustomErr(false);

        return messageListRequest;
    }

    //获取数据
    private void getDataServer() {
        // The progress dialog opened here is closed by the reply listener in commonRequest.
        Utils.showProgressDialog(mContext);
        WebUtils.doPost(commonRequest(getCurPage()));
    }


    private void wrapListView(List<MessageList> messageListList) {
        // A null or empty page changes nothing, so a refresh that returns no items keeps the old
        // rows.
        if (messageListList != null && messageListList.size() != 0) {
            // Page "0" means a fresh load: a reply with page "0" and 10 items leaves exactly those
            // 10, while page "1" adds its items after the current ones.
            if (currentpage.equals("0")) {
                list.clear();
            }
            for (MessageList messageList : messageListList) {
                list.add(messageList);
            }
            // The adapter is built once; later pages only notify it, since it already holds the
            // list.
            if (adapter == null) {
                adapter = new CommonAdapter<MessageList>(mContext, list, R.layout.item_frequently_questions) {
                    @Override
                    public void convert(ViewHolder helper, MessageList item) {
                        helper.setText(R.id.item_frequently_questions_title_texView, item.getArtTitle());
                    }
                };
                plv_refresh.getRefreshableView().setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
            //点击条目监听事件
            plv_refresh.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    // The tapped position is one ahead of the list index, so position 1 opens list
                    // item 0.
                    String useCarGeneralId = list.get(position-1).getId();
                    Utils.moveTo(UseCarGeneralActivity.this, LighthouseDetailActivity.class, "useCarGeneralId", useCarGeneralId);
                }
            });
        }
    }

}
