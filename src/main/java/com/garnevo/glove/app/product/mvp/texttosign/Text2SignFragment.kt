/*
 * A text-to-sign quiz screen: it shows one question at a time, and the user answers through a
 * connected glove. The fragment binds the layout to Text2SignViewModel, connects the buttons, and
 * observes currentQuestion and questionState to update the progress label and how the answer
 * looks. onResume attaches the animation container, registers for Bluetooth connection events and
 * enables the glove; onPause undoes these. setupGameTemplatePool is called on creation and
 * setupCommunicationTemplatePool in onDestroy, so the quiz's template pool is in use only while
 * this fragment exists.
 */
package com.garnevo.glove.app.product.mvp.texttosign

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
import com.garnevo.glove.app.product.databinding.FragmentTextToSignBinding
import com.garnevo.glove.app.product.fragment.GarnevoBaseFragment
import com.garnevo.glove.app.product.interfaces.IConnectionInformer
import com.garnevo.glove.app.product.manager.Rt
import com.garnevo.glove.app.product.manager.RtAnimation
import com.garnevo.glove.app.product.manager.RtBluetooth
import com.garnevo.glove.app.product.manager.RtCoroutine
import com.garnevo.glove.app.product.manager.RtUI
import com.garnevo.glove.app.product.util.showCustomDialog

class Text2SignFragment : GarnevoBaseFragment() {

    lateinit var dataBinding: FragmentTextToSignBinding
    lateinit var viewModel: Text2SignViewModel
    /**
     * Stops back presses from stacking several exit dialogs; the dialog's dismiss listener sets it
     * back to false.
     */
    var dialogIsShow = false

