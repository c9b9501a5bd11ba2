/*
 * Shows the user's member grade and a grid that compares grade levels with member privileges.
 * requestFromNet builds a request for the current user's id. On status 0, getData sets the title
 * text and rebuilds the TableLayout, with the bean's level list as columns and its info list as
 * rows. createTextView makes the cells and addDivider the separators. setItemContent fills each
 * cell according to whether that level's items contain the row's id. Tapping the introduction text
 * opens UpgradeIntroduceActivity.
 */
package com.garteno.qcwx.activity;

import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TableRow.LayoutParams;
import android.widget.TextView;

import butterknife.Bind;

import com.android.volley.Response;
import com.garteno.qcwx.R;
import com.garteno.qcwx.annotation.ContentView;
import com.garteno.qcwx.app.QCWXApplication;
import com.garteno.qcwx.base.BaseActivity;
import com.garteno.qcwx.network.QCWXHttpJsonRequest;
import com.garteno.qcwx.network.model.MemberGradeBean;
import com.garteno.qcwx.network.model.MemberInfoList;
import com.garteno.qcwx.network.model.MemberLevelList;
import com.garteno.qcwx.network.request.MemberGradeRequest;
import com.garteno.qcwx.network.response.MemberGradeResponse;
import com.garteno.qcwx.util.Utils;
import com.garteno.qcwx.util.WebUtils;

import java.util.ArrayList;

@ContentView(R.layout.activity_member_grade)
public class MemberGradeActivity extends BaseActivity implements OnClickListener {
	@Bind(R.id.toolbar_linearLayout)
	LinearLayout linearLayout;
	@Bind(R.id.activity_member_grade_introduce_textView)
	TextView introduceTextView;
	@Bind(R.id.activity_member_grade_title_textView)
	TextView userLevel;
	@Bind(R.id.activity_member_grade_table_layout)
	TableLayout contentTable;
	/**
	 * Every cell shares this. Width 0 with weight 1 makes all columns in a row equally wide,
	 * whatever their text length.
	 */
	private TableRow.LayoutParams itemLayoutParams = new TableRow.LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
	/**
	 * Both lists are set by each getData call and read by setItemContent, so they are assigned
	 * before any cell is filled.
	 */
	private ArrayList<MemberLevelList> mlList;
	private ArrayList<MemberInfoList> mInfoList;

	@Override
	protected void initBase() {
		showLoadingPage(true);
	}

	@Override
	public boolean customLoadingState() {
		return false;
	}

	@Override
	protected ViewGroup injectContentView() {
		return linearLayout;
	}

	@Override
	protected QCWXHttpJsonRequest initRequest() {
		return requestFromNet();
	}

	/**
	 * Issues a second request after the success view is shown, so getData can run twice; each run
	 * rebuilds the table.
	 */
	@Override
	protected void successViewCompleted(View successView) {
		introduceTextView.setOnClickListener(this);
		WebUtils.doPost(requestFromNet());
	}

	private QCWXHttpJsonRequest requestFromNet() {
		MemberGradeRequest request = new MemberGradeRequest(new Response.Listener<MemberGradeResponse>() {
			@Override
			public void onResponse(MemberGradeResponse memberGradeResponse) {
				// A non-zero status is ignored, so the previously built table stays in place.
				if (memberGradeResponse.getStatus() == 0) {
					getData(memberGradeResponse.getData());
				}
			}
		}, this);
		// The logged-in user is read from the application singleton when the request is built.
		request.setUserId(QCWXApplication.instance.getData().getId());
		return request;
	}

	private void getData(MemberGradeBean memberGradeBean) {
		userLevel.setText("你当前是" + memberGradeBean.getMlName());
		// Clearing first lets getData run more than once without stacking a second table under the
		// first.
		contentTable.removeAllViews();
		mlList = memberGradeBean.getMlList();
		mInfoList = memberGradeBean.getmInfoList();
		// Height 0 with weight 1 splits the table's height evenly among the rows.
		LayoutParams rowLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f);
		// There is one header row plus one row per info entry. With 3 info entries and 2 levels
		// this makes 4 rows of 3 cells, each row with 2 dividers between cells, and 3 row dividers
		// between the rows.
		for (int i = 0; i < mInfoList.size() + 1; i++) {
			TableRow tableRow = new TableRow(this);
			tableRow.setLayoutParams(rowLayoutParams);
			if (i == 0) {
				tableRow.setBackgroundColor(getResources().getColor(R.color.member_gray_one));
				// Column 0 of the header holds the fixed grade label. Column j holds the name of
				// level j-1.
				for (int j = 0; j < mlList.size() + 1; j++) {

					TextView textView = createTextView();
					if (j == 0) {
						textView.setText(getResources().getString(R.string.grade));
					} else {
						textView.setText(mlList.get(j - 1).getName());
					}
					tableRow.addView(textView);
					// j equal to mlList.size() is the last column, so dividers go only between
					// cells, never after the last one.
					if (j != mlList.size()) {
						tableRow.addView(addDivider(0));
					}
				}
			} else {
				for (int j = 0; j < mlList.size() + 1; j++) {

					TextView textView = createTextView();
					if (j == 0) {
						textView.setText(mInfoList.get(i - 1).getName());
						textView.setTextColor(getResources().getColor(R.color.crop__button_text));
						textView.setBackgroundColor(getResources().getColor(R.color.member_gray_one));
					} else {
						// Both indexes are shifted down by one because row 0 and column 0 hold the
						// headers.
						setItemContent(textView, i - 1, j - 1);
						textView.setBackgroundColor(getResources().getColor(R.color.white));
					}
					tableRow.addView(textView);
					if (j != mlList.size()) {
						tableRow.addView(addDivider(0));
					}
				}
			}
			contentTable.addView(tableRow);
			if (i != mInfoList.size()) {
				contentTable.addView(addDivider(1));
			}
		}


	}

	private TextView createTextView() {
		TextView textView = new TextView(this);
		textView.setLayoutParams(itemLayoutParams);
		textView.setGravity(Gravity.CENTER);
		textView.setTextColor(getResources().getColor(R.color.crop__button_text));
		textView.setTextSize(13);
		return textView;
	}

	private View addDivider(int type) {

		TableRow.LayoutParams hDividerLayoutParams = new TableRow.LayoutParams(1, 75);
		TableRow.LayoutParams vDividerLayoutParams = new TableRow.LayoutParams(LayoutParams.MATCH_PARENT, 1);
		View divider = new View(this);
		if (type == 0) {
			divider.setLayoutParams(hDividerLayoutParams);
			divider.setBackgroundColor(getResources().getColor(R.color.member_gray_two));
		} else {
			divider.setLayoutParams(vDividerLayoutParams);
			divider.setBackgroundColor(getResources().getColor(R.color.member_gray_two));
		}


		return divider;
	}

	private void setItemContent(TextView item, int i, int j) {
		// A level whose items contain id 5 marks the row whose info id is 5 with the first text
		// and colour. Every other row in that column gets the second.
		if (mlList.get(j).getItems().contains(mInfoList.get(i).getId())) {
			item.setText("可以");
			item.setTextColor(getResources().getColor(R.color.member_grade_could));
		} else {
			item.setText("不可以");
			item.setTextColor(getResources().getColor(R.color.common_bottom_title_color));
		}
	}

	@Override
	public void onClick(View v) {
		// Only introduceTextView registers this listener, so any click that reaches it opens the
		// introduction screen.
		Utils.moveTo(this, UpgradeIntroduceActivity.class);
	}




}
