/*
 * Connects SubmitCommonActivity's nine annotated view fields, two click handlers and one touch
 * handler to views found by id, and detaches them in unbind. The one-argument constructor searches
 * the window's decor view. Every lookup is required and throws, naming the field or method, if its
 * id is absent or the view has the wrong type. unbind nulls the fields and removes the three
 * listeners it added. A second unbind call throws.
 */
package com.norleria.butler.butler.workplace.equipment.manager.view;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class SubmitCommonActivity_ViewBinding implements Unbinder {
  private SubmitCommonActivity target;

  /**
   * These three views are kept only so unbind can remove the listeners set on them.
   */
  private View viewContent;

  private View viewBtnOk;

  private View viewBackArrow;

  public SubmitCommonActivity_ViewBinding(SubmitCommonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lint is silenced because the touch listener set below doesn't call performClick.
   */
  @SuppressLint("ClickableViewAccessibility")
  public SubmitCommonActivity_ViewBinding(final SubmitCommonActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleBarName = Utils.findRequiredViewAsType(source, R.id.title_bar_name, "field 'tvTitleBarName'", TextView.class);
    target.tvCompletion = Utils.findRequiredViewAsType(source, R.id.tv_completion, "field 'tvCompletion'", TextView.class);
    target.edtOtherReson = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'edtOtherReson'", EditText.class);
    target.picGridView = Utils.findRequiredViewAsType(source, R.id.gv_img, "field 'picGridView'", GridView.class);
    target.tvEdtNum = Utils.findRequiredViewAsType(source, R.id.tv_edt_num, "field 'tvEdtNum'", TextView.class);
    // The submit button is looked up once and used both as the btnOk field and as a click source.
    // castView then checks its type as a Button.
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'backClick'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    viewBtnOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Submit and back both go to backClick, which tells them apart by view id.
        target.backClick(v);
      }
    });
    target.lineRvTop = Utils.findRequiredView(source, R.id.line_rv_top, "field 'lineRvTop'");
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.lineRvBottom = Utils.findRequiredView(source, R.id.line_rv_bottom, "field 'lineRvBottom'");
    view = Utils.findRequiredView(source, R.id.title_bar_back_arrow, "method 'backClick'");
    viewBackArrow = view;
    // Debounced like the submit button, so a fast double tap doesn't run backClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_content, "method 'onContentTouchEvent'");
    viewContent = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        // The activity's return value decides whether ll_content's own touch handling still runs.
        return target.onContentTouchEvent(event);
      }
    });
  }

  @Override
  public void unbind() {
    SubmitCommonActivity target = this.target;
    // A null target means the bindings were already cleared, so repeating unbind is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBarName = null;
    target.tvCompletion = null;
    target.edtOtherReson = null;
    target.picGridView = null;
    target.tvEdtNum = null;
    target.btnOk = null;
    target.lineRvTop = null;
    target.rvList = null;
    target.lineRvBottom = null;

    // Removing the listeners means the views no longer reach the activity through these callbacks.
    viewBtnOk.setOnClickListener(null);
    viewBtnOk = null;
    viewBackArrow.setOnClickListener(null);
    viewBackArrow = null;
    viewContent.setOnTouchListener(null);
    viewContent = null;
  }
}
