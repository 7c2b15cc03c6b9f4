/*
 * Fragment that shows the text passed in its arguments under LackFeatureInfoKey.
 */
package com.garnevo.glove.app.product.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.garnevo.glove.app.product.databinding.FragmentLackFeaturesBinding
import com.garnevo.glove.app.product.manager.Constants

/**
 * 设备缺少必需的硬件功能时显示缺少的功能列表。
 */
class LackFeaturesFragment : GarnevoBaseFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentLackFeaturesBinding.inflate(inflater, container, false)
        // No arguments or no value under the key leaves the text empty instead of null.
        binding.tvLackInfo.text = arguments?.getString(Constants.Fragment.LackFeatureInfoKey) ?: ""
        return binding.root
    }
}
