/*
 * Drives the screen for recording a new user template or re-recording an existing one. It reads
 * the adding flag and template id from the arguments, wires the name field, speed controls and the
 * play and activate buttons, then passes itself to a coroutine-run onCreateView overload. Play and
 * activate both go through checkAndHandleTemplateName, which rejects an empty trimmed name.
 * Activate also needs a connected glove before it asks _recordManager to show its dialog. forBegun
 * and forEnded forward Begin and End actions to that manager, and onPause saves the speed level
 * that the speed buttons change.
 */
package com.garnevo.glove.app.product.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController

import com.garnevo.glove.app.product.R
import com.garnevo.glove.app.product.databinding.FragmentRecordTemplateV2Binding
import com.garnevo.glove.app.product.entity.vm.VMUpdatingUserTemplate
import com.garnevo.glove.app.product.manager.RecordManager
import com.garnevo.glove.app.product.manager.RecordStateMachine
import com.garnevo.glove.app.product.manager.Rt
import com.garnevo.glove.app.product.manager.RtAnimation
import com.garnevo.glove.app.product.manager.RtBluetooth
import com.garnevo.glove.app.product.manager.RtCoroutine
import com.garnevo.glove.app.product.manager.RtUI
import com.garnevo.glove.app.product.util.showCustomDialog

class RecordTempalteFragmentV2 : GarnevoBaseFragment() {
    lateinit var mUserTemplateName: TextView
    lateinit var mAddOrUpdateBtn: TextView

    internal lateinit var _context: Context
    private lateinit var viewBinding: FragmentRecordTemplateV2Binding
    internal lateinit var _layoutInflator: LayoutInflater
    internal var _isAdding: Boolean = false
    internal var _updatingUserTemplate: VMUpdatingUserTemplate? = null
    internal var _updatingUserTemplateId: Long = 0
    internal lateinit var _flUtAnimationContainer: FrameLayout
    internal var _recordManager: RecordManager? = null
    internal lateinit var _tvUpdateRate: TextView
    /**
     * Animation speed level, kept between 1 and 6 by the two speed buttons and starting at 3.
     */
    internal var _currentSpeedLevel = 3
    private lateinit var _btnUtPlay: Button
    private lateinit var _btnUtActivate: Button


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The !! throws when the fragment has no arguments bundle; a missing key only yields false
        // here and 0 for the id below.
        _isAdding =
            arguments?.getBoolean("IsAddingNewUserTemplate")!!
        _updatingUserTemplateId =
            arguments?.getLong("UpdatingUserTemplateId")!!
        _layoutInflator = inflater

        viewBinding = FragmentRecordTemplateV2Binding.inflate(inflater, container, false)
        mUserTemplateName = viewBinding.recordTemplateName
        mUserTemplateName.setOnClickListener {
            showInputWindow()
        }
        viewBinding.recordTemplateBackTv.setOnClickListener {
            findNavController().navigateUp()
        }

