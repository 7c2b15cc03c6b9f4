/*
 * Closes the given AlertDialog when the view this listener is attached to is clicked.
 */
package com.garnevo.glove.app.product.fragment

import android.app.AlertDialog
import android.view.View

class DismissDialogListener(
    private val dialog: AlertDialog
    , private val outer: SettingsFragment
) : View.OnClickListener{

    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
