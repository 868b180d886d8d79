/*
 * Looks up the fragment's recycler view, toolbar title and toolbar in source and assigns them,
 * throwing if any of them is missing. unbind sets all three to null and may run only once.
 */
package com.prirara.mcsxl.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prirara.mcsxl.R;

public class YunyinbaoFragment_ViewBinding implements Unbinder {
  private YunyinbaoFragment target;

  @UiThread
  public YunyinbaoFragment_ViewBinding(YunyinbaoFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.toolBar_title, "field 'toolBarTitle'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YunyinbaoFragment target = this.target;
    // A second unbind throws here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.toolBarTitle = null;
    target.toolBar = null;
  }
}
