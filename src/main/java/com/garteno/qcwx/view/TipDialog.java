/*
 * A one-button notice dialog; the layout supplies the text view and an OK button that dismisses
 * it.
 */
package com.garteno.qcwx.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.garteno.qcwx.R;

/**
 * 提示对话框: 一行提示文字和一个"确定"按钮, 点确定关闭
 */
public class TipDialog extends Dialog {

	private TextView titleTextView;

	public TipDialog(Context context) {
		super(context);
		// Has to precede setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.ui_view_tip_dialog);
		titleTextView = (TextView) findViewById(R.id.ui_tip_title);
		findViewById(R.id.ui_tip_ok).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}

	/**
	 * 设置提示文字及其颜色
	 */
	public void setTitle(String title, int color) {
		// This overload writes the layout's text view; the inherited setTitle(CharSequence)
		// targets the window title removed above.
		titleTextView.setText(title);
		titleTextView.setTextColor(color);
	}
}
