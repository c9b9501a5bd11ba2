/*
 * Serializable container for three lists: carousel, brand and enterprise entries.
 */
package com.garteno.qcwx.network.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 商城首页数据
 */
public class HomePageBean implements Serializable{

	/**
	 * Declared as ArrayList rather than List, so its setter accepts only an ArrayList. The other
	 * two lists take any List.
	 */
	private ArrayList<CarouselInfoList> carouselInfoList;
	private List<BrandInfoList> brandInfoList;
	/**
	 * Serializing an instance also serializes these lists, so their element types must be
	 * Serializable or writeObject throws NotSerializableException.
	 */
	private List<EnterpriseInfoList> enterpriseInfoList;
	
	
	public ArrayList<CarouselInfoList> getCarouselInfoList() {
		return carouselInfoList;
	}
	public void setCarouselInfoList(ArrayList<CarouselInfoList> carouselInfoList) {
		this.carouselInfoList = carouselInfoList;
	}
	public List<BrandInfoList> getBrandInfoList() {
		return brandInfoList;
	}
	public void setBrandInfoList(List<BrandInfoList> brandInfoList) {
		this.brandInfoList = brandInfoList;
	}
	public List<EnterpriseInfoList> getEnterpriseInfoList() {
		return enterpriseInfoList;
	}
	public void setEnterpriseInfoList(List<EnterpriseInfoList> enterpriseInfoList) {
		this.enterpriseInfoList = enterpriseInfoList;
	}
	
}
