/*
 * A bottom popup built from the pick-photo layout: full width, focusable and dismissed by an
 * outside touch. The two choice buttons go to the caller's listener, and cancel closes the popup.
 */
package com.garteno.qcwx.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.garteno.qcwx.R;

/**
 * 选择头像来源的底部弹窗: 拍照(btn_take_photo)、从相册选择(btn_pick_photo)、取消。
 * 前两个按钮交给调用者的监听处理, 取消只关闭弹窗。
 */
public class SelectPicPopupWindow extends PopupWindow {

	public SelectPicPopupWindow(Activity activity, View.OnClickListener itemsOnClick) {
		super(activity);
		View view = LayoutInflater.from(activity).inflate(R.layout.ui_view_pick_photo, null, false);
		setContentView(view);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setAnimationStyle(R.style.TwoAnimationFade);
		// Focusable so that the back key reaches the popup.
		setFocusable(true);
		setOutsideTouchable(true);
		// 有背景时点击外部和返回键才能关闭
		setBackgroundDrawable(new ColorDrawable(0));
		// itemsOnClick may be null, as CustomPopWindow passes it, which leaves both buttons
		// without a listener until they are rebound.
		view.findViewById(R.id.btn_take_photo).setOnClickListener(itemsOnClick);
		view.findViewById(R.id.btn_pick_photo).setOnClickListener(itemsOnClick);
		view.findViewById(R.id.ui_pick_photo_cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}
}
