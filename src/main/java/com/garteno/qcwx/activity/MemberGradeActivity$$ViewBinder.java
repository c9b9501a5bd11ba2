/*
 * Looks up the toolbar container, the two text views and the grade table of MemberGradeActivity by
 * id, assigns them to its fields and nulls them on unbind.
 */
package com.garteno.qcwx.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garteno.qcwx.R;

public class MemberGradeActivity$$ViewBinder<T extends com.garteno.qcwx.activity.MemberGradeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup passes the field name, so a missing id or a wrong view type is reported against
    // that field. All four ids must exist in the layout the activity uses.
    view = finder.findRequiredView(source, R.id.toolbar_linearLayout, "field 'linearLayout'");
    target.linearLayout = (LinearLayout) finder.castView(view, R.id.toolbar_linearLayout, "field 'linearLayout'");
    view = finder.findRequiredView(source, R.id.activity_member_grade_introduce_textView, "field 'introduceTextView'");
    target.introduceTextView = (TextView) finder.castView(view, R.id.activity_member_grade_introduce_textView, "field 'introduceTextView'");
    view = finder.findRequiredView(source, R.id.activity_member_grade_title_textView, "field 'userLevel'");
    target.userLevel = (TextView) finder.castView(view, R.id.activity_member_grade_title_textView, "field 'userLevel'");
    view = finder.findRequiredView(source, R.id.activity_member_grade_table_layout, "field 'contentTable'");
    target.contentTable = (TableLayout) finder.castView(view, R.id.activity_member_grade_table_layout, "field 'contentTable'");
  }

  @Override public void unbind(T target) {
    // Unbind only drops the references and leaves the views themselves untouched.
    target.linearLayout = null;
    target.introduceTextView = null;
    target.userLevel = null;
    target.contentTable = null;
  }
}
