/*
 * Shows a full-width dialog at the bottom of the window with a bottom-to-top animation and turns
 * taps on its items into OperateType values for a listener. The constructor configures the window,
 * inflates the layout and binds views and click handlers through ButterKnife before setting the
 * content. onClick maps the view id to a type, then dispatchOperation dismisses the dialog and
 * forwards the type to the listener, if one is set.
 */
package com.norleria.butler.butler.order.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norleria.butler.R;

/**
 * 钱包基类对话框,里面定义了钱包的各种操作(账户流水统计、详情、修改密码、帮助、注销账号)
 */
public class OrderOperateDialog extends Dialog implements View.OnClickListener {

    /**
     * 可操作的类型
     */
    public static enum OperateType {
        /**
         * 详情
         */
        DETAIL,
        /**
         * 修改密码
         */
        MODIFY_PASS,
        /**
         * 帮助
         */
        HELP,
        /**
         * 注销
         */
        CANCEL,
        /** 账户流水统计 */
        ACCOUNT_ANALYSIS;

        @Override
        public String toString() {
            // Returns the constant's declared name, e.g. DETAIL gives "DETAIL".
            return name();
        }
    }

    /**
     * 操作回调监听器接口
     */
    public static interface OperateListener {
        /**
         * 当执行某个操作时回调此方法,如:用户修改密码
         *
         * @param view
         *          对话框视图
         * @param operateType
         *          操作类型
         */
        public void dispatchOperation(View view, OperateType operateType);
    }

    /** 对话框内容视图实例 */
    private View dialogView = null;
    /** 钱包" 详情"按钮 */
    @BindView(R.id.wallet_detail)
    TextView walletDetail;
    /** 钱包" 修改密码"按钮 */
    @BindView(R.id.wallet_modify_password)
    TextView walletModifyPassword;
    /** 钱包" 注销"按钮 */
    @BindView(R.id.wallet_cancel)
    TextView walletCancel;
    /** 操作事件监听器 */
    protected OperateListener operateListener = null;

    public OrderOperateDialog(Context context, int theme) {
        super(context, theme);
        initView(context);
    }

    private void initView(Context context) {
        // Runs before setContentView because requestWindowFeature must be called before content is
        // added to the window.
        configureWindow();
        LayoutInflater factory = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the root's layout params are not applied; width and gravity
        // come from the window attributes instead.
        dialogView = factory.inflate(R.layout.layout_order_operate_dialog, null);
        // Binds this dialog's annotated fields and onClick to views inside dialogView, so it has
        // to follow inflation.
        ButterKnife.bind(this, dialogView);

        setContentView(dialogView);
    }

    private void configureWindow() {
        // 去掉Dialog的标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);
        Window win = getWindow();
        // Zero decor padding plus MATCH_PARENT width lets the content span the full screen width.
        win.getDecorView().setPadding(0, 0, 0, 0);
        win.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        win.setAttributes(lp);
        win.setWindowAnimations(R.style.animation_bottom_to_top);
    }

    /**
     * 对话框子项点击事件监听器,在此回调方法中调用了回调接口提供的方法
     */
    @Override
    @OnClick({R.id.wallet_detail,R.id.wallet_modify_password,R.id.wallet_cancel,R.id.wallet_account_analysis})
    public void onClick(View v) {
        // Ids not listed fall to default and are ignored; no id here produces HELP.
        switch (v.getId()) {
            case R.id.wallet_detail:
                dispatchOperation(v, OperateType.DETAIL);
                break;
            case R.id.wallet_modify_password:
                dispatchOperation(v, OperateType.MODIFY_PASS);
                break;
            case R.id.wallet_cancel:
                dispatchOperation(v, OperateType.CANCEL);
                break;
            case R.id.wallet_account_analysis:
                dispatchOperation(v, OperateType.ACCOUNT_ANALYSIS);
                break;
            default:
                break;
        }
    }

    /**
     * 派发对话框中操作事件,并回调操作事件监听器. 子类若想自定义操作控制,可覆盖此方法
     *
     * @param v
     *          触发者
     * @param operateType
     *          操作类型
     */
    public void dispatchOperation(View v, OperateType operateType) {
        // Dismisses before calling back. The listener receives dialogView rather than the tapped
        // view, and with no listener set a tap only closes the dialog.
        dismiss();
        if (operateListener != null) {
            operateListener.dispatchOperation(dialogView, operateType);
        }
    }

    /**
     * 设置操作事件监听器
     *
     * @param listener
     *          操作事件监听器
     * @return 当前对话框实例
     */
    public OrderOperateDialog setOperateListener(OperateListener listener) {
        operateListener = listener;
        // Returns this so creation and setup can be chained; passing null stops callbacks.
        return this;
    }

}
