/*
 * Binds the fragment's view fields from a layout and clears them again. bind looks up each id
 * through the finder, casts the view to the field's declared type and assigns it to the target.
 * unbind sets the same eleven fields back to null. bind must run before the fragment touches any
 * of these fields, and after unbind every one of them is null.
 */
package com.garteno.qcwx.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garteno.qcwx.R;
import com.garteno.qcwx.view.AutoScrollViewPager;
import com.garteno.qcwx.view.MyGridView;
import com.garteno.qcwx.view.RatioLayout;
import com.garteno.qcwx.view.SwitchDotView;

public class HomePageFragment$$ViewBinder<T extends HomePageFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each field takes two steps: findRequiredView fetches the view for the id, then castView
        // converts it to the declared type. The quoted string names the field, so a missing id or
        // a wrong type is reported against that field.
        View carDoctorView = (View) finder.findRequiredView(source, R.id.home_page_car_doctor_ll, "field 'carDoctorLinearLayout'");
        target.carDoctorLinearLayout = (LinearLayout) finder.castView(carDoctorView, R.id.home_page_car_doctor_ll, "field 'carDoctorLinearLayout'");
        View exposureView = (View) finder.findRequiredView(source, R.id.home_page_exposure_ll, "field 'exposureLinearLayout'");
        target.exposureLinearLayout = (LinearLayout) finder.castView(exposureView, R.id.home_page_exposure_ll, "field 'exposureLinearLayout'");
        View newsView = (View) finder.findRequiredView(source, R.id.home_page_news_ll, "field 'newsLinearLayout'");
        target.newsLinearLayout = (LinearLayout) finder.castView(newsView, R.id.home_page_news_ll, "field 'newsLinearLayout'");
        View orderView = (View) finder.findRequiredView(source, R.id.home_page_order_ll, "field 'orderLinearLayout'");
        target.orderLinearLayout = (LinearLayout) finder.castView(orderView, R.id.home_page_order_ll, "field 'orderLinearLayout'");
        // The frame around the pager is bound as a RatioLayout, and the fragment sets its ratio
        // later, so this cast must succeed before initBaseView runs.
        View flViewPaper = (View) finder.findRequiredView(source, R.id.fl_viewpaper, "field 'fl_viewpaper'");
        target.fl_viewpaper = (RatioLayout) finder.castView(flViewPaper, R.id.fl_viewpaper, "field 'fl_viewpaper'");
        View autoViewPaper = (View) finder.findRequiredView(source, R.id.auto_viewpaper, "field 'autoScrollViewPager'");
        target.autoScrollViewPager = (AutoScrollViewPager) finder.castView(autoViewPaper, R.id.auto_viewpaper, "field 'autoScrollViewPager'");
        View switchDot = (View) finder.findRequiredView(source, R.id.swicth_dots, "field 'switchDotView'");
        target.switchDotView = (SwitchDotView) finder.castView(switchDot, R.id.swicth_dots, "field 'switchDotView'");
        // Both grids are bound as MyGridView, so the layout must declare that class for each id or
        // castView fails.
        View partsGric = (View) finder.findRequiredView(source, R.id.parts_grid_view, "field 'partsGridView'");
        target.partsGridView = (MyGridView) finder.castView(partsGric, R.id.parts_grid_view, "field 'partsGridView'");
        View windowGric = (View) finder.findRequiredView(source, R.id.window_grid_view, "field 'windowGridView'");
        target.windowGridView = (MyGridView) finder.castView(windowGric, R.id.window_grid_view, "field 'windowGridView'");
        View scrollV = (View) finder.findRequiredView(source, R.id.home_page_sv, "field 'scrollView'");
        target.scrollView = (ScrollView) finder.castView(scrollV, R.id.home_page_sv, "field 'scrollView'");
        View tvMore = (View) finder.findRequiredView(source, R.id.add_more, "field 'add_more'");
        target.add_more = (TextView) finder.castView(tvMore, R.id.add_more, "field 'add_more'");
    }

    @Override
    public void unbind(T target) {
        // Nulling each reference stops the fragment holding on to its views; any code that reads
        // these fields after unbind sees null.
        target.carDoctorLinearLayout = null;
        target.exposureLinearLayout = null;
        target.newsLinearLayout = null;
        target.orderLinearLayout = null;
        target.fl_viewpaper = null;
        target.autoScrollViewPager = null;
        target.switchDotView = null;
        target.partsGridView = null;
        target.windowGridView = null;
        target.scrollView = null;
        target.add_more = null;
    }
}
