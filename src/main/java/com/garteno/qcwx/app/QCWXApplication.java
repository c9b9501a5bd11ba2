/*
 * Process-wide application object holding shared session state: login flag, user profile,
 * nickname, city list, order enterprise list and page time. It exposes itself through the static
 * instance. onCreate sets up Volley, publishes the instance, restores a saved user from the
 * "UserInfo" preferences, records the main thread id, creates a Handler and initialises the image
 * loader. Login credentials live in a separate "LoginInfo" preferences file. The static fields
 * instance, handler and mainTid hold nothing until onCreate has run.
 */
package com.garteno.qcwx.app;

import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;

import com.garteno.qcwx.db.CityListDetail;
import com.garteno.qcwx.network.model.PersonalDataBean;
import com.garteno.qcwx.network.model.SubmitOrderEnterpriseInfoBean;
import com.garteno.qcwx.util.ImageLoader;
import com.google.gson.Gson;

import java.util.List;

import org.litepal.LitePalApplication;

public class QCWXApplication extends LitePalApplication {

    private static Handler handler;
    public static QCWXApplication instance;
    public static final int CAMERA_REQUEST_CODE = 0xca;
    public static final int CROP_REQUEST_CODE = 0x194;
    public static Uri uri;

    public List<CityListDetail> getAll() {
        return all;
    }

    public void setAll(List<CityListDetail> all) {
        this.all = all;
    }

    public List<SubmitOrderEnterpriseInfoBean> getOrderEnterpriseInfoBeans() {
        return orderEnterpriseInfoBeans;
    }

    public void setOrderEnterpriseInfoBeans(List<SubmitOrderEnterpriseInfoBean> orderEnterpriseInfoBeans) {
        this.orderEnterpriseInfoBeans = orderEnterpriseInfoBeans;
    }

    private List<CityListDetail> all;
    private boolean isLogin;
    private PersonalDataBean data;
    private String nickname;
    private List<SubmitOrderEnterpriseInfoBean> orderEnterpriseInfoBeans;

    private long pageTime;

    public long getPageTime() {
        return pageTime;
    }

    public void setPageTime(long pageTime) {
        this.pageTime = pageTime;
    }

    /**
     * 主线程id
     */
    private static int mainTid;
    /**
     * Computed once when the application object is constructed; FILE_PATH is that storage root
     * plus the CNPCLOG folder with a trailing slash.
     */
    private final String SD_PATH = Environment.getExternalStorageDirectory().getAbsolutePath();
    public final String FILE_PATH = SD_PATH + "/CNPCLOG/";

    @Override
    public void onCreate() {
        super.onCreate();
        init();
        // Assigned after init, so VolleyManager.init is handed this directly, and before
        // getUserInfo, which fills data and the login flag on this same object.
        instance = this;
        getUserInfo();
        mainTid = android.os.Process.myTid();
        // Created inside onCreate, which runs on the main thread, so the no-argument Handler binds
        // to the main looper and posts run there.
        handler = new Handler();
        ImageLoader.init(getApplicationContext());
    }

    /**
     * 保存登录时返回的信息
     * 
     * @param account
     * @param pwd
     */
    public void saveLoginInfo(String account, String pwd) {
        SharedPreferences sharedPreferences = this.getSharedPreferences("LoginInfo", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("account", account);
        editor.putString("pwd", pwd);
        // commit writes synchronously and its boolean result is ignored here, while setIsLogin
        // saves with apply, which writes in the background.
        editor.commit();

    }

    /**
     * 获取保存的登录账号
     *
     */
    public String getAccount() {
        SharedPreferences sharedPreferences = this.getSharedPreferences("LoginInfo", MODE_PRIVATE);
        // Returns "" when no account has been saved.
        return sharedPreferences.getString("account", "");

    }

    /**
     * 获取保存的登录密码
     *
     */
    public String getPwd() {
        SharedPreferences sharedPreferences = this.getSharedPreferences("LoginInfo", MODE_PRIVATE);
        return sharedPreferences.getString("pwd", "");

    }

    /**
     * 得到用户info
     *
     */
    private void getUserInfo() {
        SharedPreferences sharedPreferences = this.getSharedPreferences("UserInfo", MODE_PRIVATE);
        // The string "false" marks "no saved user"; setIsLogin(false) writes the same marker, so
        // after logout the next start skips restoring.
        String userJson = sharedPreferences.getString("user", "false");
        if (!userJson.equals("false")) {
            Gson gson = new Gson();
            // The stored JSON is parsed into the profile, and only then is the login flag raised.
            setData(gson.fromJson(userJson, PersonalDataBean.class));
            setIsLogin(true);
        }
    }

    private void init() {
        VolleyManager.init(this);
    }

    /**
     * @return the instance
     */
    public static QCWXApplication getInstance() {
        return instance;
    }

    /**
     * @return 主线程id
     */
    public static int getMainTid() {
        // Captured with myTid in onCreate on the main thread, so comparing it with Process.myTid()
        // tells whether the caller is on that thread.
        return mainTid;
    }

    public static Handler getHandler() {
        return handler;
    }

    public boolean isLogin() {
        return isLogin;
    }

    /**
     * 设置登录状态，退出登录时清除保存的用户信息
     */
    public void setIsLogin(boolean isLogin) {
        this.isLogin = isLogin;
        // Only logout touches storage: true writes nothing and leaves the stored "user" entry as
        // it is. Logout resets that entry to the marker but does not clear the in-memory data or
        // nickname.
        if (!isLogin) {
            SharedPreferences sharedPreferences = this.getSharedPreferences("UserInfo", MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("user", "false");
            editor.apply();
        }
    }

    public PersonalDataBean getData() {
        return data;
    }

    public void setData(PersonalDataBean data) {
        this.data = data;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
