/*
 * Shows one company's details, fetched by the id in the intent extra "Id", and routes taps on its
 * buttons and phone numbers to calls or other screens. commonRequest builds the request and stores
 * the id in Id. Its listener fills the text views, rating and image, and passes the name, labels
 * and lists to companyInformation. The buttons and dynamic row get listeners in
 * successViewCompleted. The phone numbers get theirs only when a successful response provides
 * them, so onClick reaches the phone cases only after a load.
 */
package com.garteno.qcwx.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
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
import com.garteno.qcwx.network.request.CompanyInformationRequest;
import com.garteno.qcwx.network.response.CompanyInformationResponse;
import com.garteno.qcwx.util.ImageLoader;
import com.garteno.qcwx.util.StringUtils;
import com.garteno.qcwx.util.Utils;

//竞价维修_企业橱窗_企业展示_查看企业信息
@ContentView(R.layout.activity_company_information)
public class CompanyInformationActivity extends BaseActivity implements
		View.OnClickListener {

	@Bind(R.id.activity_company_information_company_introduce_textView)
	TextView companyIntroduceTextView;// 公司介绍
	@Bind(R.id.activity_company_information_ratingBar)
	RatingBar ratingBar;
	@Bind(R.id.activity_company_information_level_textView)
	TextView levelTextView;// 公司等级
	@Bind(R.id.activity_company_information_telephone_textView)
	TextView telephoneTextView;// 电话
	@Bind(R.id.activity_company_information_rescue_phone_textView)
	TextView rescuePhoneTextView;// 救助电话
	@Bind(R.id.activity_company_information_cost_textView)
	TextView costTextView;// 救助费用
	@Bind(R.id.activity_company_information_manage_scope_textView)
	TextView manageScopeTextView;// 经营范围
	@Bind(R.id.activity_company_information_manage_special_textView)
	TextView manageSpecialTextView;// 经营特色
	@Bind(R.id.activity_company_information_test_textView)
	TextView testTextView;// 特测区域

	@Bind(R.id.activity_company_information_appointment_service_button)
	Button appointmentServiceButton;// 预约服务
	@Bind(R.id.activity_company_information_favourable_exercise_button)
	Button favourableExerciseButton;// 优惠活动

	@Bind(R.id.activity_company_information)
	RelativeLayout relativeLayout;
	
	@Bind(R.id.activity_company_information_image)
	ImageView enterpriseImage;// 企业图片
	@Bind(R.id.rl_dynamic)
	RelativeLayout rl_dynamic;
	// 传递过来的企业id
	private String Id = "";

	@Override
	protected ViewGroup injectContentView() {

		// Returns the bound root layout. The field is null unless the view fields were bound
		// before this is called.
		return relativeLayout;
	}

	@Override
	protected QCWXHttpJsonRequest initRequest() {
		return commonRequest();
	}

	@Override
	protected void initBase() {
		showLoadingPage(true);
	}

	@Override
	protected void successViewCompleted(View successView) {
		// The phone views are not registered here; the response handler adds their listeners only
		// when the data contains the numbers.
		appointmentServiceButton.setOnClickListener(this);
		favourableExerciseButton.setOnClickListener(this);
		rl_dynamic.setOnClickListener(this);

	}

	public QCWXHttpJsonRequest commonRequest() {

		CompanyInformationRequest request = new CompanyInformationRequest(
				new Response.Listener<CompanyInformationResponse>() {

					@Override
					public void onResponse(CompanyInformationResponse response) {
						Utils.closeDialog();
						// Status 0 marks success. Labels are appended in a fixed order (credible,
						// jiang_su_fast_repair, green_mechanic, rescue), each followed by two
						// spaces. With isCredible and isRescue both "1", the label reads the
						// credible text, two spaces, the rescue text, two spaces.
						if (null != response && response.getStatus() == 0) {
							StringBuffer label = new StringBuffer();
							if (response.getData().getIsCredible().equals("1")) {
								label.append(getString(R.string.credible_company)
										+ "  ");
							}
							if (response.getData().getIsJiangsuFastRepair()
									.equals("1")) {
								label.append(getString(R.string.jiang_su_fast_repair)
										+ "  ");
							}
							if (response.getData().getIsGreenMechanics()
									.equals("1")) {
								label.append(getString(R.string.green_mechanic)
										+ "  ");
							}
							// Only a rescue company keeps the rescue phone row, with its number
							// shown and clickable. Otherwise the phone layout and its divider are
							// set to GONE so they take no space.
							if (response.getData().getIsRescue()
									.equals("1")) {// 是否有救助
								label.append(getString(R.string.rescue_company)
										+ "  ");
								rescuePhoneTextView
										.setOnClickListener(CompanyInformationActivity.this);
								rescuePhoneTextView.setText(response.getData()
										.getRescueCall());

							} else {
								findViewById(
										R.id.activity_company_information_phone_layout)
										.setVisibility(View.GONE);
								findViewById(R.id.company_phone_divider)
										.setVisibility(View.GONE);
							}
							// Each of these values is applied only when non-null, so a missing
							// value leaves the layout's default text. The telephone becomes
							// clickable only together with its text.
							if (response.getData().getCreditLevel() != null) {
								levelTextView.setText(response.getData()
										.getCreditLevel());
							}
							if (response.getData().getTelephone() != null) {
								telephoneTextView.setText(response.getData()
										.getTelephone());
								telephoneTextView
										.setOnClickListener(CompanyInformationActivity.this);
							}
							if (response.getData().getRescuePrice() != null) {
								costTextView.setText(response.getData()
										.getRescuePrice());
							}
							// The scope and speciality lists are joined by name, each name
							// followed by two spaces. For names A and B the buffer holds "A  B  ",
							// and an empty list gives an empty buffer.
							StringBuffer manageScope = new StringBuffer();
							for (int i = 0; i < response.getData().getsList()
									.size(); i++) {
								manageScope.append(
										response.getData().getsList().get(i)
												.getName()).append("  ");
							}
							StringBuffer manageSpecial = new StringBuffer();
							for (int i = 0; i < response.getData().getdList()
									.size(); i++) {
								manageSpecial.append(
										response.getData().getdList().get(i)
												.getName()).append("  ");
							}
							ImageLoader.displayImage(response.getData()
									.getImg(), enterpriseImage);
							companyInformation(response.getData().getName(),
									label, manageScope, manageSpecial, response
											.getData().getLevel(), response
											.getData().getIntroduction());
						} else {
							// Reached on a non-zero status.
							Toast.makeText(mContext, response.getContent(),
									Toast.LENGTH_SHORT).show();
						}
					}
				}, this);
		// The extra is read while the request is built, so Id is set before the request goes out
		// and before any click can use it. A missing extra keeps the empty default.
		if (getIntent().getStringExtra("Id") != null) {
			Id = getIntent().getStringExtra("Id");
		}
		request.setEnterpriseId(Id);
		return request;
	}

	/**
	 * 显示公司信息
	 */
	private void companyInformation(String companyName, StringBuffer label,
			StringBuffer manageScope, StringBuffer manageSpecial, String grade,
			String introduction) {

		// 公司介绍
		String companyIntroduceString = companyName + "\n" + label;
		// The name and label are separated by a newline, and the spans start one past the name to
		// skip it. For name "ABC" and label "X  ", the text is "ABC\nX  " (length 7), so the gray,
		// 30-pixel spans cover indexes 4 to 7: the label alone.
		SpannableStringBuilder companyIntroduceBuilder = new SpannableStringBuilder(
				companyIntroduceString);
		companyIntroduceBuilder.setSpan(new ForegroundColorSpan(getResources()
				.getColor(R.color.common_gray_nick)), companyName.length() + 1,
				companyIntroduceString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		companyIntroduceBuilder.setSpan(
				new AbsoluteSizeSpan(30), companyName.length() + 1,
				companyIntroduceString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		companyIntroduceTextView.setText(companyIntroduceBuilder);

		// 经营范围
		String manageScopeString = getResources().getString(
				R.string.manage_scope)
				+ manageScope;
		SpannableStringBuilder manageScopeBuilder = new SpannableStringBuilder(
				manageScopeString);
		// The span start, total length minus the scope length, equals the length of the resource
		// prefix. Only the joined names turn gray, and the prefix keeps the view's colour.
		manageScopeBuilder.setSpan(new ForegroundColorSpan(getResources()
				.getColor(R.color.common_gray_nick)), manageScopeString.length()
				- manageScope.length(), manageScopeString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		manageScopeTextView.setText(manageScopeBuilder);

		// 经营特色
		String manageSpecialString = getResources().getString(
				R.string.manage_special)
				+ manageSpecial;
		SpannableStringBuilder manageSpecialBuilder = new SpannableStringBuilder(
				manageSpecialString);
		manageSpecialBuilder.setSpan(new ForegroundColorSpan(getResources()
				.getColor(R.color.common_gray_nick)),
				manageSpecialString.length() - manageSpecial.length(),
				manageSpecialString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		manageSpecialTextView.setText(manageSpecialBuilder);

		// 星评级别
		if (grade != null) {
			// grade must parse as a decimal integer. It sets both the star count and the rating,
			// so "3" shows three stars, all filled.
			ratingBar.setNumStars(Integer.parseInt(grade));
			ratingBar.setRating(Integer.parseInt(grade));
		}
		// 特测区域
		testTextView.setText(introduction);
	}



	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_company_information_rescue_phone_textView:// 救助电话
			if (StringUtils.isNotEmpty(rescuePhoneTextView.getText()
					.toString())) {
				String phone = rescuePhoneTextView.getText().toString();
				// Both phone cases build a tel: URI from the text the view currently shows. An
				// empty text does nothing.
				Uri uri = Uri.parse("tel:" + phone);
				Intent intent = new Intent();
				// ACTION_CALL dials at once without showing the dialer, which needs the phone call
				// permission; without it the dialer is opened with the number instead.
				intent.setAction(Utils.callAction(this));
				intent.setData(uri);
				startActivity(intent);
			}

			break;
		case R.id.activity_company_information_telephone_textView:// 电话
			if (StringUtils.isNotEmpty(telephoneTextView.getText().toString())) {
				String phone = telephoneTextView.getText().toString();
				Uri uri = Uri.parse("tel:" + phone);
				Intent intent = new Intent();
				intent.setAction(Utils.callAction(this));
				intent.setData(uri);
				startActivity(intent);
			}

			break;
		case R.id.rl_dynamic:// 动态
			// CompanyDynamicActivity and FavorableExerciseActivity receive the id under the key
			// "ID", while AppointmentServeActivity receives it under "Id".
			Utils.moveTo(this,
					CompanyDynamicActivity.class, "ID", Id);

			break;
		case R.id.activity_company_information_appointment_service_button:// 预约服务

			// Booking needs a logged-in user. Otherwise the login screen opens instead, and
			// nothing here returns to the booking afterwards.
			if (QCWXApplication.instance.isLogin()) {
				Utils.moveTo(this, AppointmentServeActivity.class, "Id", Id);
			} else {
				Utils.moveTo(this, LoginActivity.class);
			}

			break;
		case R.id.activity_company_information_favourable_exercise_button:// 优惠活动
			Utils.moveTo(this, FavorableExerciseActivity.class, "ID", Id);
			break;
		default:
			break;
		}
	}
}
