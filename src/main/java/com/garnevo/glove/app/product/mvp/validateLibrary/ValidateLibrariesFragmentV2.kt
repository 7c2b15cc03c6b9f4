/*
 * Shows the outcome of validating template sentences. The fragment is the view of a
 * ValidateLibraryPresenter: it creates the presenter on attach, passes it the fragment arguments
 * in onCreate, and asks it to check conditions and start validation once the layout is built. The
 * presenter then drives the screen through the view methods. It opens and updates the progress
 * dialog, clears and refills the list of bad results with one header per group, or shows the
 * no-bad-result message. Each result row can play its sentence through RtAnimation. When the glove
 * is connected over Bluetooth, a row can also open a RecordManager dialog whose saved recording
 * goes back to the presenter.
 */
package com.garnevo.glove.app.product.mvp.validateLibrary

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.garnevo.glove.app.product.R
import com.garnevo.glove.app.product.databinding.DialogValidateLibraryProgressBinding
import com.garnevo.glove.app.product.databinding.FragmentValidateLibrariesV2Binding
import com.garnevo.glove.app.product.fragment.GarnevoBaseFragment
import com.garnevo.glove.app.product.interfaces.ActivationStrategyOverlay
import com.garnevo.glove.app.product.manager.RecordManager
import com.garnevo.glove.app.product.manager.Rt
import com.garnevo.glove.app.product.manager.RtAnimation
import com.garnevo.glove.app.product.manager.RtBluetooth
import com.garnevo.glove.app.product.manager.RtCoroutine
import com.garnevo.glove.app.product.util.showCustomDialog
import kotlinx.coroutines.runBlocking

/**
 * 1. 通过列表组织范例句子
 * 2. 添加动画
 * 3. 动画支持播放、激活
 */
internal class ValidateLibrariesFragmentV2: GarnevoBaseFragment(), ValidateLibraryContract.IView {
    /**
     * Holds every header and result row. resetValidateState empties it before a new run.
     */
    private lateinit var _llBadTemplates: LinearLayout
    private lateinit var _llSolve: LinearLayout

    /**
     * Created in onAttach, which runs before onCreate and onCreateView, so every later lifecycle
     * call can use it.
     */
    private lateinit var presenter: ValidateLibraryPresenter
    @Suppress("PrivatePropertyName")
    private lateinit var viewBinding: FragmentValidateLibrariesV2Binding

    //title-----
    lateinit var mReviewResultNotBadMessage: TextView
    /**
     * Hidden when the presenter reports no bad results; the not-bad message is shown in its place.
     */
    private lateinit var mReviewResultBadContainer: ConstraintLayout

    //tail-----
    lateinit var mStartValidate: TextView

    /**
     * The presenter is built before super.onAttach so it already exists when onCreate passes it
     * the arguments. Its attach flag is set true here and false in onDetach.
     */
    override fun onAttach(context: Context) {
        presenter = ValidateLibraryPresenter(this)
        presenter.setAttachState(true)
        super.onAttach(context)
    }

    override fun onDetach() {
        presenter.setAttachState(false)
        super.onDetach()
    }

    /**
     * The distance manager is paused while this screen is in the foreground and resumed in
     * onPause. If no manager is set, both calls do nothing.
     */
    override fun onResume() {
        Rt.distanceManager?.pause()
        super.onResume()
    }

    override fun onPause() {
        Rt.distanceManager?.resume()
        super.onPause()
    }

