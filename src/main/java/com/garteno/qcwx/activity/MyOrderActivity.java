/*
 * Shows the orders of the user whose id the application holds, in a pull-to-refresh list filtered
 * by a status tab, and handles the action button on each order. commonRequest builds a paged order
 * query from the shared orderStatus field. Its reply goes through wrapListView, which replaces or
 * extends list and creates the row adapter only once. Tab changes, later resumes and a successful
 * status update each query page 0 again, while paging goes through getPage. Row buttons use
 * MyOrderListener, which maps pay type and status to confirming the order, opening evaluation, or
 * fetching a transaction number and starting the UnionPay plugin, whose outcome reaches
 * onActivityResult.
 */
package com.garteno.qcwx.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.Bind;

import com.android.volley.Response;
import com.garteno.qcwx.R;
import com.garteno.qcwx.adapter.CommonAdapter;
import com.garteno.qcwx.adapter.GoodsAdapter;
import com.garteno.qcwx.adapter.ViewHolder;
import com.garteno.qcwx.annotation.ContentView;
import com.garteno.qcwx.app.QCWXApplication;
import com.garteno.qcwx.base.BaseActivity;
import com.garteno.qcwx.network.QCWXHttpJsonRequest;
import com.garteno.qcwx.network.model.MyOrderInfoBean;
import com.garteno.qcwx.network.model.UnifiedOrderBean;
import com.garteno.qcwx.network.request.MyOrderRequest;
import com.garteno.qcwx.network.request.OrderStatusRequest;
import com.garteno.qcwx.network.request.PayOkRequest;
import com.garteno.qcwx.network.response.MyOrderResponse;
import com.garteno.qcwx.network.response.OrderStatusResponse;
import com.garteno.qcwx.network.response.PayOkResponse;
import com.garteno.qcwx.util.UnionPayUtil;
import com.garteno.qcwx.util.Utils;
import com.garteno.qcwx.util.WebUtils;
import com.garteno.qcwx.view.MyListView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单界面
 */
