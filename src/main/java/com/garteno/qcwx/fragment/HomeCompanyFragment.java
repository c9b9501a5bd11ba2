/*
 * Shows a pull-to-refresh list of repair companies, loaded page by page, together with a filter
 * panel that slides in from the side. commonRequest builds each list request from the current
 * filter fields. Its response is passed to wrapListView, which replaces dataList on page "0" and
 * appends to it on later pages. rightButtonClick and the two click targets in onClick toggle the
 * panel through openWindow and closeWindow, and isOpen tracks which state the panel is in. Opening
 * the panel resets the filters with init and fetches the spinner options with bsRequest. Pressing
 * search copies the widget states into the filter fields and reloads page 0.
 */
package com.garteno.qcwx.fragment;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.garteno.qcwx.R;
import com.garteno.qcwx.activity.CompanyInformationActivity;
import com.garteno.qcwx.activity.HomeActivity;
import com.garteno.qcwx.adapter.CommonAdapter;
import com.garteno.qcwx.adapter.ViewHolder;
import com.garteno.qcwx.annotation.ContentView;
import com.garteno.qcwx.base.BaseActivity;
import com.garteno.qcwx.network.QCWXHttpJsonRequest;
import com.garteno.qcwx.network.model.FeatureList;
import com.garteno.qcwx.network.model.HomeCompanyEmBean;
import com.garteno.qcwx.network.model.HomeCompanyInfoBean;
import com.garteno.qcwx.network.model.RangeList;
import com.garteno.qcwx.network.request.HomeCompanyRequest;
import com.garteno.qcwx.network.request.SelectCompanyRequest;
import com.garteno.qcwx.network.response.HomeCompanyResponse;
import com.garteno.qcwx.network.response.SelectCompanyResponse;
import com.garteno.qcwx.util.ImageLoader;
import com.garteno.qcwx.util.Utils;
import com.garteno.qcwx.util.WebUtils;
import com.garteno.qcwx.view.CustomSpinnerOptionCompany;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 类名：维修机构Fragment
 */
