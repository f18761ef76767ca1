/*
 * Returns the custom_role_photo cache subfolder, creating it if needed; if it can be neither
 * created nor found as a folder, the cache root is returned instead.
 */
package com.melnora.chat.ai.util

import android.content.Context
import java.io.File

/**
 * 定制角色照片存放目录。
 */
object CustomRolePhotoDirectory {
    fun getDirectory(context: Context): File = File(context.cacheDir, "custom_role_photo").let {
        if (it.mkdir() || it.isDirectory) it else context.cacheDir
    }
}
