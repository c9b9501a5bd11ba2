/*
 * Lists the current user's records from MySafeguardRequest in a paged pull-to-refresh list. Each
 * record shows up to four images, a date, a description, a handling status and a result.
 * initRequest builds the page-0 request, and getPage posts one for the base class's current page.
 * Both are built by commonRequest, whose listener closes the dialog, ends the refresh and, on
 * status 0, stores the server's page before wrapListView replaces or appends rows.
 */
package com.garteno.qcwx.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.garteno.qcwx.network.model.MySafeguardInfoBean;
import com.garteno.qcwx.network.request.MySafeguardRequest;
import com.garteno.qcwx.network.response.MySafeguardResponse;
import com.garteno.qcwx.util.ImageLoader;
import com.garteno.qcwx.util.StringUtils;
import com.garteno.qcwx.util.Utils;
import com.garteno.qcwx.util.WebUtils;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的维权页面
 * 
 */
@ContentView(R.layout.activity_my_safeguard)
public class MySafeguardActivity extends BaseActivity {

	@Bind(R.id.plv_refresh_linearLayout)
	LinearLayout linearLayout;
	
	@Bind(R.id.plv_refresh)
	PullToRefreshListView plv_refresh;

	/**
	 * Built once on the first non-empty page over dataList; later pages only call
	 * notifyDataSetChanged.
	 */
	private CommonAdapter<MySafeguardInfoBean> adapter;

	/**
	 * Rows from all pages loaded so far, in arrival order.
	 */
	private List<MySafeguardInfoBean> dataList = new ArrayList<MySafeguardInfoBean>();

	@Override
	protected void initBase() {
		showLoadingPage(true);
	}

	@Override
	protected ViewGroup injectContentView() {
		return linearLayout;
	}

	/**
	 * Nothing is needed here because commonRequest sets up pull-to-refresh each time a request is
	 * built.
	 */
	@Override
	protected void successViewCompleted(View rootView) {
	}

	@Override
	protected QCWXHttpJsonRequest initRequest() {
		// The first load asks for page 0, so its reply replaces any rows held before.
		return commonRequest(0);
	}
	
	/**
	 * 设置请求数据
	 */
	@Override
	protected boolean getPage(int type) {
		// When the base class refuses the page change, false is returned and no request is sent.
		if (!super.getPage(type)) {
			return false;
		}
		getDataServer();
		return true;
	}

	public QCWXHttpJsonRequest commonRequest(int startPage) {
		initPullToRefresh(plv_refresh);
		MySafeguardRequest mySafeguardRequest	= new MySafeguardRequest(
				new Response.Listener<MySafeguardResponse>() {
					@Override
					public void onResponse(MySafeguardResponse response) {
						Utils.closeDialog();
						plv_refresh.onRefreshComplete();
						// Only status 0 is treated as data; any other status shows the server's
						// content text.
						if (response != null && response.getStatus() == 0) {
							List<MySafeguardInfoBean> list = response.getData().getInfo();
							// Stored before wrapListView runs, because that method reads it to
							// decide whether to clear dataList.
							currentpage = response.getData().getCurrentpage();
							wrapListView(list);
						} else {
							Toast.makeText(mContext, response.getContent(),
									Toast.LENGTH_SHORT).show();
						}
					}
				}, this);
		mySafeguardRequest.setUserId(QCWXApplication.getInstance().getData().getId());
		mySafeguardRequest.setCurrentNum(NUMBER_PER_PAGE+"");
		mySafeguardRequest.setCurrentPage(startPage+"");
		// A non-zero status reaches the listener above instead of the request's own toast.
		mySafeguardRequest.setHandleCustomErr(false);
		return mySafeguardRequest;
	}
	
	/**
	 * 获取数据，分页的加载
	 * 
	 */
	private void getDataServer() {
		Utils.showProgressDialog(mContext);
		// The dialog shown above is closed by the listener once the reply for this page arrives.
		WebUtils.doPost(commonRequest(getCurPage()));
	}

	/**
	 * Page index from the last successful reply; "0" means the incoming rows replace the list.
	 */
	private String currentpage;

	/**
	 * 数据的展示
	 * 
	 * @param list
	 */
	private void wrapListView(List<MySafeguardInfoBean> list) {
		// A null or empty page leaves the shown rows as they are.
		if(list!=null&&list.size()!=0){
			if (currentpage.equals("0")) {
				dataList.clear();
			}
			for (MySafeguardInfoBean lineDto : list) {
				dataList.add(lineDto);
			}
			if (adapter == null) {
				adapter = new CommonAdapter<MySafeguardInfoBean>(mContext,
						dataList, R.layout.item_my_safeguard) {
					@Override
					public void convert(ViewHolder helper,
							final MySafeguardInfoBean item) {
						String legalDescribe = item.getLegalDescribe();
						String createDate	= item.getCreateDate();
						String status = item.getStatus();
						String result = item.getDisposeResult();
						ImageView image1 = helper.getView(R.id.image1);
						ImageView image2 = helper.getView(R.id.image2);
						ImageView image3 = helper.getView(R.id.image3);
						ImageView image4 = helper.getView(R.id.image4);
						// All four images are reset first, so a reused row whose item has fewer
						// paths shows no pictures from an earlier item.
						image1.setImageResource(R.drawable.default_image);
						image2.setImageResource(R.drawable.default_image);
						image3.setImageResource(R.drawable.default_image);
						image4.setImageResource(R.drawable.default_image);
						// The literal text "null" is treated like an empty path and leaves the
						// default images in place.
						if(StringUtils.isNotEmpty(item.getImagePath()) && !"null".equals(item.getImagePath())){
							// Example: "a.jpg,,b.jpg" loads a.jpg into image1 and b.jpg into
							// image3, leaving image2 and image4 at the default; paths after the
							// fourth are ignored.
							String[] imagePaths = item.getImagePath().split(",");
							for (int i = 0; i < imagePaths.length; i++) {
								if(StringUtils.isNotEmpty(imagePaths[i])){
									if(i==0){
										ImageLoader.displayImage(imagePaths[i], image1);
									}
									if(i==1){
										ImageLoader.displayImage(imagePaths[i], image2);
									}
									if(i==2){
										ImageLoader.displayImage(imagePaths[i], image3);
									}
									if(i==3){
										ImageLoader.displayImage(imagePaths[i], image4);
									}
								}
							}
						}else {
							image1.setImageResource(R.drawable.default_image);
							image2.setImageResource(R.drawable.default_image);
							image3.setImageResource(R.drawable.default_image);
							image4.setImageResource(R.drawable.default_image);
						}
						if(StringUtils.isNotEmpty(createDate)){
							helper.setText(R.id.time, createDate);
						}
						if(StringUtils.isNotEmpty(legalDescribe)){
							helper.setText(R.id.content, legalDescribe);
						}
						if(StringUtils.isNotEmpty(status)){
							// Status "0" reads as in progress, and any other non-empty value reads
							// as handled.
							if("0".equals(status)){
								helper.setText(R.id.tv_static, "处理中");
							}else {
								helper.setText(R.id.tv_static, "已处理");
							}
						}
						if(StringUtils.isNotEmpty(result)){
							helper.setText(R.id.tv_remark, result);
						}else {
							// a claim not yet handled has no result; a reused row must not keep one
							helper.setText(R.id.tv_remark, "");
						}
					};
				};
				// Attached only once; this list has no item click listener.
				plv_refresh.getRefreshableView().setAdapter(adapter);
			} else {
				adapter.notifyDataSetChanged();
			}
		}
	}
}
