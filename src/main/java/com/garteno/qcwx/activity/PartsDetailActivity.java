/*
 * Shows one part's detail page and lets a logged-in user add it to the cart or buy it at once.
 * initRequest builds the detail request from the intent's "ID" extra. Its callback fills the
 * image, name, prices, sales count, rating and HTML description, then stores the id the response
 * returns. successViewCompleted makes this activity the click listener for the cart button, the
 * buy button and the comment row. onClick sends each click to the evaluation screen, a cart
 * request or the order screen, and sends users who are not logged in to the login screen.
 */
package com.garteno.qcwx.activity;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.android.volley.Response;
import com.garteno.qcwx.R;
import com.garteno.qcwx.annotation.ContentView;
import com.garteno.qcwx.app.QCWXApplication;
import com.garteno.qcwx.base.BaseActivity;
import com.garteno.qcwx.network.QCWXHttpJsonRequest;
import com.garteno.qcwx.network.request.AddShopCarRequest;
import com.garteno.qcwx.network.request.PartsDetailRequest;
import com.garteno.qcwx.network.response.AddShopCarResponse;
import com.garteno.qcwx.network.response.PartsDetailResponse;
import com.garteno.qcwx.util.ImageLoader;
import com.garteno.qcwx.util.StringUtils;
import com.garteno.qcwx.util.Utils;
import com.garteno.qcwx.util.WebUtils;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * 配件商品详情
 */
