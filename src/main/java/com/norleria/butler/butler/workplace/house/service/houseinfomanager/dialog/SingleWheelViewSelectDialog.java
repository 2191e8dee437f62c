/*
 * Shows a dialog that slides in from the bottom, holds one non-cyclic wheel of strings and reports
 * the chosen string through OnItemSelectListener. The constructor stores the items, the value to
 * preselect and the listener. onViewInflated applies the optional title and confirm-button text.
 * onDialogReady fills the wheel and scrolls it to the stored value. On confirm, the wheel's
 * current index is looked up again in the same items list, so that list must not change while the
 * dialog is open.
 */
package com.norleria.butler.butler.workplace.house.service.houseinfomanager.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norleria.butler.R;
import com.norleria.butler.base.BaseDialog;
import com.norleria.butler.common.utils.DimenUtils;
import com.norleria.butler.common.utils.TextViewUtils;
import com.norleria.butler.common.widget.wheelview.WheelView;
import com.norleria.butler.common.widget.wheelview.adapter.ArrayWheelAdapter;

import java.util.ArrayList;

public class SingleWheelViewSelectDialog extends BaseDialog {

  @BindView(R.id.wheel_view)
  WheelView wheelView;
  @BindView(R.id.rl_content_area)
  RelativeLayout rlContextArea;
  @BindView(R.id.tv_dialog_title)
  TextView tvDialogTitle;
  @BindView(R.id.btn_confirm)
  Button btnConfirm;

  /**
   * Title text for tvDialogTitle; null or empty keeps whatever title the layout already has.
   */
  private String title;
  /**
   * Value to preselect; it is matched against items by equality, not by position.
   */
  private String     selectedItem;
  private int        height;
  private String     confirmText;
  private ArrayList<String> items;

  private OnItemSelectListener listener;

  /**
   * Takes effect only if called before onViewInflated reads the field, because nothing pushes a
   * later change into tvDialogTitle.
   */
  public void setTitle(String title){
    this.title = title;
  }

  /**
   * Called at most once per confirm, with the string at the wheel's current position; it is never
   * called on close.
   */
  public interface OnItemSelectListener {
    void onItemSelected(String selected);
  }

  /**
   * The list is kept by reference and read again on confirm, so the caller should not change it
   * after passing it in.
   */
  public SingleWheelViewSelectDialog(Context context, String selected,
      ArrayList<String> items, OnItemSelectListener listener) {
    super(context);
    this.items = items;
    selectedItem = selected;
    this.listener = listener;
  }

  @Override
  public void onDialogReady() {
    // Runs only after the binding has filled wheelView, which is why the wheel is populated here
    // and not in the constructor.
    populateWheel(wheelView, items);
  }

  @Override
  public void onViewInflated(View view) {
    super.onViewInflated(view);
    if (height > 0) {
      LinearLayout.LayoutParams layoutParams =
          (LinearLayout.LayoutParams) rlContextArea.getLayoutParams();
      // content area is at least 100dp high
      layoutParams.height = DimenUtils.dp2px(height < 100 ? 100.0F : height);
      rlContextArea.setLayoutParams(layoutParams);
    }
    // Both texts are optional, so the layout's own title and button label stay unless a non-empty
    // value was set.
    if(TextViewUtils.isNotEmpty(title)) {
      TextViewUtils.setText(title,tvDialogTitle);
    }
    if (TextViewUtils.isNotEmpty(confirmText)) {
      TextViewUtils.setText(confirmText, btnConfirm);
    }
  }

  /**
   * A null list becomes an empty wheel. The replacement list is local, so the items field stays
   * null, and a later confirm then reports nothing.
   */
  private void populateWheel(WheelView wheel, ArrayList<String> items) {
    if (items == null) {
      items = new ArrayList<>();
    }
    ArrayWheelAdapter adapter = new ArrayWheelAdapter(activityRef.get(), items);
    adapter.setEmptyItem(" ");
    wheel.setViewAdapter(adapter);
    adapter.setTextColor(R.color.black);
    adapter.setTextSize(20);
    wheel.setCyclic(false);
    // Preselects by value. A value that is missing or not found leaves the wheel on its first
    // entry.
    wheel.setCurrentItem(indexOfItem(selectedItem));
  }

  /**
   * Linear search using equals, so with duplicates the first match wins. Empty input, a null or
   * empty list, or no match all give 0. Example: with items "A", "B", "C", the value "B" gives 1
   * and "D" gives 0.
   */
  private int indexOfItem(String item) {
    if (TextViewUtils.isEmpty(item) || items == null || items.size() == 0) {
      return 0;
    }
    for (int i = 0; i < items.size(); i++) {
      if (item.equals(items.get(i))) {
        return i;
      }
    }
    return 0;
  }

  @Override public int getLayoutRes() {
    return R.layout.dialog_single_wheel_select;
  }

  @Override public int getStyleRes() {
    return R.style.style_common_dialog_bottom_in;
  }

  @OnClick({R.id.btn_confirm, R.id.iv_close})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.btn_confirm:
        // Reports only when a listener exists and the list has at least one entry, so an empty
        // wheel is never indexed. The dialog is dismissed in every case.
        if (listener != null && items != null && !items.isEmpty()) {
          listener.onItemSelected(items.get(wheelView.getCurrentItem()));
        }
        dismiss();
        break;
      // Closing dismisses without calling the listener, so the caller's previous value stands.
      case R.id.iv_close:
        dismiss();
    }
  }
}
