/*
 * Gives a view an outline that is a rectangle over its full bounds with corners rounded by the
 * radius.
 */
package Ixnevik

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/**
 * 圆角矩形的轮廓
 * 默认为圆角矩形，可设置radius为0实现矩形
 */
internal class RoundRectOutlineProvider(private val radius: Int) : ViewOutlineProvider() {
    /**
     * A null view gives a zero-size outline; a null outline is left alone.
     */
    override fun getOutline(view: View?, outline: Outline?) {
        val width = view?.width ?: 0
        val height = view?.height ?: 0
        outline?.setRoundRect(0, 0, width, height, radius.toFloat())
    }
}
