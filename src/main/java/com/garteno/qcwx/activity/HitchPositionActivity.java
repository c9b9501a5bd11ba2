/*
 * Shows one selectable grid of provinces, cities, districts, car brands or fault positions, chosen
 * by the static TYPE that a caller sets before starting the screen. Region picking drills down by
 * relaunching this same activity. A province click stores its child rows in QCWXApplication and
 * starts a city screen, and a city click starts a district screen the same way. The chosen region
 * names go into the static PROVINCE, CITY and AREA fields rather than the result intent. Each
 * finishing child makes its parent finish too, so the whole chain closes once a district is
 * picked.
 */
package com.garteno.qcwx.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.android.volley.Response;
import com.garteno.qcwx.R;
import com.garteno.qcwx.adapter.BrandAdapter;
import com.garteno.qcwx.adapter.HitchPositionSystemAdapter;
import com.garteno.qcwx.annotation.ContentView;
import com.garteno.qcwx.app.QCWXApplication;
import com.garteno.qcwx.base.BaseActivity;
import com.garteno.qcwx.db.CityListDetail;
import com.garteno.qcwx.network.model.PartsBuyBrandBean;
import com.garteno.qcwx.network.request.PartsBuyBrandRequest;
import com.garteno.qcwx.network.response.PartsBuyBrandResponse;
import com.garteno.qcwx.util.Utils;
import com.garteno.qcwx.util.WebUtils;
import com.garteno.qcwx.view.CustomToolBar;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