        viewBinding.recordTemplateTutorialIv.setOnClickListener {
            findNavController().navigate(
                R.id.action_recordTempalteFragment_to_tutorialFragment,
                bundleOf("menu_index" to 11)
            )
        }
        _tvUpdateRate = viewBinding.updateRateValue
        viewBinding.updateRateAccelerate.setOnClickListener {
            // A press at 6 changes nothing; from 3, two presses give 5, shown in _tvUpdateRate and
            // passed to RtAnimation.
            if (_currentSpeedLevel < 6) {
                _currentSpeedLevel++
                _tvUpdateRate.text = _currentSpeedLevel.toString()
                RtAnimation.setAnimationSpeed(_currentSpeedLevel)
            }
        }
        viewBinding.updateRateDecelerate.setOnClickListener {
            if (_currentSpeedLevel > 1) {
                _currentSpeedLevel--
                _tvUpdateRate.text = _currentSpeedLevel.toString()
                RtAnimation.setAnimationSpeed(_currentSpeedLevel)
            }
        }
        _btnUtPlay = viewBinding.btnUtPlay
        _btnUtPlay.setOnClickListener {
            // Plays the trimmed name as a sentence, or reports an error when the name is blank.
            checkAndHandleTemplateName { text ->
                RtAnimation.playSentence(text)
            }
        }
        _btnUtActivate = viewBinding.btnUtActivate
        // A new template shows the activate label, and an existing one shows the reactivate label.
        _btnUtActivate.text = if (_isAdding) {
            Rt.getResourceString(R.string.ut_rt_activate)
        } else Rt.getResourceString(R.string.ut_rt_reactivate)
        _btnUtActivate.setOnClickListener {
            // Without a glove connection, a dialog tells the user to connect the glove first and
            // activation stops here.
            if (!RtBluetooth.bluetoothConnected) {
                showCustomDialog(
                    requireContext(),
                    title = "手套未连接",
                    message = "激活词条需要用到手套，请先到“面对面-校准”连接手套后再进行激活",
                    positiveText = "确定"
                )
                return@setOnClickListener
            }
            checkAndHandleTemplateName {
                // Locks the name field once activation goes ahead; this class never unlocks it.
                mUserTemplateName.isEnabled = false
                _recordManager?.showDialog()
            }
        }
        _flUtAnimationContainer = viewBinding.flUtAnimationContainer

        // When adding, play and activate start dimmed and unclickable; when updating, both start
        // enabled.
        buttonEnable(!_isAdding)

        // Runs on the global default coroutine context with this fragment as argument, so the view
        // is returned without waiting for it.
        RtCoroutine.runWithinGlobalDefault {
            onCreateView(this@RecordTempalteFragmentV2)
        }

        return viewBinding.root
    }


    /**
     * Enabled gives full opacity and clicks; disabled gives 0.4 alpha and clicks are ignored.
     */
    fun buttonEnable(enable: Boolean) {
        if (enable) {
            _btnUtActivate.alpha = 1f
            _btnUtActivate.isClickable = true
            _btnUtPlay.alpha = 1f
            _btnUtPlay.isClickable = true
        } else {
            _btnUtActivate.alpha = 0.4f
            _btnUtActivate.isClickable = false
            _btnUtPlay.alpha = 0.4f
            _btnUtPlay.isClickable = false
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        _context = context
    }

    override fun onResume() {
        // The distance manager is paused while this screen is visible and resumed in onPause.
        Rt.distanceManager?.pause()
        super.onResume()
    }

    override fun onPause() {
        Rt.distanceManager?.resume()
        super.onPause()
        RtUI.hideRealtimeSensorData()
        // Stores the last speed level as the library animation speed, so a level of 5 set here is
        // saved as 5.
        Rt.localDataManager.setLibraryAnimationSpeed(_currentSpeedLevel)
    }

    internal fun forBegun() {
        _recordManager?.transferState(RecordStateMachine.Action.Begin)
    }

    internal fun forEnded() {
        _recordManager?.transferState(RecordStateMachine.Action.End)
    }

    /**
     * Returns whether the name passed, and hands the trimmed text to the callback only on success:
     * "  hi " becomes "hi", while a blank name is reported and the callback is skipped.
     */
    internal fun checkAndHandleTemplateName(
        onCheckSuccess: ((String) -> Unit)? = null
    ): Boolean {
        val text = mUserTemplateName.text.toString().trim()
        if (text.isEmpty()) {
            Rt.report(Rt.getResourceString(R.string.ut_rt_ex_empty_template_name))
            return false
        }
        onCheckSuccess?.let { it(text) }
        return true
    }

    private fun showInputWindow() {
        val currentTemplateName = mUserTemplateName.text.toString().trim()
        // The dialog opens prefilled with the current trimmed name, and its callback wraps this
        // fragment.
        val dialog = TemplateInputDialogFragment(currentTemplateName, TemplateInputDialogCallback(this))
        dialog.show(requireActivity().supportFragmentManager, null)
    }
}
