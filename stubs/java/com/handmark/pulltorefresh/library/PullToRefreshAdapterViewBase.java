/*
 * Stand-in for the class of the same name in the Android-PullToRefresh library
 * (com.handmark.pulltorefresh.library), which no registry serves; only the members the app calls.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * Pull-to-refresh around an AbsListView: at its top when the first row shows with its top edge
 * inside the list, at its bottom when the last row shows with its bottom edge inside the list (an
 * empty or not yet laid out list is both).
 */
public abstract class PullToRefreshAdapterViewBase<T extends AbsListView> extends PullToRefreshBase<T> {

	public PullToRefreshAdapterViewBase(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		getRefreshableView().setOnItemClickListener(listener);
	}

	@Override
	protected boolean isReadyForPullStart() {
		T view = getRefreshableView();
		if (isEmpty(view)) {
			return true;
		}
		View first = view.getChildAt(0);
		return view.getFirstVisiblePosition() == 0 && first.getTop() >= view.getPaddingTop();
	}

	@Override
	protected boolean isReadyForPullEnd() {
		T view = getRefreshableView();
		if (isEmpty(view)) {
			return true;
		}
		View last = view.getChildAt(view.getChildCount() - 1);
		return view.getLastVisiblePosition() == view.getAdapter().getCount() - 1
				&& last.getBottom() <= view.getHeight() - view.getPaddingBottom();
	}

	private static boolean isEmpty(AbsListView view) {
		ListAdapter adapter = (ListAdapter) view.getAdapter();
		return adapter == null || adapter.isEmpty() || view.getChildCount() == 0;
	}
}
