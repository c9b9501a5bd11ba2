/*
 * Shows a paged, pull-to-refresh list of evaluations for the item whose id arrives as the
 * "partsDetailId" extra. The first request asks for page 0. Later pages come through getPage,
 * which posts a request for the base class's current page, but only when the base class accepts
 * the page change. Each reply closes the dialog, stops the refresh indicator and records the
 * server's current page. It then merges its rows into one list shared with a single adapter,
 * clearing the list first when that page is "0". Tapping a row flips its evaluation text between
 * one line and full length.
 */
package com.garteno.qcwx.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.android.volley.Response;
import com.garteno.qcwx.R;
import com.garteno.qcwx.adapter.CommonAdapter;
import com.garteno.qcwx.adapter.ViewHolder;
import com.garteno.qcwx.annotation.ContentView;
import com.garteno.qcwx.base.BaseActivity;
import com.garteno.qcwx.network.QCWXHttpJsonRequest;
import com.garteno.qcwx.network.model.EvaluationInfoBean;
import com.garteno.qcwx.network.request.EvaluationRequest;
import com.garteno.qcwx.network.response.EvaluationResponse;
import com.garteno.qcwx.util.ImageLoader;
import com.garteno.qcwx.util.StringUtils;
import com.garteno.qcwx.util.Utils;
import com.garteno.qcwx.util.WebUtils;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论列表页面，评价活动
 *
 */
@ContentView(R.layout.activity_evaluation)
public class EvaluationActivity extends BaseActivity {

    @Bind(R.id.plv_refresh)
    PullToRefreshListView plv_refresh;
    @Bind(R.id.ll_eval)
    LinearLayout titleLinearLayout;

    /**
     * Backing list the adapter is built over. Each reply's rows are added here and the adapter is
     * notified, so this list object is what the screen shows.
     */
    private List<EvaluationInfoBean> list = new ArrayList<EvaluationInfoBean>();
    private CommonAdapter<EvaluationInfoBean> adapter;
    /**
     * Page number string from the last successful reply. The value "0" makes wrapListView drop the
     * rows it already holds.
     */
    private String currentpage;

    @Override
    protected void initBase() {
        showLoadingPage(true);
    }

    @Override
    protected ViewGroup injectContentView() {
        return titleLinearLayout;
    }

    @Override
    protected QCWXHttpJsonRequest initRequest() {
        // The first load always asks for page 0.
        return commonRequest(0);
    }

    @Override
    protected void successViewCompleted(View mSuccess) {
        initPullToRefresh(plv_refresh);
    }

    @Override
    protected boolean getPage(int type) {
        // A request is posted only when the base class accepts the page change. The boolean goes
        // back so the caller knows whether a load started.
        if (super.getPage(type)) {
            getDataServer();
            return true;
        } else {
            return false;
        }
    }

    /**
     * 统一的网络请求方法，初始化请求参数
     */
    private QCWXHttpJsonRequest commonRequest(int currentPage) {
        // Builds the request for the given page but does not post it. Callers post it, either the
        // base class with initRequest's result or getDataServer.
        EvaluationRequest request = new EvaluationRequest(new Response.Listener<EvaluationResponse>() {
            @Override
            public void onResponse(EvaluationResponse mResponse) {
                Utils.closeDialog();
                // Stops the pull-to-refresh indicator on every reply, before any rows are merged.
                plv_refresh.onRefreshComplete();
                if (mResponse != null && mResponse.getStatus() == 0) {
                    List<EvaluationInfoBean> lineDtos = mResponse.getData().getInfo();
                    currentpage = mResponse.getData().getCurrentpage();
                    wrapListView(lineDtos);
                } else {
                    Toast.makeText(mContext, mResponse.getContent(), Toast.LENGTH_SHORT).show();
                }
            }
        }, this);
        // Without the extra, the id is sent as an empty string rather than null.
        String id = "";
        if (getIntent().getStringExtra("partsDetailId") != null) {
            id = getIntent().getStringExtra("partsDetailId");
        }
        request.setId(id);
        // Page size is the base class's NUMBER_PER_PAGE. Both numbers are sent as strings.
        request.setCurrentNum(NUMBER_PER_PAGE + "");
        request.setCurrentPage(currentPage + "");
        // Non-zero statuses reach the listener above, which ends the pull.
        request.setHandleCustomErr(false);
        return request;
    }

    /**
     * 查询评价列表
     */
    private void getDataServer() {
        // This dialog is closed at the top of the listener built in commonRequest.
        Utils.showProgressDialog(mContext);
        WebUtils.doPost(commonRequest(getCurPage()));
    }

