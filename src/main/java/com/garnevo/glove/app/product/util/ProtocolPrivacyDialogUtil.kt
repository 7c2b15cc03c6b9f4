/*
 * Builds the privacy dialog from the given title and content and shows it through the given
 * fragment manager under the tag showProtocol.
 */
package com.garnevo.glove.app.product.util

import androidx.fragment.app.FragmentManager

fun showProtocolPrivacyDialog(
    title: String,
    content: String,
    fragmentManager: FragmentManager
) {
    ProtocolPrivacyDialogFragment.newInstance(title, content)
        .show(fragmentManager, "showProtocol")
}
