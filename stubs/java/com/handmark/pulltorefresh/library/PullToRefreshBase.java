/*
 * Stand-in for the class of the same name in the Android-PullToRefresh library
 * (com.handmark.pulltorefresh.library), which no registry serves; only the members the app calls.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A vertical LinearLayout around the refreshable view T. A drag down of more than
 * {@link #PULL_THRESHOLD_DP} dp (a third of a finger) that starts while T is at its top calls
 * {@link OnRefreshListener2#onPullDownToRefresh}; a drag up at its bottom calls
 * {@link OnRefreshListener2#onPullUpToRefresh}. The drag may be DOWN..UP or DOWN, MOVE..UP; the
 * list then gets CANCEL instead of UP, so the drag is no click. The view stays refreshing (no new
 * pull) until {@link #onRefreshComplete()}.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

	/** 允许的拉动方向 */
	public enum Mode {
		/**
		 * Unlike the library's Mode, this enum has no MANUAL_REFRESH_ONLY.
		 */
		DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

		boolean permitsPullFromStart() {
			return this == PULL_FROM_START || this == BOTH;
		}

		boolean permitsPullFromEnd() {
			return this == PULL_FROM_END || this == BOTH;
		}
	}

	public interface OnRefreshListener2<V extends View> {

		void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

		void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
	}

	public static final int PULL_THRESHOLD_DP = 16;

	private static final int PULL = 0, RELEASE = 1, REFRESHING = 2;

	private final T mRefreshableView;
	/** 头部(下拉)与尾部(上拉)的提示文字 */
	private final TextView mStartLabel;
	private final TextView mEndLabel;
	private final CharSequence[] mStartTexts = {"下拉刷新", "放开刷新", "正在载入"};
	private final CharSequence[] mEndTexts = {"上拉加载", "放开加载", "正在载入"};

	private Mode mMode = Mode.PULL_FROM_START;
	private OnRefreshListener2<T> mOnRefreshListener2;
	private boolean mRefreshing;
	private float mDownY;

	public PullToRefreshBase(Context context) {
		this(context, null);
	}

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		mRefreshableView = createRefreshableView(context, attrs);
		mRefreshableView.setId(android.R.id.list);
		mStartLabel = createLabel(context);
		mEndLabel = createLabel(context);
		addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
		addLabels(mStartLabel, mEndLabel);
	}

	private static TextView createLabel(Context context) {
		// The library shows a loading layout with an image and text; here each label is a plain
		// TextView.
		TextView label = new TextView(context);
		int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
		label.setPadding(0, padding, 0, padding);
		label.setGravity(android.view.Gravity.CENTER);
		label.setVisibility(GONE);
		return label;
	}

	/** 创建被包裹的列表 */
	protected abstract T createRefreshableView(Context context, AttributeSet attrs);

	/** 放置两行提示文字: 默认在列表上方与下方 */
	protected void addLabels(TextView startLabel, TextView endLabel) {
		addView(startLabel, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		addView(endLabel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	/** 列表是否在顶部 */
	protected abstract boolean isReadyForPullStart();

	/** 列表是否在底部 */
	protected abstract boolean isReadyForPullEnd();

	public final T getRefreshableView() {
		return mRefreshableView;
	}

	public final Mode getMode() {
		return mMode;
	}

	public final void setMode(Mode mode) {
		mMode = mode;
	}

	public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
		mOnRefreshListener2 = listener;
	}

	public final boolean isRefreshing() {
		return mRefreshing;
	}

	public final ILoadingLayout getLoadingLayoutProxy(final boolean includeStart, final boolean includeEnd) {
		return new ILoadingLayout() {
			@Override
			public void setPullLabel(CharSequence pullLabel) {
				setText(PULL, pullLabel);
			}

			@Override
			public void setRefreshingLabel(CharSequence refreshingLabel) {
				setText(REFRESHING, refreshingLabel);
			}

			@Override
			public void setReleaseLabel(CharSequence releaseLabel) {
				setText(RELEASE, releaseLabel);
			}

			private void setText(int state, CharSequence text) {
				if (includeStart) {
					mStartTexts[state] = text;
				}
				if (includeEnd) {
					mEndTexts[state] = text;
				}
			}
		};
	}

	/** 结束刷新状态, 收起提示文字 */
	public final void onRefreshComplete() {
		mRefreshing = false;
		mStartLabel.setVisibility(GONE);
		mEndLabel.setVisibility(GONE);
	}

	/**
	 * The library moves the list and header with the finger and scrolls them back afterwards. This
	 * stub moves nothing; it only shows or hides the label texts.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				mDownY = ev.getY();
				break;
			case MotionEvent.ACTION_MOVE:
				showPullState(ev.getY() - mDownY);
				break;
			case MotionEvent.ACTION_UP:
				if (pull(ev.getY() - mDownY)) {
					MotionEvent cancel = MotionEvent.obtain(ev);
					cancel.setAction(MotionEvent.ACTION_CANCEL);
					super.dispatchTouchEvent(cancel);
					cancel.recycle();
					return true;
				}
				showPullState(0);
				break;
			case MotionEvent.ACTION_CANCEL:
				showPullState(0);
				break;
		}
		return super.dispatchTouchEvent(ev);
	}

	/** dy > 0: 向下拉; dy < 0: 向上拉 */
	private boolean canPull(float dy) {
		if (mRefreshing || dy == 0) {
			return false;
		}
		return dy > 0 ? mMode.permitsPullFromStart() && isReadyForPullStart()
				: mMode.permitsPullFromEnd() && isReadyForPullEnd();
	}

	private boolean pastThreshold(float dy) {
		return Math.abs(dy) > PULL_THRESHOLD_DP * getResources().getDisplayMetrics().density;
	}

	private void showPullState(float dy) {
		if (mRefreshing) {
			return;
		}
		boolean pulling = canPull(dy);
		int state = pastThreshold(dy) ? RELEASE : PULL;
		showLabel(mStartLabel, pulling && dy > 0, mStartTexts[state]);
		showLabel(mEndLabel, pulling && dy < 0, mEndTexts[state]);
	}

	private static void showLabel(TextView label, boolean show, CharSequence text) {
		label.setText(text);
		label.setVisibility(show ? VISIBLE : GONE);
	}

	private boolean pull(float dy) {
		if (!canPull(dy) || !pastThreshold(dy)) {
			return false;
		}
		mRefreshing = true;
		boolean start = dy > 0;
		showLabel(mStartLabel, start, mStartTexts[REFRESHING]);
		showLabel(mEndLabel, !start, mEndTexts[REFRESHING]);
		if (mOnRefreshListener2 != null) {
			if (start) {
				mOnRefreshListener2.onPullDownToRefresh(this);
			} else {
				mOnRefreshListener2.onPullUpToRefresh(this);
			}
		}
		return true;
	}
}
