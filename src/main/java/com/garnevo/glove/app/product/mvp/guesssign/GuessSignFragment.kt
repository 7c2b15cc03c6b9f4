/*
 * Runs one round of a sign-guessing quiz. Each question offers four named options, A to D, which
 * map to answer indexes 0 to 3. Taps are passed to the presenter, which reports back through the
 * GuessSignView callbacks: showQuestion, answerCorrect, answerFault and finished. The fragment
 * keeps the correct and wrong counters and records which option was tapped, so the result methods
 * know which option to colour. The options are locked after each answer and unlocked again when
 * the next question is laid out, and both back paths go through the same exit dialog.
 */
package com.garnevo.glove.app.product.mvp.guesssign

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
import com.garnevo.glove.app.product.entity.GuessSignQuestion
import com.garnevo.glove.app.product.fragment.GarnevoBaseFragment
import com.garnevo.glove.app.product.manager.RtAnimation
import com.garnevo.glove.app.product.manager.RtCoroutine
import com.garnevo.glove.app.product.util.showCustomDialog

import kotlinx.coroutines.delay

class GuessSignFragment : GarnevoBaseFragment (), GuessSignView {

    /**
     * Built in onCreateView from the "difficulty" fragment argument. The non-null cast fails if
     * that argument is missing or has another type.
     */
    lateinit var presenter : GuessSignPresenter

    /**
     * -1 means no option has been picked yet. In that case the result methods match no option,
     * work on Pair(null, null) and leave every option unpainted.
     */
    var lastCheckedId : Int = -1

    /**
     * The two counters live in the fragment across questions. They go back to zero only when the
     * "play again" button in the score dialog is pressed.
     */
    var correctNum :Int = 0

    var faultNum : Int = 0

    lateinit var questionTitleTv : TextView
    lateinit var correctNumTv : TextView
    lateinit var faultNumTv : TextView

    lateinit var currentQuestion : GuessSignQuestion
    lateinit var questionGroup : View
    lateinit var nextBtn : TextView
    lateinit var playBtn : TextView
    lateinit var optionA : TextView
    lateinit var optionB : TextView
    lateinit var optionC : TextView
    lateinit var optionD : TextView
    lateinit var ivOptionAResult : ImageView
    lateinit var ivOptionBResult : ImageView
    lateinit var ivOptionCResult : ImageView
    lateinit var ivOptionDResult : ImageView
    lateinit var animationContainer: FrameLayout

    /**
     * Stops a second exit dialog from stacking on top of an open one. The dialog's dismiss
     * listener clears it again.
     */
    var dialogIsShow = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        presenter = GuessSignPresenter(this,arguments?.get("difficulty") as GuessSignQuestion.Difficulty)
        // Back presses open the exit dialog instead of leaving the screen. Because the callback is
        // registered with the view lifecycle owner, it stops applying once the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,object : OnBackPressedCallback(true){

