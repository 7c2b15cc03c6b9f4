/*
 * Mutable display item holding text, a text size and a color resource id, defaulting to a single
 * space, 15f and colorAccent.
 */
package com.garnevo.glove.app.product.util

import com.garnevo.glove.app.product.R

class MyItem {


    /**
     * 内容
     */
    var context: String = " "

    /**
     * 字体大小
     */
    var textSize = 15.0f

    /**
     * 颜色
     */
    var background = R.color.colorAccent



}
