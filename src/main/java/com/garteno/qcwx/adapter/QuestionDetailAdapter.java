/*
 * Renders a question thread, one row per message, with its content, author name, time, avatar and
 * a type tag. The tag's text, colour and leading dot drawable are picked from the item's type
 * code. The stored activity serves only to reach the resources for those drawables.
 */
package com.garteno.qcwx.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.garteno.qcwx.R;
import com.garteno.qcwx.data.QuestionDetailData;
import com.garteno.qcwx.util.ImageLoader;
import com.garteno.qcwx.util.StringUtils;

import java.util.List;

public class QuestionDetailAdapter extends CommonAdapter<QuestionDetailData> {

    private Activity activity;

    public QuestionDetailAdapter(Activity activity, List mDatas, int itemLayoutId) {
        super(activity, mDatas, itemLayoutId);
        this.activity = activity;

    }

    @Override
    public void convert(ViewHolder helper, QuestionDetailData item) {
        //发表内容
        helper.setText(R.id.item_question_detail_content, (StringUtils.isEmpty(item.getContent()) ? "" : item.getContent()));
        //姓名
        helper.setText(R.id.item_question_detail_name, StringUtils.isEmpty(item.getName()) ? "" : item.getName());
        //时间
        helper.setText(R.id.item_question_detail_time, StringUtils.isEmpty(item.getTime()) ? "" : item.getTime());
        //状态
        Drawable dr = null;
        // Type "0" is tagged 提问 in dark grey with the red dot; "1" is tagged 回复 in green with the
        // plain dot. Any other code matches no case and leaves dr null, so the tag view's text,
        // colour and icon are not touched.
        switch (item.getType()){
            case "0":
                helper.setText(R.id.item_question_detail_type, "提问");
                helper.setTextColor(R.id.item_question_detail_type, Color.parseColor("#333333"));
                dr  = activity.getResources().getDrawable(R.drawable.state_dot_red);
                break;
            case "1":
                helper.setText(R.id.item_question_detail_type, "回复");
                helper.setTextColor(R.id.item_question_detail_type, Color.parseColor("#80ba0f"));
                dr  = activity.getResources().getDrawable(R.drawable.state_dot);
                break;
        }
        if (dr != null) {
            // setCompoundDrawables draws a drawable only within bounds already set on it, so they
            // are set to its minimum size first; e.g. a dot 12 wide and 12 high gets bounds (0, 0,
            // 12, 12).
            dr.setBounds(0, 0, dr.getMinimumWidth(), dr.getMinimumHeight());
            TextView tv = helper.getView(R.id.item_question_detail_type);
            // The dot goes in the left slot only, before the tag text.
            tv.setCompoundDrawables(dr, null, null, null);
        }
        //头像
        ImageView imageView = helper.getView(R.id.item_question_detail_head_imageView);
        ImageLoader.displayImage(item.getHeadImageUri(), imageView, 42);
    }
}
