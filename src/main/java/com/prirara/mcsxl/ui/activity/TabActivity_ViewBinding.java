/*
 * Wires the five tab buttons of a TabActivity to its onViewClicked method: each required view is
 * looked up in the source view, wrapped in a debouncing click listener that forwards the clicked
 * view, and kept in a field so unbind can detach it. unbind clears the target first, then removes
 * each listener, and throws if called a second time.
 */
package com.prirara.mcsxl.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirara.mcsxl.R;

public class TabActivity_ViewBinding implements Unbinder {
  private TabActivity target;

  private View voiceView;

  private View libraryView;

  private View newsView;

  private View settingView;

  private View addView;

  @UiThread
  public TabActivity_ViewBinding(TabActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TabActivity_ViewBinding(final TabActivity target, View source) {
    this.target = target;

    // One local is reused for every lookup; the field assignment keeps each view reachable after
    // the next lookup replaces it.
    View view;
    view = Utils.findRequiredView(source, R.id.rbt_voice, "method 'onViewClicked'");
    voiceView = view;
    // Forwarding the clicked view lets onViewClicked tell the buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbt_library, "method 'onViewClicked'");
    libraryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbt_news, "method 'onViewClicked'");
    newsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbt_setting, "method 'onViewClicked'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_add, "method 'onViewClicked'");
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener stops the views from calling onViewClicked on the activity after
    // unbinding.
    voiceView.setOnClickListener(null);
    voiceView = null;
    libraryView.setOnClickListener(null);
    libraryView = null;
    newsView.setOnClickListener(null);
    newsView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    addView.setOnClickListener(null);
    addView = null;
  }
}
