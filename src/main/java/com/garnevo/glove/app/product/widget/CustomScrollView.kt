/*
 * Caps how tall a ScrollView may be measured. An optional maximum height is read from layout
 * attributes, and when it is positive it replaces the parent's height constraint during measuring.
 */
package com.garnevo.glove.app.product.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView
import com.garnevo.glove.app.product.R

class CustomScrollView : ScrollView {

    /**
     * Zero or less means no cap. It stays 0 for the code-only constructor, which reads no
     * attributes.
     */
    private var mMaxHeight = 0

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initialize(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initialize(context, attrs)
    }


    private fun initialize(context: Context, attrs: AttributeSet) {
        //加载自定义属性配置
        val array = context.obtainStyledAttributes(attrs, R.styleable.CustomScrollView)
        //获取自定义属性列表中索引为0的属性，默认属性就是mMaxHeight，默认值MaxHeight
        mMaxHeight = array.getLayoutDimension(0, mMaxHeight)
        array.recycle()
    }

    /**
     * A 300px cap yields AT_MOST 300, so shorter content wraps and taller content scrolls inside
     * 300px. The parent's height spec is then ignored.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        //在这里重新设置heightMeasureSpec
        super.onMeasure(
            widthMeasureSpec,
            if (mMaxHeight > 0) MeasureSpec.makeMeasureSpec(
                mMaxHeight,
                MeasureSpec.AT_MOST
            ) else heightMeasureSpec
        )
    }
}
