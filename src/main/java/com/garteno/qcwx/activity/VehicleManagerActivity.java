/*
 * Shows the signed-in user's vehicles page by page in a pull-to-refresh list, and opens the
 * add-car and detail screens. Every fetch goes through buildRequest, whose listener captures the
 * page it asked for; onResume and getPage post it via getDataServer. The listener stores the
 * server total and passes the rows to showListData. showListData fills listData, the one list that
 * both the adapter and the item-click handler read. currentPage is shared state: onResume, getPage
 * and the listener set it, and showListData advances it while rows remain.
 */
package com.garteno.qcwx.activity;

import android.content.Intent;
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
import com.garteno.qcwx.network.model.VehicleInfoBean;
import com.garteno.qcwx.network.request.VehicleManagerRequest;
import com.garteno.qcwx.network.response.VehicleManagerResponse;
import com.garteno.qcwx.util.StringUtils;
import com.garteno.qcwx.util.Utils;
import com.garteno.qcwx.util.WebUtils;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 车辆管理
 */
@ContentView(R.layout.activity_vehicle_manager)
public class VehicleManagerActivity extends BaseActivity implements
        View.OnClickListener, AdapterView.OnItemClickListener {

    @Bind(R.id.plv_refresh) PullToRefreshListView vehicleListView;
    @Bind(R.id.ll_vehicle_manager) LinearLayout vehicleManagerLl;
    /**
     * Owned by the activity and handed by reference to the adapter, so it is mutated in place
     * rather than replaced.
     */
    private List<VehicleInfoBean> listData = new ArrayList<>();

    private CommonAdapter<VehicleInfoBean> adapter;
    private boolean hasMore;
    /**
     * Total row count the server reports; it decides whether another page exists.
     */
    private int totalNum;
    /**
     * Page to request next. It is reset to 0 on resume and bumped past the loaded page when more
     * rows remain.
     */
    private int currentPage;
    private boolean isResumeReq = false;

    @Override
    protected void initBase() {
        showLoadingPage(true);
    }

    @Override
    protected ViewGroup injectContentView() {
        return vehicleManagerLl;
    }

    @Override
    public void rightButtonClick() {
        Intent addCarIntent = new Intent(this,AddCarActivity.class);
        startActivity(addCarIntent);
    }

    @Override
    protected QCWXHttpJsonRequest initRequest() {
        // The initial request always asks for page 0.
        return buildRequest(0);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void successViewCompleted(View successView) {

    }

    @Override
    protected boolean getPage(int type) {
        Log.d("AOAO", "type----->" + type);
        Log.d("AOAO", "type----->" + type);
        System.out.print("type------" + type);
        // When the base class declines the page type, nothing is fetched and false is returned.
        if (!super.getPage(type)) {
            return false;
        } else {
            // Takes the page index from the base class before posting, because getDataServer reads
            // currentPage.
            currentPage = getCurPage();
            getDataServer();
            return true;
        }
    }

    private void showListData(List<VehicleInfoBean> data) {
        // A null page, or an empty page after the first, leaves the list, hasMore and currentPage
        // unchanged; an empty page 0 empties the list.
        if (data == null || (data.size() == 0 && currentPage != 0)) {
            return;
        }
        // Page 0 replaces the list, so a resume or refresh does not duplicate rows.
        if (currentPage == 0) {
            listData.clear();
        }
        listData.addAll(data);
        // For example, with totalNum 25 and pages of 10 rows: page 0 gives 10 < 25, so currentPage
        // becomes 1. Page 2 brings the list to 25, so hasMore is false and currentPage stays 2.
        if (listData.size() < totalNum) {
            hasMore = true;
            currentPage++;
        } else {
            hasMore = false;
        }
        // The adapter and click listener are attached once, on the first data; later pages only
        // notify the adapter, which already holds listData.
        if (adapter == null) {
            adapter = new CommonAdapter<VehicleInfoBean>(
                    this, listData, R.layout.item_vehicle_manager) {
                @Override
                public void convert(ViewHolder helper,
                                    VehicleInfoBean item) {
                    // Each row field is blanked when its value is empty; a recycled row view would
                    // otherwise keep the previous vehicle's text.
                    if (StringUtils.isNotEmpty(item.getCreateTime())) {
                        helper.setText(R.id.item_input_time, getResources().getString(R.string.input_time_colon)+ item.getCreateTime());
                    } else {
                        helper.setText(R.id.item_input_time, "");
                    }
                    if (StringUtils.isNotEmpty(item.getLicense())) {
                        helper.setText(R.id.item_palte_number, item.getLicense());
                    } else {
                        helper.setText(R.id.item_palte_number, "");
                    }
                    if (StringUtils.isNotEmpty(item.getCarCode())) {
                        helper.setText(R.id.item_frame_number, item.getCarCode());
                    } else {
                        helper.setText(R.id.item_frame_number, "");
                    }
                    if (StringUtils.isNotEmpty(item.getCarEngine())) {
                        helper.setText(R.id.item_engine_number, item.getCarEngine());
                    } else {
                        helper.setText(R.id.item_engine_number, "");
                    }
                    if (StringUtils.isNotEmpty(item.getCarType())) {
                        helper.setText(R.id.item_vehicle_brand_number, item.getCarType());
                    } else {
                        helper.setText(R.id.item_vehicle_brand_number, "");
                    }
                    if (StringUtils.isNotEmpty(item.getCardNo())) {
                        helper.setText(R.id.item_file_card_number, item.getCardNo());
                    } else {
                        helper.setText(R.id.item_file_card_number, "");
                    }

                    if (StringUtils.isNotEmpty(item.getCarRemark())) {
                        helper.setText(R.id.item_remark, item.getCarRemark());
                    } else {
                        helper.setText(R.id.item_remark, "");
                    }
                }
            };
            vehicleListView.getRefreshableView().setAdapter(adapter);
            vehicleListView.setOnItemClickListener(this);

        } else {
            adapter.notifyDataSetChanged();
        }
    }

    private QCWXHttpJsonRequest buildRequest(final int startPage) {
        // Re-runs the pull-to-refresh setup on every built request, not only the first.
        initPullToRefresh(vehicleListView);
        VehicleManagerRequest req = new VehicleManagerRequest(
                new Response.Listener<VehicleManagerResponse>() {

                    @Override
                    public void onResponse(VehicleManagerResponse response) {

                        Utils.closeDialog();
                        // Every reply ends the pull; a non-zero status toasts its content below.
                        vehicleListView.onRefreshComplete();
                        if (response != null && response.getStatus() == 0) {
                            List<VehicleInfoBean> list = response.getData().getInfo();
                            // Integer.parseInt throws NumberFormatException if the total is not a
                            // plain integer string.
                            totalNum = Integer.parseInt(response.getData()
                                    .getTotalnum());
                            // Restores the page this request was built for before showListData,
                            // which may then advance it by one.
                            currentPage = startPage;
                            showListData(list);
                        } else {
                            Toast.makeText(mContext, response.getContent(),
                                    Toast.LENGTH_SHORT).show();
                        }

                    }
                }, this);
        // The check id and the user id both come from the same logged-in account data.
        req.setCheckUserId(QCWXApplication.getInstance().getData().getId());
        req.setUserId(QCWXApplication.getInstance().getData().getId());
        req.setSsid(QCWXApplication.getInstance().getData().getSsid());
        // Non-zero statuses reach the listener above, which ends the pull.
        req.setHandleCustomErr(false);
        // Page size and page index are sent as strings.
        req.setCurrentNum(NUMBER_PER_PAGE + "");
        req.setCurrentPage(startPage + "");
        return req;
    }

    private void getDataServer() {
        // Builds a fresh request for whatever page currentPage holds and posts it.
        WebUtils.doPost(buildRequest(currentPage));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // the pull-to-refresh header occupies the first list position
        Intent intent = new Intent(this, VehicleDetailActivity.class);
        intent.putExtra("id", listData.get(position - 1).getId());
        startActivity(intent);

    }

    @Override
    protected void onPause() {

        super.onPause();
        isResumeReq = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the foreground reloads from page 0, so a car added in AddCarActivity
        // appears once this screen resumes.
        currentPage = 0;
        getDataServer();
    }

}
