/*
 * Finds PopContactWindow's two arrows, level icon and level text inside a given content view and
 * assigns them to its fields, then clears them on unbind. There is only a two-argument
 * constructor, since a PopupWindow is not itself a view and the view to search must be passed in.
 */
package com.norleria.butler.butler.contact.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class PopContactWindow_ViewBinding implements Unbinder {
  private PopContactWindow target;

  public PopContactWindow_ViewBinding(PopContactWindow target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type.
    target.popUpArrow = Utils.findRequiredViewAsType(source, R.id.pop_up_arrow, "field 'popUpArrow'", ImageView.class);
    target.popLevelIvItemOne = Utils.findRequiredViewAsType(source, R.id.pop_level_iv_item_one, "field 'popLevelIvItemOne'", ImageView.class);
    target.popDownArrow = Utils.findRequiredViewAsType(source, R.id.pop_down_arrow, "field 'popDownArrow'", ImageView.class);
    target.menuItem = Utils.findRequiredViewAsType(source, R.id.menu_item1, "field 'menuItem'", TextView.class);
  }

  @Override
  public void unbind() {
    PopContactWindow target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.popUpArrow = null;
    target.popLevelIvItemOne = null;
    target.popDownArrow = null;
    target.menuItem = null;
  }
}
