/*
 * Wires a ChangeActivity to its layout. The constructor looks up four views into the activity's
 * fields and puts debounced click listeners on five views. All five listeners forward to the
 * activity's single onViewClicked, which has to tell them apart by view id. The clicked views are
 * also kept here so that unbind can detach their listeners. unbind clears the activity's fields
 * and the listeners, and may run only once; a second call throws.
 */
package com.prirara.mcsxl.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirara.mcsxl.R;

public class ChangeActivity_ViewBinding implements Unbinder {
  private ChangeActivity target;

  private View ivPlayView;

  private View ivBackView;

  private View llSaveView;

  private View ivDaoruView;

  private View llEditView;

  @UiThread
  public ChangeActivity_ViewBinding(ChangeActivity target) {
    // Uses the window's decor view as the search root, so it has to run after the activity's
    // content view is set. Otherwise the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeActivity_ViewBinding(final ChangeActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mTvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'mTvDuration'", TextView.class);
    // iv_play is both a field and a click target, so it is found once as a plain View. It is then
    // cast for the field, and the uncast view is kept for the listener.
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'mIvPlay' and method 'onViewClicked'");
    target.mIvPlay = Utils.castView(view, R.id.iv_play, "field 'mIvPlay'", ImageView.class);
    ivPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // These views are only click targets, so no activity field is set for them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_save, "method 'onViewClicked'");
    llSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_daoru, "method 'onViewClicked'");
    ivDaoruView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_edit, "method 'onViewClicked'");
    llEditView = view;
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
    // A null target means unbind already ran, which is why the second call fails here instead of
    // clearing things twice.
    ChangeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.mTvDuration = null;
    target.mIvPlay = null;
    target.mTvTitle = null;

    // The anonymous listeners capture the activity, so they are removed before the view references
    // are dropped.
    ivPlayView.setOnClickListener(null);
    ivPlayView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llSaveView.setOnClickListener(null);
    llSaveView = null;
    ivDaoruView.setOnClickListener(null);
    ivDaoruView = null;
    llEditView.setOnClickListener(null);
    llEditView = null;
  }
}
