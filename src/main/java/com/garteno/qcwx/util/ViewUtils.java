/*
 * Detaches a view from its current parent so that it can be added elsewhere.
 */
package com.garteno.qcwx.util;

import android.view.View;
import android.view.ViewGroup;

/**
 * View 工具
 */
public class ViewUtils {

	/** 将 view 从其父容器中移除 */
	public static void removeParent(View view) {
		if (view.getParent() instanceof ViewGroup) {
			((ViewGroup) view.getParent()).removeView(view);
		}
	}
}
