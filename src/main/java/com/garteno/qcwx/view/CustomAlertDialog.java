/*
 * A dialog with a title and two buttons whose views come from a layout. Subclasses pass their own
 * layout to the protected constructor, and that layout must hold the same three ids.
 */
package com.garteno.qcwx.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.garteno.qcwx.R;

/**
 * 两个按钮的确认对话框。各 set 方法返回自身, 可连写后 show()。
 * 按钮的点击由调用者处理, 对话框不会自己关闭。
 */
public class CustomAlertDialog extends Dialog {

	private TextView titleTextView;
	private Button leftButton;
	private Button rightButton;

	public CustomAlertDialog(Context context) {
		this(context, R.layout.ui_view_alert_dialog);
	}

	/**
	 * layout 须含 ui_alert_title、ui_alert_left、ui_alert_right
	 */
	protected CustomAlertDialog(Context context, int layout) {
		super(context);
		// Must come before setContentView; with the window title bar removed, the layout's title
		// view is the only title.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(layout);
		titleTextView = (TextView) findViewById(R.id.ui_alert_title);
		leftButton = (Button) findViewById(R.id.ui_alert_left);
		rightButton = (Button) findViewById(R.id.ui_alert_right);
	}

	/**
	 * This is an overload, not Dialog.setTitle(CharSequence), which targets the removed window
	 * title.
	 */
	public CustomAlertDialog setTitle(String title, int color) {
		titleTextView.setText(title);
		titleTextView.setTextColor(color);
		return this;
	}

	/**
	 * color 为 -1 时保留默认颜色
	 */
	public CustomAlertDialog setLeftButton(String text, int color, View.OnClickListener listener) {
		setButton(leftButton, text, color, listener);
		return this;
	}

	/**
	 * color 为 -1 时保留默认颜色
	 */
	public CustomAlertDialog setRightButton(String text, int color, View.OnClickListener listener) {
		setButton(rightButton, text, color, listener);
		return this;
	}

	private void setButton(Button button, String text, int color, View.OnClickListener listener) {
		button.setText(text);
		// Opaque white is also the int -1, so it cannot be set through this parameter.
		if (color != -1) {
			button.setTextColor(color);
		}
		button.setOnClickListener(listener);
	}
}
