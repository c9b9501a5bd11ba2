/*
 * Hosts the app's five main tabs in one content frame and signs the user in automatically at
 * start. Each tab's fragment is created the first time its tab is chosen and tagged with its
 * index, "0" to "4". After that it is only hidden and shown, so each fragment keeps its state
 * while other tabs are visible. Every tab change goes through setTabSelection, which greys all tab
 * highlights, hides every existing fragment and then shows or adds the requested one. The
 * maintenance and personal tabs open the login screen instead when QCWXApplication reports no
 * login. A second back press within three seconds leaves the app.
 */
package com.garteno.qcwx.activity;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.android.volley.Response;
import com.garteno.qcwx.R;
import com.garteno.qcwx.annotation.ContentView;
import com.garteno.qcwx.app.QCWXApplication;
import com.garteno.qcwx.base.BaseActivity;
import com.garteno.qcwx.fragment.HomeCompanyFragment;
import com.garteno.qcwx.fragment.HomeMyFragment;
import com.garteno.qcwx.fragment.HomePageFragment;
import com.garteno.qcwx.fragment.HomeSafeguardFragment;
import com.garteno.qcwx.fragment.HomeServerFragment;
import com.garteno.qcwx.network.model.PersonalDataBean;
import com.garteno.qcwx.network.request.LoginRequest;
import com.garteno.qcwx.network.response.LoginResponse;
import com.garteno.qcwx.util.StringUtils;
import com.garteno.qcwx.util.Utils;
import com.garteno.qcwx.util.WebUtils;
import com.google.gson.Gson;

