/*
 * Connects ChangeFragment's annotated fields to the views of its inflated layout and sends clicks
 * on five of them to onViewClicked. The constructor looks up each id under source, casts it to the
 * field's type and stores it in the fragment; unbind undoes that by nulling every field and
 * detaching the listeners. ChangeFragment makes one in onCreateView through ButterKnife.bind and
 * calls unbind at the end of onDestroyView, and a binding can be unbound only once.
 */
package com.prirara.mcsxl.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirara.mcsxl.R;

import pl.droidsonroids.gif.GifImageView;

public class ChangeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind checks it to reject a second call.
   */
  private ChangeFragment target;

  /**
   * These five fields keep the clickable views so unbind can remove their listeners after the
   * fragment's fields are nulled.
   */
  private View view2131230876;

  private View view2131230869;

  private View view2131230853;

  private View view2131230845;

  private View view2131230860;

  @UiThread
  public ChangeFragment_ViewBinding(final ChangeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted text names the field in that error.
    target.mIvRecorder = Utils.findRequiredViewAsType(source, R.id.iv_recorder, "field 'mIvRecorder'", ImageView.class);
    // Views that also take clicks are fetched untyped first, cast for the field, then kept for the
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_save, "field 'mLlSave' and method 'onViewClicked'");
    target.mLlSave = Utils.castView(view, R.id.ll_save, "field 'mLlSave'", LinearLayout.class);
    view2131230876 = view;
    // The debouncing listener drops a click that arrives before the main thread has re-enabled
    // clicks after the previous one, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked switches on the view's id, so all five listeners share it.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_change, "field 'mLlChange' and method 'onViewClicked'");
    target.mLlChange = Utils.castView(view, R.id.ll_change, "field 'mLlChange'", LinearLayout.class);
    view2131230869 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'mIvPlay' and method 'onViewClicked'");
    target.mIvPlay = Utils.castView(view, R.id.iv_play, "field 'mIvPlay'", ImageView.class);
    view2131230853 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ProgressBar = Utils.findRequiredViewAsType(source, R.id.ProgressBar, "field 'ProgressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onViewClicked'");
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    view2131230845 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvPlayTime = Utils.findRequiredViewAsType(source, R.id.tv_play_time, "field 'mTvPlayTime'", TextView.class);
    target.mLlPlay = Utils.findRequiredViewAsType(source, R.id.ll_play, "field 'mLlPlay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_xuanfu, "field 'ivXuanfu' and method 'onViewClicked'");
    target.ivXuanfu = Utils.castView(view, R.id.iv_xuanfu, "field 'ivXuanfu'", GifImageView.class);
    view2131230860 = view;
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
    ChangeFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before anything else, so a second unbind throws instead of touching nulled fields.
    this.target = null;

    target.mIvRecorder = null;
    target.mLlSave = null;
    target.mLlChange = null;
    target.llBg = null;
    target.mIvPlay = null;
    target.ProgressBar = null;
    target.mIvClose = null;
    target.mTvPlayTime = null;
    target.mLlPlay = null;
    target.ivXuanfu = null;

    // Removing the listeners drops their reference to the fragment, which each holds through
    // target.
    view2131230876.setOnClickListener(null);
    view2131230876 = null;
    view2131230869.setOnClickListener(null);
    view2131230869 = null;
    view2131230853.setOnClickListener(null);
    view2131230853 = null;
    view2131230845.setOnClickListener(null);
    view2131230845 = null;
    view2131230860.setOnClickListener(null);
    view2131230860 = null;
  }
}
