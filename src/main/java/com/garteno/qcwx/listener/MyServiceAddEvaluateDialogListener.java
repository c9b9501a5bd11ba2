/*
 * Handles the confirm click on the dialog for adding a follow-up evaluation. Each click looks up
 * the dialog's text field; empty text only shows a toast, while any other text is posted with the
 * evaluation id and the dialog is closed. A response with status 0 shows a success toast and calls
 * requestAgain on the activity; any other response shows the server's content text. onClick stores
 * the text field that request() later reads, so request() needs onClick to have run first.
 */
package com.garteno.qcwx.listener;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.Response;
import com.garteno.qcwx.R;
import com.garteno.qcwx.activity.MyServiceActivity;
import com.garteno.qcwx.network.request.MyServiceAddEvaluateRequest;
import com.garteno.qcwx.network.response.MyServiceAddEvaluateResponse;
import com.garteno.qcwx.util.WebUtils;
import com.garteno.qcwx.view.EvaluateServiceDialog;

/**
 * dialog按钮监听器
 * 
 */
public class MyServiceAddEvaluateDialogListener implements View.OnClickListener {
	/**
	 * Null until the first click, because onClick looks it up from the dialog each time rather
	 * than the constructor doing so.
	 */
	private EditText dialogAddEditText;
	private MyServiceActivity myServiceActivity;
	private String evaluateId;
	private EvaluateServiceDialog evaluateServiceDialog;

	public MyServiceAddEvaluateDialogListener(MyServiceActivity myServiceActivity, String evaluateId,
			EvaluateServiceDialog evaluateServiceDialog) {
		this.evaluateId = evaluateId;
		this.myServiceActivity = myServiceActivity;
		this.evaluateServiceDialog = evaluateServiceDialog;
	}

	@Override
	public void onClick(View v) {
		dialogAddEditText = (EditText) evaluateServiceDialog
				.findViewById(R.id.dialog_evaluate_service_add_evaluate_describe_editText);
		// Only the exact empty string is blocked, so text of spaces alone passes and is sent.
		if (dialogAddEditText.getText().toString().equals("")) {
			Toast.makeText(myServiceActivity, R.string.please_evaluate_and_publish, Toast.LENGTH_SHORT).show();
		} else {
			request();
			// Closed right after the request is handed to WebUtils.doPost; the outcome is reported
			// only by the toasts in the listener.
			evaluateServiceDialog.dismiss();
		}
	}

	public void request() {
		MyServiceAddEvaluateRequest request = new MyServiceAddEvaluateRequest(
				new Response.Listener<MyServiceAddEvaluateResponse>() {

					@Override
					public void onResponse(MyServiceAddEvaluateResponse response) {
						// Status 0 is the only success case.
						if (null != response && response.getStatus() == 0) {
							Toast.makeText(myServiceActivity, "追加评价成功", Toast.LENGTH_SHORT).show();
							myServiceActivity.requestAgain();
						} else {
							Toast.makeText(myServiceActivity, response.getContent(), Toast.LENGTH_SHORT).show();
						}
					}
				}, myServiceActivity);
		request.setId(evaluateId);
		// Reads the same field that onClick just checked, so the text sent is non-empty.
		request.setEvaluateAgain(dialogAddEditText.getText().toString());
		WebUtils.doPost(request);
	}
}
