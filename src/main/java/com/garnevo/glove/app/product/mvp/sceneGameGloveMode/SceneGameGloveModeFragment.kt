/*
 * Runs a glove-driven quiz screen: it inflates the data-bound layout, wires up a view model that
 * supplies questions, state and score, and repaints the answer area whenever that view model's
 * question state changes. The view model's glove calls and the Bluetooth connection listener are
 * switched on in onResume and off in onPause. A disconnect dialog appears on resume if the link is
 * already down, or when it drops later. Back presses go through a confirmation dialog that saves
 * unfinished progress before leaving. At creation, loadData and setupGameTemplatePool prepare the
 * game, and onDestroy switches the view model back to the communication template pool.
 */
package com.garnevo.glove.app.product.mvp.sceneGameGloveMode

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import com.garnevo.glove.app.product.R
import com.garnevo.glove.app.product.databinding.FragmentSceneGameGloveModeBinding
import com.garnevo.glove.app.product.fragment.GarnevoBaseFragment
import com.garnevo.glove.app.product.interfaces.IConnectionInformer
import com.garnevo.glove.app.product.manager.Rt
import com.garnevo.glove.app.product.manager.RtAnimation
import com.garnevo.glove.app.product.manager.RtBluetooth
import com.garnevo.glove.app.product.manager.RtCoroutine
import com.garnevo.glove.app.product.manager.RtUI
import com.garnevo.glove.app.product.util.showCustomDialog

class SceneGameGloveModeFragment : GarnevoBaseFragment() {

    lateinit var dataBinding: FragmentSceneGameGloveModeBinding
    lateinit var sceneGameGloveModeViewModel: SceneGameGloveModeViewModel
    lateinit var questionScheduleTv: TextView

