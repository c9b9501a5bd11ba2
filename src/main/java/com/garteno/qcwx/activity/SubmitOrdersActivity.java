/*
 * Shows an order confirmation screen for the trade content passed in the intent. It loads the line
 * items and delivery enterprises, lets the user adjust quantities, pick an enterprise and a
 * payment type, then asks for a UnionPay transaction number and launches the payment plugin.
 * initRequest hands back the request from commonRequest, and that request's response fills the
 * enterprise fields, tradeDtos and the list adapter. tradeDtos is the shared state: the quantity
 * buttons mutate its items, calculateSumPrice totals it and unifiedOrder serialises it for
 * submission. onActivityResult handles both the enterprise pick and the payment outcome.
 */
package com.garteno.qcwx.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.android.volley.Response;
import com.garteno.qcwx.R;
import com.garteno.qcwx.adapter.CommonAdapter;
import com.garteno.qcwx.adapter.ViewHolder;
import com.garteno.qcwx.annotation.ContentView;
import com.garteno.qcwx.app.QCWXApplication;
import com.garteno.qcwx.base.BaseActivity;
import com.garteno.qcwx.base.utils.Logger;
import com.garteno.qcwx.network.QCWXHttpJsonRequest;
import com.garteno.qcwx.network.model.SubmitOrderEnterpriseInfoBean;
import com.garteno.qcwx.network.model.SubmitOrderTradeDtoBean;
import com.garteno.qcwx.network.model.UnifiedOrderBean;
import com.garteno.qcwx.network.request.SubmitOrdersRequest;
import com.garteno.qcwx.network.request.UnifiedOrderRequest;
import com.garteno.qcwx.network.response.SubmitOrdersResponse;
import com.garteno.qcwx.network.response.UnifiedOrderResponse;
import com.garteno.qcwx.util.ImageLoader;
import com.garteno.qcwx.util.StringUtils;
import com.garteno.qcwx.util.UnionPayUtil;
import com.garteno.qcwx.util.Utils;
import com.garteno.qcwx.util.WebUtils;
import com.garteno.qcwx.view.SafeguardEditText;

import java.util.ArrayList;
import java.util.List;

