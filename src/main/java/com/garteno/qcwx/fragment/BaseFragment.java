/*
 * Provides a base Android fragment that inflates an annotated layout, puts a FrameLayout holding a
 * LoadingPage at child index 1, and hands network responses to that page. onCreateView builds the
 * views and sends the subclass's request through WebUtils.doPost. onActivityCreated then calls
 * initData and show, and the LoadingPage reports success through successViewCompleted with the
 * subclass's injected content view. Pull-to-refresh callbacks compute the next page index into
 * curPage and stamp pageTime into the application object. Image selection goes through a dialog to
 * the gallery or camera, then onActivityResult crops to a square and shows the result in the
 * ImageView given to getImage.
 */
package com.garteno.qcwx.fragment;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.garteno.qcwx.R;
import com.garteno.qcwx.annotation.ContentView;
import com.garteno.qcwx.app.QCWXApplication;
import com.garteno.qcwx.base.crop.Crop;
import com.garteno.qcwx.callback.RetryInitRequestCallBack;
import com.garteno.qcwx.network.QCWXHttpJsonRequest;
import com.garteno.qcwx.util.Utils;
import com.garteno.qcwx.util.ViewUtils;
import com.garteno.qcwx.util.WebUtils;
import com.garteno.qcwx.view.CustomToolBar;
import com.garteno.qcwx.view.LoadingPage;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.io.File;

public abstract class BaseFragment extends Fragment implements PullToRefreshBase.OnRefreshListener2, RetryInitRequestCallBack {

	/**
	 * Set in onCreate from getActivity() and null before that; view building, toasts and the crop
	 * cache path all depend on it.
	 */
	public Context mContext = null;
	/**
	 * Same values as the Activity result codes, so onActivityResult and handleCrop can compare
	 * resultCode directly.
	 */
	public static final int RESULT_OK = -1;
	public static final int RESULT_CANCELED = 0;
	public static final int RESULT_FIRST_USER = 1;
	/**
	 * View returned by injectContentView; LoadingPage gets it from createSuccessView, so it stays
	 * null unless a subclass overrides injectContentView.
	 */
	private ViewGroup                    contentView;

	/**
	 * Created once per fragment instance; on later onCreateView calls it is detached from its old
	 * parent and reused.
	 */
	private LoadingPage loadingPage;
	/**
	 * Built by initRequest on every send; a null request means nothing is sent.
	 */
	private QCWXHttpJsonRequest request;
	/**
	 * Target of the latest getImage call; handleCrop writes the cropped URI into it.
	 */
	private ImageView resultView;


	/**每页加载的条数 */
	public static final int     NUMBER_PER_PAGE = 15;
	/**
	 * Type codes for getPage: LOAD_MORE comes from pull-up and LOAD_REFRESH from pull-down.
	 */
	public static final int     LOAD_MORE       = 1;
	public static final int     LOAD_REFRESH    = 2;
	private RelativeLayout rlContent;
	/**
	 * Container inserted into the inflated layout that holds the LoadingPage.
	 */
	private FrameLayout content;


	/**
	 * Looked up by R.id.toolbar; when the layout has no such view it is null and no click
	 * listeners are attached.
	 */
	public CustomToolBar        toolBar;

	/**自定义的是否需要显示loadpage的标志位... */
	public boolean isShowLoadPage = true;
	/**刷新的插件 */
	public PullToRefreshListView plv_refresh   = null;

