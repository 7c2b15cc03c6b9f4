/*
 * A button whose background is a GradientDrawable built at construction from the CustomButton
 * attributes: fill colour, corner radius and an optional border. Every constructor leads to the
 * three-argument one, so the background and the 48dp minimum height are always applied.
 */
package com.garnevo.glove.app.product.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import com.garnevo.glove.app.product.R
import com.garnevo.glove.app.product.util.dp

/** The large button of the dialogs: at least 48dp high, background built like CustomButton's. */
class CustomLagerButton : AppCompatButton {
	constructor(context: Context, attr: AttributeSet?, defStyle: Int) : super(context, attr, defStyle) {
		// The CustomButton styleable is reused, so these buttons take the same cb_ attributes in
		// layouts; defStyle serves as the default style attribute.
		val array = context.obtainStyledAttributes(attr, R.styleable.CustomButton, defStyle, 0)
		val gd = GradientDrawable()
		gd.setColor(array.getColor(R.styleable.CustomButton_cb_backgroundColor, Color.WHITE))
		// With no cb_radius given, the corners stay square.
		gd.cornerRadius = array.getDimension(R.styleable.CustomButton_cb_radius, 0F)
		val borderWidth = array.getDimensionPixelSize(R.styleable.CustomButton_cb_borderWidth, 0)
		if (borderWidth > 0) {//宽度为 0 时表示不需要边框
			gd.setStroke(borderWidth, array.getColor(R.styleable.CustomButton_cb_borderColor, Color.WHITE))
		}
		// The typed array is recycled once the last attribute has been read.
		array.recycle()
		// The background is replaced wholly, so a background set in XML is overridden by the
		// drawable built here.
		background = gd
		// 48.dp converts to pixels through the project's dp extension; the button may still grow
		// taller than this.
		minHeight = 48.dp
	}

	constructor(context: Context) : this(context, null)
	constructor(context: Context, attr: AttributeSet?) : this(context, attr, 0)
}
