/*
 * A text badge laid over a corner or the centre of another view. The first show() moves the target
 * into a new FrameLayout that takes its place in the parent, then adds the badge after it so the
 * badge draws on top. Later calls only set gravity, margins and visibility. isShown reports the
 * badge's own flag, which show, hide and toggle keep in step with its visibility.
 */
package com.garteno.qcwx.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 角标: 显示在目标控件一角的文字。第一次显示时把目标控件包进一个 FrameLayout,
 * 角标叠在目标控件之上。
 */
public class BadgeView extends TextView {

	public static final int POSITION_TOP_LEFT = 1;
	public static final int POSITION_TOP_RIGHT = 2;
	public static final int POSITION_BOTTOM_LEFT = 3;
	public static final int POSITION_BOTTOM_RIGHT = 4;
	public static final int POSITION_CENTER = 5;

	private View target;
	private FrameLayout container;
	private int badgePosition = POSITION_TOP_RIGHT;
	private int horizontalMargin;
	private int verticalMargin;
	private boolean isShown;

	public BadgeView(Context context, View target) {
		super(context);
		this.target = target;
		// Starts hidden; nothing is wrapped until show() is first called.
		setVisibility(View.GONE);
	}

	public void setBadgePosition(int layoutPosition) {
		this.badgePosition = layoutPosition;
	}

	/**
	 * 角标离目标控件边缘的距离(px)
	 */
	public void setBadgeMargin(int horizontal, int vertical) {
		this.horizontalMargin = horizontal;
		this.verticalMargin = vertical;
	}

	public void show() {
		if (container == null) {
			wrapTarget();
		}
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		switch (badgePosition) {
		case POSITION_TOP_LEFT:
			lp.gravity = Gravity.LEFT | Gravity.TOP;
			break;
		case POSITION_BOTTOM_LEFT:
			lp.gravity = Gravity.LEFT | Gravity.BOTTOM;
			break;
		case POSITION_BOTTOM_RIGHT:
			lp.gravity = Gravity.RIGHT | Gravity.BOTTOM;
			break;
		case POSITION_CENTER:
			lp.gravity = Gravity.CENTER;
			break;
		// POSITION_TOP_RIGHT and any unknown value both land here.
		default:
			lp.gravity = Gravity.RIGHT | Gravity.TOP;
			break;
		}
		// The same margins go on both sides, so they only shift the badge away from the edges its
		// gravity pins it to.
		lp.setMargins(horizontalMargin, verticalMargin, horizontalMargin, verticalMargin);
		setLayoutParams(lp);
		setVisibility(View.VISIBLE);
		isShown = true;
	}

	public void hide() {
		setVisibility(View.GONE);
		isShown = false;
	}

	public void toggle() {
		if (isShown) {
			hide();
		} else {
			show();
		}
	}

	/**
	 * 角标自身是否处于显示状态
	 */
	@Override
	public boolean isShown() {
		// Unlike View.isShown, this ignores whether ancestors are visible.
		return isShown;
	}

	/**
	 * 用 FrameLayout 替换目标控件在父布局中的位置, 再把目标控件和角标放进去
	 */
	private void wrapTarget() {
		container = new FrameLayout(getContext());
		ViewGroup.LayoutParams lp = target.getLayoutParams();
		ViewGroup parent = (ViewGroup) target.getParent();
		if (parent != null) {
			int index = parent.indexOfChild(target);
			parent.removeView(target);
			// Reuses the target's layout params so the container keeps the target's place and
			// size; if there is no parent, the container stays unattached.
			parent.addView(container, index, lp);
		}
		// 目标控件在容器里保持原来的宽高
		if (lp != null) {
			container.addView(target, new FrameLayout.LayoutParams(lp.width, lp.height));
		} else {
			container.addView(target);
		}
		container.addView(this);
	}
}
