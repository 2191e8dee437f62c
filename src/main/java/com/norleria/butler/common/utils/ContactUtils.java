/*
 * Helpers for contact and user display. They give role names from numeric type codes, display
 * names with fallbacks, index letters from pinyin, and lookups of stored contacts through
 * ContactDbManager. The lookup methods turn a missing contact into a fixed default instead of
 * null. The sort-letter methods write their result into each bean in place.
 */
package com.norleria.butler.common.utils;

import com.norleria.butler.R;
import com.norleria.butler.butler.contact.ContactDbManager;
import com.norleria.butler.butler.contact.bean.ContactVosBean;
import com.norleria.butler.butler.mine.userinfo.ui.cityselect.bean.CityInfoBean;
import com.norleria.butler.base.session.AccountManager;

import java.util.List;

public class ContactUtils{

    /**
     * Role of the signed-in account, from its bigUserType and userType via getRoleName.
     */
    public static String getCurrentUserType(){
        return getRoleName(AccountManager.getInstance().getButlerUserInfo().bigUserType,AccountManager.getInstance().getButlerUserInfo().userType);
    }

    /**
     * 填充姓名首字母
     *
     * @param contacts
     */
    public static void fillSortLetters(List<ContactVosBean> contacts) {
        for (ContactVosBean contact : contacts) {
            // The first letter of the pinyin becomes the index letter; anything outside A-Z, such
            // as a digit, is grouped under "#".
            String pinyin = PinyinHelper.getInstance().toPinyin(contact.nickName);
            String sortKey = "#";
            // A pinyin of length 0 keeps "#", so an empty nickname does not throw.
            if (pinyin.length() > 0) {
                sortKey = pinyin.substring(0, 1).toUpperCase();
            }
            if (sortKey.matches("[A-Z]")) { // 正则表达式
                contact.sortLetters = sortKey.toUpperCase();
            } else {
                contact.sortLetters = "#";
            }
        }
    }

    /**
     * Same letter rule as fillSortLetters, applied to city names and written to sortLetter.
     */
    public static void fillCitySortLetters(List<CityInfoBean> contacts) {
        for (CityInfoBean cityInfoBean : contacts) {
            String pinyin = PinyinHelper.getInstance().toPinyin(cityInfoBean.name);
            String sortString = pinyin.substring(0, 1).toUpperCase();
            if (sortString.matches("[A-Z]")) { // 正则表达式
                cityInfoBean.sortLetter = sortString.toUpperCase();
            } else {
                cityInfoBean.sortLetter = "#";
            }
        }
    }

    /**
     * Joins contact ids with commas in list order, with no trailing comma; for example, ids 3, 7
     * and 9 give "3,7,9", and an empty list gives "".
     */
    public static String joinContactIds(List<ContactVosBean> contacts) {
        StringBuilder keys = new StringBuilder();
        int size = contacts.size();
        for (int i = 0; i < size; i++) {
            keys.append(contacts.get(i).id);
            if (i < size - 1) {
                keys.append(",");
            }
        }
        return keys.toString();
    }

    /**
     * The id is looked up as a string; -1 marks a contact that is not stored locally.
     */
    public static int getContactUserType(int id) {
        ContactVosBean contact = ContactDbManager.getInstance().queryContactById(String.valueOf(id));
        if (contact == null) {
            return -1;
        } else {
            return contact.userType;
        }
    }

    /**
     * The contact's spending level (its rfmTag); 0 when the contact is not stored.
     */
    public static int getContactRfmTag(int id) {
        ContactVosBean contact = ContactDbManager.getInstance().queryContactById(String.valueOf(id));
        // ParseUtils.parseInt also turns an empty or non-numeric rfmTag into 0.
        return contact == null ? 0 : ParseUtils.parseInt(contact.rfmTag);
    }

    /**
     * {level icon, churnTag} of a stored contact; {0, 0} when the contact is not stored.
     */
    public static int[] getContactTags(int id) {
        ContactVosBean contact = ContactDbManager.getInstance().queryContactById(String.valueOf(id));
        if (contact == null) {
            return new int[]{0, 0};
        }
        // rfmTag is mapped to an icon resource through AccountManager; churnTag is passed through
        // unchanged.
        return new int[]{AccountManager.getInstance().getStarTagIcon(ParseUtils.parseInt(contact.rfmTag)), contact.churnTag};
    }

    // 当前联系人的展示名称
    public static String getDisplayName(ContactVosBean contact) {
        // The order of preference is remark name, then nick name, then name; name is returned even
        // when it is empty.
        boolean isNicknameNotEmpty = !StringUtils.isEmpty(contact.remarkName);
        if (isNicknameNotEmpty) { // 非空，返回备注名称
            return contact.remarkName;
        } else { // 备注名称为空
            boolean isUserNameNotEmpty = !StringUtils.isEmpty(contact.nickName);
            if (isUserNameNotEmpty) { // 非空，返回用户名称
                return contact.nickName;
            } else { // 用户名称为空
                return contact.name;
            }
        }
    }

    /**
     * 返回前三个值中第一个不为空的值，都为空时返回"用户"加最后一个值
     */
    public static String firstNonEmpty(String first, String second, String third, String last) {
        // The nested checks stop at the first non-empty value; for example, ("", null, "abc",
        // "42") returns "abc", and three empty values with last "42" return "用户42".
        if (StringUtils.isEmpty(first)) {
            if (StringUtils.isEmpty(second)) {
                if (StringUtils.isEmpty(third)) {
                    first = "用户" + last;
                } else {
                    first = third;
                }
            } else {
                first = second;
            }
        }
        return first;
    }


    /**
     * type is the broad account type, and userType refines it only when type is 1; an unlisted
     * code at either level gives "".
     */
    public static String getRoleName(int type, int userType) {
        String str = "";
        switch (type) {
            case 5:
                str = "渠道管理员";
                break;
            case 15:
                str = "快递员";
                break;
            case 9:
                str = "系统管理员";
                break;
            case 3:
                str = "系统支持员";
                break;
            case 1:
                // Only under type 1 does userType choose the role.
                switch (userType) {
                    case 1:
                        str = "客服";
                        break;
                    case 2:
                        str = "督导";
                        break;
                    case 3:
                        str = "维修工";
                        break;
                    case 4:
                        str = "保洁";
                        break;
                    case 6:
                        str = "经理";
                        break;
                    case 7:
                        str = "管家";
                        break;
                    case 8:
                        str = "保安";
                        break;
                    case 9:
                        str = "保绿";
                        break;
                    case 10:
                        str = "实勘员";
                            break;
                    case 70:
                        str = "兼职管家";
                        break;
                    case 20:
                        str = "服务生";
                        break;
                }
                break;

            // 供应商
            case 10: // 供应商
                str = "供应商账号";
                break;
            case 11: // 渠道供应商
                str = "渠道供应商账号";
                break;
            
            // 服务商
            case 12: // 服务商
                str = "服务商账号";
                break;
            case 13: // 渠道服务商
                str = "渠道服务商账号";
                break;
            
        }
        return str;
    }
    
    /**
     * Sex 1 gets the male default; any other value, including unknown, gets the female one.
     */
    public static int getDefaultAvatarRes(int sex) {
        if (sex == 1) {
            return R.drawable.default_male_avatar_rect;
        } else {
            return R.drawable.default_female_avatar_rect;
        }
    }

}
