/*
 * Shows the signed-in user's avatar and nickname above a menu of entries, each of which opens
 * another screen. The view binder fills the fields; successViewCompleted then wires the click
 * listeners, makes the toolbar transparent and fills the header from the user data held on
 * QCWXApplication.instance. The same header refresh runs again in setUserVisibleHint,
 * onHiddenChanged and onResume, so the header tracks changes made to that shared data elsewhere.
 * Returning from the profile screen with result 1 fetches fresh user data, stores it and redraws
 * the header. Logout clears the shared login state and moves to the login screen.
 */
package com.garteno.qcwx.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.android.volley.Response;
import com.garteno.qcwx.R;
import com.garteno.qcwx.activity.LoginActivity;
import com.garteno.qcwx.activity.MemberGradeActivity;
import com.garteno.qcwx.activity.MyCostumeActivity;
import com.garteno.qcwx.activity.MyCouponActivity;
import com.garteno.qcwx.activity.MyOrderActivity;
import com.garteno.qcwx.activity.MyReserveActivity;
import com.garteno.qcwx.activity.MySafeguardActivity;
import com.garteno.qcwx.activity.MyServiceActivity;
import com.garteno.qcwx.activity.PersonalDataActivity;
import com.garteno.qcwx.activity.ShoppingCarActivity;
import com.garteno.qcwx.activity.UpdatePasswordActivity;
import com.garteno.qcwx.activity.VehicleManagerActivity;
import com.garteno.qcwx.annotation.ContentView;
import com.garteno.qcwx.app.QCWXApplication;
import com.garteno.qcwx.base.BaseActivity;
import com.garteno.qcwx.network.request.PersonalDataRequest;
import com.garteno.qcwx.network.response.PersonalDataResponse;
import com.garteno.qcwx.util.ImageLoader;
import com.garteno.qcwx.util.StringUtils;
import com.garteno.qcwx.util.Utils;
import com.garteno.qcwx.util.WebUtils;
import com.garteno.qcwx.view.CustomToolBar;

/**
 * @ClassName HomeMyFragment
 * @Description 我的模块
 */
@ContentView(R.layout.fragment_home_my)
public class HomeMyFragment extends BaseFragment implements View.OnClickListener {
    /*个人数据（图片、昵称、等级*/
    @Bind(R.id.fragment_home_my_head_imageView)
    ImageView headImageView;
    /**
     * Only displays the nickname; it gets no click listener, so tapping the name does nothing.
     */
    @Bind(R.id.fragment_home_my_name_textView)
    TextView nameTextView;
    @Bind(R.id.fragment_home_my_insider_grade_textView)
    TextView insiderGradeTextView;
    /*车辆管理*/
    @Bind(R.id.fragment_home_my_vehicle_manager_textView)
    TextView vehicleManagerTextView;
    /*我的报修*/
    @Bind(R.id.fragment_home_my_my_repair_textView)
    TextView myRepairTextView;
    /*我的预约*/
    @Bind(R.id.fragment_home_my_my_appointment_textView)
    TextView myAppointmentTextView;
    /*私人定制*/
    @Bind(R.id.fragment_home_my_my_consult_textView)
    TextView myConsultTextView;
    /*我的优惠卷*/
    @Bind(R.id.fragment_home_my_my_coupon_textView)
    TextView myCouponTextView;
    /*我的订单*/
    @Bind(R.id.fragment_home_my_my_order_textView)
    TextView myOrderTextView;
    /*修改密码*/
    @Bind(R.id.fragment_home_my_update_password_textView)
    TextView updatePasswordTextView;
    /*退出登录*/
    @Bind(R.id.fragment_home_my_bow_out_textView)
    TextView bowOutTextView;
    /*我的保障*/
    @Bind(R.id.Safeguard)
    TextView Safeguard;
    /*我的 购物车*/
    @Bind(R.id.shopping_car)
    TextView shopping_car;
    /**
     * Switched to its transparent style in successViewCompleted.
     */
    @Bind(R.id.toolbar)
    CustomToolBar toolbar;

    /**
     * The container handed back by injectContentView.
     */
    @Bind(R.id.ll_inject_my)
    LinearLayout ll_inject_my;

