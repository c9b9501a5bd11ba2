/*
 * Binds the banner screen's single WebView field by its id and clears it on unbind; a missing view
 * makes findRequiredView fail with the given field description.
 */
package com.garteno.qcwx.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.garteno.qcwx.R;

@SuppressWarnings("unchecked")
public class BannerLinkActivity$$ViewBinder<T extends BannerLinkActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.mWebView, "field 'mWebView'");
        target.mWebView = (WebView) finder.castView(view, R.id.mWebView, "field 'mWebView'");
    }

    @Override
    public void unbind(T target) {
        target.mWebView = null;
    }

}
