/*
 * A rating dialog built on CustomAlertDialog with the evaluate layout, which must also contain the
 * alert title and button ids; the getters return the form values as strings.
 */
package com.garteno.qcwx.view;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RatingBar;

import com.garteno.qcwx.R;

/**
 * 商品评价对话框: 评价内容、星级和"匿名评价"勾选框, 下方两个按钮由调用者设置
 */
public class CustomDialog extends CustomAlertDialog {

	private EditText contentEditText;
	private RatingBar ratingBar;
	private CheckBox anonymousCheckBox;

	public CustomDialog(Context context) {
		super(context, R.layout.ui_view_evaluate_dialog);
		contentEditText = (EditText) findViewById(R.id.ui_evaluate_content);
		ratingBar = (RatingBar) findViewById(R.id.ui_evaluate_rating);
		anonymousCheckBox = (CheckBox) findViewById(R.id.ui_evaluate_anonymous);
	}

	public String getContent() {
		// Returned as typed, untrimmed.
		return contentEditText.getText().toString();
	}

	/**
	 * 星级, 取整数, 如 "4"
	 */
	public String getRating() {
		// The cast drops the fraction, so 3.5 stars gives "3".
		return "" + (int) ratingBar.getRating();
	}

	/**
	 * 匿名为 "1", 否则 "0"
	 */
	public String getIsChecked() {
		return anonymousCheckBox.isChecked() ? "1" : "0";
	}
}
