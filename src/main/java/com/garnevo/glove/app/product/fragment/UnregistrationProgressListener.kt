/*
 * On click, hides the first progress view of the unregistration dialog and shows the second,
 * moving the dialog to its next step.
 */
package com.garnevo.glove.app.product.fragment

import android.view.View
import com.garnevo.glove.app.product.databinding.DialogUserUnregistrationBinding

class UnregistrationProgressListener(
    private val binding: DialogUserUnregistrationBinding
) : View.OnClickListener{

    override fun onClick(v: View) {
        binding.unregistrationProgress1.visibility = View.GONE
        binding.unregistrationProgress2.visibility = View.VISIBLE
    }
}
