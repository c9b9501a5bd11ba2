/*
 * Shows a pull-to-refresh list of article titles fetched from the server and opens the detail
 * screen for a tapped item. initRequest hands the base class a request for start page 0, while
 * later loads go through getPage, which shows a progress dialog and posts commonRequest for the
 * current page. Each response closes the dialog, ends the refresh animation, records the server's
 * currentpage and passes the items to wrapListView. wrapListView merges them into the shared list
 * and builds the adapter only once.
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
public class LighthouseActivity extends BaseActivity {
    @Bind(R.id.ll_frequently)LinearLayout ll_frequently;
    @Bind(R.id.plv_refresh) PullToRefreshListView plv_refresh;
    @Bind(R.id.toolbar)CustomToolBar customToolBar;
    /**
     * Created on the first non-empty result; later results only call notifyDataSetChanged, because
     * the adapter wraps this same list instance.
     */
    private CommonAdapter<MessageList> adapter;
    /**
     * Backing data for the adapter and the click handler; it is cleared only when the server
     * reports page "0", and appended to otherwise.
     */
    private List<MessageList> list = new ArrayList<>();
    /**
     * Page number as returned by the last successful response, kept as a string; "0" marks a fresh
     * first page.
     */
    private String currentpage;
    @Override
    protected ViewGroup injectContentView() {
        return ll_frequently;
    }

    @Override
    protected void initBase() {
        showLoadingPage(true);
    }
    @Override
    protected QCWXHttpJsonRequest initRequest() {
        return commonRequest(0);//首次热点资讯
    }

    @Override
    protected void successViewCompleted(View successView) {
        customToolBar.setTitle(getString(R.string.lighthouse));
        initPullToRefresh(plv_refresh);
    }

    @Override
    protected boolean getPage(int type) {
        // Loads only when the base implementation accepts the page type; returning false tells the
        // caller that nothing was requested.
        if(!super.getPage(type))return false;
        getDataServer();
        return true;
    }

    private QCWXHttpJsonRequest commonRequest(int startPage){
        Response.Listener<MessageListResponse> listener = new Response.Listener<MessageListResponse>() {
            @Override
            public void onResponse(MessageListResponse response) {
                Utils.closeDialog();
                plv_refresh.onRefreshComplete();
                // Status 0 is the success case; any other status shows the server's content text
                // as a toast.
                if (response != null && response.getStatus() == 0) {
                    List<MessageList> info = response.getData().getInfo();
                    currentpage = response.getData().getCurrentpage();
                    wrapListView(info);
                } else {
                    Toast.makeText(mContext, response.getContent(), Toast.LENGTH_SHORT)
                            .show();
                }
            }
        };

        MessageListRequest request=new MessageListRequest(listener,this);
        // Type 10 and the page size NUMBER_PER_PAGE are sent as strings, together with the
        // requested start page.
        request.setType(10);
        request.setCurrentNum(NUMBER_PER_PAGE + "");
        request.setCurrentPage(startPage+"");
        request.setHandleCustomErr(false);
        return request;
    }
    private void getDataServer(){
        Utils.showProgressDialog(mContext);
        WebUtils.doPost(commonRequest(getCurPage()));
    }
    private void wrapListView(List<MessageList> info){
        // An empty or missing item list leaves both the list and the adapter unchanged, so the
        // rows already shown stay on screen.
        if (info==null || info.size()==0) return;
        if (currentpage.equals("0")){//当为第一页时，清除原来数据
            list.clear();
        }
        for (MessageList lineDto : info) {
            list.add(lineDto);
        }
        if(adapter==null){
            plv_refresh.getRefreshableView().setAdapter(adapter=new CommonAdapter<MessageList>(mContext,list,R.layout.item_frequently_questions) {
                @Override
                public void convert(ViewHolder helper, MessageList item) {
                    helper.setText(R.id.item_frequently_questions_title_texView,item.getArtTitle());
                }
            });

        }else{
            adapter.notifyDataSetChanged();
        }
        // The listener is set again on each successful load; it reads the shared list, so it
        // always sees the latest merged data.
        plv_refresh.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The click position counts one row before the first data item, so position - 1
                // indexes list; for example, tapping the first title gives position 1 and reads
                // list.get(0).
                String articleId = list.get(position-1).getId();
                // 跳转
                Utils.moveTo(LighthouseActivity.this, LighthouseDetailActivity.class,"ID",articleId);
            }
        });
    }

}