    /**
     * requireArguments throws if the fragment was opened without an arguments bundle, so
     * navigation to this screen must supply one.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val args = requireArguments()
        presenter.initData(args)
        super.onCreate(savedInstanceState)
    }

    /**
     * The order of steps matters. The progress dialog and list containers are set up before
     * checkConditionAndStartValidate, because the presenter may call progress and result methods
     * at once, and those read these lateinit fields.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        //在此控制返回按钮的行为，由presenter判断是否可以退出
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            object: OnBackPressedCallback(true) {
                // Registered against viewLifecycleOwner and enabled from the start. While the view
                // exists, the system back key never pops the fragment directly; the presenter
                // decides instead.
                override fun handleOnBackPressed() {
                    presenter.checkBackCondition()
                }
            })

        viewBinding = FragmentValidateLibrariesV2Binding.inflate(inflater, container, false)

        //initUI
        mReviewResultNotBadMessage = viewBinding.reviewResultNotBadMessage
        mReviewResultBadContainer = viewBinding.reviewResultBadContainer

        createValidateProgressDialog()

        _llSolve = viewBinding.llSolve
        _llBadTemplates = viewBinding.llBadTemplates

        mStartValidate = viewBinding.qbtnReValidate.apply {
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    presenter.startValidate()
                }
            })
        }

        // The on-screen back button goes through the same presenter check as the system back key.
        viewBinding.validateBackIb.setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                presenter.checkBackCondition()
            }
        })
        viewBinding.validateTutorialIv.setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                findNavController().navigate(
                    R.id.action_validateLibrariesFragment_to_tutorialFragment,
                    bundleOf("menu_index" to 13)
                )
            }

        })
        // RtAnimation.playSentence takes no view, so the animation container is handed to
        // RtAnimation here before any play button can be tapped.
        RtAnimation.switch(viewBinding.flAnimationContainer)
        presenter.checkConditionAndStartValidate()
        return viewBinding.root
    }

    /**
     * 统一添加句子验证包含的结果UI，并为"激活"按钮、"播放"按钮赋予对应的逻辑
     * 此函数为了处理代码重复的情况
     *
     * @param dict 差评模板句子
     * @param playResId "播放"按钮的文字，由于 带语言信息，所以使用资源IDs
     * @param startRecord 点击"激活"按钮之后向用户显示的界面层，各个模板使用的UI并不完全一样
     * @param seq 模板序号，系统句子传 0
     */
    @Suppress("LocalVariableName")
    override fun addResultUIs(dict: Map<Long, ValidateResultBadItem>,
                     playResId: Int,
                     seq: Int,
                     startRecord: (view: View, badItem: ValidateResultBadItem) -> Unit) {
        // One row is added for each map value; the keys are not used. An empty map adds nothing
        // beyond the header the caller has already placed.
        for (item in dict.values) {
            // Inflating with the list as parent but without attaching gives the row the list's
            // layout params. The addView call at the end of the loop attaches it.
            val view: View = layoutInflater.inflate(R.layout.control_validate_result_item_v2, _llBadTemplates, false)
            val footTv = view.findViewById<TextView>(R.id.tvTemplateName)
            footTv.setText(item.validatedName)

            val _qbtnPlay: TextView = view.findViewById<TextView>(R.id.qbtnValidatePlay)
            // The label comes from a resource id, so each group shows its own play text: system
            // study or user demo.
            _qbtnPlay.setText(Rt.getResourceString(playResId))

            _qbtnPlay.setOnClickListener(object: View.OnClickListener {
                override fun onClick(v: View?) {
                    RtAnimation.playSentence(item.validatedName)
                }
            })
            val _qbtnActivate: TextView = view.findViewById<TextView>(R.id.qbtnValidateActivate)
            _qbtnActivate.setOnClickListener(object: View.OnClickListener {
                override fun onClick(v: View?) {
                    // Activation needs the glove. Without a Bluetooth connection, only an
                    // explanatory dialog is shown and startRecord is not called.
                    if (!RtBluetooth.bluetoothConnected) {
                        showCustomDialog(requireContext(),
                            "手套未连接",
                            "测试词条需要用到手套，请先到“面对面-校准”连接手套后再进行激活",
                            "确定")
                    } else {
                        // The row view is passed along so the caller can mark that row once its
                        // test succeeds.
                        startRecord(view, item)
                    }
                }
            })
            _llBadTemplates.addView(view)
        }
    }

    override fun showBadSystemCategoryTemplates(categoryName: String,
                                                dict: Map<Long, ValidateResultBadItem>) {

        // Each system category gets its own header before its rows, so repeated calls stack
        // categories in the order the presenter makes them.
        val headerView: View = layoutInflater.inflate(R.layout.control_validate_result_title, _llBadTemplates, false)
        val headerTv = headerView.findViewById<TextView>(R.id.validate_result_title_tv)

        headerTv.setText(categoryName)
        _llBadTemplates.addView(headerView)

        //用户模板和系统模板的区别在于激活时保存的数据去向不同

        addResultUIs(dict,
            R.string.validate_rt_system_study,
            0,
            startRecord = startRecord@ { view: View, item: ValidateResultBadItem ->
            val recordManager = RecordManager(
                dialogContext = requireContext(),
                dialogContentView = layoutInflater.inflate(R.layout.control_activate_process_v2, null),
                activationStrategy = ActivationStrategyOverlay(item.validatedName),

                onwhenTestSucceededElse = function@ {
                    // The recolouring is posted through RtCoroutine.runWithinGlobalUI so the view
                    // is touched on the UI scope, whichever thread invokes the callback. The
                    // yellow-green background marks a row whose activation test passed.
                    RtCoroutine.runWithinGlobalUI {
                        view.background = ResourcesCompat.getDrawable(resources, R.color.YellowGreen, null)
                    }
                },
                saveAction = function@{ data: String, score: Int ->
                    runBlocking {
                        // runBlocking makes saveAction hold its calling thread until the presenter
                        // has stored the recording and score under the system template's
                        // validatedId.
                        presenter.saveRecordResultForSystemTemplate(data, score, item.validatedId)
                    }
                }
            )
            // The presenter receives the manager for this activation before its dialog opens.
            presenter.setRecordManager(recordManager)
            recordManager.showDialog()
        })
    }

