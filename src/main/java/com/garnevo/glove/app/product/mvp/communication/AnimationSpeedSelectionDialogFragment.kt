package com.garnevo.glove.app.product.mvp.communication

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.garnevo.glove.app.product.R
import com.garnevo.glove.app.product.databinding.ControlCommunicationAnimationSpeedSelectionBinding
import com.garnevo.glove.app.product.manager.RtAnimation

/**
 * Seekbar over the animation speed levels MIN_SPEED_LEVEL..MAX_SPEED_LEVEL; every change is passed
 * on at once, like the text size dialog.
 */
class AnimationSpeedSelectionDialogFragment(var currentLevel: Int = RtAnimation.DEFAULT_SPEED_LEVEL, val onOptionChanged: (Int) -> Unit = {}) : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.SettingSelectionDialogFragment)
        // A dialog the system recreates has lost the values and callback handed to it, so it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = ControlCommunicationAnimationSpeedSelectionBinding.inflate(inflater, container, false)
        binding.root.setOnClickListener { dismiss() }
        binding.communicationSettingSelectionContainer.setOnClickListener { }
        val textContainer = binding.selectionTextContainer
        // Progress 0 is MIN_SPEED_LEVEL; the label of the chosen level is coloured.
        fun updateText(progress: Int) {
            for (i in 0 until textContainer.childCount) {
                (textContainer.getChildAt(i) as? TextView)?.setTextColor(
                    if (i == progress) resources.getColor(R.color.text_size_setting, null) else Color.BLACK
                )
            }
        }
        binding.selectionSeekBar.run {
            max = RtAnimation.MAX_SPEED_LEVEL - RtAnimation.MIN_SPEED_LEVEL
            progress = currentLevel - RtAnimation.MIN_SPEED_LEVEL
            updateText(progress)
            setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    onOptionChanged.invoke(progress + RtAnimation.MIN_SPEED_LEVEL)
                    updateText(progress)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                }
            })
        }
        return binding.root
    }
}
