/*
 * Drives the startup of every screen in a fixed order: initBase, layout inflation and binding,
 * toolbar wiring, a FrameLayout container holding a LoadingPage, the optional request, then show.
 * The request reports its status to the LoadingPage, which in turn calls back into the activity
 * through createSuccessView and successViewCompleted. Paging state lives in curPage and pageTime;
 * pageTime is also copied to QCWXApplication whenever a request is sent or a refresh starts.
 * getPage turns a pull-to-refresh gesture into a page number, and onErrorResponse is the shared
 * failure handler for the requests of all subclasses.
 */
package com.garteno.qcwx.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.garteno.qcwx.R;
import com.garteno.qcwx.annotation.ContentView;
import com.garteno.qcwx.app.QCWXApplication;
import com.garteno.qcwx.callback.RetryInitRequestCallBack;
import com.garteno.qcwx.network.QCWXHttpJsonRequest;
import com.garteno.qcwx.util.Utils;
import com.garteno.qcwx.util.WebUtils;
import com.garteno.qcwx.view.CustomToolBar;
import com.garteno.qcwx.view.LoadingPage;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * Base for activities whose content is shown through a LoadingPage, with optional pull-to-refresh
 * paging; the activity twin of BaseFragment. Subclasses supply the layout (@ContentView), the
 * content container, the request and the success handling, and serve as the Volley error listener
 * of their requests.
 * <p>
 * The loading state (loading, then success or error with retry) shows only when
 * customLoadingState() is true, showLoadingPage(false) was not called and initRequest() returned a
 * request; otherwise the success view shows at once and successViewCompleted runs in onCreate.
 */
