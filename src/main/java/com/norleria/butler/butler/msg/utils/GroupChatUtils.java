/*
 * Maps numeric group roles to their display labels.
 */
package com.norleria.butler.butler.msg.utils;

public class GroupChatUtils {

    public static String groupChatRole(int roleType){
        String groupRoleStr = "";
        switch (roleType){
            case 1:
                groupRoleStr = "普通成员";
                break;
            case 2:
                groupRoleStr = "VIP";
                break;
            case 3:
                groupRoleStr = "管理员";
                break;
            case 4:
                groupRoleStr = "创建者";
                break;
            // Any roleType outside 1 to 4, including 0 or a negative value, yields an empty string
            // rather than null.
            default:
                break;
        }
        return groupRoleStr;
    }

    public static String getGroupId(String msgBodyStr) {

        return "";
    }
}
