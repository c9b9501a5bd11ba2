/*
 * Shows the user agreement by requesting its HTML once the content view is ready and loading the
 * returned text into a WebView. The request is posted directly from successViewCompleted instead
 * of through initRequest, so BaseActivity's loading state never appears, and failures go to
 * BaseActivity.onErrorResponse, since the activity is the error listener.
 */
package com.garteno.qcwx.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

import com.android.volley.Response;
import com.garteno.qcwx.R;
import com.garteno.qcwx.annotation.ContentView;
import com.garteno.qcwx.base.BaseActivity;
import com.garteno.qcwx.network.request.RegistrationAgreementRequest;
import com.garteno.qcwx.network.response.RegistrationAgreementResponse;
import com.garteno.qcwx.util.WebUtils;

/**
 * 用户协议: 从服务器取得协议的 HTML 显示在 WebView 中
 */
@ContentView(R.layout.activity_registration_agreement)
public class RegistrationAgreementActivity extends BaseActivity {

    private WebView contentWebView;

    @Override
    protected void initBase() {

    }

    @Override
    public boolean customLoadingState() {
        return false;
    }

    @Override
    protected void successViewCompleted(View successView) {
        // The WebView is found before the request is built, so the response callback always has
        // it.
        contentWebView = (WebView) findViewById(R.id.activity_web_view_content);
        RegistrationAgreementRequest request = new RegistrationAgreementRequest(
                new Response.Listener<RegistrationAgreementResponse>() {
                    @Override
                    public void onResponse(RegistrationAgreementResponse response) {
                        if (response != null && response.getStatus() == 0) {
                            // With a null base URL, relative links in the agreement HTML have no
                            // site to resolve against; the text is decoded as UTF-8.
                            contentWebView.loadDataWithBaseURL(null, response.getData().getContent(), "text/html", "utf-8", null);
                        } else if (response != null) {
                            Toast.makeText(mContext, response.getContent(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, this);
        WebUtils.doPost(request);
    }
}
