package com.belvoro.jfdh.runtimepermissions;

/**
 * 权限框架中判断权限授予的结果类型
 *
 */
 enum Permissions {
     /**
     * 被授予权限
     */
    GRANTED,
    /**
     * 被拒绝了权限
     */
    DENIED,
    /**
     * 未找到权限
     */
    NOT_FOUND
}
