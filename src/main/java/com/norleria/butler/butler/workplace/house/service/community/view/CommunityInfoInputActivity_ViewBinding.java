/*
 * Connects CommunityInfoInputActivity to its layout. It looks up each required view under a root
 * view and stores it in the activity's fields. It routes clicks from four views, and touches on
 * the content area, to the activity's handlers. Binding must run after the content view is set,
 * because every lookup raises an error for an absent id. unbind() undoes this once: it clears the
 * activity's view fields and detaches every listener, so the views stop calling back into the
 * activity.
 */
package com.norleria.butler.butler.workplace.house.service.community.view;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;
import com.norleria.butler.common.widget.multiplestatelayout.MultipleStateFrameLayout;

public class CommunityInfoInputActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind() sets it to null and uses that to detect a second call.
   */
  private CommunityInfoInputActivity target;

  /**
   * Views that received a listener are kept in fields only so that unbind() can remove those
   * listeners later.
   */
  private View barRightView;

  private View previewView;

  private View communityView;

  private View backArrowView;

  private View contentView;

  public CommunityInfoInputActivity_ViewBinding(CommunityInfoInputActivity target) {
    // With no root given, lookups search the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @SuppressLint("ClickableViewAccessibility")
  public CommunityInfoInputActivity_ViewBinding(final CommunityInfoInputActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_bar_name, "field 'tvTitle'", TextView.class);
    // The description string only names the field and handler in the error raised when the id is
    // absent from the layout.
    view = Utils.findRequiredView(source, R.id.title_bar_right_txt, "field 'tvBarRight' and method 'onClick'");
    target.tvBarRight = Utils.castView(view, R.id.title_bar_right_txt, "field 'tvBarRight'", TextView.class);
    barRightView = view;
    // The debouncing listener drops further clicks until the first has been handled, so a quick
    // double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.viewLine = Utils.findRequiredView(source, R.id.view, "field 'viewLine'");
    target.tvCommunity = Utils.findRequiredViewAsType(source, R.id.tv_community, "field 'tvCommunity'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvEdtNum = Utils.findRequiredViewAsType(source, R.id.tv_edt_num, "field 'tvEdtNum'", TextView.class);
    target.rvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rvImg'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_preview, "field 'btnPreview' and method 'onClick'");
    target.btnPreview = Utils.castView(view, R.id.btn_preview, "field 'btnPreview'", Button.class);
    previewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.multipleStateFrameLayout = Utils.findRequiredViewAsType(source, R.id.multiple_state_layout, "field 'multipleStateFrameLayout'", MultipleStateFrameLayout.class);
    // rl_community and the back arrow only carry handlers, so the activity gets no field for them.
    // All click sources share target.onClick, which has to tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.rl_community, "method 'onClick'");
    communityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_bar_back_arrow, "method 'onClick'");
    backArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_content, "method 'onContentTouchEvent'");
    contentView = view;
    // The activity's return value is passed back as-is: true consumes the touch, and false lets
    // normal touch handling of the content area go on.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onContentTouchEvent(event);
      }
    });
  }

  @Override
  public void unbind() {
    CommunityInfoInputActivity target = this.target;
    // A second unbind() is treated as an error rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvBarRight = null;
    target.viewLine = null;
    target.tvCommunity = null;
    target.etContent = null;
    target.tvEdtNum = null;
    target.rvImg = null;
    target.btnPreview = null;
    target.multipleStateFrameLayout = null;

    // Each anonymous listener holds the activity, so the listeners are detached as well as the
    // fields cleared.
    barRightView.setOnClickListener(null);
    barRightView = null;
    previewView.setOnClickListener(null);
    previewView = null;
    communityView.setOnClickListener(null);
    communityView = null;
    backArrowView.setOnClickListener(null);
    backArrowView = null;
    contentView.setOnTouchListener(null);
    contentView = null;
  }
}
