/*
 * Grid adapter that shows one region name per cell, using the shared CommonAdapter row handling
 * with a single text view.
 */
package com.garteno.qcwx.adapter;

import android.content.Context;

import com.garteno.qcwx.R;
import com.garteno.qcwx.db.CityListDetail;

import java.util.List;

/**
 * 区域选择网格: 每格显示一个省、市或区县的名称
 */
public class HitchPositionSystemAdapter extends CommonAdapter<CityListDetail> {

	public HitchPositionSystemAdapter(Context context, List<CityListDetail> mDatas) {
		super(context, mDatas, R.layout.item_activity_hitch_position);
	}

	@Override
	public void convert(ViewHolder helper, CityListDetail item) {
		// Only the name is shown; codes such as sid stay in the item, which callers get through
		// getItem.
		helper.setText(R.id.item_activity_hitch_position_system_textView, item.getDivisionName());
	}
}
