/*
 * Static factory methods that build, configure and show the app's dialogs. Each returns the
 * BaseDialog it created, except that showBonusDialog returns null while one is already showing.
 * Many public methods are thin wrappers that fill in defaults and delegate to buildConfirmDialog,
 * which builds a ConfirmDialog, or to buildConfirmWhiteDialog, which builds a ConfirmWhiteDialog
 * and is also reached through buildOffsetConfirmDialog. Those builders configure a fresh dialog
 * through chained setters. They wrap the caller's possibly-null ActionListener and ConfirmListener
 * in the dialog's own listener types, then call toggle once before returning. The three phone
 * helpers share one confirm flow: take the top activity, request CALL_PHONE through
 * PermissionManager, and start an ACTION_CALL intent when it is granted. The only shared state is
 * the static currentBonusDialog.
 */
package com.norleria.butler.common.widget.dialog;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;

import com.norleria.butler.R;
import com.norleria.butler.base.BaseDialog;
import com.norleria.butler.base.session.ActivityStack;
import com.norleria.butler.common.utils.ResourceHelper;
import com.norleria.butler.common.utils.StringUtils;
import com.norleria.butler.common.utils.ToastUtils;
import com.norleria.permission.PermissionItem;
import com.norleria.permission.PermissionManager;
import com.norleria.permission.callback.PermissionCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 基本的dialog封装，需要差别化的dialog，请自定义
 */

public class Dialogs {
    /**
     * Passed for text arguments that a wrapper leaves blank, such as the alert dialog's content or
     * the single-button dialog's confirm text.
     */
    private static final String EMPTY_STRING = "";
    //不能new
    private Dialogs() {
    }

    /**
     * 显示加载中
     */
    public static BaseDialog showLoading(boolean cancelable) {
        // The message is the localized R.string.loading text, and the dialog is built without a
        // Context, unlike showLoadingIn.
        return showLoadingWithMessage(cancelable, ResourceHelper.getString(R.string.loading));
    }

    /**
     * 显示加载中
     */
    public static BaseDialog showLoadingIn(Context context, boolean cancelable) {
        // Same default message as showLoading, but the caller's Context goes to the LoadingDialog
        // constructor.
        return showLoadingInWithMessage(context, cancelable, ResourceHelper.getString(R.string.loading));
    }

    /**
     * cancelable only reaches setCanceledOnTouchOutside; setCancelable is not called in this
     * chain.
     */
    public static BaseDialog showLoadingWithMessage(boolean cancelable, String message) {
        BaseDialog mBaseDialog = new LoadingDialog()
                .setMessage(message)
                .setCanceledOnTouchOutside(cancelable);
        // toggle is called once, on the fully configured dialog, and that same instance is
        // returned so the caller keeps the handle to it.
        mBaseDialog.toggle();
        return mBaseDialog;

    }

    /**
     * 显示加载中
     */
    public static BaseDialog showLoadingInWithMessage(Context context, boolean cancelable, String message) {
        // Same chain as showLoadingWithMessage; only the constructor differs, taking the caller's
        // Context.
        BaseDialog mBaseDialog = new LoadingDialog(context)
                .setMessage(message)
                .setCanceledOnTouchOutside(cancelable);
        mBaseDialog.toggle();
        return mBaseDialog;
    }


    /**
     * 显示只有文字描述的提示框
     * 最后的调用点
     */
    public static BaseDialog showTextDialog(boolean cancelable, String content) {
        // Plain text dialog with no listeners; cancelable only controls whether a touch outside
        // cancels it.
        BaseDialog mBaseDialog = new OnlyTextDialog()
                .setContent(content)
                .setCanceledOnTouchOutside(cancelable);
        mBaseDialog.toggle();
        return mBaseDialog;
    }


    /**
     * 显示只有文字描述的提示框
     * 最后的调用点
     */
    public static BaseDialog showOrderRefreshDialog(boolean cancelable, String text) {
        // Configured like showTextDialog, but on OrderRefshDialog, with the text set through
        // setText instead of setContent.
        BaseDialog mBaseDialog = new OrderRefshDialog()
                .setText(text)
                .setCanceledOnTouchOutside(cancelable);
        mBaseDialog.toggle();
        return mBaseDialog;
    }


