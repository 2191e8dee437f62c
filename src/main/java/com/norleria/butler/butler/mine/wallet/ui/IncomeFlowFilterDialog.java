/*
 * Full-screen dialog offering nine income-flow filters plus a dismiss text. It highlights the
 * button whose number matches the filter type passed in. A button click stores its number, calls
 * the matching FilterOptionListener method, and closes the dialog. IncomeFlowActivity supplies a
 * listener that switches the list's filter and reloads, so button numbers 1 to 9 equal that
 * activity's filterType values.
 */
package com.norleria.butler.butler.mine.wallet.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norleria.butler.R;
import com.norleria.butler.common.utils.ResourceHelper;

public class IncomeFlowFilterDialog extends Dialog {

    @BindView(R.id.dismiss_tv)
    TextView dismissTv;
    @BindView(R.id.btn_01)
    Button btn01;
    @BindView(R.id.btn_02)
    Button btn02;
    @BindView(R.id.btn_03)
    Button btn03;
    @BindView(R.id.btn_04)
    Button btn04;
    @BindView(R.id.btn_05)
    Button btn05;
    @BindView(R.id.btn_06)
    Button btn06;
    @BindView(R.id.btn_07)
    Button btn07;
    @BindView(R.id.btn_08)
    Button btn08;
    @BindView(R.id.btn_09)
    Button btn09;

    private Context context;
    private FilterOptionListener listener;
    /**
     * Defaults to 1 and is overwritten by the constructor argument. A value of 0, or any value
     * outside 1 to 9, highlights nothing.
     */
    private int selectedType = 1;

    protected IncomeFlowFilterDialog(Context context, FilterOptionListener listener, int selectedFilterType) {
        super(context);
        this.context = context;
        this.listener = listener;
        selectedType = selectedFilterType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature is requested before setContentView, because Android rejects feature
        // requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Together with the MATCH_PARENT layout below, the transparent background makes the dialog
        // fill the screen with only what its layout draws.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.activity_earn_select, null);
        // Binding against the inflated view before it becomes content lets highlightSelected use
        // the button fields.
        ButterKnife.bind(this, view);
        setContentView(view);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);


        //高亮选中的筛选项
        highlightSelected();
    }

    /**
     * Only one button is restyled, and the others keep their layout appearance. Nothing resets a
     * highlight, because each opening from IncomeFlowActivity builds a new dialog.
     */
    private void highlightSelected() {
        switch (selectedType) {
            case 1:
                highlightButton(btn01);
                break;
            case 2:
                highlightButton(btn02);
                break;
            case 3:
                highlightButton(btn03);
                break;
            case 4:
                highlightButton(btn04);
                break;
            case 5:
                highlightButton(btn05);
                break;
            case 6:
                highlightButton(btn06);
                break;
            case 7:
                highlightButton(btn07);
                break;
            case 8:
                highlightButton(btn08);
                break;
            case 9:
                highlightButton(btn09);
                break;
            default:
        }
    }

    public void highlightButton(Button b) {
        b.setTextColor(ResourceHelper.getColor(R.color.white));
        b.setBackgroundResource(R.color.color_highlight);
    }

    @OnClick(R.id.dismiss_tv)
    public void dismissClick() {
        this.dismiss();
    }

    @OnClick(R.id.btn_01)
    public void oneClick() {
        // The listener runs before dismiss, so the activity's filter switch and request start
        // while the dialog is still showing.
        selectedType = 1;
        listener.onAllSelected();
        this.dismiss();
    }

    @OnClick(R.id.btn_02)
    public void twoClick() {
        selectedType = 2;
        listener.onProductBonus();
        this.dismiss();
    }

    @OnClick(R.id.btn_03)
    public void threeClick() {
        selectedType = 3;
        listener.onHomeServiceBonus();
        this.dismiss();
    }

    @OnClick(R.id.btn_04)
    public void fourClick() {
        selectedType = 4;
        listener.onPaymentBonus();
        this.dismiss();
    }

    @OnClick(R.id.btn_05)
    public void fiveClick() {
        selectedType = 5;
        listener.onPostBonus();
        this.dismiss();
    }

    @OnClick(R.id.btn_06)
    public void sixClick() {
        selectedType = 6;
        listener.onPropertyBonus();
        this.dismiss();
    }

    @OnClick(R.id.btn_07)
    public void sevenClick() {
        selectedType = 7;
        listener.onTaskBonus();
        this.dismiss();
    }

    @OnClick(R.id.btn_08)
    public void eightClick() {
        selectedType = 8;
        listener.onRefund();
        this.dismiss();
    }

    @OnClick(R.id.btn_09)
    public void nineClick() {
        selectedType = 9;
        listener.onWithdraw();
        this.dismiss();
    }

    /**
     * Implemented by IncomeFlowActivity's FilterListener. The methods are declared in button order
     * 1 to 9, and each label comment is that button's category.
     */
    interface FilterOptionListener {
        /*
            收支明细
         */
        void onAllSelected();

        /*
            商品奖金
         */
        void onProductBonus();

        /*
            到家服务奖金
         */
        void onHomeServiceBonus();

        /*
            缴费奖金
         */
        void onPaymentBonus();

        /*
            邮局奖金
         */
        void onPostBonus();
        /*
            物业奖金
         */
        void onPropertyBonus();

        /*
            任务奖金
         */
        void onTaskBonus();

        /*
            退款
         */
        void onRefund();

        /*
            提现
         */
        void onWithdraw();
    }
}
