/*
 * Lists the current user's entries page by page in a pull-to-refresh list and opens a detail
 * screen on tap. commonRequest builds the request for a given page. Its listener hands the reply
 * to wrapListView, which appends to dataList and creates the adapter once. getPage requests the
 * base class's current page through getDataServer. initRequest, onResume and onPostResume request
 * page 0. The page index echoed in each reply tells wrapListView whether to clear the list first.
 */
package com.garteno.qcwx.activity;

import android.util.Log;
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
import com.garteno.qcwx.app.QCWXApplication;
import com.garteno.qcwx.base.BaseActivity;
import com.garteno.qcwx.network.QCWXHttpJsonRequest;
import com.garteno.qcwx.network.model.MyCostumeList;
import com.garteno.qcwx.network.request.MyCostumeRequest;
import com.garteno.qcwx.network.response.MyCostumeResponse;
import com.garteno.qcwx.util.Utils;
import com.garteno.qcwx.util.WebUtils;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

@ContentView(R.layout.activity_my_costume)
public class MyCostumeActivity extends BaseActivity {
    @Bind(R.id.plv_refresh)
    PullToRefreshListView plv_refresh;
    @Bind(R.id.plv_refresh_linearLayout)
    LinearLayout linearLayout;
    /**
     * This list backs the adapter directly, so changes to it appear once notifyDataSetChanged
     * runs.
     */
    private List<MyCostumeList> dataList = new ArrayList<>();// 传过来的数据
    private CommonAdapter<MyCostumeList> adapter;
    /**
     * Holds the page index the server echoes back. wrapListView treats "0" as a fresh load.
     */
    private String currentpage;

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
    }

    @Override
    protected QCWXHttpJsonRequest initRequest() {
       return commonRequest(0);
    }

    @Override
    protected boolean getPage(int type) {
        // When the base class refuses the page change, no request is sent.
        if (!super.getPage(type))
            return false;
        getDataServer();
        return true;
    }
    public QCWXHttpJsonRequest commonRequest(int startPage) {
        // The list is set up again for every request built, not only the first.
        initPullToRefresh(plv_refresh);
        MyCostumeRequest request = new MyCostumeRequest(new Response.Listener<MyCostumeResponse>() {
            @Override
            public void onResponse(MyCostumeResponse myCostumeResponse) {

                Utils.closeDialog();
                // Every reply stops the refresh; a non-zero status reaches the else branch.
                plv_refresh.onRefreshComplete();
                if (myCostumeResponse != null && myCostumeResponse.getStatus() == 0) {
                    List<MyCostumeList> costumeList = myCostumeResponse.getData().getInfo();
                    currentpage = myCostumeResponse.getData().getCurrentpage();
                   Log.e("currentpage--", "" + myCostumeResponse.getData().getCurrentpage());
                    wrapListView(costumeList);

                } else
                    Toast.makeText(mContext, myCostumeResponse.getContent(), Toast.LENGTH_SHORT).show();
            }
        }, this);
        request.setFromUserId(QCWXApplication.getInstance().getData().getId());
        request.setCurrentnum(NUMBER_PER_PAGE + "");
        // The page index is sent as a string, with 0 as the first page.
        request.setCurrentpage("" + startPage);
        request.setHandleCustomErr(false);
        return request;
    }

    private void getDataServer() {
        // The listener closes this dialog with Utils.closeDialog when the reply arrives.
        Utils.showProgressDialog(mContext);
        WebUtils.doPost(commonRequest(getCurPage()));
    }

    private void wrapListView(List<MyCostumeList> info) {
        // A null page leaves the list untouched; an empty page "0" empties it.
        if (info == null)
            return;

        if (currentpage.equals("0")) {
            dataList.clear();
        }
        // Pages are appended in server order. Two pages of 10 give 20 rows, and a later page 0
        // brings the list back to that page's rows.
        for (MyCostumeList lineDto : info) {
            dataList.add(lineDto);
        }

        if (adapter == null) {
            // The adapter is built once over dataList, so later pages only need
            // notifyDataSetChanged.
            adapter = new CommonAdapter<MyCostumeList>(mContext, dataList, R.layout.item_my_costume) {
                @Override
                public void convert(ViewHolder helper, MyCostumeList item) {
                    helper.setText(R.id.item_my_costume_time_textView, item.getCreateTime());
                    helper.setText(R.id.item_my_costume_content_textView, item.getContent());
                }
            };
            plv_refresh.getRefreshableView().setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        // The click listener is set again on every reply, with the same behaviour each time.
        plv_refresh.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position - 1 skips the header row the refreshable list counts before the items,
                // so the item at position 1 maps to dataList index 0.
                Utils.moveTo(MyCostumeActivity.this, QuestionDetailActivity.class, "ID", dataList.get(position - 1).getId());
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume reloads from page 0, which replaces the list contents.
        WebUtils.doPost(commonRequest(0));

    }

    @Override
    public void rightTextClick() {
        // The toolbar's right text opens ReferToQuestionActivity.
        Utils.moveTo(this, ReferToQuestionActivity.class);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // This sends another page-0 request. Each page-0 reply clears dataList before adding, so
        // the list ends up holding a single copy of that page.
        WebUtils.doPost(commonRequest(0));
    }

}
