/*
 * Shows one instruction picture chosen by a page number kept in the fragment's arguments. The
 * pager in the instructions screen creates one of these fragments for each page number from 1 to
 * 6.
 */
package com.garnevo.glove.app.product.mvp.emergency.emergencyFunctionInstructions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.garnevo.glove.app.product.R
import com.garnevo.glove.app.product.databinding.FragmentGestureSlideEmergencyInstructionsBinding

/**
 * The no-argument constructor lets the framework recreate the page; the page number then comes
 * only from the arguments.
 */
class GestureSlideEmergencyInstructionsFragment() : Fragment() {
    // Kept in the arguments, so a page the pager restores shows its own picture again.
    constructor(index: Int) : this() { arguments = bundleOf("index" to index) }
    /**
     * Throws if the fragment has no arguments; if the arguments lack "index", getInt gives 0.
     */
    val index: Int get() = requireArguments().getInt("index")

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentGestureSlideEmergencyInstructionsBinding.inflate(inflater, container, false)

        // Numbers 1 to 5 pick their own picture, and every other value, such as 6 or 0, falls to
        // the sixth picture.
        binding.ivEmergencyInstructionPic.setImageResource(when(index) {
            1 -> R.drawable.emergency_function_instruction_1_img
            2 -> R.drawable.emergency_function_instruction_2_img
            3 -> R.drawable.emergency_function_instruction_3_img
            4 -> R.drawable.emergency_function_instruction_4_img
            5 -> R.drawable.emergency_function_instruction_5_img
            else -> R.drawable.emergency_function_instruction_6_img
        })

        return binding.root
    }
}
