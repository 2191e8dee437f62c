/*
 * Binds CreateGroupActivity's views and click handlers from its layout and undoes both on unbind.
 * Four view fields are assigned, and the save, back and add-member views each get a debounced
 * listener that calls the matching activity method.
 */
package com.norleria.butler.butler.contact.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;
import com.norleria.butler.common.widget.CleanEditText;

public class CreateGroupActivity_ViewBinding implements Unbinder {
  private CreateGroupActivity target;

  private View titleBarRightTxtView;

  private View backArrowView;

  private View addGroupMemberView;

  public CreateGroupActivity_ViewBinding(CreateGroupActivity target) {
    // With no source view given, the activity's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public CreateGroupActivity_ViewBinding(final CreateGroupActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the field if the layout lacks that id or the
    // view has another type.
    target.titleBarName = Utils.findRequiredViewAsType(source, R.id.title_bar_name, "field 'titleBarName'", TextView.class);
    target.editGroupName = Utils.findRequiredViewAsType(source, R.id.edit_group_name, "field 'editGroupName'", CleanEditText.class);
    // title_bar_right_txt serves twice, as the titleBarRightTxt field and as the save click
    // target, so one lookup feeds both.
    view = Utils.findRequiredView(source, R.id.title_bar_right_txt, "field 'titleBarRightTxt' and method 'onSaveNewGroupClick'");
    target.titleBarRightTxt = Utils.castView(view, R.id.title_bar_right_txt, "field 'titleBarRightTxt'", TextView.class);
    titleBarRightTxtView = view;
    // A debounced listener prevents a rapid double tap from submitting the group twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSaveNewGroupClick();
      }
    });
    target.memberListView = Utils.findRequiredViewAsType(source, R.id.member_listView, "field 'memberListView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.title_bar_back_arrow, "method 'backClick'");
    backArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_group_member, "method 'onAddGroupMemberClick'");
    addGroupMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddGroupMemberClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local, so the fields can be cleared after the guard has set this.target
    // to null.
    CreateGroupActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarName = null;
    target.editGroupName = null;
    target.titleBarRightTxt = null;
    target.memberListView = null;

    // Removing the listeners drops their references to the activity.
    titleBarRightTxtView.setOnClickListener(null);
    titleBarRightTxtView = null;
    backArrowView.setOnClickListener(null);
    backArrowView = null;
    addGroupMemberView.setOnClickListener(null);
    addGroupMemberView = null;
  }
}
