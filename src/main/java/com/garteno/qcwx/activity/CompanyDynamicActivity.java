/*
 * Shows a paged list of one enterprise's dynamic items and opens the detail screen for the item
 * tapped. initRequest hands the base activity a first request for page 0, and later pages go
 * through getPage, which posts a request for getCurPage() only when the base class allows it.
 * Every reply reaches the listener built in commonRequest, which keeps the reply's current page
 * and passes its items to wrapListView. That method fills the one shared list, creates the adapter
 * on the first non-empty page and afterwards only notifies it. The enterprise id comes from the
 * intent extra "ID".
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
import com.garteno.qcwx.network.model.DynamicList;
import com.garteno.qcwx.network.request.CompanyDynamicRequest;
import com.garteno.qcwx.network.response.DynamicListResponse;
import com.garteno.qcwx.util.Utils;
import com.garteno.qcwx.util.WebUtils;
import com.garteno.qcwx.view.CustomToolBar;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

@ContentView(R.layout.activity_frequently_questions)
public class CompanyDynamicActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    CustomToolBar customToolBar;
    @Bind(R.id.plv_refresh)
    PullToRefreshListView plv_refresh;
    @Bind(R.id.ll_frequently)
    LinearLayout ll_frequently;
    /**
     * 数据
     */
    private List<DynamicList> list = new ArrayList<>();
    /**
     * 适配器
     */
    private CommonAdapter<DynamicList> adapter;
    /**
     * 当前页数
     */
    private String currentpage;

    @Override
    protected void initBase() {
        showLoadingPage(true);
    }

    /**
     * 填充子类的布局
     */
    @Override
    protected ViewGroup injectContentView() {
        return ll_frequently;
    }

    @Override
    protected QCWXHttpJsonRequest initRequest() {
        customToolBar.setTitle(getString(R.string.manage_dynamic));
        // Starting at page 0 makes the first reply report page "0", so wrapListView clears the
        // list before filling it.
        return commonRequest(0);
    }

    @Override
    protected void successViewCompleted(View successView) {
        initPullToRefresh(plv_refresh);
    }

    @Override
    protected boolean getPage(int type) {
        // When the base class refuses the page change, no request is sent and false goes back to
        // the caller.
        if (!super.getPage(type)) {
            return false;
        }
        getDataServer();
        return true;
    }

    private QCWXHttpJsonRequest commonRequest(int startPage) {
        CompanyDynamicRequest request = new CompanyDynamicRequest(new Response.Listener<DynamicListResponse>() {
            @Override
            public void onResponse(DynamicListResponse response) {
                Utils.closeDialog();
                // The pull-to-refresh spinner is stopped for every reply, failed pages included.
                plv_refresh.onRefreshComplete();
                // Only status 0 counts as success; any other status shows the server's message.
                if (response != null && response.getStatus() == 0) {
                    // A reply with status 0 is expected to carry data; getData() is used here
                    // without a null check.
                    List<DynamicList> info = response.getData().getInfo();
                    currentpage = response.getData().getCurrentpage();
                    wrapListView(info);
                } else if (response != null) {
                    Toast.makeText(mContext, response.getContent(), Toast.LENGTH_SHORT).show();
                }
            }
        }, this);
        // A missing "ID" extra sends an empty enterprise id instead of null.
        String id = "";
        if (getIntent().getStringExtra("ID") != null) {
            id = getIntent().getStringExtra("ID");
        }
        request.setEnterpriseId(id);
        request.setCurrentNum(NUMBER_PER_PAGE + "");
        // Both paging values travel as strings, so for startPage 2 the request's current page is
        // "2".
        request.setCurrentPage(startPage + "");
        // A non-zero status reaches the listener above, which completes the pull and toasts it.
        request.setHandleCustomErr(false);
        return request;
    }

    /**
     * 获取服务器端数据
     */
    private void getDataServer() {
        // The dialog opened here is closed by Utils.closeDialog in the reply listener.
        Utils.showProgressDialog(mContext);
        WebUtils.doPost(commonRequest(getCurPage()));
    }

    private void wrapListView(List<DynamicList> info) {
        // A null or empty page leaves the list, the adapter and the click listener as they were,
        // so the rows already shown stay.
        if (info == null || info.size() == 0) {
            return;
        } else {
            // Page "0" replaces the list, while any other page appends to it. This throws if the
            // server sends no current page.
            if (currentpage.equals("0")) {
                list.clear();
            }
            // Items are appended in the server's order after any earlier pages.
            for (DynamicList lineDto : info) {
                list.add(lineDto);
            }
            if (adapter == null) {
                // The adapter is given the same list object, so later adds show up once
                // notifyDataSetChanged is called.
                plv_refresh.getRefreshableView().setAdapter(adapter = new CommonAdapter<DynamicList>(mContext, list, R.layout.item_frequently_questions) {
                    @Override
                    public void convert(ViewHolder helper, DynamicList item) {
                        helper.setText(R.id.item_frequently_questions_title_texView, item.getArtTitle());
                    }
                });
            } else {
                adapter.notifyDataSetChanged();
            }

            // The listener is set again for each non-empty page; it reads the list only when a
            // click happens, so it always sees the current rows.
            plv_refresh.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The click position is one past the list index: position 1 maps to
                    // list.get(0).
                    String dynamicId = list.get(position - 1).getId();
                    // The id travels under the extra "CompanyDynamic", which
                    // CompanyDynamicDetailActivity reads when it builds its request.
                    Utils.moveTo(CompanyDynamicActivity.this, CompanyDynamicDetailActivity.class, "CompanyDynamic", dynamicId);
                }
            });
        }
    }
}
