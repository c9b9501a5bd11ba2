/*
 * A dialog that sets its content from a layout id and then sizes its window according to a type
 * flag. It either fills the width as a bottom-anchored panel or fills the width with wrap-content
 * height, centred vertically.
 */
package com.garteno.qcwx.view;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 评论弹窗
 */
public class EvaluateServiceDialog extends Dialog {

    /**
     * type 1 selects the evaluate sizing and any other value the
     * add-evaluate sizing.
     */
    public EvaluateServiceDialog(Context context,WindowManager windowManager,int layoutResId,int theme,int type) {
        super(context,theme);
        // The content is set before sizing, and the window attributes are then applied on top of
        // it.
        setContentView(layoutResId);
        if (type == 1)
            setEvaluateDialog(windowManager);
        else
            setAddEvaluateDialog(windowManager);
    }

    /**
     * 设置dialog需要的属性---评论
     */
    public void setEvaluateDialog(WindowManager windowManager)
    {
        Window window = getWindow();
        // 获得窗口属性
        WindowManager.LayoutParams params = window.getAttributes();
        // 获取屏幕的宽、高
        DisplayMetrics metric = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metric);
        params.width = metric.widthPixels;
        // The height is the screen height less 200 pixels, so on a 1920-pixel-tall display it is
        // 1720, leaving a strip at the top.
        params.height = metric.heightPixels - 200;
        params.gravity = Gravity.BOTTOM;
        // 设置窗口的属性
        window.setAttributes(params);
    }
    /**
     * 设置dialog需要的属性---补充评价
     */
    public void setAddEvaluateDialog(WindowManager windowManager)
    {
        Window window = getWindow();
        // 获得窗口属性
        WindowManager.LayoutParams params = window.getAttributes();
        // 获取屏幕的宽、高
        DisplayMetrics metric = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metric);
        params.width = metric.widthPixels;
        // The height follows the content, and the dialog is centred vertically instead of anchored
        // at the bottom.
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER_VERTICAL;
        // 设置窗口的属性
        window.setAttributes(params);
    }
}
