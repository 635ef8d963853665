/*
 * Plain record for one permission row. It holds the system permission name, the drawable and
 * string resource ids for its icon, title and tip, and whether it counts as required, which is
 * true unless changed. The with* setters return the same object so calls can be chained.
 */
package com.pritedor.core.permissions;

/**
 * 权限项
 */
public class PermissionItem {
    public int iconRes;
    public int titleRes;
    public int tipRes;
    public String permission;
    public boolean required = true;

    public String getPermission() {
        return permission;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public PermissionItem withIcon(int icon) {
        iconRes = icon;
        return this;
    }

    public PermissionItem withPermission(String permission) {
        this.permission = permission;
        return this;
    }

    public PermissionItem withTip(int tip) {
        tipRes = tip;
        return this;
    }

    public PermissionItem withTitle(int title) {
        titleRes = title;
        return this;
    }

    public boolean isRequired() {
        return required;
    }
}
