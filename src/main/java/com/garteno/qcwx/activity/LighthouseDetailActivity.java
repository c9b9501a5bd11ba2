/*
 * Shows one article. initRequest takes the article id from whichever known intent extra is present
 * and builds a details request. Its listener fills the title, publisher and date views, then
 * renders the article HTML in the web view. Before rendering, the HTML is parsed with Jsoup so
 * that every img tag can be forced to full width.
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
import com.garteno.qcwx.network.request.MessageDetailsRequest;
import com.garteno.qcwx.network.response.MessageDetailsResponse;
import com.garteno.qcwx.util.Utils;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

@ContentView(R.layout.activity_lighthouse_detail)
public class LighthouseDetailActivity extends BaseActivity {


    @Bind(R.id.activity_lighthouse_detail_scrollView) ScrollView scrollView;
    @Bind(R.id.activity_lighthouse_detail_title_textView) TextView titleTextView;
    @Bind(R.id.activity_lighthouse_detail_promulgator_textView) TextView promulgatorTextView;
    @Bind(R.id.activity_lighthouse_detail_date_of_issue_textView) TextView dateOfIssueTextView;
    @Bind(R.id.activity_lighthouse_detail_webView) WebView contentWebView;


    @Override
    protected void initBase() {
        showLoadingPage(true);
    }

    @Override
    protected ViewGroup injectContentView() {
        // The scroll view from the layout is the container handed to the base class for the loaded
        // content.
        return scrollView;
    }

    @Override
    protected void successViewCompleted(View successView) {



    }

    @Override
    protected QCWXHttpJsonRequest initRequest() {
        Response.Listener<MessageDetailsResponse> listener = new Response.Listener<MessageDetailsResponse>() {
            @Override
            public void onResponse(MessageDetailsResponse response) {
                Utils.closeDialog();
                if(response!=null&&response.getStatus()==0){
                    titleTextView.setText(response.getData().getArtTitle());
                    String promulgator = response.getData().getRealName();
                    // The publisher label is the localized prefix string followed directly by the
                    // name, with no separator added.
                    String promulgatorStr = getResources().getString(R.string.promulgator)+promulgator;
                    promulgatorTextView.setText(promulgatorStr);
                    dateOfIssueTextView.setText(response.getData().getCreateTime());
                    WebSettings webSettings = contentWebView.getSettings();
                    // SINGLE_COLUMN layout fits the content to the screen width.
                    webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                    webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
                    String htmlContent = response.getData().getArtContent();
                    //是否让html 的 img 的内容 变大
                    Document doc_Dis = Jsoup.parse(htmlContent);
                    Elements ele_Img = doc_Dis.getElementsByTag("img");
                    if(ele_Img!=null&&ele_Img.size()!=0){
                        for(Element element:ele_Img){
                            // Overwrites any existing style attribute on each image, so other
                            // inline image styles are lost; for example, style="height:50px"
                            // becomes style="width:100%".
                            element.attr("style","width:100%");
                        }
                    }
                    // Serializes the whole parsed document, including the html and body wrapper
                    // that Jsoup adds around a fragment.
                    String newHtmlContent = doc_Dis.toString();

                    // With a null base URL the content loads as about:blank, so relative link or
                    // image paths are not resolved against any server.
                    contentWebView.loadDataWithBaseURL(null, newHtmlContent, "text/html", "utf-8", null);//这种写法可以正确解码
                }else{
                    Toast.makeText(mContext,response.getContent(),Toast.LENGTH_SHORT).show();
                }
            }
        };
        MessageDetailsRequest request = new MessageDetailsRequest(listener,this);
        //接收其他界面的资讯的id，以确定请求方式
        String id = "";
        // The extras are checked in a fixed order and the first non-null one wins; if none is set,
        // the id stays an empty string.
        if(getIntent().getStringExtra("ID")!= null){
            id = getIntent().getStringExtra("ID");
        }else if(getIntent().getStringExtra("FrequentlyQuestionsID")!= null){
            id = getIntent().getStringExtra("FrequentlyQuestionsID");
        }else if(getIntent().getStringExtra("useCarGeneralId")!= null){
            id = getIntent().getStringExtra("useCarGeneralId");
        }else if(getIntent().getStringExtra("RecentInformationID")!= null){
            id = getIntent().getStringExtra("RecentInformationID");
        }
        request.setId(id);
        return request;
    }
    
}
