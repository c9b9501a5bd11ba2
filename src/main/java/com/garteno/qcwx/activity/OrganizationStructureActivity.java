/*
 * Fetches one page of messages of type 23 and renders the first item's HTML content in a WebView,
 * with every image stretched to the view's width. BaseActivity sends the request returned by
 * initRequest and calls successViewCompleted, which sets the title.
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

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

@ContentView(R.layout.activity_organization_structure)
public class OrganizationStructureActivity extends BaseActivity {

    @Bind(R.id.activity_organization_structure_webView)
    WebView contentWebView;

    @Bind(R.id.ll_oragnization)
    LinearLayout ll_oragnization;

    @Override
    protected void initBase() {
        showLoadingPage(true);
    }

    @Override
    protected void successViewCompleted(View successView) {
        // The title is set from a string resource once the success content is shown.
        setTitle(getResources().getString(R.string.organization_structure));

    }

    @Override
    protected ViewGroup injectContentView() {
        return ll_oragnization;
    }

    @Override
    protected QCWXHttpJsonRequest initRequest() {
        MessageListRequest request = new MessageListRequest(new Response.Listener<MessageListResponse>() {
            @Override
            public void onResponse(MessageListResponse response) {
                Utils.closeDialog();
                // A non-zero status shows the server's content text as a toast instead.
                if (response != null && response.getStatus() == 0) {
                    // Only the first item of the result is used; an empty info list shows
                    // nothing.
                    if (!response.getData().getInfo().isEmpty() && StringUtils.isNotEmpty(response.getData().getInfo().get(0).getArtContent())) {
                        WebSettings settings = contentWebView.getSettings();
                        // 图片适应WebView的大小
                        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                        // The settings are applied just before content is loaded, and only when
                        // there is content to show.
                        settings.setJavaScriptCanOpenWindowsAutomatically(true);

                        String htmlContent = response.getData().getInfo().get(0).getArtContent();

                        //支持图片高宽最大100%铺满屏幕
                        Document doc_Dis = Jsoup.parse(htmlContent);
                        // Each img element gets style "width:100%", which replaces any style
                        // attribute it already had.
                        Elements ele_Img = doc_Dis.getElementsByTag("img");
                        if (ele_Img != null && ele_Img.size() != 0) {
                            for (Element element : ele_Img){
                                element.attr("style", "width:100%");
                            }
                        }
                        // Jsoup serializes the whole parsed document, including the html, head and
                        // body wrappers that parsing adds.
                        String newHtmlContent = doc_Dis.toString();

                        // Loaded as a document, not a data URL, so '%' and '#' in it stay text.
                        contentWebView.loadDataWithBaseURL(null, newHtmlContent, "text/html", "utf-8", null);
                    }
                } else {
                    Toast.makeText(mContext, response.getContent(),
                            Toast.LENGTH_SHORT).show();
                }
            }
        }, this);
        // Asks for page "0" with NUMBER_PER_PAGE items, though only the first item is ever
        // displayed.
        request.setType(23);
        request.setCurrentNum(NUMBER_PER_PAGE + "");
        request.setCurrentPage("0");
        return request;
    }
}
