/*
 * A vote confirmation dialog that the caller sets up with chained setters: side, two count texts
 * and a listener. When the base class reports the view inflated, those values are copied into the
 * bound text views once. Tapping cancel or confirm dismisses the dialog and reports false or true
 * to the listener. The setters must therefore run before inflation for their values to show. The
 * generated ConfirmVoteDialog_ViewBinding fills the annotated fields.
 */
package com.norleria.butler.common.test;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norleria.butler.R;
import com.norleria.butler.base.BaseDialog;

public class ConfirmVoteDialog extends BaseDialog {
    @BindView(R.id.tv_per_period_fragment_count)
    TextView tvPerPeriodFragmentCount;
    @BindView(R.id.tv_max_on_vote_count)
    TextView tvMaxOnVoteCount;
    @BindView(R.id.tv_vote_for)
    TextView tvVoteFor;


    /**
     * Defaults to false, so without setSupport the dialog shows the "反对" label and its color.
     */
    private boolean isSupport;

    private String fragmentCountText;

    private String maxVoteCountText;

    /**
     * Optional: when it is null, both buttons only dismiss the dialog.
     */
    private OnVoteListener voteListener;

    public ConfirmVoteDialog setSupport(boolean isSupport) {
        this.isSupport = isSupport;
        return this;
    }

    public ConfirmVoteDialog setFragmentCountText(String fragmentCountText) {
        this.fragmentCountText = fragmentCountText;
        return this;
    }

    public ConfirmVoteDialog setMaxVoteCountText(String maxVoteCountText) {
        this.maxVoteCountText = maxVoteCountText;
        return this;
    }

    public ConfirmVoteDialog setVoteListener(OnVoteListener voteListener) {
        this.voteListener = voteListener;
        return this;
    }


    @Override
    public void onViewInflated(View view) {
        super.onViewInflated(view);
        tvPerPeriodFragmentCount.setText(fragmentCountText);
        tvMaxOnVoteCount.setText(maxVoteCountText);
        // isSupport picks both the label and the color together, so the two always match the same
        // side.
        tvVoteFor.setText(isSupport ? "支持" : "反对");
        tvVoteFor.setTextColor(Color.parseColor(isSupport ? "#F4524F" : "#2EB794"));
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_famous_index_confirm_vote;
    }

    @Override
    public int getStyleRes() {
        return R.style.dialog_style_bg_black_r12;
    }


    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // dismiss() runs before the listener, so the listener is called with the dialog
            // already being closed.
            case R.id.tv_cancel:
                dismiss();
                if (voteListener != null) {
                    voteListener.onVote(false);
                }
                break;
            case R.id.tv_confirm:
                dismiss();
                if (voteListener != null) {
                    voteListener.onVote(true);
                }
                break;
            default:
                break;
        }
    }


    /**
     * onVote gets true from the confirm button and false from the cancel button.
     */
    public interface OnVoteListener {
        void onVote(boolean isConfirm);
    }
}
