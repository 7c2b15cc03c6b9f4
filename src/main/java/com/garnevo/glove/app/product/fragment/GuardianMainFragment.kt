/*
 * Fragment whose view is just the inflated guardian-mode layout root, inflated without attaching
 * it to the container.
 */
package com.garnevo.glove.app.product.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.garnevo.glove.app.product.databinding.FragmentGuardianMainBinding

/**
 * 监护人模式的主页面（布局为空容器）。
 */
class GuardianMainFragment : GarnevoBaseFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentGuardianMainBinding.inflate(inflater, container, false).root
    }
}
