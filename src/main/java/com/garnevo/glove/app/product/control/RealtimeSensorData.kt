/*
 * Inflates a panel of nine text views into a ViewGroup supplied by the caller and fills them with
 * incoming sensor readings. setContainer must run first. Until then every view reference and the
 * container are null, so show, hide and data updates do nothing. Each data callback hands its text
 * writes to RtCoroutine.runWithinGlobalUI. The five cf values, yaw, pitch and roll are formatted
 * to one decimal, and battery is shown as an integer.
 */
package com.garnevo.glove.app.product.control

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.garnevo.glove.app.product.R
import com.garnevo.glove.app.product.manager.RtCoroutine

class RealtimeSensorData {
    private var _tvF1: TextView? = null
    private var _tvF2: TextView? = null
    private var _tvF3: TextView? = null
    private var _tvF4: TextView? = null
    private var _tvF5: TextView? = null
    private var _tvYaw: TextView? = null
    private var _tvPitch: TextView? = null
    private var _tvRoll: TextView? = null
    private var _tvBattery: TextView? = null

    private var container: ViewGroup? = null
    /**
     * Inflates without attaching, then adds the view to viewGroup itself. A second call adds
     * another copy and repoints every field to the new views.
     */
    fun setContainer(inflater: LayoutInflater, viewGroup: ViewGroup) {
        val v = inflater.inflate(R.layout.control_sensor_data, container, false)
        _tvF1 = v.findViewById(R.id.tvF1)
        _tvF2 = v.findViewById(R.id.tvF2)
        _tvF3 = v.findViewById(R.id.tvF3)
        _tvF4 = v.findViewById(R.id.tvF4)
        _tvF5 = v.findViewById(R.id.tvF5)
        _tvYaw = v.findViewById(R.id.tvYaw)
        _tvPitch = v.findViewById(R.id.tvPitch)
        _tvRoll = v.findViewById(R.id.tvRoll)
        _tvBattery = v.findViewById(R.id.tvBattery)
        container = viewGroup
        container?.addView(v)
    }

    fun show() {
        // Changes the visibility of the whole viewGroup passed to setContainer, not just the
        // inflated panel.
        container?.visibility = View.VISIBLE
    }

    fun hide() {
        container?.visibility = View.GONE
    }

    fun onRealtimeSensorDataArrived(
        onlineFlag: Int,
        f1: Float,
        f2: Float,
        f3: Float,
        f4: Float,
        f5: Float,
        cf1: Float,
        cf2: Float,
        cf3: Float,
        cf4: Float,
        cf5: Float,
        yaw: Float,
        pitch: Float,
        roll: Float,
        soYaw: Float,
        soPitch: Float,
        soRoll: Float,
        soMaxF: Float,
        battery: Int,
    ) {
        RtCoroutine.runWithinGlobalUI {
            // %.1f rounds to one decimal, so 3.46 becomes "3.5". The decimal separator follows the
            // default locale.
            _tvF1?.text = String.format("%.1f", cf1)
            _tvF2?.text = String.format("%.1f", cf2)
            _tvF3?.text = String.format("%.1f", cf3)
            _tvF4?.text = String.format("%.1f", cf4)
            _tvF5?.text = String.format("%.1f", cf5)
            _tvYaw?.text = String.format("%.1f", yaw)
            _tvPitch?.text = String.format("%.1f", pitch)
            _tvRoll?.text = String.format("%.1f", roll)
            _tvBattery?.text = battery.toString()
        }
    }
}
