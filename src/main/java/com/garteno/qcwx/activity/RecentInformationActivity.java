/*
 * Lists recent information entries page by page in a pull-to-refresh list, and opens the detail
 * screen for a tapped entry. The base class asks initRequest for the first request, which also
 * sets the toolbar title. A pull goes through getPage, which posts commonRequest for getCurPage()
 * when the base class allows it. Each successful reply records the server's current page, and
 * wrapListView merges the rows into the shared list and creates the adapter once.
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
 * 最新资讯
 */
@ContentView(R.layout.activity_frequently_questions)
public class RecentInformationActivity extends BaseActivity {
    @Bind(R.id.plv_refresh)
    PullToRefreshListView plv_refresh;
    private CommonAdapter<MessageList> adapter;
    /**
     * The list is shared by the adapter and the item click handler. It is cleared only when a
     * non-empty page "0" arrives.
     */
    private List<MessageList> list = new ArrayList<>();
    private String currentpage;
    @Bind(R.id.toolbar)
    CustomToolBar customToolBar;
    @Bind(R.id.ll_frequently)
    LinearLayout ll_frequently;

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
        // The title is set here because this is the hook the base class calls before the first
        // load.
        customToolBar.setTitle(getString(R.string.recent_information));
        return commonRequest(0);
    }

    @Override
    protected void successViewCompleted(View successView) {
        initPullToRefresh(plv_refresh);
    }

    @Override
    protected boolean getPage(int type) {
        if (!super.getPage(type)) return false;
        getDataServer();
        return true;
    }

    private QCWXHttpJsonRequest commonRequest(int curPage) {
        MessageListRequest recentInformationRequest = new MessageListRequest(new Response.Listener<MessageListResponse>() {
            @Override
            public void onResponse(MessageListResponse response) {
                Utils.closeDialog();
                // The refresh animation stops on every reply, an error status included.
                plv_refresh.onRefreshComplete();
                if (response != null && response.getStatus() == 0) {
                    List<MessageList> result = response.getData().getInfo();
                    currentpage = response.getData().getCurrentpage();// 当前页
                    wrapListView(result);

                } else {
                    Toast.makeText(mContext, response.getContent(), Toast.LENGTH_SHORT).show();
                }
            }
        }, this);
        recentInformationRequest.setType(1);
        // Both paging values are sent as strings. For example, page 2 with the page size from
        // BaseActivity becomes the strings "2" and that size.
        recentInformationRequest.setCurrentNum(NUMBER_PER_PAGE + "");
        recentInformationRequest.setCurrentPage("" + curPage);
        // A non-zero status reaches the listener above, which stops the refresh and toasts it.
        recentInformationRequest.setHandleCustomErr(false);

        return recentInformationRequest;

    }

    private void getDataServer() {
        Utils.showProgressDialog(mContext);
        WebUtils.doPost(commonRequest(getCurPage()));
    }

    private void wrapListView(List<MessageList> result) {

        // Unlike QuestionPlateActivity, an empty page is ignored. A refresh of page "0" that
        // returns no rows therefore keeps the old rows on screen.
        if (result != null && result.size() != 0) {
            // 如果当前是首页,那么就清除原有数据
            if (currentpage.equals("0")) {
                list.clear();
            }
            for (MessageList lineDto : result) {
                list.add(lineDto);
            }

            if (adapter == null) {
                plv_refresh.getRefreshableView().setAdapter(adapter = new CommonAdapter<MessageList>(mContext, list, R.layout.item_frequently_questions) {
                    @Override
                    public void convert(ViewHolder helper, MessageList item) {
                        // Each row shows only the entry's title.
                        helper.setText(R.id.item_frequently_questions_title_texView, item.getArtTitle());
                    }
                });
            } else {
                adapter.notifyDataSetChanged();
            }

            plv_refresh.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // PullToRefreshListView counts its header as a leading item, so position minus
                    // one gives the list index.
                    String informationId = list.get(position - 1).getId();
                    // The entry id travels under the "RecentInformationID" extra.
                    Utils.moveTo(RecentInformationActivity.this, LighthouseDetailActivity.class, "RecentInformationID", informationId);
                }
            });
        }
    }
}
