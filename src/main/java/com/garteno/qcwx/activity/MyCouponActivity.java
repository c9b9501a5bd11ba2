/*
 * Shows the coupons for the user id held by the application in a pull-to-refresh list, loaded page
 * by page through the base activity. The first request comes from initRequest while a loading page
 * shows. After the success view appears the list is set up for pulling, and each later pull goes
 * through getPage to getDataServer, which posts a request for the base class's current page. Each
 * reply merges the server's grouped entries into one item per group, and wrapListView either
 * replaces or extends dataList, which one adapter renders with rotating backgrounds.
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
import com.garteno.qcwx.network.request.MyCouponRequest;
import com.garteno.qcwx.network.response.MyCouponResponse;
import com.garteno.qcwx.util.ImageLoader;
import com.garteno.qcwx.util.StringUtils;
import com.garteno.qcwx.util.Utils;
import com.garteno.qcwx.util.WebUtils;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠卷
 */
@ContentView(R.layout.activity_my_coupon)
public class MyCouponActivity extends BaseActivity {

	@Bind(R.id.plv_refresh)
	PullToRefreshListView plv_refresh;
	@Bind(R.id.my_coupon_linearLayout)
	LinearLayout linearLayout;
	/**
	 * The adapter is built over this one list, which is changed in place and never reassigned, so
	 * notifyDataSetChanged is enough to show new rows.
	 */
	private List<MyCouponResponse.MyCouponList> dataList = new ArrayList<>();
	private CommonAdapter<MyCouponResponse.MyCouponList> adapter;
	/**
	 * currentpage holds the page number from the last successful reply; wrapListView reads it to
	 * choose between replacing and appending.
	 */
	private String currentpage,enterpriseId;
	private int[] couponBackgrounds = { R.drawable.demo_coupon_1,
			R.drawable.demo_coupon_2, R.drawable.demo_coupon_3 };
	private LinearLayout backLinearLayout;
	private int index;

	@Override
	protected void initBase() {
		showLoadingPage(true);

	}

	@Override
	protected ViewGroup injectContentView() {
		return linearLayout;
	}

	@Override
	protected QCWXHttpJsonRequest initRequest() {
		// The first load always asks for page 0, so its reply makes wrapListView clear dataList
		// before adding.
		return commonRequest(0);
	}

	@Override
	protected void successViewCompleted(View successView) {
		initPullToRefresh(plv_refresh);
	}

	// 接口分页请求用到的方法
	@Override
	protected boolean getPage(int type) {
		// When the base class declines this page type, no request is sent and false is passed
		// back.
		if (!super.getPage(type)) {
			return false;
		}
		getDataServer();

		return true;
	}

	// 优惠卷
	private QCWXHttpJsonRequest commonRequest(final int startPage) {

		// Builds the request without sending it: initRequest hands it to the base class and
		// getDataServer posts it. startPage becomes the page parameter and NUMBER_PER_PAGE the
		// page size.
		MyCouponRequest mReq = new MyCouponRequest(
				new Response.Listener<MyCouponResponse>() {
					@Override
					public void onResponse(MyCouponResponse resp) {
						Utils.closeDialog();
						// 下拉刷新完成(UI线程): every reply stops the spinner, whatever its status.
						plv_refresh.onRefreshComplete();
						if (resp != null && resp.getStatus() == 0) {
							// 数据列表
							List<List<MyCouponResponse.MyCouponList>> info = resp.data.info;

							List<MyCouponResponse.MyCouponList> dataInfo = new ArrayList<>();
							
							// Each group's first entry supplies the shown fields and its second
							// only the used state, which is copied over before the first is kept,
							// so every group needs at least two entries.
							for (int i = 0; i < info.size(); i++) {
								List<MyCouponResponse.MyCouponList> myCouponLists = info.get(i);
								MyCouponResponse.MyCouponList myCouponBefore = myCouponLists.get(0);
								MyCouponResponse.MyCouponList myCouponAfter = myCouponLists.get(1);
								myCouponBefore.setIsUsed(myCouponAfter.getIsUsed());								
								dataInfo.add(myCouponBefore);
							}
							
							// 当前加载的页数
							currentpage = resp.data.getCurrentpage();
							// 处理列表数据
							wrapListView(dataInfo);
						} else {
							Toast.makeText(mContext, resp.getContent(),
									Toast.LENGTH_SHORT).show();
						}
					}

				}, this);
		// 参数
		mReq.setUserId(QCWXApplication.getInstance().getData().getId());
		mReq.setCurrentnum(NUMBER_PER_PAGE + "");
		mReq.setCurrentpage("" + startPage);
		// Non-zero statuses reach the listener above, which ends the pull.
		mReq.setHandleCustomErr(false);
		return mReq;
	}

