/*
 * Lets the user review a server-side cart, select items, change quantities, delete entries and go
 * to checkout. The info list is the shared state: a response replaces it, the adapter renders it,
 * and the row and choose-all handlers change its beans. After each change, calculateSumPrice
 * totals price times quantity over the chosen beans. Quantity changes stay in the beans, and no
 * request is sent for them. The toolbar's right text toggles an edit flag that swaps each row
 * between a quantity label and plus/minus controls. Checkout encodes the chosen items into a
 * string for SubmitOrdersActivity.
 */
package com.garteno.qcwx.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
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
import com.garteno.qcwx.network.model.ShopCarBean;
import com.garteno.qcwx.network.request.ShopCarDeleteRequest;
import com.garteno.qcwx.network.request.ShopCarRequest;
import com.garteno.qcwx.network.response.ShopCarDeleteResponse;
import com.garteno.qcwx.network.response.ShopCarResponse;
import com.garteno.qcwx.util.Utils;
import com.garteno.qcwx.util.WebUtils;
import com.garteno.qcwx.view.CustomAlertDialog;
import com.garteno.qcwx.view.CustomToolBar;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

@ContentView(R.layout.activity_shopping_car)
public class ShoppingCarActivity extends BaseActivity implements View.OnClickListener,
		CompoundButton.OnCheckedChangeListener {

	@Bind(R.id.shopping_car_lv)
	ListView listView;
	@Bind(R.id.shopping_car_choose_all)
	CheckBox chooseAllCheckBox;
	@Bind(R.id.shopping_car_to_pay)
	Button toPayButton;
	@Bind(R.id.toolbar)
	CustomToolBar toolbar;
	@Bind(R.id.shopping_car_sum_price)
	TextView sumPriceTextView;
	@Bind(R.id.ll_shoping_car)
	LinearLayout ll_shoping_car;
	/**
	 * Rebuilt by initAdapter on every cart response and null until the first one, hence the null
	 * checks before notifyDataSetChanged.
	 */
	private CommonAdapter<ShopCarBean> adapter;
	/**
	 * Replaced by the server's list, cleared on status 2 and shrunk by deletes; selection and
	 * quantity live in its beans.
	 */
	private List<ShopCarBean> info = new ArrayList<ShopCarBean>();
	/**
	 * When true, rows show the plus/minus controls instead of the quantity label.
	 */
	private boolean isEditState;
	/**
	 * True until the first onResume, which follows the base class posting the request and so does
	 * not post it again.
	 */
	private boolean firstInPage = true;


	/**
	 * Holds the quantity view of the row bound most recently; each convert call overwrites it.
	 */
	private TextView et_num;

	@Override
	protected ViewGroup injectContentView() {
		return ll_shoping_car;
	}

	/**
	 * Adds one to the bean's quantity, where null counts as 1, so the first tap gives 2; it then
	 * re-totals and redraws, and convert writes the new number into the row.
	 */
	private class ShoppingCarAddListener implements View.OnClickListener {
		private ShopCarBean item;
		private TextView et_num;

		public ShoppingCarAddListener(ShopCarBean item, TextView et_num) {
			super();
			this.item = item;
			this.et_num = et_num;
		}

		@Override
		public void onClick(View v) {
			int count = Integer.parseInt(item.getNum() == null ? "1"
					: item.getNum());
			count++;
			item.setNum(String.valueOf(count));

			calculateSumPrice();
			if (adapter != null) {
				adapter.notifyDataSetChanged();
			}
		}
	}

	/**
	 * Lowers the quantity to a floor of 1: 3 becomes 2, while 1 stays 1 and a toast is shown. The
	 * value is written back even when unchanged, so a null quantity becomes "1".
	 */
	private class ShoppingCarMinusListener implements View.OnClickListener {
		private ShopCarBean item;
		private TextView et_num;

		public ShoppingCarMinusListener(ShopCarBean item, TextView et_num) {
			super();
			this.item = item;
			this.et_num = et_num;
		}

		@Override
		public void onClick(View v) {
			int count = Integer.parseInt(item.getNum() == null ? "1"
					: item.getNum());
			if (count > 1) {
				count--;
			} else {
				Utils.makeToastAndShow(getBaseContext(), "最少购买一份");
			}

			item.setNum(String.valueOf(count));
			calculateSumPrice();
			if (adapter != null) {
				adapter.notifyDataSetChanged();
			}

		}
	}

	@Override
	protected void initBase() {
		showLoadingPage(true);

	}

	@Override
	protected void successViewCompleted(View successView) {
		// Attached once the success view exists; the row handlers' programmatic changes to
		// choose-all are ignored through its isPressed check.
		chooseAllCheckBox.setOnCheckedChangeListener(this);
		toPayButton.setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (firstInPage) {
			firstInPage = false;
		} else {
			// Each later resume, such as returning from order submission, posts a fresh request
			// here because initRequest does not post it.
			WebUtils.doPost(initRequest());
		}
	}

	@Override
	protected QCWXHttpJsonRequest initRequest() {
		ShopCarRequest request = new ShopCarRequest(
				new Response.Listener<ShopCarResponse>() {

					@Override
					public void onResponse(ShopCarResponse response) {
						Utils.closeDialog();
						// Status 0 with data replaces the list and builds a new adapter over it,
						// then re-totals from the new beans.
						if (response != null && response.getStatus() == 0) {
							if (response.getData() != null) {
								info = response.getData();
								initAdapter();
								calculateSumPrice();
							}

						} else if (response != null
								&& response.getStatus() == 2) {
							info.clear();
							initAdapter();
							calculateSumPrice();
						} else {
							Toast.makeText(mContext, response.getContent(),
									Toast.LENGTH_SHORT).show();
						}
					}
				}, this);
		// An empty user id is sent when the application holds no user data.
		request.setUserId(QCWXApplication.instance.getData() == null ? ""
				: QCWXApplication.instance.getData().getId());
		request.setHandleCustomErr(false);
		return request;

	}

	/**
	 * Adds price times quantity over chosen beans only, counting a null quantity as 1 and skipping
	 * a null price. For example, chosen 12.5 x 2 and 3 x 1 give 28.0, shown as "28.00".
	 */
	private void calculateSumPrice() {
		Double sumPrice = 0.0;
		for (ShopCarBean shopCarBean : info) {
			if (shopCarBean.isChoose()) {
				if (shopCarBean.getPartsPrice() != null) {
					sumPrice += Double.parseDouble(shopCarBean.getPartsPrice())
							* Integer.parseInt(shopCarBean.getNum() == null ? "1" : shopCarBean.getNum());
				}
			}
		}
		// This pattern drops the leading zero, so 0.5 formats as ".50" and 0 as ".00"; the check
		// below turns these into "0.50" and "0.00".
		DecimalFormat df = new DecimalFormat("###.00");
		String price = df.format(sumPrice);
		if (price.indexOf(".") == 0) {
			price = "0" + price;
		}
		sumPriceTextView.setText(price);
	}


	private void initAdapter() {
		// Each call wraps the current info object, so an adapter never renders a list that has
		// been replaced.
		listView.setAdapter(adapter = new CommonAdapter<ShopCarBean>(this,
				info, R.layout.item_shopping_car) {

			@Override
			public void convert(final ViewHolder helper,
					final ShopCarBean item) {
				helper.setText(
						R.id.item_shopping_car_num,
						getString(R.string.num)
								+ (item.getNum() == null ? "1" : item.getNum()))
						.setText(R.id.item_shopping_car_price,
								item.getPartsPrice())
						.setText(R.id.item_shopping_car_title,
								item.getPartsName())
						.loadImage(R.id.item_shopping_car_image,
								item.getPartsImg());

				CheckBox checkBox = helper
						.getView(R.id.item_shopping_car_choose);
				checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						// isPressed screens out the setChecked calls made while rows rebind, so
						// only a real tap changes the bean.
						if (buttonView.isPressed()) {
							if (isChecked) {
								item.setChoose(true);
							} else {
								item.setChoose(false);
							}
							// Choose-all is ticked only when every bean is chosen. Its own
							// listener ignores this non-pressed change, so it does not cascade to
							// all beans.
							int n = 0;
							for (int i = 0; i < info.size(); i++) {
								if (info.get(i).isChoose()) {
									n++;
								}
							}
							if (n == info.size()) {
								chooseAllCheckBox.setChecked(true);
							} else {
								chooseAllCheckBox.setChecked(false);
							}
							calculateSumPrice();
						}

					}
				});
				// Set after the listener is attached; the isPressed check keeps this from counting
				// as a tap.
				if (item.isChoose()) {
					helper.setChecked(R.id.item_shopping_car_choose, true);
				} else {
					helper.setChecked(R.id.item_shopping_car_choose, false);
				}
				ImageButton deleteImageButton = helper
						.getView(R.id.item_shopping_car_delete);
				deleteImageButton.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// 删除点击事件
						final CustomAlertDialog twoButtonDialog = new CustomAlertDialog(
								ShoppingCarActivity.this);
						twoButtonDialog.setTitle("确定要删除这件商品吗？",
								getResources()
										.getColor(R.color.common_blue))
								.setLeftButton(
										"取消",
										getResources().getColor(
												R.color.text_color),
										new View.OnClickListener() {
											@Override
											public void onClick(View v) {
												twoButtonDialog.dismiss();
											}
										})
								.setRightButton("确定",
										getResources().getColor(
												R.color.text_color),
										new View.OnClickListener() {
											@Override
											public void onClick(View v) {
												// The dialog stays open unless the server confirms
												// the delete.
												deleteRequest(item, info,
														adapter,
														twoButtonDialog);
											}
										}).show();
					}
				});
				if (!isEditState) {
					LinearLayout addAndMinLL = helper
							.getView(R.id.item_shopping_car_add_min_ll);
					// INVISIBLE keeps the controls' space in view mode, while in edit mode the
					// label is GONE and gives up its space.
					addAndMinLL.setVisibility(View.INVISIBLE);
					TextView numTv = helper
							.getView(R.id.item_shopping_car_num);
					numTv.setVisibility(View.VISIBLE);
				} else {
					LinearLayout addAndMinLL = helper
							.getView(R.id.item_shopping_car_add_min_ll);
					addAndMinLL.setVisibility(View.VISIBLE);
					TextView numTv = helper
							.getView(R.id.item_shopping_car_num);
					numTv.setVisibility(View.GONE);
				}

					ImageView iv_min = helper
							.getView(R.id.iv_min);
					ImageView iv_add = helper
							.getView(R.id.iv_add);
				et_num=helper
						.getView(R.id.et_num);

				et_num.setText(item.getNum()==null?"1":item.getNum());
				// New listeners are made on each bind, so a ListView row view reused for another
				// bean acts on the bean it now shows.
				iv_min.setOnClickListener(new ShoppingCarMinusListener(item, et_num));

				iv_add.setOnClickListener(new ShoppingCarAddListener(item,et_num));

			}

		});

	}

	/**
	 * Posts a delete for one bean's id. On status 0 it removes the bean, re-totals, redraws and
	 * closes the dialog; otherwise it toasts the server message and leaves the list unchanged.
	 */
	private void deleteRequest(final ShopCarBean item,
			final List<ShopCarBean> info,
			final CommonAdapter<ShopCarBean> adapter,
			final CustomAlertDialog twoButtonDialog) {
		Utils.showProgressDialog(mContext);
		ShopCarDeleteRequest request = new ShopCarDeleteRequest(
				new Response.Listener<ShopCarDeleteResponse>() {
					@Override
					public void onResponse(ShopCarDeleteResponse response) {
						Utils.closeDialog();
						if (response != null && response.getStatus() == 0) {
							info.remove(item);
							calculateSumPrice();
							adapter.notifyDataSetChanged();
							twoButtonDialog.dismiss();
						} else {
							Toast.makeText(mContext, response.getContent(),
									Toast.LENGTH_SHORT).show();
						}
					}
				}, this);
		request.setId(info.get(info.indexOf(item)).getId());
		WebUtils.doPost(request);
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.shopping_car_to_pay:
			int n = 0;
			StringBuilder stringBuilder = new StringBuilder();
			for (ShopCarBean shopCarBean : info) {
				if (shopCarBean.isChoose()) {
					n++;
					// Each chosen bean adds "partsId^quantity|". For example, ids 7 and 9 with
					// quantities 2 and null give "7^2|9^1|", ending in a bar.
					stringBuilder.append(shopCarBean.getPartsId() + "^"
							+ (shopCarBean.getNum() == null ? "1" : shopCarBean.getNum())
							+ "|");
				}
			}
			// Nothing happens when no item is chosen.
			if (n > 0) {
				Utils.moveTo(mContext, SubmitOrdersActivity.class, "shopContent",
						stringBuilder.toString());
			}
			break;
		}
	}

	@Override
	public void rightTextClick() {
		// The label and the flag flip together; notifying the adapter rebinds rows so convert
		// shows or hides the plus/minus controls.
		if (isEditState) {
			toolbar.setRightText("编辑");
		} else {
			toolbar.setRightText("完成");
		}
		isEditState = !isEditState;
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}

	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Only a user tap marks or clears all beans; the setChecked made by a row handler is not
		// pressed and leaves the beans unchanged.
		if (buttonView.isPressed()) {
			if (isChecked) {
				for (int i = 0; i < info.size(); i++) {
					info.get(i).setChoose(true);
				}
			} else {
				for (int i = 0; i < info.size(); i++) {
					info.get(i).setChoose(false);
				}
			}
			calculateSumPrice();
			if (adapter != null) {
				adapter.notifyDataSetChanged();
			}
		}
	}

}
