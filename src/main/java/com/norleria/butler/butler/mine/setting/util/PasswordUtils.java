/*
 * Static helpers for a change-password form. The first checks the old, new and confirm fields and
 * shows a toast for the first rule that fails; the second reads the trimmed old and new passwords,
 * adds ids and the mobile number from the current account, and returns the bean as a JSON string.
 */
package com.norleria.butler.butler.mine.setting.util;

import com.norleria.butler.base.session.AccountManager;
import com.norleria.butler.butler.mine.setting.bean.SaveNewPasswordBean;
import com.norleria.butler.common.utils.JsonUtils;
import com.norleria.butler.common.utils.StringUtils;
import com.norleria.butler.common.utils.ToastUtils;
import com.norleria.butler.common.widget.CleanEditText;

public class PasswordUtils {

    /** 校验输入框的合法性 */
    public static boolean validatePasswordInput(CleanEditText etOldPsw, CleanEditText etNewPsw, CleanEditText etConfirmPsw) {
        // All three fields must pass the length check named in the toast (8-16 characters); the &&
        // chain stops at the first field that fails.
        boolean passwordLengthValid = StringUtils.isPasswordLengthValid(etOldPsw)
                && StringUtils.isPasswordLengthValid(etNewPsw)
                && StringUtils.isPasswordLengthValid(etConfirmPsw);

        if (!passwordLengthValid) {
            ToastUtils.showText("请输入8-16位密码");
            return false;
        }
        String newPsw = StringUtils.getTrimmedText(etNewPsw);
        String confirmPsw = StringUtils.getTrimmedText(etConfirmPsw);

        // Only the trimmed new and confirm texts are compared; the old password is checked for
        // length alone.
        if (!newPsw.equals(confirmPsw)) {
            ToastUtils.showText("密码不一致");
            return false;
        }

        return true;
    }

    /** 获取发送请求的json字符串 */
    public static String buildSavePasswordJson(CleanEditText etOldPsw, CleanEditText etNewPsw) {
        SaveNewPasswordBean bean = new SaveNewPasswordBean();
        // id is the butler user id and norleriaUid the other account id, both read from the
        // AccountManager singleton at call time.
        bean.id = AccountManager.getInstance().getButlerUserId();
        bean.newPassword = StringUtils.getTrimmedText(etNewPsw);
        bean.oldPassword = StringUtils.getTrimmedText(etOldPsw);
        bean.norleriaUid = AccountManager.getInstance().getNorleriaUserId();
        // updateUser is the mobile number from the account's butler user info.
        bean.updateUser = AccountManager.getInstance().getButlerUserInfo().mobile;
        return JsonUtils.toJson(bean);
    }
}
