/*
 * Shows the evaluations for one order, whose id comes from the "orderId" intent extra. Setup turns
 * on the base class's loading page and gives it the bound layout as the content container.
 * initRequest opens a progress dialog and builds the list request. A reply with status 0 fills the
 * list view, and any other reply shows the server's message in a toast. requestAgain builds a
 * fresh request through initRequest and posts it, which opens the dialog again.
 */
package com.garteno.qcwx.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.Bind;

import com.android.volley.Response;
import com.garteno.qcwx.R;
import com.garteno.qcwx.adapter.EvaluateDetailAdapter;
import com.garteno.qcwx.annotation.ContentView;
import com.garteno.qcwx.base.BaseActivity;
import com.garteno.qcwx.network.QCWXHttpJsonRequest;
import com.garteno.qcwx.network.model.OrderEvaluateBean;
import com.garteno.qcwx.network.request.OrderEvaluateListRequest;
import com.garteno.qcwx.network.response.OrderEvaluateListResponse;
import com.garteno.qcwx.util.Utils;
import com.garteno.qcwx.util.WebUtils;

import java.util.List;

@ContentView(R.layout.activity_evaluate_detail)
public class EvaluateDetailActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.ll_evaluate_detail)
	LinearLayout ll_evaluate_detail;
	
    @Bind(R.id.lv_evaluate_detail) 
    ListView mListView;
    
    private EvaluateDetailAdapter mAdapter;
	
	@Override
	protected void initBase() {
		showLoadingPage(true);
	}

	@Override
	protected ViewGroup injectContentView() {
		return ll_evaluate_detail;
	}

	@Override
	protected void successViewCompleted(View mSuccess) {
	}

	@Override
	protected QCWXHttpJsonRequest initRequest() {
        // The dialog opened here is closed first thing in the listener, so it stays up until the
        // reply arrives.
        Utils.showProgressDialog(mContext);
        OrderEvaluateListRequest mRequest = new OrderEvaluateListRequest(new Response.Listener<OrderEvaluateListResponse>() {

            @Override
            public void onResponse(OrderEvaluateListResponse mResponse) {
                Utils.closeDialog();
                if (mResponse != null && mResponse.getStatus() == 0) {
                    initListView(mResponse.getData());
                } else {
                    Toast.makeText(mContext, mResponse.getContent(), Toast.LENGTH_SHORT).show();
                }
            }
        }, this);
        // If the extra is missing, the order id is set to null. It is set after the listener is
        // built and before the request goes back to the caller for posting.
        mRequest.setOrderId(getIntent().getStringExtra("orderId"));
        return mRequest;
	}
	
	@Override
	public void onClick(View v) {
	}
	
	public void requestAgain() {
        WebUtils.doPost(initRequest());
	}
	
	private void initListView(List<OrderEvaluateBean> data) {
        // Each successful reply creates a new adapter over just that reply's data, so a second
        // load replaces the rows rather than appending to them.
        mAdapter = new EvaluateDetailAdapter(this, data, R.layout.item_evaluate_detail);
        mListView.setAdapter(mAdapter);
	}

}
