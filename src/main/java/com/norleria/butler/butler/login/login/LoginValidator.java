/*
 * Static checks for login and password form fields. Each check returns whether the input passes
 * and can show a toast with the reason when it does not. Text is trimmed before length checks, so
 * leading or trailing spaces are not counted.
 */
package com.norleria.butler.butler.login.login;

import android.widget.EditText;

import com.norleria.butler.common.utils.StringUtils;
import com.norleria.butler.common.utils.ToastUtils;

public class LoginValidator {

    /**
     * 判断手机号码的类型是否正确
     */
    public static boolean checkPhoneNumber(int phoneTybe, EditText phoneNumber, boolean showMsg) {

        // Validity depends only on an empty check and a trimmed length of exactly 11; a value of
        // 10 or 12 characters fails.
        String msg;

        if (StringUtils.isTextEmpty(phoneNumber)) {
            msg = "手机号码不能为空";
        } else {
            // Any 11 characters pass, whatever they are.
            if (StringUtils.getTrimmedText(phoneNumber)
                    .length() == 11) {
                return true;
            } else {
                msg = "请输入正确的手机号码";
            }
        }

        if (showMsg) {
            ToastUtils.showText(msg);
        }

        return false;
    }

    /**
     * 检查二次输入的新密码是否相同
     */
    public static boolean checkConfirmPassword(EditText firstPwd, EditText secondPwd, boolean showMsg) {
        String msg = "";

        // An empty first field fails before any comparison; otherwise the trimmed texts must be
        // equal, so "abc " and "abc" match.
        if (StringUtils.isTextEmpty(firstPwd)) {
            msg = "确认密码不能为空";
        } else {
            if (StringUtils.getTrimmedText(firstPwd).equals(
                    StringUtils.getTrimmedText(secondPwd)))
                return true;

            msg = "俩次密码输入不一致";
        }

        if (showMsg) {
            ToastUtils.showText(msg);
        }

        return false;
    }

    /**
     * 判断两个字符串不能为空
     */
    public static boolean areBothNotEmpty(String text1, String text2) {
        boolean result = false;

        // True only when neither string is empty by StringUtils.isEmpty.
        if (!StringUtils.isEmpty(text1) && !StringUtils.isEmpty(text2)) {
            result = true;
        }

        return result;
    }


    /**
     * 根据tag判断编辑框各控件填写信息是否正确
     */
    public static boolean checkByType(int tag, EditText editText, boolean message) {
        String msg;
        // Tag 0 needs only non-empty text, tag 1 needs at least 4 trimmed characters, and tag 2
        // needs 6 to 16 trimmed characters; any other tag returns false without a message.
        switch (tag) {
            case 0:
                if (StringUtils.isTextEmpty(editText)) {
                    msg = "密码不能为空";
                    if (message) {
                        ToastUtils.showText(msg);
                    }
                } else {
                    return true;
                }
                break;

            case 1:
                if (StringUtils.isTextEmpty(editText)) {
                    msg = "验证码不能为空";
                    if (message) {
                        ToastUtils.showText(msg);
                    }
                } else {
                    // A 3-character code fails, while 4 or more passes with no upper limit.
                    if (StringUtils.getTrimmedText(editText).length() < 4) {
                        msg = "验证码不正确";
                        if (message) {
                            ToastUtils.showText(msg);
                        }
                    } else {
                        return true;
                    }
                }
                break;

            case 2:
                if (StringUtils.isTextEmpty(editText)) {
                    msg = "原密码不能为空";
                    if (message) {
                        ToastUtils.showText(msg);
                    }
                } else {
                    String password = StringUtils.getTrimmedText(editText);
                    // Both limits are inclusive: 6 and 16 characters pass, 5 and 17 fail.
                    if (password.length() >= 6 && password.length() <= 16) {
                        return true;
                    } else {
                        msg = "密码长度为6-16字符";
                        if (message) {
                            ToastUtils.showText(msg);
                        }
                    }
                }
                break;
            default:
                break;
        }
        // Every failing path ends here after its optional toast.
        return false;
    }

}