    /**
     * Returns the bound container as-is, so it is null before the binder has run.
     */
    @Override
    protected ViewGroup injectContentView() {
        return ll_inject_my;
    }

    /**
     * Registers this fragment as the listener on twelve views, so every tap goes through onClick's
     * switch. It then refreshes the header.
     */
    @Override
    protected void successViewCompleted(View view) {
        headImageView.setOnClickListener(this);
        insiderGradeTextView.setOnClickListener(this);
        vehicleManagerTextView.setOnClickListener(this);
        myRepairTextView.setOnClickListener(this);
        myAppointmentTextView.setOnClickListener(this);
        myConsultTextView.setOnClickListener(this);
        myCouponTextView.setOnClickListener(this);
        myOrderTextView.setOnClickListener(this);
        updatePasswordTextView.setOnClickListener(this);
        bowOutTextView.setOnClickListener(this);
        Safeguard.setOnClickListener(this);
        shopping_car.setOnClickListener(this);
        toolbar.showTransparentToolbar();
        // When no user is logged in, the header keeps whatever the layout shows.
        if (QCWXApplication.instance.isLogin()) {
            // An empty image path falls back to the bundled head_image. Every call site passes the
            // same 90 to ImageLoader.
            if (StringUtils.isNotEmpty(QCWXApplication.instance.getData().getImgPath())) {
                ImageLoader.displayImage(QCWXApplication.instance.getData().getImgPath(), headImageView, 90);
            } else {
                headImageView.setImageResource(R.drawable.head_image);
            }
            // An empty nickname leaves the text view untouched, so an earlier name stays visible.
            if (StringUtils.isNotEmpty(QCWXApplication.instance.getData().getNickName())) {
                showNickname(QCWXApplication.instance.getData().getNickName());
            }
        }
    }

    private void showNickname(String nickname) {
        nameTextView.setText(nickname);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        isShowLoadPage = false;
    }

