/*
 * Click listener that closes the dialog it was built with, whichever view was clicked.
 */
package com.garnevo.glove.app.product.mvp.communication

import android.app.AlertDialog
import android.view.View

class DismissDialogListener(private val dialog:AlertDialog): View.OnClickListener{
    override fun onClick(v: View?) {

       dialog.dismiss()
    }
}
