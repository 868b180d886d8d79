/*
 * Binds SettingFragment's views. The constructor looks up each required view in source, assigns
 * the fragment's fields and routes clicks on four rows to onViewClicked through debouncing
 * listeners. The four row views are kept so that unbind can remove their listeners. unbind clears
 * the fields and listeners and may run only once; a second call throws.
 */
package com.prirara.mcsxl.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirara.mcsxl.R;

public class SettingFragment_ViewBinding implements Unbinder {
  private SettingFragment target;

  private View yinsiView;
  private View userView;
  private View issueView;
  private View collectView;

  @UiThread
  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, using the given description, if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.ll_yinsi, "field 'llYinsi' and method 'onViewClicked'");
    target.llYinsi = Utils.castView(view, R.id.ll_yinsi, "field 'llYinsi'", RelativeLayout.class);
    yinsiView = view;
    // The debouncing listener ignores further clicks that arrive before the current one has been
    // handled, so a fast double tap starts the activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user, "field 'llUser' and method 'onViewClicked'");
    target.llUser = Utils.castView(view, R.id.ll_user, "field 'llUser'", RelativeLayout.class);
    userView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version_code, "field 'mTvVersion'", TextView.class);
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.frame_ad, "field 'mFrameLayout'", FrameLayout.class);
    // ll_issue and ll_collect have no field in the fragment, so only the listener is attached and
    // the view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_issue, "method 'onViewClicked'");
    issueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collect, "method 'onViewClicked'");
    collectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingFragment target = this.target;
    // The target is nulled right after this check, so this is what makes a second unbind fail
    // instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llYinsi = null;
    target.llUser = null;
    target.mTvVersion = null;
    target.mFrameLayout = null;

    // Removing each listener drops its reference to the fragment, which the anonymous listeners
    // hold through target.
    yinsiView.setOnClickListener(null);
    yinsiView = null;
    userView.setOnClickListener(null);
    userView = null;
    issueView.setOnClickListener(null);
    issueView = null;
    collectView.setOnClickListener(null);
    collectView = null;
  }
}
