/*
 * Gives every subclass fragment a 300 ms slide from the right edge, set in onCreate as both its
 * enter and its return transition, so screens enter and leave on the same side.
 */
package com.garnevo.glove.app.product.fragment

import android.os.Bundle
import android.view.Gravity
import androidx.fragment.app.Fragment
import androidx.transition.Slide

/**
 * 所有Fragment的基类，固定为往走动画
 */
open class GarnevoBaseFragment: Fragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //进入动画设置

        enterTransition = Slide(Gravity.RIGHT).apply { this.duration = 300L }

        //返回动画设置
        returnTransition = Slide(Gravity.RIGHT).apply { this.duration = 300L }
    }
}
