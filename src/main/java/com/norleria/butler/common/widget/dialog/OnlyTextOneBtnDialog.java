/*
 * Shows a message with a single button whose click is passed on to a ButtonClickListener. The
 * content and the click handler are both set up in onViewInflated. The click handler does not
 * dismiss the dialog, so closing it is up to the listener.
 */
package com.norleria.butler.common.widget.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.norleria.butler.R;
import com.norleria.butler.base.BaseDialog;

public class OnlyTextOneBtnDialog extends BaseDialog {


    @BindView(R.id.tv_dialog_content)
    TextView tvContent;
    @BindView(R.id.btn_click)
    Button btnClick;

    private String content;

    public OnlyTextOneBtnDialog setContent(String content) {
        this.content = content;
        return this;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_only_text_one_btn;
    }

    /**
     * setListener must be called before the button can be clicked, because the click handler calls
     * this field directly.
     */
    ButtonClickListener listener;


    public OnlyTextOneBtnDialog setListener(ButtonClickListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onViewInflated(View contentView) {
        tvContent.setText(content);
        // The handler is attached during inflation, but it reads the listener field at click time,
        // so a listener set later is still used.
        btnClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onButtonClick();
            }
        });


    }

    @Override
    public int getStyleRes() {
        return R.style.style_black_dialog;
    }

    public interface ButtonClickListener {
        public void onButtonClick();
    }
}
