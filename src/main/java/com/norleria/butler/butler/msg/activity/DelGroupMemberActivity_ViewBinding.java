/*
 * Binds DelGroupMemberActivity's annotated view fields to views found under a source view, and
 * wires the back arrow to onClick and the right-hand text to chooseClick. The one-argument
 * constructor uses the window's decor view as the source. Each required lookup throws if the view
 * is not in the layout, and the click listeners ignore rapid repeated taps. The two clickable
 * views are kept in fields so unbind can clear their listeners along with the bound fields.
 */
package com.norleria.butler.butler.msg.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;
import com.norleria.butler.common.widget.CleanEditText;

public class DelGroupMemberActivity_ViewBinding implements Unbinder {
  private DelGroupMemberActivity target;

  private View view2131297647;

  private View view2131297643;

  public DelGroupMemberActivity_ViewBinding(DelGroupMemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DelGroupMemberActivity_ViewBinding(final DelGroupMemberActivity target, View source) {
    this.target = target;

    View view;
    // The right-hand text is both a bound field and a click target, so this one lookup serves
    // both.
    view = Utils.findRequiredView(source, R.id.title_bar_right_txt, "field 'titleBarRightTxt' and method 'chooseClick'");
    target.titleBarRightTxt = Utils.castView(view, R.id.title_bar_right_txt, "field 'titleBarRightTxt'", TextView.class);
    view2131297647 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseClick();
      }
    });
    target.titleBarName = Utils.findRequiredViewAsType(source, R.id.title_bar_name, "field 'titleBarName'", TextView.class);
    target.groupSearch = Utils.findRequiredViewAsType(source, R.id.group_search, "field 'groupSearch'", CleanEditText.class);
    target.groupListView = Utils.findRequiredViewAsType(source, R.id.group_listView, "field 'groupListView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.title_bar_back_arrow, "method 'onClick'");
    view2131297643 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    DelGroupMemberActivity target = this.target;
    // target is nulled below, so a second call to unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarRightTxt = null;
    target.titleBarName = null;
    target.groupSearch = null;
    target.groupListView = null;

    view2131297647.setOnClickListener(null);
    view2131297647 = null;
    view2131297643.setOnClickListener(null);
    view2131297643 = null;
  }
}
