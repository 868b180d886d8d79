/*
 * Assigns the three layout fields of a SplashJrttActivity from its view hierarchy and clears them
 * again on unbind, the binding that ButterKnife.bind(this) in that activity relies on.
 */
package com.prirara.mcsxl.ad.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prirara.mcsxl.R;

public class SplashJrttActivity_ViewBinding implements Unbinder {
  private SplashJrttActivity target;

  @UiThread
  public SplashJrttActivity_ViewBinding(SplashJrttActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashJrttActivity_ViewBinding(SplashJrttActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent or its view is not of the given class, and
    // names the field in the message.
    target.mJrttLayout = Utils.findRequiredViewAsType(source, R.id.splash_container, "field 'mJrttLayout'", FrameLayout.class);
    target.mJrttBoardLayout = Utils.findRequiredViewAsType(source, R.id.splash_container_board, "field 'mJrttBoardLayout'", RelativeLayout.class);
    target.mLLJrttBoardLayout = Utils.findRequiredViewAsType(source, R.id.ll_splash_container_board, "field 'mLLJrttBoardLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashJrttActivity target = this.target;
    // Unbinding twice throws, since the first call clears target below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mJrttLayout = null;
    target.mJrttBoardLayout = null;
    target.mLLJrttBoardLayout = null;
  }
}
