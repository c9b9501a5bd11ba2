/*
 * Shows one dynamic item in full: its title, publisher, date and HTML body. initRequest builds a
 * detail request for the id that CompanyDynamicActivity passed under the "CompanyDynamic" extra.
 * The request's listener fills the bound views when the status is 0 and otherwise shows the
 * server's content as a toast. Before loading, the body is parsed with Jsoup and every img in it
 * is given a full-width style.
 */
package com.garteno.qcwx.activity;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.android.volley.Response;
import com.garteno.qcwx.R;
import com.garteno.qcwx.annotation.ContentView;
import com.garteno.qcwx.base.BaseActivity;
import com.garteno.qcwx.network.QCWXHttpJsonRequest;
import com.garteno.qcwx.network.request.CompanyDynamicDetailRequest;
import com.garteno.qcwx.network.response.MessageDetailsResponse;
import com.garteno.qcwx.util.Utils;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

@ContentView(R.layout.activity_lighthouse_detail)
public class CompanyDynamicDetailActivity extends BaseActivity {

    @Bind(R.id.activity_lighthouse_detail_scrollView)
    ScrollView scrollView;
    @Bind(R.id.activity_lighthouse_detail_title_textView)
    TextView titleTextView;
    @Bind(R.id.activity_lighthouse_detail_promulgator_textView)
    TextView promulgatorTextView;
    @Bind(R.id.activity_lighthouse_detail_date_of_issue_textView)
    TextView dateOfIssueTextView;
    @Bind(R.id.activity_lighthouse_detail_webView)
    WebView contentWebView;

    @Override
    protected void initBase() {
        showLoadingPage(true);
    }

    /**
     * 填充子类的布局
     */
    @Override
    protected ViewGroup injectContentView() {
        return scrollView;
    }

    /**
     * Left empty because all views are filled in the request listener once the reply arrives.
     */
    @Override
    protected void successViewCompleted(View successView) {

    }

    @Override
    protected QCWXHttpJsonRequest initRequest() {
        CompanyDynamicDetailRequest request = new CompanyDynamicDetailRequest(new Response.Listener<MessageDetailsResponse>() {
            @Override
            public void onResponse(MessageDetailsResponse response) {
                Utils.closeDialog();
                // Only status 0 fills the page.
                if (response != null && response.getStatus() == 0) {
                    titleTextView.setText(
                            response.getData().getArtTitle());

                    String promulgator = response.getData().getRealName();
                    // The publisher line is the promulgator string resource followed by the real
                    // name; a null name is appended as the text "null".
                    String promulgatorString = getResources().getString(R.string.promulgator) + promulgator;
                    promulgatorTextView.setText(promulgatorString);

                    dateOfIssueTextView.setText(
                            response.getData().getCreateTime());

                    WebSettings settings = contentWebView.getSettings();
                    // SINGLE_COLUMN lays the content out to the WebView's width instead of a wider
                    // virtual page.
                    settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                    settings.setJavaScriptCanOpenWindowsAutomatically(true);

                    // Stretch every image to the page width
                    String htmlContent = response.getData().getArtContent();
                    // Jsoup.parse wraps a fragment in html, head and body, so the later toString
                    // yields a whole document.
                    Document doc_Dis = Jsoup.parse(htmlContent);
                    Elements ele_Img = doc_Dis.getElementsByTag("img");
                    // getElementsByTag gives an empty collection when there are no images, and
                    // then the loop simply does nothing.
                    if (ele_Img != null && ele_Img.size() != 0) {
                        for (Element element : ele_Img) {
                            // attr replaces any existing style on the img, so an inline height or
                            // border set by the server is dropped.
                            element.attr("style", "width:100%");
                        }
                    }
                    // The serialised tree carries the added styles into the HTML that the WebView
                    // loads.
                    String newHtmlContent = doc_Dis.toString();

                    // Loaded as a document, not as URL data, so '#' and '%' (as in width:100%)
                    // reach the page as they are.
                    contentWebView.loadDataWithBaseURL(null, newHtmlContent, "text/html", "utf-8", null);
                } else if (response != null) {
                    Toast.makeText(mContext, response.getContent(), Toast.LENGTH_SHORT).show();
                }
            }
        }, this);
        // The item id comes from the extra set by the list screen's item click.
        request.setId(getIntent().getStringExtra("CompanyDynamic"));
        return request;
    }
}
