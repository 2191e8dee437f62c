/*
 * Binds CommunityNotifyDetailActivity's views to its fields and routes taps on the finish button
 * and the title-bar back arrow to onViewClicked(View), in the form of a ButterKnife binder. The
 * constructor resolves each id inside a source view and writes the typed views onto the activity.
 * unbind() nulls those fields and detaches both listeners. It can succeed only once, because it
 * clears target and throws if target is already null.
 */
package com.norleria.butler.butler.workplace.community.manager.view;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;
import com.norleria.butler.common.widget.multiplestatelayout.MultipleStateFrameLayout;

public class CommunityNotifyDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); a null value afterwards marks this binder as spent.
   */
  private CommunityNotifyDetailActivity target;

  private View viewTvFinish;

  private View viewTitleBarBackArrow;

  public CommunityNotifyDetailActivity_ViewBinding(CommunityNotifyDetailActivity target) {
    // Looks up views from the whole window's decor view, so the activity's layout must be set
    // before this runs, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public CommunityNotifyDetailActivity_ViewBinding(final CommunityNotifyDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleBarName = Utils.findRequiredViewAsType(source, R.id.title_bar_name, "field 'titleBarName'", TextView.class);
    // tv_finish is both a field and a click target, so it is fetched untyped, cast to TextView,
    // and kept in viewTvFinish for unbind().
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onViewClicked'");
    target.tvFinish = Utils.castView(view, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    viewTvFinish = view;
    // Debounced: a second tap before the first is handled is dropped, so publishNotify is not
    // fired twice by one tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views are looked up and type-checked only; a missing id or a wrong type throws with
    // the quoted field name.
    target.tvNotifyTime = Utils.findRequiredViewAsType(source, R.id.tv_notify_time, "field 'tvNotifyTime'", TextView.class);
    target.tvCommunityName = Utils.findRequiredViewAsType(source, R.id.tv_community_name, "field 'tvCommunityName'", TextView.class);
    target.tvNotifyState = Utils.findRequiredViewAsType(source, R.id.tv_notify_state, "field 'tvNotifyState'", TextView.class);
    target.tvNotifyTitle = Utils.findRequiredViewAsType(source, R.id.tv_notify_title, "field 'tvNotifyTitle'", TextView.class);
    target.tvReadCount = Utils.findRequiredViewAsType(source, R.id.tv_read_count, "field 'tvReadCount'", TextView.class);
    target.tvNotifyContent = Utils.findRequiredViewAsType(source, R.id.tv_notify_content, "field 'tvNotifyContent'", TextView.class);
    target.picGridView = Utils.findRequiredViewAsType(source, R.id.pic_gridView, "field 'picGridView'", GridView.class);
    target.tvNotifyStartTime = Utils.findRequiredViewAsType(source, R.id.tv_notify_start_time, "field 'tvNotifyStartTime'", TextView.class);
    target.tvNotifyEndTime = Utils.findRequiredViewAsType(source, R.id.tv_notify_end_time, "field 'tvNotifyEndTime'", TextView.class);
    target.multipleStateLayout = Utils.findRequiredViewAsType(source, R.id.multiple_state_layout, "field 'multipleStateLayout'", MultipleStateFrameLayout.class);
    target.tvNotifyRealEndTime = Utils.findRequiredViewAsType(source, R.id.tv_notify_real_end_time, "field 'tvNotifyRealEndTime'", TextView.class);
    // The back arrow has no field on the activity, so viewTitleBarBackArrow is the only reference,
    // used later to detach its listener.
    view = Utils.findRequiredView(source, R.id.title_bar_back_arrow, "method 'onViewClicked'");
    viewTitleBarBackArrow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CommunityNotifyDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarName = null;
    target.tvFinish = null;
    target.tvNotifyTime = null;
    target.tvCommunityName = null;
    target.tvNotifyState = null;
    target.tvNotifyTitle = null;
    target.tvReadCount = null;
    target.tvNotifyContent = null;
    target.picGridView = null;
    target.tvNotifyStartTime = null;
    target.tvNotifyEndTime = null;
    target.multipleStateLayout = null;
    target.tvNotifyRealEndTime = null;

    // Listeners are detached before the references are dropped, because each one captures target
    // and would keep the activity reachable from the view.
    viewTvFinish.setOnClickListener(null);
    viewTvFinish = null;
    viewTitleBarBackArrow.setOnClickListener(null);
    viewTitleBarBackArrow = null;
  }
}
