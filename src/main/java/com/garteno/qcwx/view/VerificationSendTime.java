/*
 * Counts down for a send button: each tick disables it and shows the remaining whole seconds on a
 * gray background. At the end it re-enables the button with its start text and blue background.
 */
package com.garteno.qcwx.view;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.Button;

import com.garteno.qcwx.R;

/**
 * send verification code time
 *
 */
public class VerificationSendTime extends CountDownTimer {

	private Button sendButton;

	private Activity activity;

	public VerificationSendTime(long millisInFuture, long countDownInterval,
			Button sendButton, Activity activity) {
		super(millisInFuture, countDownInterval);
		this.sendButton = sendButton;
		this.activity = activity;
	}

	@Override
	public void onFinish() {
		// The white text color set in onTick is not reset here.
		sendButton.setEnabled(true);
		sendButton.setText(R.string.obtain_begin);
		sendButton.setBackgroundColor(activity.getResources().getColor(R.color.colorButtonBlueTrue));
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// Integer division drops the fraction, so 59500 ms shows 59.
		sendButton.setText(millisUntilFinished / 1000 + "\u79d2");
		sendButton.setEnabled(false);
		sendButton.setBackgroundColor(activity.getResources().getColor(R.color.gray));
		sendButton.setTextColor(activity.getResources().getColor(R.color.white));
	}

}
