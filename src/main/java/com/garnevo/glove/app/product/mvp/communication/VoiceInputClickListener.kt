/*
 * Handles clicks on the voice button. Nothing happens until the presenter's user settings are
 * loaded. After that, the permission check runs with the fragment's launcher and rationale text,
 * and recognition is toggled only in its granted callback.
 */
package com.garnevo.glove.app.product.mvp.communication

import android.Manifest
import android.view.View
import com.garnevo.glove.app.product.R
import com.garnevo.glove.app.product.manager.checkSinglePermission

/**
 * Real-time mode: each click turns continuous recognition on or off, once RECORD_AUDIO is granted.
 */
class VoiceInputClickListener(private val fragment: CommunicationFragmentV3) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (!fragment.communicationPresenter.isUserSettingInitialized) return
        fragment.checkSinglePermission(
            Manifest.permission.RECORD_AUDIO,
            fragment.recordAudioPermissionLauncher,
            rationaleText = fragment.getString(R.string.record_audio_rationale)
        ) {
            fragment.communicationPresenter.triggerVoiceRecognizing()
        }
    }
}
