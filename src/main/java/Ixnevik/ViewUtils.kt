/*
 * Extension helpers for views and activities: saving a bitmap as a JPEG under the DCIM directory
 * and triggering a media scan, clipping a view to a rounded rectangle, and rejecting repeated
 * clicks by a timestamp kept in a view tag.
 */
package Ixnevik

import android.app.Activity
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.net.Uri
import android.system.ErrnoException
import android.view.View

import com.blankj.utilcode.util.ToastUtils

import java.io.File
import java.io.FileOutputStream

fun Activity.savePhoto(bitmap: Bitmap?) {
    if (bitmap == null) {
        ToastUtils.showShort(getString(Telmenex.StringIds.save_photo_error1))
        return
    }
    //开始保存
    val isSuc =
        kotlin.runCatching {
            //创建保存截图的目录
            val imageFile = File(DcimDir.path(), "IMG_" + System.currentTimeMillis() + ".jpg")
            //将图片保存到指定目录
            val saveSuc = try {
                val fos = FileOutputStream(imageFile.absolutePath)
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                fos.flush()
                fos.close()
                true
            } catch (e: Exception) {
                if (e is ErrnoException) {
                    ToastUtils.showShort(getString(Telmenex.StringIds.save_photo_error2))
                }
                false
            }
            // Because runCatching is inline, this return leaves savePhoto itself, so onSuccess
            // shows no toast after a failed write.
            if (!saveSuc) {
                ToastUtils.showShort(getString(Telmenex.StringIds.save_photo_error3))
                return
            }
            //扫描一下相册使其立马可见
            MediaScannerConnection.scanFile(
                applicationContext, arrayOf(imageFile.absolutePath),
                null
            ) { path: String?, uri: Uri? -> }
        }
            .onFailure {
                //发生异常则提示保存失败
                ToastUtils.showShort(getString(Telmenex.StringIds.save_photo_error3))
            }
            .onSuccess {
                ToastUtils.showShort(getString(Telmenex.StringIds.toast_result_activity_saved))
            }
}

/**
 * 设置一个圆角矩形
 * radius默认为0，0为矩形
 */
internal fun View.setRoundOutline(radius: Int = 0) {
    clipToOutline = true
    outlineProvider = RoundRectOutlineProvider(radius)
}

/**
 * 快速点击，期间不响应点击事件。
 */
fun View.isRapidClick(timeSpace: Long): Boolean {
    // Zero selects a 500 ms window. The stored time only moves when a click is accepted, so with a
    // last click at 1000 and a window of 500, a click at 1300 returns true and one at 1600 returns
    // false and stores 1600.
    val time = timeSpace.takeIf { it != 0L } ?: 500L
    val curTime = System.currentTimeMillis()
    //上次点击时间保存在固定key的tag中
    val lastClick = if (getTag(-2076695469) != null) {
        getTag(-2076695469) as Long
    } else {
        0L
    }
    // A stored time ahead of the clock is reset to 0, so this click and the next one are both let
    // through.
    return if (lastClick > curTime) {
        //系统时间可能改过，这种情况需要重置点击时间
        setTag(-2076695469, 0L)
        false
    } else {
        if (curTime - lastClick < time) {
            return true
        } else {
            setTag(-2076695469, curTime)
            return false
        }
    }
}

fun View.isRapidClick(): Boolean {
    return isRapidClick(0L)
}