    /**
     * 显示限制的功能选项框(有一个图标)
     */
    public static BaseDialog showImageTextDialog(boolean cancelable, int iconRes, String content) {
        // iconRes is a resource id handed unchanged to ImageTextDialog; the dialog has no buttons
        // or listeners wired here.
        BaseDialog mBaseDialog = new ImageTextDialog()
                .setContent(content)
                .setIconRes(iconRes)
                .setCanceledOnTouchOutside(cancelable);
        // As with the other helpers, toggle runs only after every setter in the chain.
        mBaseDialog.toggle();
        return mBaseDialog;
    }



    /**
     * 显示确认框，只有标题和内容
     */
    public static BaseDialog showConfirmDialog(boolean cancelable, String contentTitle, String content
            , ActionListener cancelAction, ConfirmListener confirmListener) {
        // Title shown (titleGone false), false given to setConfirmVisible, button texts null and
        // colors 0; both caller listeners are passed through and may be null.
        return buildConfirmDialog(cancelable, contentTitle, false, content
                , false, null, 0, null, 0, cancelAction, confirmListener);
    }

    /**
     * 显示只有一个按钮的确认框，只有标题和内容
     */
    public static BaseDialog showOptionDialog(boolean cancelable, String contentTitle, String content
            , String cancelButtontext, ActionListener cancelAction) {
        // Differs from showConfirmDialog by passing true to setConfirmVisible, using
        // cancelButtontext for the cancel button and passing no confirm listener, so a confirm
        // click reaches no caller code.
        return buildConfirmDialog(cancelable, contentTitle, false, content
                , true, cancelButtontext, 0, null, 0, cancelAction, null);
    }

    /**
     * 显示满足所有需求的确认框
     *
     * @param content       内容
     * @param cancelText    取消按钮文字
     * @param cancelColor   取消按钮颜色
     * @param confirmText   确定按钮的文字
     * @param confirmColor  确定按钮的颜色
     * @param cancelAction  取消点击的监听器
     * @param confirmListener 确认点击的监听器
     */
    public static BaseDialog showFullConfirmDialog(boolean cancelable, String contentTitle, String content
            , String cancelText
            , int cancelColor
            , String confirmText
            , int confirmColor
            , ActionListener cancelAction
            , ConfirmListener confirmListener) {
        // Forwards every caller argument unchanged, with the title visible and false given to
        // setConfirmVisible.
        return buildConfirmDialog(cancelable, contentTitle, false, content
                , false, cancelText, cancelColor
                , confirmText, confirmColor
                , cancelAction, confirmListener);
    }

    /**
     * 显示确认取消带头部的对话框
     *
     * @param content        内容
     * @param confirmText    确定按钮的文字
     * @param confirmListener   确认点击的监听器
     */
    public static BaseDialog showTitledConfirmDialog(boolean cancelable, String contentTitle, String content
            , String confirmText
            , ActionListener cancelAction
            , ConfirmListener confirmListener) {
        // Leaves the cancel text null and both colors 0 and goes through showFullConfirmDialog, so
        // the title row stays visible.
        return showFullConfirmDialog(cancelable, contentTitle, content
                , null, 0, confirmText, 0
                , cancelAction, confirmListener);
    }

    /**
     * 显示确认取消不带头部的对话框
     *
     * @param content        内容
     * @param confirmText    确定按钮的文字
     * @param confirmListener   确认点击的监听器
     */
    public static BaseDialog showSimpleConfirmDialog(boolean cancelable, String content
            , String confirmText
            , ActionListener cancelAction
            , ConfirmListener confirmListener) {
        // Title-less variant: the cancel text is null and both colors are 0, passed through
        // showUntitledConfirmDialog.
        return showUntitledConfirmDialog(cancelable, content, null, 0
                , confirmText, 0, cancelAction, confirmListener);
    }

    /**
     * 显示满足常用需求的确认框
     *
     * @param content       内容
     * @param cancelText    取消按钮文字
     * @param cancelColor   取消按钮颜色
     * @param confirmText   确定按钮的文字
     * @param confirmColor  确定按钮的颜色
     * @param cancelAction  取消点击的监听器
     * @param confirmListener 确认点击的监听器
     */
    public static BaseDialog showUntitledConfirmDialog(boolean cancelable, String content
            , String cancelText
            , int cancelColor
            , String confirmText
            , int confirmColor
            , ActionListener cancelAction
            , ConfirmListener confirmListener) {
        // Passes a null title with titleGone true, so setTitleVisible receives false.
        return buildConfirmDialog(cancelable, null, true, content
                , false, cancelText, cancelColor
                , confirmText, confirmColor, cancelAction
                , confirmListener);
    }


