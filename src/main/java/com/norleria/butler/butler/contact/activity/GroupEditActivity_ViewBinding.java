/*
 * Connects GroupEditActivity's annotated fields and click handlers to views found in a source
 * view, and undoes that in unbind. The constructor looks up each required view by id, casts it
 * where the field has a type, and attaches a debouncing click listener that calls the matching
 * activity method. title_bar_right_txt serves both as the titleBarRightTxt field and as the save
 * click. unbind may be called once: it nulls the activity's fields, removes the three listeners
 * and drops its own references.
 */
package com.norleria.butler.butler.contact.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;
import com.norleria.butler.common.widget.CleanEditText;
import com.norleria.butler.common.widget.SwipeMenuExpandableListView;

public class GroupEditActivity_ViewBinding implements Unbinder {
  private GroupEditActivity target;

  /**
   * The clicked views are kept so unbind can detach their listeners; the activity holds no field
   * for the back arrow or add-member views.
   */
  private View saveView;

  private View backView;

  private View addMemberView;

  public GroupEditActivity_ViewBinding(GroupEditActivity target) {
    // The window's decor view is the search root, so the activity's content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public GroupEditActivity_ViewBinding(final GroupEditActivity target, View source) {
    this.target = target;

    View view;
    target.titleBarName = Utils.findRequiredViewAsType(source, R.id.title_bar_name, "field 'titleBarName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_bar_right_txt, "field 'titleBarRightTxt' and method 'onSaveGroupClick'");
    target.titleBarRightTxt = Utils.castView(view, R.id.title_bar_right_txt, "field 'titleBarRightTxt'", TextView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSaveGroupClick();
      }
    });
    target.edtGroupName = Utils.findRequiredViewAsType(source, R.id.edt_group_name, "field 'edtGroupName'", CleanEditText.class);
    target.swipeListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'swipeListView'", SwipeMenuExpandableListView.class);
    target.tvGroupMemberCount = Utils.findRequiredViewAsType(source, R.id.tv_group_member_count, "field 'tvGroupMemberCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_bar_back_arrow, "method 'backClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_new_member, "method 'onAddNewMemberClick'");
    addMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddNewMemberClick();
      }
    });
  }

  @Override
  public void unbind() {
    GroupEditActivity target = this.target;
    // target is cleared before anything else, so a second unbind throws instead of touching views
    // that are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarName = null;
    target.titleBarRightTxt = null;
    target.edtGroupName = null;
    target.swipeListView = null;
    target.tvGroupMemberCount = null;

    saveView.setOnClickListener(null);
    saveView = null;
    backView.setOnClickListener(null);
    backView = null;
    addMemberView.setOnClickListener(null);
    addMemberView = null;
  }
}