	/**
	 * 从服务器获取优惠卷数据
	 */
	private void getDataServer() {
		// Utils.closeDialog at the start of the reply listener closes this dialog.
		Utils.showProgressDialog(mContext);
		// 向服务器发送请求 获取当前页的优惠卷
		WebUtils.doPost(commonRequest(getCurPage()));
	}

	// 处理列表数据
	private void wrapListView(List<MyCouponResponse.MyCouponList> info) {
		// An empty or null page changes nothing, so the rows already shown stay.
		if (info != null && info.size() != 0) {
			// Page "0" drops old rows, and other pages append. Example: page 0 with 10 items and
			// then page 1 with 10 gives 20 rows.
			if (currentpage.equals("0")) {
				dataList.clear();
			}
			for (MyCouponResponse.MyCouponList lineDto : info) {
				dataList.add(lineDto);
			}
			// The adapter is created only on the first non-empty page; later pages just notify it.
			if (adapter == null) {
				// 向listview加载数据
				plv_refresh.getRefreshableView().setAdapter(
						adapter = new CommonAdapter<MyCouponResponse.MyCouponList>(
								mContext, dataList, R.layout.item_my_coupon) {
							@Override
							public void convert(ViewHolder helper,
									MyCouponResponse.MyCouponList item) {
								// 获得优惠卷背景布局
								backLinearLayout = helper
										.getView(R.id.item_my_coupon_background_linearLayout);
								// 初始化要展示的背景图片
								index = dataList.indexOf(item) % couponBackgrounds.length;
								// 给优惠卷主体布局设置背景图片
								backLinearLayout
										.setBackgroundResource(couponBackgrounds[index]);

								// 背景图片
								if (StringUtils
										.isNotEmpty(item.getImgPath())) {
									ImageLoader.displayImage(
											item.getImgPath(),
											helper
													.getView(R.id.item_my_coupon_background_imageView));
								}
								// 标题
								if (StringUtils.isNotEmpty(item.getTitle())) {
									helper.setText(
											R.id.item_my_coupon_title_textView,
											item.getTitle());
								}
								// 有效期
								if (StringUtils.isNotEmpty(item.getStopDate())) {
									String content = getResources()
											.getString(
													R.string.term_of_validity_symbol)
											+ item.getStopDate()
											+ getResources().getString(
													R.string.stop_date)
											+ getResources().getString(
													R.string.new_line);
									helper.setText(
											R.id.item_my_coupon_content_textView,
											content);
								}
								// 来自的公司
								if (StringUtils.isNotEmpty(item
										.getEnterpriseName())) {
									helper.setText(
											R.id.item_my_coupon_company_textView,
											item.getEnterpriseName());
								}
								//  使用状态
								if ("0".equals(item.getIsUsed())) {
									helper.setText(
											R.id.item_my_coupon_status_textView,
											"未使用");
								} else if ("1".equals(item.getIsUsed())) {
									helper.setText(
											R.id.item_my_coupon_status_textView,
											"已使用");
								} else if ("2".equals(item.getIsUsed())) {
									helper.setText(
											R.id.item_my_coupon_status_textView,
											"已过期");
								}
							}
						});
			} else {
				adapter.notifyDataSetChanged();
			}

			// 监听内容布局的点击
			plv_refresh.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
					
					// The clicked position is one more than the matching dataList index, so one is
					// subtracted before the enterprise id is passed on under the key "Id".
					enterpriseId = dataList.get(position-1).getEnterpriseId();
					Utils.moveTo(mContext, CompanyInformationActivity.class, "Id", enterpriseId);
				}
			});

		}
	}

}
