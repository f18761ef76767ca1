/*
 * Resolves the DCIM directory path, always ending in a slash, and creates it on disk before
 * returning it.
 */
package Ixnevik

import android.os.Build
import android.os.Environment

import java.io.File

object DcimDir {
    fun path(): String {
        // From Android 10 the public DCIM directory is used; below that, every brand branch and
        // the default build the same path from the external storage root.
        val DCIMPath = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                // Android 10 及以上版本
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).path + "/"
            }

            Build.BRAND.equals("Xiaomi", ignoreCase = true) -> {
                "${Environment.getExternalStorageDirectory().path}/DCIM/"
            }

            Build.BRAND.equals("HUAWEI", ignoreCase = true) -> {
                "${Environment.getExternalStorageDirectory().path}/DCIM/"
            }

            Build.BRAND.equals("HONOR", ignoreCase = true) -> {
                "${Environment.getExternalStorageDirectory().path}/DCIM/"
            }

            Build.BRAND.equals("OPPO", ignoreCase = true) -> {
                "${Environment.getExternalStorageDirectory().path}/DCIM/"
            }

            Build.BRAND.equals("vivo", ignoreCase = true) -> {
                "${Environment.getExternalStorageDirectory().path}/DCIM/"
            }

            Build.BRAND.equals("samsung", ignoreCase = true) -> {
                "${Environment.getExternalStorageDirectory().path}/DCIM/"
            }

            else -> {
                // 默认路径
                "${Environment.getExternalStorageDirectory().path}/DCIM/"
            }
        }
        // mkdirs returns false when the directory already exists or cannot be made; the result is
        // ignored, so the path is returned either way.
        File(DCIMPath).mkdirs()  // 确保目录存在
        return DCIMPath
    }
}
