/*
 * Edits a trigger gesture made of eleven values (F1–F5, yaw, pitch, roll and the three So axes),
 * each with a span, and compares live payloads against the ranges those values define. onCreate
 * runs a SetGestureTrigger command and passes it refreshNowGestureData as the callback. Each
 * PayloadData that reaches that callback is posted to the UI thread and written into the "Now"
 * views. In automatic mode the payload also goes into read-only TextViews that take the place of
 * the EditTexts. After every payload, compute turns each target ± span into a min–max pair stored
 * in _dataRange, and getComputeColour paints each range view by whether the live value lies inside
 * it. The switch buttons load a stored gesture into the editable fields, the save buttons read the
 * fields back through getEtditValue, and _isAutoInput, isCloneData and isClone0nce decide which
 * views are the source.
 */
package com.garnevo.glove.app.product.fragment.glove

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController

import com.garnevo.glove.app.product.R
import com.garnevo.glove.app.product.business.command.vip.SetGestureTrigger
import com.garnevo.glove.app.product.databinding.FragmentGestureTriggerBinding
import com.garnevo.glove.app.product.entity.DataRange
import com.garnevo.glove.app.product.entity.Gesture
import com.garnevo.glove.app.product.entity.PayloadData
import com.garnevo.glove.app.product.fragment.GarnevoBaseFragment
import com.garnevo.glove.app.product.manager.Log
import com.garnevo.glove.app.product.manager.Rt
import com.garnevo.glove.app.product.manager.RtStaticGesture

import kotlinx.coroutines.runBlocking

class GestureTriggerFragment : GarnevoBaseFragment() {

    /**
     * The eleven value EditTexts, looked up by id in onCreateView, while the other methods reach
     * the value fields through viewBinding.
     */
    private lateinit var etF1: EditText
    private lateinit var etF2: EditText
    private lateinit var etF3: EditText
    private lateinit var etF4: EditText
    private lateinit var etF5: EditText
    private lateinit var etYaw: EditText
    private lateinit var etPitch: EditText
    private lateinit var etRoll: EditText
    private lateinit var etSoYaw: EditText
    private lateinit var etSoPitch: EditText
    private lateinit var etSoRoll: EditText

    /**
     * Set to the begin or end label by onStart and by the two switch buttons.
     */
    private var _currentSelectedGestureName: String = ""

    /**
     * Set by the automatic button, cleared by the manual button and by each onStart. While true,
     * every payload replaces the editable fields with live values, and compute takes its centre
     * value from the TextViews.
     */
    private var _isAutoInput = false

    // Flags for copying the live values into the editable fields once when switching back to manual input
    var isCloneData = false
    /**
     * Every automatic-mode payload sets both flags. The first manual-mode payload that finds
     * isClone0nce set copies the TextViews into the EditTexts and clears both flags. Until that
     * happens, isCloneData keeps getEtditValue reading the TextViews, so a save right after
     * switching to manual still uses the last live values.
     */
    var isClone0nce = false

    /**
     * Created in onCreate, before any view exists; its input carries refreshNowGestureData as the
     * payload callback.
     */
    lateinit var command: SetGestureTrigger
    private lateinit var viewBinding: FragmentGestureTriggerBinding
    /**
     * Used only to post payload updates onto the UI thread. It stays null until onCreateView runs,
     * so any payload delivered before then posts nothing and is not shown.
     */
    private var _container: ConstraintLayout? = null

    /**
     * Per-axis min and max bounds, written by compute and read straight afterwards by
     * getComputeColour within the same posted update.
     */
    private var _dataRange: DataRange = DataRange()

    /**
     * Stops live updates once the fragment is stopped
     */
    private var _lock: Boolean = false


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Inflated with attachToRoot false because the fragment attaches the returned root itself.
        viewBinding = FragmentGestureTriggerBinding.inflate(inflater, container, false)
        _container = viewBinding.root.findViewById(R.id.fragmentGestureTrigger)
        etF1 = viewBinding.root.findViewById(R.id.etF1)
        etF2 = viewBinding.root.findViewById(R.id.etF2)
        etF3 = viewBinding.root.findViewById(R.id.etF3)
        etF4 = viewBinding.root.findViewById(R.id.etF4)
        etF5 = viewBinding.root.findViewById(R.id.etF5)
        etYaw = viewBinding.root.findViewById(R.id.etYaw)
        etPitch = viewBinding.root.findViewById(R.id.etPitch)
        etRoll = viewBinding.root.findViewById(R.id.etRoll)
        etSoYaw = viewBinding.root.findViewById(R.id.etSoYaw)
        etSoPitch = viewBinding.root.findViewById(R.id.etSoPitch)
        etSoRoll = viewBinding.root.findViewById(R.id.etSoRoll)


