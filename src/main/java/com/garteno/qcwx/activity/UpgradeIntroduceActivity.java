/*
 * Screen that fetches an upgrade introduction from the server and shows its HTML in a web view.
 * Once the base class reports the success view ready, successViewCompleted posts the request. The
 * reply listener closes the dialog, then either loads the content or toasts the server's message.
 */
package com.garteno.qcwx.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

import butterknife.Bind;

import com.android.volley.Response;
import com.garteno.qcwx.R;
import com.garteno.qcwx.annotation.ContentView;
import com.garteno.qcwx.base.BaseActivity;
import com.garteno.qcwx.network.request.UpgradeIntroduceRequest;
import com.garteno.qcwx.network.response.RegistrationAgreementResponse;
import com.garteno.qcwx.util.Utils;
import com.garteno.qcwx.util.WebUtils;

@ContentView(R.layout.activity_upgrade_introduce)
public class UpgradeIntroduceActivity extends BaseActivity {


    @Bind(R.id.activity_web_view_content)
    WebView contentWebView;

    @Override
    protected void initBase() {

    }

    @Override
    public boolean customLoadingState() {
        return false;
    }

    @Override
    protected void successViewCompleted(View successView) {
        requestFromNet();
    }

    /**
     * 从网络获取数据
     */
    private void requestFromNet() {
        UpgradeIntroduceRequest introduceRequest=new UpgradeIntroduceRequest(new Response.Listener<RegistrationAgreementResponse>(){

            @Override
            public void onResponse(RegistrationAgreementResponse response) {
                // Closed first, so the dialog goes away on every reply, whatever its status.
                Utils.closeDialog();

                // Status 0 is the success case; a null reply falls through both branches and shows
                // nothing.
                if(response!=null&&response.getStatus()==0){
                    // With a base URL the content is not read as a URL, so '#' and '%' in it stay.
                    contentWebView.loadDataWithBaseURL(null, response.getData().getContent(), "text/html", "utf-8", null);
                }else if(response!=null){
                    Toast.makeText(mContext,response.getContent(),Toast.LENGTH_SHORT).show();
                }
            }
        },this);

        WebUtils.doPost(introduceRequest);


    }


}