@ContentView(R.layout.activity_home)
public class HomeActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.rl_server)
    RelativeLayout rl_server;
    @Bind(R.id.iv_server)
    ImageView iv_server;
    @Bind(R.id.tv_server)
    TextView tv_server;
    @Bind(R.id.rl_company)
    RelativeLayout rl_company;
    @Bind(R.id.iv_company)
    ImageView iv_company;
    @Bind(R.id.tv_company)
    TextView tv_company;
    @Bind(R.id.home)
    TextView home;
    @Bind(R.id.rl_safeguard)
    RelativeLayout rl_safeguard;
    @Bind(R.id.iv_safeguard)
    ImageView iv_safeguard;
    @Bind(R.id.tv_safeguard)
    TextView tv_safeguard;
    @Bind(R.id.rl_user)
    RelativeLayout rl_user;
    @Bind(R.id.iv_user)
    ImageView iv_user;
    @Bind(R.id.tv_user)
    TextView tv_user;

    /**
     * One fragment per tab. Each is null until its tab is first shown, or until it is found again
     * by tag after recreation.
     */
    private HomeServerFragment homeServerFragment;
    private HomeCompanyFragment homeCompanyFragment;
    private HomePageFragment homePageFragment;
    private HomeSafeguardFragment homeSafeguardFragment;
    private HomeMyFragment homeMyFragment;

    private FragmentManager fragmentManager;

    @Override
    protected void initBase() {
        showLoadingPage(false);
    }

    @Override
    protected void successViewCompleted(View successView) {
        fragmentManager = getFragmentManager();
        // 重建(如旋转屏幕)时找回系统恢复的Fragment, 不再重复添加
        homeServerFragment = (HomeServerFragment) fragmentManager.findFragmentByTag("0");
        homeCompanyFragment = (HomeCompanyFragment) fragmentManager.findFragmentByTag("1");
        homePageFragment = (HomePageFragment) fragmentManager.findFragmentByTag("2");
        homeSafeguardFragment = (HomeSafeguardFragment) fragmentManager.findFragmentByTag("3");
        homeMyFragment = (HomeMyFragment) fragmentManager.findFragmentByTag("4");
        // The home tab, index 2, is the starting tab. It has no icon or coloured label, so all
        // four other tabs stay grey.
        setTabSelection(2);

        rl_server.setOnClickListener(this);
        rl_company .setOnClickListener(this);
        home.setOnClickListener(this);
        rl_safeguard.setOnClickListener(this);
        rl_user.setOnClickListener(this);

        // 自动登录
        if(QCWXApplication.getInstance().getData()!=null){
            // A request is sent only when both the mobile number and the password are non-empty.
            if(StringUtils.isNotEmpty(QCWXApplication.getInstance().getData().getMobile()) && StringUtils.isNotEmpty(QCWXApplication.getInstance().getData().getPwd())){
                toLoginRequest(QCWXApplication.getInstance().getData().getMobile(), QCWXApplication.getInstance().getData().getPwd());
            }
        }
    }

    /**
     * Sends the stored credentials. pwd is final because the response listener writes it into the
     * saved bean.
     */
    private void toLoginRequest( String account, final String pwd) {
        LoginRequest loginRequest = new LoginRequest(new Response.Listener<LoginResponse>() {
            @Override
            public void onResponse(LoginResponse response) {
                if (null != response) {
                    // On status 0 the user is marked logged in, and a fresh bean is built from the
                    // response data, kept in the application object and persisted.
                    if (response.getStatus() == 0) {
                        QCWXApplication.instance.setIsLogin(true);
                        PersonalDataBean dataBean = new PersonalDataBean();
                        // A null image path is left unset, and a null nickname becomes an empty
                        // string.
                        if (response.getData().getImgPath() != null)
                            dataBean.setImgPath(response.getData().getImgPath());
                        dataBean.setId(response.getData().getId());
                        dataBean.setMobile(response.getData().getMobile());
                        dataBean.setNickName(response.getData().getNickName() == null ? "" : response.getData().getNickName());
                        dataBean.setSsid(response.getData().getSsid());
                        dataBean.setLicense(response.getData().getLicense());
                        dataBean.setPwd(pwd);
                        QCWXApplication.instance.setData(dataBean);
                        saveUserInfo(dataBean);
                    } else {
                        // On failure isLogin is not changed and no message is shown; the content
                        // is only logged.
                        Log.d("AOAO", "自动登录信息----->" + response.getContent());
                    }
                }
            }
        }, this);
        loginRequest.setMobile(account);
        loginRequest.setPassword(pwd);
        loginRequest.setHandleCustomErr(false);
        WebUtils.doPost(loginRequest);
    }

    /**
     * Stores the bean as JSON under the key "user" in the private "UserInfo" preferences. apply
     * writes to disk in the background.
     */
    private void saveUserInfo(PersonalDataBean dataBean) {
        Gson gson = new Gson();
        String gsonString = gson.toJson(dataBean);
        SharedPreferences preferences = getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("user", gsonString);
        editor.apply();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.home:// 填充到首页布局
                setTabSelection(2);
                break;
            case R.id.rl_server:// 填充到服务布局
                setTabSelection(0);
                break;
            case R.id.rl_company:// 填充到企业布局
                setTabSelection(1);
                break;
            case R.id.rl_safeguard:// 填充到车辆维护布局
                // Without a login the current tab stays as it was and the login screen opens
                // instead.
                if (QCWXApplication.instance.isLogin()) {
                    setTabSelection(3);
                }else{
                    Utils.moveTo(this,LoginActivity.class);
                }
                break;
            case R.id.rl_user:// 填充到我的布局
                if (QCWXApplication.instance.isLogin()) {
                    setTabSelection(4);
                }else{
                    Utils.moveTo(this,LoginActivity.class);
                }
                break;
            default:
                break;

        }
    }

    /**
     * 根据参数来确定要选择的tab
     */
    private void setTabSelection(int index) {
        // The reset must come first: it greys every tab, and the chosen tab is then brightened
        // below.
        clearSelection();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Hiding every existing fragment before showing one leaves only the chosen fragment
        // visible in fl_content.
        hideFragments(transaction);
        switch (index){
            case 0:// 项目服务
                iv_server.setImageResource(R.drawable.title_service_bright);
                tv_server.setTextColor(getResources().getColor(R.color.red_title));
                if (homeServerFragment == null) {
                    homeServerFragment = new HomeServerFragment();
                    // The tag equals the index, so successViewCompleted can find the fragment
                    // again after recreation.
                    transaction.add(R.id.fl_content, homeServerFragment, "0");
                } else {
                    transaction.show(homeServerFragment);
                }
                break;
            case 1:// 企业
                iv_company.setImageResource(R.drawable.title_company_bright);
                tv_company.setTextColor(getResources().getColor(R.color.red_title));
                if (homeCompanyFragment == null) {
                    homeCompanyFragment = new HomeCompanyFragment();
                    transaction.add(R.id.fl_content, homeCompanyFragment, "1");
                } else {
                    // An existing company fragment has its from field set to 0 each time it is
                    // shown again. A newly created one keeps its own initial value.
                    homeCompanyFragment.from = 0;
                    transaction.show(homeCompanyFragment);
                }
                break;
            case 2:// 首页
                if (homePageFragment == null) {
                    homePageFragment = new HomePageFragment();
                    transaction.add(R.id.fl_content, homePageFragment, "2");
                } else {
                    transaction.show(homePageFragment);
                }
                break;
            case 3:// 车辆维护
                iv_safeguard.setImageResource(R.drawable.title_safeguard_bright);
                tv_safeguard.setTextColor(getResources().getColor(R.color.red_title));
                if (homeSafeguardFragment == null) {
                    homeSafeguardFragment = new HomeSafeguardFragment();
                    transaction.add(R.id.fl_content, homeSafeguardFragment, "3");
                } else {
                    transaction.show(homeSafeguardFragment);
                }
                break;
            case 4:// 我的
                iv_user.setImageResource(R.drawable.title_user_bright);
                tv_user.setTextColor(getResources().getColor(R.color.red_title));
                if (homeMyFragment == null) {
                    homeMyFragment = new HomeMyFragment();
                    transaction.add(R.id.fl_content, homeMyFragment, "4");
                } else {
                    transaction.show(homeMyFragment);
                }
                break;
            default:
                break;

        }
        // None of the hide, show or add steps above take effect until the transaction is
        // committed.
        transaction.commit();
    }

    /**
     * 清除掉所有的选中状态。
     */
    private void clearSelection() {
        iv_server.setImageResource(R.drawable.title_service_dark);
        iv_company.setImageResource(R.drawable.title_company_dark);
        iv_safeguard.setImageResource(R.drawable.title_safeguard_dark);
        iv_user.setImageResource(R.drawable.title_user_dark);
        tv_server.setTextColor(getResources().getColor(R.color.grey_title));
        tv_company.setTextColor(getResources().getColor(R.color.grey_title));
        tv_safeguard.setTextColor(getResources().getColor(R.color.grey_title));
        tv_user.setTextColor(getResources().getColor(R.color.grey_title));
    }

    /**
     * 将所有的Fragment都置为隐藏状态。
     *
     * @param transaction
     *            用于对Fragment执行操作的事务
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (homeServerFragment != null) {
            transaction.hide(homeServerFragment);
        }
        if (homeCompanyFragment != null) {
            transaction.hide(homeCompanyFragment);
        }
        if (homePageFragment != null) {
            transaction.hide(homePageFragment);
        }
        if (homeSafeguardFragment  != null) {
            transaction.hide(homeSafeguardFragment );
        }
        if (homeMyFragment != null) {
            transaction.hide(homeMyFragment);
        }
    }

    /**
     * Time of the last back press that showed the hint. It starts at 0, so the first press always
     * shows the hint.
     */
    private long exitTime;

    /**
     * 三秒内按两次返回键退出应用
     */
    @Override
    public boolean dispatchKeyEvent(@NonNull KeyEvent event) {
        boolean handled = true;
        if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            // Example: the hint shows at t = 10000 ms. A press at 12000 gives 2000, which is not
            // above 3000, so the app exits. A press at 14000 instead gives 4000, so the hint shows
            // again and the timer restarts.
            if ((System.currentTimeMillis()-exitTime) > 3000) {
                Toast.makeText(getApplicationContext(), "再按一次将退出应用",Toast.LENGTH_LONG).show();
                exitTime = System.currentTimeMillis();
            } else {
                // Brings the launcher to the front, then System.exit(0) ends the whole process.
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                System.exit(0);
            }
        }else {
            // Every other key, and the back key's release, goes to the normal handling. The back
            // key's press is always consumed here.
            handled = super.dispatchKeyEvent(event);
        }
        return handled;
    }

}
