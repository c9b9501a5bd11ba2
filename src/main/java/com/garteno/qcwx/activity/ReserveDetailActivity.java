/*
 * Shows one appointment record, identified by the "id" extra of the launching intent. initBase
 * asks the base class to show its loading page. injectContentView returns the bound linearlayout
 * to the base class, and initRequest returns a request built by commonRequest. When
 * successViewCompleted runs, another request built the same way is posted through WebUtils.doPost.
 * The response listener fills eight text views, taking the number from the appointment number and
 * the date from the creation time.
 */
package com.garteno.qcwx.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.android.volley.Response;
import com.garteno.qcwx.R;
import com.garteno.qcwx.annotation.ContentView;
import com.garteno.qcwx.base.BaseActivity;
import com.garteno.qcwx.network.QCWXHttpJsonRequest;
import com.garteno.qcwx.network.request.ReserveDetailRequest;
import com.garteno.qcwx.network.response.ReserveDetailResponse;
import com.garteno.qcwx.util.WebUtils;

@ContentView(R.layout.activity_reserve_detail)
public class ReserveDetailActivity extends BaseActivity {
	@Bind(R.id.activity_reserve_note_number) TextView noteTextView;
	@Bind(R.id.activity_reserve_date) TextView dateTextView;
	@Bind(R.id.activity_reserve_company) TextView companyTextView;
	@Bind(R.id.activity_reserve_telephone) TextView telephoneTextView;
	@Bind(R.id.activity_reserve_address) TextView addressTextView;
	@Bind(R.id.activity_reserve_mobile) TextView mobileTextView;
	@Bind(R.id.activity_reserve_car_number) TextView carNumTextView;
	@Bind(R.id.activity_reserve_type) TextView typeTextView;
	@Bind(R.id.activity_reserve_layout) LinearLayout linearlayout;
	private String id="";

	@Override
	protected void initBase() {

        // The true argument is passed to the base class's loading page before any data has
        // arrived.
        showLoadingPage(true);
	}

	@Override
	protected ViewGroup injectContentView() {
		return linearlayout;
	}

    @Override
    protected QCWXHttpJsonRequest initRequest() {

		// Hands the base class a newly built request; no request is kept in a field.
		return commonRequest();


    }

    /**
     * Creates a ReserveDetailRequest whose listener writes into this activity's views. The id is
     * read from the intent when the request is built, and Intent.getStringExtra returns null if
     * the "id" extra is absent.
     */
    private QCWXHttpJsonRequest commonRequest() {
        ReserveDetailRequest request = new ReserveDetailRequest(new Response.Listener<ReserveDetailResponse>() {
            @Override
            public void onResponse(ReserveDetailResponse response) {
                // A null response only shows a generic failure toast.
                if(response == null){
                    Toast.makeText(mContext, "请求失败", Toast.LENGTH_SHORT).show();
                }
                else if (response.getStatus() == 0) {
                    // For status 0, each view is set only when its value is non-null. A missing
                    // value leaves the view's existing text.
                    if(response.getData().getAppointNo()!=null)
                        noteTextView.setText(response.getData().getAppointNo());

                    if(response.getData().getCreateTime()!=null)
                        dateTextView.setText(response.getData().getCreateTime());

                    if(response.getData().getCompanyName()!=null)
                        companyTextView.setText(response.getData().getCompanyName());

                    if(response.getData().getMaintenanceTel()!=null)
                        telephoneTextView.setText(response.getData().getMaintenanceTel());

                    if(response.getData().getMaintenanceAddres()!=null)
                        addressTextView.setText(response.getData().getMaintenanceAddres());

					if(response.getData().getPhone()!=null)
						mobileTextView.setText(response.getData().getPhone());

					if(response.getData().getPlateNo()!=null)
						carNumTextView.setText(response.getData().getPlateNo());

					if(response.getData().getMaintenanceName()!=null)
						typeTextView.setText(response.getData().getMaintenanceName());


                } else {
                    // Any status other than 0 shows the server's content message as a short toast.
                    Toast.makeText(mContext, response.getContent(), Toast.LENGTH_SHORT).show();
                }
            }
        }, this);
        request.setId(getIntent().getStringExtra("id"));


        return request;
    }


	@Override
	protected void successViewCompleted(View successView) {
		// Posts a new request built by commonRequest, with its own listener and the id read again
		// from the intent.
		WebUtils.doPost(commonRequest());
	}
}
