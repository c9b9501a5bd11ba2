/*
 * Copies the views of the company list layout into the fields of HomeCompanyFragment, and clears
 * them again when the view goes away. bind looks up each resource id with the ButterKnife finder
 * and then casts the view to the field's widget type. A missing id or a wrong widget type
 * therefore fails during bind, with the quoted field description in the message. unbind sets every
 * field that bind filled back to null. The ids and fields here must stay in step with the @Bind
 * declarations in the fragment.
 */
package com.garteno.qcwx.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.garteno.qcwx.R;
import com.garteno.qcwx.view.CustomSpinnerOptionCompany;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * 维修厂家Fragment的ViewBinder
 */
public class HomeCompanyFragment$$ViewBinder<T extends com.garteno.qcwx.fragment.HomeCompanyFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        // view is reused as scratch space for each lookup before it is cast into its field.
        View view;
        //可滑动列表
        view = finder.findRequiredView(source, R.id.plv_refresh, "field 'plv_refresh'");
        // castView turns the found View into the field's declared type. The same id and
        // description are passed again so that a failure message names this field.
        target.plv_refresh = (PullToRefreshListView) finder.castView(view, R.id.plv_refresh, "field 'plv_refresh'");
        //包含显示与非显示控件的总容器
        view = finder.findRequiredView(source, R.id.drop_down_title_bar_ll, "field 'dropDownTitleBarLL'");
        target.dropDownTitleBarLL = (LinearLayout) finder.castView(view, R.id.drop_down_title_bar_ll, "field 'dropDownTitleBarLL'");

        //筛选菜单相关
        target.il_window = finder.findRequiredView(source, R.id.il_window, "field 'il_window'");
        target.view_over = finder.findRequiredView(source, R.id.view_over, "field 'view_over'");
        // leftView is bound from the transparency view id rather than an id named after the field.
        // The fragment's click switch tests this same id.
        target.leftView = finder.findRequiredView(source, R.id.activity_paper_select_transparency_view, "field 'leftView'");
        view = finder.findRequiredView(source, R.id.home_company_pop_window_hurt_for_button, "field 'btn_search'");
        target.btn_search = (Button) finder.castView(view, R.id.home_company_pop_window_hurt_for_button, "field 'btn_search'");
        view = finder.findRequiredView(source, R.id.activity_select_company_name_textView, "field 'nameEditText'");
        target.nameEditText = (EditText) finder.castView(view, R.id.activity_select_company_name_textView, "field 'nameEditText'");
        view = finder.findRequiredView(source, R.id.activity_select_company_credible_company_checkBox, "field 'credibleCompanyCheckBox'");
        target.credibleCompanyCheckBox = (CheckBox) finder.castView(view, R.id.activity_select_company_credible_company_checkBox, "field 'credibleCompanyCheckBox'");
        view = finder.findRequiredView(source, R.id.activity_select_company_rescue_company_checkBox, "field 'rescueCompanyCheckBox'");
        target.rescueCompanyCheckBox = (CheckBox) finder.castView(view, R.id.activity_select_company_rescue_company_checkBox, "field 'rescueCompanyCheckBox'");
        view = finder.findRequiredView(source, R.id.activity_select_company_jiang_su_fast_repair_checkBox, "field 'fastRepairCheckBox'");
        target.fastRepairCheckBox = (CheckBox) finder.castView(view, R.id.activity_select_company_jiang_su_fast_repair_checkBox, "field 'fastRepairCheckBox'");
        view = finder.findRequiredView(source, R.id.activity_select_company_green_mechanic_checkBox, "field 'greenMechanicCheckBox'");
        target.greenMechanicCheckBox = (CheckBox) finder.castView(view, R.id.activity_select_company_green_mechanic_checkBox, "field 'greenMechanicCheckBox'");
        view = finder.findRequiredView(source, R.id.company_spinner_scope_of_business, "field 'scopeOfSpinner'");
        // The three spinners share the CustomSpinnerOptionCompany type, and each is bound by its
        // own id.
        target.scopeOfSpinner = (CustomSpinnerOptionCompany) finder.castView(view, R.id.company_spinner_scope_of_business, "field 'scopeOfSpinner'");
        view = finder.findRequiredView(source, R.id.company_spinner_prestige_grade, "field 'prestigeGradeSpinner'");
        target.prestigeGradeSpinner = (CustomSpinnerOptionCompany) finder.castView(view, R.id.company_spinner_prestige_grade, "field 'prestigeGradeSpinner'");
        view = finder.findRequiredView(source, R.id.company_spinner_manage_special, "field 'manageSpecialSpinner'");
        target.manageSpecialSpinner = (CustomSpinnerOptionCompany) finder.castView(view, R.id.company_spinner_manage_special, "field 'manageSpecialSpinner'");
    }

    /**
     * The fields are cleared in the same order bind fills them. A field that bind fills but this
     * method skips would keep its old view reachable through the fragment.
     */
    @Override
    public void unbind(T target) {
        //解除引用
        target.plv_refresh = null;
        target.dropDownTitleBarLL = null;
        //筛选菜单相关
        target.il_window = null;
        target.view_over = null;
        target.leftView = null;
        target.btn_search = null;
        target.nameEditText = null;
        target.credibleCompanyCheckBox = null;
        target.rescueCompanyCheckBox = null;
        target.fastRepairCheckBox = null;
        target.greenMechanicCheckBox = null;
        target.scopeOfSpinner = null;
        target.prestigeGradeSpinner = null;
        target.manageSpecialSpinner = null;
    }
}
