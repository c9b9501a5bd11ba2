/*
 * Shows a paged pull-to-refresh list of parts for sale, filtered by a brand spinner and a
 * part-type spinner, and lets a logged-in user add a part to the cart or go straight to order
 * submission. The BaseActivity overrides hand the base the first list request (page 0, with the
 * brand taken from the intent), the container view and the setup step that loads both spinners.
 * commonRequest builds every list request, and its listener passes each page to wrapListView.
 * wrapListView fills partsList, which the adapter shows. The cart count in the toolbar hint is
 * fetched on resume and again after each successful add.
 */
package com.garteno.qcwx.activity;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.garteno.qcwx.R;
import com.garteno.qcwx.adapter.CommonAdapter;
import com.garteno.qcwx.adapter.ViewHolder;
import com.garteno.qcwx.annotation.ContentView;
import com.garteno.qcwx.app.QCWXApplication;
import com.garteno.qcwx.base.BaseActivity;
import com.garteno.qcwx.network.QCWXHttpJsonRequest;
import com.garteno.qcwx.network.model.PartsBuyBrandBean;
import com.garteno.qcwx.network.model.PartsBuyListInfoBean;
import com.garteno.qcwx.network.model.PartsBuyModelBean;
import com.garteno.qcwx.network.request.AddShopCarRequest;
import com.garteno.qcwx.network.request.PartsBuyBrandRequest;
import com.garteno.qcwx.network.request.PartsBuyListRequest;
import com.garteno.qcwx.network.request.PartsBuyModelRequest;
import com.garteno.qcwx.network.request.ShopCarNumRequest;
import com.garteno.qcwx.network.response.AddShopCarResponse;
import com.garteno.qcwx.network.response.PartsBuyBrandResponse;
import com.garteno.qcwx.network.response.PartsBuyListResponse;
import com.garteno.qcwx.network.response.PartsBuyModelResponse;
import com.garteno.qcwx.network.response.ShopCarNumResponse;
import com.garteno.qcwx.util.Utils;
import com.garteno.qcwx.util.WebUtils;
import com.garteno.qcwx.view.CustomSpinnerSingle;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@ContentView(R.layout.activity_accessory_buy)
public class AccessoryBuyActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.plv_refresh)
    PullToRefreshListView plv_refresh;
    @Bind(R.id.accessory_buy_search)
    TextView searchTextView;
    @Bind(R.id.csm_hot_market_spinner)
    public CustomSpinnerSingle csm_hot_market_spinner;
    @Bind(R.id.ll_accessorybug)
    public LinearLayout ll_accessorybug;
    @Bind(R.id.csm_hot_market_spinner_model)
    public CustomSpinnerSingle csm_hot_market_spinner_model;

    /**
     * Stays null until the first non-empty page reaches wrapListView, which is why the response
     * listener checks it before notifying.
     */
    private CommonAdapter<PartsBuyListInfoBean> adapter;
    /**
     * The list the adapter displays: it is emptied when a reply has status 2 or when a page
     * numbered "0" arrives, and later pages append to it.
     */
    private List<PartsBuyListInfoBean> partsList = new ArrayList<PartsBuyListInfoBean>();
    /**
     * The page number string from the last successful list reply; wrapListView compares it with
     * "0" to choose between replacing and appending.
     */
    private String currentpage;
    /**
     * Brand labels in spinner order, with spinnerListMap giving label to brand id; dataList and
     * dataListMap do the same for part types.
     */
    private ArrayList<String> spinnerList = new ArrayList<String>();
    private Map<String, String> spinnerListMap = new HashMap<String, String>();
    private ArrayList<String> dataList = new ArrayList<String>();
    private Map<String, String> dataListMap = new HashMap<String, String>();
    /**
     * Current filters sent with every list request; both start empty, and the search button
     * replaces them with the ids of the spinner labels.
     */
    private String brandId = "";
    private String partsTypeId = "";
    private String CarName;

    @Override
    protected void initBase() {
        showLoadingPage(true);
    }

    @Override
    protected QCWXHttpJsonRequest initRequest() {
        // When the intent carries CarID, the first list is filtered to that brand, and CarName is
        // shown as the brand spinner's text.
        if (getIntent().getStringExtra("CarID") != null) {
            brandId = getIntent().getStringExtra("CarID");
        }
        if (getIntent().getStringExtra("CarName") != null) {
            CarName = getIntent().getStringExtra("CarName");
        }
        csm_hot_market_spinner.setCustomSpinnerText(CarName);
        return commonRequest(0, brandId, partsTypeId);
    }

    @Override
    protected ViewGroup injectContentView() {
        return ll_accessorybug;
    }

    /**
     * Sends nothing and returns false when the base refuses the page; otherwise it posts a request
     * for getCurPage() with the current filters.
     */
    @Override
    protected boolean getPage(int type) {
        if (!super.getPage(type)) {
            return false;
        }
        getDataServer();
        return true;
    }

    /**
     * Only builds the request and does not send it: initRequest returns it to the base, while
     * getDataServer and the search click post it themselves. Page size and page index go to the
     * request as strings, for example page 2 as "2".
     */
    private QCWXHttpJsonRequest commonRequest(final int startPage, String brandId, final String partsTypeId) {
        PartsBuyListRequest request = new PartsBuyListRequest(
                new Response.Listener<PartsBuyListResponse>() {
                    public void onResponse(final PartsBuyListResponse response) {
                        Utils.closeDialog();
                        // Every reply ends the pull, whatever its status.
                        plv_refresh.onRefreshComplete();
                        // Status 2 empties the list and then still falls into the else branch
                        // below, so the user sees its message and the notify at the end redraws an
                        // empty list.
                        if (response != null && response.getStatus() == 2) {
                            partsList.clear();
                        }
                        if (response != null && response.getStatus() == 0) {
                            List<PartsBuyListInfoBean> info = response.getData().getInfo();
                            currentpage = response.getData().getCurrentpage();

                            wrapListView(info);
                        } else {
                            // This runs for every non-zero status.
                            Toast.makeText(mContext, response.getContent(), Toast.LENGTH_SHORT).show();
                        }
                        // the adapter is only created once the first non-empty page arrives
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                }, this);
        request.setBrandId(brandId);
        request.setPartsType(partsTypeId);
        request.setHandleCustomErr(false);
        request.setCurrentNum(NUMBER_PER_PAGE + "");
        request.setCurrentPage(startPage + "");

        return request;

    }

    /**
     * 请求服务器
     */
    private void getDataServer() {
        // The dialog shown here is closed by Utils.closeDialog at the top of the list listener.
        Utils.showProgressDialog(mContext);
        Log.e("getDataServer", "getDataServer");
        WebUtils.doPost(commonRequest(getCurPage(), brandId, partsTypeId));
    }

    /**
     * A null or empty page changes nothing. Example: page "0" with 10 parts replaces the list with
     * those 10, and a following page "1" with 10 parts appends them for 20 in all.
     */
    private void wrapListView(List<PartsBuyListInfoBean> info) {
        if (info != null && info.size() != 0) {
            if (currentpage.equals("0")) {
                partsList.clear();
            }
            for (PartsBuyListInfoBean lineDto : info) {
                partsList.add(lineDto);
            }
            Log.e("partsList=", partsList.size() + "");
            Log.e("info=", info.size() + "");
            if (adapter == null) {
                // The adapter is built over partsList, so later pages only add to partsList and
                // call notifyDataSetChanged instead of building a new adapter.
                plv_refresh.getRefreshableView().setAdapter(adapter = new CommonAdapter<PartsBuyListInfoBean>(
                        mContext, partsList, R.layout.item_accessory_buy) {
                    @Override
                    public void convert(ViewHolder helper, final PartsBuyListInfoBean item) {
                        helper.setText(R.id.tv_title, item.getName());
                        helper.setText(R.id.tv_money, item.getPrice());
                        helper.loadImage(R.id.iv_pic, item.getImgPath());
                        TextView btn_red = helper.getView(R.id.btn_red);
                        TextView btn_blue = helper.getView(R.id.btn_blue);
                        btn_red.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {


                                if (QCWXApplication.instance.isLogin()) {
                                    // The row's item is found again by indexOf, and
                                    // addShopCarRequest reads its id back from partsList at that
                                    // index.
                                    addShopCarRequest(partsList.indexOf(item));
                                } else {
                                    Utils.moveTo(mContext, LoginActivity.class);
                                }

                            }
                        });
                        btn_blue.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                if (QCWXApplication.instance.isLogin()) {
                                    // The content extra is the item id followed by "^1|", so an id
                                    // of 42 sends "42^1|".
                                    Utils.moveTo(mContext, SubmitOrdersActivity.class, "content",
                                            item.getId() + "^" + "1" + "|");
                                } else {
                                    Utils.moveTo(mContext, LoginActivity.class);
                                }

                            }
                        });
                    }

                });
            } else {
                adapter.notifyDataSetChanged();
            }
            // Set again after every non-empty page, each time replacing the previous listener.
            plv_refresh.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Positions are shifted by one against partsList, so tapping position 1 opens
                    // partsList.get(0).
                    Utils.moveTo(AccessoryBuyActivity.this, PartsDetailActivity.class, "ID", partsList.get(position - 1).getId() + "");
                    Log.e("position=", position + "");
                }
            });

        }
    }

    /**
     * Reads the user id from QCWXApplication data, so callers only reach it after the isLogin
     * check. A successful add refreshes the toolbar count, and every other status shows a toast.
     */
    private void addShopCarRequest(int position) {
        AddShopCarRequest request = new AddShopCarRequest(new Response.Listener<AddShopCarResponse>() {
            @Override
            public void onResponse(AddShopCarResponse response) {
                Utils.closeDialog();
                if (response != null && response.getStatus() == 0) {
                    Utils.makeToastAndShow(getApplicationContext(), "成功加入购物车");
                    shopCarNumRequest();
                } else if (response != null && response.getStatus() == 1) {
                    Toast.makeText(mContext, "加入购物车失败", Toast.LENGTH_SHORT).show();

                } else if (response != null && response.getStatus() == 6) {
                    Toast.makeText(mContext, response.getContent(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(mContext, response.getContent(), Toast.LENGTH_SHORT).show();
                }
            }

        }, this);

        request.setPartsId(partsList.get(position).getId());
        request.setUserId(QCWXApplication.instance.getData().getId());
        WebUtils.doPost(request);

    }

    /**
     * Refreshes the cart count each time the screen comes back to the foreground, so changes made
     * on other screens show up in the hint.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (QCWXApplication.instance.isLogin()) {
            shopCarNumRequest();
        }
    }

    /**
     * The spinner options are requested once here, alongside the search button and the
     * pull-to-refresh setup.
     */
    @Override
    protected void successViewCompleted(View successView) {
        searchTextView.setOnClickListener(this);
        initPullToRefresh(plv_refresh);
        brandRequest();
        modelRequest();


    }

    private void shopCarNumRequest() {
        ShopCarNumRequest request = new ShopCarNumRequest(new Response.Listener<ShopCarNumResponse>() {

            @Override
            public void onResponse(ShopCarNumResponse response) {
                Utils.closeDialog();
                if (response != null && response.getStatus() == 0) {
                    // A null count shows an empty hint, status 2 leaves the hint as it was, and a
                    // network error hides the hint altogether.
                    toolBar.setHint(response.getData().getCount() == null ? "" : response.getData().getCount());
                } else if ((response != null && response.getStatus() == 2)) {


                } else {
                    Toast.makeText(mContext, response.getContent(), Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Utils.closeDialog();
                toolBar.setHintHide();
            }

        }
        );
        // Sends an empty user id when the application holds no user data.
        request.setUserId(QCWXApplication.instance.getData() == null ? "" : QCWXApplication.instance.getData().getId());
        WebUtils.doPost(request);
    }

    private void modelRequest() {
        PartsBuyModelRequest request = new PartsBuyModelRequest(new Response.Listener<PartsBuyModelResponse>() {

            @Override
            public void onResponse(PartsBuyModelResponse response) {
                Utils.closeDialog();
                // The "全部配件" entry is added before the status is checked and maps to an empty id,
                // so choosing it searches without a part-type filter.
                dataListMap.put("全部配件", "");
                dataList.add("全部配件");
                if (response != null && response.getStatus() == 0) {
                    for (int i = 0; i < response.getData().size(); i++) {
                        dataListMap.put(response.getData().get(i).getName(), response.getData().get(i).getId());
                        dataList.add(response.getData().get(i).getName());

                    }
                    csm_hot_market_spinner_model.setDatas(dataList);

                } else {
                    Toast.makeText(mContext, response.getContent(), Toast.LENGTH_SHORT).show();
                }
            }
        }, this);
        WebUtils.doPost(request);

    }

    private void brandRequest() {
        PartsBuyBrandRequest request = new PartsBuyBrandRequest(new Response.Listener<PartsBuyBrandResponse>() {

            @Override
            public void onResponse(PartsBuyBrandResponse response) {
                Utils.closeDialog();
                if (response != null && response.getStatus() == 0) {
                    // Unlike the part-type list, "全部品牌" is added only on success; it maps to an
                    // empty id, which means no brand filter.
                    spinnerListMap.put("全部品牌", "");
                    spinnerList.add("全部品牌");
                    for (int i = 0; i < response.getData().size(); i++) {
                        spinnerListMap.put(response.getData().get(i).getName(), response.getData().get(i).getId());
                        spinnerList.add(response.getData().get(i).getName());
                    }
                    csm_hot_market_spinner.setDatas(spinnerList);
                } else {
                    Toast.makeText(mContext, response.getContent(), Toast.LENGTH_SHORT).show();
                }
            }
        }, this);
        WebUtils.doPost(request);

    }

    /**
     * The toolbar's right button opens the cart, or the login screen when no user is logged in.
     */
    @Override
    public void rightButtonClick() {
        if (QCWXApplication.instance.isLogin()) {
            Utils.moveTo(this, ShoppingCarActivity.class);
        } else {
            Utils.moveTo(this, LoginActivity.class);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.accessory_buy_search:
                // Filters are looked up by the trimmed spinner label, so a label missing from the
                // map yields a null id. The search always restarts at page 0, which makes
                // wrapListView replace the list.
                brandId = spinnerListMap.get(csm_hot_market_spinner.getText().trim());
                partsTypeId = dataListMap.get(csm_hot_market_spinner_model.getText().trim());
                WebUtils.doPost(commonRequest(0, brandId, partsTypeId));

            default:
                break;
        }
    }
}
