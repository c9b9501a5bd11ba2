/*
 * Photo grid adapter in which each cell shows a bitmap and a null entry shows the system add icon,
 * so a caller can place null in the list as the add slot.
 */
package com.garteno.qcwx.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.garteno.qcwx.R;

import java.util.List;

/**
 * 投诉照片网格: 每格一张照片, 为 null 的格子显示"添加照片"
 */
public class HomeSafeguardAdapter extends CommonAdapter<Bitmap> {

	public HomeSafeguardAdapter(Context context, List<Bitmap> mDatas) {
		super(context, mDatas, R.layout.ui_item_safeguard_photo);
	}

	@Override
	public void convert(ViewHolder helper, Bitmap item) {
		ImageView imageView = helper.getView(R.id.ui_item_photo);
		// A recycled cell may still show an older photo, so both branches set the image.
		if (item == null) {
			imageView.setImageResource(android.R.drawable.ic_input_add);
		} else {
			imageView.setImageBitmap(item);
		}
	}
}
