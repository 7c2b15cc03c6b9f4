/*
 * Shows one tutorial picture. The image path given to the secondary constructor is stored in the
 * fragment arguments and read back through pagePath. Glide loads it into the layout's ImageView
 * when the view is created.
 */
package com.garnevo.glove.app.product.fragment.tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.os.bundleOf
import com.bumptech.glide.Glide
import com.garnevo.glove.app.product.R
import com.garnevo.glove.app.product.fragment.GarnevoBaseFragment

/**
 * The no-argument primary constructor lets the framework recreate this fragment, and the path then
 * comes from the saved arguments.
 */
class GestureSlideTutorialFragment() :GarnevoBaseFragment() {
    /**
     * @param pagePath 当前页面图标文件名, kept in the arguments so a restored page shows it again
     */
    constructor(pagePath: String) : this() { arguments = bundleOf("pagePath" to pagePath) }
    /**
     * Falls back to an empty path when the fragment was built without the secondary constructor.
     */
    private val pagePath: String get() = arguments?.getString("pagePath") ?: ""

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.fragment_gesture_slide_tutorial, container, false)
        val ivTutorial = root.findViewById<ImageView>(R.id.ivTutorial)
        Glide.with(requireContext())
                .load(pagePath).into(ivTutorial)
        return root
    }
}
