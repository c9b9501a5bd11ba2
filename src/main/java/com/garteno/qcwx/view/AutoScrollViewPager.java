/*
 * A ViewPager that pages itself forward on a Handler timer. startAutoScroll sets the flag and
 * posts scrollTask, which moves one page and reposts itself while the flag holds; detaching from
 * the window pauses that chain and attaching resumes it.
 */
package com.garteno.qcwx.view;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 自动翻页的 ViewPager: startAutoScroll 之后每隔 interval 毫秒翻到下一页,
 * cycle 为 true 时最后一页之后回到第一页, 否则停在最后一页。
 */
public class AutoScrollViewPager extends ViewPager {

	private long interval = 1500;
	private boolean isCycle = true;
	private boolean isAutoScroll;
	private final Handler handler = new Handler();

	private final Runnable scrollTask = new Runnable() {
		@Override
		public void run() {
			scrollOnce();
			if (isAutoScroll) {
				// Reposts only while the flag holds, so when scrollOnce clears it at the last page
				// of a non-cycling pager, the chain ends.
				handler.postDelayed(this, interval);
			}
		}
	};

	public AutoScrollViewPager(Context context) {
		super(context);
	}

	public AutoScrollViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setInterval(long interval) {
		this.interval = interval;
	}

	public void setCycle(boolean isCycle) {
		this.isCycle = isCycle;
	}

	public void startAutoScroll() {
		isAutoScroll = true;
		// Removing first keeps a single chain; repeated calls would otherwise stack tasks and page
		// faster.
		handler.removeCallbacks(scrollTask);
		handler.postDelayed(scrollTask, interval);
	}

	/**
	 * 翻到下一页; 没有适配器或只有一页时不动
	 */
	private void scrollOnce() {
		PagerAdapter adapter = getAdapter();
		if (adapter == null || adapter.getCount() <= 1) {
			return;
		}
		int next = getCurrentItem() + 1;
		if (next < adapter.getCount()) {
			setCurrentItem(next, true);
		} else if (isCycle) {
			// Example: with 3 pages at index 2, next is 3, so it jumps back to 0 without
			// animation.
			setCurrentItem(0, false);
		} else {
			isAutoScroll = false;
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (isAutoScroll) {
			startAutoScroll();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		// 离开窗口时停止计时, 重新显示时继续
		handler.removeCallbacks(scrollTask);
		super.onDetachedFromWindow();
	}
}
