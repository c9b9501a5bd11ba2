/*
 * Binds brand entries, each with a name and an image path, to the title and image views of a
 * home-page item layout.
 */
package com.garteno.qcwx.adapter;

import android.app.Activity;
import android.widget.ImageView;

import com.garteno.qcwx.R;
import com.garteno.qcwx.network.model.BrandInfoList;
import com.garteno.qcwx.util.ImageLoader;
import com.garteno.qcwx.util.StringUtils;

import java.util.List;

/*
* 品牌适配器
*
* */
public class PartsAdapter extends CommonAdapter<BrandInfoList> {

    private Activity activity;

    public PartsAdapter(Activity activity, List mDatas, int itemLayoutId) {
        super(activity, mDatas, itemLayoutId);
        this.activity = activity;

    }

    /**
     * Shows an empty title when StringUtils.isEmpty holds for the brand name, then loads the brand
     * image from its path into the row's image view.
     */
    @Override
    public void convert(ViewHolder helper, BrandInfoList item) {
        helper.setText(R.id.item_home_page_title, StringUtils.isEmpty(item.getName()) ? "" : item.getName());
        ImageView imageView = helper.getView(R.id.item_home_page_image);
        ImageLoader.displayImage(item.getImgPath(), imageView);
    }
}