@ContentView(R.layout.activity_hitch_position)
public class HitchPositionActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    @Bind(R.id.hitch_position_linearLayout)
    LinearLayout hitchPositionLinearLayout;
    @Bind(R.id.activity_hitch_position_system_gridView)
    GridView systemGridView;
    @Bind(R.id.hitch_position_system_tip)
    TextView tip;
    @Bind(R.id.toolbar)
    CustomToolBar toolbar;
    /**
     * Rows shown in the region modes. This stays null for brands and fault positions, so
     * successViewCompleted then fills no grid from it.
     */
    private List<CityListDetail> all;
    /**
     * Keeps the downloaded brands so that a clicked position can be mapped back to a brand name.
     */
    private List<PartsBuyBrandBean> brandList = new ArrayList<>();
    /**
     * Copy of TYPE taken when this screen is built. TYPE itself is overwritten before a child
     * screen starts, so clicks must read this copy.
     */
    private int listType;
    //0--->省份，1--->城市，2--->区县，3--->品牌，4--->故障部位
    public static int TYPE;
    /**
     * Shared by every stacked instance of this screen; clicks set them and onActivityResult checks
     * them to decide whether to close.
     */
    public static String PROVINCE = "";
    public static String CITY = "";
    public static String AREA = "";

    @Override
    protected void initBase() {

    }

    @Override
    public boolean customLoadingState() {
        return false;
    }

    @Override
    protected ViewGroup injectContentView() {
        return hitchPositionLinearLayout;
    }

    @Override
    protected void successViewCompleted(View successView) {

        if (TYPE == 0) {
            tip.setText("选择省份");
            toolbar.setTitle("选择区域");
            // Top level: provinces are the rows whose divisiontype is "1".
            all = DataSupport.where("divisiontype = ?", "1").find(CityListDetail.class);
        } else if (TYPE == 1) {
            tip.setText("选择市");
            toolbar.setTitle("选择区域");
            // The parent screen put this list into the application object just before starting
            // this one.
            all = QCWXApplication.instance.getAll();
        } else if (TYPE == 2) {
            tip.setText("选择区");
            toolbar.setTitle("选择区域");
            all = QCWXApplication.instance.getAll();
        } else if (TYPE == 3) {
            tip.setText("选择品牌");
            toolbar.setTitle("车辆品牌");
            // For brands the grid is filled later, when the response arrives.
            getBrandFromNet();
        } else if (TYPE == 4) {
            tip.setText("选择故障部位");
            toolbar.setTitle("故障部位");
        }
        listType = TYPE;
        if (all != null) {
            setData(all);
        }
    }

    private void getBrandFromNet() {
        PartsBuyBrandRequest request = new PartsBuyBrandRequest(new Response.Listener<PartsBuyBrandResponse>() {
            @Override
            public void onResponse(PartsBuyBrandResponse response) {
                Utils.closeDialog();
                // Status 0 marks success. The list is kept in brandList before it is shown, so
                // onItemClick can look names up by position.
                if (response != null && response.getStatus() == 0) {
                    brandList = response.getData();
                    setBrandData(brandList);
                } else {
                    Toast.makeText(mContext, response.getContent(), Toast.LENGTH_SHORT).show();
                }
            }
        }, this);
        WebUtils.doPost(request);
    }

    private void setBrandData(List<PartsBuyBrandBean> data) {
        BrandAdapter brandAdapter = new BrandAdapter(this, data, R.layout.item_activity_hitch_position);
        systemGridView.setAdapter(brandAdapter);
        systemGridView.setOnItemClickListener(this);
    }

    private void setData(List<CityListDetail> data) {
        HitchPositionSystemAdapter adapter = new HitchPositionSystemAdapter(this, data);
        systemGridView.setAdapter(adapter);
        systemGridView.setOnItemClickListener(this);
    }

    @Override
    public void leftButtonClick() {
        super.leftButtonClick();
        finish();
    }

    @Override
    public void rightButtonClick() {
        super.rightButtonClick();
    }

    @Override
    public void rightTextClick() {
        super.rightTextClick();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (listType == 0) {
            Intent intent = new Intent(HitchPositionActivity.this, HitchPositionActivity.class);
            TYPE = 1;
            // Example: clicking the third province reads all.get(2) and records its name, then
            // loads every row whose pid equals that province's sid as the next list.
            PROVINCE = all.get(position).getDivisionName();
            String divisionCodeString = all.get(position).getSid();
            List<CityListDetail> subDivisions = DataSupport.where("pid = ?", divisionCodeString).find(CityListDetail.class);
            QCWXApplication.instance.setAll(subDivisions);
            // Request code 0 tells onActivityResult that a city screen is returning.
            startActivityForResult(intent, 0);
        } else if (listType == 1) {
            Intent intent = new Intent(HitchPositionActivity.this, HitchPositionActivity.class);
            TYPE = 2;
            CITY = all.get(position).getDivisionName();
            String divisionCodeString = all.get(position).getSid();
            List<CityListDetail> subDivisions = DataSupport.where("pid = ?", divisionCodeString).find(CityListDetail.class);
            QCWXApplication.instance.setAll(subDivisions);
            // Request code 1 marks a returning district screen.
            startActivityForResult(intent, 1);
        } else if (listType == 2) {
            Intent intent = new Intent();
            // The district name travels through the static AREA field; the result intent stays
            // empty.
            AREA = all.get(position).getDivisionName();
            setResult(0, intent);
            finish();
        } else if (listType == 3) {
            Intent intent = new Intent();
            // Brand and fault position results go back in the "result" extra instead of a static
            // field.
            intent.putExtra("result", brandList.get(position).getName());
            setResult(0, intent);
            finish();
        } else if (listType == 4) {
            Intent intent = new Intent();
            intent.putExtra("result", all.get(position).getDivisionName());
            setResult(0, intent);
            finish();
        }
    }

    /**
     * 选择完毕后将获取的结果向上一层返回
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode and data are not read; only the static fields decide. After a district pick
        // AREA is non-empty, so the city screen finishes, and then CITY is non-empty, so the
        // province screen finishes as well. If the child closed while the field was still empty,
        // this screen stays open.
        Intent intent = new Intent();
        switch (requestCode) {
            case 0:
                if (!CITY.isEmpty()) {
                    setResult(0, intent);
                    finish();
                }
                break;
            case 1:
                if (!AREA.isEmpty()) {
                    setResult(0, intent);
                    finish();
                }
                break;
        }
    }
}