            override fun handleOnBackPressed() {
                // exitgame提示
                exitGame()
            }
        })
        val view = inflater.inflate(R.layout.fragment_guess_sign, container, false)

        view.findViewById<ImageButton>(R.id.guess_sign_on_back_ib).apply {
            setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View?) {
                    // The on-screen back button sends the press through the activity's dispatcher,
                    // so it reaches the callback above and opens the same exit dialog.
                    requireActivity().onBackPressed()
                }
            })
        }

        questionTitleTv = view.findViewById(R.id.option_title_tv)

        nextBtn = view.findViewById<TextView>(R.id.next_question_btn).apply {
            setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View?) {
                    presenter.nextQuestion()
                }
            })
            // setOnClickListener makes the view clickable, so clickability is switched off
            // afterwards. The next button only becomes active after a wrong answer.
            isClickable = false
        }

        playBtn = view.findViewById<TextView>(R.id.play_anim_btn).apply {
            setOnClickListener{
                // Taps that arrive before the first question is shown are ignored.
                if(!::currentQuestion.isInitialized) return@setOnClickListener
                // Plays the sign for the correct option, using its name and animationWords, or an
                // empty string when animationWords is null. It assumes that option is an
                // OfficalTemplate.
                RtAnimation.playSentence((currentQuestion.options[currentQuestion.correctIndex] as GuessSignQuestion.OfficalTemplate).name,
                    (currentQuestion.options[currentQuestion.correctIndex] as GuessSignQuestion.OfficalTemplate).animationWords ?: "")
            }
        }

        correctNumTv = view.findViewById(R.id.correct_num_tv)
        correctNumTv.text = getString(R.string.correct) + " "+ correctNum
        faultNumTv = view.findViewById(R.id.fault_num_tv)
        faultNumTv.text = getString(R.string.fault) + " "+ faultNum

        questionGroup = view.findViewById(R.id.question_group)

        // Each option first stores its view id in lastCheckedId and then calls answer with its
        // index. The stored id must be set before that call, because the presenter's callback
        // reads it to paint the chosen option. The indexes 0 to 3 match the option order in
        // resetQuestionState and the correctIndex cases.
        optionA = questionGroup.findViewById<TextView>(R.id.option_a).apply {
            setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View?) {
                    // 选择A
                    lastCheckedId = R.id.option_a
                    presenter.answer(0)
                }
            })
            isClickable = false
        }
        ivOptionAResult = questionGroup.findViewById(R.id.ic_option_a_result)

        optionB = questionGroup.findViewById<TextView>(R.id.option_b).apply {
            setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View?) {
                    // 选择B
                    lastCheckedId = R.id.option_b
                    presenter.answer(1)
                }
            })
            isClickable = false
        }
        ivOptionBResult = questionGroup.findViewById(R.id.ic_option_b_result)

        optionC = questionGroup.findViewById<TextView>(R.id.option_c).apply {
            setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View?) {
                    // 选择C
                    lastCheckedId = R.id.option_c
                    presenter.answer(2)
                }
            })
            isClickable = false
        }
        ivOptionCResult = questionGroup.findViewById(R.id.ic_option_c_result)

        optionD = questionGroup.findViewById<TextView>(R.id.option_d).apply {
            setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View?) {
                    // 选择D
                    lastCheckedId = R.id.option_d
                    presenter.answer(3)
                }
            })
            isClickable = false
        }
        ivOptionDResult = questionGroup.findViewById(R.id.ic_option_d_result)


        animationContainer = view.findViewById(R.id.guess_sign_animation_container)

        // Called last, after every view has been bound, because the presenter's callbacks write to
        // those views.
        presenter.loadData()
        return view
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only on the first, and gives RtAnimation this fragment's
        // container.
        RtAnimation.switch(animationContainer)
    }

    /**
     * Example: the user taps B and correctIndex is 2. B gets the "false" background and its result
     * icon is shown, C gets the "correct" background, the wrong count goes up by one, the next
     * button is enabled and all options are locked.
     */
    private fun faultQuestionState(correctIndex: Int) {
        when(lastCheckedId){
            R.id.option_a -> { Pair(optionA,ivOptionAResult) }
            R.id.option_b -> { Pair(optionB,ivOptionBResult) }
            R.id.option_c -> { Pair(optionC,ivOptionCResult) }
            R.id.option_d -> { Pair(optionD,ivOptionDResult) }
            else -> { Pair(null,null) }
        }.apply {
            first?.background = ResourcesCompat.getDrawable(resources,
                R.drawable.bg_game_question_option_false,null)
            second?.background = ResourcesCompat.getDrawable(resources,
                R.drawable.game_option_false_ic,null)
            second?.visibility = View.VISIBLE
        }

        // The prefix increment means the label shows the new count, so the first wrong answer
        // reads 1, not 0.
        faultNumTv.text = getString(R.string.fault) + " " + (++faultNum)

        when(correctIndex){
            0 -> Pair(optionA,ivOptionAResult)
            1 -> Pair(optionB,ivOptionBResult)
            2 -> Pair(optionC,ivOptionCResult)
            3 -> Pair(optionD,ivOptionDResult)
            else -> Pair(null,null)
        }.apply {
            first?.background = ResourcesCompat.getDrawable(resources,
                R.drawable.bg_game_question_option_correct,null)
            second?.background = ResourcesCompat.getDrawable(resources,
                R.drawable.game_option_correct_ic,null)
        }

        nextBtn.background = ResourcesCompat.getDrawable(nextBtn.resources,
            R.drawable.bg_game_next_question_enable,null)
        // Only a wrong answer makes the user press next. After a right answer, answerCorrect moves
        // on by itself.
        nextBtn.isClickable = true

        setQuestionEnable(false)
    }

    /**
     * Paints only the chosen option as correct, shows its icon, raises the correct count and locks
     * the options. If lastCheckedId is -1, only the count changes.
     */
    fun correctQuestionState() {
        when(lastCheckedId){
            R.id.option_a -> { Pair(optionA,ivOptionAResult) }
            R.id.option_b -> { Pair(optionB,ivOptionBResult) }
            R.id.option_c -> { Pair(optionC,ivOptionCResult) }
            R.id.option_d -> { Pair(optionD,ivOptionDResult) }
            else -> { Pair(null,null) }
        }.apply {
            first?.background = ResourcesCompat.getDrawable(resources,
                R.drawable.bg_game_question_option_correct,null)
            second?.background = ResourcesCompat.getDrawable(resources,
                R.drawable.game_option_correct_ic,null)
            second?.visibility = View.VISIBLE
        }

        correctNumTv.text = getString(R.string.correct) + " " + (++correctNum)

        setQuestionEnable(false)
    }

    /**
     * Locking uses clickability, and the click listeners stay attached, so a performClick call
     * would still run them.
     */
    private fun setQuestionEnable(enable: Boolean) {
        if(enable){
            optionA.isClickable = true
            optionB.isClickable = true
            optionC.isClickable = true
            optionD.isClickable = true
        }else{
            optionA.isClickable = false
            optionB.isClickable = false
            optionC.isClickable = false
            optionD.isClickable = false
        }
    }

    /**
     * The title counts from 1: a currentIndex of 0 with a totality of 10 shows "1/10". The
     * question must have at least four options, each an OfficalTemplate, or the casts and index
     * lookups fail.
     */
    fun resetQuestionState(currentIndex: Int, totality: Int, question: GuessSignQuestion) {
        questionTitleTv.text = (currentIndex + 1).toString() + "/" + totality

        currentQuestion = question

        // Clears the previous pick so the next answer does not paint a stale option.
        lastCheckedId = -1
        optionA.background = ResourcesCompat.getDrawable(resources,
            R.drawable.bg_game_question_option_normal,null)
        ivOptionAResult.visibility = View.GONE
        optionA.text = "A. " + (question.options[0] as GuessSignQuestion.OfficalTemplate).name
        optionB.background = ResourcesCompat.getDrawable(resources,
            R.drawable.bg_game_question_option_normal,null)
        ivOptionBResult.visibility = View.GONE
        optionB.text = "B. " + (question.options[1] as GuessSignQuestion.OfficalTemplate).name
        optionC.background = ResourcesCompat.getDrawable(resources,
            R.drawable.bg_game_question_option_normal,null)
        ivOptionCResult.visibility = View.GONE
        optionC.text = "C. " + (question.options[2] as GuessSignQuestion.OfficalTemplate).name
        optionD.background = ResourcesCompat.getDrawable(resources,
            R.drawable.bg_game_question_option_normal,null)
        ivOptionDResult.visibility = View.GONE
        optionD.text = "D. " + (question.options[3] as GuessSignQuestion.OfficalTemplate).name

        setQuestionEnable(true)



        // The next button is turned off again until the next wrong answer.
        nextBtn.background = ResourcesCompat.getDrawable(nextBtn.resources,
            R.drawable.bg_game_next_question_disable,null)
        nextBtn.isClickable = false
    }

    /**
     * The dialog cannot be cancelled by a back press or an outside tap, so it closes only through
     * its two buttons.
     */
    fun exitGame() {
        if(dialogIsShow) return
        dialogIsShow = true
        activity?.apply {
            AlertDialog.Builder(this).create().apply {
                setCancelable(false)
                setOnDismissListener{
                    dialogIsShow = false
                }

                LayoutInflater.from(context).inflate(R.layout.dialog_exit_game,null).apply {
                    findViewById<TextView>(R.id.exit_button)?.setOnClickListener{
                        dismiss()
                        // Unfinished progress is saved through the presenter before leaving the
                        // screen.
                        presenter.saveUnfinishedHistory()
                        findNavController().navigateUp()
                    }
                    findViewById<TextView>(R.id.continue_button)?.setOnClickListener{
                        dismiss()
                    }
                }.also {
                    setView(it)
                }

                // Makes the window background transparent, so only the inflated dialog_exit_game
                // layout shows.
                window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                show()
            }

        }
    }

    /**
     * Lays out the question and then clicks the play button in code, so the correct sign plays at
     * once, through the same guard as a tap.
     */
    override fun showQuestion(
        currentIndex: Int,
        totality: Int,
        guessSignQuestion: GuessSignQuestion
    ) {
        resetQuestionState(currentIndex,totality,guessSignQuestion)
        playBtn.performClick()
    }

    override fun answerCorrect(
        currentIndex: Int,
        totality: Int,
        nextQuestion: GuessSignQuestion
    ) {
        // Marks the chosen option correct and locks the options, then after one second shows the
        // next question without waiting for the next button. The delayed block runs on the global
        // UI scope, not the view's lifecycle, so it can still fire after the fragment has left; it
        // then does nothing.
        correctQuestionState()
        RtCoroutine.runWithinGlobalUI{
            delay(1000)
            if(isAdded && view != null) {
                resetQuestionState(currentIndex, totality, nextQuestion)
                playBtn.performClick()
            }
        }
    }

    /**
     * Only paints the result here. The presenter moves on when the user presses the next button.
     */
    override fun answerFault(correctIndex: Int) {
        faultQuestionState(correctIndex)
    }

    /**
     * Shows the result of the last answer, then opens a score dialog. "Play again" resets both
     * counters and labels and reloads the questions, while "take a break" leaves the screen.
     */
    override fun finished(lastQuestionCorrect : Boolean,correctIndex : Int,score: Int) {
        if(lastQuestionCorrect) correctQuestionState() else faultQuestionState(correctIndex)
        showCustomDialog(requireContext(), "您的得分：$score",
            positiveText = "再来一次",
            negativeText = "休息一下",
            positiveButtonClickListener = {_ ->
                correctNum = 0
                faultNum = 0
                correctNumTv.text = getString(R.string.correct) + " "+ correctNum
                faultNumTv.text = getString(R.string.fault) + " "+ faultNum
                presenter.loadData()
            },
            negativeButtonClickListener = {_ ->
                RtCoroutine.runWithinGlobalUI {
                    findNavController().navigateUp()
                }
            }
        )
    }

}
