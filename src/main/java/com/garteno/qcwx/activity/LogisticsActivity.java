/*
 * Shows shipment tracking in a web view, building the page address from the courier company code
 * and the tracking number passed as intent extras.
 */
package com.garteno.qcwx.activity;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;

import com.garteno.qcwx.R;
import com.garteno.qcwx.annotation.ContentView;
import com.garteno.qcwx.base.BaseActivity;

@ContentView(R.layout.activity_logistics)
public class LogisticsActivity extends BaseActivity {

    @Bind(R.id.activity_logistics_content_webView) WebView contentWebView;


    @Override
    protected void initBase() {

    }

    @Override
    public boolean customLoadingState() {
        return false;
    }

    @Override
    protected void successViewCompleted(View successView) {
        String logisticsCompanyNo = getIntent().getStringExtra("logisticsCompanyNo");
        String logisticsNo = getIntent().getStringExtra("logisticsNo");
        // Every link followed inside the page is loaded into this same web view instead of being
        // handed to another app.
        contentWebView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        contentWebView.getSettings().setJavaScriptEnabled(true);
        // Nothing is loaded unless both values are non-empty; the company code goes into the type
        // parameter and the tracking number into postid.
        if(!logisticsCompanyNo.isEmpty()&& !logisticsNo.isEmpty()){
            String link ="http://m.kuaidi100.com/index_all.html?type="+logisticsCompanyNo+"&postid="+logisticsNo;
            contentWebView.loadUrl(link);
        }
    }
}
