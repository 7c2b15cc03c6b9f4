/*
 * Runs a four-option quiz: each question shows four scene texts, plays the sign animation of the
 * correct option and keeps counts of right and wrong answers. Option clicks record which view was
 * tapped and pass its index to the presenter, which answers through showQuestion, answerCorrect,
 * answerFault or finished. Those callbacks read lastCheckedId and currentQuestion to restyle the
 * options and update the counters. After a correct answer the next question loads by itself after
 * one second, while a wrong answer enables the next button so the player advances by hand.
 */
package com.garnevo.glove.app.product.mvp.sceneGameTextMode

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import androidx.navigation.fragment.findNavController
import com.garnevo.glove.app.product.R
import com.garnevo.glove.app.product.entity.SceneGameTextModeQuestion
import com.garnevo.glove.app.product.fragment.GarnevoBaseFragment
import com.garnevo.glove.app.product.manager.RtAnimation
import com.garnevo.glove.app.product.manager.RtCoroutine
import com.garnevo.glove.app.product.util.showCustomDialog
import kotlinx.coroutines.delay

class SceneGameTextModeFragment : GarnevoBaseFragment(), SceneGameTextModeView {

    /**
     * Created at the start of onCreateView, so every click handler and callback below relies on
     * onCreateView having run first.
     */
    lateinit var presenter: SceneGameTextModePresenter

    /**
     * Both counters only grow through the prefix increments in the result methods and go back to
     * zero only in the "play again" handler of finished.
     */
    var correctNum = 0
    var faultNum = 0

    /**
     * -1 means no option has been tapped; the result methods then map it to a null pair and mark
     * no chosen option.
     */
    var lastCheckedId = -1
    /**
     * Set only in resetQuestionState, which is why the play button checks isInitialized before
     * reading it.
     */
    lateinit var currentQuestion: SceneGameTextModeQuestion


    /**
     * Stops repeated back presses from stacking exit dialogs; the dialog's dismiss listener clears
     * it again.
     */
    var dialogIsShow = false

    //views
    lateinit var questionGroup: View
    lateinit var questionTitleTv: TextView
    lateinit var correctNumTv: TextView
    lateinit var faultNumTv: TextView

    lateinit var nextBtn: TextView
    lateinit var playBtn: TextView

    lateinit var optionA: TextView
    lateinit var ivOptionAResult: ImageView
    lateinit var optionB: TextView
    lateinit var ivOptionBResult: ImageView
    lateinit var optionC: TextView
    lateinit var ivOptionCResult: ImageView
    lateinit var optionD: TextView
    lateinit var ivOptionDResult: ImageView