@ContentView(R.layout.fragment_home_company)
public class HomeCompanyFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Its inner ListView receives the adapter in wrapListView, and its item clicks open a
     * company's page.
     */
    @Bind(R.id.plv_refresh)
    PullToRefreshListView plv_refresh;
    /**
     * The adapter shares this list. wrapListView changes it in place and then notifies, so it must
     * stay the same list object.
     */
    private List<HomeCompanyInfoBean> dataList = new ArrayList<HomeCompanyInfoBean>();
    /**
     * Holds the page number from the last successful response as a string. A value of "0" makes
     * wrapListView clear dataList before appending.
     */
    private String currentpage;//当前页码
    private CommonAdapter<HomeCompanyInfoBean> adapter;

    @Bind(R.id.drop_down_title_bar_ll)
    LinearLayout dropDownTitleBarLL;

    @Bind(R.id.il_window)
    View il_window;//左侧布局

    @Bind(R.id.view_over)
    View view_over;

    @Bind(R.id.activity_paper_select_transparency_view)
    View leftView;

    /**
     * Set in successViewCompleted. The filter panel is sized to this width and slides by exactly
     * this many pixels.
     */
    private int width;//获取屏幕宽度

    @Bind(R.id.home_company_pop_window_hurt_for_button)
    Button btn_search;

    //筛选菜单各部分控件
    //搜索文本框
    @Bind(R.id.activity_select_company_name_textView)
    EditText nameEditText;
    //名誉保障单位
    @Bind(R.id.activity_select_company_credible_company_checkBox)
    CheckBox credibleCompanyCheckBox;
    //流动救援单位
    @Bind(R.id.activity_select_company_rescue_company_checkBox)
    CheckBox rescueCompanyCheckBox;
    //江苏快修网点
    @Bind(R.id.activity_select_company_jiang_su_fast_repair_checkBox)
    CheckBox fastRepairCheckBox;
    //绿色汽修
    @Bind(R.id.activity_select_company_green_mechanic_checkBox)
    CheckBox greenMechanicCheckBox;
    //经营范围
    @Bind(R.id.company_spinner_scope_of_business)
    CustomSpinnerOptionCompany scopeOfSpinner;
    //经营范围列表
    private List<RangeList> rangeArrayList;
    /**
     * Index 0 holds the "all" label, and index i+1 holds the name of rangeArrayList[i]. onClick
     * relies on this layout to map a chosen label back to an id.
     */
    private ArrayList<String> rangeListForSpinner = new ArrayList<String>();
    //维修单位等级
    @Bind(R.id.company_spinner_prestige_grade)
    CustomSpinnerOptionCompany prestigeGradeSpinner;
    //管理特色列表
    private List<FeatureList> featureArrayList;
    /**
     * Laid out the same way as rangeListForSpinner: the "all" label first, then featureArrayList's
     * names in order.
     */
    private ArrayList<String> featureListForSpinner = new ArrayList<String>();
    //特色特长
    @Bind(R.id.company_spinner_manage_special)
    CustomSpinnerOptionCompany manageSpecialSpinner;
    /**
     * Holds six fixed labels built in init: "all", then one to five stars. onClick maps these
     * labels to levels by their text, not by their index.
     */
    private ArrayList<String> prestigeGradeListForSpinner = new ArrayList<String>();
    // 标记下拉标题栏的状态是否打开,默认关闭
    private boolean isOpen = false;

    /**
     * The flags are strings "true" or "false" and are sent unchanged by commonRequest. They change
     * only in init and when search is pressed.
     */
    private String isRescue = "false";//是否参加流动救援
    private String isCredible = "false";//是否为”诚实守信“单位
    private String isGreenMechanics = "false";//是否为绿色汽修”单位
    private String isJiangsuFastRepair = "false";//是否为江苏快修网点
    /**
     * These ids start as null and become "" in init. "" means no filter on that field.
     */
    private String idScope;//"经营范围"ID
    private String idDifferential;//"特色特长"ID
    private String idLevel;//"维修单位等级"ID

    /**
     * openWindow sets this to 1. While it is 0, showing the fragment again resets the filters and
     * reloads page 0.
     */
    public int from = 0;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            Log.i("---->", "onHiddenChanged true");
        } else {
            Log.i("---->", "onHiddenChanged false");
        }

        Log.i("---->", "onHiddenChanged " + from);
        // If the fragment is shown while from is 0, the filters are reset and page 0 is requested.
        // If it is hidden while the panel is open, the panel slides back and isOpen becomes false.
        if (!hidden && from == 0) {
            init();
            WebUtils.doPost(commonRequest(0));
        } else if (hidden && isOpen) {
            closeWindow();
            isOpen = !isOpen;
        }

    }

    @Override
    protected ViewGroup injectContentView() {
        return dropDownTitleBarLL;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //是否使用多状态布局
        isShowLoadPage = true;
    }

    @Override
    protected QCWXHttpJsonRequest initRequest() {
        // The first request asks for page 0 with whatever values the filter fields hold at that
        // moment.
        return commonRequest(0);
    }

    @Override
    protected boolean getPage(int type) {
        // The base class decides whether another page may be fetched, and only then is page
        // getCurPage() requested.
        if (!super.getPage(type))
            return false;
        getDataServer();
        return true;
    }

    @Override
    protected void successViewCompleted(View contentView) {
        initPullToRefresh(plv_refresh);

        DisplayMetrics dm = new DisplayMetrics();
        // getMetrics fills dm in place, so width ends up as the display width in pixels.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        width = dm.widthPixels;

        // The cast requires il_window's parent to be a LinearLayout. Giving the panel the full
        // screen width lets openWindow's shift of -width move it exactly one screen.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) il_window.getLayoutParams();
        layoutParams.width = width;
        il_window.setLayoutParams(layoutParams);

        leftView.setOnClickListener(this);
        btn_search.setOnClickListener(this);
    }

    /**
     * Builds the request but does not send it; callers post it with WebUtils.doPost. Filter fields
     * must already hold their intended values when this runs.
     */
    public QCWXHttpJsonRequest commonRequest(int curPage) {
        initPullToRefresh(plv_refresh);
        HomeCompanyRequest request = new HomeCompanyRequest(new Response.Listener<HomeCompanyResponse>() {
            @Override
            public void onResponse(HomeCompanyResponse response) {
                // The dialog and the refresh indicator are stopped before the status is checked,
                // so both end on success and on a non-zero status alike.
                Utils.closeDialog();
                plv_refresh.onRefreshComplete();
                // Status 0 means success. currentpage is stored before wrapListView runs, because
                // wrapListView reads it to choose between replacing and appending.
                if (response != null && response.getStatus() == 0) {
                    List<HomeCompanyInfoBean> info = response.getData().getInfo();
                    currentpage = response.getData().getCurrentpage();
                    wrapListView(info);
                } else {
                    Log.i("---->", "onResponse null");
                    if (response != null) {
                        Toast.makeText(mContext, response.getContent(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The cast requires the host activity to be a BaseActivity, which handles the
                // error.
                BaseActivity activity = (BaseActivity) getActivity();
                //判断错误类型,给与提示
                activity.onErrorResponse(error);
                plv_refresh.onRefreshComplete();
                // A failed load empties the shown list instead of keeping the earlier results.
                dataList.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        });
        // 状态非0的返回也交给上面的监听, 由它结束刷新并提示
        request.setHandleCustomErr(false);
        request.setCurrentPage("" + curPage);
        request.setIsCredible(isCredible);
        request.setIsGreenMechanics(isGreenMechanics);
        request.setIsJiangsuFastRepair(isJiangsuFastRepair);
        request.setIsRescue(isRescue);
        request.setScope(idScope);
        request.setDifferential(idDifferential);
        request.setLevel(idLevel);
        // The name text is read fresh from the EditText each time, unlike the flags and ids.
        request.setEnterpriseName(nameEditText.getText().toString());
        return request;
    }

    private void getDataServer() {
        Utils.showProgressDialog(mContext);
        // Shows the progress dialog that onResponse closes, then requests the page chosen by
        // getCurPage.
        WebUtils.doPost(commonRequest(getCurPage()));
    }

    private void wrapListView(List<HomeCompanyInfoBean> info) {
        // A null page leaves dataList and the adapter untouched; an empty page "0" empties them.
        if (info == null) return;
        // currentpage must be non-null here. For example, page "0" with 10 items leaves dataList
        // holding those 10, and page "1" with 10 more makes it hold 20.
        if (currentpage.equals("0")) {//首页时清空添加结果集
            dataList.clear();
        }
        for (HomeCompanyInfoBean lineDto : info) {
            dataList.add(lineDto);
        }
        // The adapter is created once over dataList and attached to the inner ListView. Later
        // pages only notify it.
        if (adapter == null) {
            adapter = new CommonAdapter<HomeCompanyInfoBean>
                    (mContext, dataList, R.layout.item_fragment_home_company) {
                @Override
                public void convert(ViewHolder helper, HomeCompanyInfoBean item) {
                    ImageLoader.displayImage(item.getImg(), helper.getView(R.id.item_fragment_home_company_head_imageView));
                    helper.setText(R.id.item_fragment_home_company_title_textView, item.getName());
                    StringBuilder builder = new StringBuilder();
                    // The text lists every maintenance entry as its name, then its price, each
                    // followed by a separator string resource.
                    for (HomeCompanyEmBean bean : item.getEmList()) {
                        builder.append(bean.getMaintenanceName() + mContext.getString(R.string.space_long));
                        builder.append(bean.getPrice() + mContext.getString(R.string.time_and_space));
                    }
                    helper.setText(R.id.item_fragment_home_company_content_textView, builder.toString());
                }
            };
            plv_refresh.getRefreshableView().setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        // The listener is set again on every load. It reads dataList at click time, so it always
        // sees the current rows.
        plv_refresh.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is offset by one from dataList, so the first data row, at position 1,
                // maps to index 0.
                String Id = dataList.get(position - 1).getId();
                Utils.moveTo(getActivity(), CompanyInformationActivity.class, "Id", Id);
            }
        });
    }

    /**
     * 事件监听->右侧图片功能键
     */
    @Override
    public void rightButtonClick() {
        // Opening the panel also fetches the spinner options. Closing it leaves the chosen filters
        // as they are.
        if (isOpen == false) {
            // 打开下拉标题栏
            openWindow();
            isOpen = !isOpen;
            // Runs after openWindow's init has cleared the spinner lists, so the options bsRequest
            // appends are not added twice.
            bsRequest();
        } else {
            // 关闭下拉标题栏
            closeWindow();
            isOpen = !isOpen;
        }
    }

    /**
     * 关闭侧拉菜单
     */
    private void closeWindow() {
        // Animates from the panel's current offset back to 0, so a close that interrupts an open
        // still ends at the resting position.
        float curTranslationX = il_window.getTranslationX();
        ObjectAnimator animator = ObjectAnimator.ofFloat(il_window, "translationX", curTranslationX, 0);
        animator.setDuration(1000);
        animator.start();
        Handler handler = new Handler();
        // The overlay is hidden after 700 ms, before the 1000 ms slide has finished.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                view_over.setVisibility(View.GONE);
            }
        }, 700);
    }

    /**
     * 打开侧拉菜单
     */
    private void openWindow() {
        // From now on, showing the fragment again no longer resets the filters and reloads the
        // list.
        from = 1;
        view_over.setVisibility(View.VISIBLE);
        init();

            /*左侧窗体移动动画*/
        float curTranslationX = il_window.getTranslationX();
        // Slides the panel left by one full screen width, starting from its current offset.
        ObjectAnimator animator = ObjectAnimator.ofFloat(il_window, "translationX", curTranslationX, -width);
        animator.setDuration(1000);
        animator.start();

    }

    /**
     * 窗口刚打开时,数据初始化
     */
    private void init() {
        // The lists are cleared so that the labels added below and by bsRequest do not pile up
        // across openings.
        if (featureListForSpinner != null) featureListForSpinner.clear();
        if (rangeListForSpinner != null) rangeListForSpinner.clear();
        if (prestigeGradeListForSpinner != null) prestigeGradeListForSpinner.clear();
        nameEditText.setText("");
        isRescue = "false";//是否参加流动救援
        isCredible = "false";//是否为”诚实守信“单位
        isGreenMechanics = "false";//是否为绿色汽修”单位
        isJiangsuFastRepair = "false";//是否为江苏快修网点
        idDifferential = "";
        idScope = "";
        idLevel = "";
        manageSpecialSpinner.setSpinnerText("");
        scopeOfSpinner.setSpinnerText("");
        prestigeGradeSpinner.setSpinnerText("");
        // The prestige labels are rebuilt on every reset. Their order matters only for display,
        // because onClick matches them by text.
        prestigeGradeListForSpinner.add(getResources().getString(R.string.all));
        prestigeGradeListForSpinner.add(mContext.getString(R.string.one_star));
        prestigeGradeListForSpinner.add(mContext.getString(R.string.two_star));
        prestigeGradeListForSpinner.add(mContext.getString(R.string.three_star));
        prestigeGradeListForSpinner.add(mContext.getString(R.string.four_star));
        prestigeGradeListForSpinner.add(mContext.getString(R.string.five_star));
        credibleCompanyCheckBox.setChecked(false);
        rescueCompanyCheckBox.setChecked(false);
        greenMechanicCheckBox.setChecked(false);
        fastRepairCheckBox.setChecked(false);
    }

    /*经营范围、可维修车型、特色管理请求*/
    private void bsRequest() {
        // On success, this adds the "all" label and then each returned name to both option lists,
        // and hands all three lists to the spinners. Errors go to the activity passed here, so the
        // host must be a HomeActivity.
        SelectCompanyRequest request = new SelectCompanyRequest(new Response.Listener<SelectCompanyResponse>() {
            @Override
            public void onResponse(SelectCompanyResponse response) {
                if (response != null && response.getStatus() == 0) {
                    rangeArrayList = response.getData().getBslist();
                    rangeListForSpinner.add("全部");
                    for (RangeList item : rangeArrayList) {
                        rangeListForSpinner.add(item.getName());
                    }

                    featureArrayList = response.getData().getBdlist();
                    featureListForSpinner.add("全部");
                    for (FeatureList item : featureArrayList) {
                        featureListForSpinner.add(item.getName());
                    }
                    scopeOfSpinner.setDatas(rangeListForSpinner);
                    scopeOfSpinner.setSpinnerTextSize(14);
                    manageSpecialSpinner.setDatas(featureListForSpinner);
                    manageSpecialSpinner.setSpinnerTextSize(14);
                    prestigeGradeSpinner.setDatas(prestigeGradeListForSpinner);
                    prestigeGradeSpinner.setSpinnerTextSize(14);
                } else if (response != null) {
                    Toast.makeText(getActivity(), response.getContent(), Toast.LENGTH_SHORT).show();
                }
            }
        }, (HomeActivity) getActivity());
        WebUtils.doPost(request);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.home_company_pop_window_hurt_for_button://搜索按钮
                // The checkbox states are copied into the string flags only at this point, when
                // search is pressed.
                if (credibleCompanyCheckBox.isChecked()) {
                    isCredible = "true";
                } else
                    isCredible = "false";
                if (fastRepairCheckBox.isChecked()) {
                    isJiangsuFastRepair = "true";
                } else
                    isJiangsuFastRepair = "false";
                if (greenMechanicCheckBox.isChecked())
                    isGreenMechanics = "true";
                else
                    isGreenMechanics = "false";
                if (rescueCompanyCheckBox.isChecked())
                    isRescue = "true";
                else
                    isRescue = "false";


                // The spinner list has an extra "all" entry at index 0, so its index minus 1 is
                // the index into featureArrayList. Choosing "all" gives -1 and clears
                // idDifferential. A non-empty text not found in the list gives index -2, which
                // still passes this check.
                if (!manageSpecialSpinner.getSpinnerText().isEmpty() && featureListForSpinner.indexOf(manageSpecialSpinner.getSpinnerText()) - 1 != -1) {
                    // For example, if featureListForSpinner is ["全部", "A", "B"] and "B" is chosen,
                    // indexOf gives 2, and minus 1 gives 1, so the id of featureArrayList.get(1)
                    // is used.
                    idDifferential = featureArrayList.get(featureListForSpinner.indexOf(manageSpecialSpinner.getSpinnerText()) - 1).getId();
                } else {
                    idDifferential = "";
                }
                // Scope is mapped the same way, from rangeListForSpinner back to rangeArrayList.
                if (!scopeOfSpinner.getSpinnerText().isEmpty() && rangeListForSpinner.indexOf(scopeOfSpinner.getSpinnerText()) - 1 != -1) {
                    idScope = rangeArrayList.get(rangeListForSpinner.indexOf(scopeOfSpinner.getSpinnerText()) - 1).getId();
                } else {
                    idScope = "";
                }
                // Maps the star labels to levels "1" to "5". The "all" label matches none of them
                // and clears idLevel.
                if (prestigeGradeSpinner.getSpinnerText().equals(mContext.getString(R.string.one_star))) {
                    idLevel = "1";
                } else if (prestigeGradeSpinner.getSpinnerText().equals(mContext.getString(R.string.two_star))) {
                    idLevel = "2";
                } else if (prestigeGradeSpinner.getSpinnerText().equals(mContext.getString(R.string.three_star))) {
                    idLevel = "3";
                } else if (prestigeGradeSpinner.getSpinnerText().equals(mContext.getString(R.string.four_star))) {
                    idLevel = "4";
                } else if (prestigeGradeSpinner.getSpinnerText().equals(mContext.getString(R.string.five_star))) {
                    idLevel = "5";
                } else {
                    idLevel = "";
                }
                // The new search is sent for page 0 with the updated filters before the panel
                // toggles.
                WebUtils.doPost(commonRequest(0));
                // Toggles the panel the same way rightButtonClick does, but without calling
                // bsRequest.
                if (isOpen == false) {
                    // 打开下拉标题栏
                    openWindow();
                    isOpen = !isOpen;
                } else {
                    // 关闭下拉标题栏
                    closeWindow();
                    isOpen = !isOpen;
                }
                break;
            case R.id.activity_paper_select_transparency_view:
                // Tapping the transparency view toggles the panel without sending any request.
                if (isOpen == false) {
                    // 打开下拉标题栏
                    openWindow();
                    isOpen = !isOpen;
                } else {
                    // 关闭下拉标题栏
                    closeWindow();
                    isOpen = !isOpen;
                }
                break;
        }
    }
}
