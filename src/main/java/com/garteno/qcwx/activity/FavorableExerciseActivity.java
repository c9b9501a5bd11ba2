/*
 * Lists promotional offers for the enterprise whose id arrives as the "ID" extra, loaded page by
 * page with pull-to-refresh. The first request asks for page 0, and later pages come through
 * getPage when the base class accepts the change. Each reply's rows are merged into one list held
 * by a single adapter. Each row's button carries its position as a tag. A tap sends a signed-out
 * user to the login screen and otherwise posts a claim for that row's coupon id, reporting the
 * result in a toast.
 */
package com.garteno.qcwx.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;

import com.android.volley.Response;
import com.garteno.qcwx.R;
import com.garteno.qcwx.adapter.CommonAdapter;
import com.garteno.qcwx.adapter.ViewHolder;
import com.garteno.qcwx.annotation.ContentView;
import com.garteno.qcwx.app.QCWXApplication;
import com.garteno.qcwx.base.BaseActivity;
import com.garteno.qcwx.network.QCWXHttpJsonRequest;
import com.garteno.qcwx.network.model.FavorableExerciseList;
import com.garteno.qcwx.network.request.FavorableExerciseGetRequest;
import com.garteno.qcwx.network.request.FavorableExerciseRequest;
import com.garteno.qcwx.network.response.FavorableExerciseGetResponse;
import com.garteno.qcwx.network.response.FavorableExerciseResponse;
import com.garteno.qcwx.util.ImageLoader;
import com.garteno.qcwx.util.Utils;
import com.garteno.qcwx.util.WebUtils;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

