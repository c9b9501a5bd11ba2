/*
 * Caches the child views of one list row and travels with that row through its tag, so a recycled
 * row skips repeated findViewById calls. get either inflates a new row or takes the holder from a
 * recycled one, and the setter methods look up views through the cache and return the holder, so
 * calls can be chained.
 */
package com.garteno.qcwx.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.garteno.qcwx.util.ImageLoader;

/**
 * 列表行的控件缓存, 保存在行视图的 tag 中, 随行视图复用
 */
public class ViewHolder {

	private final SparseArray<View> mViews = new SparseArray<View>();
	private final View mConvertView;
	/**
	 * The position is updated on every reuse, so it always matches the row currently shown.
	 */
	private int mPosition;

	private ViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
		mPosition = position;
		// Inflating with the parent but without attaching keeps the parent's layout params while
		// leaving the adding to the list.
		mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
		// The tag is how get finds this holder again when the row is recycled.
		mConvertView.setTag(this);
	}

	/** 取得行视图的 ViewHolder, convertView 为空时加载新的行 */
	public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
		if (convertView == null) {
			return new ViewHolder(context, parent, layoutId, position);
		}
		// convertView must be a row created here, because the tag is cast to ViewHolder; layoutId
		// is ignored for a recycled row, so one adapter should use one layout.
		ViewHolder holder = (ViewHolder) convertView.getTag();
		holder.mPosition = position;
		return holder;
	}

	public View getConvertView() {
		return mConvertView;
	}

	/** 行中控件, 找到后缓存 */
	@SuppressWarnings("unchecked")
	public <T extends View> T getView(int viewId) {
		View view = mViews.get(viewId);
		if (view == null) {
			// The first lookup of an id searches the row and caches the result; later calls read
			// the SparseArray.
			view = mConvertView.findViewById(viewId);
			mViews.put(viewId, view);
		}
		// The cast is unchecked: asking for the wrong view type fails with ClassCastException at
		// the caller.
		return (T) view;
	}

	public ViewHolder setText(int viewId, CharSequence text) {
		TextView view = getView(viewId);
		view.setText(text);
		return this;
	}

	public ViewHolder setTextColor(int viewId, int color) {
		TextView view = getView(viewId);
		view.setTextColor(color);
		return this;
	}

	public ViewHolder setChecked(int viewId, boolean checked) {
		CompoundButton view = getView(viewId);
		view.setChecked(checked);
		return this;
	}

	/** 加载网络图片 */
	public ViewHolder loadImage(int viewId, String url) {
		ImageView view = getView(viewId);
		// Loading is handed to ImageLoader; the holder keeps no reference to the image.
		ImageLoader.displayImage(url, view);
		return this;
	}

	public int getPosition() {
		return mPosition;
	}
}
