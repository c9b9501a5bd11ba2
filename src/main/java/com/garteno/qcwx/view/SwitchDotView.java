/*
 * Shows a horizontal row of dot images marking which item of a sequence is current. generateDots
 * builds one child ImageView per item and resets the selection to the first dot. next, pre and
 * setCurrentIndex then swap the selected and unselected images using mCurrentIndex and mCount.
 * Call generateDots first: until then there are no children, so next and pre do nothing.
 */
package com.garteno.qcwx.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garteno.qcwx.R;
import com.garteno.qcwx.util.Utils;

public class SwitchDotView extends LinearLayout {
	private int selectRes;
	private int unSelectRes;
	private int mCount = 0;
	private int mCurrentIndex = 0;
	private Context mContext;
	private LayoutParams params;

	public SwitchDotView(Context context) {
		super(context);
		mContext = context;
	}

	public SwitchDotView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;
		if (attrs != null) {
			TypedArray a = this.mContext.obtainStyledAttributes(attrs,
					R.styleable.SwitchDotView);
			// A missing attribute returns -1, which leaves the field at its prior value.
			int temp = a.getResourceId(R.styleable.SwitchDotView_selectedDot, -1);
			if (temp == -1) {
				temp = selectRes;
			}
			selectRes = temp;

			temp = a.getResourceId(R.styleable.SwitchDotView_unselectedDot, -1);
			if (temp == -1) {
				temp = unSelectRes;
			}
			unSelectRes = temp;
			a.recycle();
		}
	}

	/**
	 * 产生圆点
	 */
	public void generateDots(int count) {
		// Child position equals dot index, which getChildAt relies on in every navigation method.
		removeAllViews();
		params = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		params.rightMargin = Utils.dip2px(mContext, 10);
		mCount = count;
		mCurrentIndex = 0;
		// For 0 or 1 items the row is hidden and has no children, so next and pre find no dot and
		// change nothing.
		if (count > 1) {
			setVisibility(View.VISIBLE);
			ImageView selectDot = new ImageView(mContext);
			selectDot.setPadding(0, 0, 5, 0);
			selectDot.setImageResource(selectRes);
			selectDot.setLayoutParams(params);
			selectDot.setTag(0);
			addView(selectDot, 0);
			ImageView unSelectDot;
			for (int i = 1; i < count; i++) {
				unSelectDot = new ImageView(mContext);
				unSelectDot.setPadding(0, 0, 5, 0);
				unSelectDot.setImageResource(unSelectRes);
				unSelectDot.setTag(i);
				// The last dot skips the shared params, so it gets no right margin after it.
				if (i != (count - 1)) {
					unSelectDot.setLayoutParams(params);
				}
				addView(unSelectDot, i);
			}
		} else {
			// 只有一张图片不用轮播
			setVisibility(View.GONE);
		}
	}

	/**
	 * 选择下一个点
	 */
	public void next() {
		// A negative index, as setCurrentIndex allows, restarts from the last dot. With 3 dots,
		// index 2 advances to 3 and wraps to 0.
		if (mCurrentIndex < 0) {
			mCurrentIndex = mCount - 1;
		}
		ImageView pre = (ImageView) this.getChildAt(mCurrentIndex);
		if (pre != null) {
			pre.setImageResource(unSelectRes);
			mCurrentIndex++;
			if (mCurrentIndex > mCount - 1 || mCurrentIndex < 0) {
				mCurrentIndex = 0;
			}
			ImageView nextSelect = (ImageView) this.getChildAt(mCurrentIndex);
			nextSelect.setImageResource(selectRes);
		}
	}

	public void pre() {
		ImageView pre = (ImageView) this.getChildAt(mCurrentIndex);
		if (pre != null) {
			pre.setImageResource(unSelectRes);
			// Going back wraps from the first dot to the last, so with 3 dots index 0 becomes 2.
			mCurrentIndex--;
			if (mCurrentIndex < 0) {
				mCurrentIndex = mCount - 1;
			}
			ImageView nextSelect = (ImageView) this.getChildAt(mCurrentIndex);
			nextSelect.setImageResource(selectRes);
		}

	}

	public int getCurrentIndex() {
		return mCurrentIndex;
	}

	public void setCurrentIndex(int index) {
		// The index is stored without a range check; outside 0 to mCount-1, every dot shows
		// unselected.
		mCurrentIndex = index;
		ImageView temp;
		for (int i = 0; i < mCount; i++) {
			temp = (ImageView) this.getChildAt(i);
			if (temp == null) {
				break;
			}
			if (i == mCurrentIndex) {
				temp.setImageResource(selectRes);
			} else {
				temp.setImageResource(unSelectRes);
			}
		}

	}
}
