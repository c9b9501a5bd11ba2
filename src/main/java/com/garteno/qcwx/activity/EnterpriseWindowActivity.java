/*
 * Lists companies page by page in a pull-to-refresh grid with a name search, and opens a company
 * for booking or for its details depending on the "type" extra. Every fetch goes through
 * commonRequest, which asks for one page filtered by the search text. The first page comes from
 * initRequest, later pages from getPage via getDataServer, and a new search from the button. The
 * listener stores the server's page number in currentpage and hands the items to wrapGridView,
 * which clears dataList on page "0" and then appends.
 */
package com.garteno.qcwx.activity;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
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
import com.garteno.qcwx.network.model.EnterpriseWindowList;
import com.garteno.qcwx.network.request.EnterpriseWindowRequest;
import com.garteno.qcwx.network.response.EnterpriseWindowResponse;
import com.garteno.qcwx.util.ImageLoader;
import com.garteno.qcwx.util.Utils;
import com.garteno.qcwx.util.WebUtils;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;

import java.util.ArrayList;
import java.util.List;

//竞价维修_企业橱窗
@ContentView(R.layout.activity_enterprise_window)
public class EnterpriseWindowActivity extends BaseActivity implements
		View.OnClickListener {

	@Bind(R.id.activity_enterprise_window_search_editText)
	EditText searchEditText;// 搜索输入框
	@Bind(R.id.activity_enterprise_window_search_button)
	Button searchButton;// 搜索按钮
	@Bind(R.id.plv_refresh)
	PullToRefreshGridView plv_refresh;
	@Bind(R.id.ll_frequently)
	LinearLayout ll_frequently;

	// 适配器
	private CommonAdapter<EnterpriseWindowList> adapter;
	// 数据模型list
	private List<EnterpriseWindowList> dataList = new ArrayList();
	// 传入的type类型
	private String type;
	/**
	 * Holds the page number the server reported in the last successful response, kept as a string;
	 * wrapGridView compares it with "0".
	 */
	private String currentpage;

	@Override
	protected void initBase() {

        showLoadingPage(true);
		
	}

	@Override
	protected ViewGroup injectContentView() {

		return ll_frequently;
	}

	@Override
	protected QCWXHttpJsonRequest initRequest() {
		// The first load starts at page 0.
		return commonRequest(0);
	}
	
	@Override
	protected boolean getPage(int type) {
		// A page is fetched only when the base class accepts the page change, and its answer is
		// returned unchanged.
		if (super.getPage(type)) {
			getDataServer();
			return true;
		}
		return false;
	}

	@Override
	protected void successViewCompleted(View successView) {
		if (getIntent().getStringExtra("type") != null) {
			type = getIntent().getStringExtra("type");
		}
		searchButton.setOnClickListener(this);

		searchEditText.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

				// The search icon is shown at the right end only while the box is empty. setBounds
				// is needed because setCompoundDrawables draws nothing for a drawable without
				// bounds.
				if (searchEditText.getText().toString().isEmpty()) {
					Drawable drawable = getResources().getDrawable(
							R.drawable.search_icon);
					drawable.setBounds(0, 0, drawable.getMinimumWidth(),
							drawable.getMinimumHeight());
					searchEditText.setCompoundDrawables(null, null, drawable,
							null);
				} else {
					searchEditText.setCompoundDrawables(null, null, null, null);
				}

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		plv_refresh
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						String Id = dataList.get(position).getId();
						// 选择企业，type为1，预约服务
						if (type.equals("1")) {
							if (QCWXApplication.instance.isLogin()) {
								Utils.moveTo(EnterpriseWindowActivity.this,
										AppointmentServeActivity.class, "Id",
										Id);
							} else {
								Utils.moveTo(EnterpriseWindowActivity.this,
										LoginActivity.class);
							}
							// 选择企业，type为2，展示企业信息
						} else if (type.equals("2")) {
							if (QCWXApplication.instance.isLogin()) {
								Utils.moveTo(EnterpriseWindowActivity.this,
										CompanyInformationActivity.class, "Id",
										Id);
							} else {
								Utils.moveTo(EnterpriseWindowActivity.this,
										LoginActivity.class);
							}
						}
					}
				});
	}

	public QCWXHttpJsonRequest commonRequest(int startPage) {
		Log.e("----startPage----", "" + startPage);
		// The grid is set up again on every request, before the listener can run.
		initPullToRefreshGridView(plv_refresh);

		EnterpriseWindowRequest request = new EnterpriseWindowRequest(
				new Response.Listener<EnterpriseWindowResponse>() {

					@Override
					public void onResponse(EnterpriseWindowResponse response) {
						Log.i("aaaaaaaaa", "bbbbbbbbbbbb");
						Log.e("----currentpage----", "" + currentpage);
						Utils.closeDialog();
						plv_refresh.onRefreshComplete();
						if (null != response && response.getStatus() == 0) {
							List<EnterpriseWindowList> info = response.getData()
									.getInfo();
							currentpage = response.getData().getCurrentpage();
							Log.e("----currentpage----", "" + currentpage);
							wrapGridView(info);
						} else {
							Toast.makeText(mContext, response.getContent(),
									Toast.LENGTH_SHORT).show();
						}
					}
				}, this);
		request.setEnterpriseName(searchEditText.getText().toString());
		// The search text, page size and page index all go as strings; a search sends page 0
		// together with the current text.
		request.setCurrentNum(NUMBER_PER_PAGE + "");
		request.setCurrentPage(startPage + "");
		// A non-zero status reaches the listener above instead of the request's own toast.
		request.setHandleCustomErr(false);
		return request;
	}
	
	private void getDataServer() {
		Utils.showProgressDialog(mContext);
		// getCurPage decides which page is requested. The listener calls Utils.closeDialog on each
		// response.
		WebUtils.doPost(commonRequest(getCurPage()));
	}

	/**
	 * 将返回的数据加入列表并刷新网格
	 */
	private void wrapGridView(List<EnterpriseWindowList> info) {

		// A null page leaves the old items in place; an empty page "0" empties the list.
		if (info == null) {
			return;
		}
		if (currentpage.equals("0")) {
			// 清空数据
			dataList.clear();
		}

		Log.e("----LINEDTO----", "" + dataList.size());
		Log.e("----info----", "" + info.size());

		for (EnterpriseWindowList lineDto : info) {
			dataList.add(lineDto);
		}
		// The adapter is created on the first non-null page with dataList. Later pages only add to
		// that list and call notifyDataSetChanged.
		if (adapter == null) {
			plv_refresh
					.getRefreshableView()
					.setAdapter(
							adapter = new CommonAdapter<EnterpriseWindowList>(
									mContext, dataList,
									R.layout.item_enterprise_window) {

								@Override
								public void convert(ViewHolder helper,
										EnterpriseWindowList item) {
									ImageLoader
											.displayImage(
													item.getImg(),
													helper
															.getView(R.id.item_enterprise_window_imageView));
									helper.setText(
											R.id.item_enterprise_window_textView,
											item.getName());

								}
							});
		} else {
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_enterprise_window_search_button:// 搜索按钮
			// A search restarts at page 0. If the server reports page "0", the new results replace
			// the current items rather than adding to them.
			WebUtils.doPost(commonRequest(0));
			break;
		default:
			break;
		}
	}
}
