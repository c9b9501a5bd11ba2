/*
 * Lets a signed-in user change their password. The confirm button validates the three inputs on
 * the device and, when they pass, posts the old and new passwords with the user id stored on the
 * application. The response listener closes the progress dialog, then either shows a toast and
 * finishes the screen or shows the server's content message.
 */
package com.garteno.qcwx.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;

import com.android.volley.Response;
import com.garteno.qcwx.R;
import com.garteno.qcwx.annotation.ContentView;
import com.garteno.qcwx.app.QCWXApplication;
import com.garteno.qcwx.base.BaseActivity;
import com.garteno.qcwx.network.request.UpdatePasswordRequest;
import com.garteno.qcwx.network.response.UpdatePasswordResponse;
import com.garteno.qcwx.util.Utils;
import com.garteno.qcwx.util.WebUtils;

/**
 * 修改密码
 *
 */
@ContentView(R.layout.activity_update_password)
public class UpdatePasswordActivity extends BaseActivity implements View.OnClickListener {

	@Bind(R.id.activity_update_password_old_editText)
	EditText oldPwEditText;// 原密码

	@Bind(R.id.activity_update_password_new_editText)
	EditText newPwEditText;// 新密码

	@Bind(R.id.activity_update_password_again_editText)
	EditText againPwEditText;// 重复输入密码

	@Bind(R.id.activity_update_password_sure_button)
	Button countersignButton;// 修改按钮
	@Bind(R.id.ll_update_psd)
	LinearLayout ll_update_psd;

	/**
	 * Root layout handed to the base class as this screen's content view.
	 */
	@Override
	protected ViewGroup injectContentView() {
		return ll_update_psd;
	}

	@Override
	protected void initBase() {

	}

	@Override
	public boolean customLoadingState() {
		// Returns false to the base class's loading state check; this screen's only request is the
		// one sent on confirm.
		return false;
	}

	@Override
	protected void successViewCompleted(View successView) {
		// Only the confirm button gets a listener; onClick reads the text fields directly.
		countersignButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Checks run in order and stop at the first failure: old password empty, new password
		// empty, repeat differing from new, then Utils.checkPwd rejecting the new password, whose
		// toast names 6 to 18 characters. Only when all pass is the request sent.
		switch (v.getId()) {
		case R.id.activity_update_password_sure_button:
			if (oldPwEditText.getText().toString().isEmpty()) {
				Toast.makeText(this, "原密码不能为空", Toast.LENGTH_SHORT).show();
			} else if (newPwEditText.getText().toString().isEmpty()) {
				Toast.makeText(this, "新密码不能为空", Toast.LENGTH_SHORT).show();
			} else if (!againPwEditText.getText().toString()
					.equals(newPwEditText.getText().toString())) {
				Toast.makeText(this, "两次输入的密码不一致", Toast.LENGTH_SHORT).show();
			} else if (!Utils.checkPwd(newPwEditText.getText().toString())) {
				Toast.makeText(this, "请输入6-18位密码", Toast.LENGTH_SHORT).show();
			} else {
				updatePasswordRequest();
			}
			break;
		}
	}

	private void updatePasswordRequest() {
		// The dialog shown here is closed by the listener when a response arrives. Both passwords
		// are read again from the fields at send time, and only status 0 closes the screen.
		Utils.showProgressDialog(mContext);
		UpdatePasswordRequest request = new UpdatePasswordRequest(
				new Response.Listener<UpdatePasswordResponse>() {

					@Override
					public void onResponse(UpdatePasswordResponse response) {
						Utils.closeDialog();
						if(response!=null&&response.getStatus()==0){
							Toast.makeText(UpdatePasswordActivity.this, "密码修改成功", Toast.LENGTH_SHORT).show();
							finish();
						}else{
							Toast.makeText(mContext, response.getContent(), Toast.LENGTH_SHORT).show();
						}
					}
				}, this
		);
		request.setUserId(QCWXApplication.getInstance().getData().getId());
		request.setPassword(newPwEditText.getText().toString());
		request.setOldPassword(oldPwEditText.getText().toString());
		WebUtils.doPost(request);

	}

}
