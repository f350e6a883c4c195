/*
 * Result callback: onPassed must be implemented, while onDenied defaults to not asking again.
 */
package com.aldenix.baseservices.permission;

public abstract class PermissionListener {
    public abstract void onPassed();
    /**
     * 如果需要再提一次，返回true，默认返回false
     * @param isExceeded 是否超出
     */
    public boolean onDenied(boolean isExceeded){
        return false;
    }
}
