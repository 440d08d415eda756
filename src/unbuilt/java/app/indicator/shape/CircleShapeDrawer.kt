/*
 * Draws circular indicator shapes, reusing one Paint and one RectF across calls and overwriting
 * their values each time. The background is a circle centered in the given bounds with half their
 * width as its radius, so the height of a non-square rect is ignored.
 */
package app.indicator.shape

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import com.yandex.div.internal.widget.indicator.b
import style.IndicatorStyle

internal class CircleShapeDrawer(private val params: IndicatorStyle) : ShapeDrawer {

    private val paint = Paint()
    private val rect = RectF()


    override fun drawBounds(canvas: Canvas, rect: RectF) {
        paint.color = params.shape.a()

        canvas.drawCircle(
            rect.centerX(),
            rect.centerY(),
            rect.width() / 2,
            paint
        )
    }

    override fun drawItem(
        canvas: Canvas,
        left: Float,
        top: Float,
        itemSize: b,
        color: Int,
        position: Float,
        positionOffset: Int,
    ) {
        // Throws ClassCastException for any other item size type.
        val item = (itemSize as b.a_2)
        paint.color = color

        rect.left = left - item.a
        rect.top = top - item.a
        rect.right = left + item.a
        rect.bottom = top + item.a

        canvas.drawCircle(
            rect.centerX(),
            rect.centerY(),
            item.a,
            paint
        )
    }
}
