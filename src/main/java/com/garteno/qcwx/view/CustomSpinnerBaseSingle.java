/*
 * Base class for a single drop-down whose background and starting label come from the layout's
 * android:background and android:text. The constructor reads both before calling initViews.
 * showDataListDialog opens the shared list under whatever anchor the subclass chooses and passes
 * the picked row to onLvItemClick.
 */
package com.garteno.qcwx.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 单个下拉框的基类: 背景和初始文字取自布局的 android:background / android:text,
 * 子类在 initViews 中填充布局, 调用 showDataListDialog 在 anchor 下方弹出 datas 列表。
 */
public abstract class CustomSpinnerBaseSingle extends LinearLayout implements View.OnClickListener {

	protected View inflate;
	protected Drawable background;
	/** 初始显示的文字 */
	protected String lableText;
	protected List<String> datas = new ArrayList<String>();
	/** 最近选中的一项 */
	protected String spinnerText;
	/** 选中后是否再次设置显示文字 */
	protected boolean mIsbehside;
	protected OnTabClickListener mTabListener;
	protected OnSpinnerClickListener mSpinnerListener;

	/** 点击整个控件 */
	public interface OnTabClickListener {
		void onTabClick(View v);
	}

	/** 选中列表中的一项; spinner 为发生选择的控件 */
	public interface OnSpinnerClickListener {
		void OnSnipperClick(int position, CustomSpinnerBaseSingle spinner);
	}

	public CustomSpinnerBaseSingle(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// 属性数组须按 id 升序
		TypedArray a = context.obtainStyledAttributes(attrs,
				new int[] { android.R.attr.background, android.R.attr.text }, defStyle, 0);
		// Null when the layout sets no background.
		background = a.getDrawable(0);
		lableText = a.getString(1);
		a.recycle();
		// Called from this constructor, before subclass field initializers run, so subclass fields
		// assigned there must not have initializers.
		initViews(context, attrs, defStyle);
	}

	public abstract void initViews(Context context, AttributeSet attrs, int defStyle);

	/**
	 * 下拉列表第 postion 项被点击
	 */
	public abstract void onLvItemClick(int postion);

	public void setDatas(List<String> datas) {
		this.datas = datas;
	}

	/**
	 * 在 anchor 下方弹出列表
	 */
	protected void showDataListDialog(List<String> datas, View anchor) {
		// The popup is not kept, so no arrow or dismiss handling happens here; with null or empty
		// datas nothing opens.
		CustomSpinnerBase.showList(anchor, datas, new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				onLvItemClick(position);
			}
		});
	}
}
