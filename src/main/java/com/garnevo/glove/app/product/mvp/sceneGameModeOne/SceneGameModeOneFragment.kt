/*
 * Runs a four-option quiz screen that a presenter drives. A tap on an option stores that option's
 * layout id in lastCheckedId and passes its index to the presenter, which reports back through the
 * SceneGameModeOneView callbacks. On a correct answer the screen marks it and draws the next
 * question after one second. On a wrong answer both the tapped and the correct option are marked,
 * and the player moves on with the next button. Options and the next button stay unclickable until
 * resetQuestionState or the wrong-answer path enables them. Back presses open a guarded exit
 * dialog.
 */
package com.garnevo.glove.app.product.mvp.sceneGameModeOne

import android.annotation.SuppressLint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import com.garnevo.glove.app.product.manager.RtCoroutine
import com.garnevo.glove.app.product.util.showCustomDialog

import kotlinx.coroutines.delay

class SceneGameModeOneFragment : GarnevoBaseFragment(), SceneGameModeOneView {
    lateinit var presenter: SceneGameModeOnePresenter
    lateinit var questionTitleTv: TextView
    lateinit var sceneQuestionTv: TextView
    lateinit var nextBtn: TextView

    lateinit var questionGroup: View

    @SuppressLint("SetTextI18n")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The presenter is created first because the click lambdas and the loadData call below all
        // use it.
        presenter =  SceneGameModeOnePresenter(this)