    lateinit var animationContainer: FrameLayout

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {

        presenter = SceneGameTextModePresenter(this)
        // Bound to viewLifecycleOwner so the callback goes away with the view; while enabled, back
        // opens the exit dialog instead of leaving the screen.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                exitGame()
            }
        })

        val root = inflater.inflate(R.layout.fragment_scene_game_text_mode, container, false)

        // Routes the on-screen back button through the dispatcher, so it reaches the same callback
        // and exitGame.
        root.findViewById<ImageButton>(R.id.guess_sign_on_back_ib).setOnClickListener {
            requireActivity().onBackPressed()
        }

        questionTitleTv = root.findViewById(R.id.option_title_tv)    //题序，如 1/5,2/5等

        nextBtn = root.findViewById(R.id.next_question_btn)  //下一题
        nextBtn.setOnClickListener {
            presenter.nextQuestion()
        }
        // Must come after setOnClickListener, because setting a click listener makes a view
        // clickable; the button stays off until a wrong answer.
        nextBtn.isClickable = false

        playBtn = root.findViewById(R.id.play_anim_btn)      //播放图标
        playBtn.setOnClickListener {
            // Ignores taps that arrive before the presenter has delivered the first question.
            if (!this::currentQuestion.isInitialized)   return@setOnClickListener
            // Plays the correct option's name with its animationWords, or with an empty string
            // when those are null; the cast throws if that option is not an OfficalTemplate.
            RtAnimation.playSentence((currentQuestion.options[currentQuestion.correctIndex] as SceneGameTextModeQuestion.OfficalTemplate).name, (currentQuestion.options[currentQuestion.correctIndex] as SceneGameTextModeQuestion.OfficalTemplate).animationWords?:"")
        }
        correctNumTv = root.findViewById(R.id.correct_num_tv)   //正确数
        // The label is the string resource plus the count, so a fresh start shows the correct
        // label followed by 0.
        correctNumTv.text = getString(R.string.correct) + " " + correctNum
        faultNumTv = root.findViewById(R.id.fault_num_tv)       //错误数
        faultNumTv.text = getString(R.string.fault) + " " + faultNum


        questionGroup = root.findViewById(R.id.question_group)
        optionA = questionGroup.findViewById(R.id.option_a)
        // lastCheckedId is set before presenter.answer because the result methods read it to
        // decide which view to mark.
        optionA.setOnClickListener {
            lastCheckedId = R.id.option_a
            presenter.answer(0)
        }    //A选项
        // Placed after setOnClickListener for the same reason as nextBtn; the options stay off
        // until resetQuestionState enables them.
        optionA.isClickable = false
        ivOptionAResult = questionGroup.findViewById(R.id.ic_option_a_result) //对错标记
        optionB = questionGroup.findViewById(R.id.option_b)
        optionB.setOnClickListener {
            lastCheckedId = R.id.option_b
            presenter.answer(1)
        }   //选项B
        optionB.isClickable = false
        ivOptionBResult = questionGroup.findViewById(R.id.ic_option_b_result)
        optionC = questionGroup.findViewById(R.id.option_c)
        optionC.setOnClickListener {
            lastCheckedId = R.id.option_c
            presenter.answer(2)
        }    //选项c
        optionC.isClickable = false
        ivOptionCResult = questionGroup.findViewById(R.id.ic_option_c_result)
        optionD = questionGroup.findViewById(R.id.option_d)
        optionD.setOnClickListener {
            lastCheckedId = R.id.option_d
            presenter.answer(3)
        }    //选择D
        optionD.isClickable = false
        ivOptionDResult = questionGroup.findViewById(R.id.ic_option_d_result)

        animationContainer = root.findViewById(R.id.guess_sign_animation_container)
        // Called last, once every view is bound, because the presenter's showQuestion callback
        // writes into these views.
        presenter.loadData()

        return root
    }

    override fun onResume() {
        super.onResume()
        // Gives RtAnimation this screen's container again on each resume, when the view is certain
        // to exist.
        RtAnimation.switch(animationContainer)
    }

    fun resetQuestionState(
        currentIndex: Int,
        totality: Int,
        question: SceneGameTextModeQuestion,
    ) {
        // The index is zero-based, so index 0 of 5 questions shows "1/5".
        questionTitleTv.text = "${currentIndex + 1}/${totality}"
        currentQuestion = question

        // Clears the previous pick so a stale id cannot mark an option in the new question.
        lastCheckedId = -1
        optionA.background = ResourcesCompat.getDrawable(resources, R.drawable.bg_game_question_option_normal, null)
        ivOptionAResult.visibility = View.GONE
        // Reads indices 0 to 3 of options, so a question with fewer than four options throws here.
        optionA.text = "A. "+(question.options[0] as SceneGameTextModeQuestion.OfficalTemplate).scene
        optionB.background = ResourcesCompat.getDrawable(resources, R.drawable.bg_game_question_option_normal, null)
        ivOptionBResult.visibility = View.GONE
        optionB.text = "B. "+(question.options[1] as SceneGameTextModeQuestion.OfficalTemplate).scene
        optionC.background = ResourcesCompat.getDrawable(resources, R.drawable.bg_game_question_option_normal, null)
        ivOptionCResult.visibility = View.GONE
        optionC.text = "C. "+(question.options[2] as SceneGameTextModeQuestion.OfficalTemplate).scene
        optionD.background = ResourcesCompat.getDrawable(resources, R.drawable.bg_game_question_option_normal, null)
        ivOptionDResult.visibility = View.GONE
        optionD.text = "D. "+(question.options[3] as SceneGameTextModeQuestion.OfficalTemplate).scene

        setQuestionEnable(true)
        nextBtn.background = ResourcesCompat.getDrawable(nextBtn.resources, R.drawable.bg_game_next_question_disable, null)
        nextBtn.isClickable = false

    }

    //点击选项后的状态，回答正确
    fun correctQuestionState() {
        // Maps the tapped view id to its option and mark views; an unknown id yields nulls and the
        // safe calls below do nothing.
        val (optionView, resultView) = when (lastCheckedId) {
            R.id.option_a -> {
                optionA to ivOptionAResult
            }
            R.id.option_b -> {
                optionB to ivOptionBResult
            }
            R.id.option_c -> {
                optionC to ivOptionCResult
            }
            R.id.option_d -> {
                optionD to ivOptionDResult
            }
            else -> {
                null to null
            }
        }

        optionView?.background = ResourcesCompat.getDrawable(resources, R.drawable.bg_game_question_option_correct, null)
        resultView?.background = ResourcesCompat.getDrawable(resources, R.drawable.game_option_correct_ic, null)
        resultView?.visibility = View.VISIBLE
        // The prefix ++ increments before concatenation, so a count of 2 is displayed as 3.
        correctNumTv.text = getString(R.string.correct) + " " + ++correctNum
        // Locks the options against a second answer; next stays disabled because this path
        // advances by itself.
        setQuestionEnable(false)

    }

    //点击选项后的状态，回答错误
    private fun faultQuestionState(correctIndex: Int) {
        // Same mapping as in correctQuestionState, used here to mark the wrong pick.
        val (optionView, resultView) = when (lastCheckedId) {
            R.id.option_a -> {
                optionA to ivOptionAResult
            }
            R.id.option_b -> {
                optionB to ivOptionBResult
            }
            R.id.option_c -> {
                optionC to ivOptionCResult
            }
            R.id.option_d -> {
                optionD to ivOptionDResult
            }
            else -> {
                null to null
            }
        }

        optionView?.background = ResourcesCompat.getDrawable(resources, R.drawable.bg_game_question_option_false, null)
        resultView?.background = ResourcesCompat.getDrawable(resources, R.drawable.game_option_false_ic, null)
        resultView?.visibility = View.VISIBLE
        faultNumTv.text = getString(R.string.fault) + " " + ++faultNum

        // Also highlights the right option, found from the presenter's index rather than from a
        // tap; an index outside 0 to 3 highlights nothing.
        val (correctOptionView, correctResultView) = when (correctIndex) {
            0 -> {
                optionA to ivOptionAResult
            }
            1 -> {
                optionB to ivOptionBResult
            }
            2 -> {
                optionC to ivOptionCResult
            }
            3 -> {
                optionD to ivOptionDResult
            }
            else -> {
                null to null
            }
        }
        correctOptionView?.background = ResourcesCompat.getDrawable(resources, R.drawable.bg_game_question_option_correct, null)
        correctResultView?.background = ResourcesCompat.getDrawable(resources, R.drawable.game_option_correct_ic, null)


        nextBtn.background = ResourcesCompat.getDrawable(nextBtn.resources, R.drawable.bg_game_next_question_enable, null)
        // The next button is enabled only on this wrong-answer path.
        nextBtn.isClickable = true
        setQuestionEnable(false)
    }

    /**
     * Switches all four options together so no single option can be answered alone.
     */
    private fun setQuestionEnable(isEnable: Boolean) {
        if (isEnable) {
            optionA.isClickable = true
            optionB.isClickable = true
            optionC.isClickable = true
            optionD.isClickable = true
        } else {
            optionA.isClickable = false
            optionB.isClickable = false
            optionC.isClickable = false
            optionD.isClickable = false
        }
    }

    fun exitGame() {
        if (dialogIsShow)  return
        dialogIsShow = true
        // When the fragment has no activity no dialog is built.
        val dlg = activity?.let { AlertDialog.Builder(it).create() }
        dlg?.let {
            // Not cancelable, so only the two buttons close it; both call dismiss, which fires the
            // listener that resets dialogIsShow.
            dlg.setCancelable(false)
            dlg.setOnDismissListener {
                dialogIsShow = false
            }
            val rootView = LayoutInflater.from(dlg.context).inflate(R.layout.dialog_exit_game, null)
            rootView?.findViewById<TextView>(R.id.exit_button)?.setOnClickListener() {
                dlg.dismiss()
                // The unfinished history is saved before navigating up.
                presenter.saveUnfinishedHistory()
                findNavController().navigateUp()
            }
            rootView?.findViewById<TextView>(R.id.continue_button)?.setOnClickListener() {
                dlg.dismiss()
            }
            dlg.setView(rootView)
            // A transparent window lets the custom layout's own background show; the !! throws if
            // the dialog has no window.
            dlg.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dlg.show()
        }

    }

    override fun showQuestion(
        currentIndex: Int,
        totality: Int,
        guessSignQuestion: SceneGameTextModeQuestion,
    ) {
        resetQuestionState(currentIndex, totality, guessSignQuestion)
        // performClick runs the play handler, so each newly shown question starts its animation.
        playBtn.performClick()
    }

    override fun answerCorrect(
        currentIndex: Int,
        totality: Int,
        nextQuestion: SceneGameTextModeQuestion,
    ) {
        correctQuestionState()

        // Shows the result for one second and then loads the next question; the view == null check
        // skips this if the screen was left in the meantime.
        RtCoroutine.runWithinGlobalUI{
            delay(1000)
            if (view == null) return@runWithinGlobalUI
            resetQuestionState(currentIndex, totality, nextQuestion)
            playBtn.performClick()
        }
    }

    override fun answerFault(correctIndex: Int) {
        faultQuestionState(correctIndex)
    }

    override fun finished(
        lastQuestionCorrect: Boolean,
        correctIndex: Int,
        score: Int,
    ) {
        // The last answer is still styled before the score dialog appears.
        if (lastQuestionCorrect) {
            correctQuestionState()
        } else {
            faultQuestionState(correctIndex)
        }
        // "Play again" zeroes the counters and labels and reloads through the presenter; "take a
        // break" leaves the screen.
        showCustomDialog(requireContext(), "您的得分：${score}", positiveText = "再来一次", negativeText = "休息一下", positiveButtonClickListener = {
            //再来一次
            correctNum = 0
            faultNum = 0
            correctNumTv.text = getString(R.string.correct) + " " + correctNum
            faultNumTv.text = getString(R.string.fault) + " " + faultNum
            presenter.loadData()
        }, negativeButtonClickListener = {
            //休息一下
            findNavController().navigateUp()
        })
    }
}
