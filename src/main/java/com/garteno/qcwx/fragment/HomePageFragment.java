/*
 * Home screen fragment that loads one request and fills three areas from it: an auto-scrolling
 * image banner with dot indicators, a grid of brands and a grid of enterprises. initRequest first
 * configures the bound views, then returns the request whose listener fills the banner and both
 * grid adapters. successViewCompleted attaches the click and page listeners, and onClick routes
 * the four entry tiles and the more link to their activities. The banner ImageViews live in
 * mViewList, which initImages fills, the inner pager adapter serves and the page listener
 * consults. The view fields must already be bound when initRequest runs, because initBaseView uses
 * them at once.
 */
package com.garteno.qcwx.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.android.volley.Response;
import com.garteno.qcwx.R;
import com.garteno.qcwx.activity.AccessoryBuyActivity;
import com.garteno.qcwx.activity.BannerLinkActivity;
import com.garteno.qcwx.activity.EnterpriseWindowActivity;
import com.garteno.qcwx.activity.LighthouseActivity;
import com.garteno.qcwx.activity.RecentInformationActivity;
import com.garteno.qcwx.activity.SpecialColumnActivity;
import com.garteno.qcwx.adapter.PartsAdapter;
import com.garteno.qcwx.adapter.WindowAdapter;
import com.garteno.qcwx.annotation.ContentView;
import com.garteno.qcwx.network.QCWXHttpJsonRequest;
import com.garteno.qcwx.network.model.BrandInfoList;
import com.garteno.qcwx.network.model.CarouselInfoList;
import com.garteno.qcwx.network.model.EnterpriseInfoList;
import com.garteno.qcwx.network.request.HomePageRequest;
import com.garteno.qcwx.network.response.HomePageResponse;
import com.garteno.qcwx.util.ImageLoader;
import com.garteno.qcwx.util.Utils;
import com.garteno.qcwx.view.AutoScrollViewPager;
import com.garteno.qcwx.view.MyGridView;
import com.garteno.qcwx.view.RatioLayout;
import com.garteno.qcwx.view.SwitchDotView;

import java.util.ArrayList;
import java.util.List;

@ContentView(R.layout.fragment_home_page)
public class HomePageFragment extends BaseFragment implements View.OnClickListener {

	@Bind(R.id.auto_viewpaper)
	protected AutoScrollViewPager autoScrollViewPager;
	
	@Bind(R.id.fl_viewpaper)
	protected RatioLayout fl_viewpaper;
	
	@Bind(R.id.swicth_dots)
	protected SwitchDotView switchDotView;
	
	@Bind(R.id.home_page_car_doctor_ll)
	protected LinearLayout carDoctorLinearLayout;

	@Bind(R.id.home_page_exposure_ll)
	protected LinearLayout exposureLinearLayout;

	@Bind(R.id.home_page_news_ll)
	protected LinearLayout newsLinearLayout;

	@Bind(R.id.home_page_order_ll)
	protected LinearLayout orderLinearLayout;
	
	@Bind(R.id.parts_grid_view)
	protected MyGridView partsGridView;
	
	@Bind(R.id.window_grid_view)
	protected MyGridView windowGridView;
	
	@Bind(R.id.home_page_sv)
	protected ScrollView scrollView;
	
	/**
	 * Banner pages in carousel order, appended by initImages and indexed by pager position, so its
	 * size is also the page count and the dot count.
	 */
	private List<ImageView> mViewList = new ArrayList<ImageView>();
	
	private ViewpagerAdapter mAdapter;
	@Bind(R.id.add_more)
	protected TextView add_more;
	private BaseAdapter partsAdapter;
	private BaseAdapter windowAdapter;
	/**
	 * Kept alongside the adapter so that a grid click at position n reads the same entry the
	 * adapter showed at n.
	 */
	private List<BrandInfoList> partsList = new ArrayList<BrandInfoList>();
	private List<EnterpriseInfoList> windowList = new ArrayList<EnterpriseInfoList>();
	
	@Override
	protected QCWXHttpJsonRequest initRequest() {
		// Runs before the request is built, so the bound views must already be set here or these
		// calls throw.
		initBaseView();
		return new HomePageRequest(new Response.Listener<HomePageResponse>() {
			@Override
			public void onResponse(HomePageResponse response) {
				Utils.closeDialog();
				// Only status 0 fills the screen; any other status shows the response's content
				// text as a toast and leaves the banner and grids as they were.
				if(response !=null && response.getStatus()==0){
					wrapBannerImage(response.getData().getCarouselInfoList());
					// The field is replaced rather than filled, so the click listener on the parts
					// grid reads the newest list.
					partsList = response.getData().getBrandInfoList();
					partsAdapter = new PartsAdapter(getActivity(),partsList,R.layout.item_home_page);
					partsGridView.setAdapter(partsAdapter);
					
					windowList = response.getData().getEnterpriseInfoList();
				
					setGridView();
				}else {
					Toast.makeText(mContext, response.getContent(), Toast.LENGTH_SHORT).show();
				}
			}
		}, (Response.ErrorListener) getActivity());
	}
	
