/*
 * Binds the four views that DaoruActivity declares with @BindView. The constructor finds each one
 * by id under the given root and stores it in the activity's field, and it throws if any is
 * missing or has the wrong type. No listeners are attached. unbind clears those fields and may be
 * called only once.
 */
package com.prirara.mcsxl.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prirara.mcsxl.R;

public class DaoruActivity_ViewBinding implements Unbinder {
  private DaoruActivity target;

  @UiThread
  public DaoruActivity_ViewBinding(DaoruActivity target) {
    // The decor view is the search root, so this has to run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DaoruActivity_ViewBinding(DaoruActivity target, View source) {
    this.target = target;

    target.toolBarOnBack = Utils.findRequiredViewAsType(source, R.id.toolBar_onBack, "field 'toolBarOnBack'", ImageView.class);
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.toolBar_title, "field 'toolBarTitle'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    // The layout id is recyclerView_daoru, while the activity's field is named recyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_daoru, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DaoruActivity target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBarOnBack = null;
    target.toolBarTitle = null;
    target.toolBar = null;
    target.recyclerView = null;
  }
}
