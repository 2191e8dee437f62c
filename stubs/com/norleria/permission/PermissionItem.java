// Stand-in for the company library com.norleria.permission (not served anywhere) PermissionItem: one Android
// permission to ask for, with the name and icon the library shows for it.
package com.norleria.permission;

public class PermissionItem {
    public final String permission;
    public final String permissionName;
    public final int permissionIconRes;

    public PermissionItem(String permission, String permissionName, int permissionIconRes) {
        this.permission = permission;
        this.permissionName = permissionName;
        this.permissionIconRes = permissionIconRes;
    }
}
