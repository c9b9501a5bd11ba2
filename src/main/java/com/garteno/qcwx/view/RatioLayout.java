/*
 * A FrameLayout that derives its height from an exact width and a width-to-height ratio.
 */
package com.garteno.qcwx.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 按宽高比决定高度的 FrameLayout: 宽度确定时, 高度 = 宽度 / ratio
 */
public class RatioLayout extends FrameLayout {

	/** 宽/高, 0 表示不按比例 */
	private float ratio;

	public RatioLayout(Context context) {
		super(context);
	}

	public RatioLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setRatio(float ratio) {
		this.ratio = ratio;
		requestLayout();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (ratio > 0 && MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) {
			int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
			// Padding is kept out of the ratio; an exact width of 1080 with no padding and ratio
			// 1.5 gives 720, and the + 0.5 rounds.
			int height = (int) (width / ratio + 0.5f) + getPaddingTop() + getPaddingBottom();
			heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
