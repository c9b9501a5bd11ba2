/*
 * Shows a web page inside the app. The title and address come from the intent extras "title" and
 * "applink", and the page loads only when the address uses the http or https scheme. Links clicked
 * inside the page go through the same scheme check and stay in this WebView.
 */
package com.garteno.qcwx.activity;

import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;

import com.garteno.qcwx.R;
import com.garteno.qcwx.annotation.ContentView;
import com.garteno.qcwx.base.BaseActivity;

@ContentView(R.layout.activity_banner_link)
public class BannerLinkActivity extends BaseActivity {
	
	private String title,applink;
	
	@Bind(R.id.mWebView)
	WebView mWebView;
	@Override
	protected void initBase() {
		
	}
	@Override
	public boolean customLoadingState() {
		return false;
	}
	@Override
	protected void successViewCompleted(View successView) {
		title = getIntent().getStringExtra("title");
		applink = getIntent().getStringExtra("applink");
		toolBar.setTitle(title);
		// File access is turned off before any page is loaded.
		mWebView.getSettings().setAllowFileAccess(false);
		if (isWebUrl(applink)) {
			mWebView.loadUrl(applink);
		}
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// 点击超链接后继续使用原来的WebView，而不会初始化为手机的默认浏览器
				if (isWebUrl(url)) {
					view.loadUrl(url);
				}
				// Returning true for every URL keeps the WebView from handling the navigation
				// itself, so a link that fails isWebUrl is simply not followed.
				return true;
			}
		});
	}

	private static boolean isWebUrl(String url) {
		if (url == null) {
			return false;
		}
		String scheme = Uri.parse(url).getScheme();
		return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
	}

}
