/*
 * Fills the four view fields of a YuyinbaoActivity from its layout and clears them again on
 * unbind. Each lookup requires the id to exist and the view to have the stated type, so a layout
 * without one of them fails at bind time instead of leaving a null field.
 */
package com.prirara.mcsxl.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prirara.mcsxl.R;

public class YuyinbaoActivity_ViewBinding implements Unbinder {
  private YuyinbaoActivity target;

  @UiThread
  public YuyinbaoActivity_ViewBinding(YuyinbaoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YuyinbaoActivity_ViewBinding(YuyinbaoActivity target, View source) {
    this.target = target;

    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tb_back, "field 'tvBack'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'ivTitle'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YuyinbaoActivity target = this.target;
    // Copying the target to a local first lets its fields be cleared after the binding has dropped
    // it; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvTitle = null;
    target.ivTitle = null;
    target.mRecyclerView = null;
  }
}
