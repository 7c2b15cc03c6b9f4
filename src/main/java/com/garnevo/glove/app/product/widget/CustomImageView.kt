/*
 * An image view that draws its picture either normally or clipped to the inscribed circle, and
 * then optionally strokes a border inside its bounds. Each of the three properties calls
 * invalidate() when set, so changes show on the next frame without further calls.
 */
package com.garnevo.glove.app.product.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** An image view that can be clipped to a circle and drawn with a border (user icons). */
class CustomImageView : AppCompatImageView {
	/**
	 * Every constructor ends here; the view keeps no attributes of its own, so all styling comes
	 * from the properties.
	 */
	constructor(context: Context, attr: AttributeSet?, defStyle: Int) : super(context, attr, defStyle)
	constructor(context: Context) : this(context, null)//在java代码中使用的构造
	constructor(context: Context, attr: AttributeSet?) : this(context, attr, 0)//在xml 中使用的构造

	var borderColor: Int = Color.WHITE
		set(value) {
			field = value
			invalidate()
		}

	/** In pixels; 0 draws no border. */
	var borderWidth: Int = 0
		set(value) {
			field = value
			invalidate()
		}

	var isCircle: Boolean = false
		set(value) {
			field = value
			invalidate()
		}

	/**
	 * One Path is reused across draws and reset each time, so no new path is made per frame.
	 */
	private val clipPath = Path()
	/**
	 * Anti-aliased stroke paint; its colour and width are set at draw time from the properties.
	 */
	private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }

	override fun onDraw(canvas: Canvas) {
		val cx = width / 2F
		val cy = height / 2F
		// The radius comes from the shorter side: a 200x100 view gets a circle of radius 50
		// centred at (100, 50).
		val radius = minOf(width, height) / 2F
		if (isCircle) {//圆形：按内切圆裁剪图片
			clipPath.reset()
			clipPath.addCircle(cx, cy, radius, Path.Direction.CW)
			// save and restore limit the clip to the image, so the border drawn afterwards is not
			// clipped.
			canvas.save()
			canvas.clipPath(clipPath)
			super.onDraw(canvas)
			canvas.restore()
		} else {
			super.onDraw(canvas)
		}
		if (borderWidth > 0) {//边框画在控件内侧
			borderPaint.color = borderColor
			borderPaint.strokeWidth = borderWidth.toFloat()
			// A stroke is centred on its path, so moving the path in by half the width keeps the
			// whole stroke inside the view: width 4 gives an inset of 2, and the stroke covers 0
			// to 4 from each edge.
			val inset = borderWidth / 2F
			if (isCircle) {
				canvas.drawCircle(cx, cy, radius - inset, borderPaint)
			} else {
				canvas.drawRect(inset, inset, width - inset, height - inset, borderPaint)
			}
		}
	}
}
