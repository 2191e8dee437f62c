/*
 * Binds the cancel button of ContactSearchActivity to its cancelClick method and releases that
 * binding on unbind.
 */
package com.norleria.butler.butler.contact.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class ContactSearchActivity_ViewBinding implements Unbinder {
  private ContactSearchActivity target;

  private View cancelSearchView;

  public ContactSearchActivity_ViewBinding(ContactSearchActivity target) {
    // With no source view given, the activity's decor view is searched for the bound ids.
    this(target, target.getWindow().getDecorView());
  }

  public ContactSearchActivity_ViewBinding(final ContactSearchActivity target,
      View source) {
    this.target = target;

    View view;
    // Fails with an error naming cancelClick if the layout has no cancel_search view.
    view = Utils.findRequiredView(source, R.id.cancel_search, "method 'cancelClick'");
    cancelSearchView = view;
    // The debouncing listener prevents a quick second tap from calling cancelClick again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancelClick();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener drops the reference to target that the anonymous listener holds.
    cancelSearchView.setOnClickListener(null);
    cancelSearchView = null;
  }
}