@ContentView(R.layout.activity_parts_detail)
public class PartsDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The bound views are assigned by the generated ViewBinder and cleared again by its unbind.
     */
    @Bind(R.id.parts_detail_image)
    ImageView goodsImageView;
    @Bind(R.id.ratingBar)
    RatingBar ratingBar;
    @Bind(R.id.parts_detail_name)
    TextView nameTextView;
    @Bind(R.id.parts_detail_sale)
    TextView saleTextView;
    @Bind(R.id.parts_detail_content)
    WebView contentWebView;
    @Bind(R.id.parts_detail_add_to_shop_car)
    Button addShopCarButton;
    @Bind(R.id.parts_detail_now_to_buy)
    Button nowBuyButton;
    @Bind(R.id.parts_detail_one_price)
    TextView onePriceTextView;
    @Bind(R.id.parts_detail_sum_price)
    TextView sumPriceTextView;
    @Bind(R.id.parts_detail_comment_rl)
    RelativeLayout commentRelativeLayout;
    @Bind(R.id.ll_wrap_parts_detail)
    LinearLayout ll_wrap_parts_detail;

    /**
     * Set only by a successful detail response. The comment row and the buy button send it, so
     * clicks made before that response send its initial value.
     */
    private String partsId = "";

    /**
     * Copied from the intent's "ID" extra. The detail request and the cart request both send it,
     * and it keeps its last value when the extra is absent.
     */
    private String id ="";
    @Override
    protected void initBase() {
        showLoadingPage(true);
    }

    @Override
    protected ViewGroup injectContentView() {
        return ll_wrap_parts_detail;
    }

    @Override
    protected QCWXHttpJsonRequest initRequest() {
        PartsDetailRequest request = new PartsDetailRequest(new Response.Listener<PartsDetailResponse>() {
            @Override
            public void onResponse(PartsDetailResponse partsDetailResponse) {
                Utils.closeDialog();
                // Status 0 is the only case that fills the page. Any other non-null response just
                // shows its content text as a toast, and a null response does nothing beyond
                // closing the dialog.
                if (partsDetailResponse != null && partsDetailResponse.getStatus() == 0) {
                    ImageLoader.displayImage(partsDetailResponse.getData().getImgPath(), goodsImageView);
                    if (StringUtils.isNotEmpty(partsDetailResponse.getData().getName())) {
                        nameTextView.setText(partsDetailResponse.getData().getName());
                    } else {
                        nameTextView.setText("");
                    }
                    if (StringUtils.isNotEmpty(partsDetailResponse.getData().getPrice())) {
                        onePriceTextView.setText(partsDetailResponse.getData().getPrice());
                    } else {
                        onePriceTextView.setText("");
                    }
                    // The total starts out equal to the single price, because the same price
                    // string feeds both text views.
                    if (StringUtils.isNotEmpty(partsDetailResponse.getData().getPrice())) {
                        sumPriceTextView.setText(partsDetailResponse.getData().getPrice());
                    } else {
                        sumPriceTextView.setText("");
                    }

                    // 控制webview自适应宽度
                    if (StringUtils.isNotEmpty(partsDetailResponse.getData().getContent())) {
                        WebSettings settings = contentWebView.getSettings();
                        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                        settings.setJavaScriptCanOpenWindowsAutomatically(true);

                        String htmlContent = partsDetailResponse.getData().getContent();
                        Document doc = Jsoup.parse(htmlContent);
                        Elements images = doc.getElementsByTag("img");// 获取所有img标签
                        // attr overwrites any existing inline style. For example, an img with
                        // style="width:800px" becomes style="width:100%" and scales to the
                        // WebView's width instead of overflowing it.
                        if (images!=null&&images.size()!=0) {
                            for (Element img : images) {// 遍历所有img标签
                                img.attr("style", "width:100%");// 设置img的属性
                            }

                        }

                        // Jsoup.parse wraps a fragment in html, head and body elements, so this
                        // yields a full document rather than the original fragment.
                        String newHtmlContent = doc.toString();
                        // Loaded as a document, not a data URL, so the '%' of width:100% and any
                        // '#' stay text.
                        contentWebView.loadDataWithBaseURL(null, newHtmlContent, "text/html", "utf-8", null);


                    } else {
                        // Loading blank content replaces whatever the WebView showed before when a
                        // part has no description.
                        contentWebView.loadData("",
                                "text/html; charset=UTF-8", null);
                    }
                    // With no turnover count the string resource is formatted with "0", so the
                    // sales line is always filled in.
                    String sale = "0";
                    if (partsDetailResponse.getData().getTurnoverCount() != null) {
                        sale = partsDetailResponse.getData().getTurnoverCount();
                    }
                    saleTextView.setText(String.format(getResources().getString(R.string.sale),
                            sale));
                    // A missing score (an unrated part) shows no stars; parseFloat would throw
                    // on it and end this callback before partsId is stored.
                    String score = partsDetailResponse.getData().getAverageScore();
                    ratingBar.setRating(StringUtils.isNotEmpty(score) ? Float.parseFloat(score) : 0);
                    partsId = partsDetailResponse.getData().getId();
                } else if (partsDetailResponse != null) {
                    Toast.makeText(mContext, partsDetailResponse.getContent(), Toast.LENGTH_SHORT).show();
                }
            }
        }, this);

        // The extra overwrites id only when it is present, so a missing extra leaves the earlier
        // value in place.
        if(getIntent().getStringExtra("ID")!=null)id=getIntent().getStringExtra("ID");
        request.setId(id);
        return request;
    }

    @Override
    protected void successViewCompleted(View successView) {
        // Listeners are attached only here, so the three clickable views do nothing until the base
        // class reports the success view as completed.
        addShopCarButton.setOnClickListener(this);
        nowBuyButton.setOnClickListener(this);
        commentRelativeLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.parts_detail_comment_rl:
                Utils.moveTo(this, EvaluationActivity.class, "partsDetailId", partsId);
                break;
            case R.id.parts_detail_add_to_shop_car:
                if (QCWXApplication.instance.isLogin()) {
                    addShopCarRequest();
                } else {
                    Utils.moveTo(this, LoginActivity.class);
                }
                break;
            case R.id.parts_detail_now_to_buy:
                if (QCWXApplication.instance.isLogin()) {
                    // The order screen receives the part id with "^1|" appended, so a stored
                    // partsId of "42" is sent as "42^1|".
                    Utils.moveTo(mContext, SubmitOrdersActivity.class, "ID", partsId + "^1|");
                } else {
                    Utils.moveTo(this, LoginActivity.class);
                }

                break;
        }
    }

    /**
     * Shows a progress dialog, posts the cart request for the intent's part id and the logged-in
     * user, and reports the outcome as a toast. It is only reached from onClick after isLogin has
     * returned true, which the user-id lookup below relies on.
     */
    private void addShopCarRequest() {
        Utils.showProgressDialog(mContext);

        AddShopCarRequest addShopCarRequest = new AddShopCarRequest(new Response.Listener<AddShopCarResponse>() {
            @Override
            public void onResponse(AddShopCarResponse addShopCarResponse) {
                Utils.closeDialog();

                if (addShopCarResponse != null && addShopCarResponse.getStatus() == 0) {
                    Utils.makeToastAndShow(getApplicationContext(), "成功加入购物车");
                } else if (addShopCarResponse != null && addShopCarResponse.getStatus() == 1) {
                    Toast.makeText(mContext, "加入购物车失败", Toast.LENGTH_SHORT).show();
                } else if (addShopCarResponse != null && addShopCarResponse.getStatus() == 6) {
                    Toast.makeText(mContext, addShopCarResponse.getContent(), Toast.LENGTH_SHORT).show();

                } else if (addShopCarResponse != null) {
                    Toast.makeText(mContext, addShopCarResponse.getContent(), Toast.LENGTH_SHORT).show();
                }
            }
        }, this);
        // Reads the intent extra again rather than partsId, so the cart request works even if the
        // detail response never arrived.
        if(getIntent().getStringExtra("ID")!=null)id=getIntent().getStringExtra("ID");
        addShopCarRequest.setPartsId(id);
        addShopCarRequest.setUserId(QCWXApplication.instance.getData().getId());
        // The result comes back asynchronously through the listener above, which closes the
        // progress dialog opened at the start of this method.
        WebUtils.doPost(addShopCarRequest);
    }
}
