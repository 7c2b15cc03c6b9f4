/*
 * Stateless Android helpers that callers use directly with a Context, a View or plain values. They
 * cover JSON checking with crash reporting, network and keyboard control, a countdown that updates
 * a view, a configurable alert dialog, and dp and screen measurements. The Tools object adds input
 * checks, date comparison, string splitting and a quaternion-to-Euler wrapper. No state is kept
 * between calls: each helper reads only what it needs from system services or its arguments.
 */
package com.garnevo.glove.app.product.util

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.CountDownTimer
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager

import com.google.gson.Gson
import com.tencent.bugly.crashreport.CrashReport
import com.garnevo.glove.app.product.R
import com.garnevo.glove.app.product.databinding.DialogCustomAlertBinding
import com.garnevo.glove.lib.algorithm.TemplateHelper
import java.util.Calendar
import java.util.Date

/**
 * Parses once with a fresh Gson only to see whether it throws, and the parsed object is discarded.
 * A parse failure is reported to Bugly as a caught exception and yields false.
 */
fun isLegalJson(json: String, clazz: Class<*>): Boolean {
    return try {
        val ins = Gson()
        ins.fromJson<Any>(json, clazz)
        true
    } catch (e: java.lang.Exception) {
        CrashReport.postCatchedException(e)
        false
    }
}

/**
 * 检查当前是否有网络
 */
fun isNetworkConnected(context: Context): Boolean {
    // A missing connectivity service counts as offline. Only an active network carrying WiFi or
    // cellular transport returns true. A network with neither transport, or with no capabilities,
    // falls through to false.
    val mConnectivityManager =
        context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            ?: return false
    val network = mConnectivityManager.activeNetwork
    if (network != null) {
        val log = mConnectivityManager.getNetworkCapabilities(network)
        if (log != null) {
            if (log.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                return true
            } else if (log.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                return true
            }
        }
    }
    return false
}

/**
 * 隐藏软键盘
 */
fun hideSoftInput(context: Context, view: View) {
    val imm =
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
    // The view only supplies its window token, so it should be attached to a window when this is
    // called.
    imm.hideSoftInputFromWindow(
        view.windowToken,
        InputMethodManager.HIDE_NOT_ALWAYS
    )
}

/**
 * 显示软键盘
 */
fun showSoftInput(context: Context, view: View) {
    val imm =
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
    imm.showSoftInput(view, 0)
}

//倒计时,默认1分钟,每次执行whenCount,执行结束执行whenDone,
fun countDownTime(
    totalMillis: Long = 60000,
    intervalMillis: Long = 1000,
    showView: View,
    whenCount: (View, String) -> Unit,
    whenDone: (View) -> Unit
) {
    // The timer starts at once. Each tick passes the remaining time in whole seconds, truncated,
    // so 59,400 ms left shows "59".
    object : CountDownTimer(totalMillis, intervalMillis) {
        //计时过程
        override fun onTick(l: Long) {
            whenCount(showView, (l / 1000).toString())
        }

        //计时完毕时触发
        override fun onFinish() {
            whenDone(showView)
        }
    }.start()
}

fun showCustomDialog(
    context: Context,
    title: String = "",
    message: String = "",
    positiveText: String = "",
    negativeText: String = "",
    positiveButtonClickListener: View.OnClickListener? = null,
    negativeButtonClickListener: View.OnClickListener? = null,
    messageGravity: TextGravity = TextGravity.Center,
) {
    // 创建一个自定义对话框
    val dialog = AlertDialog.Builder(
        context,
        R.style.custom_alert_dialog
    ).create()
    val dialogBinding = DialogCustomAlertBinding.inflate(LayoutInflater.from(context))
    // The split line between the buttons is kept only when both buttons have text.
    if (positiveText == "" || negativeText == "") {
        dialogBinding.middleSplitLine.visibility = View.GONE
    }
    //title
    val dialogTitle = dialogBinding.dialogTitle
    if (title != "") {
        dialogTitle.visibility = View.VISIBLE
        dialogTitle.text = title
    }
    //message
    val dialogMessage = dialogBinding.dialogMessage
    // Each part is filled and made visible only when its text is non-empty.
    if (message != "") {
        dialogMessage.visibility = View.VISIBLE
        dialogMessage.text = message
        //设置Message的对齐方式
        dialogMessage.gravity = when (messageGravity) {
            TextGravity.Center -> {
                Gravity.CENTER
            }

            TextGravity.Right -> {

                Gravity.END
            }

            TextGravity.Left -> {
                Gravity.START
            }
        }
    }
    //button
    val positiveBtn = dialogBinding.positiveBtn
    if (positiveText != "") {
        positiveBtn.visibility = View.VISIBLE
        positiveBtn.text = positiveText
        // The dialog closes first, then the optional listener runs with the button as its view. A
        // null listener just closes the dialog.
        positiveBtn.setOnClickListener {
            dialog.dismiss()
            positiveButtonClickListener?.onClick(positiveBtn)
        }
    }
    val negativeBtn = dialogBinding.negativeBtn
    if (negativeText != "") {
        negativeBtn.visibility = View.VISIBLE
        negativeBtn.text = negativeText
        negativeBtn.setOnClickListener {
            dialog.dismiss()
            negativeButtonClickListener?.onClick(negativeBtn)
        }
    }
    //设置本地布局
    dialog.setView(dialogBinding.root)
    //点击系统返回键是否消失
    dialog.setCancelable(false)
    //显示
    dialog.show()
}

