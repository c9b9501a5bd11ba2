/*
 * A FrameLayout that switches among loading, error and empty views by state, and builds a success
 * view on the first success. The constructor adds the three fixed views and shows loading. Network
 * results arrive through processResponseStatus. The retry button returns to loading and asks the
 * callback to send the request again.
 */
package com.garteno.qcwx.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.garteno.qcwx.R;
import com.garteno.qcwx.callback.RetryInitRequestCallBack;
import com.garteno.qcwx.network.NetWorkResponseListener;
import com.garteno.qcwx.network.QCWXHttpJsonRequest;

/**
 * 多状态布局: 加载中、加载失败(可重试)、无数据与成功四种状态, 一次只显示一种.
 * show(true) 显示加载中, 等待请求通过 processResponseStatus 回报结果; show(false) 直接显示成功.
 * 成功视图由 createSuccessView() 提供, 只创建一次, 随后调用 successViewCompleted().
 */
public abstract class LoadingPage extends FrameLayout implements NetWorkResponseListener {

	public static final int STATE_LOADING = 1;
	public static final int STATE_ERROR = 2;
	public static final int STATE_EMPTY = 3;
	public static final int STATE_SUCCESS = 4;

	private int state = STATE_LOADING;

	private View loadingView;
	private View errorView;
	private View emptyView;
	private View successView;
	/** 成功视图是否已创建 */
	private boolean successCreated;

	private RetryInitRequestCallBack retryCallBack;

	public LoadingPage(Context context, RetryInitRequestCallBack retryCallBack) {
		super(context);
		this.retryCallBack = retryCallBack;
		loadingView = inflate(context, R.layout.ui_loading_loading, null);
		errorView = inflate(context, R.layout.ui_loading_error, null);
		emptyView = inflate(context, R.layout.ui_loading_empty, null);
		addView(loadingView);
		addView(errorView);
		addView(emptyView);
		errorView.findViewById(R.id.ui_loading_retry).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// 重新显示加载中, 由回调重新发起请求
				state = STATE_LOADING;
				showPage();
				// retryCallBack must not be null, or this click throws.
				LoadingPage.this.retryCallBack.initRequestCallBack();
			}
		});
		showPage();
	}

	/**
	 * @param showLoading true: 显示加载中直到请求回报; false: 直接显示成功视图
	 */
	public void show(boolean showLoading) {
		state = showLoading ? STATE_LOADING : STATE_SUCCESS;
		showPage();
	}

	public int getState() {
		return state;
	}

	/** 请求回报 "success" 时显示成功视图, "error" 时显示失败视图, 其它为无数据; 仅在加载中时生效 */
	@Override
	public void processResponseStatus(String message) {
		// Late or repeated responses are dropped: after "error", a following "success" is ignored
		// until retry or show(true) sets loading again.
		if (state != STATE_LOADING) {
			return;
		}
		if (QCWXHttpJsonRequest.STATUS_SUCCESS.equals(message)) {
			state = STATE_SUCCESS;
		} else if (QCWXHttpJsonRequest.STATUS_ERROR.equals(message)) {
			state = STATE_ERROR;
		} else {
			// Any other message, null included, counts as empty.
			state = STATE_EMPTY;
		}
		showPage();
	}

	private void showPage() {
		loadingView.setVisibility(state == STATE_LOADING ? VISIBLE : GONE);
		errorView.setVisibility(state == STATE_ERROR ? VISIBLE : GONE);
		emptyView.setVisibility(state == STATE_EMPTY ? VISIBLE : GONE);
		// Set before createSuccessView, so a null result is not retried; showPage never changes
		// the success view's visibility afterwards.
		if (state == STATE_SUCCESS && !successCreated) {
			successCreated = true;
			successView = createSuccessView();
			// 成功视图已在布局中时(注入的内容容器)不再添加
			if (successView != null && successView.getParent() == null) {
				// addView throws if the view already has a parent, hence the check above.
				addView(successView);
			}
			// Called even when createSuccessView returned null, and only on the first success.
			successViewCompleted(successView);
		}
	}

	/** 创建成功时显示的视图 */
	public abstract View createSuccessView();

	/** 成功视图显示后回调 */
	protected abstract void successViewCompleted(View successView);
}
