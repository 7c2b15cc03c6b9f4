/*
 * Animator listener that hides the left cartoon tip when its animation ends; the other three
 * callbacks do nothing.
 */
package com.garnevo.glove.app.product.mvp.communication

import android.animation.Animator
import android.view.View
import com.garnevo.glove.app.product.databinding.FragmentCommunicationV3Binding

/**
 * @description : 动画事件监听
 */
class CartoonTipsAnimatorListener(private val binding: FragmentCommunicationV3Binding): Animator.AnimatorListener{

    override fun onAnimationRepeat(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
        // GONE rather than INVISIBLE, so the tip also stops taking layout space.
        binding.cartoonLeftTips.visibility = View.GONE
    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationStart(animation: Animator) {

    }

}