    /**
     * Works like the system variant, but with a fixed header, the user demo play label, and a
     * different save call.
     */
    override fun showBadUserTemplates(badUserTemplateDict: Map<Long, ValidateResultBadItem>, seq: Int) {
        val headerView: View = layoutInflater.inflate(R.layout.control_validate_result_title, _llBadTemplates, false)
        headerView.findViewById<TextView>(R.id.validate_result_title_tv)
            .setText(R.string.lib_lbl_user_template_library_name)
        _llBadTemplates.addView(headerView)

        addResultUIs(badUserTemplateDict,
            R.string.validate_rt_user_demo,
            seq,
            startRecord = startRecord@ {view: View, item: ValidateResultBadItem ->
            val recordManager = RecordManager(
                dialogContext = requireContext(),
                dialogContentView = layoutInflater.inflate(R.layout.control_activate_process_v2, null),
                activationStrategy = ActivationStrategyOverlay(item.validatedName),
                onwhenTestSucceededElse = function@ {
                    RtCoroutine.runWithinGlobalUI {
                        view.background = ResourcesCompat.getDrawable(resources, R.color.YellowGreen, null)
                    }
                },
                saveAction = function@{ data: String, score: Int ->
                    runBlocking {
                        // Unlike the system path, the score reported by RecordManager is not
                        // passed on. The presenter gets the recorded data and the whole item.
                        presenter.saveRecordResultForUserTemplate(data, item)
                    }
                })
            presenter.setRecordManager(recordManager)
            recordManager.showDialog()
        })
    }

    @Suppress("ObjectLiteralToLambda")
    lateinit var progressDialog: AlertDialog

    /**
     * The dialog must already exist, so this cannot run before onCreateView has called
     * createValidateProgressDialog. Hiding uses cancel, which also dismisses it.
     */
    override fun showProgressDialog(show: Boolean) {
        if (show) {
            progressDialog.show()
        } else {
            progressDialog.cancel()
        }
    }

    lateinit var progressTv: TextView
    lateinit var progressBar: ProgressBar
    lateinit var validateCancel: TextView

    /**
     * 通过 ViewBinding 构建验证进度对话框
     */
    private fun createValidateProgressDialog() {

        // The dialog is built once per view creation from its own binding. Touching outside does
        // not close it, so only the presenter or the cancel button can close it.
        val builder: AlertDialog.Builder = AlertDialog.Builder(requireActivity(), R.style.custom_alert_dialog)
        val binding = DialogValidateLibraryProgressBinding.inflate(layoutInflater)
        builder.setView(binding.root)
        progressDialog = builder.create()
        progressDialog.setCanceledOnTouchOutside(false)

        progressTv = binding.validateProgressTv
        progressBar = binding.validateProgressbar

        validateCancel = binding.validateCancel
        binding.validateCancel.setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                // Cancelling leaves the screen at once, skipping the presenter's back check and
                // the confirmation dialog.
                progressDialog.cancel()
                findNavController().navigateUp() //这里就直接退出
            }
        })
    }

    /**
     * Closes the progress dialog as well, since this result ends a run.
     */
    override fun showValidateBadNotFound() {
        showProgressDialog(false)
        mReviewResultBadContainer.visibility = View.GONE
        mReviewResultNotBadMessage.visibility = View.VISIBLE
    }

    override fun setValidateProgress(currentProgress: Int) {
        Log.d("progress", "currentProgress->$currentProgress")
        // The percentage is integer arithmetic over all system and user template ids. With 3 done
        // out of 5 system and 3 user templates, 3 * 100 / 8 gives 37. Multiplying before dividing
        // keeps the fraction; dividing first would give 0 for every incomplete run.
        val progress = currentProgress * 100 / (presenter.systemTemplateIds.size + presenter.userTemplateIds.size)
        @Suppress("SpellCheckingInspection")
        val progressText = String.format(getString(R.string.validate_progress), progress)

        progressTv.text =  progressText
        progressBar.progress = progress
    }

    override fun resetValidateState() {
        // Removes the rows and headers of the previous run so the new results are not appended
        // below them.
        _llBadTemplates.removeAllViews() //移除差评内容元素
        // Sets the progress to 0 percent and also opens the progress dialog.
        showValidateProgress(0)
    }

    override fun showValidateProgress(currentProgress: Int) {
        setValidateProgress(currentProgress)
        showProgressDialog(true)
    }

    /**
     * Only the positive button gets a listener here, and it leaves through exitValidation.
     */
    override fun showDialogWhenNotCompleteValidate() {
        showCustomDialog(requireContext(),
            message = getString(R.string.validate_rt_back_tip),
            positiveText = getString(R.string.widget_dialog_positive),
            negativeText = getString(R.string.widget_dialog_negative),
            positiveButtonClickListener = object: View.OnClickListener {
                override fun onClick(v: View?) {
                    exitValidation()
                }
            }
        )
    }

    /**
     * navigateUp pops this destination with no further checks.
     */
    override fun exitValidation() {
        findNavController().navigateUp()
    }
}