@ContentView(R.layout.activity_favorable_exercise)
public class FavorableExerciseActivity extends BaseActivity implements
		View.OnClickListener {

	@Bind(R.id.plv_refresh)
	PullToRefreshListView plv_refresh;
	@Bind(R.id.ll_favorable_exercise)
	LinearLayout ll_favorable_exercise;
	
	/**
	 * Backing list the adapter is built over. Button tags are indices into this list.
	 */
	private List<FavorableExerciseList> list = new ArrayList<FavorableExerciseList>();
	private CommonAdapter<FavorableExerciseList> adapter;
	/**
	 * Current page string from the last successful reply. The value "0" makes wrapListView clear
	 * the old rows.
	 */
	private String currentpage;
	
	@Override
	protected void initBase() {
		showLoadingPage(true);
	}

	@Override
	protected ViewGroup injectContentView() {
		return ll_favorable_exercise;
	}

	@Override
	protected QCWXHttpJsonRequest initRequest() {
		return commonRequest(0);
	}

	@Override
	protected void successViewCompleted(View mSuccess) {
		initPullToRefresh(plv_refresh);
	}

	@Override
	protected boolean getPage(int type) {
		// Posts the next request only when the base class accepts the page change, and tells the
		// caller whether it did.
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
		FavorableExerciseRequest request = new FavorableExerciseRequest(
				new Response.Listener<FavorableExerciseResponse>() {
					@Override
					public void onResponse(
							FavorableExerciseResponse mResponse) {
						// The dialog and the pull indicator are both ended before the status is
						// checked, so they stop whatever the reply says.
						Utils.closeDialog();
						plv_refresh
								.onRefreshComplete();
						if (mResponse != null && mResponse.getStatus() == 0) {
							List<FavorableExerciseList> info = mResponse
									.getData().getInfo();
							currentpage = mResponse.getData().getCurrentpage();
							wrapListView(info);
						} else {
							Toast.makeText(mContext, mResponse.getContent(),
									Toast.LENGTH_SHORT).show();
						}
					}
				}, this);
		// With no "ID" extra, the enterprise id is sent as an empty string.
		String id = "";
		if (getIntent().getStringExtra("ID") != null) {
			id = getIntent().getStringExtra("ID");
		}
		request.setEnterpriseId(id);
		request.setHandleCustomErr(false);
		request.setCurrentnum(NUMBER_PER_PAGE + "");
		request.setCurrentpage(currentPage + "");
		return request;
	}

	/**
	 * 查询所有优惠
	 */
	private void getDataServer() {
		Utils.showProgressDialog(mContext);
		WebUtils.doPost(commonRequest(getCurPage()));
	}

	/**
	 * 加载优惠活动列表
	 */
	private void wrapListView(List<FavorableExerciseList> info) {
		if (null == info || info.size() == 0) {
			return;
		}
		// Page "0" replaces the rows and any other page appends. For example, 10 rows on page 0
		// and then 10 on page 1 give 20.
		if (currentpage.equals("0")) {
			list.clear();
		}
		for (FavorableExerciseList lineDto : info) {
			this.list.add(lineDto);
		}
		if (adapter == null) {
			adapter = new CommonAdapter<FavorableExerciseList>(mContext, list,
					R.layout.item_favorable_exercise) {
				@Override
				public void convert(ViewHolder viewHolder,
						FavorableExerciseList entity) {
					// Only a null description hides the extra line; an empty string still shows
					// it.
					if (null != entity.getDescription()) {
						viewHolder.getView(
								R.id.item_favorable_exercise_addition_content)
								.setVisibility(View.VISIBLE);
						viewHolder.setText(
								R.id.item_favorable_exercise_addition_content,
								entity.getDescription());
					} else {
						viewHolder.getView(
								R.id.item_favorable_exercise_addition_content)
								.setVisibility(View.GONE);
					}
					ImageLoader
							.displayImage(entity.getImgPath(),
									viewHolder
											.getView(R.id.item_favorable_exercise_image));
					viewHolder.setText(
							R.id.item_favorable_exercise_main_content,
							entity.getTitle());
					// The validity text joins valid_until, the stop date and the to string, with
					// no spaces added.
					String date = getString(R.string.valid_until)
							+ entity.getStopDate() + getString(R.string.to);
					viewHolder.setText(
							R.id.item_favorable_exercise_finish_date, date);
					View btn = viewHolder
							.getView(R.id.item_favorable_exercise_button);
					// The tag is the position the ViewHolder reports. onClick uses it directly as
					// an index into list.
					btn.setTag(viewHolder.getPosition());
					btn.setOnClickListener(FavorableExerciseActivity.this);
				}
			};
			plv_refresh.getRefreshableView().setAdapter(adapter);
		} else {
			adapter.notifyDataSetChanged();
		}

		// Registered again on each non-empty reply, and its handler does nothing.
		plv_refresh.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// 点击item
			}
		});
	}
	
	/**
	 * 领取优惠券
	 * 
	 * @param couponId
	 *            优惠券标识
	 */
	public void claimCouponRequest(String couponId) {
		// Posts the claim right away. No progress dialog is shown, and the list is not reloaded
		// afterwards.
		FavorableExerciseGetRequest request = new FavorableExerciseGetRequest(
				new Response.Listener<FavorableExerciseGetResponse>() {
					@Override
					public void onResponse(FavorableExerciseGetResponse mResponse) {
						if (mResponse != null && mResponse.getStatus() == 0) {
							Toast.makeText(mContext, "领取成功",
									Toast.LENGTH_SHORT).show();
						} else {
							Toast.makeText(mContext, mResponse.getContent(),
									Toast.LENGTH_SHORT).show();
						}
					}
				}, this);
		// The user id is read from the application's stored data, which is why onClick checks the
		// login state before calling this.
		request.setUserId(QCWXApplication.getInstance().getData().getId());
		request.setCouponId(couponId);
		WebUtils.doPost(request);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.item_favorable_exercise_button:
			// A signed-out user goes to the login screen, and no claim is made.
			if (QCWXApplication.instance.isLogin() == false) {
				Utils.moveTo(FavorableExerciseActivity.this, LoginActivity.class);
			} else {
				// The tag set in convert is the row index, so list.get(position) is the tapped
				// offer. Unlike the row click in the evaluation list, no header offset is
				// subtracted.
				int position = (Integer) v.getTag();
				if (QCWXApplication.instance.isLogin() == true) {
					claimCouponRequest(list.get(position).getId());
				} else {
					Utils.moveTo(this, LoginActivity.class);
					return;
				}
			}
			break;
		}
	}
}
