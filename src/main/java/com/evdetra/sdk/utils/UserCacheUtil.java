package com.evdetra.sdk.utils;

/**
 * 当前会员的状态缓存：初始化时由身份查询写入，实名认证、设置密码后更新
 */
public class UserCacheUtil {
    private static boolean isSetPayPassword;
    private static boolean isIdCertification;
    /** 本次进入SDK是为了提现（中途先去实名或设密码） */
    private static boolean isWithdrawAction;
    private static String accont_name;

    public static boolean isSetPayPassword() {
        return isSetPayPassword;
    }

    public static void setIsSetPayPassword(boolean value) {
        isSetPayPassword = value;
    }

    public static boolean isIdCertification() {
        return isIdCertification;
    }

    public static void setIsIdCertification(boolean value) {
        isIdCertification = value;
    }

    public static boolean isWithdrawAction() {
        return isWithdrawAction;
    }

    public static void setIsWithdrawAction(boolean value) {
        isWithdrawAction = value;
    }

    public static String getAccont_name() {
        return accont_name;
    }

    public static void setAccont_name(String name) {
        accont_name = name;
    }
}
