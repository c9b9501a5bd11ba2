/*
 * Shows the current user's reservations as a paged pull-to-refresh list. initRequest builds the
 * page-0 request, and getPage posts one for the base class's current page. Both go through
 * commonRequest, whose listener closes the progress dialog and ends the refresh. On status 0 it
 * stores the server's page and passes the rows to wrapListView. That method replaces or appends
 * rows in dataList and creates the adapter on the first non-empty page. Tapping a row opens
 * ReserveDetailActivity with that reservation's id.
 */
package com.garteno.qcwx.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;

import com.android.volley.Response;
import com.garteno.qcwx.R;
import com.garteno.qcwx.adapter.CommonAdapter;
import com.garteno.qcwx.adapter.ViewHolder;
import com.garteno.qcwx.annotation.ContentView;
import com.garteno.qcwx.app.QCWXApplication;
import com.garteno.qcwx.base.BaseActivity;
import com.garteno.qcwx.network.QCWXHttpJsonRequest;
import com.garteno.qcwx.network.model.MyReserveList;
import com.garteno.qcwx.network.request.MyReserveRequest;
import com.garteno.qcwx.network.response.MyReserveResponse;
import com.garteno.qcwx.util.StringUtils;
import com.garteno.qcwx.util.Utils;
import com.garteno.qcwx.util.WebUtils;
import com.garteno.qcwx.view.EvaluateServiceDialog;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的预约页面
 * 
 */
