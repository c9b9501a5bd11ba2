/*
 * Fills rows of an order's part list with each part's name, a quantity label and the part image.
 */
package com.garteno.qcwx.adapter;

import android.app.Activity;
import android.widget.ImageView;

import com.garteno.qcwx.R;
import com.garteno.qcwx.network.model.ReOrderPartDTO;
import com.garteno.qcwx.util.ImageLoader;
import com.garteno.qcwx.util.StringUtils;

import java.util.List;

public class GoodsAdapter extends CommonAdapter<ReOrderPartDTO> {

    private Activity activity;

    public GoodsAdapter(Activity activity, List mDatas, int itemLayoutId) {
        super(activity, mDatas, itemLayoutId);
        this.activity = activity;

    }

    @Override
    public void convert(ViewHolder helper, ReOrderPartDTO item) {
        // A name that StringUtils.isEmpty flags is shown as an empty string.
        helper.setText(R.id.item_my_order_title, StringUtils.isEmpty(item.getPartName()) ? "" : item.getPartName());
        // The quantity is shown as "x  " followed by the number, e.g. num "3" gives "x  3"; an
        // empty num leaves just "x  ".
        helper.setText(R.id.item_my_order_num, "x  " + ((StringUtils.isEmpty(item.getNum()) ? "" : item.getNum())));
        ImageView imageView = helper.getView(R.id.item_my_order_image);
        ImageLoader.displayImage(item.getPartImgPath(), imageView);
    }
}
