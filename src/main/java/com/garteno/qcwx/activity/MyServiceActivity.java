/*
 * Shows the logged-in user's service records in a pull-to-refresh list, fetched from the server
 * one page at a time, and lets the user evaluate a record or add to an evaluation. BaseActivity
 * drives loading: initRequest supplies the page-0 request, and getPage fetches the current page.
 * wrapListView merges each successful reply into dataList, and a reply whose page is "0" replaces
 * the list instead of extending it. The adapter is built once and then only notified. Row buttons
 * report to onClick, which picks a dialog by the button's label, and tapping a row opens that
 * record's repair details.
 */
package com.garteno.qcwx.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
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
import com.garteno.qcwx.listener.MyServiceAddEvaluateDialogListener;
import com.garteno.qcwx.listener.MyServiceEvaluateDialogListener;
import com.garteno.qcwx.network.QCWXHttpJsonRequest;
import com.garteno.qcwx.network.model.MyServiceInfoBean;
import com.garteno.qcwx.network.request.MyServiceRequest;
import com.garteno.qcwx.network.response.MyServiceResponse;
import com.garteno.qcwx.util.StringUtils;
import com.garteno.qcwx.util.Utils;
import com.garteno.qcwx.util.WebUtils;
import com.garteno.qcwx.view.EvaluateServiceDialog;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

