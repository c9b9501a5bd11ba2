/*
 * Adds a buttonHide switch, false by default, to the reservation fields it inherits.
 */
package com.garteno.qcwx.network.model;

/**
 * 我的报修
 */
public class MyServiceInfoBean extends ReserveDetailBean {

	private boolean buttonHide;

	public boolean isButtonHide() {
		return buttonHide;
	}

	public void setButtonHide(boolean buttonHide) {
		this.buttonHide = buttonHide;
	}
}
