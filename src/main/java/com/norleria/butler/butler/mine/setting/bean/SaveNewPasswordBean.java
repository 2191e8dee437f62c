/*
 * Public-field request body for a password change; PasswordUtils fills it and serializes it to
 * JSON.
 */
package com.norleria.butler.butler.mine.setting.bean;

/* 保存新的修改过的密码 */
public class SaveNewPasswordBean {
    public String updateUser;

    public String bgUid;
    public String id;
    public String oldPassword;
    public String newPassword;
    public String norleriaUid;
}