    /**
     * Registered only between onResume and onPause. Both callbacks run on the UI through
     * RtCoroutine.runWithinGlobalUI, and only a disconnect has a visible effect.
     */
    val connectionInformer = object : IConnectionInformer {
        override fun onConnected(address: String) {
            RtCoroutine.runWithinGlobalUI {
                // Nothing.
            }
        }

        override fun onDisconnected(address: String) {
            RtCoroutine.runWithinGlobalUI {
                showDisconnectDialog()
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dataBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_text_to_sign, container, false)
        val view = dataBinding.root
        // A view model made straight from the factory is a new instance each time and is not kept
        // in the fragment's ViewModelStore.
        viewModel = defaultViewModelProviderFactory.create(Text2SignViewModel::class.java)
        dataBinding.viewModel = viewModel
        // Without a lifecycle owner, the LiveData expressions in the layout would not refresh.
        dataBinding.lifecycleOwner = this

        // The callback is tied to viewLifecycleOwner, so it is removed when the view is destroyed,
        // and every back press goes to the exit confirmation.
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                exitGame()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
        // The back icon goes through the activity's back dispatch, so it reaches the same callback
        // and exitGame.
        dataBinding.text2signOnBackIv.setOnClickListener {
            requireActivity().onBackPressed()
        }

        // Plays the correct option's animation, passing an empty string when animationWords is
        // null, then marks the question as failed: looking at the answer counts as a fault.
        dataBinding.playAnimBtn.setOnClickListener {
            dataBinding.viewModel!!.currentQuestion.value?.let {
                RtAnimation.playSentence(it.correctOption.name, it.correctOption.animationWords ?: "")
            }
            answerFault()
        }

        dataBinding.nextQuestionBtn.setOnClickListener {
            // isBegun means a gesture is still being recorded; the click only reports a prompt.
            // The !! throws if isBegun has no value yet.
            if (dataBinding.viewModel!!.isBegun.value!!) {
                Rt.report("请先完成“结束动作”，在进行下一题")
                return@setOnClickListener
            }
            // The visuals are reset here at once and do not wait for the questionState observer.
            dataBinding.viewModel!!.nextQuestion()
            resetQuestionState()
        }

        dataBinding.yourAnswerTextTv.setOnClickListener {
            RtAnimation.playSentence(dataBinding.yourAnswerTextTv.text.toString())
        }

        viewModel.currentQuestion.observe(viewLifecycleOwner) {
            // Shows a one-based position, e.g. currentIndex 0 with totality 10 gives "1/10".
            dataBinding.questionSchedule.text =
                StringBuilder().append(viewModel.currentIndex + 1).append('/')
                    .append(viewModel.totality)
        }

        viewModel.questionState.observe(viewLifecycleOwner) {
            // Reads the current LiveData value rather than the emitted one; a null state changes
            // nothing.
            when (viewModel.questionState.value) {
                Text2SignViewModel.QuestionState.NORMAL -> resetQuestionState()
                Text2SignViewModel.QuestionState.CORRECT -> correctQuestionState()
                Text2SignViewModel.QuestionState.FAULT -> faultQuestionState()
                null -> {}
            }
        }

        viewModel.loadData()
        viewModel.setupGameTemplatePool()
        return view
    }

    /**
     * The only button leaves the game by navigating up.
     */
    fun showDisconnectDialog() {
        showCustomDialog(requireContext(), "手套连接已断开","请先到“面对面-校准”连接手套后再进行游戏",
            "退出游戏", positiveButtonClickListener = {
            findNavController().navigateUp()
        })
    }

    override fun onResume() {
        super.onResume()
        RtAnimation.switch(dataBinding.textToSignAnimationContainer)
        // Checked before registering the informer, so a glove that is already disconnected still
        // gets the dialog.
        if(!RtBluetooth.bluetoothConnected) showDisconnectDialog()
        RtBluetooth.addConnectionInformer(connectionInformer)
        viewModel.enableGlove()
    }

    override fun onPause() {
        super.onPause()
        // Hides the realtime sensor overlay while the screen is not in front.
        RtUI.hideRealtimeSensorData()
        RtBluetooth.removeConnectionInformer(connectionInformer)
        viewModel.disableGlove()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.setupCommunicationTemplatePool()
    }

    /**
     * The neutral state: the result icon is hidden, the answer has the normal background and the
     * next button is disabled.
     */
    fun resetQuestionState() {
        dataBinding.resultIv.visibility = View.INVISIBLE
        dataBinding.yourAnswerContainer.background = ResourcesCompat.getDrawable(
            resources,R.drawable.bg_game_question_option_normal,null)
        dataBinding.nextQuestionBtn.isClickable = false
        dataBinding.nextQuestionBtn.background = ResourcesCompat.getDrawable(
            resources, R.drawable.bg_game_next_question_disable,null)
    }

    /**
     * A correct answer does not enable the next button. On the last question it opens the score
     * dialog.
     */
    fun correctQuestionState() {
        dataBinding.yourAnswerContainer.background = ResourcesCompat.getDrawable(
            resources, R.drawable.bg_game_question_option_correct,null)
        dataBinding.resultIv.background = ResourcesCompat.getDrawable(
            dataBinding.resultIv.resources, R.drawable.game_option_correct_ic, null)
        dataBinding.resultIv.visibility = View.VISIBLE
        if (viewModel.isFinished())
            finished(viewModel.score)
    }

    /**
     * The finish check runs before the styling, so the score dialog opens and the fault styling is
     * still applied behind it; after that the next button is enabled.
     */
    fun faultQuestionState() {
        if (viewModel.isFinished())
            finished(viewModel.score)
        dataBinding.yourAnswerContainer.background = ResourcesCompat.getDrawable(
            resources, R.drawable.bg_game_question_option_false, null)
        dataBinding.resultIv.background = ResourcesCompat.getDrawable(
            dataBinding.resultIv.resources, R.drawable.game_option_false_ic, null)
        dataBinding.resultIv.visibility = View.VISIBLE
        dataBinding.nextQuestionBtn.isClickable = true
        dataBinding.nextQuestionBtn.background = ResourcesCompat.getDrawable(
            resources, R.drawable.bg_game_next_question_enable,null)
    }

    fun answerFault() {
        viewModel.answerFault()
    }

    fun exitGame(){
        if(dialogIsShow){
            return
        }
        dialogIsShow = true
        activity?.let{
            val builder = AlertDialog.Builder(it)
            val dialog: AlertDialog = builder.create()
            // Not cancelable, so only the exit and continue buttons close it.
            dialog.setCancelable(false)
            dialog.setOnDismissListener {
                dialogIsShow = false
            }
            val dialogView = LayoutInflater.from(dialog.context).inflate(R.layout.dialog_exit_game, null)

            dialogView.findViewById<TextView>(R.id.exit_button)?.setOnClickListener {
                dialog.dismiss()
                // Saves the unfinished progress before leaving the screen.
                viewModel.saveUnfinishedHistory()
                findNavController().navigateUp()
            }

            dialogView.findViewById<TextView>(R.id.continue_button)?.setOnClickListener {
                dialog.dismiss()
            }

            dialog.setView(dialogView)
            // A transparent window lets the inflated layout's own background show.
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.show()
        }
    }

    /**
     * "Play again" resets the visuals and reloads the questions; the other button leaves the game.
     */
    fun finished(score: Int) {
            showCustomDialog(
                requireContext(),
                "您的得分：$score",
                positiveText = "再来一次",
                negativeText = "休息一下",
                positiveButtonClickListener = {
                    resetQuestionState()
                    viewModel.loadData()
                },
                negativeButtonClickListener = {
                    findNavController().navigateUp()
                })
    }
}
