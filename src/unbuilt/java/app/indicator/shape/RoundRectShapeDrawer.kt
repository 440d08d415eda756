/*
 * Draws rounded-rectangle indicator shapes with a fill pass and an optional stroke pass, reusing
 * two paints and one rect across calls. The background takes its fill color, corner radius and
 * stroke settings from params.shape, which must be the c.b type or the cast throws. Items are
 * centered on the given point.
 */
package app.indicator.shape

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import com.yandex.div.internal.widget.indicator.b
import com.yandex.div.internal.widget.indicator.c
import kotlin.math.ceil
import style.IndicatorStyle

internal class RoundRectShapeDrawer(private val params: IndicatorStyle) : ShapeDrawer {

    private val fillPaint = Paint()
    private val strokePaint = Paint().apply {
        style = Paint.Style.STROKE
    }
    private val rect = RectF()

    override fun drawBounds(canvas: Canvas, rect: RectF) {
        val shape = params.shape as c.b

        fillPaint.color = shape.a()
        canvas.drawRoundRect(rect, shape.b_3.c, shape.b_3.c, fillPaint)
        if (shape.d != 0 && shape.c != 0f) {
            strokePaint.color = shape.d
            strokePaint.strokeWidth = shape.c
            canvas.drawRoundRect(rect, shape.b_3.c, shape.b_3.c, strokePaint)
        }
    }

    override fun drawItem(
        canvas: Canvas,
        left: Float,
        top: Float,
        itemSize: b,
        color: Int,
        position: Float,
        positionOffset: Int
    ) {
        val shape = itemSize as b.b_2
        fillPaint.color = color

        with(rect) {
            // Edges are rounded up: center x 10 with shape.a 5 gives left ceil(7.5)=8 and right
            // ceil(12.5)=13.
            this.left = ceil(left - shape.a / 2).toFloat()
            this.top = ceil(top - shape.b_3 / 2).toFloat()
            this.right = ceil(left + shape.a / 2).toFloat()
            this.bottom = ceil(top + shape.b_3 / 2).toFloat()
            // Insets by half the stroke width so the centered stroke stays inside the item bounds;
            // a width of 2 moves 8..13 to 9..12.
            if (position > 0f) {
                this.left += position / 2
                this.top += position / 2
                this.right -= position / 2
                this.bottom -= position / 2
            }
        }

        canvas.drawRoundRect(rect, shape.c, shape.c, fillPaint)
        if (positionOffset == 0 || position == 0f) {
            return
        }

        strokePaint.color = positionOffset
        strokePaint.strokeWidth = position
        canvas.drawRoundRect(rect, shape.c, shape.c, strokePaint)
    }
}
