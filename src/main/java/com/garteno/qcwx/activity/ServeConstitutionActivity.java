/*
 * Shows one server article as HTML in a WebView under a fixed toolbar title. initRequest builds
 * the list request, posts it itself and returns it to the base class. On success, the first
 * entry's HTML is parsed with Jsoup, each img is given a full-width style, and the result is
 * loaded into the WebView. On failure, the server's message is shown in a toast.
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
import com.garteno.qcwx.util.WebUtils;
import com.garteno.qcwx.view.CustomToolBar;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

@ContentView(R.layout.activity_organization_structure)
public class ServeConstitutionActivity extends BaseActivity {


	@Bind(R.id.activity_organization_structure_webView)
	WebView contentWebView;

	@Bind(R.id.toolbar)
	CustomToolBar customToolBar;
	@Bind(R.id.ll_oragnization)
	LinearLayout ll_oragnization;

	@Override
	protected ViewGroup injectContentView() {
		// Returns the bound container; before binding runs, this field is still null.
		return ll_oragnization;
	}


	@Override
	protected void initBase() {
		showLoadingPage(true);
	}

	@Override
	protected void successViewCompleted(View successView) {
	}



	@Override
	protected QCWXHttpJsonRequest initRequest() {
		customToolBar.setTitle(getString(R.string.serve_constitution));

		MessageListRequest request=new MessageListRequest(new Response.Listener<MessageListResponse>() {

			@Override
			public void onResponse(MessageListResponse response) {
				Utils.closeDialog();
				// Status 0 means success; only then is the first info entry read, and an empty info
				// list shows nothing.
				if(response!=null&&response.getStatus()==0){
					if(!response.getData().getInfo().isEmpty()&&StringUtils.isNotEmpty(response.getData().getInfo().get(0).getArtContent())){
						WebSettings settings = contentWebView.getSettings();
						// SINGLE_COLUMN lays the content out to fit the WebView's width.
						settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
						settings.setJavaScriptCanOpenWindowsAutomatically(true);
						String htmlContent=response.getData().getInfo().get(0).getArtContent();
						Document doc_Dis = Jsoup.parse(htmlContent); //解析Html文件数据
						Elements ele_Img = doc_Dis.getElementsByTag("img");

						if(ele_Img != null && ele_Img.size() != 0){
							for(Element element :ele_Img ){
								// The style attribute is overwritten rather than appended to, so
								// any other inline style an image had is lost.
								element.attr("style", "width:" + "100%");
							}
						}
						// Serialises the whole parsed document, including the html, head and body
						// elements that Jsoup.parse wraps around a fragment.
						String newHtmlContent = doc_Dis.toString();
						// Loaded as a document, not a data URL, so the '%' of width:100% and any
						// '#' stay text.
						contentWebView.loadDataWithBaseURL(null, newHtmlContent, "text/html", "utf-8", null);
					}
				}else{
					Toast.makeText(mContext, response.getContent(), Toast.LENGTH_SHORT).show();
				}
			
			}
		}, this);
		// Asks for page "0" with NUMBER_PER_PAGE entries, although only entry 0 is ever displayed.
		request.setType(25);
		request.setCurrentNum(NUMBER_PER_PAGE + "");
		request.setCurrentPage("0");
		// Posted here, and the same request object is also returned to the base class.
		WebUtils.doPost(request);
		return request;
	}


}
