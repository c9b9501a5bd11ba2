/*
 * A single-choice spinner view that inflates its layout into itself, shows a label, and opens a
 * list dialog when the option area is tapped. A pick writes the chosen string to the text view and
 * reports the index together with this view. Taps on the view as a whole are routed separately to
 * a tab listener.
 */
package com.garteno.qcwx.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garteno.qcwx.R;

import java.util.List;

public class CustomSpinnerSingle extends CustomSpinnerBaseSingle {

	private TextView tv_spinner;
	private ImageView iv_option;
	private LinearLayout ll_option;

	public CustomSpinnerSingle(Context context, AttributeSet attrs) {
		this(context, attrs, 0);

	}

	public CustomSpinnerSingle(Context context) {
		this(context, null);
	}

	public CustomSpinnerSingle(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public String getText() {
		return tv_spinner.getText().toString().trim();
	}

	@SuppressWarnings("deprecation")
	@Override
	public void initViews(Context context, AttributeSet attrs, int defStyle) {
		// Inflating with this as root attaches the children, so the lookups below resolve.
		inflate = LayoutInflater.from(context).inflate(R.layout.spinner_item,
				this);
		tv_spinner = (TextView) findViewById(R.id.tv_spinner);
		iv_option = (ImageView) findViewById(R.id.iv_option);
		ll_option = (LinearLayout) findViewById(R.id.ll_option);
		// setBackgroundDrawable is deprecated, which is what the SuppressWarnings on this method
		// covers.
		this.setBackgroundDrawable(background);
		tv_spinner.setText(lableText);
		// Only the ll_option area opens the list; see onClick.
		ll_option.setOnClickListener(this);

		// Taps on the whole view go to mTabListener instead, and nothing happens while it is null.
		this.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mTabListener != null)
					mTabListener.onTabClick(v);
			}
		});
	}

	public void setCusomTextColor(int color) {
		tv_spinner.setTextColor(color);
	}

	/**
	 * 重写listView的点击事件，弹出框点击后所触发的事件
	 * 
	 * @param postion
	 */
	@Override
	public void onLvItemClick(int postion) {
		spinnerText = datas.get(postion);
		tv_spinner.setText(spinnerText);
		if (mIsbehside)
			tv_spinner.setText(spinnerText);
		if (mSpinnerListener != null) {
			// Passing this alongside the index lets one listener tell several spinners apart.
			mSpinnerListener.OnSnipperClick(postion, this);
		}

	}

	@Override
	public void setDatas(List<String> datas) {
		super.setDatas(datas);
	}

	public void swithTabSelect() {

	}

	/**
	 * 设置mspinner text
	 */
	public void setSpinnerText() {
		// A null or empty list leaves the text unchanged; otherwise the first entry is shown.
		if (datas != null && datas.size() > 0) {
			tv_spinner.setText(datas.get(0));
		}
	}

	/**
	 * 设置mspinner text
	 */
	public void setCustomSpinnerText(String text) {
		// A null or empty string is ignored, so the current text stays.
		if (!TextUtils.isEmpty(text)) {
			tv_spinner.setText(text);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 下拉框
		case R.id.ll_option:
			// The dialog receives the inflated root rather than the tapped view.
			showDataListDialog(datas, inflate);
			break;

		default:
			break;
		}
	}
}
