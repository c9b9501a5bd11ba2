/*
 * Shows a fixed help text on why a verification SMS may not arrive, with a button that calls the
 * support line. The base class gets the bound container from injectContentView. Once its success
 * view is ready, successViewCompleted wires the button and fills the text. No network data is
 * involved, and initBase does nothing.
 */
package com.garteno.qcwx.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.garteno.qcwx.R;
import com.garteno.qcwx.annotation.ContentView;
import com.garteno.qcwx.base.BaseActivity;
import com.garteno.qcwx.util.Utils;

/**
 * 温馨提示
 */
@ContentView(R.layout.activity_warm_prompt)
public class WarmPromptActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.activity_warm_prompt_call) View call;
    @Bind(R.id.activity_warm_prompt_content) TextView content;
    @Bind(R.id.ll_wram_prompt) LinearLayout ll_wram_prompt;

    @Override
    protected ViewGroup injectContentView() {
        return ll_wram_prompt;
    }

    @Override
    protected void initBase() {

    }

    @Override
    public boolean customLoadingState() {
        return false;
    }

    @Override
    protected void successViewCompleted(View successView) {
        // Listener and text are set here rather than at creation, so they are applied only once
        // the success view exists.
        call.setOnClickListener(this);
        setContentText();
    }

    private void setContentText() {
        content.setText("手机号+验证码是当前作为汽车维修网登录凭证之一\n手机收不到验证码可能有如下几种情况：\n\n1、手机装了拦截软件。\n2、手机关机、暂无信号、欠费或者停机。\n3、手机欠费停机后充值复机第一天无法接受SP短信。\n4、用户自己在运营商那边设置了黑名单。\n5、手机无法接收长度超过70个字的短信。\n6、手机在境外使用或者使用境外手机。\n\n如果您无上述情况，且无法接短信，请致电我们客服人员，我们将尽快帮您解决。\n\n客服电话：400-000-0000");
    }

    @Override
    public void onClick(View v) {
        // Only the call button is registered with this listener, so other ids fall through
        // unhandled.
        switch (v.getId()) {
            case R.id.activity_warm_prompt_call:
                // The tel: URI carries the number that is shown at the end of the help text.
                Uri uri = Uri.parse("tel:400-000-0000");
                Intent intent = new Intent();
                // ACTION_CALL dials directly and needs the CALL_PHONE permission; without it the
                // dialer is opened with the number instead.
                intent.setAction(Utils.callAction(this));
                intent.setData(uri);
                startActivity(intent);
                break;
        }
    }
}
