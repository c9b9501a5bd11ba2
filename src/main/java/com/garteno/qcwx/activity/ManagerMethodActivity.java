/*
 * Shows one article in a WebView. initRequest builds a paged message-list request, and its
 * listener takes the first entry's HTML, sets every image to full width with Jsoup and loads the
 * result. initBase asks for the loading page and injectContentView returns the container. The
 * listener is the only place the web view is filled. The toolbar title is set while the request is
 * built.
 */
package com.garteno.qcwx.activity;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;

import com.android.volley.Response;
import com.garteno.qcwx.R;
import com.garteno.qcwx.annotation.ContentView;
import com.garteno.qcwx.base.BaseActivity;
import com.garteno.qcwx.network.QCWXHttpJsonRequest;
import com.garteno.qcwx.network.request.MessageListRequest;
import com.garteno.qcwx.network.response.MessageListResponse;
import com.garteno.qcwx.util.StringUtils;
import com.garteno.qcwx.util.Utils;
import com.garteno.qcwx.view.CustomToolBar;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

@ContentView(R.layout.activity_organization_structure)
public class ManagerMethodActivity extends BaseActivity {
    @Bind(R.id.activity_organization_structure_webView)
    WebView contentWebView;
    @Bind(R.id.toolbar)
    CustomToolBar customToolBar;
    @Bind(R.id.ll_oragnization)
    LinearLayout linearLayout;
    @Override
    protected void initBase() {
        showLoadingPage(true);
    }

    @Override
    protected ViewGroup injectContentView() {
        return linearLayout;
    }

    @Override
    protected void successViewCompleted(View successView) {

    }
    @Override
    protected QCWXHttpJsonRequest initRequest() {
        customToolBar.setTitle(getString(R.string.manager_method));
        MessageListRequest request=new MessageListRequest(new Response.Listener<MessageListResponse>() {
            @Override
            public void onResponse(MessageListResponse messageListResponse) {
                Utils.closeDialog();
                // Status 0 is the only success value. Any other status shows the reply's content
                // text as a toast.
                if (messageListResponse != null&&messageListResponse.getStatus()==0) {
                        // Only the first entry of the info list is shown; an empty list shows
                        // nothing.
                        if(!messageListResponse.getData().getInfo().isEmpty()&&StringUtils.isNotEmpty(messageListResponse.getData().getInfo().get(0).getArtContent())){
                            WebSettings settings=contentWebView.getSettings();
                            // SINGLE_COLUMN fits the content to the WebView's width, so the
                            // article needs no horizontal scrolling.
                            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                            settings.setJavaScriptCanOpenWindowsAutomatically(true);
                            String htmlContent=messageListResponse.getData().getInfo().get(0).getArtContent();
                            Document doc_Dis = Jsoup.parse(htmlContent);
                            // 遍历图片
                            Elements ele_Img = doc_Dis.getElementsByTag("img");
                            // Jsoup returns an empty Elements rather than null, so the size test
                            // decides. With no img tags, the HTML goes through only Jsoup's own
                            // reparsing.
                            if (ele_Img != null && ele_Img.size() != 0) {
                                // 遍历 dis 中所有 img 设置属性 style
                                for (Element element : ele_Img) {
                                    // 设置 图片 style
                                    element.attr("style", "width:100%");
                                }
                            }
                          // toString gives the whole reparsed document, with html, head and body
                          // added when the content was only a fragment.
                          String newHtmlContent=  doc_Dis.toString();


                            // Loaded as a document, not a data URL, so the '%' of width:100% and
                            // any '#' stay text; the encoding makes non-ASCII text render as UTF-8.
                            contentWebView.loadDataWithBaseURL(null, newHtmlContent, "text/html", "utf-8", null);

                    }
                } else {
                    Toast.makeText(mContext, messageListResponse.getContent(), Toast.LENGTH_SHORT).show();
                }

            }
        },this);
        // Page index 0 and a page size of NUMBER_PER_PAGE are sent as strings, yet the listener
        // only ever uses get(0) of the returned list.
        request.setType(24);
        request.setCurrentNum(NUMBER_PER_PAGE + "");
        request.setCurrentPage("0");
        return request;
    }
}
