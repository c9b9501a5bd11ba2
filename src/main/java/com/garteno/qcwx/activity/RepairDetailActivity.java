/*
 * Shows one repair record, identified by the "id" extra of the launching intent. initBase asks the
 * base class to show its loading page. injectContentView returns the bound linearlayout to the
 * base class, and initRequest returns a request built by commonRequest. successViewCompleted posts
 * a second, freshly built request through WebUtils.doPost. The listener copies eight response
 * fields into the text views.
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

@ContentView(R.layout.activity_repair_detail)
public class RepairDetailActivity extends BaseActivity {
	@Bind(R.id.activity_repair_note_number) TextView noteTextView;
	@Bind(R.id.activity_repair_date) TextView dateTextView;
	@Bind(R.id.activity_repair_company) TextView companyTextView;
	@Bind(R.id.activity_repair_telephone) TextView telephoneTextView;
	@Bind(R.id.activity_repair_address) TextView addressTextView;
	@Bind(R.id.activity_repair_mobile) TextView mobileTextView;
	@Bind(R.id.activity_repair_car_number) TextView carNumTextView;
	@Bind(R.id.activity_repair_type) TextView typeTextView;
	@Bind(R.id.activity_repair_layout) LinearLayout linearlayout;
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


		// Returns a new request rather than one stored on the activity; each call to commonRequest
		// builds its own.
		return commonRequest();

	}

	@Override
	protected void successViewCompleted(View successView) {
		WebUtils.doPost(commonRequest());
	}

	/**
	 * Creates a ReserveDetailRequest with a listener bound to this activity. The id comes from the
	 * intent at the moment the request is built. Intent.getStringExtra returns null when the "id"
	 * extra is absent.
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
					// Each view is updated only when its value is non-null, so a missing field
					// leaves whatever text the view already shows.
					if(response.getData().getRepairNo()!=null)
						noteTextView.setText(response.getData().getRepairNo());

					if(response.getData().getRepairTime()!=null)
						dateTextView.setText(response.getData().getRepairTime());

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
					// Any status other than 0 shows the server's content message.
					Toast.makeText(mContext, response.getContent(), Toast.LENGTH_SHORT).show();
				}
			}
		}, this);
		request.setId(getIntent().getStringExtra("id"));


		return request;
	}

}
