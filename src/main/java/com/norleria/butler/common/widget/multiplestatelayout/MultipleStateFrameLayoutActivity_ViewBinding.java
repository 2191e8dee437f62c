/*
 * Binds MultipleStateFrameLayoutActivity: stores its state layout field and routes clicks on four
 * buttons to its onClick, then undoes both on unbind.
 */
package com.norleria.butler.common.widget.multiplestatelayout;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class MultipleStateFrameLayoutActivity_ViewBinding implements Unbinder {
  private MultipleStateFrameLayoutActivity target;

  private View tv1View;
  private View tv2View;
  private View tv3View;
  private View tv4View;

  public MultipleStateFrameLayoutActivity_ViewBinding(MultipleStateFrameLayoutActivity target) {
    // With one argument, the window's decor view is the root searched, so the activity's content
    // must be in place for the ids to be found.
    this(target, target.getWindow().getDecorView());
  }

  public MultipleStateFrameLayoutActivity_ViewBinding(final MultipleStateFrameLayoutActivity target,
      View source) {
    this.target = target;

    View view;
    target.mMultipleStateLayout = Utils.findRequiredViewAsType(source, R.id.msfl_layout, "field 'mMultipleStateLayout'", MultipleStateFrameLayout.class);
    // Each button's view is kept so unbind can remove its listener; the debouncing listener
    // filters rapid repeat clicks before forwarding them to onClick.
    view = Utils.findRequiredView(source, R.id.tv1, "method 'onClick'");
    tv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv2, "method 'onClick'");
    tv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv3, "method 'onClick'");
    tv3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv4, "method 'onClick'");
    tv4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MultipleStateFrameLayoutActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMultipleStateLayout = null;

    // Removing the listeners stops the buttons from holding the activity through the anonymous
    // classes, which capture target.
    tv1View.setOnClickListener(null);
    tv1View = null;
    tv2View.setOnClickListener(null);
    tv2View = null;
    tv3View.setOnClickListener(null);
    tv3View = null;
    tv4View.setOnClickListener(null);
    tv4View = null;
  }
}
