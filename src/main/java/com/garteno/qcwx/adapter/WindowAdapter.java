/*
 * Binds enterprise entries to the bottom-section rows of the home page, each showing the
 * enterprise name and its image.
 */
package com.garteno.qcwx.adapter;

import android.app.Activity;
import android.widget.ImageView;

import com.garteno.qcwx.R;
import com.garteno.qcwx.network.model.EnterpriseInfoList;
import com.garteno.qcwx.util.ImageLoader;
import com.garteno.qcwx.util.StringUtils;

import java.util.List;

public class WindowAdapter extends CommonAdapter<EnterpriseInfoList> {

    private Activity activity;

    public WindowAdapter(Activity activity, List mDatas, int itemLayoutId) {
        super(activity, mDatas, itemLayoutId);
        this.activity = activity;

    }

    /**
     * Shows an empty name when StringUtils.isEmpty holds for it, then loads the enterprise image
     * from its path into the row's image view.
     */
    @Override
    public void convert(ViewHolder helper, EnterpriseInfoList item) {
        helper.setText(R.id.item_home_page_bottom_name, StringUtils.isEmpty(item.getName()) ? "" : item.getName());
        ImageView imageView = helper.getView(R.id.item_home_page_bottom_image);
        ImageLoader.displayImage(item.getImg(), imageView);
    }
}
