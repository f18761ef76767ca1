/*
 * Requests the permissions listed by MediaPermissions through PermissionUtils and runs the task
 * only on grant; on denial nothing happens and the task is dropped without any callback to the
 * caller.
 */
package com.melnora.chat.ai.util

import com.blankj.utilcode.util.PermissionUtils

/**
 * 媒体相关权限请求器。
 */
object MediaPermissionRequester {
    /**
     * 拿到媒体相关权限之后执行任务。
     */
    fun withMediaPermission(task: () -> Unit) {
        PermissionUtils.permission(*MediaPermissions.requiredPermissions())
            .callback(object : PermissionUtils.SimpleCallback {
                override fun onDenied() {
                }

                override fun onGranted() {
                    task.invoke()
                }
            })
            .request()
    }
}
