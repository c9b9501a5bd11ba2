/*
 * Binds the home screen's thirteen views into the target activity and nulls them all again in
 * unbind. For each of the four tabs it binds a layout, an icon and a label, plus the home text
 * view. bind has to finish before the activity uses these fields, since they are plain fields
 * filled here by ID lookup.
 */
package com.garteno.qcwx.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garteno.qcwx.R;

public class HomeActivity$$ViewBinder<T extends HomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is by layout ID, and ButterKnife fails with the quoted field description when a
    // view is missing. So every one of these IDs must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.rl_server, "field 'rl_server'");
    target.rl_server = finder.castView(view, R.id.rl_server, "field 'rl_server'");
    view = finder.findRequiredView(source, R.id.iv_server, "field 'iv_server'");
    target.iv_server = finder.castView(view, R.id.iv_server, "field 'iv_server'");
    view = finder.findRequiredView(source, R.id.tv_server, "field 'tv_server'");
    target.tv_server = finder.castView(view, R.id.tv_server, "field 'tv_server'");
    view = finder.findRequiredView(source, R.id.rl_company, "field 'rl_company'");
    target.rl_company = finder.castView(view, R.id.rl_company, "field 'rl_company'");
    view = finder.findRequiredView(source, R.id.iv_company, "field 'iv_company'");
    target.iv_company = finder.castView(view, R.id.iv_company, "field 'iv_company'");
    view = finder.findRequiredView(source, R.id.tv_company, "field 'tv_company'");
    target.tv_company = finder.castView(view, R.id.tv_company, "field 'tv_company'");
    // The home tab is a single text view, with no layout or icon beside it.
    view = finder.findRequiredView(source, R.id.home, "field 'home'");
    target.home = finder.castView(view, R.id.home, "field 'home'");
    view = finder.findRequiredView(source, R.id.rl_safeguard, "field 'rl_safeguard'");
    target.rl_safeguard = finder.castView(view, R.id.rl_safeguard, "field 'rl_safeguard'");
    view = finder.findRequiredView(source, R.id.iv_safeguard, "field 'iv_safeguard'");
    target.iv_safeguard = finder.castView(view, R.id.iv_safeguard, "field 'iv_safeguard'");
    view = finder.findRequiredView(source, R.id.tv_safeguard, "field 'tv_safeguard'");
    target.tv_safeguard = finder.castView(view, R.id.tv_safeguard, "field 'tv_safeguard'");
    view = finder.findRequiredView(source, R.id.rl_user, "field 'rl_user'");
    target.rl_user = finder.castView(view, R.id.rl_user, "field 'rl_user'");
    view = finder.findRequiredView(source, R.id.iv_user, "field 'iv_user'");
    target.iv_user = finder.castView(view, R.id.iv_user, "field 'iv_user'");
    view = finder.findRequiredView(source, R.id.tv_user, "field 'tv_user'");
    target.tv_user = finder.castView(view, R.id.tv_user, "field 'tv_user'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every field lets the activity drop its view references; these fields must not be
    // used after unbind.
    target.rl_server = null;
    target.iv_server = null;
    target.tv_server = null;
    target.rl_company = null;
    target.iv_company = null;
    target.tv_company = null;
    target.home = null;
    target.rl_safeguard = null;
    target.iv_safeguard = null;
    target.tv_safeguard = null;
    target.rl_user = null;
    target.iv_user = null;
    target.tv_user = null;
  }
}