	private void initBaseView() {
		partsGridView.setFocusable(false);
		windowGridView.setFocusable(false);
		autoScrollViewPager.setInterval(2000);
		autoScrollViewPager.setCycle(true); //设置滚动模式
		autoScrollViewPager.startAutoScroll();
		fl_viewpaper.setRatio(2.13f);
	}

	@Override
	protected ViewGroup injectContentView() {
		return scrollView;
	}
	
	private void wrapBannerImage(final ArrayList<CarouselInfoList> info) {
		// A null or empty list skips the banner entirely and leaves the pager adapter and dots
		// untouched.
		if(info!=null && info.size()!=0){
		initImages(info);
		//implement PagerAdapter
		mAdapter = new ViewpagerAdapter();
		autoScrollViewPager.setAdapter(mAdapter);
		// One dot per page: for example, three carousel entries give three ImageViews and three
		// dots.
		switchDotView.generateDots(mViewList.size());
		}

	}

	private void initImages(final ArrayList<CarouselInfoList> info) {
		for (int i = 0; i < info.size(); i++) {
			ImageView imageView = new ImageView(mContext);

			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			ImageLoader.displayImage(info.get(i).getImgPath() , imageView);
			// Copied into final locals so each click listener keeps its own entry's title and
			// link.
			final String title = info.get(i).getTitle();
			final String applink = info.get(i).getApplink();
			imageView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent intent = new Intent();
					intent.putExtra("title", title);
					intent.putExtra("applink",applink);
					intent.setClass(mContext, BannerLinkActivity.class);
					startActivity(intent);
				}
			});
			mViewList.add(imageView);
		}
	}

	@Override
	protected void successViewCompleted(View successView) {
		exposureLinearLayout.setOnClickListener(this);
		carDoctorLinearLayout.setOnClickListener(this);
		newsLinearLayout.setOnClickListener(this);
		orderLinearLayout.setOnClickListener(this);
		add_more.setOnClickListener(this);//跟多配件
		
		autoScrollViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			
			@Override
			public void onPageSelected(int position) {
				// With a single page the dot index is left alone.
				if (mViewList.size() != 1) {
					switchDotView.setCurrentIndex(position);
				}
			}
			
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				
			}
			
			@Override
			public void onPageScrollStateChanged(int state) {
				
			}
		});
		
		partsGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() { //品牌配件
			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
				// The position indexes partsList directly: for example, tapping the third cell
				// sends the id and name of partsList.get(2).
				String CarID = partsList.get(position).getId();
				String CarName = partsList.get(position).getName();
				Intent intent = new Intent();
				intent.putExtra("CarID", CarID);
				intent.putExtra("CarName", CarName);
				intent.setClass(mContext, AccessoryBuyActivity.class);
				startActivity(intent);
			}
		});
		
		windowGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() { //品牌企业
			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
				// The clicked position is not used, so every cell opens the enterprise list with
				// type 2, while the order tile opens it with type 1.
				Utils.moveTo(getActivity(), EnterpriseWindowActivity.class, "type", "2");
			}
		});
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		// Sets the base class flag before loading; nothing else happens here.
		isShowLoadPage = true;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.home_page_car_doctor_ll: //车医生
			Utils.moveTo(getActivity(), SpecialColumnActivity.class);
			break;
		case R.id.home_page_order_ll: //汽车用品
			Utils.moveTo(getActivity(), EnterpriseWindowActivity.class,"type","1");
			break;
		case R.id.home_page_news_ll: //最新资讯
			Utils.moveTo(getActivity(), RecentInformationActivity.class);
			break;
		case R.id.home_page_exposure_ll://聚光灯
			Utils.moveTo(getActivity(), LighthouseActivity.class);
			break;
		case R.id.add_more:
			Utils.moveTo(getActivity(), AccessoryBuyActivity.class);
			break;
		default:
			break;
		}		
	}

	@Override
	public void leftTextClick() {
		Utils.makeToastAndShow(mContext, "定位");
	}


	class ViewpagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			// Returns 0 while the list is null, and otherwise one page per ImageView.
			return mViewList == null ? 0 : mViewList.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// Identity comparison works because instantiateItem returns the ImageView itself as
			// the page key.
			return view == object;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView(mViewList.get(position));
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// 先将ImageView从原容器移除，防止重复添加
			ViewGroup parent = (ViewGroup) mViewList.get(position).getParent();
			// removeAllViews clears every child of the old parent, not only this ImageView.
			if (parent != null) {
				parent.removeAllViews();
			}

			container.addView(mViewList.get(position), 0);
			return mViewList.get(position);
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			// Wraps the position by the list size (for example, position 5 with 3 images takes
			// image 2), then removes that view and drops its bitmap.
			ImageView view = mViewList.get(position % mViewList.size());
			((AutoScrollViewPager) container).removeView(view);
			view.setImageBitmap(null);
		}

	}
	
	private void setGridView() {  //设置宫格数据;
		// Builds a fresh adapter on each call, so the grid shows whatever windowList currently
		// holds.
		windowAdapter = new WindowAdapter(getActivity(),windowList,R.layout.item_home_page_bottom);
		windowGridView.setAdapter(windowAdapter);
	}
	
}
