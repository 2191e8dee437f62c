/*
 * Connects TagsEditActivity's title, save text and flow layout fields to views found by id, routes
 * clicks on the save text to saveBtnClick, and clears all of it in unbind, which may run only
 * once.
 */
package com.norleria.butler.butler.mine.userinfo;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;
import com.norleria.butler.common.widget.tabview.FlowLayout;

public class TagsEditActivity_ViewBinding implements Unbinder {
  private TagsEditActivity target;

  private View rightTextView;

  public TagsEditActivity_ViewBinding(TagsEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TagsEditActivity_ViewBinding(final TagsEditActivity target, View source) {
    this.target = target;

    View view;
    target.titleBarName = Utils.findRequiredViewAsType(source, R.id.title_bar_name, "field 'titleBarName'", TextView.class);
    // The save text is looked up once and used both as the field and as the click target.
    view = Utils.findRequiredView(source, R.id.title_bar_right_txt, "field 'title_bar_right_txt' and method 'saveBtnClick'");
    target.title_bar_right_txt = Utils.castView(view, R.id.title_bar_right_txt, "field 'title_bar_right_txt'", TextView.class);
    rightTextView = view;
    // Debouncing ignores a tap that follows the previous one too closely, so a quick double tap
    // submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.saveBtnClick();
      }
    });
    target.flow_layout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flow_layout'", FlowLayout.class);
  }

  @Override
  public void unbind() {
    TagsEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarName = null;
    target.title_bar_right_txt = null;
    target.flow_layout = null;

    // Detaching the listener drops its reference to the activity.
    rightTextView.setOnClickListener(null);
    rightTextView = null;
  }
}
