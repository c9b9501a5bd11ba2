/*
 * Handles the submit click on the service-evaluation dialog. On each click it looks up the
 * dialog's text field, six rating bars and anonymity checkbox. It refuses to submit only when the
 * text is empty and every rating is zero; otherwise it builds a MyServiceEvaluateRequest, posts it
 * and closes the dialog. A status 0 response shows a success toast and calls requestAgain on the
 * activity; any other response shows the server's content text. The view fields are filled by
 * onClick and read by request(), so request() needs onClick to have run first.
 */
package com.garteno.qcwx.listener;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.Toast;

import com.android.volley.Response;
import com.garteno.qcwx.R;
import com.garteno.qcwx.activity.MyServiceActivity;
import com.garteno.qcwx.adapter.CommonAdapter;
import com.garteno.qcwx.app.QCWXApplication;
import com.garteno.qcwx.network.model.MyServiceInfoBean;
import com.garteno.qcwx.network.request.MyServiceEvaluateRequest;
import com.garteno.qcwx.network.response.MyServiceEvaluateResponse;
import com.garteno.qcwx.util.WebUtils;
import com.garteno.qcwx.view.EvaluateServiceDialog;

/**
 * 我的--我的服务--服务评价
 * 
 */
public class MyServiceEvaluateDialogListener implements View.OnClickListener {
	private EvaluateServiceDialog evaluateServiceDialog;
	private EditText dialogEditText;
	/**
	 * Each RatingBar below is null until the first click looks it up.
	 */
	private RatingBar enterpriseImageRating;
	private RatingBar serviceRating;
	private RatingBar serviceAttitudeRating;
	private RatingBar priceReasonableRating;
	private RatingBar serviceInTimeRating;
	private RatingBar reBugRating;
	private MyServiceActivity myServiceActivity;
	/**
	 * Passed unchanged to setEnterpriseId, and repairNo to setRepairNo, in request().
	 */
	private String enterPriseId;
	private String repairNo;
	private CheckBox checkBox;
	CommonAdapter<MyServiceInfoBean> adapter;
	private Button button;

	public MyServiceEvaluateDialogListener(EvaluateServiceDialog evaluateServiceDialog,
			MyServiceActivity myServiceActivity, String enterPriseId, String repairNo,
			CommonAdapter<MyServiceInfoBean> adapter) {
		this.evaluateServiceDialog = evaluateServiceDialog;
		this.myServiceActivity = myServiceActivity;
		this.enterPriseId = enterPriseId;
		this.adapter = adapter;
		this.repairNo = repairNo;
	}

	@Override
	public void onClick(View v) {

		// Lookups repeat on every click, so the fields always refer to the dialog's current views.
		dialogEditText = (EditText) evaluateServiceDialog
				.findViewById(R.id.dialog_evaluate_service_describe_editText);

		enterpriseImageRating = (RatingBar) evaluateServiceDialog
				.findViewById(R.id.dialog_evaluate_service_enterprise_image_ratingBar);

		serviceAttitudeRating = (RatingBar) evaluateServiceDialog
				.findViewById(R.id.dialog_evaluate_service_service_attitude_ratingBar);

		priceReasonableRating = (RatingBar) evaluateServiceDialog
				.findViewById(R.id.dialog_evaluate_service_price_reasonable_ratingBar);

		serviceInTimeRating = (RatingBar) evaluateServiceDialog
				.findViewById(R.id.dialog_evaluate_service_service_in_time_ratingBar);

		reBugRating = (RatingBar) evaluateServiceDialog.findViewById(R.id.dialog_evaluate_service_rebug_ratingBar);
		serviceRating = (RatingBar) evaluateServiceDialog.findViewById(R.id.dialog_evaluate_service_service_ratingBar);

		checkBox = (CheckBox) evaluateServiceDialog.findViewById(R.id.dialog_evaluate_checkbox);

		// Blocks only when all seven inputs are empty or zero. A single rating lets the form
		// through, and unset bars go out as "0". For example, empty text with serviceRating at 3
		// and the rest at 0 is sent with maintenance "3" and the other ratings "0".
		if (dialogEditText.getText().toString().equals("") && enterpriseImageRating.getRating() == 0
				&& serviceAttitudeRating.getRating() == 0 && priceReasonableRating.getRating() == 0
				&& serviceInTimeRating.getRating() == 0 && reBugRating.getRating() == 0
				&& serviceRating.getRating() == 0) {
			Toast.makeText(myServiceActivity, R.string.please_evaluate_and_publish, Toast.LENGTH_SHORT).show();
		} else {
			request();
			// Closed as soon as the request is handed off, without waiting for the response.
			evaluateServiceDialog.dismiss();
		}
	}

	public void request() {
		MyServiceEvaluateRequest request = new MyServiceEvaluateRequest(new Response.Listener<MyServiceEvaluateResponse>() {

			@Override
			public void onResponse(MyServiceEvaluateResponse response) {
				// Status 0 is the only success case.
				if (null != response && response.getStatus() == 0) {
					Toast.makeText(myServiceActivity, "评价成功", Toast.LENGTH_SHORT).show();
					myServiceActivity.requestAgain();
				} else {
					Toast.makeText(myServiceActivity, response.getContent(), Toast.LENGTH_SHORT).show();
				}
			}
		}, myServiceActivity);

		request.setEnterpriseId(enterPriseId);
		// The cast truncates toward zero, so a half-star rating of 3.5 is sent as "3". Prefixing
		// "" turns the int into its decimal text.
		request.setCorporateImage("" + (int) enterpriseImageRating.getRating());
		// serviceRating is sent as maintenance and, further down, reBugRating as troubleRemoval;
		// the bar and parameter names differ.
		request.setMaintenance("" + (int) serviceRating.getRating());
		// Requires the application's data to be set, because getId() is called on it directly.
		request.setMemberId(QCWXApplication.getInstance().getData().getId());// 用户Id
		request.setServiceAttitude("" + (int) serviceAttitudeRating.getRating());
		request.setServiceTimely("" + (int) serviceInTimeRating.getRating());
		request.setPriceRational("" + (int) priceReasonableRating.getRating());
		request.setTroubleRemoval("" + (int) reBugRating.getRating());
		request.setEvaluate(dialogEditText.getText().toString());
		request.setRepairNo(repairNo);
		// Anonymity goes out as the text "1" when the box is checked and "0" when it is not.
		if (checkBox.isChecked()) {
			request.setAnonymity("1");
		} else {
			request.setAnonymity("0");
		}
		WebUtils.doPost(request);
	}

}
