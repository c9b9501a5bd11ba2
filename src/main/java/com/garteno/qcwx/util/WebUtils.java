package com.garteno.qcwx.util;

import com.android.volley.Request;
import com.garteno.qcwx.app.VolleyManager;

/**
 * 网络请求入口
 */
public class WebUtils {

    /** 将请求加入 Volley 队列, 以 POST 发往服务器 */
    public static void doPost(Request<?> request) {
        // Returns at once. Results arrive later through the request's own listeners.
        VolleyManager.getRequestQueue().add(request);
    }
}
