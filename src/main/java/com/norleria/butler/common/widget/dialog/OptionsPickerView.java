package com.norleria.butler.common.widget.dialog;

import android.content.Context;

import com.norleria.butler.R;
import com.norleria.butler.common.widget.picker.listener.OnDialogViewListener;
import com.norleria.butler.common.widget.picker.listener.OnOptionsConfirmListener;

import java.util.List;

/**
 * A picker of up to three wheels: linked (each lower list depends on the choices above) through
 * setPicker, or independent through setNPicker. Confirming hands the three indices to the select
 * listener.
 */
public class OptionsPickerView<T> extends BasePickerView {

    private final OptionsWheelHelper<T> wheelOptions;
    private final OnOptionsConfirmListener selectListener;
    private final int option1;
    private final int option2;
    private final int option3;

    public OptionsPickerView(Context context, int layoutRes, OnDialogViewListener layoutListener, String title,
                             boolean outsideCancelable, boolean dialogMode, OnOptionsConfirmListener selectListener,
                             String[] labels, boolean cyclic, int option1, int option2, int option3) {
        super(context, layoutRes, layoutListener, title, outsideCancelable, dialogMode);
        this.selectListener = selectListener;
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        if (contentView.findViewById(R.id.options1) == null) {
            addWheel(R.id.options1);
            addWheel(R.id.options2);
            addWheel(R.id.options3);
        }
        wheelOptions = new OptionsWheelHelper<>(contentView, false);
        if (labels != null) {
            wheelOptions.setLabels(labels[0], labels[1], labels[2]);
        }
        wheelOptions.setCyclicEach(cyclic, cyclic, cyclic);
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        wheelOptions.setPicker(options1Items, options2Items, options3Items);
        wheelOptions.setCurrentItems(option1, options2Items == null ? 0 : option2, options3Items == null ? 0 : option3);
    }

    /**
     * Three lists that do not depend on each other; a null list hides its wheel.
     */
    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        wheelOptions.setLinkage(false);
        wheelOptions.setNonLinkagePicker(options1Items, options2Items, options3Items);
        wheelOptions.setCurrentItems(option1, option2, option3);
    }

    public void setOptions(List<T> options1Items) {
        setPicker(options1Items);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        wheelOptions.setCurrentItems(option1, option2, option3);
    }

    public int[] getCurrentItems() {
        return wheelOptions.getCurrentItems();
    }

    @Override
    public void returnData() {
        if (selectListener != null) {
            int[] items = wheelOptions.getCurrentItems();
            selectListener.onOptionsSelect(items[0], items[1], items[2], getClickView());
        }
    }
}
