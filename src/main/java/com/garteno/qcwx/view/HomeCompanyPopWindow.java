/*
 * A side popup covering five sevenths of the screen width and the full height, shown at the right
 * edge. It dims the host activity's window while open. showPopupWindow toggles the popup, and
 * dismissing it by any route (an outside touch, Back, or the close button) fires the listener,
 * which restores full opacity after a short delay.
 */
package com.garteno.qcwx.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.garteno.qcwx.R;

public class HomeCompanyPopWindow extends PopupWindow implements View.OnClickListener {
    /**
     * Held so that backgroundAlpha can change the host activity's window.
     */
    private Activity activity;
    public HomeCompanyPopWindow(Activity activity) {
        super(activity);
        this.activity = activity;

        View popupWindowView = LayoutInflater.from(activity).inflate(
                R.layout.home_company_pop_window, null, false);

        setContentView(popupWindowView);
        WindowManager wm = (WindowManager) activity
                .getSystemService(Context.WINDOW_SERVICE);
        final int width = wm.getDefaultDisplay().getWidth();
        // Integer arithmetic truncates, so a 1080-pixel width gives 5400 / 7 = 771.
        this.setWidth(width * 5 / 7);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setAnimationStyle(R.style.TwoAnimationFade);// 设置动画效果
        this.setFocusable(true);// 获取焦点
        this.setOutsideTouchable(true);/* 设置非PopuWindow区域可触摸见底层布局 */
        // 在手机上触动Back键须此句代码使其还原到其本来的状态而消失PopupWindow
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                Handler handler = new Handler();
                // Opacity is restored 300 ms after dismissal rather than at once.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        backgroundAlpha(1f);
                    }
                }, 300);

            }
        });
        popupWindowView.findViewById(
                R.id.home_company_pop_window_hurt_for_button).setOnClickListener(this);

    }
    public void showPopupWindow(View anchor) {
        // A call made while the popup is already showing dismisses it instead, so the same anchor
        // tap opens and closes it.
        if (!this.isShowing()) {
            // Dims on every show; the dismiss listener restores full opacity.
            backgroundAlpha(0.8f);
            this.showAtLocation(anchor, Gravity.RIGHT, 0, 0); // 显示在屏幕右侧
        } else {
            this.dismiss();
        }
    }
    /**
     * 修改窗口的透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // The alpha applies to the whole activity window, which dims everything behind the popup.
        lp.alpha = bgAlpha; // 0.0-1.0
        activity.getWindow().setAttributes(lp);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.home_company_pop_window_hurt_for_button:
                // Dismissing here also fires the dismiss listener, so the dimming is undone as for
                // any other close.
                this.dismiss();
                break;
        }
    }
}
