/*
 * A labelled drop-down row. initViews inflates the layout into this control and wires the row's
 * click, which opens datas below it. A pick writes the item into the text view and notifies
 * mListener with its index.
 */
package com.garteno.qcwx.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garteno.qcwx.R;

/**
 * 带标签的下拉框: 左边是标签, 中间是选中的内容, 点击整行弹出列表
 */
public class CustomSpinnerOption extends CustomSpinnerBase {

	/**
	 * These fields have no initializers because initViews fills them during the base constructor;
	 * an initializer would run afterwards and wipe them.
	 */
	private TextView tv_label;
	private TextView tv_spinner_text;
	private ImageView iv_option;

	public CustomSpinnerOption(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public CustomSpinnerOption(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CustomSpinnerOption(Context context) {
		this(context, null);
	}

	@Override
	public void initViews(Context context, AttributeSet attrs, int defStyle) {
		// Inflating with this as root attaches the layout, so findViewById on this finds its
		// views.
		inflate = LayoutInflater.from(context).inflate(R.layout.ui_view_spinner_option, this);
		tv_label = (TextView) findViewById(R.id.ui_spinner_option_label);
		tv_spinner_text = (TextView) findViewById(R.id.ui_spinner_option_text);
		iv_option = (ImageView) findViewById(R.id.ui_spinner_option_arrow);
		tv_spinner_text.setHint(hintText);
		findViewById(R.id.ui_spinner_option_row).setOnClickListener(this);
	}

	public void setLabelText(String text) {
		tv_label.setText(text);
	}

	public void setLabelTextSize(int size) {
		tv_label.setTextSize(size);
	}

	public void setLabelTextColor(int color) {
		tv_label.setTextColor(color);
	}

	/**
	 * 选中的内容, 未选择时为空串
	 */
	public String getSpinnerText() {
		// Trimmed, so leading or trailing spaces in an item are dropped.
		return tv_spinner_text.getText().toString().trim();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ui_spinner_option_row:
			showDataListDialog(datas, tv_spinner_text, iv_option);
			break;
		default:
			break;
		}
	}

	@Override
	public void onLvItemClick(int postion) {
		// postion indexes the same datas list the popup was built from.
		spinnerText = datas.get(postion);
		tv_spinner_text.setText(spinnerText);
		if (mListener != null) {
			mListener.onCustomSpinnerClick(postion);
		}
	}
}