        // System back presses go to exitGame instead of popping the screen. The callback is tied
        // to the view lifecycle, so it is removed with the view.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    exitGame()
                }
            }
        )


        val viewRt = inflater.inflate(R.layout.fragment_scene_game_mode_one, container, false)

        viewRt.findViewById<ImageButton>(R.id.guess_sign_on_back_ib).setOnClickListener {
            // Routes the header button through the same dispatcher callback, so it also gets the
            // confirm dialog.
            requireActivity().onBackPressed()
        }

        questionTitleTv = viewRt.findViewById(R.id.option_title_tv)
        nextBtn = viewRt.findViewById(R.id.next_question_btn)
        nextBtn.setOnClickListener {
            presenter.nextQuestion()
        }
        // setOnClickListener makes a view clickable, so clickability is switched off after the
        // listener is attached. resetQuestionState turns it back on.
        nextBtn.isClickable = false

        correctNumTv = viewRt.findViewById(R.id.correct_num_tv)
        // Counts start at 0 on first creation, so the labels read the name followed by " 0".
        correctNumTv.text = getString(R.string.correct) + " $correctNum"
        faultNumTv = viewRt.findViewById(R.id.fault_num_tv)
        faultNumTv.text = getString(R.string.fault) + " $faultNum"

        sceneQuestionTv = viewRt.findViewById(R.id.scene_game_mode_one_scene_question)

        questionGroup = viewRt.findViewById<View>(R.id.question_group)

        // Each option records its own layout id before answering, so the result methods know which
        // view to mark. The index 0–3 passed to the presenter matches the order of
        // question.options.
        optionA = questionGroup.findViewById<TextView>(R.id.option_a)
        optionA.setOnClickListener {
            lastCheckedId = R.id.option_a
            presenter.answer(0)
        }
        optionA.isClickable = false
        ivOptionAResult = questionGroup.findViewById(R.id.ic_option_a_result)

        optionB = questionGroup.findViewById<TextView>(R.id.option_b)
        optionB.setOnClickListener {
            lastCheckedId = R.id.option_b
            presenter.answer(1)
        }
        optionB.isClickable = false
        ivOptionBResult = questionGroup.findViewById(R.id.ic_option_b_result)

        optionC = questionGroup.findViewById<TextView>(R.id.option_c)
        optionC.setOnClickListener {
            lastCheckedId = R.id.option_c
            presenter.answer(2)
        }
        optionC.isClickable = false
        ivOptionCResult = questionGroup.findViewById(R.id.ic_option_c_result)

        optionD = questionGroup.findViewById<TextView>(R.id.option_d)
        optionD.setOnClickListener {
            lastCheckedId = R.id.option_d
            presenter.answer(3)
        }
        optionD.isClickable = false
        ivOptionDResult = questionGroup.findViewById(R.id.ic_option_d_result)

        // Loading comes last, after every lateinit view is bound, because presenter callbacks
        // write to those views.
        presenter.loadData()

        return viewRt
    }

    /**
     * Puts all four options back to the normal background with hidden result icons, clears the
     * tapped option, enables the options and disables the next button. question.options must hold
     * at least four OfficalTemplate entries, otherwise the index or cast below throws.
     */
    fun resetQuestionState(currentIndex: Int, totality: Int, question: SceneGameTextModeQuestion){
        currentQuestion = question

        // currentIndex is zero-based: index 0 of 10 questions shows "1/10".
        questionTitleTv.text = "${currentIndex + 1}/${totality}"

        sceneQuestionTv.text = question.correctOption.scene

        // -1 means no option has been tapped yet for this question.
        lastCheckedId = -1

        optionA.background = ResourcesCompat.getDrawable(resources, R.drawable.bg_game_question_option_normal, null)
        ivOptionAResult.visibility = View.GONE
        optionA.text = "A. ${(question.options[0] as SceneGameTextModeQuestion.OfficalTemplate).name}"

        optionB.background = ResourcesCompat.getDrawable(resources, R.drawable.bg_game_question_option_normal, null)
        ivOptionBResult.visibility = View.GONE
        optionB.text = "B. ${(question.options[1] as SceneGameTextModeQuestion.OfficalTemplate).name}"

        optionC.background = ResourcesCompat.getDrawable(resources, R.drawable.bg_game_question_option_normal, null)
        ivOptionCResult.visibility = View.GONE
        optionC.text = "C. ${(question.options[2] as SceneGameTextModeQuestion.OfficalTemplate).name}"

        optionD.background = ResourcesCompat.getDrawable(resources, R.drawable.bg_game_question_option_normal, null)
        ivOptionDResult.visibility = View.GONE
        optionD.text = "D. ${(question.options[3] as SceneGameTextModeQuestion.OfficalTemplate).name}"

        setQuestionEnable(true)

        nextBtn.background = ResourcesCompat.getDrawable(nextBtn.resources, R.drawable.bg_game_next_question_disable, null)
        nextBtn.isClickable = false

    }

    /**
     * Layout id of the last tapped option, or -1. Both result methods read it to pick the view to
     * mark.
     */
    var lastCheckedId: Int = -1

    /**
     * Running counts for the session. They are kept across questions and cleared only by the
     * play-again callback in finished.
     */
    var correctNum: Int = 0
    var faultNum: Int = 0


    lateinit var correctNumTv: TextView
    lateinit var  faultNumTv: TextView

    /**
     * Marks the tapped option as correct, raises the correct count and locks the options. It
     * leaves the next button alone because the correct path advances on a timer. If lastCheckedId
     * is -1, no option is marked but the count still rises.
     */
    fun correctQuestionState(){
        val (op, iv) =  when (lastCheckedId) {
            R.id.option_a -> Pair<TextView?, ImageView?>(optionA, ivOptionAResult)
            R.id.option_b -> Pair<TextView?, ImageView?>(optionB, ivOptionBResult)
            R.id.option_c -> Pair<TextView?, ImageView?>(optionC, ivOptionCResult)
            R.id.option_d -> Pair<TextView?, ImageView?>(optionD, ivOptionDResult)
            else -> Pair<TextView?, ImageView?>(null, null)
        }

        op?.background = ResourcesCompat.getDrawable(resources, R.drawable.bg_game_question_option_correct, null)
        iv?.background = ResourcesCompat.getDrawable(resources, R.drawable.game_option_correct_ic, null)
        iv?.visibility = View.VISIBLE

        // Pre-increment makes the label show the new total: a count of 2 becomes 3 and is
        // displayed as 3.
        correctNumTv.text = getString(R.string.correct) + " ${++correctNum}"

        setQuestionEnable(false)
    }

    /**
     * Marks the tapped option as wrong, gives the option at correctIndex the correct background
     * and raises the fault count. It then enables the next button so the player advances by hand.
     */
    private fun faultQuestionState(correctIndex: Int){
        val (op, iv) =  when (lastCheckedId) {
            R.id.option_a -> Pair (optionA, ivOptionAResult)
            R.id.option_b -> Pair(optionB, ivOptionBResult)
            R.id.option_c -> Pair(optionC, ivOptionCResult)
            R.id.option_d -> Pair(optionD, ivOptionDResult)
            else -> Pair(null, null)
        }

        op?.background = ResourcesCompat.getDrawable(resources, R.drawable.bg_game_question_option_false, null)
        iv?.background = ResourcesCompat.getDrawable(resources, R.drawable.game_option_false_ic, null)
        iv?.visibility = View.VISIBLE

        faultNumTv.text = getString(R.string.fault) + " ${++faultNum}"

        // A correctIndex outside 0..3 falls to the null pair, so no option is highlighted as
        // correct.
        val (opCorrect, ivCorrect) = when (correctIndex) {
            0 -> Pair (optionA, ivOptionAResult)
            1 -> Pair(optionB, ivOptionBResult)
            2 -> Pair(optionC, ivOptionCResult)
            3 -> Pair(optionD, ivOptionDResult)
            else -> Pair(null, null)
        }
        opCorrect?.background =  ResourcesCompat.getDrawable(resources, R.drawable.bg_game_question_option_correct, null)
        ivCorrect?.background = ResourcesCompat.getDrawable(resources, R.drawable.game_option_correct_ic, null)

        nextBtn.background = ResourcesCompat.getDrawable(nextBtn.resources, R.drawable.bg_game_next_question_enable, null)
        nextBtn.isClickable = true

        setQuestionEnable(false)
    }

    /**
     * Only clickability changes here. Backgrounds and icons are set by the callers.
     */
    private fun setQuestionEnable(enable: Boolean){
        if(enable) {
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

    lateinit var optionA: TextView
    lateinit var optionB: TextView
    lateinit var optionC: TextView
    lateinit var optionD: TextView
    lateinit var ivOptionAResult: ImageView
    lateinit var ivOptionBResult: ImageView
    lateinit var ivOptionCResult: ImageView
    lateinit var ivOptionDResult: ImageView
    /**
     * True while the exit dialog is up. The dialog's dismiss listener clears it.
     */
    var dialogIsShow = false
    fun exitGame() {
        // Repeated back presses return here early instead of stacking a second dialog.
        if(dialogIsShow){
            return
        }

        dialogIsShow = true

        activity?.let {
            AlertDialog.Builder(it).create()?.apply {
                // Not cancelable, so only the exit or continue button closes it. Both call
                // dismiss, which resets dialogIsShow.
                setCancelable(false)
                setOnDismissListener {
                    dialogIsShow = false
                }

                LayoutInflater
                    .from(context)
                    .inflate(R.layout.dialog_exit_game, null)
                    .also { contentView ->
                        contentView.findViewById<TextView>(R.id.exit_button)?.setOnClickListener {
                            dismiss()
                            // Progress is saved through the presenter before leaving the screen.
                            presenter.saveUnfinishedHistory()
                            findNavController().navigateUp()
                        }

                        contentView.findViewById<TextView>(R.id.continue_button)?.setOnClickListener {
                            dismiss()
                        }

                        setView(contentView)

                        // Replaces the dialog window's default background, so only the inflated
                        // layout's own background is drawn.
                        window!!.setBackgroundDrawable(ColorDrawable(0))
                    }
            }?.show()
        }
    }

    lateinit var currentQuestion: SceneGameTextModeQuestion
    override fun showQuestion(
        currentIndex: Int,
        totality: Int,
        guessSignQuestion: SceneGameTextModeQuestion
    ) {
        // Only delegates; every question draw goes through resetQuestionState.
        resetQuestionState(currentIndex, totality, guessSignQuestion)

    }

    override fun answerCorrect(
        currentIndex: Int,
        totality: Int,
        nextQuestion: SceneGameTextModeQuestion
    ) {
        // The correct answer is marked at once. The next question replaces it only after the delay
        // below.
        correctQuestionState()

        // Keep the correct answer visible for a moment before moving on
        RtCoroutine.runWithinGlobalUI {
            delay(1000)
            // The fragment may have been detached or its view destroyed during the pause, and
            // touching the views then would fail.
            if (isAdded && view != null) {
                resetQuestionState(currentIndex, totality, nextQuestion)
            }
        }
    }

    override fun answerFault(correctIndex: Int) {
        // Advancing is left to the next button, whose click calls presenter.nextQuestion.
        faultQuestionState(correctIndex)
    }

    override fun finished(
        lastQuestionCorrect: Boolean,
        correctIndex: Int,
        score: Int
    ) {
        // Marks the final answer the same way as during play, before the score dialog opens over
        // it.
        if(lastQuestionCorrect) {
            correctQuestionState()
        } else {
            faultQuestionState(correctIndex)
        }

        // Shows the score with two choices. The first callback restarts the game, and the second
        // leaves the screen.
        showCustomDialog(
            requireContext(),
            "您的得分：${score}",
            "",
            "再来一次",
            "休息一下",
            {
                // Playing again resets the shown counts and reloads through the presenter.
                correctNum = 0
                faultNum = 0
                correctNumTv.text = getString(R.string.correct) + " $correctNum"
                faultNumTv.text = getString(R.string.fault) + " $faultNum"
                presenter.loadData()
            },
            {
                // Leaves without calling saveUnfinishedHistory, unlike the exit button in
                // exitGame.
                findNavController().navigateUp()
            }
        )
    }

}