public abstract class BaseActivity extends AppCompatActivity implements PullToRefreshBase.OnRefreshListener2,
		RetryInitRequestCallBack, Response.ErrorListener {

	/**
	 * Set to the activity at the very start of onCreate, so initBase can already use it.
	 */
	public Context mContext = null;
	/**
	 * The container returned by injectContentView; LoadingPage receives it as the success view.
	 */
	private ViewGroup contentView;

	private LoadingPage loadingPage;
	/**
	 * Null when initRequest returns null; then nothing is sent and no loading state shows.
	 */
	private QCWXHttpJsonRequest request;

	/**每页加载的条数 */
	public static final int     NUMBER_PER_PAGE = 15;
	/**
	 * Paging types passed to getPage.
	 */
	public static final int     LOAD_MORE       = 1;
	public static final int     LOAD_REFRESH    = 2;
	/**
	 * A FrameLayout added to the layout that holds the LoadingPage; createSuccessView removes it
	 * again.
	 */
	private FrameLayout content;

	/**
	 * Null when the layout has no view with id toolbar; click wiring is then skipped.
	 */
	public CustomToolBar        toolBar;

	/**是否需要显示loadpage的标志位, 由showLoadingPage设置 */
	private boolean isShowLoadPage = true;
	/**刷新的插件 */
	public PullToRefreshListView plv_refresh   = null;
	/**网格刷新的插件 */
	private PullToRefreshGridView gv_refresh   = null;

	/**
	 * -1 until getPage runs; LOAD_REFRESH sets it to 0 and LOAD_MORE to the next page index.
	 */
	protected int                 curPage      = -1;

	/**
	 * 加载的时间戳
	 */
	protected long pageTime = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		/**数据初始化, 可调用showLoadingPage */
		initBase();
		// The same order as BaseFragment: toolbar lookup, content container, LoadingPage, then
		// the request, which needs loadingPage as its listener.
		View view = getLayoutInflater().inflate(getLayoutRes(), null);
		// The view must be the activity's content before ButterKnife.bind, which looks up the
		// views to bind in it.
		setContentView(view);
		ButterKnife.bind(this);
		toolBar = (CustomToolBar) view.findViewById(R.id.toolbar);
		/**给标题栏的按钮添加点击监听 */
		initToolBarClick();
		// Read later by createSuccessView, so it must be set before the LoadingPage is asked for
		// its success view.
		contentView = injectContentView();
		// The container must exist before addLoadedView puts the LoadingPage into it.
		customConentView(view);
		initLoadView(view);
		/**初始化请求网络的内容... */
		request = initRequest();
		invokeRequest();
		/***             将加载容器加载到布局中... */
		addLoadedView();
		// 加载数据
		show();
	}

	/** 从ContentView注解中读取布局资源,未注解时返回-9999 */
	protected int getLayoutRes() {
		// The annotation is read from the runtime class, so each subclass declares its own layout.
		ContentView contentView = getClass().getAnnotation(ContentView.class);
		return contentView == null ? -9999 : contentView.value();
	}

	/** 数据初始化: 在布局加载前调用 */
	protected abstract void initBase();

	/** 初始化子类: 返回布局中承载内容的容器 */
	protected ViewGroup injectContentView() {
		// Subclasses that show content through the LoadingPage must override this.
		return null;
	}

	/**
	 * 是否显示loadpage的加载状态, 默认显示; 传false时直接显示内容
	 */
	public void showLoadingPage(boolean isShowLoadPage) {
		// Takes effect only if it is called before show, which in practice means from initBase.
		this.isShowLoadPage = isShowLoadPage;
	}

	/**
	 * 是否由基类的loadpage处理加载状态. 返回false时不显示加载状态, 直接显示内容(界面自行提示)
	 */
	public boolean customLoadingState() {
		return true;
	}

	private void addLoadedView() {
		// Clearing first leaves the LoadingPage as the container's only child.
		content.removeAllViews();
		content.addView(loadingPage, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	private void customConentView(View view) {
		content = new FrameLayout(mContext);
		content.setBackgroundResource(R.color.colorPrimary);
		// Layout params must match the root's type; under a RelativeLayout the container is placed
		// below the toolbar. The index 1 makes it the root's second child, so the root must
		// already have at least one child.
		if (view instanceof RelativeLayout) {
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			lp.addRule(RelativeLayout.BELOW, R.id.toolbar);
			((ViewGroup) view).addView(content, 1, lp);
		} else if (view instanceof LinearLayout) {
			((ViewGroup) view).addView(content, 1, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		} else {
			((ViewGroup) view).addView(content, 1, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		}
	}

	/**
	 * 初始化LoadView
	 */
	private void initLoadView(final View view) {
		// An anonymous subclass forwards the LoadingPage's callbacks to this activity's methods.
		loadingPage = new LoadingPage(this, this) {
			@Override
			protected void successViewCompleted(View successView) {
				BaseActivity.this.successViewCompleted(successView);
			}

			@Override
			public View createSuccessView() {
				// Removing the container uncovers the layout, which holds the content container.
				((ViewGroup) view).removeView(BaseActivity.this.content);
				return BaseActivity.this.contentView;
			}
		};
	}

	/**
	 * 初始化控件点击事件
	 */
	private void initToolBarClick() {
		if (toolBar != null) {
			toolBar.setOnLeftButtonClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					BaseActivity.this.leftButtonClick();
				}
			});
			toolBar.setOnRightButtonClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					BaseActivity.this.rightButtonClick();
				}
			});
			toolBar.setOnRightTextClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					BaseActivity.this.rightTextClick();
				}
			});
			toolBar.setOnLeftTextClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					BaseActivity.this.leftTextClick();
				}
			});
		}
	}

	/**
	 * 初始化网络请求
	 * @return 为null时不发起请求
	 */
	protected QCWXHttpJsonRequest initRequest() {
		return null;
	}

	/**发起网络请求... */
	private void invokeRequest() {
		// The request is sent only if there is one; the LoadingPage is set as its status listener
		// first, which is why initLoadView must run before this.
		if (request != null) {
			//将接受数据的过程回交给了LoadPage
			request.setNetWorkResponseListener(loadingPage);
			// Each send stamps a new page time, both here and in QCWXApplication.
			pageTime = System.currentTimeMillis();
			QCWXApplication.getInstance().setPageTime(pageTime);
			WebUtils.doPost(request);
		}
	}

	public void show() {
		loadingPage.show(customLoadingState() && isShowLoadPage && request != null);
	}

	/**
	 * 根据传入的type进行分页逻辑处理: LOAD_REFRESH 回到第0页; LOAD_MORE 在已加载条数为
	 * NUMBER_PER_PAGE 的整数倍时取下一页, 否则提示没有更多并返回false.
	 * @param type
	 */
	protected boolean getPage(int type) {
		boolean isOk = true;
		switch (type) {
			case LOAD_REFRESH:
				Log.e("tag plv ->", "LOAD_REFRESH");
				pageTime = System.currentTimeMillis();
				QCWXApplication.getInstance().setPageTime(pageTime);
				curPage = 0;
				break;
			case LOAD_MORE:
				// The list's count includes its header and footer rows; the grid has none.
				final PullToRefreshBase<?> refreshView;
				final int dataCount;
				if (plv_refresh != null) {
					refreshView = plv_refresh;
					// Example: an adapter count of 32 gives 30 data rows.
					dataCount = plv_refresh.getRefreshableView().getAdapter().getCount() - 2;
				} else {
					refreshView = gv_refresh;
					ListAdapter adapter = gv_refresh.getRefreshableView().getAdapter();
					// An adapter that is not set yet counts as 0 rows, which gives page 0.
					dataCount = adapter == null ? 0 : adapter.getCount();
				}
				Log.e("tag-i-->", "" + dataCount);
				// Example: 30 rows gives 30 % 15 == 0 and curPage 2; 20 rows leaves 5, so there is
				// no next page.
				if (dataCount % NUMBER_PER_PAGE == 0) {
					curPage = dataCount / NUMBER_PER_PAGE;
					Log.e("tag plv ->", "LOAD_MORE");
				} else {
					Log.e("tag plv ELSE->", "LOAD_MORE");
					// The delay lets the refresh animation run before it is ended and the "no
					// more" toast shows.
					refreshView.postDelayed(new Runnable() {
						@Override
						public void run() {
							refreshView.onRefreshComplete();
							Utils.makeToastAndShow(mContext, "已经没有更多记录", Toast.LENGTH_SHORT);
						}
					}, 2000);
					// false tells the caller not to request another page.
					isOk = false;
				}
		}
		return isOk;
	}

	public int getCurPage() {
		return curPage;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase pullToRefreshBase) {
		// The result of getPage is not used here; only curPage and pageTime change.
		getPage(LOAD_REFRESH);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase pullToRefreshBase) {
		getPage(LOAD_MORE);
	}

	public void initPullToRefresh(PullToRefreshListView pullToRefresh) {
		plv_refresh = pullToRefresh;
		initRefreshView(pullToRefresh);
	}

	public void initPullToRefreshGridView(PullToRefreshGridView pullToRefresh) {
		gv_refresh = pullToRefresh;
		initRefreshView(pullToRefresh);
	}

	private void initRefreshView(PullToRefreshBase pullToRefresh) {
		pullToRefresh.setOnRefreshListener(this);
		// BOTH enables pull-down refresh and pull-up load-more on the same view.
		pullToRefresh.setMode(PullToRefreshBase.Mode.BOTH);
		// The (true, false) proxy sets the header labels and the (false, true) proxy the footer
		// labels.
		ILoadingLayout startLabels = pullToRefresh.getLoadingLayoutProxy(true, false);
		startLabels.setPullLabel("下拉刷新...");
		startLabels.setRefreshingLabel("正在载入...");
		startLabels.setReleaseLabel("放开刷新...");

		ILoadingLayout endLabels = pullToRefresh.getLoadingLayoutProxy(false, true);
		endLabels.setPullLabel("上拉刷新...");
		endLabels.setRefreshingLabel("正在载入...");
		endLabels.setReleaseLabel("放开刷新...");
	}

	/**请求成功后回到主界面... */
	protected abstract void successViewCompleted(View successView);

	/**
	 * 网络请求失败: 关闭进度框, 结束刷新, 按错误类型提示
	 */
	@Override
	public void onErrorResponse(VolleyError error) {
		// Closes any progress dialog a subclass opened before posting, and ends any refresh in
		// progress, so the UI is not left waiting.
		Utils.closeDialog();
		if (plv_refresh != null) {
			plv_refresh.onRefreshComplete();
		}
		if (gv_refresh != null) {
			gv_refresh.onRefreshComplete();
		}
		// A timeout shows the timeout text, a server or parse error (which includes an empty body
		// from QCWXHttpJsonRequest) shows the server text, and any other error shows the generic
		// network text.
		int message = R.string.ui_network_error;
		if (error instanceof TimeoutError) {
			message = R.string.ui_network_timeout;
		} else if (error instanceof ServerError || error instanceof ParseError) {
			message = R.string.ui_server_error;
		}
		Utils.makeToastAndShow(mContext, getString(message));
	}

	public void rightTextClick() {
	}

	public void leftTextClick() {
	}

	/** 默认返回上一页 */
	public void leftButtonClick() {
		// Default for the toolbar's left button; override it to change the back behavior.
		finish();
	}

	public void rightButtonClick() {
	}

	/**重新加载数据~ */
	@Override
	public void initRequestCallBack() {
		// A retry builds a new request through initRequest and sends it the same way onCreate did.
		request = initRequest();
		invokeRequest();
	}
}
