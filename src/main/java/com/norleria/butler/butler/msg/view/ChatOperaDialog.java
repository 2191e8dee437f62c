/*
 * Shows a dialog with three actions on a chat message: copy, delete and transmit. Construction
 * inflates the layout, sizes the window, finds the three TextViews and then wires their clicks, in
 * that order. Each click dismisses the dialog first. It then reports the matching ClickType to the
 * optional OnClickButtonListener, so callers act on the choice only through that callback.
 */
package com.norleria.butler.butler.msg.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norleria.butler.R;
import com.norleria.butler.common.utils.DisplayUtils;

public class ChatOperaDialog extends Dialog implements View.OnClickListener {

    /**
     * Kept so that every callback hands back the whole content view, not the TextView that was
     * tapped.
     */
    private View rootView = null;

    private TextView copy;
    private TextView delete;
    private TextView transmit;


    /**
     * May stay null, in which case a tap only dismisses the dialog.
     */
    protected OnClickButtonListener onClickListener = null;

    public ChatOperaDialog(Context context) {
        super(context);
        init(context);
    }

    public ChatOperaDialog(Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    /**
     * 初始化
     *
     * @param context
     */
    private void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the width comes from the explicit setLayout call in
        // initView.
        rootView = inflater.inflate(R.layout.layout_chat_confirm, null);
        setContentView(rootView);
        // initView must run before initClick, because findView fills the three fields that
        // initClick uses; the other order would throw a NullPointerException.
        initView();
        initClick();
    }

    private void initClick(){
        copy.setOnClickListener(this);
        delete.setOnClickListener(this);
        transmit.setOnClickListener(this);
    }

    private void initView() {
        // The width is 80% of the screen width, truncated to an int, so a 1080px screen gives
        // 864px; the height wraps the content.
        getWindow().setLayout((int) (DisplayUtils.getScreenWidth() * 0.8), LinearLayout.LayoutParams.WRAP_CONTENT);
        findView();
    }

    private void findView(){
        copy = rootView.findViewById(R.id.copy);
        delete = rootView.findViewById(R.id.delete);
        transmit = rootView.findViewById(R.id.transmit);
    }

    public enum ClickType {
        COPY,
        DELETE,
        TRANSMIT;

        @Override
        public String toString() {
            return name();
        }
    }

    @Override
    public void onClick(View v) {

        // Ids other than the three action views fall through and do nothing.
        switch (v.getId()) {
            case R.id.copy:
                doCopy(v);
                break;
            case R.id.delete:
                doDel(v);
                break;
            case R.id.transmit:
                doTransmit(v);
                break;
        }
    }


    /**
     * 复制
     * @param view
     */
    public void doCopy(View view) {
        // The dialog closes before the listener runs, so the listener can open another window
        // without this one still showing.
        ChatOperaDialog.this.dismiss();
        if (onClickListener != null) {
            // The action is identified only by the ClickType; the view passed is the dialog root.
            onClickListener.onClick(rootView, ChatOperaDialog.ClickType.COPY);
        }
    }

    /**
     * 删除
     * @param view
     */
    public void doDel(View view) {
        ChatOperaDialog.this.dismiss();
        if (onClickListener != null) {
            onClickListener.onClick(rootView, ChatOperaDialog.ClickType.DELETE);
        }
    }

    /**
     * 转发
     * @param view
     */
    public void doTransmit(View view) {
        ChatOperaDialog.this.dismiss();
        if (onClickListener != null) {
            onClickListener.onClick(rootView, ChatOperaDialog.ClickType.TRANSMIT);
        }
    }

    /**
     * Returns this so it chains, for example new
     * ChatOperaDialog(ctx).setOnClickListener(l).show().
     */
    public ChatOperaDialog setOnClickListener(ChatOperaDialog.OnClickButtonListener onClickListener) {
        this.onClickListener = onClickListener;
        return this;
    }

    public interface OnClickButtonListener {
        void onClick(View v, ChatOperaDialog.ClickType clickType);
    }
}