/**
 * Uses the system display metrics rather than a Context's, and truncates toward zero: at density
 * 2.75, 3.dp is 8.25 and becomes 8.
 */
val Int.dp: Int
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), Resources.getSystem().displayMetrics
    ).toInt()

/**
 * Same conversion without truncation, so 3f.dp at density 2.75 stays 8.25f.
 */
val Float.dp: Float
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, this, Resources.getSystem().displayMetrics
    )

fun getScreenWidth(context: Context): Int {
    return context.resources.displayMetrics.widthPixels
}

fun getScreenHeight(context: Context): Int {
    return context.resources.displayMetrics.heightPixels
}

//通过反射获取资源文件中的资源id变量，注意如果是单例下的资源需要调用 instance.javaClass
fun getResId(variableName: String, clazz: Class<*>): Int? {
    return try {
        // getDeclaredField finds only fields declared on that class itself, not inherited ones. A
        // missing name or unreadable value is printed and returns null instead of throwing.
        val field = clazz.getDeclaredField(variableName)
        field.getInt(field)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

//获取状态栏高度
@SuppressLint("InternalInsetResource", "DiscouragedApi")
fun getStatusBarHeight(context: Context): Int {
    val resources = context.resources
    // Looks the dimen up by name in the framework package. An id of 0 means it was not found, so
    // the height falls back to 0.
    val resourceId: Int = resources.getIdentifier("status_bar_height", "dimen", "android")
    //根据资源ID获取响应的尺寸值
    return if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
}

object Tools {
    /**
     * Accepts exactly 11 digits starting with 1 and a second digit from 3 to 9: "13000000000"
     * passes, while "12000000000" and 10-digit input fail.
     */
    fun isValidPhoneNumber(phoneNumber: String): Boolean = Regex("^1[3-9]\\d{9}$").matches(phoneNumber)

    /**
     * True if any character is not a letter or digit, so spaces, punctuation and underscores
     * count. An empty string returns false.
     */
    fun containInvalidChars(text: String): Boolean = text.any { !Character.isLetterOrDigit(it) }

    fun closeInputMethod(activity: Activity) {
        // Does nothing when no view in the activity holds focus.
        activity.currentFocus?.let { hideSoftInput(activity, it) }
    }

    // The app id is read by Bugly from the manifest meta-data.
    fun initBugly(context: Context) {
        CrashReport.initCrashReport(context)
    }

    fun isDateToday(date: Date): Boolean {
        // Both calendars use the default time zone. Matching year plus day-of-year means the same
        // calendar day, whatever the time of day.
        val day = Calendar.getInstance().apply { time = date }
        val today = Calendar.getInstance()
        return day.get(Calendar.YEAR) == today.get(Calendar.YEAR) &&
                day.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)
    }

    // A bracketed qualifier is dropped, so the variants of one sentence share its key.
    fun getGreaterSentenceName(name: String): String = name.split('(', '（')[0].trim()

    /**
     * Blank pieces are dropped but kept pieces are not trimmed: "a,, b," gives ["a", " b"].
     */
    fun createStringListFromCommaSplitString(text: String): MutableList<String> =
        text.split(',').filter { it.isNotBlank() }.toMutableList()

    // Returned as (pitch, yaw, roll) in degrees.
    fun computeEulerValues(q0: Float, q1: Float, q2: Float, q3: Float): Triple<Float, Float, Float> {
        // Only reorders the fields of the library's result; the four components are passed through
        // unchanged.
        val angle = TemplateHelper.computeEulerValues(q0, q1, q2, q3)
        return Triple(angle.pitch, angle.yaw, angle.roll)
    }
}