    /**
     * 装载评论列表
     *
     * @param lineDtos 评论列表
     */
    private void wrapListView(List<EvaluationInfoBean> lineDtos) {
        // A missing or empty page changes nothing: the rows already shown stay, and the adapter is
        // not notified.
        if (lineDtos == null || lineDtos.size() == 0) {
            return;
        }
        // Example: a reply with current page "0" and 3 rows leaves exactly those 3. A following
        // reply with page "1" and 3 rows grows the list to 6.
        if (currentpage.equals("0")) {
            list.clear();
        }
        for (EvaluationInfoBean lineDto : lineDtos) {
            list.add(lineDto);
        }
        // The adapter is created once, on the first non-empty reply, and attached to the inner
        // list view. Later replies only notify it.
        if (adapter == null) {
            adapter = new CommonAdapter<EvaluationInfoBean>(mContext, list, R.layout.item_evaluation) {
                @Override
                public void convert(ViewHolder viewHolder, EvaluationInfoBean entity) {
                    ImageLoader.displayImage(entity.getMemberPath(), viewHolder.getView(R.id.item_evaluation_head_imageView), 38);
                    // Anonymity "0" shows the member name, or the masked mobile when the name is
                    // null or empty. Any other value, null included, shows the name_is_null
                    // string.
                    if ("0".equals(entity.getAnonymity())) {
                        if (entity.getMemberName() != null && !entity.getMemberName().isEmpty()) {
                            viewHolder.setText(R.id.item_evaluation_id_textView, entity.getMemberName());
                        } else {
                            viewHolder.setText(R.id.item_evaluation_id_textView, hideIdPhone(entity.getMobile()));
                        }
                    } else {
                        viewHolder.setText(R.id.item_evaluation_id_textView, getString(R.string.name_is_null));
                    }

                    if (StringUtils.isNotEmpty(entity.getCreateDate())) {
                        viewHolder.setText(R.id.item_evaluation_time, entity.getCreateDate());
                    } else {
                        viewHolder.setText(R.id.item_evaluation_time, "");
                    }

                    RatingBar ratingBar = viewHolder.getView(R.id.item_evaluation_ratingBar);
                    ratingBar.setNumStars(5);
                    if (entity.getGrade() != null) {
                        // Grade must be an integer string; for example "4" fills four of the five
                        // stars.
                        ratingBar.setRating(Integer.parseInt(entity.getGrade()));
                    } else {
                        ratingBar.setRating(0);
                    }

                    TextView contentView = viewHolder.getView(R.id.item_evaluation_content_textView);
                    // Each row's own flag decides whether its text is cut to one line. The row
                    // click handler below toggles that flag.
                    contentView.setSingleLine(entity.isSingleLines());
                    if (StringUtils.isNotEmpty(entity.getEvaluate())) {
                        viewHolder.setText(R.id.item_evaluation_content_textView, entity.getEvaluate());
                    } else {
                        viewHolder.setText(R.id.item_evaluation_content_textView, "");
                    }

                    View divider = viewHolder.getView(R.id.item_evaluation_divider);
                    // The divider is reset to visible first, so a row view that was last before
                    // does not keep it hidden. It is then hidden only for the row that is last in
                    // the list.
                    divider.setVisibility(View.VISIBLE);
                    if (list.indexOf(entity) == list.size() - 1) {
                        divider.setVisibility(View.GONE);
                    }
                }

            };
            plv_refresh.getRefreshableView().setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }

        // Set again on every non-empty reply. The newest listener replaces the one set before.
        plv_refresh.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // One is subtracted to skip the list's leading header row. Tapping position 3
                // toggles list.get(2) and redraws the rows.
                list.get(position - 1).setSingleLines(!list.get(position - 1).isSingleLines());
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 截取手机号,手机号替换为*号
     */
    public static String hideIdPhone(String mobile) {
        // For input of at least 11 characters, keeps characters 1 to 3 and 8 to 11 and puts four
        // asterisks in between, so "12345678901" becomes "123****8901". Anything past the eleventh
        // character is dropped. Shorter input comes back unchanged, and null becomes an empty
        // string.
        String prefix;
        StringBuffer phone;
        if (mobile == null) {
            mobile = "";
        } else {
            if (mobile.length() >= 11) {
                phone = new StringBuffer();
                prefix = mobile.substring(0, 3);
                String suffix = mobile.substring(7, 11);
                phone.append(prefix);
                phone.append("****");
                phone.append(suffix);
                mobile = phone.toString();
            }
        }
        return mobile;
    }

}