        // apply returns the root, so the listeners below are wired before the view is handed back.
        // Values reach the screen only through gestureSwitchUpdateData and refreshNowGestureData.
        return viewBinding.root.apply {
            findViewById<ImageView>(R.id.ivTitleBack).setOnClickListener {
                findNavController().navigateUp()
            }

            val btnManualUpdateTrigger =
                findViewById<Button>(R.id.btnManualUpdateTrigger)
            val btnAutomaticUpdateTrigger =
                findViewById<Button>(R.id.btnAutomaticUpdateTrigger)
            val btnSetAsBeginRecogningGesture =
                findViewById<Button>(R.id.btnSetAsBeginRecogningGesture)
            val btnSetAsEndRecogningGesture =
                findViewById<Button>(R.id.btnSetAsEndRecogningGesture)
            val btnSwitchBeginGesture =
                findViewById<Button>(R.id.btnSwitchBeginGesture)
            val btnSwitchEndGesture = findViewById<Button>(R.id.btnSwitchEndGesture)

            // Highlights begin, greys end and loads the stored begin gesture into the editable
            // fields. The end listener mirrors this with the end gesture.
            btnSwitchBeginGesture.setOnClickListener {
                btnSwitchBeginGesture.setBackgroundColor(Color.GREEN)
                btnSwitchEndGesture.setBackgroundColor(this@GestureTriggerFragment.resources.getColor(R.color.colorGray600, null))
                _currentSelectedGestureName = RtStaticGesture.BEGIN_GESTURE_LABEL
                gestureSwitchUpdateData(RtStaticGesture.currentBeginRecognizingGesture)
            }

            btnSwitchEndGesture.setOnClickListener {
                btnSwitchBeginGesture.setBackgroundColor(this@GestureTriggerFragment.resources.getColor(R.color.colorSecondary100, null))
                btnSwitchEndGesture.setBackgroundColor(Color.GREEN)
                _currentSelectedGestureName = RtStaticGesture.END_GESTURE_LABEL
                gestureSwitchUpdateData(RtStaticGesture.currentEndRecognizingGesture)
            }

            // These only flip the mode flag. The visible swap between EditTexts and TextViews
            // happens on the next payload, not on the click.
            btnManualUpdateTrigger.setOnClickListener { _isAutoInput = false }
            btnAutomaticUpdateTrigger.setOnClickListener { _isAutoInput = true }
            // The label comes from the button that was pressed, not from
            // _currentSelectedGestureName, so the switch selection does not decide which name is
            // saved.
            btnSetAsBeginRecogningGesture.setOnClickListener {
                saveGestureTriggerData(RtStaticGesture.BEGIN_GESTURE_LABEL)
            }
            btnSetAsEndRecogningGesture.setOnClickListener {
                saveGestureTriggerData(RtStaticGesture.END_GESTURE_LABEL)
            }
        }

    }

    /**
     * Checks the data type and validity of the entered values and builds a gesture from them.
     */
    private fun saveGestureTriggerData(gestureName : String) {

        // Target values come through getEtditValue (from the TextViews while isCloneData is set),
        // but spans are always read from their EditTexts. Text that is not a number, including
        // empty text, becomes null.
        val f1 = getEtditValue(viewBinding.etF1,viewBinding.tvF1)
        val f2 = getEtditValue(viewBinding.etF2,viewBinding.tvF2)
        val f3 = getEtditValue(viewBinding.etF3,viewBinding.tvF3)
        val f4 = getEtditValue(viewBinding.etF4,viewBinding.tvF4)
        val f5 = getEtditValue(viewBinding.etF5,viewBinding.tvF5)
        val yaw = getEtditValue(viewBinding.etYaw,viewBinding.tvYaw)
        val pitch = getEtditValue(viewBinding.etPitch,viewBinding.tvPitch)
        val roll = getEtditValue(viewBinding.etRoll,viewBinding.tvRoll)
        val soYaw = getEtditValue(viewBinding.etSoYaw,viewBinding.tvSoYaw)
        val soPitch = getEtditValue(viewBinding.etSoPitch,viewBinding.tvSoPitch)
        val soRoll = getEtditValue(viewBinding.etSoRoll,viewBinding.tvSoRoll)

        val f1Span = viewBinding.etF1Span.text.toString().toFloatOrNull()
        val f2Span = viewBinding.etF2Span.text.toString().toFloatOrNull()
        val f3Span = viewBinding.etF3Span.text.toString().toFloatOrNull()
        val f4Span = viewBinding.etF4Span.text.toString().toFloatOrNull()
        val f5Span = viewBinding.etF5Span.text.toString().toFloatOrNull()
        val yawSpan = viewBinding.etYawSpan.text.toString().toFloatOrNull()
        val pitchSpan = viewBinding.etPitchSpan.text.toString().toFloatOrNull()
        val rollSpan = viewBinding.etRollSpan.text.toString().toFloatOrNull()
        val soYawSpan = viewBinding.etSoYawSpan.text.toString().toFloatOrNull()
        val soPitchSpan = viewBinding.etSoPitchSpan.text.toString().toFloatOrNull()
        val soRollSpan = viewBinding.etSoRollSpan.text.toString().toFloatOrNull()

        // The && chain stops at the first null, so only that field's message goes to Rt.report and
        // no Gesture is built. For example, an empty F3 together with a bad yaw reports only the
        // F3 message.
        if (checkGestureData(f1, "F1 数值无效")
            && checkGestureData(f2, "F2 数值无效")
            && checkGestureData(f3, "F3 数值无效")
            && checkGestureData(f4, "F4 数值无效")
            && checkGestureData(f5, "F5 数值无效")
            && checkGestureData(yaw, "Yaw 数值无效")
            && checkGestureData(pitch, "Pitch 数值无效")
            && checkGestureData(roll, "Roll 数值无效")
            && checkGestureData(soYaw, "SoYaw 数值无效")
            && checkGestureData(soPitch, "SoPitch 数值无效")
            && checkGestureData(soRoll, "SoRoll 数值无效")

            && checkGestureData(f1Span, "F1 Span 数值无效")
            && checkGestureData(f2Span, "F2 Span 数值无效")
            && checkGestureData(f3Span, "F3 Span 数值无效")
            && checkGestureData(f4Span, "F4 Span 数值无效")
            && checkGestureData(f5Span, "F5 Span 数值无效")
            && checkGestureData(yawSpan, "Yaw Span 数值无效")
            && checkGestureData(pitchSpan, "Pitch Span 数值无效")
            && checkGestureData(rollSpan, "Roll Span 数值无效")
            && checkGestureData(soYawSpan, "SoYaw Span 数值无效")
            && checkGestureData(soPitchSpan, "SoPitchSpan 数值无效")
            && checkGestureData(soRollSpan, "SoRollSpan 数值无效")) {

            // The !! operators are reached only after every check has passed. toInt truncates
            // toward zero, so "12.9" becomes 12 and "-3.7" becomes -3.
            val gesture = Gesture(gestureName).apply {
                name = gestureName
                this.f1 = f1!!.toInt()
                this.f2 = f2!!.toInt()
                this.f3 = f3!!.toInt()
                this.f4 = f4!!.toInt()
                this.f5 = f5!!.toInt()
                this.yaw = yaw!!.toInt()
                this.pitch = pitch!!.toInt()
                this.roll = roll!!.toInt()
                this.soYaw = soYaw!!.toInt()
                this.soPitch = soPitch!!.toInt()
                this.soRoll = soRoll!!.toInt()
                this.f1Span = f1Span!!.toInt()
                this.f2Span  = f2Span!!.toInt()
                this.f3Span  = f3Span!!.toInt()
                this.f4Span  = f4Span!!.toInt()
                this.f5Span  = f5Span!!.toInt()
                this.yawSpan  = yawSpan!!.toInt()
                this.pitchSpan  = pitchSpan!!.toInt()
                this.rollSpan  = rollSpan!!.toInt()
                this.soYawSpan  = soYawSpan!!.toInt()
                this.soPitchSpan  = soPitchSpan!!.toInt()
                this.soRollSpan  = soRollSpan!!.toInt()
            }
        }
    }

    /**
     * Reads the value from the TextView while cloned live data is shown,
     * otherwise from the EditText.
     * @return the parsed value, or null if it is not a number
     */
    private fun getEtditValue(et: EditText, tv: TextView): Float? {
        // isCloneData, not _isAutoInput, picks the source. After a switch to manual, the TextView
        // is still read until a payload has copied its value over.
        return if (isCloneData) {
            tv.text.toString().toFloatOrNull()
        } else {
            et.text.toString().toFloatOrNull()
        }
    }

    /**
     * Generic so that it accepts any nullable value. It reports msg and returns false only for
     * null.
     */
    private fun <T> checkGestureData(value: T?, msg: String): Boolean {
        if (value == null) {
            Rt.report(msg)
            return false
        }
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // runBlocking holds the calling main thread until execute returns. Because the command
        // exists before onCreateView, its callback can fire while _container is still null.
        runBlocking<Unit> {
            command = SetGestureTrigger(Rt.env).apply {
                (this.input as SetGestureTrigger.Input).refreshNowGestureData =
                    this@GestureTriggerFragment::refreshNowGestureData
            }
            Rt.env.context.execute(command)
            command.output.successful
        }
    }

    /**
     * Writes a stored gesture's integers into the EditTexts and span fields and forces the
     * editable views visible; null leaves every field as it was. _isAutoInput is not touched, so
     * in automatic mode the next payload hides the EditTexts again.
     */
    private fun gestureSwitchUpdateData(gesture: Gesture?) {

        if (gesture != null) {
            // F1
            viewBinding.etF1.visibility = View.VISIBLE
            viewBinding.tvF1.visibility = View.GONE
            viewBinding.etF1.setText(gesture.f1.toString())
            viewBinding.etF1Span.setText(gesture.f1Span.toString())
            // F2
            viewBinding.etF2.visibility = View.VISIBLE
            viewBinding.tvF2.visibility = View.GONE
            viewBinding.etF2.setText(gesture.f2.toString())
            viewBinding.etF2Span.setText(gesture.f2Span.toString())
            // F3
            viewBinding.etF3.visibility = View.VISIBLE
            viewBinding.tvF3.visibility = View.GONE
            viewBinding.etF3.setText(gesture.f3.toString())
            viewBinding.etF3Span.setText(gesture.f3Span.toString())
            // F4
            viewBinding.etF4.visibility = View.VISIBLE
            viewBinding.tvF4.visibility = View.GONE
            viewBinding.etF4.setText(gesture.f4.toString())
            viewBinding.etF4Span.setText(gesture.f4Span.toString())
            // F5
            viewBinding.etF5.visibility = View.VISIBLE
            viewBinding.tvF5.visibility = View.GONE
            viewBinding.etF5.setText(gesture.f5.toString())
            viewBinding.etF5Span.setText(gesture.f5Span.toString())

            // Yaw
            viewBinding.etYaw.visibility = View.VISIBLE
            viewBinding.tvYaw.visibility = View.GONE
            viewBinding.etYaw.setText(gesture.yaw.toString())
            viewBinding.etYawSpan.setText(gesture.yawSpan.toString())
            // Pitch
            viewBinding.etPitch.visibility = View.VISIBLE
            viewBinding.tvPitch.visibility = View.GONE
            viewBinding.etPitch.setText(gesture.pitch.toString())
            viewBinding.etPitchSpan.setText(gesture.pitchSpan.toString())
            // Roll
            viewBinding.etRoll.visibility = View.VISIBLE
            viewBinding.tvRoll.visibility = View.GONE
            viewBinding.etRoll.setText(gesture.roll.toString())
            viewBinding.etRollSpan.setText(gesture.rollSpan.toString())
            // SoYaw
            viewBinding.etSoYaw.visibility = View.VISIBLE
            viewBinding.tvSoYaw.visibility = View.GONE
            viewBinding.etSoYaw.setText(gesture.soYaw.toString())
            viewBinding.etSoYawSpan.setText(gesture.soYawSpan.toString())
            // SoPitch
            viewBinding.etSoPitch.visibility = View.VISIBLE
            viewBinding.tvSoPitch.visibility = View.GONE
            viewBinding.etSoPitch.setText(gesture.soPitch.toString())
            viewBinding.etSoPitchSpan.setText(gesture.soPitchSpan.toString())
            // SoRoll
            viewBinding.etSoRoll.visibility = View.VISIBLE
            viewBinding.tvSoRoll.visibility = View.GONE
            viewBinding.etSoRoll.setText(gesture.soRoll.toString())
            viewBinding.etSoRollSpan.setText(gesture.soRollSpan.toString())
        }
    }

    override fun onStart() {
        super.onStart()
        // Cleared first so that updates posted from now on reach the views again.
        _lock = false
        // select Begin Gesture
        _currentSelectedGestureName = RtStaticGesture.BEGIN_GESTURE_LABEL
        // Every start returns to the begin gesture in manual mode. isCloneData and isClone0nce are
        // not reset here, so if they are still set, the first payload copies the TextViews' last
        // live values over the begin gesture loaded below.
        _isAutoInput = false
        viewBinding.btnSwitchBeginGesture.setBackgroundColor(Color.GREEN)
        viewBinding.btnSwitchEndGesture.setBackgroundColor(resources.getColor(R.color.colorGray600, null))

        gestureSwitchUpdateData(RtStaticGesture.currentBeginRecognizingGesture)
    }

    override fun onStop() {
        super.onStop()
        // The flag is cleared again in onStart, so payloads are ignored only while the fragment
        // is stopped.
        _lock = true
    }

    /**
     * Called by the command with each payload. The whole body runs inside a post to the root
     * layout, so every view change happens on the UI thread. Calibrated finger values and angles
     * are truncated to Int for display.
     */
    internal fun refreshNowGestureData(payloadData: PayloadData) {
        Log.cover({
            _container?.post {
                // Checked when the posted block runs, not when the payload arrives, so an update
                // queued before onStop is still dropped.
                if (this._lock) return@post
                viewBinding.tvF1Now.setText(payloadData.calibrationF1.toInt().toString())
                viewBinding.tvF2Now.setText(payloadData.calibrationF2.toInt().toString())
                viewBinding.tvF3Now.setText(payloadData.calibrationF3.toInt().toString())
                viewBinding.tvF4Now.setText(payloadData.calibrationF4.toInt().toString())
                viewBinding.tvF5Now.setText(payloadData.calibrationF5.toInt().toString())

                viewBinding.tvYawNow.setText(payloadData.yaw.toInt().toString())
                viewBinding.tvPitchNow.setText(payloadData.pitch.toInt().toString())
                viewBinding.tvRollNow.setText(payloadData.roll.toInt().toString())
                viewBinding.tvSoYawNow.setText(payloadData.soYaw.toInt().toString())
                viewBinding.tvSoPitchNow.setText(payloadData.soPitch.toInt().toString())
                viewBinding.tvSoRollNow.setText(payloadData.soRoll.toInt().toString())

                payloadData.also {
                    it.voltageF1
                    it.voltageF2
                    it.voltageF3
                    it.voltageF4
                    it.voltageF5
                    // The same truncated integers as the "Now" views. They feed the automatic
                    // fields and the range colours.
                    val currentGestureF1 = it.calibrationF1.toInt()
                    val currentGestureF2 = it.calibrationF2.toInt()
                    val currentGestureF3 = it.calibrationF3.toInt()
                    val currentGestureF4 = it.calibrationF4.toInt()
                    val currentGestureF5 = it.calibrationF5.toInt()
                    val currentGestureYaw = it.yaw.toInt()
                    val currentGesturePitch = it.pitch.toInt()
                    val currentGestureRoll = it.roll.toInt()
                    val currentGestureSoYaw = it.soYaw.toInt()
                    val currentGestureSoPitch = it.soPitch.toInt()
                    val currentGestureSoRoll = it.soRoll.toInt()

                    // In manual mode the EditTexts are written only when isClone0nce shows that
                    // automatic mode was active; the last live values are then copied once and
                    // both flags are cleared.
                    if (!_isAutoInput) {
                        if (!_isAutoInput and isClone0nce) {
                            viewBinding.etF1.visibility = View.VISIBLE
                            viewBinding.tvF1.visibility = View.GONE
                            viewBinding.etF1.setText(viewBinding.tvF1.text.toString())

                            viewBinding.etF2.visibility = View.VISIBLE
                            viewBinding.tvF2.visibility = View.GONE
                            viewBinding.etF2.setText(viewBinding.tvF2.text.toString())

                            viewBinding.etF3.visibility = View.VISIBLE
                            viewBinding.tvF3.visibility = View.GONE
                            viewBinding.etF3.setText(viewBinding.tvF3.text.toString())

                            viewBinding.etF4.visibility = View.VISIBLE
                            viewBinding.tvF4.visibility = View.GONE
                            viewBinding.etF4.setText(viewBinding.tvF4.text.toString())

                            viewBinding.etF5.visibility = View.VISIBLE
                            viewBinding.tvF5.visibility = View.GONE
                            viewBinding.etF5.setText(viewBinding.tvF5.text.toString())

                            viewBinding.etYaw.visibility = View.VISIBLE
                            viewBinding.tvYaw.visibility = View.GONE
                            viewBinding.etYaw.setText(viewBinding.tvYaw.text.toString())

                            viewBinding.etPitch.visibility = View.VISIBLE
                            viewBinding.tvPitch.visibility = View.GONE
                            viewBinding.etPitch.setText(viewBinding.tvPitch.text.toString())

                            viewBinding.etRoll.visibility = View.VISIBLE
                            viewBinding.tvRoll.visibility = View.GONE
                            viewBinding.etRoll.setText(viewBinding.tvRoll.text.toString())


                            viewBinding.etSoYaw.visibility = View.VISIBLE
                            viewBinding.tvSoYaw.visibility = View.GONE
                            viewBinding.etSoYaw.setText(viewBinding.tvSoYaw.text.toString())

                            viewBinding.etSoPitch.visibility = View.VISIBLE
                            viewBinding.tvSoPitch.visibility = View.GONE
                            viewBinding.etSoPitch.setText(viewBinding.tvSoPitch.text.toString())

                            viewBinding.etSoRoll.visibility = View.VISIBLE
                            viewBinding.tvSoRoll.visibility = View.GONE
                            viewBinding.etSoRoll.setText(viewBinding.tvSoRoll.text.toString())

                            isCloneData = false
                            isClone0nce = false
                        }

                    } else {
                        // In automatic mode, on every payload, the live values go into the
                        // TextViews, which take the place of the hidden EditTexts.
                        viewBinding.etF1.visibility = View.GONE
                        viewBinding.tvF1.visibility = View.VISIBLE
                        viewBinding.tvF1.setText(currentGestureF1.toString())

                        viewBinding.etF2.visibility = View.GONE
                        viewBinding.tvF2.visibility = View.VISIBLE
                        viewBinding.tvF2.setText(currentGestureF2.toString())

                        viewBinding.etF3.visibility = View.GONE
                        viewBinding.tvF3.visibility = View.VISIBLE
                        viewBinding.tvF3.setText(currentGestureF3.toString())

                        viewBinding.etF4.visibility = View.GONE
                        viewBinding.tvF4.visibility = View.VISIBLE
                        viewBinding.tvF4.setText(currentGestureF4.toString())

                        viewBinding.etF5.visibility = View.GONE
                        viewBinding.tvF5.visibility = View.VISIBLE
                        viewBinding.tvF5.setText(currentGestureF5.toString())

                        viewBinding.etYaw.visibility = View.GONE
                        viewBinding.tvYaw.visibility = View.VISIBLE
                        viewBinding.tvYaw.setText(currentGestureYaw.toString())

                        viewBinding.etPitch.visibility = View.GONE
                        viewBinding.tvPitch.visibility = View.VISIBLE
                        viewBinding.tvPitch.setText(currentGesturePitch.toString())

                        viewBinding.etRoll.visibility = View.GONE
                        viewBinding.tvRoll.visibility = View.VISIBLE
                        viewBinding.tvRoll.setText(currentGestureRoll.toString())


                        viewBinding.etSoYaw.visibility = View.GONE
                        viewBinding.tvSoYaw.visibility = View.VISIBLE
                        viewBinding.tvSoYaw.setText(currentGestureSoYaw.toString())

                        viewBinding.etSoPitch.visibility = View.GONE
                        viewBinding.tvSoPitch.visibility = View.VISIBLE
                        viewBinding.tvSoPitch.setText(currentGestureSoPitch.toString())

                        viewBinding.etSoRoll.visibility = View.GONE
                        viewBinding.tvSoRoll.visibility = View.VISIBLE
                        viewBinding.tvSoRoll.setText(currentGestureSoRoll.toString())

                        isCloneData = true
                        isClone0nce = true
                    }

                    // Ranges are recomputed on every payload, so a span typed in manual mode shows
                    // up with the next payload rather than while typing.
                    compute(viewBinding.etF1, viewBinding.tvF1, viewBinding.etF1Span, viewBinding.tvF1SpanRange)
                    compute(viewBinding.etF2, viewBinding.tvF2, viewBinding.etF2Span, viewBinding.tvF2SpanRange)
                    compute(viewBinding.etF3, viewBinding.tvF3, viewBinding.etF3Span, viewBinding.tvF3SpanRange)
                    compute(viewBinding.etF4, viewBinding.tvF4, viewBinding.etF4Span, viewBinding.tvF4SpanRange)
                    compute(viewBinding.etF5, viewBinding.tvF5, viewBinding.etF5Span, viewBinding.tvF5SpanRange)
                    compute(viewBinding.etYaw, viewBinding.tvYaw, viewBinding.etYawSpan, viewBinding.tvYawSpanRange)
                    compute(viewBinding.etPitch, viewBinding.tvPitch, viewBinding.etPitchSpan, viewBinding.tvPitchSpanRange)
                    compute(viewBinding.etRoll, viewBinding.tvRoll, viewBinding.etRollSpan, viewBinding.tvRollSpanRange)
                    compute(viewBinding.etSoYaw, viewBinding.tvSoYaw, viewBinding.etSoYawSpan, viewBinding.tvSoYawSpanRange)
                    compute(viewBinding.etSoPitch, viewBinding.tvSoPitch, viewBinding.etSoPitchSpan, viewBinding.tvSoPitchSpanRange)
                    compute(viewBinding.etSoRoll, viewBinding.tvSoRoll, viewBinding.etSoRollSpan, viewBinding.tvSoRollSpanRange)

                    // Each range view is coloured by whether the live value lies inside the bounds
                    // that compute has just stored. In manual mode with target 100 and span 10, a
                    // live 115 turns red and a live 105 green. In automatic mode the centre is the
                    // live value itself, so any span of zero or more gives green.
                    viewBinding.tvF1SpanRange.setBackgroundColor(getComputeColour(currentGestureF1, _dataRange.rightF1MinValue, _dataRange.rightF1MaxValue))
                    viewBinding.tvF2SpanRange.setBackgroundColor(getComputeColour(currentGestureF2, _dataRange.rightF2MinValue, _dataRange.rightF2MaxValue))
                    viewBinding.tvF3SpanRange.setBackgroundColor(getComputeColour(currentGestureF3, _dataRange.rightF3MinValue, _dataRange.rightF3MaxValue))
                    viewBinding.tvF4SpanRange.setBackgroundColor(getComputeColour(currentGestureF4, _dataRange.rightF4MinValue, _dataRange.rightF4MaxValue))
                    viewBinding.tvF5SpanRange.setBackgroundColor(getComputeColour(currentGestureF5, _dataRange.rightF5MinValue, _dataRange.rightF5MaxValue))

                    viewBinding.tvYawSpanRange.setBackgroundColor(getComputeColour(currentGestureYaw, _dataRange.rightYawMinValue, _dataRange.rightYawMaxValue))
                    viewBinding.tvPitchSpanRange.setBackgroundColor(getComputeColour(currentGesturePitch, _dataRange.rightPitchMinValue, _dataRange.rightPitchMaxValue))
                    viewBinding.tvRollSpanRange.setBackgroundColor(getComputeColour(currentGestureRoll, _dataRange.rightRollMinValue, _dataRange.rightRollMaxValue))
                    viewBinding.tvSoYawSpanRange.setBackgroundColor(getComputeColour(currentGestureSoYaw, _dataRange.rightSoYawMinValue, _dataRange.rightSoYawMaxValue))
                    viewBinding.tvSoPitchSpanRange.setBackgroundColor(getComputeColour(currentGestureSoPitch, _dataRange.rightSoPitchMinValue, _dataRange.rightSoPitchMaxValue))
                    viewBinding.tvSoRollSpanRange.setBackgroundColor(getComputeColour(currentGestureSoRoll, _dataRange.rightSoRollMinValue, _dataRange.rightSoRollMaxValue))
                }
            }
        })
    }

    /**
     * Shows the range value ± span in [range] and stores its bounds in the data range.
     */
    internal fun compute(et: EditText, tv: TextView,
                         span: EditText, range: TextView) {
        // Text that fails to parse, including empty text, counts as 0 for both the centre and the
        // span. For example, centre "120.7" becomes 120, and with span "15" the view shows "105 ~
        // 135".
        val data = try {
            (if (_isAutoInput) tv.text.toString().toFloat() else et.text.toString().toFloat()).toInt()
        }
        catch (e: Exception) { 0 }

        val spanValue = try {
            span.text.toString().toFloat().toInt()
        } catch (ex: Exception) { 0 }

        val min = data - spanValue
        val max = data + spanValue
        range.setText("$min ~ $max")

        // Views do not override equals, so this matches by identity. Only the eleven range
        // TextViews store bounds; any other view still gets the text but leaves _dataRange
        // unchanged.
        when (range) {
            viewBinding.tvF1SpanRange -> {
                _dataRange.rightF1MinValue = min
                _dataRange.rightF1MaxValue = max
            }
            viewBinding.tvF2SpanRange -> {
                _dataRange.rightF2MinValue = min
                _dataRange.rightF2MaxValue = max
            }
            viewBinding.tvF3SpanRange -> {
                _dataRange.rightF3MinValue = min
                _dataRange.rightF3MaxValue = max
            }
            viewBinding.tvF4SpanRange -> {
                _dataRange.rightF4MinValue = min
                _dataRange.rightF4MaxValue = max
            }
            viewBinding.tvF5SpanRange -> {
                _dataRange.rightF5MinValue = min
                _dataRange.rightF5MaxValue = max
            }
            viewBinding.tvYawSpanRange -> {
                _dataRange.rightYawMinValue = min
                _dataRange.rightYawMaxValue = max
            }
            viewBinding.tvPitchSpanRange -> {
                _dataRange.rightPitchMinValue = min
                _dataRange.rightPitchMaxValue = max
            }
            viewBinding.tvRollSpanRange -> {
                _dataRange.rightRollMinValue = min
                _dataRange.rightRollMaxValue = max
            }
            viewBinding.tvSoYawSpanRange -> {
                _dataRange.rightSoYawMinValue = min
                _dataRange.rightSoYawMaxValue = max
            }
            viewBinding.tvSoPitchSpanRange -> {
                _dataRange.rightSoPitchMinValue = min
                _dataRange.rightSoPitchMaxValue = max
            }
            viewBinding.tvSoRollSpanRange -> {
                _dataRange.rightSoRollMinValue = min
                _dataRange.rightSoRollMaxValue = max
            }
        }
    }

    /**
     * Values from -8 to 8 map to 0. From 9 upward the span is added (12 with span "3" gives 15),
     * and from -9 downward it is subtracted (-10 with "3" gives -13). Unlike compute, a span that
     * is not a number makes toFloat throw NumberFormatException.
     */
    fun getSoBoundaryValue(value: Int, span : EditText) : Int {
        val soBoundaryValue: Int = if (value >= 9) {
            value + span.text.toString().toFloat().toInt()
        } else if (value <= -9) {
            0 - span.text.toString().toFloat().toInt() + value
        } else {
            0
        }
        return soBoundaryValue
    }

    /**
     * Produces the same "min ~ max" text as compute without touching _dataRange; for example, v 50
     * and span 5 give "45 ~ 55".
     */
    private fun computeRange(tv: TextView, v: Int, span: Int) {
        val min = v - span
        val max = v + span
        tv.setText("$min ~ $max")
    }

    // Translucent green when the value lies within [min, max], translucent red otherwise
    fun getComputeColour(value : Int, min : Int, max : Int) : Int {
        // Both bounds are inclusive. When min exceeds max, as a negative span causes, every value
        // is out of range.
        return if ((value >= min) and (value <= max)) {
            0x6600FF00
        } else 0x66ff0000
    }


}
