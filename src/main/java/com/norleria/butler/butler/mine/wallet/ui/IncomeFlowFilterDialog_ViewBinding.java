/*
 * Binds IncomeFlowFilterDialog's ten view fields and wires each clickable view to its handler:
 * btn_01 to btn_09 go to oneClick through nineClick in order, and dismiss_tv goes to dismissClick.
 * Each listener is a DebouncingOnClickListener. Each view is also kept in a private field so
 * unbind can detach it. unbind clears everything and may run only once.
 */
package com.norleria.butler.butler.mine.wallet.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class IncomeFlowFilterDialog_ViewBinding implements Unbinder {
  /**
   * Held until unbind. A null value afterwards marks the binding as cleared.
   */
  private IncomeFlowFilterDialog target;

  /**
   * One reference per clickable view, used only by unbind to remove that view's listener.
   */
  private View btn01View;

  private View btn02View;

  private View btn03View;

  private View btn04View;

  private View btn05View;

  private View btn06View;

  private View btn07View;

  private View btn08View;

  private View btn09View;

  private View dismissTvView;

  public IncomeFlowFilterDialog_ViewBinding(IncomeFlowFilterDialog target) {
    // Uses the dialog window's decor view, so the dialog's content must already be set.
    // ButterKnife.bind(this, view) in the dialog's onCreate passes the inflated view as the source
    // instead.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup uses findRequiredView, so an id missing from the layout throws with the quoted
   * description instead of leaving a field null. A view of the wrong type fails the same way in
   * castView.
   */
  public IncomeFlowFilterDialog_ViewBinding(final IncomeFlowFilterDialog target, View source) {
    this.target = target;

    View view;
    // The same view serves as the btn01 field, the stored btn01View, and the click source. This
    // pattern repeats for each button below.
    view = Utils.findRequiredView(source, R.id.btn_01, "field 'btn01' and method 'oneClick'");
    target.btn01 = Utils.castView(view, R.id.btn_01, "field 'btn01'", Button.class);
    btn01View = view;
    // DebouncingOnClickListener ignores a click that arrives right after another, so a quick
    // double tap yields a single handler call rather than two filter switches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.oneClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_02, "field 'btn02' and method 'twoClick'");
    target.btn02 = Utils.castView(view, R.id.btn_02, "field 'btn02'", Button.class);
    btn02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.twoClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_03, "field 'btn03' and method 'threeClick'");
    target.btn03 = Utils.castView(view, R.id.btn_03, "field 'btn03'", Button.class);
    btn03View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.threeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_04, "field 'btn04' and method 'fourClick'");
    target.btn04 = Utils.castView(view, R.id.btn_04, "field 'btn04'", Button.class);
    btn04View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.fourClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_05, "field 'btn05' and method 'fiveClick'");
    target.btn05 = Utils.castView(view, R.id.btn_05, "field 'btn05'", Button.class);
    btn05View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.fiveClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_06, "field 'btn06' and method 'sixClick'");
    target.btn06 = Utils.castView(view, R.id.btn_06, "field 'btn06'", Button.class);
    btn06View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sixClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_07, "field 'btn07' and method 'sevenClick'");
    target.btn07 = Utils.castView(view, R.id.btn_07, "field 'btn07'", Button.class);
    btn07View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sevenClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_08, "field 'btn08' and method 'eightClick'");
    target.btn08 = Utils.castView(view, R.id.btn_08, "field 'btn08'", Button.class);
    btn08View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.eightClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_09, "field 'btn09' and method 'nineClick'");
    target.btn09 = Utils.castView(view, R.id.btn_09, "field 'btn09'", Button.class);
    btn09View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.nineClick();
      }
    });
    // dismiss_tv only closes the dialog and never calls the listener, so the activity's filter
    // stays as it was.
    view = Utils.findRequiredView(source, R.id.dismiss_tv, "field 'dismissTv' and method 'dismissClick'");
    target.dismissTv = Utils.castView(view, R.id.dismiss_tv, "field 'dismissTv'", TextView.class);
    dismissTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.dismissClick();
      }
    });
  }

  @Override
  public void unbind() {
    // The dialog's view fields are nulled before the listeners are detached. After this, any
    // handler that touches a button field would fail.
    IncomeFlowFilterDialog target = this.target;
    // A second call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn01 = null;
    target.btn02 = null;
    target.btn03 = null;
    target.btn04 = null;
    target.btn05 = null;
    target.btn06 = null;
    target.btn07 = null;
    target.btn08 = null;
    target.btn09 = null;
    target.dismissTv = null;

    // Removing each listener drops the anonymous listener's reference to the dialog. Clearing the
    // stored view then drops this binding's reference to it.
    btn01View.setOnClickListener(null);
    btn01View = null;
    btn02View.setOnClickListener(null);
    btn02View = null;
    btn03View.setOnClickListener(null);
    btn03View = null;
    btn04View.setOnClickListener(null);
    btn04View = null;
    btn05View.setOnClickListener(null);
    btn05View = null;
    btn06View.setOnClickListener(null);
    btn06View = null;
    btn07View.setOnClickListener(null);
    btn07View = null;
    btn08View.setOnClickListener(null);
    btn08View = null;
    btn09View.setOnClickListener(null);
    btn09View = null;
    dismissTvView.setOnClickListener(null);
    dismissTvView = null;
  }
}