    /**
     * Only request code 1 together with result code 1 triggers a refetch. For example, coming back
     * with resultCode 0 just logs and leaves the header as it was.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("onActivityResult", "" + resultCode);
        if (requestCode == 1 && resultCode == 1) {
            // The host activity is cast to BaseActivity, so hosting this fragment in any other
            // activity type fails here.
            PersonalDataRequest request = new PersonalDataRequest(new Response.Listener<PersonalDataResponse>() {
                @Override
                public void onResponse(PersonalDataResponse response) {
                    //加载视图的停留
                    Utils.closeDialog();
                    // Status 0 is the only success case. Any other status shows the server's
                    // message.
                    if (response != null && response.getStatus() == 0) {
                        // The fresh data is stored first, so later refreshes in onResume or on
                        // becoming visible show the same values.
                        QCWXApplication.instance.setData(response.getData());
                        // Unlike the other refresh paths, an empty image path keeps the current
                        // avatar instead of resetting it to the default.
                        if (StringUtils.isNotEmpty(response.getData().getImgPath())) {
                            ImageLoader.displayImage(response.getData().getImgPath(), headImageView, 90);
                        }
                        // Set without an emptiness check, so a blank nickname clears the shown
                        // name.
                        nameTextView.setText(response.getData().getNickName());
                    } else if (response != null) {
                        // A null response closes the dialog and shows nothing.
                        Toast.makeText(mContext, response.getContent(), Toast.LENGTH_SHORT).show();
                    }
                }
            }, (BaseActivity) getActivity());
            // The request uses the id of the user data held before the refetch, and is configured
            // before it is posted.
            request.setId(QCWXApplication.instance.getData().getId());
            WebUtils.doPost(request);
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id, and each case opens one screen. Ids without a case,
        // such as the name view, fall through to default and are ignored.
        switch (v.getId()) {
            case R.id.fragment_home_my_head_imageView:
                // Request code 1 is the value onActivityResult checks before refetching profile
                // data.
                startActivityForResult(new Intent(getActivity(), PersonalDataActivity.class), 1);
                break;
            case R.id.fragment_home_my_insider_grade_textView:
                Utils.moveTo(getActivity(), MemberGradeActivity.class);
                break;
            case R.id.fragment_home_my_vehicle_manager_textView:
                Utils.moveTo(getActivity(), VehicleManagerActivity.class);
                break;
            case R.id.fragment_home_my_my_repair_textView:
                Utils.moveTo(getActivity(), MyServiceActivity.class);// 对应 我的报修
                break;
            case R.id.fragment_home_my_my_appointment_textView:
                Utils.moveTo(getActivity(), MyReserveActivity.class);
                break;
            case R.id.fragment_home_my_my_consult_textView:
                // 私人订制

                Utils.moveTo(getActivity(), MyCostumeActivity.class);
                break;
            case R.id.fragment_home_my_my_coupon_textView:
                // 我的优惠卷

                Utils.moveTo(getActivity(), MyCouponActivity.class);
                break;
            case R.id.fragment_home_my_my_order_textView:
                // 我的订单
                Utils.moveTo(getActivity(), MyOrderActivity.class);
                break;
            case R.id.shopping_car:
                // 我 的购物车
                Utils.moveTo(getActivity(), ShoppingCarActivity.class);
                break;
            case R.id.Safeguard:
                // 我的保障
                Utils.moveTo(getActivity(), MySafeguardActivity.class);
                break;
            case R.id.fragment_home_my_update_password_textView:
                Utils.moveTo(getActivity(), UpdatePasswordActivity.class);
                break;
            case R.id.fragment_home_my_bow_out_textView:
                // Navigation starts first with an "exit" extra of "true". The shared nickname,
                // data and login flag are cleared next, so every later header refresh skips its
                // work. Finally the host activity is finished.
                Utils.moveTo(getActivity(), LoginActivity.class, "exit", "true");
                QCWXApplication.instance.setNickname(null);
                QCWXApplication.instance.setData(null);
                QCWXApplication.instance.setIsLogin(false);
                getActivity().finish();
                break;
            default:
                break;
        }
    }

    /**
     * May be called before the view exists; the header is then left to successViewCompleted and
     * onResume.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can run before the views are bound, so a null headImageView skips the refresh and
        // leaves it to successViewCompleted and onResume.
        if (QCWXApplication.instance.isLogin() && headImageView != null) {
            if (StringUtils.isNotEmpty(QCWXApplication.instance.getData().getImgPath())) {
                ImageLoader.displayImage(QCWXApplication.instance.getData().getImgPath(), headImageView, 90);
            } else {
                headImageView.setImageResource(R.drawable.head_image);
            }
            if (StringUtils.isNotEmpty(QCWXApplication.instance.getData().getNickName())) {
                showNickname(QCWXApplication.instance.getData().getNickName());
            }
            // Logs the current nickname at debug level on every refresh here.
            Log.d("AOAO", "setUserVisibleHint.instance.getData().getNickName()-------->" + QCWXApplication.instance.getData().getNickName());
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {

        super.onHiddenChanged(hidden);

        // Refreshes only when the fragment is shown again, not when it is hidden.
        if (!hidden) {
            if (QCWXApplication.instance.isLogin()) {
                if (StringUtils.isNotEmpty(QCWXApplication.instance.getData().getImgPath())) {
                    ImageLoader.displayImage(QCWXApplication.instance.getData().getImgPath(), headImageView, 90);
                } else {
                    headImageView.setImageResource(R.drawable.head_image);
                }
                if (StringUtils.isNotEmpty(QCWXApplication.instance.getData().getNickName())) {
                    showNickname(QCWXApplication.instance.getData().getNickName());
                }
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Repeats the header refresh so changes to the shared user data made on other screens show
        // up on return.
        if (QCWXApplication.instance.isLogin()) {
            if (StringUtils.isNotEmpty(QCWXApplication.instance.getData().getImgPath())) {
                ImageLoader.displayImage(QCWXApplication.instance.getData().getImgPath(), headImageView, 90);
            } else {
                headImageView.setImageResource(R.drawable.head_image);
            }
            if (StringUtils.isNotEmpty(QCWXApplication.instance.getData().getNickName())) {
                showNickname(QCWXApplication.instance.getData().getNickName());
            }
        }
    }
}
