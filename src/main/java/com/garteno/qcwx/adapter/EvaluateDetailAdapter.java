/*
 * Lists the parts of an order so the user can rate and comment on each one. Each row shows the
 * part name, its image and a button whose label follows the evaluation status. Tapping an
 * unfinished row opens a CustomDialog, and its left button posts an OrderCommentRequest built from
 * the dialog's text, rating and anonymity flag. On a successful reply the hosting
 * EvaluateDetailActivity is asked to reload through requestAgain and the dialog closes, so the
 * row's new status comes from reloaded data rather than being set here.
 */
package com.garteno.qcwx.adapter;

import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.android.volley.Response;
import com.garteno.qcwx.R;
import com.garteno.qcwx.activity.EvaluateDetailActivity;
import com.garteno.qcwx.app.QCWXApplication;
import com.garteno.qcwx.network.model.OrderEvaluateBean;
import com.garteno.qcwx.network.request.OrderCommentRequest;
import com.garteno.qcwx.network.response.OrderCommentResponse;
import com.garteno.qcwx.util.ImageLoader;
import com.garteno.qcwx.util.StringUtils;
import com.garteno.qcwx.util.Utils;
import com.garteno.qcwx.util.WebUtils;
import com.garteno.qcwx.view.CustomDialog;

import java.util.List;

public class EvaluateDetailAdapter extends CommonAdapter<OrderEvaluateBean> {

	/**
	 * Kept as the concrete activity type because the success path calls its requestAgain and the
	 * request takes it as its second argument.
	 */
	private EvaluateDetailActivity activity;

	public EvaluateDetailAdapter(EvaluateDetailActivity activity,
			List mDatas, int itemLayoutId) {
		super(activity, mDatas, itemLayoutId);
		this.activity = activity;

	}

	@Override
	public void convert(ViewHolder helper, final OrderEvaluateBean item) {
		helper.setText(R.id.tv_goods_name,
				StringUtils.isEmpty(item.getPartName()) ? "" : item
						.getPartName());
		ImageView imageView = helper.getView(R.id.iv_goods_img);
		ImageLoader.displayImage(item.getPartImgPath(), imageView);
		Button btnEvaluate = helper.getView(R.id.btn_evaluate);
		// Status "1" labels the button 评价 and "2" labels it 完成; any other value leaves the
		// button's current text unchanged, since no branch resets it.
		if (item.getEvaluateStatus().equals("1")) {
			btnEvaluate.setText("评价");
		} else if (item.getEvaluateStatus().equals("2")) {
			btnEvaluate.setText("完成");
		}

		btnEvaluate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The visible label, not the item's status, decides whether the tap is ignored, so
				// a row showing 完成 never opens the dialog.
				if ((((Button) v).getText().toString()).equals("完成")) {
					return;
				}
				final CustomDialog dialog = new CustomDialog(activity);
				dialog.setLeftButton("发表评价", -1, new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Only zero-length text is rejected; a toast asks for input and the dialog
						// stays open for another try.
						if (dialog.getContent().isEmpty()) {
							Toast.makeText(activity, "请输入您的评价",
									Toast.LENGTH_SHORT).show();
							return;

						}
						// The user id comes from the logged-in profile held by QCWXApplication,
						// alongside the row's order and part ids.
						toCommentRequest(dialog, QCWXApplication.instance
								.getData().getId(), item.getOrderId(),
								item.getPartId());
					}
				});
				dialog.setRightButton("取消", -1, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});
				dialog.show();
			}
		});

	}

	/**
	 * Shows a progress dialog, fills the request from the dialog and posts it. The listener closes
	 * the progress dialog first on any reply. The comment dialog is dismissed only when status is
	 * 0, so on any other status the typed text stays in place and the server's content message is
	 * toasted.
	 */
	private void toCommentRequest(final CustomDialog dialog, String userId,
			String orderId, String partsId) {
		Utils.showProgressDialog(mContext);
		OrderCommentRequest request = new OrderCommentRequest(
				new Response.Listener<OrderCommentResponse>() {
					@Override
					public void onResponse(OrderCommentResponse response) {
						Utils.closeDialog();
						if (response != null && response.getStatus() == 0) {
							Toast.makeText(activity, "评价成功", Toast.LENGTH_SHORT)
									.show();
							activity.requestAgain();
							dialog.dismiss();
						} else {
							Toast.makeText(mContext, response.getContent(),
									Toast.LENGTH_SHORT).show();
						}
					}
				}, activity);
		Log.e("setEvaluate", "" + dialog.getContent());
		Log.e("setGrade", "" + dialog.getRating());
		Log.e("setOrderId", "" + orderId);
		Log.e("setPartsId", "" + partsId);
		Log.e("setUserId", "" + userId);
		request.setEvaluate(dialog.getContent());
		request.setGrade(dialog.getRating());
		request.setOrderId(orderId);
		request.setPartsId(partsId);
		request.setUserId(userId);
		// The anonymity flag is the dialog's checkbox state at the moment of sending.
		request.setAnonymity(dialog.getIsChecked());
		WebUtils.doPost(request);
	}

}