@ContentView(R.layout.activity_my_reserve)
public class MyReserveActivity extends BaseActivity implements
		AdapterView.OnItemClickListener {

	@Bind(R.id.plv_refresh)
	PullToRefreshListView plv_refresh;

	@Bind(R.id.ll_my_reserve)
	LinearLayout ll_my_reserve;

	/**
	 * Created on the first non-empty page over dataList; after that, new pages only call
	 * notifyDataSetChanged.
	 */
	private CommonAdapter<MyReserveList> adapter;

	/**
	 * Page index from the last successful reply; the value "0" makes wrapListView replace the rows
	 * rather than append to them.
	 */
	private String currentpage;

	/**
	 * Rows from every page loaded so far, in arrival order; onItemClick looks up the tapped
	 * reservation here.
	 */
	private List<MyReserveList> dataList = new ArrayList<MyReserveList>();

	private EvaluateServiceDialog evaluateServiceDialog;

	@Override
	protected void initBase() {
		showLoadingPage(true);
	}

	@Override
	protected ViewGroup injectContentView() {
		return ll_my_reserve;
	}

	@Override
	protected void successViewCompleted(View rootView) {
		initPullToRefresh(plv_refresh);
	}

	@Override
	protected QCWXHttpJsonRequest initRequest() {
		// The first load always asks for page 0, so its reply clears any rows held from before.
		return commonRequest(0);
	}

	/**
	 * 设置请求数据
	 */
	@Override
	protected boolean getPage(int type) {
		// No request is sent when the base class refuses the page change for this type; false is
		// returned instead.
		if (!super.getPage(type)) {
			return false;
		}
		getDataServer();
		return true;
	}

	/**
	 * 通用的请求数据方法
	 * 
	 * @param startPage
	 */
	private QCWXHttpJsonRequest commonRequest(int startPage) {
		// Runs each time a request is built, so the list's refresh setup is applied again before
		// every load.
		initPullToRefresh(plv_refresh);
		MyReserveRequest reserveRequest	= new MyReserveRequest(
				new Response.Listener<MyReserveResponse>() {
					@Override
					public void onResponse(MyReserveResponse response) {
						Utils.closeDialog();
						// Stops the refresh spinner for every reply, before the rows are merged.
						plv_refresh.onRefreshComplete();
						// Only a reply with status 0 is read as data; otherwise the server's
						// content text is shown as a toast.
						if (response != null&&response.getStatus()==0) {
							List<MyReserveList> list =  response.getData().getInfo();
							// Set before wrapListView because that method reads it to choose
							// between replacing and appending.
							currentpage =  response.getData().getCurrentpage();
							wrapListView(list);
						} else {
							Toast.makeText(mContext,
									response.getContent(),
									Toast.LENGTH_SHORT).show();
						}
					}
				}, this);
		// The user id comes from the application-wide data; the page size and page number are sent
		// as strings.
		reserveRequest.setUserId(QCWXApplication.getInstance().getData().getId());
		reserveRequest.setCurrentNum(NUMBER_PER_PAGE+"");
		reserveRequest.setCurrentPage(startPage+"");
		// A non-zero status reaches the listener above instead of the request's own toast.
		reserveRequest.setHandleCustomErr(false);
		return reserveRequest;
	}

	/**
	 * 获取数据，分页的加载
	 * 
	 */
	private void getDataServer() {
		// The dialog opened here is closed by the listener in commonRequest when the reply
		// arrives.
		Utils.showProgressDialog(mContext);
		// Unlike initRequest, this asks for whatever page the base class is currently tracking.
		WebUtils.doPost(commonRequest(getCurPage()));
	}

	/**
	 * 数据的展示
	 * 
	 * @param list
	 */
	private void wrapListView(List<MyReserveList> list) {
		
		// A null or empty page changes nothing, so running past the last page keeps the rows
		// already shown.
		if(list!=null &&list.size()!=0){
			// Example: a reply for page "0" with 5 rows leaves dataList with those 5, and a
			// following page "1" with 5 rows brings it to 10.
			if (currentpage.equals("0")) {
				dataList.clear();
			}
			for (MyReserveList lineDto : list) {
				dataList.add(lineDto);
			}
			if (adapter == null) {
				adapter = new CommonAdapter<MyReserveList>(mContext, dataList,
						R.layout.item_my_reserve) {
					@Override
					public void convert(ViewHolder helper,
							final MyReserveList item) {
						String serviceTime = item.getCreateTime();
						if (StringUtils.isNotEmpty(serviceTime)) {
							helper.setText(R.id.item_my_reserve_reserve_time,
									serviceTime);
						}else {
							helper.setText(R.id.item_my_reserve_reserve_time,
									"");
						}
						if (StringUtils.isNotEmpty(item.getAppointNo())) {
							helper.setText(R.id.item_my_reserve_note_number,
									item.getAppointNo());
						}else {
							helper.setText(R.id.item_my_reserve_note_number,
									"");
						}
						// Empty values are cleared so a reused row does not show values from
						// another item.
						if (StringUtils.isNotEmpty(item.getCompanyName())) {
							helper.setText(R.id.item_my_reserve_enterprise,
									item.getCompanyName());
						}else {
							helper.setText(R.id.item_my_reserve_enterprise,
									"");
						}
						if (StringUtils.isNotEmpty(item.getPhone())) {
							helper.setText(R.id.item_my_reserve_phone_number,
									item.getPhone());
						}else {
							helper.setText(R.id.item_my_reserve_phone_number,
									"");
						}
						if (StringUtils.isNotEmpty(item.getPlateNo())) {
							helper.setText(R.id.item_my_reserve_car_number,
									item.getPlateNo());
						}else {
							helper.setText(R.id.item_my_reserve_car_number,
									"");
						}
						if (StringUtils.isNotEmpty(item.getMaintenanceName())) {
							helper.setText(R.id.item_my_reserve_reserve_type,
									item.getMaintenanceName());
						}else {
							helper.setText(R.id.item_my_reserve_reserve_type,
									"");
						}
						helper.setText(R.id.item_my_reserve_reserve_state, "");
						if (StringUtils.isNotEmpty(item.getAccept())) {
							// Maps the accept code to a state label: 0 reserved, 1 accepted, 2
							// rejected, 3 repaired. Empty or unknown codes leave the label empty.
							switch (item.getAccept()) {
							case "0":
								helper.setText(R.id.item_my_reserve_reserve_state, "已预约");
								break;
							case "1":
								helper.setText(R.id.item_my_reserve_reserve_state, "已接受");
								break;
							case "2":
								helper.setText(R.id.item_my_reserve_reserve_state, "被拒绝");
								break;
							case "3":
								helper.setText(R.id.item_my_reserve_reserve_state, "已维修");
								break;

							default:
								break;
							}
						}
					}
				};
				// The adapter and the click listener are attached only once, when the first rows
				// arrive.
				plv_refresh.getRefreshableView().setAdapter(adapter);
				plv_refresh.setOnItemClickListener(this);
			} else {
				adapter.notifyDataSetChanged();
			}
		} 
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(this, ReserveDetailActivity.class);
		// Subtracts one for the header row that the pull-to-refresh list places above the data, so
		// tapping the first item reads dataList index 0.
		intent.putExtra("id", dataList.get(position-1).getId());
		startActivity(intent);
	}
}
