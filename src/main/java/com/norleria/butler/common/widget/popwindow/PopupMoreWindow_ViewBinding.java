/*
 * Binds PopupMoreWindow's list view and container layout from the inflated content view by id,
 * checking each view's type, so that a missing view fails at bind time. unbind nulls both fields
 * and may run only once.
 */
package com.norleria.butler.common.widget.popwindow;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class PopupMoreWindow_ViewBinding implements Unbinder {
  private PopupMoreWindow target;

  public PopupMoreWindow_ViewBinding(PopupMoreWindow target, View source) {
    this.target = target;

    target.popupListView = Utils.findRequiredViewAsType(source, R.id.popup_listView, "field 'popupListView'", ListView.class);
    target.popupLayout = Utils.findRequiredViewAsType(source, R.id.popup_layout, "field 'popupLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PopupMoreWindow target = this.target;
    // A binding that was already cleared throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.popupListView = null;
    target.popupLayout = null;
  }
}
