/*
 * Connects PublishTradePartThreeActivity's fields and its two click handlers to the layout, and
 * releases them again. The constructor finds each required id under the source view and fills the
 * title, view, contact and next-button fields. It attaches debounced listeners that call nextClick
 * and backClick, and keeps those two views here so unbind can detach their listeners. unbind nulls
 * every bound field and throws if it is called a second time.
 */
package com.norleria.butler.butler.workplace.house.service.clue.publish.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;
import com.norleria.butler.common.widget.RoundButton;

public class PublishTradePartThreeActivity_ViewBinding implements Unbinder {
  private PublishTradePartThreeActivity target;

  private View nextView;

  private View backView;

  public PublishTradePartThreeActivity_ViewBinding(PublishTradePartThreeActivity target) {
    // Defaults the search root to the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PublishTradePartThreeActivity_ViewBinding(final PublishTradePartThreeActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleBarName = Utils.findRequiredViewAsType(source, R.id.title_bar_name, "field 'titleBarName'", TextView.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.etContactName = Utils.findRequiredViewAsType(source, R.id.et_contact_name, "field 'etContactName'", EditText.class);
    target.etContactPhone = Utils.findRequiredViewAsType(source, R.id.et_contact_phone, "field 'etContactPhone'", EditText.class);
    // btn_next is both a field and a click target, so it is looked up once and used for both.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'nextClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", RoundButton.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.nextClick();
      }
    });
    // The back arrow has no activity field; it is kept only in backView so its listener can be
    // removed.
    view = Utils.findRequiredView(source, R.id.title_bar_back_arrow, "method 'backClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backClick();
      }
    });
  }

  @Override
  public void unbind() {
    PublishTradePartThreeActivity target = this.target;
    // Guards against a second unbind, since target is cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarName = null;
    target.view = null;
    target.etContactName = null;
    target.etContactPhone = null;
    target.btnNext = null;

    nextView.setOnClickListener(null);
    nextView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
