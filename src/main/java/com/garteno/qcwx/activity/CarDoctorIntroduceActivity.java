/*
 * Shows the car-doctor introduction menu, whose four text entries each open their own detail
 * screen. initBase only shows the loading page; successViewCompleted makes the activity the click
 * listener for all four entries, and onClick maps each view id to a target activity. Views are
 * bound before use by the generated binder.
 */
package com.garteno.qcwx.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.garteno.qcwx.R;
import com.garteno.qcwx.annotation.ContentView;
import com.garteno.qcwx.base.BaseActivity;
import com.garteno.qcwx.network.model.MessageList;
import com.garteno.qcwx.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 车医生简介
 */
@ContentView(R.layout.activity_car_doctor_introduce)
public class CarDoctorIntroduceActivity extends BaseActivity implements View.OnClickListener{
    // 组织结构
    @Bind(R.id.activity_car_doctor_introduce_organization_structure)
    TextView organizationStructure;
    // 管理办法
    @Bind(R.id.activity_car_doctor_introduce_manage_method)
    TextView manageMethod;
    // 服务宪章
    @Bind(R.id.activity_car_doctor_introduce_serve_constitution)
    TextView serveConstitution;
    // 实体店关联
    @Bind(R.id.activity_car_doctor_introduce_physical_store_relevance)
    TextView physicalStoreRelevance;
    private List<MessageList> list=new ArrayList<>();

    /**
     *  数据初始化
     */
    @Override
    protected void initBase() {
        showLoadingPage(false);
    }

    /**
     * 2.布局初始化完成初始化View
     */
    @Override
    protected void successViewCompleted(View successView) {
        // All four entries share this single listener, so onClick must tell them apart by view id.
        organizationStructure.setOnClickListener(this);
        manageMethod.setOnClickListener(this);
        serveConstitution.setOnClickListener(this);
        physicalStoreRelevance.setOnClickListener(this);

    }

    /**
     * 4.点击事件
     */
    @Override
    public void onClick(View v) {
        // Each known id opens one screen through Utils.moveTo and then breaks, and any other id is
        // ignored.
        switch (v.getId()) {
            // 组织结构
            case R.id.activity_car_doctor_introduce_organization_structure:
                Utils.moveTo(this, OrganizationStructureActivity.class);

                break;
            // 管理办法
            case R.id.activity_car_doctor_introduce_manage_method:
                Utils.moveTo(this, ManagerMethodActivity.class);

                break;
            // 服务宪章
            case R.id.activity_car_doctor_introduce_serve_constitution:
                Utils.moveTo(this, ServeConstitutionActivity.class);
                break;
            // 实体店关联
            case R.id.activity_car_doctor_introduce_physical_store_relevance:
                Utils.moveTo(this, PhysicalStoreRelevanceActivity.class);

                break;
            default:
                break;
        }
    }

    @Override
    public boolean customLoadingState() {
        return false;
    }
}
