/*
 * Shows a service contact screen. Four entries each open a chat with a fixed number through the
 * mqqwpa scheme, and a phone row calls the number shown in phoneNumberTextView.
 * successViewCompleted registers this fragment as click listener on those five views and writes
 * the number. onClick then dispatches on the view id.
 */
package com.garteno.qcwx.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;

import com.garteno.qcwx.R;
import com.garteno.qcwx.annotation.ContentView;
import com.garteno.qcwx.util.StringUtils;
import com.garteno.qcwx.util.Utils;

@ContentView(R.layout.fragment_home_server)
public class HomeServerFragment extends BaseFragment implements
		 View.OnClickListener {
	@Bind(R.id.fragment_home_server_car_doctor_one_textView)
	TextView carDoctorOneTextView;
	@Bind(R.id.fragment_home_server_car_doctor_two_textView)
	TextView carDoctorTwoTextView;
	@Bind(R.id.fragment_home_server_home_server_one_textView)
	TextView ServerOneTextView;
	@Bind(R.id.fragment_home_server_home_server_two_textView)
	TextView ServerTwoTextView;
	@Bind(R.id.fragment_home_server_cell_phone_textView)
	TextView phoneNumberTextView;
	@Bind(R.id.fragment_home_server_cell_phone_linearLayout)
	LinearLayout phoneNumberLinearLayout;
	@Bind(R.id.sv_wrap_server)
	ScrollView sv_wrap_server;

	@Override
	protected ViewGroup injectContentView() {
		// The bound ScrollView is handed to the base class as the content container.
		return sv_wrap_server;
	}

	@Override
	protected void successViewCompleted(View view) {
		carDoctorOneTextView.setOnClickListener(this);
		carDoctorTwoTextView.setOnClickListener(this);
		ServerOneTextView.setOnClickListener(this);
		ServerTwoTextView.setOnClickListener(this);
		phoneNumberLinearLayout.setOnClickListener(this);
		// onClick dials whatever this view displays, so the text set here is the number that gets
		// called.
		phoneNumberTextView.setText("400-000-0000");

	}

	@Override
	public void initData(Bundle savedInstanceState) {
		isShowLoadPage=false;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.fragment_home_server_car_doctor_one_textView:
			// 跳转到手机QQ去聊天
			try {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin="
						+ "10000003")));
			} catch (ActivityNotFoundException e) {
				Utils.makeToastAndShow(mContext,
						"没安装QQ");
			}
			break;
		case R.id.fragment_home_server_car_doctor_two_textView:
			// 跳转到手机QQ去聊天
			
			try {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin="
						+ "10000004")));
			} catch (ActivityNotFoundException e) {
				Utils.makeToastAndShow(mContext,
						"没安装QQ");
			}
			break;
		case R.id.fragment_home_server_home_server_one_textView: 
			// 跳转到手机QQ去聊天
			try {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin="
						+ "10000005")));
			} catch (ActivityNotFoundException e) {
				Utils.makeToastAndShow(mContext,
						"没安装QQ");
			}
			break;
		case R.id.fragment_home_server_home_server_two_textView:
			// 跳转到手机QQ去聊天
			try {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin="
						+ "10000006")));
			} catch (ActivityNotFoundException e) {
				Utils.makeToastAndShow(mContext,
						"没安装QQ");
			}
			break;
		case R.id.fragment_home_server_cell_phone_linearLayout:
			// 打电话
			if (StringUtils.isNotEmpty(phoneNumberTextView.getText().toString())) {
				Uri uri = Uri.parse("tel:" + phoneNumberTextView.getText().toString());

				Intent intent = new Intent();
				// 未获准直接拨打时打开拨号盘, 由用户拨出
				intent.setAction(Utils.callAction(mContext));
				intent.setData(uri);
				// Unlike the chat cases, this call goes through mContext rather than the
				// fragment's own startActivity.
				mContext.startActivity(intent);
			}
			break;
		default:
			break;
		}
	}

}
