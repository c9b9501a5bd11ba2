/*
 * Lists stores for an order and returns the chosen one to the calling activity.
 * successViewCompleted sets the toolbar title and prepares the pull-to-refresh list. It fills the
 * list through a CommonAdapter from the store list held by the application instance. When a row is
 * clicked, it returns that row's position as the result and finishes.
 */
package com.garteno.qcwx.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;

import com.garteno.qcwx.R;
import com.garteno.qcwx.adapter.CommonAdapter;
import com.garteno.qcwx.adapter.ViewHolder;
import com.garteno.qcwx.annotation.ContentView;
import com.garteno.qcwx.app.QCWXApplication;
import com.garteno.qcwx.base.BaseActivity;
import com.garteno.qcwx.network.model.SubmitOrderEnterpriseInfoBean;
import com.garteno.qcwx.view.CustomToolBar;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

/**
 * Description      :提交订单跳转的门店列表界面
 */
@ContentView(value = R.layout.activity_evaluation)
public class StoreListingActivity extends BaseActivity {
	@Bind(R.id.plv_refresh)
	PullToRefreshListView storeListingListView;

	@Bind(R.id.toolbar)
	 CustomToolBar customToolBar;

	@Bind(R.id.ll_eval)
	LinearLayout ll_eval;

	private CommonAdapter<SubmitOrderEnterpriseInfoBean> adapter ;


	@Override
	protected void initBase() {

	}

	@Override
	protected ViewGroup injectContentView() {
		return ll_eval;
	}

	@Override
	public boolean customLoadingState() {
		return false;
	}

	@Override
	protected void successViewCompleted(View successView) {
		customToolBar.setTitle(getString(R.string.store_listing));
		initPullToRefresh(storeListingListView);
		// Both pull directions only end the refresh indicator after 3000 ms, and no data is
		// reloaded. The list keeps showing what getList returned when the adapter was built.
		storeListingListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				//模拟网络请求耗时
				new Handler().postDelayed(new Runnable() {

					@Override
					public void run() {
						storeListingListView.onRefreshComplete();
					}
				}, 3000);
			}
			@Override
			public void onPullUpToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				//模拟网络请求耗时
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						//完成加载更多
						storeListingListView.onRefreshComplete();
					}
				}, 3000);
			}
		});
		// The adapter is kept in a field as it is created, and convert maps each store to a row
		// showing its name and address.
		storeListingListView.getRefreshableView().setAdapter(adapter = new CommonAdapter<SubmitOrderEnterpriseInfoBean>(mContext,getList(), R.layout.item_store_listing) {
			@Override
			public void convert(ViewHolder helper, SubmitOrderEnterpriseInfoBean item) {
				helper.setText(R.id.item_store_listing_name, item.getName());
				helper.setText(R.id.item_store_listing_location, item.getAddress());
			}
		});
		storeListingListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The position is shifted down by one because the list counts a row before the
				// first store, and it is sent as a String, so a click at position 1 sends "0". The
				// caller receives result code 1 and reads the extra "position".
				Intent intent = new Intent().putExtra("position", position - 1 + "");
				setResult(1, intent);
				finish();

			}
		});
	}



	/**
	 * 获取门店信息列表
	 */
	public List<SubmitOrderEnterpriseInfoBean> getList(){

        // Returns the application's own list object, so the adapter shows whatever that list
        // holds.
        return QCWXApplication.instance.getOrderEnterpriseInfoBeans();
    }
}