@ContentView(R.layout.activity_my_order)
public class MyOrderActivity extends BaseActivity implements
		RadioGroup.OnCheckedChangeListener {

	@Bind(R.id.view_all)
	View allView;

	@Bind(R.id.view_wait_pay)
	View waitPayView;

	@Bind(R.id.view_over_pay)
	View overPayView;

	@Bind(R.id.view_wait_comment)
	View waitCommentView;

	@Bind(R.id.rg_title)
	RadioGroup radioGroup;

	@Bind(R.id.my_order_lv)
	PullToRefreshListView refreshListView;

	@Bind(R.id.ll_my_order)
	LinearLayout ll_my_order;

	private CommonAdapter<MyOrderInfoBean> adapter;

	/**
	 * Page index string from the last reply that carried rows. When it is "0", wrapListView drops
	 * the old rows before adding the new ones.
	 */
	private String currentpage;// 当前页
	/**
	 * True until the first onResume, which skips its reload because the base class has just sent
	 * the first request.
	 */
	private boolean firstInPage = true;

	/**
	 * Transaction number from the latest PayRequest reply, handed to the UnionPay plugin.
	 */
	private String tn;

	/**
	 * Rows shown by the adapter; the code here only clears and appends to this list and never
	 * assigns a new one.
	 */
	private ArrayList<MyOrderInfoBean> list = new ArrayList<MyOrderInfoBean>();
	/**
	 * Filter sent with each order query, set by onCheckedChanged; while it is empty,
	 * setOrderStatus is skipped.
	 */
	private String orderStatus = "";

	/**
	 * The pay type decides which status table below applies: "1" uses the Order_ constants and "4"
	 * the Unionpay_ ones. The same strings mean different things in the two tables, e.g. "2" is
	 * 待付款 in one and 待收货 in the other, and "0" is 未完成 versus 待付款.
	 */
	private final String PayType_PayOn_Delivery = "1";

	/** 订单未完成-门店未完成 */
	private final String Order_Unfinished = "0";
	/** 订单未完成-门店待付款 */
	private final String Order_Wait_Pay = "2";
	/** 订单未完成-门店已付款 */
	private final String Order_Over_Pay = "1";
	/** 订单未完成-门店待评价 */
	private final String Order_Wait_Comment = "3";

	/** 银联支付 */
	private final String PayType_Unionpay = "4";

	/** 银联支付-待付款 */
	private final String Unionpay_Wait_Pay = "0";
	/** 银联支付-已付款 */
	private final String Unionpay_Over_Pay = "1";
	/** 银联支付-待收货 */
	private final String Unionpay_Wait_Receive = "2";
	/** 银联支付-待评价 */
	private final String Unionpay_Wait_Comment = "3";

	/**
	 * Mode string passed as is to UnionPayUtil.doStartUnionPayPlugin.
	 */
	private String unionPayMode = "00";

	@Override
	protected void onResume() {
		super.onResume();
		// Every later resume, such as coming back from evaluation, queries page 0 again so that
		// status changes show up.
		if (firstInPage) {
			firstInPage = false;
		} else {
			WebUtils.doPost(initRequest());
		}
	}

	@Override
	protected void initBase() {
		showLoadingPage(true);
	}

	@Override
	protected ViewGroup injectContentView() {
		return ll_my_order;
	}

	@Override
	protected QCWXHttpJsonRequest initRequest() {
		return commonRequest(0);
	}

	@Override
	protected boolean getPage(int type) {
		// The base class decides whether another page may load. Only when it returns true is the
		// page from getCurPage requested, and the same flag is returned.
		boolean flag;
		if (!(flag = super.getPage(type)))
			return flag;
		getDataServer();
		return flag;
	}

	public QCWXHttpJsonRequest commonRequest(int curPage) {
		// Each new request re-initialises pull-to-refresh on the list.
		initPullToRefresh(refreshListView);
		MyOrderRequest request = new MyOrderRequest(
				new Response.Listener<MyOrderResponse>() {

					@Override
					public void onResponse(MyOrderResponse response) {
						Utils.closeDialog();
						// Every reply ends the refresh spinner. Status 0 merges the returned page;
						// an empty or null info list leaves the current list untouched.
						refreshListView.onRefreshComplete();
						if (response != null && response.getStatus() == 0) {
							if (response.getData().getInfo() != null) {
								List<MyOrderInfoBean> info = response.getData()
										.getInfo();
								currentpage = response.getData()
										.getCurrentpage();
								wrapListView(info);
							}
						} else if (response != null && response.getStatus() == 2) {
							// Status 2 empties the list and refreshes the adapter if one exists;
							// any other status shows the server's message.
							list.clear();
							if (adapter != null) {
								adapter.notifyDataSetChanged();
							}
						} else {
							Toast.makeText(mContext, response.getContent(),
									Toast.LENGTH_SHORT).show();
						}

					}
				}, this);
		// Page size is NUMBER_PER_PAGE; curPage 0 is the first page, and every reset uses it.
		request.setUserId(QCWXApplication.getInstance().getData().getId());
		request.setCurrentnum(NUMBER_PER_PAGE + "");
		request.setCurrentpage(curPage + "");
		Log.e("---orderStatus--", orderStatus + "");
		if (!orderStatus.equals("")) {
			request.setOrderStatus(orderStatus);
		}
		request.setHandleCustomErr(false);
		return request;
	}

	private void getDataServer() {
		Utils.showProgressDialog(mContext);
		// Paging shows a progress dialog, which the reply listener closes.
		WebUtils.doPost(commonRequest(getCurPage()));
	}

	private void wrapListView(List<MyOrderInfoBean> info) {
		// A null or empty page changes nothing, so the old rows stay. Page "0" replaces the rows
		// and any other page appends, e.g. 10 rows on page 0 and then 10 on page 1 give 20 rows.
		if (info != null && info.size() != 0) {

			if (currentpage.equals("0")) {
				list.clear();// 初始化 的集合
			}

			for (MyOrderInfoBean lineDto : info) {
				list.add(lineDto);
			}
			// The adapter is set on the inner list view once; later pages change the same list and
			// call notifyDataSetChanged.
			if (adapter == null) {
				refreshListView.getRefreshableView().setAdapter(
						adapter = new CommonAdapter<MyOrderInfoBean>(mContext,
								list, R.layout.item_my_order) {
							@Override
							public void convert(ViewHolder helper,
									final MyOrderInfoBean item) {

								// Labels come from pay type and then status: pay type "1" with
								// status "2" reads 到店付款, 待付款 and a 付款 button. An unknown status
								// blanks the state text and hides the button; an unknown pay type
								// blanks the pay-way text and hides the button.
								if (PayType_PayOn_Delivery.equals(item
										.getPayType())) {
									helper.setText(R.id.tv_pay_way, "到店付款");
									switch (item.getOrderStatus()) {
									case Order_Unfinished:
										helper.setText(R.id.item_my_order_state,
												"未完成");
										helper.setTextColor(
												R.id.item_my_order_state,
												getResources()
														.getColor(
																R.color.text_color));
										// setButtonHide writes to the bean, so the hidden state
										// stays with that item on each later bind.
										item.setButtonHide(true);
										break;
									case Order_Wait_Pay:
										helper.setText(R.id.item_my_order_state,
												"待付款");
										helper.setTextColor(
												R.id.item_my_order_state,
												getResources().getColor(
														R.color.app_color));
										helper.setText(
												R.id.item_my_order_button, "付款");
										break;
									case Order_Over_Pay:
										helper.setText(R.id.item_my_order_state,
												"已付款");
										helper.setTextColor(
												R.id.item_my_order_state,
												getResources().getColor(
														R.color.app_color));
										helper.setText(
												R.id.item_my_order_button,
												"确认订单");
										break;
									case Order_Wait_Comment:
										helper.setText(R.id.item_my_order_state,
												"待评价");
										helper.setTextColor(
												R.id.item_my_order_state,
												getResources().getColor(
														R.color.app_color));
										helper.setText(
												R.id.item_my_order_button, "评价");
										break;
									// A status equal to the pay-type code "4" shows as 已完成 in both
									// tables.
									case PayType_Unionpay:
										helper.setText(R.id.item_my_order_state,
												"已完成");
										helper.setTextColor(
												R.id.item_my_order_state,
												getResources()
														.getColor(
																R.color.text_color));
										helper.setText(
												R.id.item_my_order_button,
												"已完成");
										break;
									default:
										helper.setText(R.id.item_my_order_state,
												"");
										item.setButtonHide(true);
										break;
									}
								} else if (PayType_Unionpay.equals(item
										.getPayType())) {
									helper.setText(R.id.tv_pay_way, "银联支付");
									switch (item.getOrderStatus()) {
									case Unionpay_Over_Pay:
										helper.setText(R.id.item_my_order_state,
												"已付款");
										helper.setTextColor(
												R.id.item_my_order_state,
												getResources().getColor(
														R.color.app_color));
										helper.setText(
												R.id.item_my_order_button,
												"确认订单");
										break;
									case Unionpay_Wait_Pay:
										helper.setText(R.id.item_my_order_state,
												"待付款");
										helper.setTextColor(
												R.id.item_my_order_state,
												getResources().getColor(
														R.color.app_color));
										helper.setText(
												R.id.item_my_order_button, "付款");
										break;
									case Unionpay_Wait_Receive:
										helper.setText(R.id.item_my_order_state,
												"待收货");
										helper.setTextColor(
												R.id.item_my_order_state,
												getResources().getColor(
														R.color.text_color));
										helper.setText(
												R.id.item_my_order_button,
												"确认订单");
										break;
									case Unionpay_Wait_Comment:
										helper.setText(R.id.item_my_order_state,
												"待评价");
										helper.setTextColor(
												R.id.item_my_order_state,
												getResources().getColor(
														R.color.app_color));
										helper.setText(
												R.id.item_my_order_button, "评价");
										break;
									case PayType_Unionpay:
										helper.setText(R.id.item_my_order_state,
												"已完成");
										helper.setTextColor(
												R.id.item_my_order_state,
												getResources()
														.getColor(
																R.color.text_color));
										helper.setText(
												R.id.item_my_order_button,
												"已完成");
										break;

									default:
										helper.setText(R.id.item_my_order_state,
												"");
										item.setButtonHide(true);
										break;
									}
								} else {
									item.setButtonHide(true);
									helper.setText(R.id.tv_pay_way, "");
								}

								Button button = helper
										.getView(R.id.item_my_order_button);
								MyListView goodsListView = helper
										.getView(R.id.lv_item_my_order);

								// The click listener is attached only when parts exist, because
								// MyOrderListener reads the first part's order and part ids.
								// Without parts, a recycled view's earlier listener is removed.
								if (item.getParts() == null
										|| item.getParts().size() == 0) {
									goodsListView
											.setAdapter(new GoodsAdapter(
													MyOrderActivity.this, null,
													R.layout.item_goods));
									button.setOnClickListener(null);
								} else {
									goodsListView
											.setAdapter(new GoodsAdapter(
													MyOrderActivity.this, item
															.getParts(),
													R.layout.item_goods));
									button.setOnClickListener(new MyOrderListener(item));
								}

								// Null fields are shown as empty strings, so the row never keeps
								// text from an earlier bind.
								helper.setText(
										R.id.item_my_order_name,
										item.getEnterpriseName() == null ? ""
												: item.getEnterpriseName());

								helper.setText(
										R.id.item_my_order_price,
										item.getTotalPrice() == null ? ""
												: item.getTotalPrice());

								helper.setText(
										R.id.item_my_order_goodId,
										item.getOrderNo() == null ? ""
												: item.getOrderNo());

								helper.setText(
										R.id.item_my_order_time,
										item.getCreateTime() == null ? ""
												: item.getCreateTime());

								helper.setText(
										R.id.item_my_note,
										item.getRemark() == null ? ""
												: item.getRemark());

								// 设置按钮是否隐藏item.isButtonHide()
								if (item.isButtonHide()) {
									helper.getView(R.id.item_my_order_button)
											.setVisibility(View.GONE);
									helper.getView(
											R.id.item_my_order_logistics_button)
											.setVisibility(View.GONE);
								} else {
									helper.getView(R.id.item_my_order_button)
											.setVisibility(View.VISIBLE);
									helper.getView(
											R.id.item_my_order_logistics_button)
											.setVisibility(View.VISIBLE);
								}

								// Visibility is set in three passes, and each pass overrides the
								// one before. The hide flag sets both buttons, status "0" hides
								// logistics, and a missing company or tracking number hides it
								// again. E.g. an item with the hide flag and status "2" still
								// shows the logistics button when both numbers are present.
								if (Order_Unfinished.equals(item
										.getOrderStatus())) {
									helper.getView(
											R.id.item_my_order_logistics_button)
											.setVisibility(View.GONE);
								} else {
									helper.getView(
											R.id.item_my_order_logistics_button)
											.setVisibility(View.VISIBLE);
								}

								Button logisticsButton = helper
										.getView(R.id.item_my_order_logistics_button);

								if (item.getLogisticsCompanyNo() == null
										|| item.getLogisticsNo() == null) {
									logisticsButton.setVisibility(View.GONE);
								}

								// 物流
								logisticsButton
										.setOnClickListener(new View.OnClickListener() {

											@Override
											public void onClick(View v) {
												// Opens LogisticsActivity with the extras
												// logisticsCompanyNo and logisticsNo; an exception
												// here shows an empty toast instead.
												try {
													String logisticsCompanyNo = item
															.getLogisticsCompanyNo();
													String logisticsNo = item
															.getLogisticsNo();
													Log.i("--->", "onClick "
															+ logisticsCompanyNo);
													Log.i("--->", "onClick "
															+ logisticsNo);
													Log.i("--->", "onClick "
															+ item.getOrderStatus());
													Log.i("--->", "onClick "
															+ item.getPayType());
													Log.i("--->", "onClick "
															+ item.getOrderStatus());
													Intent intent = new Intent(
															MyOrderActivity.this,
															LogisticsActivity.class);
													intent.putExtra(
															"logisticsCompanyNo",
															logisticsCompanyNo);
													intent.putExtra(
															"logisticsNo",
															logisticsNo);
													startActivity(intent);
												} catch (Exception e) {
													Toast.makeText(
															MyOrderActivity.this,
															"",
															Toast.LENGTH_SHORT)
															.show();

												}
											}
										});

							}

						});

			} else {
				adapter.notifyDataSetChanged();
			}
		}

	}

	@Override
	protected void successViewCompleted(View successView) {
		// The tab listener is attached only after the base class reports its success view, so
		// earlier tab changes start no query from this class.
		radioGroup.setOnCheckedChangeListener(this);
	}

	@Override
	public void rightTextClick() {
		Utils.moveTo(this, RegisterActivity.class);
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// All indicators are cleared and only the checked tab's is recoloured. The tab sets
		// orderStatus ("all" clears it, the others set "1", "2" or "3"), and page 0 is then
		// queried with the new filter.
		allView.setBackgroundColor(getResources().getColor(
				android.R.color.transparent));
		overPayView.setBackgroundColor(getResources().getColor(
				android.R.color.transparent));
		waitCommentView.setBackgroundColor(getResources().getColor(
				android.R.color.transparent));
		waitPayView.setBackgroundColor(getResources().getColor(
				android.R.color.transparent));
		currentpage = "0";
		switch (checkedId) {
		case R.id.rb_all:
			allView.setBackgroundColor(getResources()
					.getColor(R.color.app_color));
			orderStatus = "";
			break;
		case R.id.rb_wait_pay:
			waitPayView.setBackgroundColor(getResources().getColor(
					R.color.app_color));
			orderStatus = "1";
			break;
		case R.id.rb_over_pay:
			overPayView.setBackgroundColor(getResources().getColor(
					R.color.app_color));
			orderStatus = "2";
			break;
		case R.id.rb_wait_comment:
			waitCommentView.setBackgroundColor(getResources().getColor(
					R.color.app_color));
			orderStatus = "3";
			break;

		default:
			break;
		}
		WebUtils.doPost(commonRequest(0));

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the pay_result extra is handled. On success this screen finishes and a new instance
		// opens and reloads the list; fail and cancel only show a toast, and any other value shows
		// an empty toast.
		if (data == null) {
			return;
		}
		String msg = "";
		if (data.getExtras().getString("pay_result") != null) {
			// 支付完成
			String payResult = data.getExtras().getString("pay_result");
			if (payResult.equalsIgnoreCase("success")) {
				msg = "支付成功！";
				// 下单成功之后转跳至订单界面
				finish();
				Utils.moveTo(mContext, MyOrderActivity.class);

			} else if (payResult.equalsIgnoreCase("fail")) {
				msg = "支付失败！";
			} else if (payResult.equalsIgnoreCase("cancel")) {
				msg = "用户取消了支付";
			}
			Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Copies the order's fields when the row is bound, so a click acts on the values from that
	 * bind.
	 */
	class MyOrderListener implements View.OnClickListener {

		private String state;

		private String userId;
		
		/** 订单id */
		private String orderId;
		private String partsId;
		private String type;
		private String orderNo;

		public MyOrderListener(MyOrderInfoBean item) {
			state = item.getOrderStatus();
			userId = item.getUserId();
			orderId = item.getParts().get(0).getOrderId();
			partsId = item.getParts().get(0).getPartId();
			type = item.getPayType();
			orderNo = item.getOrderNo();
		}

		@Override
		public void onClick(View v) {

			// A status first maps to an action code, and the code then picks the work. For pay on
			// delivery, only action 1 (confirm through updateOrderStatusRequest) and action 3
			// (open evaluation) do anything. E.g. type "1" with status "1" gives action 1 and
			// confirms the order.
			int action = -1;

			Log.e("-MyOrderListener-", "type---" + type);
			if (PayType_PayOn_Delivery.equals(type)) {
				switch (state) {
				case Order_Unfinished:
					action = 0;
					break;
				case Order_Over_Pay:
					action = 1;
					break;
				case Order_Wait_Pay:
					action = 2;
					break;
				case Order_Wait_Comment:
					action = 3;
					break;
				}

				switch (action) {
				case 1:
					Log.e("-MyOrderListener-", "已付款");
					updateOrderStatusRequest(orderId);
					break;
				case 3:
					Log.e("-MyOrderListener-", "待评价");

					Utils.moveTo(MyOrderActivity.this,
							EvaluateDetailActivity.class, "orderId", orderId
									+ "");
					break;
				default:
					break;
				}
			} else if (PayType_Unionpay.equals(type)) {
				// For UnionPay, status "0" gives action 0 and requests payment, "1" and "2"
				// confirm the order, and "3" opens evaluation. Other statuses leave the action at
				// -1 and do nothing.
				switch (state) {
				case Unionpay_Over_Pay:
					action = 1;
					break;
				case Unionpay_Wait_Pay:
					action = 0;
					break;
				case Unionpay_Wait_Receive:
					action = 2;
					break;
				case Unionpay_Wait_Comment:
					action = 3;
					break;
				default:
					break;
				}
				switch (action) {
				case 0:
					Log.e("-MyOrderListener-", "待付款");
					PayRequest();
					break;
				case 1:
					updateOrderStatusRequest(orderId);
					break;
				case 2:
					Log.e("-MyOrderListener-", "待收货");
					updateOrderStatusRequest(orderId);
					break;
				case 3:
					Log.e("-MyOrderListener-", "待评价");
					Utils.moveTo(MyOrderActivity.this,
							EvaluateDetailActivity.class, "orderId", orderId
									+ "");
					break;
				default:
					break;
				}
			}

		}

		// 银联支付：获取服务器TN，然后打开银联控件
		private void PayRequest() {
			// Asks for a transaction number for orderNo. On status 0 with data, it is kept in tn
			// and passed to the plugin with unionPayMode; a reply without data only closes the
			// dialog.
			Utils.showProgressDialog(mContext);
			PayOkRequest request = new PayOkRequest(
					new Response.Listener<PayOkResponse>() {

						@Override
						public void onResponse(PayOkResponse response) {
							Utils.closeDialog();
							if (response != null && response.getStatus() == 0) {

								UnifiedOrderBean unifiedOrderBean = response
										.getData();
								if (unifiedOrderBean != null) {
									tn = unifiedOrderBean.getTn();

									UnionPayUtil.doStartUnionPayPlugin(
											MyOrderActivity.this, tn, unionPayMode);
								}
							} else {
								Toast.makeText(mContext, response.getContent(),
										Toast.LENGTH_SHORT).show();
							}

						}

					}, MyOrderActivity.this);
			request.setOrderNo(orderNo);
			WebUtils.doPost(request);
		}

	}

	// 确认订单
	private void updateOrderStatusRequest(String orderId) {
		// Sends the confirmation for orderId. On status 0 it queries page 0 again so the row shows
		// its new status and button; otherwise it shows the server's message.
		Utils.showProgressDialog(mContext);
		OrderStatusRequest request = new OrderStatusRequest(
				new Response.Listener<OrderStatusResponse>() {

					@Override
					public void onResponse(OrderStatusResponse response) {
						Utils.closeDialog();
						if (response != null && response.getStatus() == 0) {
							WebUtils.doPost(commonRequest(0));
						} else {
							Toast.makeText(mContext, response.getContent(),
									Toast.LENGTH_SHORT).show();
						}
					}
				}, this);
		request.setOrderId(orderId);
		WebUtils.doPost(request);
	}

}
