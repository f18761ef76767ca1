/*
 * Chooses each permission set once, when the object is initialized, based on the API level.
 * requiredPermissions hands only the storage set to requesters such as MediaPermissionRequester.
 */
package com.melnora.chat.ai.util

import android.Manifest
import android.os.Build

/**
 * 应用所需要的媒体相关权限。
 */
object MediaPermissions {
    // 存储/图片读取权限
    private val storagePermissions: Array<String> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // On API 33 and above, READ_MEDIA_IMAGES alone replaces the broad external-storage
        // permissions.
        arrayOf(
            Manifest.permission.READ_MEDIA_IMAGES
        )
    } else {
        // Below API 33, both write and read external storage are requested.
        arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
        )
    }

    // 存储/图片读取及相机权限
    private val storageAndCameraPermissions: Array<String> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        arrayOf(
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.CAMERA,
        )
    } else {
        arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
        )
    }

    // 读取音频所需的权限
    private val audioPermission: String = Manifest.permission.READ_MEDIA_AUDIO

    fun requiredPermissions() = storagePermissions
}
