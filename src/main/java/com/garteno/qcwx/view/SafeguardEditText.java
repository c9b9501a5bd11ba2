/*
 * An EditText that keeps touch events from its parent while its own text can scroll.
 */
package com.garteno.qcwx.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * 表单里的多行输入框。放在 ScrollView 中时, 内容超出输入框的高度后
 * 手指在框内滑动滚动的是文字, 而不是外面的 ScrollView。
 */
public class SafeguardEditText extends EditText {

	public SafeguardEditText(Context context) {
		super(context);
	}

	public SafeguardEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SafeguardEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// When the text fits, the parent may intercept as usual. Otherwise every event except up
		// or cancel blocks interception, and up or cancel lifts the block.
		if (getParent() != null && (canScrollVertically(1) || canScrollVertically(-1))) {
			boolean up = event.getAction() == MotionEvent.ACTION_UP
					|| event.getAction() == MotionEvent.ACTION_CANCEL;
			getParent().requestDisallowInterceptTouchEvent(!up);
		}
		return super.onTouchEvent(event);
	}
}