@ContentView(R.layout.activity_submit_orders)
public class SubmitOrdersActivity extends BaseActivity implements
        View.OnClickListener {
    @Bind(R.id.submit_orders_scrollView)
    ScrollView scrollView;
    @Bind(R.id.lv_num)
    ListView lv_num;
    @Bind(R.id.submit_orders_submit_tv)
    TextView submitTextView;
    @Bind(R.id.submit_orders_store_list)
    RelativeLayout storeListRelativeLayout;
    @Bind(R.id.activity_submit_et_name)
    SafeguardEditText nameEditText;
    @Bind(R.id.tv_phoneNum)
    SafeguardEditText note;
    private CommonAdapter<SubmitOrderTradeDtoBean> adapter;
    @Bind(R.id.tv_address)
    TextView companyNameTextView;
    @Bind(R.id.tv_address_content)
    TextView companyAddressTextView;
    @Bind(R.id.rb_online)
    RadioButton rb_online;
    @Bind(R.id.rb_new_pay)
    RadioButton rb_new_pay;
    @Bind(R.id.tv_money)
    TextView sumMoneyTextView;
    @Bind(R.id.ll_submit_order)
    LinearLayout ll_submit_order;

    private int count = 1;
    /**
     * Line items from the load response. The adapter shows these same objects, so quantity changes
     * made in the list are exactly what unifiedOrder submits.
     */
    private List<SubmitOrderTradeDtoBean> tradeDtos = new ArrayList<SubmitOrderTradeDtoBean>();
    /**
     * Payment type sent as payType. The default matches the rb_online choice, and the only values
     * assigned in this class are "4" and "1".
     */
    private String payId = "4";
    /**
     * Id of the chosen enterprise. It stays empty until the load response preselects the first
     * enterprise or the store list result sets it, and submit is refused while it is empty.
     */
    private String companyId = "";
    private List<SubmitOrderTradeDtoBean> dataList = new ArrayList<SubmitOrderTradeDtoBean>();
    /**
     * Mode string passed unchanged to UnionPayUtil when the payment plugin is launched.
     */
    private String unionPayMode = "00";
    /**
     * Order number from the unified order response, logged when the payment result reports
     * success.
     */
    private String orderNo;

    @Override
    protected ViewGroup injectContentView() {
        // The bound root layout handed to the base class as this screen's content view.
        return ll_submit_order;
    }

    @Override
    protected void initBase() {
        showLoadingPage(true);
    }

    @Override
    protected QCWXHttpJsonRequest initRequest() {
        // The request built by commonRequest; its listener supplies all of the screen's initial
        // data.
        return commonRequest();
    }

    @Override
    protected void successViewCompleted(View successView) {
        // Starts the screen scrolled to the top once the content view is ready.
        scrollView.scrollTo(0, 0);
        submitTextView.setOnClickListener(this);
        storeListRelativeLayout.setOnClickListener(this);
        rb_online.setOnClickListener(this);
        rb_new_pay.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The store list is opened with request code 1, which onActivityResult uses to recognise
        // the enterprise pick. The radio buttons only change payId; nothing is sent until submit.
        switch (v.getId()) {
            case R.id.submit_orders_store_list:
                Intent intent = new Intent(this, StoreListingActivity.class);
                startActivityForResult(intent, 1);
                break;
            case R.id.rb_online:
                payId = "4";
                break;
            case R.id.rb_new_pay:
                payId = "1";
                break;
            case R.id.submit_orders_submit_tv:
                // Validation checks the enterprise first, then the receiver name, and sends the
                // unified order request only when both are non-empty. The branch passes "4" when
                // payId is "4" and "1" otherwise.
                if (!StringUtils.isNotEmpty(companyId)) {
                    Toast.makeText(this, "请选择企业", Toast.LENGTH_SHORT).show();
                } else if (!StringUtils.isNotEmpty(nameEditText.getText()
                        .toString())) {
                    Toast.makeText(this, "请输入收货人姓名", Toast.LENGTH_SHORT)
                            .show();
                } else {
                    if ("4".equals(payId)) {
                        unifiedOrder("4");
                    } else {
                        unifiedOrder("1");
                    }

                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result intent is ignored entirely, so neither the enterprise fields nor the
        // payment handling change.
        if (data != null) {
            if (requestCode == 1) {
                // The store list returns the picked index as a string extra, which indexes the
                // enterprise list stored on the application by the load response. For example, "2"
                // selects the third enterprise and copies its address, name and id.
                int position = Integer.parseInt(data.getStringExtra("position"));
                companyAddressTextView.setText(QCWXApplication.instance
                        .getOrderEnterpriseInfoBeans().get(position)
                        .getAddress());
                companyNameTextView.setText(QCWXApplication.instance
                        .getOrderEnterpriseInfoBeans().get(position).getName());
                companyId = QCWXApplication.instance
                        .getOrderEnterpriseInfoBeans().get(position).getId();

            }
            // The payment result is checked on every non-null result, not only for request code 1.
            // "success" closes this screen and opens the order list; "fail" and "cancel" stay here
            // with a message; any other value shows an empty toast.
            String msg = "";
            if (data.getExtras().getString("pay_result") != null) {
                String payResult = data.getExtras().getString("pay_result");
                if (payResult.equalsIgnoreCase("success")) {
                    msg = "支付成功！";
                    Logger.e("orderNo---->", orderNo);
                    finish();
                    Utils.moveTo(mContext, MyOrderActivity.class);
                } else if (payResult.equalsIgnoreCase("fail")) {
                    msg = "支付失败！";
                } else if (payResult.equalsIgnoreCase("cancel")) {
                    msg = "用户取消了支付";
                }
                Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
            }
        }
    }

    private String tn;

    /**
     * 获取银联流水号(TN)
     */
    private void unifiedOrder(String payId) {
        // The progress dialog shown here is closed in the response listener. A status 0 response
        // with data stores tn and orderNo and launches the UnionPay plugin. Status 0 without data
        // finishes and opens the order list, and any other status shows the server's content text.
        Utils.showProgressDialog(this);
        UnifiedOrderRequest request = new UnifiedOrderRequest(
                new Response.Listener<UnifiedOrderResponse>() {
                    @Override
                    public void onResponse(UnifiedOrderResponse response) {
                        Utils.closeDialog();
                        if (response != null && response.getStatus() == 0) {
                            UnifiedOrderBean data = response.getData();
                            if (data != null) {
                                tn = data.getTn();
                                orderNo = data.getOrderNo();
                                //调起支付
                                UnionPayUtil.doStartUnionPayPlugin(SubmitOrdersActivity.this, tn, unionPayMode);
                            } else {
                                finish();
                                Utils.moveTo(mContext, MyOrderActivity.class);
                            }
                        } else {
                            Toast.makeText(mContext, response.getContent(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, this
        );
        // The request carries the user id from the application's stored data, the chosen
        // enterprise, the receiver name, the serialised items, the remark from the note field and
        // the pay type argument.
        request.setUserId(QCWXApplication.getInstance().getData()
                .getId());
        request.setEnterpriseId(companyId);
        request.setReceiverName(nameEditText.getText().toString());
        // Each item is written as partId^quantity| with a missing quantity sent as 1. Part ids 7
        // and 9 with quantities null and "3" give "7^1|9^3|", trailing separator included.
        StringBuilder stringBuilder = new StringBuilder();
        for (SubmitOrderTradeDtoBean bean : tradeDtos) {
            stringBuilder.append(bean.getPart().getId()
                    + "^"
                    + (bean.getNum() == null ? "1" : bean.getNum())
                    + "|");
        }
        request.setTradeContent(stringBuilder.toString());
        request.setRemark(note.getText().toString());
        request.setPayType(payId);
        WebUtils.doPost(request);
    }

    /**
     * Sizes a ListView to the full height of all its rows so it does not scroll inside the
     * ScrollView. Each row is built through the adapter, measured with unspecified specs, and
     * dividers are added between rows: three 100px rows with a 2px divider give 100*3 + 2*2 =
     * 304px. Returns unchanged when the list or its adapter is null.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        if (listView == null)
            return;
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {

            return;
        }
        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight
                + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
    }

    /**
     * Sums each item's partTotalPrice string as a double and shows the result with String.valueOf.
     * Totals "12.5" and "30" display as "42.5", and an empty list shows "0.0". Every item total
     * must parse as a number, otherwise parseDouble throws.
     */
    private void calculateSumPrice() {
        Double sumMoney = 0.0;
        for (SubmitOrderTradeDtoBean bean : tradeDtos) {
            sumMoney += Double.parseDouble(bean.getPartTotalPrice());
        }
        sumMoneyTextView.setText(String.valueOf(sumMoney));
    }

    /**
     * Builds the load request and its listener. On status 0 the enterprise list is stored on the
     * application for the store list pick to index later. The line items then replace tradeDtos,
     * are totalled and bound to a new adapter, and the list view is resized to fit them.
     */
    private QCWXHttpJsonRequest commonRequest() {
        SubmitOrdersRequest request = new SubmitOrdersRequest(
                new Response.Listener<SubmitOrdersResponse>() {

                    @Override
                    public void onResponse(SubmitOrdersResponse response) {
                        Utils.closeDialog();
                        if (response != null && response.getStatus() == 0) {

                            // The first enterprise is preselected so a default is set before the
                            // user opens the store list; an empty list leaves it unset.
                            if (response.getData().getEnterpriseInfos() != null) {
                                QCWXApplication.instance
                                        .setOrderEnterpriseInfoBeans(
                                                response.getData()
                                                        .getEnterpriseInfos());
                                if (!response.getData().getEnterpriseInfos().isEmpty()) {
                                    companyAddressTextView
                                            .setText(QCWXApplication.instance
                                                    .getOrderEnterpriseInfoBeans()
                                                    .get(0).getAddress());
                                    companyNameTextView.setText(QCWXApplication.instance
                                            .getOrderEnterpriseInfoBeans().get(0)
                                            .getName());
                                    companyId = QCWXApplication.instance
                                            .getOrderEnterpriseInfoBeans().get(0)
                                            .getId();
                                }
                            }

                            if (response.getData().getTradeDtos() != null) {
                                // Replaces the list reference, so the adapter built next and
                                // unifiedOrder both work on the response's own item objects.
                                tradeDtos = response.getData().getTradeDtos();
                                calculateSumPrice();
                                lv_num.setAdapter(adapter = new CommonAdapter<SubmitOrderTradeDtoBean>(
                                        mContext, tradeDtos,
                                        R.layout.item_submit_orders) {

                                    @Override
                                    public void convert(
                                            ViewHolder helper,
                                            final SubmitOrderTradeDtoBean item) {
                                        // Binds one row from the item: name, image, unit price and
                                        // quantity. The click listeners capture this item and its
                                        // quantity view, so each click updates the same row's data
                                        // and display.
                                        ImageView iv_min = helper
                                                .getView(R.id.iv_min);
                                        ImageView iv_add = helper
                                                .getView(R.id.iv_add);
                                        final TextView et_num = helper
                                                .getView(R.id.et_num);
                                        TextView title = helper
                                                .getView(R.id.tv_title);
                                        final TextView tv_money = helper
                                                .getView(R.id.tv_money);
                                        title.setText(item.getPart().getName());

                                        ImageLoader
                                                .displayImage(
                                                        item.getPart()
                                                                .getImgPath(),
                                                        helper
                                                                .getView(R.id.iv_pic));
                                        tv_money.setText(item.getPart().getPrice());
                                        et_num.setText(item.getNum());
                                        iv_min.setOnClickListener(new View.OnClickListener() {

                                            @Override
                                            public void onClick(View view) {
                                                // This local count hides the field of the same name.
                                                // A null quantity counts as 1; above 1 it drops by
                                                // one, and at 1 it stays and a toast is shown. The
                                                // quantity is written back either way and the line
                                                // total becomes quantity times unit price: "3" at
                                                // "19.9" becomes 2 and 39.8. The order total is then
                                                // refreshed.
                                                int count = Integer
                                                        .parseInt(item
                                                                .getNum() == null ? "1"
                                                                : item.getNum());
                                                if (count > 1) {
                                                    count -= 1;
                                                } else {
                                                    Utils.makeToastAndShow(
                                                            getBaseContext(),
                                                            "最少购买一份");
                                                }
                                                et_num.setText(String
                                                        .valueOf(count));
                                                item.setNum(String
                                                        .valueOf(count));
                                                Double sumPrice = Integer.parseInt(item
                                                        .getNum())
                                                        * Double.parseDouble(item
                                                        .getPart()
                                                        .getPrice());
                                                item.setPartTotalPrice(String
                                                        .valueOf(sumPrice));
                                                calculateSumPrice();
                                            }
                                        });
                                        iv_add.setOnClickListener(new View.OnClickListener() {

                                            @Override
                                            public void onClick(View view) {
                                                // Works like the minus button but has no upper
                                                // bound. A null quantity counts as 1 and becomes 2,
                                                // then the line and order totals are recomputed.
                                                int count = Integer
                                                        .parseInt(item
                                                                .getNum() == null ? "1"
                                                                : item.getNum());
                                                count += 1;

                                                et_num.setText(String
                                                        .valueOf(count));
                                                item.setNum(String
                                                        .valueOf(count));
                                                Double sumPrice = Integer.parseInt(item
                                                        .getNum())
                                                        * Double.parseDouble(item
                                                        .getPart()
                                                        .getPrice());
                                                item.setPartTotalPrice(String
                                                        .valueOf(sumPrice));
                                                calculateSumPrice();
                                            }
                                        });
                                    }
                                });
                                // Runs after setAdapter so the measurement sees the new rows.
                                setListViewHeightBasedOnChildren(lv_num);
                            }

                        } else {
                            Toast.makeText(mContext, response.getContent(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, this
        );
        // The trade content sent on load comes from the first non-null of the ID, content and
        // shopContent intent extras, checked in that order. It is empty when none of them is
        // present.
        String content = "";
        if (getIntent().getStringExtra("ID") != null) {
            content = getIntent().getStringExtra("ID");
        } else if (getIntent().getStringExtra("content") != null) {
            content = getIntent().getStringExtra("content");
        } else if (getIntent().getStringExtra("shopContent") != null) {
            content = getIntent().getStringExtra("shopContent");
        }
        request.setTradeContent(content);
        return request;

    }
}
