package com.norleria.butler.butler.contact.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.norleria.butler.R;
import com.norleria.butler.common.widget.CleanEditText;
import com.norleria.butler.common.widget.SearchEditText;
import com.norleria.butler.common.widget.SideBar;

/**
 * Finds the views of SelectContactsActivity and wires the title-bar confirm text and the back
 * arrow to their click methods.
 */
public class SelectContactsActivity_ViewBinding implements Unbinder {
  private SelectContactsActivity target;

  private View titleBarRightTxtView;

  private View backArrowView;

  public SelectContactsActivity_ViewBinding(SelectContactsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectContactsActivity_ViewBinding(final SelectContactsActivity target, View source) {
    this.target = target;

    View view;
    target.titleBarName = Utils.findRequiredViewAsType(source, R.id.title_bar_name, "field 'titleBarName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_bar_right_txt, "field 'titleBarRightTxt' and method 'onConfirmClick'");
    target.titleBarRightTxt = Utils.castView(view, R.id.title_bar_right_txt, "field 'titleBarRightTxt'", TextView.class);
    titleBarRightTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onConfirmClick();
      }
    });
    target.edtSearchContacts = Utils.findRequiredViewAsType(source, R.id.edt_search_contacts, "field 'edtSearchContacts'", CleanEditText.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", SearchEditText.class);
    target.listSidebar = Utils.findRequiredViewAsType(source, R.id.list_sidebar, "field 'listSidebar'", SideBar.class);
    target.ptrListView = Utils.findRequiredViewAsType(source, R.id.list_main_contact, "field 'ptrListView'", PullToRefreshListView.class);
    view = Utils.findRequiredView(source, R.id.title_bar_back_arrow, "method 'cancelClick'");
    backArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancelClick();
      }
    });
  }

  @Override
  public void unbind() {
    SelectContactsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarName = null;
    target.titleBarRightTxt = null;
    target.edtSearchContacts = null;
    target.edtSearch = null;
    target.listSidebar = null;
    target.ptrListView = null;

    titleBarRightTxtView.setOnClickListener(null);
    titleBarRightTxtView = null;
    backArrowView.setOnClickListener(null);
    backArrowView = null;
  }
}