@ContentView(R.layout.activity_my_service)
public class MyServiceActivity extends BaseActivity implements
        View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Rows gathered across pages; emptied only when a non-empty reply reports page "0".
     */
    private List<MyServiceInfoBean> dataList = new ArrayList<MyServiceInfoBean>();
    /**
     * Page number from the last successful reply, as sent by the server; wrapListView tests it
     * against "0".
     */
    private String currentpage;
    @Bind(R.id.plv_refresh)
    PullToRefreshListView plv_refresh;

    @Bind(R.id.ll_my_service)
    LinearLayout ll_my_service;

    /**
     * Dialog most recently opened from a row button, kept so the cancel cases in onClick can
     * dismiss it.
     */
    private EvaluateServiceDialog evaluateServiceDialog;
    /**
     * Stays null until the first non-empty page arrives; wrapListView uses null to tell a first
     * fill from a later one.
     */
    private CommonAdapter<MyServiceInfoBean> adapter;
    @Override
    protected void initBase() {
        showLoadingPage(true);
    }

    @Override
    protected ViewGroup injectContentView() {
        return ll_my_service;
    }

    @Override
    protected void successViewCompleted(View successView) {

    }

    @Override
    protected QCWXHttpJsonRequest initRequest() {
        // The first load always asks for page 0.
        return commonRequest(0);
    }

    @Override
    protected boolean getPage(int type) {
        // If the base class refuses the page, no request is sent and false is returned.
        if (!super.getPage(type))
            return false;
        getDataServer();
        return true;
    }

    /**
     * Builds a request for one page of the current user's services, with NUMBER_PER_PAGE rows per
     * page. It does not send the request; callers pass it to WebUtils.doPost or return it to the
     * base class.
     */
    public QCWXHttpJsonRequest commonRequest(int startPage) {
        // Pull-to-refresh is set up again every time a request is built, not just once.
        initPullToRefresh(plv_refresh);
        MyServiceRequest request = new MyServiceRequest(
                new Response.Listener<MyServiceResponse>() {
                    @Override
                    public void onResponse(MyServiceResponse response) {
                        // Closes the progress dialog opened by getDataServer before the reply is
                        // handled.
                        Utils.closeDialog();
                        // Refresh completion is signalled for every reply, error statuses included.
                        plv_refresh.onRefreshComplete();
                        // Status 0 is success. Any other status shows the server's content text as
                        // a toast and leaves the list unchanged.
                        if (response != null && response.getStatus() == 0) {
                            List<MyServiceInfoBean> info = response.getData()
                                    .getInfo();
                            currentpage = response.getData().getCurrentpage();
                            wrapListView(info);
                        } else {
                            Toast.makeText(mContext, response.getContent(),
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                }, this);
        // The user id comes from the application-wide data object.
        request.setUserId(QCWXApplication.getInstance().getData().getId());
        // Page size and page number are sent as strings; for example, startPage 2 becomes "2".
        request.setCurrentNum(NUMBER_PER_PAGE + "");
        request.setCurrentPage(startPage + "");
        // A non-zero status reaches the listener above instead of the request's own toast.
        request.setHandleCustomErr(false);
        return request;
    }

    private void getDataServer() {
        Utils.showProgressDialog(mContext);
        // The base class's getCurPage decides which page is fetched.
        WebUtils.doPost(commonRequest(getCurPage()));
    }

    /**
     * Reloads from page 0 without a progress dialog. A reply for page "0" makes wrapListView clear
     * the rows and refill them.
     */
    public void requestAgain() {
        WebUtils.doPost(commonRequest(0));
    }

    private void wrapListView(List<MyServiceInfoBean> info) {
        // An empty or missing page leaves the rows and the adapter as they were, although
        // currentpage has already been updated.
        if (info == null || info.size() == 0) {
            return;
        }
        // Example: a reply for page "0" with 10 rows replaces the list with those 10 rows, while
        // page "1" appends its rows after the existing ones.
        if (currentpage.equals("0")) {
            dataList.clear();
        }
        for (MyServiceInfoBean lineDto : info) {
            dataList.add(lineDto);
        }
        // On the first fill the adapter and the row click listener are attached once. Later fills
        // only notify the adapter, which shares dataList.
        if (adapter == null){
            plv_refresh.getRefreshableView().setAdapter(adapter = new CommonAdapter<MyServiceInfoBean>(mContext,dataList,R.layout.item_my_service) {
                @Override
                public void convert(ViewHolder helper, MyServiceInfoBean  item) {
                    // Each text field is set to "" when its value is empty, so every field is
                    // written for each item.
                    String serviceTime = item.getRepairTime();
                    // 服务时间
                    if (StringUtils.isNotEmpty(serviceTime)) {
                        helper.setText(R.id.item_my_service_service_time, serviceTime);
                    } else {
                        helper.setText(R.id.item_my_service_service_time, "");
                    }
                    // 档案编号
                    if (StringUtils.isNotEmpty(item.getCardNo())) {
                        helper.setText(R.id.item_my_service_file_number, item.getCardNo());
                    } else {
                        helper.setText(R.id.item_my_service_file_number, "");
                    }
                    // 企业名称
                    if (StringUtils.isNotEmpty(item.getCompanyName())) {
                        helper.setText(R.id.item_my_service_enterprise, item.getCompanyName());
                    } else {
                        helper.setText(R.id.item_my_service_enterprise, "");
                    }
                    // 服务电话
                    if (StringUtils.isNotEmpty(item.getMaintenanceTel())) {
                        helper.setText(R.id.item_my_service_phone_number, item.getMaintenanceTel());
                    } else {
                        helper.setText(R.id.item_my_service_phone_number, "");
                    }
                    // 车牌号
                    if (StringUtils.isNotEmpty(item.getPlateNo())) {
                        helper.setText(R.id.item_my_service_car_number, item.getPlateNo());
                    } else {
                        helper.setText(R.id.item_my_service_car_number, "");
                    }
                    // 服务类型
                    if (StringUtils.isNotEmpty(item.getMaintenanceName())) {
                        helper.setText(R.id.item_my_service_service_type, item.getMaintenanceName());
                    } else {
                        helper.setText(R.id.item_my_service_service_type, "");
                    }
                    Button button = helper.getView(R.id.item_my_service_evaluate_button);
                    // Status "2" hides the button and any other non-empty status shows it. A null
                    // or empty status keeps the item's earlier buttonHide flag.
                    if (StringUtils.isNotEmpty(item.getEvaluateStatus())) {
                        if(item.getEvaluateStatus().equals("2")) {
                            item.setButtonHide(true);
                        } else {
                            item.setButtonHide(false);
                        }
                    }
                    // Stores the row position so onClick can find the item in dataList.
                    button.setTag(helper.getPosition());
                    // 加载feedback
                    if (item.getEvaluateId() == null) {
                        button.setText(R.string.evaluate);
                        button.setBackgroundResource(R.drawable.button_angle_red_back);
                    } else {
                        button.setText(R.string.add_evaluate);
                        button.setBackgroundResource(R.drawable.button_angle_yellow_back);
                    }
                    button.setOnClickListener(MyServiceActivity.this);
                    // Visibility is set in both branches, so the button's state always follows the
                    // current item.
                    if (item.isButtonHide()) {
                        helper.getView(R.id.item_my_service_evaluate_button).setVisibility(View.GONE);
                    }else {
                        helper.getView(R.id.item_my_service_evaluate_button).setVisibility(View.VISIBLE);
                    }
                }
            });
            // Row clicks go to onItemClick, which removes a one-position offset from the reported
            // position.
            plv_refresh.setOnItemClickListener(this);
        }else{
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_my_service_evaluate_button:
                // The tag holds the dataList index directly, so no offset is subtracted here.
                int position = (Integer) v.getTag();
                final String companyId = dataList.get(position).getCompanyId();
                final String evaluateId = dataList.get(position).getEvaluateId();
                final String repairNo = dataList.get(position).getRepairNo();
                // The "evaluate" label opens dialog mode 1, which needs the company id and repair
                // number.
                if (((Button)v).getText().equals(getString(R.string.evaluate))) {
                    evaluateServiceDialog = new EvaluateServiceDialog(this,
                            getWindowManager(),
                            R.layout.dialog_evaluate_service,
                            R.style.EvaluateDialog, 1);
                    evaluateServiceDialog.show();
                    Button dialogEvaluateButton = (Button) evaluateServiceDialog
                            .findViewById(R.id.dialog_evaluate_service_evaluate_button);
                    Button dialogCancelButton = (Button) evaluateServiceDialog
                            .findViewById(R.id.dialog_evaluate_service_cancel_button);
                    dialogEvaluateButton
                            .setOnClickListener(new MyServiceEvaluateDialogListener(
                            evaluateServiceDialog, this, companyId, repairNo, adapter));
                    // Cancel is sent back to this onClick and matched by its id in the cases
                    // below.
                    dialogCancelButton.setOnClickListener(this);
                } else if (((Button)v).getText().equals(getString(R.string.add_evaluate))) {
                    // The "add evaluate" label opens dialog mode 2, built around the existing
                    // evaluation id.
                    evaluateServiceDialog = new EvaluateServiceDialog(this,
                            getWindowManager(),
                            R.layout.dialog_evaluate_service_add_evaluate,
                            R.style.EvaluateDialog, 2);
                    evaluateServiceDialog.show();
                    Button dialogEvaluateButton = (Button) evaluateServiceDialog
                            .findViewById(R.id.dialog_evaluate_service_add_evaluate_evaluate_button);
                    Button dialogCancelButton = (Button) evaluateServiceDialog
                            .findViewById(R.id.dialog_evaluate_service_add_evaluate_cancel_button);
                    dialogEvaluateButton
                            .setOnClickListener(new MyServiceAddEvaluateDialogListener(
                                    this, evaluateId, evaluateServiceDialog));
                    dialogCancelButton.setOnClickListener(this);
                }
                break;
            case R.id.dialog_evaluate_service_cancel_button:// 关闭 评价 dialog
                // Dismisses the dialog stored when it was opened.
                evaluateServiceDialog.dismiss();
                break;
            case R.id.dialog_evaluate_service_add_evaluate_cancel_button:// 关闭add
                // evaluate
                // dialog
                evaluateServiceDialog.dismiss();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        Intent intent = new Intent(this, RepairDetailActivity.class);
        // The reported position is one above the dataList index; for example, position 1 opens
        // dataList.get(0). The record id is passed as the extra "id".
        intent.putExtra("id", dataList.get(position-1).getId());
        startActivity(intent);
    }
}
