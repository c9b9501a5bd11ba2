/*
 * Base class for list and grid adapters: rows are built or recycled through ViewHolder, and
 * subclasses only fill a row in convert. The adapter keeps the caller's list itself rather than a
 * copy, so changes to that list appear after notifyDataSetChanged.
 */
package com.garteno.qcwx.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 通用适配器: 每行用 itemLayoutId 布局, 由 convert 填充数据
 */
public abstract class CommonAdapter<T> extends BaseAdapter {

	protected Context mContext;
	protected List<T> mDatas;
	protected final int mItemLayoutId;

	public CommonAdapter(Context context, List<T> mDatas, int itemLayoutId) {
		this.mContext = context;
		this.mDatas = mDatas;
		this.mItemLayoutId = itemLayoutId;
	}

	@Override
	public int getCount() {
		// mDatas must not be null; an empty list gives an empty view.
		return mDatas.size();
	}

	@Override
	public T getItem(int position) {
		return mDatas.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the item id, so ids are not stable across data changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row keeps its old contents, so convert must set every view in the row each
		// time, not only the ones that differ.
		ViewHolder holder = ViewHolder.get(mContext, convertView, parent, mItemLayoutId, position);
		convert(holder, getItem(position));
		return holder.getConvertView();
	}

	/** 填充一行 */
	public abstract void convert(ViewHolder helper, T item);
}
