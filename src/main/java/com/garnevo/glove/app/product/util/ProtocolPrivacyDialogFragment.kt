/*
 * Full-screen dialog fragment that shows a title and body text, with a back button that closes it.
 * newInstance stores both strings in the fragment arguments, which the framework keeps when it
 * recreates the fragment, and onCreateView reads them back into the bound views.
 */
package com.garnevo.glove.app.product.util

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.garnevo.glove.app.product.R
import com.garnevo.glove.app.product.databinding.DialogProtocolPrivacyBinding

class ProtocolPrivacyDialogFragment: DialogFragment() {

    companion object {
        fun newInstance(title: String, content: String) =
            ProtocolPrivacyDialogFragment().apply {
                arguments = Bundle().apply {
                    putString("title", title)
                    putString("content", content)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set here, before the dialog is created, so that the full-screen theme
        // applies to it.
        setStyle(STYLE_NORMAL, R.style.Dialog_FullScreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Missing arguments, for example when the bare constructor is used, show as empty text.
        val title = arguments?.getString("title") ?: ""
        val content = arguments?.getString("content") ?: ""

        val binding = DialogProtocolPrivacyBinding.inflate(inflater, container, false)

        binding.tvProtocolPolicyTitle.text = title
        binding.tvProtocolPolicyContent.text = content

        binding.ivBack.setOnClickListener { dismiss() }

        return binding.root
    }
}
