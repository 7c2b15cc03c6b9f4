package com.garnevo.glove.app.product.util

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.garnevo.glove.app.product.R

object ProgressDialogUtil {
    private var mAlertDialog: AlertDialog? = null
    private var title: String = ""
    private var tvTip: TextView? = null
    private var mContext: Context? = null

    /**
     * Throws if called before showProgressDialog has created the dialog.
     */
    fun setTitle(title: String) {
        mAlertDialog!!.setTitle(title)
    }

    /**
     * 设置提示内容
     * @param title
     */
    fun setMessage(title: String) {
        // Throws if called before showProgressDialog has set the tip view.
        tvTip!!.text = title
    }

    /**
     * The dialog is reused while the same context is passed, and created again for a new context;
     * the view is re-inflated each call and the tip resets.
     */
    fun showProgressDialog(context: Context?) {
        if (mAlertDialog == null || mContext !== context) {
            mAlertDialog = AlertDialog.Builder(context, R.style.CustomProgressDialog).create()
            mContext = context

        }
        val view =
            LayoutInflater.from(context).inflate(R.layout.control_progress_dialog_view, null)
        mAlertDialog!!.setView(view, 0, 0, 0, 0);
        mAlertDialog!!.setCanceledOnTouchOutside(false);
        tvTip = view.findViewById<View>(R.id.tvMessage) as TextView
        tvTip!!.text = "加载中..."

        mAlertDialog!!.show()
    }

    fun dismiss() {
        if (mAlertDialog != null) {
            if (mAlertDialog!!.isShowing) {
                mAlertDialog!!.dismiss()
            }
        }
    }
}
