package app.indicator.shape

import android.graphics.Canvas
import android.graphics.RectF
import com.yandex.div.internal.widget.indicator.b

/**
 * Renders the small indicator shapes.
 */
internal interface ShapeDrawer {

    /**
     * Draw shape background controlled by the shape drawer {@code params} field.
     *
     * @param canvas Canvas to draw on
     * @param backgroundBounds Bounds for background drawable.
     */
    fun drawBounds(
        canvas: Canvas,
        backgroundBounds: RectF,
    )

    /**
     * Draw single shape item.
     *
     * @param canvas Canvas to draw on
     * @param left Horizontal center of the drawable
     * @param top Vertical center of the drawable
     * @param itemSize Item size of the drawable
     * @param color Color of drawable item
     * @param position Stroke width of drawable item
     * @param positionOffset Stroke color of drawable item
     */
    fun drawItem(
        canvas: Canvas,
        left: Float,
        top: Float,
        itemSize: b,
        color: Int,
        position: Float,
        positionOffset: Int,
    )
}
