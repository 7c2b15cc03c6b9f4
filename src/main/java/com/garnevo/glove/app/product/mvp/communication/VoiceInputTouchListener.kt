/*
 * Turns presses on the voice button into one-sentence recognition: a press starts it, and a
 * release or a cancelled gesture stops it. When the settings are not loaded or another mode is
 * chosen, the listener returns false, so the view goes on to its own click handling. In every
 * other case the event is consumed.
 */
package com.garnevo.glove.app.product.mvp.communication

import android.Manifest
import android.content.pm.PackageManager
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.garnevo.glove.app.product.entity.CommunicationSettingType.VoiceRecognitionType

/**
 * One-sentence mode: recognition runs while the voice button is held. In real-time mode the touch
 * is left to the click listener.
 */
class VoiceInputTouchListener(private val fragment: CommunicationFragmentV3) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        val presenter = fragment.communicationPresenter
        if (!presenter.isUserSettingInitialized ||
            presenter.userSetting.voiceRecognition != VoiceRecognitionType.OneSentence
        ) {
            return false
        }
        if (ContextCompat.checkSelfPermission(fragment.requireContext(), Manifest.permission.RECORD_AUDIO)
            != PackageManager.PERMISSION_GRANTED
        ) {
            // Without the permission, only the press asks for it. Every event is still consumed,
            // so no recognition starts and no click follows.
            if (event?.actionMasked == MotionEvent.ACTION_DOWN) {
                fragment.recordAudioPermissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
            }
            return true
        }
        when (event?.actionMasked) {
            MotionEvent.ACTION_DOWN -> presenter.oneSentenceStart()
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> presenter.oneSentenceStop()
        }
        return true
    }
}
