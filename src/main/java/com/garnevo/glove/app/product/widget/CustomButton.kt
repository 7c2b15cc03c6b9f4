/*
 * Builds a button whose background is a GradientDrawable filled, rounded and optionally stroked
 * from styled attributes, then lets later calls change the fill, border or radius on that same
 * drawable. Each setter casts background to GradientDrawable, so it relies on the background not
 * having been replaced.
 */
package com.garnevo.glove.app.product.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import com.garnevo.glove.app.product.R
import com.garnevo.glove.app.product.util.dp

class CustomButton : AppCompatButton {
	constructor(context: Context, attr: AttributeSet?, defStyle: Int) : super(context, attr, defStyle) {//读取自定义属性并生成背景
		val array = context.obtainStyledAttributes(attr, R.styleable.CustomButton, defStyle, 0)
		array?.apply {
			// Indices are positions within R.styleable.CustomButton, so they follow the attribute
			// order declared there.
			mBorderWidth = getDimensionPixelSize(2, 0)//边框宽度与颜色
			mBorderColor = getColor(1, Color.WHITE)
			mRadius = getDimension(3, 0F)
			mBackgroundColor = getColor(0, Color.WHITE)
			recycle()

			val gd = GradientDrawable()
			gd.setColor(mBackgroundColor)
			gd.cornerRadius = mRadius
			if (mBorderWidth > 0)//宽度为 0 时表示不需要边框
			{
				gd.setStroke(mBorderWidth, mBorderColor)
			}
			this@CustomButton.background = gd//设置控件背景
		}
	}

	constructor(context: Context) : this(context, null)//在java代码中使用的构造
	constructor(context: Context, attr: AttributeSet?) : this(context, attr, 0)//在xml 中使用的构造必须是上面调用这个进行初始化

	/**
	 * These initializers run right after the super call, before the constructor body, so they do
	 * not overwrite the attribute values.
	 */
	private var mBorderWidth: Int = 0
	private var mBorderColor: Int = 0
	private var mRadius: Float = 0F
	private var mBackgroundColor: Int = 0

	fun setCustomBackgroundColor(color: Int) {//自定义按钮背景
		mBackgroundColor = color
		val gradientDrawable = this.background as GradientDrawable
		gradientDrawable.setColor(mBackgroundColor)
	}

	fun setCustomBorder(borderWidth: Int?, borderColor: Int?) {//自定义按钮边框
		// A null argument keeps the current value, e.g. (null, Color.RED) changes only the color;
		// width is converted from dp.
		borderWidth?.let { mBorderWidth = it.dp }//宽度
		borderColor?.let { mBorderColor = it }//颜色
		val gradientDrawable = this@CustomButton.background as GradientDrawable
		gradientDrawable.setStroke(mBorderWidth, mBorderColor)
	}

	fun setCustomCornerRadius(cornerRadius: Int) {//自定义按钮圆角
		mRadius = cornerRadius.dp.toFloat()
		val gradientDrawable = this@CustomButton.background as GradientDrawable
		gradientDrawable.cornerRadius = mRadius
	}
}