	/**
	 * Next page index: -1 before any paging, 0 after a refresh, and dataCount / NUMBER_PER_PAGE
	 * after a full page.
	 */
	protected int                 curPage      = -1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Captured here because onCreate runs before onCreateView, which builds views with it.
		mContext = getActivity();

	}

	/** 从ContentView注解中读取布局资源,未注解时返回-9999 */
	protected int getLayoutRes() {
		ContentView contentView = getClass().getAnnotation(ContentView.class);
		return contentView == null ? -9999 : contentView.value();
	}

	public abstract void initData(Bundle savedInstanceState);

	/** 初始化子类 */
	protected ViewGroup injectContentView() {
		// Default null; subclasses return the view the LoadingPage shows on success.
		return null;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(getLayoutRes(), null);
		ButterKnife.bind(this, view);
		toolBar = (CustomToolBar) view.findViewById(R.id.toolbar);
		/**给标题栏的按钮添加点击监听 */
		initToolBarClick();
		// Order matters: contentView must be set before LoadingPage can ask for it, and content
		// must exist before addLoadedView fills it.
		contentView = injectContentView();
		customConentView(view);
		initLoadView(view);
		/**初始化请求网络的内容... */
		request = initRequest();
		// Sent with the LoadingPage as listener before it is placed in the layout; show() follows
		// later from onActivityCreated.
		invokeRequest();
		/***             将加载容器加载到布局中... */
		addLoadedView();
		return view;
	}

	private void addLoadedView() {
		// Emptied first so the container only ever holds the LoadingPage.
		content.removeAllViews();
		content.addView(loadingPage, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	private void customConentView(View view) {
		// The inflated root must be a ViewGroup, since every branch casts to it, and must already
		// have at least one child for index 1 to be valid.
		content = new FrameLayout(mContext);
		content.setBackgroundResource(R.color.colorPrimary);
		// Layout params match the root type so the container fills it; only the RelativeLayout
		// branch also anchors it below the toolbar.
		if (view instanceof RelativeLayout) {
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			// The container stays under the toolbar.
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
	private View initLoadView(final View view) {
		// Built lazily; the anonymous subclass routes success back to this fragment's
		// successViewCompleted.
		if (loadingPage == null) {
			loadingPage = new LoadingPage(getActivity(), this) {
				@Override
				protected void successViewCompleted(View successView) {
					BaseFragment.this.successViewCompleted(successView);
				}

				@Override
				public View createSuccessView() {
					((ViewGroup) view).removeView(BaseFragment.this.content);
					return BaseFragment.this.contentView;
				}
			};
		} else {
			// A reused page may still sit in an old container, so it is detached before
			// addLoadedView adds it again.
			ViewUtils.removeParent(loadingPage);
		}
		return loadingPage;
	}

	/**
	 * 初始化控件点击事件
	 */
	private void initToolBarClick() {
		if (toolBar!=null){
				// Each toolbar listener forwards to an overridable method whose default only shows
				// a toast.
				toolBar.setOnLeftButtonClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						BaseFragment.this.leftButtonClick();
					}
				});

				toolBar.setOnRightButtonClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						BaseFragment.this.rightButtonClick();
					}
				});

				toolBar.setOnRightTextClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						BaseFragment.this.rightTextClick();
					}
				});

				toolBar.setOnLeftTextClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						BaseFragment.this.leftTextClick();
					}
				});
		}
	}


	/**
	 * 初始化网络请求
	 * @return
	 */
	protected QCWXHttpJsonRequest initRequest() {
		// Default null means no request is sent from this fragment.
		return null;
	}



	/**发起网络请求... */
	private void invokeRequest() {
		if (request != null) {
			//将接受数据的过程回交给了LoadPage
			request.setNetWorkResponseListener(loadingPage);
			// The same timestamp goes into pageTime and into the application object each time a
			// request starts.
			pageTime = System.currentTimeMillis();
			QCWXApplication.getInstance().setPageTime(pageTime);
			// Runs each time the fragment view is created, and again from loadRequest and
			// initRequestCallBack.
			WebUtils.doPost(request);
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// 初始化数据控件
		initData(savedInstanceState);
		// 加载数据
		show();
	}

	/* List子类需要使用的通用方法 */

	public void show() {
		// Does nothing before initLoadView has run; isShowLoadPage, public and true by default, is
		// passed straight to LoadingPage.show.
		if (loadingPage != null) {
			loadingPage.show(isShowLoadPage);
		}
	}

	/**
	 * 根据传入的type进行分页逻辑处理
	 * @param type
	 */
	protected boolean getPage(int type) {
		// Returns false only when LOAD_MORE finds a partial last page; any other type leaves
		// curPage unchanged and returns true.
		boolean isOk = true;
		switch (type) {
			case LOAD_REFRESH:
				Log.e("tag plv ->", "LOAD_REFRESH");
				pageTime = System.currentTimeMillis();
				QCWXApplication.getInstance().setPageTime(pageTime);
				// Refresh restarts from page 0 and renews pageTime.
				curPage = 0;
				break;
			case LOAD_MORE:
				// The count minus 2 drops the two extra rows the pull list adds. With 30 data
				// rows, dataCount = 30 and curPage = 2; with 31, the else branch runs.
				int count = plv_refresh.getRefreshableView().getAdapter().getCount();
				final int dataCount = count - 2;
				Log.e("tag-i-->",""+dataCount);
				// Requires initPullToRefresh to have set plv_refresh. With 15 data rows curPage
				// becomes 1; with 0 rows it becomes 0.
				if (dataCount % NUMBER_PER_PAGE == 0) {
					curPage = dataCount / NUMBER_PER_PAGE;
					Log.e("tag plv ->", "LOAD_MORE");
				} else {
					Log.e("tag plv ELSE->", "LOAD_MORE");
					// The refresh indicator closes after a 2000 ms delay, then a toast reports
					// that there are no more records.
					plv_refresh.postDelayed(new Runnable() {
						@Override
						public void run() {
							plv_refresh.onRefreshComplete();
							Utils.makeToastAndShow(mContext,"已经没有更多记录", Toast.LENGTH_SHORT);
						}
					}, 2000);
					isOk = false;
				}
		}
		return isOk;
	}

	public int getCurPage() {
		return curPage;
	}

	public void setCurPage(int curPage) {
		this.curPage = curPage;
	}


	@Override
	public void onPullDownToRefresh(PullToRefreshBase pullToRefreshBase) {
		Log.e("tag","onPullDownToRefresh");
		// Updates paging state only; nothing here sends a request.
		getPage(LOAD_REFRESH);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase pullToRefreshBase) {
		Log.e("tag","onPullUpToRefresh");
		getPage(LOAD_MORE);
	}

	/**
	 * Must be called before any pull-up, since LOAD_MORE reads plv_refresh; it turns on both pull
	 * directions and sets the header and footer labels.
	 */
	public void initPullToRefresh(PullToRefreshListView pullToRefresh) {
		plv_refresh = pullToRefresh;
		pullToRefresh.setOnRefreshListener(this);
		pullToRefresh.setMode(PullToRefreshBase.Mode.BOTH);
		// Arguments (true, false) select the pull-down start layout; (false, true) selects the
		// pull-up end layout.
		ILoadingLayout startLabels = pullToRefresh.getLoadingLayoutProxy(true, false);
		startLabels.setPullLabel("下拉刷新...");
		startLabels.setRefreshingLabel("正在载入...");
		startLabels.setReleaseLabel("放开刷新...");

		ILoadingLayout endLabels = pullToRefresh.getLoadingLayoutProxy(false, true);
		endLabels.setPullLabel("上拉刷新...");
		endLabels.setRefreshingLabel("正在载入...");
		endLabels.setReleaseLabel("放开刷新...");
	}

	/**
	 * 加载的时间戳
	 */
	protected long pageTime = 0;

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent result) {
		// The camera's photo URI is in Crop.outputFileUri.
		if (requestCode == Crop.REQUEST_PICK && resultCode == RESULT_OK) {
			// A gallery pick carries the image URI in the result intent.
			beginCrop(result.getData());
		} else if (requestCode == Crop.REQUEST_CROP) {
			handleCrop(resultCode, result);
		}
		// Checked apart from the chain above, so a camera result is handled whatever that chain
		// matched.
		if (requestCode == Crop.REQUEST_CAMERA && resultCode == RESULT_OK) {
			beginCrop(Crop.outputFileUri);
		}
	}

	private void beginCrop(Uri source) {
		// Every crop writes to the same cache file, replacing the previous one.
		Uri destination = Uri.fromFile(new File(mContext.getCacheDir(), "cropped"));
		Crop.of(source, destination).asSquare().start(getActivity());
	}

	private void handleCrop(int resultCode, Intent result) {
		if (resultCode == RESULT_OK) {
			// Requires getImage to have set resultView first.
			resultView.setImageURI(Crop.getOutput(result));
		} else if (resultCode == Crop.RESULT_ERROR) {
			Toast.makeText(mContext, Crop.getError(result).getMessage(), Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * 通过选择来启动照相机和相册上传图片
	 * @param iv
	 */
	public void getImage(ImageView iv) {
		// Kept in a field across the activity round trip, so only the latest call's view receives
		// the crop.
		resultView = iv;
		CharSequence[] items = {"相册", "相机"};
		AlertDialog dialog = new AlertDialog.Builder(getActivity()).setTitle("选择图片来源").setItems(items, new MyDialogClickListener(1)).create();
		dialog.show();
	}

	private class MyDialogClickListener implements DialogInterface.OnClickListener {
		private int number = 0;

		MyDialogClickListener(int number) {
			this.number = number;
		}

		@Override
		public void onClick(DialogInterface dialog, int which) {
			// Item 0 is the gallery and any other index opens the camera; the view is cleared
			// before either starts.
			if (which == 0) {
				resultView.setImageDrawable(null);
				Crop.pickImage(getActivity());
			} else {
				resultView.setImageDrawable(null);
				Crop.pickImageFromCamera(getActivity());
			}
		}
	}

	/**
	 * 重新加载数据..
	 */
	public void loadRequest() {
		// Rebuilds the request from initRequest before sending, so changed subclass state is
		// picked up.
		request = initRequest();
		invokeRequest();
	}

	/**请求成功后回到主界面... */
	protected abstract void successViewCompleted(View successView);

	public void rightTextClick() {
		// Default toolbar handlers only toast their own name; subclasses override the ones their
		// toolbar uses.
		Utils.makeToastAndShow(mContext,"rightTextClick");
	}

	public void leftTextClick() {
		Utils.makeToastAndShow(mContext,"leftTextClick");
	}

	public void leftButtonClick() {
		Utils.makeToastAndShow(mContext,"leftButtonClick");
	}

	public void rightButtonClick() {
		Utils.makeToastAndShow(mContext,"rightButtonClick");
	}

	/**重新加载数据~ */
	@Override
	public void initRequestCallBack() {
		// LoadingPage receives this fragment in its constructor; this callback rebuilds and
		// resends the request just as loadRequest does.
		request = initRequest();
		invokeRequest();
	}
}
