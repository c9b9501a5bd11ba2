/*
 * Holds one cart line: line id, part id, name, price, image, quantity and selection state. Only
 * num and choose have setters, so quantity and selection can change in place while the other
 * fields stay fixed.
 */
package com.garteno.qcwx.network.model;

/**
 * 购物车中的一项, choose 为是否选中
 */
public class ShopCarBean {

	private String id;
	private String partsId;
	private String partsName;
	private String partsPrice;
	private String partsImg;
	private String num;
	/**
	 * A boolean field defaults to false, so a new line starts unselected until setChoose(true) is
	 * called.
	 */
	private boolean choose;

	public String getId() {
		return id;
	}

	public String getPartsId() {
		return partsId;
	}

	public String getPartsName() {
		return partsName;
	}

	public String getPartsPrice() {
		return partsPrice;
	}

	public String getPartsImg() {
		return partsImg;
	}

	public String getNum() {
		return num;
	}

	public void setNum(String num) {
		this.num = num;
	}

	public boolean isChoose() {
		return choose;
	}

	public void setChoose(boolean choose) {
		this.choose = choose;
	}
}
