/*
 * Binds a list of brand beans to rows, showing each brand's name in a single text view of the
 * given item layout.
 */
package com.garteno.qcwx.adapter;

import android.content.Context;

import com.garteno.qcwx.R;
import com.garteno.qcwx.network.model.PartsBuyBrandBean;

import java.util.List;

public class BrandAdapter extends CommonAdapter<PartsBuyBrandBean> {
	public BrandAdapter(Context context, List<PartsBuyBrandBean> mDatas,
			int itemLayoutId) {
		super(context, mDatas, itemLayoutId);
	}

	@Override
	public void convert(ViewHolder helper, PartsBuyBrandBean item) {
		// The name goes to setText as the getter returns it, with no empty check.
		helper.setText(R.id.item_activity_hitch_position_system_textView,
				item.getName());

	}
}
