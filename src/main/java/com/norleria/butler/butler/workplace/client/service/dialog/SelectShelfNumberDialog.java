/*
 * Dialog that shows a list of text options in a RecyclerView and reports the chosen index. The
 * option list is held here and refilled by setItems, while the adapter keeps the selected
 * position. When an OnPositionChangeListener is set, picking a row reports it at once; otherwise
 * the pick waits for the submit button, which passes it to OnSubmitListener. The setters that
 * reach the adapter assume initView has already created it.
 */
package com.norleria.butler.butler.workplace.client.service.dialog;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norleria.butler.R;
import com.norleria.butler.butler.workplace.client.service.adapter.SelectDistributionTimeAdapter;
import com.norleria.butler.common.utils.StringUtils;
import com.norleria.butler.common.utils.ToastUtils;
import com.norleria.butler.common.utils.ViewUtils;
import com.norleria.butler.common.widget.dialog.BaseBottomDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置货架数量
 */

public class SelectShelfNumberDialog extends BaseBottomDialog {

  private OnSubmitListener submitListener;
  private OnPositionChangeListener positionListener;

  //region 布局属性申明
  @BindView(R.id.ll_bottom)
  View llBottom;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.tv_submit)
  TextView tvSubmit;
  @BindView(R.id.view_line_bottom)
  View viewLineBottom;
  @BindView(R.id.rv_list)
  RecyclerView rvList;

  /**
   * Created once in initAdapter and afterwards only cleared and refilled, so the reference given
   * to the adapter never changes.
   */
  private List<String> items;
  private SelectDistributionTimeAdapter adapter;

  //endregion

  public SelectShelfNumberDialog(Context context) {
    super(context);

  }

  @Override
  public void initView() {

    rvList.setLayoutManager(new LinearLayoutManager(context));
    initAdapter();
  }

  private void initAdapter() {

    items = new ArrayList<>();
    adapter = new SelectDistributionTimeAdapter(items);
    adapter.setOnItemClickListener(
        (view, viewType, data, position) -> onItemClick(view, viewType, data, position)
    );
    rvList.setAdapter(adapter);
  }

  private void onItemClick(View v, int viewType, Object data, int position) {

    // notifyDataSetChanged rebinds every row, so the rows showing the old selection and the new
    // one are both redrawn.
    this.adapter.setSelectedPosition(position);
    adapter.notifyDataSetChanged();
    // With a position listener the tap is final: the dialog closes and then reports the row.
    // Without one, the selection only waits for submit.
    if (positionListener != null) {
      dismiss();
      positionListener.onPositionChanged(position);
    }
  }

  @OnClick({R.id.tv_submit, R.id.tv_cancel})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.tv_submit:
        // A negative position means nothing is chosen; the title text is shown as a toast, and the
        // return keeps the dialog open.
        if (adapter.getSelectedPosition() < 0) {
          ToastUtils.showShortText(tvTitle.getText().toString());
          return;
        } else {
          if (submitListener != null) {
            submitListener.onSubmit(adapter.getSelectedPosition());
          }
        }
      // The submit case has no break and falls through to here, so both submit and cancel reach
      // the dismiss below.
      default:
        break;
    }
    dismiss();
  }

  public void setItems(List<String> items) {
    // Only the list contents change here; the adapter is refreshed in onShow, which calls
    // notifyDataSetChanged.
    this.items.clear();
    this.items.addAll(items);
  }

  public void setSelectedPosition(int position) {
    this.adapter.setSelectedPosition(position);
  }

  public void showBottomBar() {
    ViewUtils.setViewsVisible(llBottom, viewLineBottom);
  }

  public void setTitle(String title) {
    StringUtils.setTexts(title, tvTitle);
  }

  public void setSubmitListener(OnSubmitListener submitListener) {
    this.submitListener = submitListener;
  }

  public void setPositionListener(OnPositionChangeListener positionListener) {
    this.positionListener = positionListener;
  }

  @Override
  public void onShow() {
    super.onShow();
    // Rebinds the rows each time the dialog appears, which picks up items set since the last show.
    adapter.notifyDataSetChanged();
  }

  @Override
  public int getLayoutId() {
    return R.layout.dialog_select_shelf_number;
  }

  public interface OnSubmitListener {

    void onSubmit(int position);
  }

  public interface OnPositionChangeListener {

    void onPositionChanged(int position);
  }
}
