/*
 * Two-button message dialog built on a plain android Dialog. Setters store the texts, build
 * inflates R.layout.message_dialog, fills the views, wires the buttons and creates the Dialog, and
 * show and dismiss act on it. Setters only take effect if called before build, and show and
 * dismiss do nothing until build has run.
 */
package com.norleria.butler.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.norleria.butler.R;

public class MessageDialog {
    private String content;
    private TextView contentView;

    private String cancelText;
    private String okText;
    private TextView cancelButton;
    private TextView okButton;
    private Dialog dialog;
    private Context context;
    /**
     * Public field that is read on each click, so it may be set before or after build; when it is
     * null the buttons do nothing.
     */
    public ButtonClickListener listener;

    public void setListener(ButtonClickListener listener) {
        this.listener = listener;
    }

    public MessageDialog setContent(String s){
        this.content = s;
        return this;
    }
    public MessageDialog setCancelText(String s){
        this.cancelText = s;
        return this;
    }

    public MessageDialog(Context context){
        this.context = context;
    }
    public MessageDialog build(){
        // Inflated with a null parent, so the root view's layout params are not applied until
        // setContentView attaches it.
        View view = LayoutInflater.from(context).inflate(R.layout.message_dialog,null);
        contentView = view.findViewById(R.id.tv_dialog_content);
        cancelButton = view.findViewById(R.id.cancel);
        okButton = view.findViewById(R.id.ok);

        // Null or empty texts leave whatever the layout defines, since TextUtils.isEmpty covers
        // both cases.
        if(!TextUtils.isEmpty(content)){
            contentView.setText(content);
        }
        if(!TextUtils.isEmpty(cancelText)){
            cancelButton.setText(cancelText);
        }
        if(!TextUtils.isEmpty(okText)){
            okButton.setText(okText);
        }
        // Clicks only forward to the listener and do not close the dialog; the listener has to
        // call dismiss for that.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onCancel();
                }
            }
        });
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onOk();
                }
            }
        });
        // Each build creates a new Dialog and replaces the field, so show and dismiss act on the
        // most recent one.
        dialog = new Dialog(context, R.style.MessageDialog);
        dialog.setContentView(view);
        return this;
    }
    public void show(){
        if(dialog!=null){
            dialog.show();
        }
    }
    public void dismiss(){
        if(dialog!=null){
            // Dialog.cancel also dismisses the dialog.
            dialog.cancel();
        }
    }

    public MessageDialog setOkText(String s) {
        this.okText = s;
        return this;
    }

    public interface ButtonClickListener{
        void onCancel();
        void onOk();
    }


}