    /**
     * Stops exitGame from stacking a second exit dialog. It is set just before the dialog is built
     * and cleared only by that dialog's dismiss listener.
     */
    var dialogIsShow = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dataBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_scene_game_glove_mode, container, false)
        val root = dataBinding.root

        // Calling the factory directly builds a fresh view model on each onCreateView instead of
        // getting one retained in the fragment's ViewModelStore.
        sceneGameGloveModeViewModel = defaultViewModelProviderFactory.create(SceneGameGloveModeViewModel::class.java)
        dataBinding.viewModel = sceneGameGloveModeViewModel
        dataBinding.lifecycleOwner = this

        // The callback is enabled and bound to the view lifecycle, so while the view exists every
        // back press opens the exit dialog instead of popping the screen.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                exitGame()
            }
        })

        questionScheduleTv = dataBinding.questionSchedule

        dataBinding.sceneGameTextModeOnBackIv.setOnClickListener {
            // This goes through the activity's back dispatcher, so the back icon reaches the same
            // exitGame dialog as the system back key.
            requireActivity().onBackPressed()
        }

        // Watching the demonstration counts as giving up: the correct option's animation plays (a
        // null animationWords becomes "") and the question is then marked wrong.
        dataBinding.playAnimBtn.setOnClickListener {
            dataBinding.viewModel!!.currentQuestion.value?.let {
                RtAnimation.playSentence(
                    it.correctOption.name,
                    it.correctOption.animationWords ?: ""
                )
            }
            answerFault()
        }

        dataBinding.nextQuestionBtn.setOnClickListener {
            // While a gesture is in progress (isBegun true), moving on is refused with a report
            // asking the user to finish the ending gesture first.
            if (sceneGameGloveModeViewModel.isBegun.value!!) {
                Rt.report("请先完成“结束动作”，在进行下一题")
                return@setOnClickListener
            }
            sceneGameGloveModeViewModel.nextQuestion()
            // This re-disables the next button, which only faultQuestionState enables again.
            resetQuestionState()
        }

        dataBinding.yourAnswerTextTv.setOnClickListener {
            RtAnimation.playSentence(dataBinding.yourAnswerTextTv.text.toString())
        }

        sceneGameGloveModeViewModel.currentQuestion.observe(viewLifecycleOwner) {
            // Shows a 1-based counter, so currentIndex 0 with totality 10 reads "1/10".
            questionScheduleTv.setText(
                "${sceneGameGloveModeViewModel.currentIndex + 1}/${
                    sceneGameGloveModeViewModel.totality
                }"
            )
        }

        // NORMAL repaints the neutral state, and null or any other value leaves the views
        // untouched.
        sceneGameGloveModeViewModel.questionState.observe(viewLifecycleOwner) { questionState ->
            when (sceneGameGloveModeViewModel.questionState.value) {
                SceneGameGloveModeViewModel.QuestionState.FAULT -> {
                    faultQuestionState()
                }

                SceneGameGloveModeViewModel.QuestionState.CORRECT -> {
                    correctQuestionState()
                }

                SceneGameGloveModeViewModel.QuestionState.NORMAL -> {
                    resetQuestionState()

                }

                else -> {

                }
            }
        }

        // This order sets up the game template pool; onDestroy later restores the communication
        // pool.
        sceneGameGloveModeViewModel.loadData()
        sceneGameGloveModeViewModel.setupGameTemplatePool()

        return root
    }

    /**
     * The only button leaves the screen, since the game cannot continue without the glove.
     */
    fun showDisconnectDialog() {
        showCustomDialog(requireContext(),
            title = "手套连接已断开",
            message = "请先到“面对面-校准”连接手套后再进行游戏",
            positiveText = "退出游戏",
            positiveButtonClickListener = {
                findNavController().navigateUp()
            }
        )
    }

    override fun onResume() {
        super.onResume()

        // This re-attaches the animation output to this screen's container on every resume, after
        // other screens may have taken it.
        RtAnimation.switch(dataBinding.sceneGameTextModeAnimationContainer)

        // This is checked before the informer is registered, so a link lost while the screen was
        // paused still raises the dialog.
        if (!RtBluetooth.bluetoothConnected) {
            showDisconnectDialog()
        }
        RtBluetooth.addConnectionInformer(connectionInformer)

        sceneGameGloveModeViewModel.enableGlove()
    }

    override fun onPause() {
        super.onPause()

        RtUI.hideRealtimeSensorData()

        RtBluetooth.removeConnectionInformer(connectionInformer)

        // This is paired with enableGlove in onResume, so glove input is only handled while the
        // screen is in front.
        sceneGameGloveModeViewModel.disableGlove()
    }

    val connectionInformer: IConnectionInformer = object : IConnectionInformer {
        override fun onConnected(address: String) {
            RtCoroutine.runWithinGlobalUI {}
        }

        override fun onDisconnected(address: String) {
            // The dialog is shown through the UI coroutine helper rather than directly on the
            // callback's thread.
            RtCoroutine.runWithinGlobalUI {
                showDisconnectDialog()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        sceneGameGloveModeViewModel.setupCommunicationTemplatePool()
    }

    /**
     * Back to neutral: the result icon is hidden but still takes up layout space, the answer box
     * is painted normal, and the next button is not clickable.
     */
    fun resetQuestionState() {
        dataBinding.resultIv.visibility = View.INVISIBLE
        dataBinding.yourAnswerContainer.setBackground(
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.bg_game_question_option_normal,
                null
            )
        )
        dataBinding.nextQuestionBtn.isClickable = false
        dataBinding.nextQuestionBtn.setBackground(
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.bg_game_next_question_disable,
                null
            )
        )
    }

    fun correctQuestionState() {
        dataBinding.yourAnswerContainer.setBackground(
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.bg_game_question_option_correct,
                null
            )
        )
        dataBinding.resultIv.apply {
            background = ResourcesCompat.getDrawable(
                resources,
                R.drawable.game_option_correct_ic,
                null
            )
            visibility = View.VISIBLE
        }

        // For a right answer, the finished check runs after painting. faultQuestionState checks
        // before painting, so there the score dialog opens first and the red state is drawn behind
        // it.
        if (sceneGameGloveModeViewModel.isFinished()) {
            finished(sceneGameGloveModeViewModel.getScore())
        }
    }

    fun faultQuestionState() {
        if (sceneGameGloveModeViewModel.isFinished()) {
            finished(sceneGameGloveModeViewModel.getScore())
        }

        dataBinding.yourAnswerContainer.setBackground(
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.bg_game_question_option_false,
                null
            )
        )
        dataBinding.resultIv.apply {
            background = ResourcesCompat.getDrawable(
                resources,
                R.drawable.game_option_false_ic,
                null
            )
            visibility = View.VISIBLE
        }
        dataBinding.nextQuestionBtn.apply {
            isClickable = true
            background = ResourcesCompat.getDrawable(
                this@SceneGameGloveModeFragment.resources,
                R.drawable.bg_game_next_question_enable,
                null
            )
        }
    }

    fun answerFault() {
        sceneGameGloveModeViewModel.answerFault()
    }

    fun exitGame() {
        // A second back press while the dialog is up does nothing.
        if (dialogIsShow) {
            return
        }
        dialogIsShow = true
        activity?.let {
            val dialog = AlertDialog.Builder(it).create()
            // The dialog cannot be cancelled, so it closes only through one of its two buttons.
            dialog.setCancelable(false)

            dialog.setOnDismissListener {
                dialogIsShow = false
            }

            val contentView = LayoutInflater.from(dialog.context)
                .inflate(R.layout.dialog_exit_game, null)
            contentView.findViewById<TextView>(
                R.id.exit_button
            )?.setOnClickListener {
                dialog.dismiss()
                // Progress is saved before navigating away, while the view model is still in use.
                sceneGameGloveModeViewModel.saveUnfinishedHistory()
                findNavController().navigateUp()
            }
            contentView.findViewById<TextView>(
                R.id.continue_button
            )?.setOnClickListener {
                dialog.dismiss()
            }

            dialog.setView(contentView)
            // A transparent window background lets the custom layout's own shape show.
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.show()
        }
    }

    fun finished(score: Int) {
        // Playing again resets the views and reloads the data without leaving the screen, while
        // resting navigates up.
        showCustomDialog(requireContext(),
            title = "您的得分：" + score,
            positiveText = "再来一次",
            negativeText = "休息一下",
            positiveButtonClickListener = {
                resetQuestionState()
                sceneGameGloveModeViewModel.loadData()
            },
            negativeButtonClickListener = {
                findNavController().navigateUp()
            }
        )
    }
}
