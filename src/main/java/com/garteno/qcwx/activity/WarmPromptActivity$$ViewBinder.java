/*
 * Looks up the call button, the text view and the container layout by id and stores them in the
 * activity's fields. Only the text view and the layout are cast; the call button stays a plain
 * View because only clicks are needed from it. unbind clears all three references.
 */
package com.garteno.qcwx.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garteno.qcwx.R;

public class WarmPromptActivity$$ViewBinder<T extends WarmPromptActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.activity_warm_prompt_call, "field 'call'");
    target.call = view;
    view = finder.findRequiredView(source, R.id.activity_warm_prompt_content, "field 'content'");
    target.content = finder.<TextView>castView(view, R.id.activity_warm_prompt_content, "field 'content'");
    view = finder.findRequiredView(source, R.id.ll_wram_prompt, "field 'll_wram_prompt'");
    target.ll_wram_prompt = finder.<LinearLayout>castView(view, R.id.ll_wram_prompt, "field 'll_wram_prompt'");
  }

  @Override public void unbind(T target) {
    target.call = null;
    target.content = null;
    target.ll_wram_prompt = null;
  }
}
