/*
 * Shows network images in an ImageView through the queue from VolleyManager, with rounded corners
 * when asked. Each reply is checked against the view's tag, so a reply for an older URL is
 * dropped. init must run before any rounded image arrives, because that path reads the static
 * context.
 */
package com.garteno.qcwx.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.android.volley.Response;
import com.android.volley.toolbox.ImageRequest;
import com.garteno.qcwx.app.VolleyManager;
import com.garteno.qcwx.network.QCWXHttpJsonRequest;

/**
 * 网络图片加载: 通过 Volley 的 ImageRequest 下载后显示到 ImageView.
 * 地址为空时不改变 ImageView; 不以 http 开头的地址相对于服务器地址.
 */
public class ImageLoader {

	private static Context context;

	public static void init(Context context) {
		ImageLoader.context = context;
	}

	public static void displayImage(String uri, ImageView imageView) {
		displayImage(uri, imageView, 0);
	}

	/**
	 * @param roundDp 圆角半径(dp), 0 为直角
	 */
	public static void displayImage(String uri, final ImageView imageView, final int roundDp) {
		if (StringUtils.isEmpty(uri)) {
			return;
		}
		// A path such as "img/a.png" is appended to the server address. Addresses starting with
		// "https" also pass the startsWith test.
		final String url = uri.startsWith("http") ? uri : QCWXHttpJsonRequest.getServerAddress() + uri;
		// 列表行复用 ImageView 时只显示最后请求的图片
		imageView.setTag(url);
		// A max width and height of 0 keep the decoded size. With no error listener, a failed
		// download leaves the view as it was.
		ImageRequest request = new ImageRequest(url, new Response.Listener<Bitmap>() {
			@Override
			public void onResponse(Bitmap bitmap) {
				if (!url.equals(imageView.getTag())) {
					return;
				}
				if (roundDp > 0) {
					RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(context.getResources(), bitmap);
					// The radius in pixels is dp times density: 8 dp at density 2.0 gives 16 px.
					drawable.setCornerRadius(roundDp * context.getResources().getDisplayMetrics().density);
					imageView.setImageDrawable(drawable);
				} else {
					imageView.setImageBitmap(bitmap);
				}
			}
		}, 0, 0, ImageView.ScaleType.CENTER_INSIDE, Bitmap.Config.ARGB_8888, null);
		VolleyManager.getRequestQueue().add(request);
	}

	/** 显示本地图片资源 */
	public static void displayImage(int resId, ImageView imageView) {
		// Clearing the tag makes any pending download for this view fail the tag check and be
		// ignored.
		imageView.setTag(null);
		imageView.setImageResource(resId);
	}
}