    /**
     * 显示拨打电话对话框
     *
     * @param phone 电话号码
     */
    public static BaseDialog showCallDialog(final String phone) {
        // The body shows the R.string.norleria_phone_400 text when StringUtils.isEmpty(phone) is
        // true, otherwise the number itself. The confirm button reads R.string.btn_call_hone, the
        // dialog can be cancelled by an outside touch, and no cancel listener is given.
        return showUntitledConfirmDialog(true
                , StringUtils.isEmpty(phone) ? ResourceHelper.getString(R.string.norleria_phone_400) : phone
                , null, 0
                , ResourceHelper.getString(R.string.btn_call_hone), 0
                , null, new ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // The topmost activity from ActivityStack is the Context for both the
                        // permission request and startActivity; when there is none, the confirm
                        // click does nothing.
                        final Context context = ActivityStack.peekActivity();
                        if (context == null) {
                            return;
                        }
                        // A one-item list pairing CALL_PHONE with a localized label and an icon
                        // resource, handed to PermissionManager for the check.
                        List<PermissionItem> permission = new ArrayList<>();
                        permission.add(new PermissionItem(Manifest.permission.CALL_PHONE,
                                ResourceHelper.getString(R.string.permission_call_phone), R.drawable.permission_ic_phone));
                        PermissionManager.create(context).permissions(permission).check(new PermissionCallback() {
                            @Override
                            public void onGranted() {
                                // ACTION_CALL places the call directly instead of opening the
                                // dialer, which is why CALL_PHONE is required.
                                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("" + phone));
                                // Re-checks the grant with the platform right before
                                // startActivity; if it is not granted at that moment, the callback
                                // returns without starting the call.
                                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                    return;
                                }
                                context.startActivity(intent);
                            }

                            @Override
                            public void onDenied(String permission, int position) {
                                // A denial only shows the R.string.need_auth_permission toast; no
                                // listener is called and the dialog is not touched here.
                                ToastUtils.showTextRes(R.string.need_auth_permission);

                            }
                        });
                    }
                });
    }


    /**
     * 显示拨打电话对话框
     *
     * @param phone 电话号码
     * @param title 标题
     */
    public static BaseDialog showCallDialogWithTitle(final String phone, @Nullable String title) {
        // White-style call dialog that an outside touch cannot cancel. It uses icon 0, title size
        // 12 and content size 18, and passes false to both the content-visibility and
        // setConfirmVisible flags. Confirm text is empty and both colors are 0, so
        // buildConfirmWhiteDialog substitutes its default colors. The body uses the same phone
        // fallback as showCallDialog.
        return buildConfirmWhiteDialog(false, 0, title, 12, 18, false,
                StringUtils.isEmpty(phone) ? ResourceHelper.getString(R.string.norleria_phone_400) : phone,
                false, null, 0, EMPTY_STRING, 0, null, new ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // Same permission-then-call flow as showCallDialog: no activity means no
                        // action, a denial shows a toast, and the call starts only when CALL_PHONE
                        // is granted.
                        final Context context = ActivityStack.peekActivity();
                        if (context == null) {
                            return;
                        }
                        List<PermissionItem> permission = new ArrayList<>();
                        permission.add(new PermissionItem(Manifest.permission.CALL_PHONE,
                                ResourceHelper.getString(R.string.permission_call_phone), R.drawable.permission_ic_phone));
                        PermissionManager.create(context).permissions(permission).check(new PermissionCallback() {
                            @Override
                            public void onGranted() {
                                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("" + phone));
                                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                    return;
                                }
                                context.startActivity(intent);
                            }

                            @Override
                            public void onDenied(String permission, int position) {
                                ToastUtils.showTextRes(R.string.need_auth_permission);

                            }
                        });
                    }
                });
    }


    /**
     * Not cancelable by outside touch; content and both button texts are the empty string and both
     * colors 0, the same arguments that showEmptyDialog passes.
     */
    public static BaseDialog showDefaultDialog(ActionListener cancelAction, ConfirmListener confirmListener) {
        return showUntitledConfirmDialog(false, EMPTY_STRING, EMPTY_STRING, 0, EMPTY_STRING, 0
                , cancelAction, confirmListener);
    }

    /**
     * Passes showUntitledConfirmDialog the same arguments as showDefaultDialog, so the resulting
     * dialogs are configured identically.
     */
    public static BaseDialog showEmptyDialog(ActionListener cancelAction, ConfirmListener confirmListener) {
        return showUntitledConfirmDialog(false, EMPTY_STRING, EMPTY_STRING, 0, EMPTY_STRING, 0
                , cancelAction, confirmListener);
    }

    /**
     * 构建确认框
     *
     * @param contentTitle      标题
     * @param titleGone         是否不显示标题
     * @param content           内容
     * @param showCancelButton  是否只显示一个按钮
     * @param cancelText        取消按钮文字
     * @param cancelColor       取消按钮颜色
     * @param confirmText       确定按钮的文字
     * @param confirmColor      确定按钮的颜色
     * @param cancelAction      取消点击的监听器
     * @param confirmListener   确认点击的监听器
     */
    private static BaseDialog buildConfirmDialog(boolean cancelable, String contentTitle
            , boolean titleGone
            , String content
            , boolean showCancelButton
            , String cancelText
            , int cancelColor
            , String confirmText
            , int confirmColor
            , final ActionListener cancelAction
            , final ConfirmListener confirmListener) {
        // A new ConfirmDialog is built on every call. titleGone is inverted for setTitleVisible,
        // while showCancelButton goes to setConfirmVisible unchanged. The caller's listeners are
        // wrapped in ConfirmDialog's own listener interfaces, and each wrapper checks for null at
        // click time, so either listener may be null.
        BaseDialog mBaseDialog = new ConfirmDialog()
                .setTitle(contentTitle)
                .setTitleVisible(!titleGone)
                .setContent(content)
                .setConfirmVisible(showCancelButton)

                .setCancelText(cancelText)
                .setCancelColor(cancelColor)

                .setConfirmText(confirmText)
                .setConfirmColor(confirmColor)

                .setCancelListener(new ConfirmDialog.CancelListener() {
                    @Override
                    public void onCancel() {
                        if (cancelAction != null) {
                            cancelAction.onAction();
                        }
                    }
                })
                .setConfirmListener(new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        if (confirmListener != null) {
                            confirmListener.onConfirm();
                        }
                    }
                })
                .setCanceledOnTouchOutside(cancelable);
        // toggle comes last, after the text, colors, listeners and touch-outside flag are all set.
        mBaseDialog.toggle();
        return mBaseDialog;
    }

    /**
     * Last bonus dialog created; static, so it is shared by every caller in the process and lets
     * showBonusDialog refuse to open a second one.
     */
    private static BaseDialog currentBonusDialog;

    public static BaseDialog showBonusDialog(String imageUrl, String content) {
        // Example: a first call stores dialog A; a second call while A.isShowing() is true returns
        // null and builds nothing; once A is not showing, the next call replaces the field with a
        // new dialog B.
        if (currentBonusDialog != null && currentBonusDialog.isShowing()) {// 只显示一个Bonusdialog
            return null;
        }
        // Both setCancelable and setCanceledOnTouchOutside are false here, whereas the confirm
        // helpers only set the touch-outside flag.
        currentBonusDialog = new BonusDialog()
                .setContent(content)
                .setUrl(imageUrl)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false);
        currentBonusDialog.toggle();
        return currentBonusDialog;
    }

    /**
     * 显示更新app弹框
     *
     * @param cancelable    是否可以被取消
     * @param contentTitle  标题
     * @param content       内容
     * @param singleButton  是否只有一个按钮
     * @param cancelAction  取消按钮点击动作
     * @param confirmListener 确定按钮点击动作
     */
    public static BaseDialog showUpdateDialog(boolean cancelable, String contentTitle, String content
                                              , boolean singleButton
                                              , String confirmText
                                              , final ActionListener cancelAction
                                              , final ConfirmListener confirmListener) {
        // The fully qualified name is the same-package UpdateDialog whose listener interfaces are
        // used below. cancelable drives both setCanceledOnTouchOutside and setCancelable, and the
        // caller's listeners are wrapped with null checks as in buildConfirmDialog.
        BaseDialog mBaseDialog = new com.norleria.butler.common.widget.dialog.UpdateDialog()
                .setContent(content)
                .setCancelListener(new UpdateDialog.CancelListener() {
                    @Override
                    public void onCancel() {
                        if (cancelAction != null) {
                            cancelAction.onAction();
                        }
                    }
                })
                .setConfirmListener(new UpdateDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        if (confirmListener != null) {
                            confirmListener.onConfirm();
                        }
                    }
                })
                .setSingleButton(singleButton)
                .setCanceledOnTouchOutside(cancelable)
                .setCancelable(cancelable);
        // Shown through toggle after configuration, and returned like the other helpers.
        mBaseDialog.toggle();
        return mBaseDialog;
    }

    public static BaseDialog showImageConfirmDialog(boolean cancelable, int iconRes, String content
            , String cancelText
            , int cancelColor
            , String confirmText
            , int confirmColor
            , final ActionListener cancelAction
            , final ConfirmListener confirmListener) {
        // Same null-checked listener wrapping as buildConfirmDialog, on an ImageConfirmDialog that
        // also takes an icon resource; cancelable only governs outside touches.
        BaseDialog mBaseDialog = new ImageConfirmDialog()
                .setIconRes(iconRes)
                .setContent(content)

                .setCancelText(cancelText)
                .setCancelColor(cancelColor)

                .setConfirmText(confirmText)
                .setConfirmColor(confirmColor)

                .setCancelListener(new ImageConfirmDialog.CancelListener() {
                    @Override
                    public void onCancel() {
                        if (cancelAction != null) {
                            cancelAction.onAction();
                        }
                    }
                })
                .setConfirmListener(new ImageConfirmDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        if (confirmListener != null) {
                            confirmListener.onConfirm();
                        }
                    }
                })
                .setCanceledOnTouchOutside(cancelable);
        // Texts, colors and listeners are all set before toggle runs.
        mBaseDialog.toggle();
        return mBaseDialog;
    }

    /**
     * 带图标并使用指定布局的dialog
     *
     * @param cancelable    点击空白处dialog能不能取消
     * @param layoutId      样式布局
     * @param iconRes       图标
     * @param content       主要显示的内容
     * @param cancelText    左按钮文字
     * @param cancelColor   左按钮文字颜色（未使用）
     * @param confirmText   右按钮文字
     * @param confirmColor  右按钮文字颜色（未使用）
     * @param cancelAction  左按钮看点击事件
     * @param confirmListener   右按钮点击事件
     */
    public static BaseDialog showImageConfirmDialogWithIcon(boolean cancelable,
                                                            int layoutId,
                                                            int iconRes,
                                                            String content,
                                                            String cancelText,
                                                            int cancelColor,
                                                            String confirmText,
                                                            int confirmColor,
                                                            final ActionListener cancelAction,
                                                            final ConfirmListener confirmListener) {
        // Builds an ImageConfirmDialog with the caller's layoutId and useWhiteStyle applied before
        // the texts and listeners; otherwise it is wired the same way as showImageConfirmDialog.
        BaseDialog mBaseDialog = new ImageConfirmDialog()
                .setIconRes(iconRes)
                .setContent(content)
                .setLayoutRes(layoutId)
                .useWhiteStyle()
                .setCancelText(cancelText)
                .setConfirmText(confirmText)
                .setCancelListener(new ImageConfirmDialog.CancelListener() {
                    @Override
                    public void onCancel() {
                        if (cancelAction != null) {
                            cancelAction.onAction();
                        }
                    }
                })
                .setConfirmListener(new ImageConfirmDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        if (confirmListener != null) {
                            confirmListener.onConfirm();
                        }
                    }
                })
                .setCanceledOnTouchOutside(cancelable);
        // Returned after toggle, so the caller can keep the configured dialog.
        mBaseDialog.toggle();
        return mBaseDialog;
    }

    ////////////////////////////// 白色背景的确认框 ///////////
    public static BaseDialog showAlertDialog(boolean cancelable
            , String contentTitle
            , String cancelText
            , int cancelColor
            , String confirmText
            , int confirmColor
            , final ActionListener cancelAction
            , final ConfirmListener confirmListener) {
        // An alert with no body: the title is shown at size 20, content is the empty string, and
        // false goes to setConfirmVisible. A color of 0 passed here is replaced by the default
        // color in buildConfirmWhiteDialog.
        return buildOffsetConfirmDialog(cancelable, contentTitle, 20, true, EMPTY_STRING, false, cancelText, cancelColor, confirmText, confirmColor, cancelAction, confirmListener);
    }
    ////////////////////////////// END 白色背景的确认框 ///////////

    /**
     * 显示满足常用需求的白色确认框
     *
     * @param content       内容
     * @param cancelText    取消按钮文字
     * @param cancelColor   取消按钮颜色
     * @param confirmText   确定按钮的文字
     * @param confirmColor  确定按钮的颜色
     * @param cancelAction  取消点击的监听器
     * @param confirmListener 确认点击的监听器
     */
    private static BaseDialog buildOffsetConfirmDialog(boolean cancelable, String contentTitle
            , int contentTitleSize
            , boolean contentTitleVisible
            , String content
            , boolean showCancelButton
            , String cancelText
            , int cancelColor
            , String confirmText
            , int confirmColor
            , final ActionListener cancelAction
            , final ConfirmListener confirmListener) {

        // Fixes the icon at 0 and the content size at 0 and forwards everything else, so only the
        // title size and its visibility flag vary between its callers.
        return buildConfirmWhiteDialog(cancelable, 0, contentTitle, contentTitleSize,
                0, contentTitleVisible, content, showCancelButton,
                cancelText, cancelColor, confirmText, confirmColor, cancelAction, confirmListener);
    }


    /**
     * 显示满足常用需求的白色确认框
     *
     * @param content       内容
     * @param cancelText    取消按钮文字
     * @param cancelColor   取消按钮颜色
     * @param confirmText   确定按钮的文字
     * @param confirmColor  确定按钮的颜色
     * @param cancelAction  取消点击的监听器
     * @param confirmListener 确认点击的监听器
     */
    private static BaseDialog buildConfirmWhiteDialog(boolean cancelable
            , int iconRes
            , String contentTitle
            , int contentTitleSize
            , int contentSize
            , boolean contentTitleVisible
            , String content
            , boolean showCancelButton
            , String cancelText
            , int cancelColor
            , String confirmText
            , int confirmColor
            , final ActionListener cancelAction
            , final ConfirmListener confirmListener) {

        // A new ConfirmWhiteDialog per call. contentTitleVisible is handed to setContentVisible,
        // and the callbacks reuse ConfirmDialog's listener interfaces with the same null checks. A
        // color of 0 means none was chosen: cancel falls back to R.color.color_text_subtitle and
        // confirm to R.color.colorPrimaryDark, while any other value is used as given. For
        // example, showAlertDialog with cancelColor 0 gets the subtitle color.
        BaseDialog mBaseDialog = new ConfirmWhiteDialog()
                .setIconRes(iconRes)
                .setContentVisible(contentTitleVisible)
                .setTitleTextSize(contentTitleSize)
                .setContentTextSize(contentSize)
                .setTitle(contentTitle)
                .setContent(content)
                .setConfirmVisible(showCancelButton)

                .setCancelText(cancelText)
                .setCancelColor(cancelColor == 0 ?
                        ResourceHelper.getColor(R.color.color_text_subtitle) : cancelColor)

                .setConfirmText(confirmText)
                .setConfirmColor(confirmColor == 0 ?
                        ResourceHelper.getColor(R.color.colorPrimaryDark) : confirmColor)

                .setCancelListener(new ConfirmDialog.CancelListener() {
                    @Override
                    public void onCancel() {
                        if (cancelAction != null) {
                            cancelAction.onAction();
                        }
                    }
                })
                .setConfirmListener(new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        if (confirmListener != null) {
                            confirmListener.onConfirm();
                        }
                    }
                })
                .setCanceledOnTouchOutside(cancelable);
        // toggle runs after full configuration, as in buildConfirmDialog.
        mBaseDialog.toggle();
        return mBaseDialog;
    }




    /**
     * 显示满足常用需求的确认框
     *
     * @param content       内容
     * @param cancelText    取消按钮文字
     * @param cancelColor   取消按钮颜色
     * @param confirmText   确定按钮的文字
     * @param confirmColor  确定按钮的颜色
     * @param cancelAction  取消点击的监听器
     * @param confirmListener 确认点击的监听器
     */
    public static BaseDialog showWhiteConfirmDialog(boolean cancelable, String contentTitle
            , String content
            , String cancelText
            , int cancelColor
            , String confirmText
            , int confirmColor
            , final ActionListener cancelAction
            , final ConfirmListener confirmListener) {

        // Title size 0 and false for the visibility flag, while the content, both button texts,
        // both colors and both listeners come from the caller.
        return buildOffsetConfirmDialog(cancelable, contentTitle, 0, false, content, false, cancelText, cancelColor, confirmText, confirmColor, cancelAction, confirmListener);
    }


    /**
     * 显示单个按钮的白色对话框
     */
    public static BaseDialog showSingleButtonConfirmDialog(boolean cancelable, String contentTitle
            , String content
            , String cancelText
            , int cancelColor
            , final ActionListener cancelAction){

        // Passes true to setConfirmVisible, with empty confirm text, confirm color 0 (so the
        // default color) and no confirm listener; only cancelAction can be reached by a click.
        return buildOffsetConfirmDialog(cancelable, contentTitle, 0, false, content, true, cancelText, cancelColor, EMPTY_STRING, 0, cancelAction, null);

    }

    /**
     * 显示拨打电话对话框
     *
     * @param phone 电话号码
     */
    public static BaseDialog showDialPhoneDialog(final String phone) {
        // Goes through showAlertDialog, so the number (or the R.string.norleria_phone_400
        // fallback) becomes the title at size 20 and the body stays empty. The buttons read
        // R.string.back and R.string.dial_number with default colors, and an outside touch can
        // cancel the dialog.
        return showAlertDialog(true
                , StringUtils.isEmpty(phone) ? ResourceHelper.getString(R.string.norleria_phone_400) : phone
                , ResourceHelper.getString(R.string.back), 0
                , ResourceHelper.getString(R.string.dial_number), 0
                , null, new ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // Same permission-then-call flow as showCallDialog, using the phone
                        // argument as passed.
                        final Context context = ActivityStack.peekActivity();
                        if (context == null) {
                            return;
                        }
                        List<PermissionItem> permission = new ArrayList<>();
                        permission.add(new PermissionItem(Manifest.permission.CALL_PHONE,
                                ResourceHelper.getString(R.string.permission_call_phone), R.drawable.permission_ic_phone));
                        PermissionManager.create(context).permissions(permission).check(new PermissionCallback() {
                            @Override
                            public void onGranted() {
                                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("" + phone));
                                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                    return;
                                }
                                context.startActivity(intent);
                            }

                            @Override
                            public void onDenied(String permission, int position) {
                                ToastUtils.showTextRes(R.string.need_auth_permission);

                            }
                        });
                    }
                });
    }

    /**
     * A short message dialog.
     */
    public static BaseDialog showToast(boolean cancelable, String content) {
        // Delegates unchanged to showTextDialog, so the result is an OnlyTextDialog.
        return showTextDialog(cancelable, content);
    }

    /**
     * A short message dialog with an icon above the text.
     */
    public static BaseDialog showIconToast(boolean cancelable, int iconRes, String content) {
        // Delegates unchanged to showImageTextDialog.
        return showImageTextDialog(cancelable, iconRes, content);
    }

    /**
     * The "refreshing" tip of the order list.
     */
    public static BaseDialog showTip(boolean cancelable, String text) {
        // Delegates unchanged to showOrderRefreshDialog.
        return showOrderRefreshDialog(cancelable, text);
    }

    public static BaseDialog showSingleButtonDialog(boolean cancelable, String contentTitle, String content
            , String buttonText, int buttonColor, ActionListener action) {
        // buttonText and buttonColor become the cancel-side text and color of the white
        // single-button dialog, where a color of 0 means the default subtitle color.
        return showSingleButtonConfirmDialog(cancelable, contentTitle, content, buttonText, buttonColor, action);
    }
}
