package com.norleria.butler.common.widget.picker.builder;

import android.content.Context;

import com.norleria.butler.common.widget.dialog.OptionsPickerView;
import com.norleria.butler.common.widget.picker.listener.OnDialogViewListener;
import com.norleria.butler.common.widget.picker.listener.OnOptionsConfirmListener;

/**
 * Builds an OptionsPickerView.
 */
public class OptionsPickerBuilder {

    private final Context context;
    private final OnOptionsConfirmListener listener;
    private int layoutRes;
    private OnDialogViewListener layoutListener;
    private String title;
    private String[] labels;
    private boolean outsideCancelable = true;
    private boolean dialogMode;
    private boolean cyclic;
    private int option1;
    private int option2;
    private int option3;

    public OptionsPickerBuilder(Context context, OnOptionsConfirmListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public OptionsPickerBuilder setTitleText(String title) {
        this.title = title;
        return this;
    }

    public OptionsPickerBuilder setTitle(String title) {
        return setTitleText(title);
    }

    public OptionsPickerBuilder setLabels(String label1, String label2, String label3) {
        this.labels = new String[]{label1, label2, label3};
        return this;
    }

    /**
     * A layout of the page's own in place of the title bar; the listener wires its buttons.
     */
    public OptionsPickerBuilder setLayoutRes(int layoutRes, OnDialogViewListener listener) {
        this.layoutRes = layoutRes;
        this.layoutListener = listener;
        return this;
    }

    public OptionsPickerBuilder setOutSideCancelable(boolean cancelable) {
        this.outsideCancelable = cancelable;
        return this;
    }

    public OptionsPickerBuilder setOutsideCancelable(boolean cancelable) {
        return setOutSideCancelable(cancelable);
    }

    public OptionsPickerBuilder setCancelable(boolean cancelable) {
        return setOutSideCancelable(cancelable);
    }

    /**
     * true: centred on the screen instead of at the bottom.
     */
    public OptionsPickerBuilder isDialog(boolean dialogMode) {
        this.dialogMode = dialogMode;
        return this;
    }

    public OptionsPickerBuilder setDialogMode(boolean dialogMode) {
        return isDialog(dialogMode);
    }

    public OptionsPickerBuilder setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        return this;
    }

    /**
     * The items the wheels start on.
     */
    public OptionsPickerBuilder setSelectOptions(int option1) {
        return setSelectOptions(option1, 0, 0);
    }

    public OptionsPickerBuilder setSelectOptions(int option1, int option2) {
        return setSelectOptions(option1, option2, 0);
    }

    public OptionsPickerBuilder setSelectOptions(int option1, int option2, int option3) {
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        return this;
    }

    public OptionsPickerBuilder setSelectedIndex(int option1) {
        return setSelectOptions(option1);
    }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(context, layoutRes, layoutListener, title, outsideCancelable, dialogMode,
                listener, labels, cyclic, option1, option2, option3);
    }
}
