/*
 * Shows a dialog where a seekbar picks one of the text sizes in mData, a list of value and label
 * pairs. onCreate maps currentSelected to a seekbar position, and onCreateView then uses that
 * position to set the bar and highlight one of three labels. Each change of the bar passes the
 * chosen pair's value to mOnPositive right away. Tapping anywhere outside the seekbar container
 * closes the dialog.
 */
package com.garnevo.glove.app.product.mvp.communication

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.fragment.app.DialogFragment
import com.garnevo.glove.app.product.R
import com.garnevo.glove.app.product.databinding.ControlCommunicationTextSizeSettingSelsetionBinding
import com.garnevo.glove.app.product.entity.getPositionByValue

class TextSizeSettingSelectionDialogFragment(val mData: List<Pair<Int, String>> = emptyList(), var currentSelected: Int = 0, val mOnPositive:(Int) -> Unit = {}) : DialogFragment() {

     // Index into mData and seekbar progress; only 0, 1 and 2 change the label colors.
     var selectedPosition = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.SettingSelectionDialogFragment)
        // A dialog the system recreates has lost the values and callback handed to it, so it closes.
        if (savedInstanceState != null) dismiss()
        // This must run before onCreateView, which reads selectedPosition to set the bar's
        // starting progress.
        selectedPosition = mData.getPositionByValue(currentSelected)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?

    ): View? {
        val binding = ControlCommunicationTextSizeSettingSelsetionBinding.inflate(inflater, container, false)
        binding.root.setOnClickListener { dismiss() }
        // Colors the label at selectedPosition and turns the other two black; any other position
        // leaves all colors as they are.
        fun updateText() {
            when(selectedPosition) {
                0 -> {
                    binding.textSize01.setTextColor(getResources().getColor(R.color.text_size_setting, null))
                    binding.textSize02.setTextColor(Color.BLACK)
                    binding.textSize03.setTextColor(Color.BLACK)
                }
                1 -> {
                    binding.textSize02.setTextColor(getResources().getColor(R.color.text_size_setting, null))
                    binding.textSize01.setTextColor(Color.BLACK)
                    binding.textSize03.setTextColor(Color.BLACK)
                }
                2 -> {
                    binding.textSize03.setTextColor(getResources().getColor(R.color.text_size_setting, null))
                    binding.textSize01.setTextColor(Color.BLACK)
                    binding.textSize02.setTextColor(Color.BLACK)
                }
            }
        }
        // Swallow clicks on the seekbar area so they don't reach the root's dismiss
        binding.textSizeSettingSeekbarContainer.setOnClickListener {  }
        binding.textSizeSettingSeekbar.run {
            setOnSeekBarChangeListener(object: SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    selectedPosition = progress
                    // Sends the value, not the index: progress 1 sends mData[1].first. fromUser is
                    // not checked, so the setProgress call below also reaches this line whenever
                    // it changes the bar's value.
                    mOnPositive.invoke(mData[selectedPosition].first)
                    updateText()
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                }

            })
            setProgress(selectedPosition)
        }
        // Still needed, because setProgress does not call the listener when the bar already holds
        // that value.
        updateText()
        return binding.root
    }
}
