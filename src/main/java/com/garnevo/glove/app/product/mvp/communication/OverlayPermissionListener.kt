/*
 * Sends the user to the system screen for granting draw-over-other-apps permission when the app
 * lacks it. It uses a launcher owned by the fragment and closes the popup in both cases.
 */
package com.garnevo.glove.app.product.mvp.communication

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.PopupWindow
import androidx.viewbinding.ViewBinding

class OverlayPermissionListener(
    private val binding: ViewBinding,
    private val fragment: CommunicationFragmentV3,
    private val popupWindow: PopupWindow
): View.OnClickListener {
    override fun onClick(v: View?) {
        // Ask for the overlay permission only when it is not granted yet
        if (!Settings.canDrawOverlays(fragment.requireContext())) {
            // The package: URI opens the settings entry for this app's own package. Any result is
            // delivered to overlayPermissionLauncher.
            fragment.overlayPermissionLauncher.launch(
                Intent(
                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:${fragment.requireContext().packageName}")
                )
            )
        }
        // The popup is dismissed in both branches, so a tap after the permission is already
        // granted just closes the menu.
        popupWindow.dismiss()
    }
}
