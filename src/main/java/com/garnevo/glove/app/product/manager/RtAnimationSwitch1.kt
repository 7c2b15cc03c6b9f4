/*
 * Runnable that moves the shared Unity wrapper from its last recorded container into a new one and
 * shows or hides it.
 */
package com.garnevo.glove.app.product.manager

import android.view.View
import android.view.ViewGroup

/**
 * 将 Unity 包装视图切换到新的外层容器，并设置其可见性
 */
private class RtAnimationSwitch1(
    private val unityOuterContainer: ViewGroup,
    private val visible: Boolean
) : Runnable {

    override fun run() {
        // 从旧容器移除
        RtAnimation._unityOuterContainer?.removeView(RtAnimation.unityWrapper)

        // 加入新容器
        unityOuterContainer.addView(RtAnimation.unityWrapper)
        RtAnimation.unityWrapper.visibility = if (visible) View.VISIBLE else View.GONE
        RtAnimation._unityOuterContainer = unityOuterContainer
    }

}
