/*
 * Stand-in for the class of the same name in the Android-PullToRefresh library
 * (com.handmark.pulltorefresh.library), which no registry serves; only the members the app calls.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A real ListView holding one header row and one footer row (the pull texts), so its adapter
 * counts the data plus 2 and a row's position is its data index plus 1.
 */
public class PullToRefreshListView extends PullToRefreshAdapterViewBase<ListView> {

	public PullToRefreshListView(Context context) {
		this(context, null);
	}

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected ListView createRefreshableView(Context context, AttributeSet attrs) {
		return new ListView(context, attrs);
	}

	@Override
	protected void addLabels(TextView startLabel, TextView endLabel) {
		ListView listView = getRefreshableView();
		listView.addHeaderView(wrap(startLabel), null, false);
		listView.addFooterView(wrap(endLabel), null, false);
		// 未设置数据时也返回含头尾两行的适配器
		listView.setAdapter(null);
	}

	/** 提示文字隐藏时整行高度为 0 */
	private FrameLayout wrap(TextView label) {
		FrameLayout row = new FrameLayout(getContext());
		row.addView(label, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		return row;
	}
}
