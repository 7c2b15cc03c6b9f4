/*
 * Drives a lesson-by-lesson study screen over an ordered sequence of study templates, grouped in
 * classes of twenty lessons. onCreateView binds the views and click handlers and starts
 * StudyingTemplateLoader with the navigation arguments. The handlers read two shared structures,
 * _templateSequence for order and _lessonMetas for lookup by id. Every lesson change goes through
 * switch2Lesson, which sets _studyingTemplateId, rebuilds the title, word chips, description and
 * per-country buttons, then schedules a play 500 ms later. Playback callbacks feed the currently
 * playing text back into updateDescription, which redraws the description highlights.
 */
package com.garnevo.glove.app.product.fragment

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.garnevo.glove.app.product.R
import com.garnevo.glove.app.product.entity.vm.VMStudyingSystemTemplate
import com.garnevo.glove.app.product.manager.RecordManager
import com.garnevo.glove.app.product.manager.RecordStateMachine
import com.garnevo.glove.app.product.manager.Rt
import com.garnevo.glove.app.product.manager.RtAnimation
import com.garnevo.glove.app.product.manager.RtCoroutine
import com.garnevo.glove.app.product.manager.RtUI
import com.garnevo.glove.app.product.util.dp
import com.garnevo.glove.app.product.util.getScreenWidth
import com.garnevo.glove.app.product.widget.CustomImageView
import java.util.SortedMap
import kotlin.collections.sortedMapOf
import kotlin.text.isBlank

/**
 * Handlers registered in onCreateView check that _studyingTemplateId is a key of _lessonMetas
 * before acting, so taps do nothing until a lesson has been switched to.
 */
class StudySystemCategoryFragment : GarnevoBaseFragment() {

    internal lateinit var _context: Context
    internal lateinit var _layoutInflater: LayoutInflater

    internal var _classMetas: List<List<VMStudyingSystemTemplate>> = arrayListOf()

    // sequence of template that uniquely indicate each class-lesson pair
    internal var _templateSequence = listOf<Long>()

    // map(template, class-lesson pair),
    // the index of template in sequence can divide by templates-per-class
    // to get class label and modulo to get lesson label
    internal var _lessonMetas: SortedMap<Long, VMStudyingSystemTemplate> = sortedMapOf()
    /**
     * Divisor and multiplier for the mapping between a sequence index and class and lesson labels,
     * used by both switch2Lesson and studyByClassLabelAndLessonLabel; both must agree, or the
     * title and the label-based jump point at different lessons.
     */
    private val _LessonNumberPerClass = 20

    /**
     * Tokens searched for in the class-and-lesson title string and replaced with the computed
     * class and lesson numbers in switch2Lesson.
     */
    internal val tool_placeholder_1 = Rt.getResourceString(R.string.tool_placeholder_1)
    internal val tool_placeholder_2 = Rt.getResourceString(R.string.tool_placeholder_2)

    private lateinit var _tvClassLessonTitle: TextView
    private lateinit var _civShowClassMetaView: CustomImageView
    internal lateinit var _llAnimationWords: LinearLayout
    internal lateinit var _flAnimationContainer: FrameLayout

    // study-related
    private lateinit var _tvStudyTemplateName: TextView
    private lateinit var _tvStudyTemplateDescription: TextView
    private lateinit var _tvStudyTemplateFoldDescription: ImageView
    private lateinit var templateDescriptionContainerGroup: androidx.constraintlayout.widget.Group
    /**
     * False until the first updateDescription call, which sets the initial fold state; afterwards
     * it stays true, so later lesson switches keep whatever fold state the user chose.
     */
    var initDescriptionUnfoldChecked: Boolean = false
    private lateinit var _btnPrevious: TextView
    private lateinit var _btnPlay: TextView
    private lateinit var _btnActivate: TextView
    private lateinit var _btnNext: TextView
    /**
     * Accessed only through safe calls in forBegun and forEnded, so both do nothing while it is
     * null.
     */
    internal var _recordManager: RecordManager? = null
    internal var _dialogClassLessonStatistics: AlertDialog? = null
    internal var _dialogClassLessonStatisticsContentView: View? = null

    /**
     * Text reported by the playback callback when a multinational animation starts; switch2Lesson
     * clears it so a new lesson starts with no playing highlight.
     */
    private var animationPlayingText = ""

    /**
     * Speed level shown in _tvUpdateRate, clamped by the speed buttons to the range 1 to 6 and
     * saved in onDestroy.
     */
    internal var _currentSpeedLevel = 3
    internal lateinit var _tvUpdateRate: TextView

    private lateinit var playAnimNameCn: TextView
    private lateinit var playAnimNameUs: TextView
    private lateinit var playAnimNameRu: TextView
    private lateinit var playAnimNameGb: TextView
    private lateinit var playAnimNameDe: TextView
    private lateinit var playAnimNameJp: TextView
    private lateinit var playAnimCn: ImageView
    private lateinit var playAnimUs: ImageView
    private lateinit var playAnimRu: ImageView
    private lateinit var playAnimGb: ImageView
    private lateinit var playAnimDe: ImageView
    private lateinit var playAnimJp: ImageView
    private lateinit var playTips: TextView

    /**
     * Id of the lesson on screen; written only in switch2Lesson and used as the key into
     * _lessonMetas by every handler.
     */
    internal var _studyingTemplateId: Long = 0

    /**
     * Its visibility also decides which highlight rule updateDescription applies and which tip
     * updatePlayTips shows.
     */
    private lateinit var multinationalAnimBar: ConstraintLayout

    /**
     * Passed only to the multinational play calls, so only those playbacks update the description
     * highlight; stop and termination leave the last highlight in place.
     */
    val animationPlayCallback = object : RtAnimation.IPlayAnimation {
        override fun onStarted(playingContent: String) {
            animationPlayingText = playingContent
            updateDescription()
        }

        override fun onStopped(playingContent: String) {
        }

        override fun onTerminated(playingContent: String) {
        }
    }


    /**
     * Binds every view of the study layout, wires navigation, lesson stepping, playback and speed
     * controls, and starts the template loader; the listeners it attaches read fragment state at
     * tap time rather than capturing a lesson.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Throws if there is no arguments bundle; a missing key yields false.
        val fromCategoryToStudy = arguments?.getBoolean("FromCategoryToStudy")!!
        // These are null only when there is no arguments bundle; a missing key gives 0.
        val studyCategoryId = arguments?.getInt("ForStudyCategoryId")
        val studyTemplateId = arguments?.getLong("ForStudyTemplateId")
        _layoutInflater = inflater
        val view = inflater.inflate(
            R.layout.fragment_study_system_category_v2,
            container,
            false
        )

        // back button event

        val btnOnBack = view.findViewById<ImageView>(R.id.study_on_back_iv)
        btnOnBack.setOnClickListener {
            findNavController().navigateUp()
        }


        // jump to the corresponding guide page
        val surgedTutorial = view.findViewById<ImageView>(R.id.study_tutorial_iv)
        // Opens the tutorial screen with menu index 10 in the bundle.
        surgedTutorial.setOnClickListener {
            findNavController().navigate(
                R.id.action_studySystemCategoryFragment_to_tutorialFragment,
                bundleOf(
                    "menu_index" to 10
                )
            )
        }

        _tvClassLessonTitle = view.findViewById(R.id.tvClassLessonTitle)
        _civShowClassMetaView = view.findViewById(R.id.civShowClassMetaView)
        // The listener receives this fragment and can reach its internal fields, such as the
        // statistics dialog references.
        _civShowClassMetaView.setOnClickListener(LessonStatisticsClickListener(this))

        _flAnimationContainer = view.findViewById(R.id.flAnimationContainer)

        _tvStudyTemplateName = view.findViewById(R.id.tvStudyTemplateName)
        templateDescriptionContainerGroup = view.findViewById(R.id.template_description_container_group)
        _tvStudyTemplateDescription = view.findViewById(R.id.tvStudyTemplateDescription)
        _tvStudyTemplateFoldDescription = view.findViewById(R.id.tvStudyTemplateFoldDescription)

        // 使用者可点击展开与折叠描述
        _tvStudyTemplateFoldDescription.setOnClickListener {
            // The description group's visibility is the only fold state, so the arrow toggles
            // between the two helpers, which also rotate it.
            if (templateDescriptionContainerGroup.visibility == View.GONE) {
                unfoldDescription()
            } else {
                foldDescription()
            }
        }

        _llAnimationWords = view.findViewById(R.id.llAnimationWords)
        // The same layout params object is reassigned after setting the minimum width, so the word
        // row is at least one screen wide.
        val lp = _llAnimationWords.layoutParams
        _llAnimationWords.minimumWidth = getScreenWidth(requireContext())
        _llAnimationWords.layoutParams = lp

        // prev-lesson
        _btnPrevious = view.findViewById(R.id.qbtnPrevious)
        _btnPrevious.setOnClickListener {
            // Without a loaded current lesson there is no position to step from.
            if (!_lessonMetas.containsKey(_studyingTemplateId)) {
                return@setOnClickListener
            }
            // Relies on each key of _lessonMetas also appearing in _templateSequence, so the index
            // found here is a real position.
            val i = _templateSequence.indexOf(_studyingTemplateId)
            // check border
            if (i == 0) {
                // Stepping back from index 0 only shows a message; there is no wrap-around to the
                // last lesson.
                Rt.report(R.string.study_rt_reach_firstClass_firstLesson)
                return@setOnClickListener
            }

            val vm = _lessonMetas[_templateSequence[i - 1]]!!
            switch2Lesson(vm)
        }

        // play animation
        _btnPlay = view.findViewById(R.id.qbtnPlay)
        _btnPlay.setOnClickListener {
            // Plays the lesson name together with its animation words; missing words are passed as
            // an empty string.
            if (_lessonMetas.containsKey(_studyingTemplateId)) {
                val vm = _lessonMetas[_studyingTemplateId]!!
                RtAnimation.playSentence(
                    vm.name,
                    vm.animationWords ?: ""
                )
            }
        }


        // activate button
        _btnActivate = view.findViewById(R.id.qbtnActivate)
        // Activation handling lives in a separate listener that is given this fragment.
        _btnActivate.setOnClickListener(ActivationClickListener(this))

        // next-lesson
        _btnNext = view.findViewById(R.id.qbtnNext)
        _btnNext.setOnClickListener {
            if (!_lessonMetas.containsKey(_studyingTemplateId)) {
                return@setOnClickListener
            }
            // Mirror of the previous button: finds the current position and moves one step forward
            // in the sequence.
            val i = _templateSequence.indexOf(_studyingTemplateId)
            // check border
            if (i == (_templateSequence.size - 1)) {
                // At the last index only a message is shown; onWhenSuccessCancel also ends up here
                // when the final lesson is done.
                Rt.report(R.string.study_rt_reach_lastClass_lastLesson)
                return@setOnClickListener
            }

            val vm = _lessonMetas[_templateSequence[i + 1]]!!
            switch2Lesson(vm)
        }

        // load the study templates
        RtCoroutine.runWithinGlobalDefault(
            action = StudyingTemplateLoader(
                this,
                fromCategoryToStudy,
                studyCategoryId,
                studyTemplateId
            )
        )

        // animation speed controls
        _tvUpdateRate = view.findViewById(R.id.updateRate_value)
        val _btnQuickSpeedAccelerate =
            view.findViewById<ImageView>(R.id.updateRate_accelerate)
        _btnQuickSpeedAccelerate.setOnClickListener {
            // Upper bound 6; each accepted tap updates the label and applies the new speed to
            // RtAnimation immediately.
            if (_currentSpeedLevel < 6) {
                _currentSpeedLevel++
                _tvUpdateRate.text = _currentSpeedLevel.toString()
                RtAnimation.setAnimationSpeed(_currentSpeedLevel)
            }
        }
        val _btnQuickSpeedDecelerate =
            view.findViewById<ImageView>(R.id.updateRate_decelerate)
        _btnQuickSpeedDecelerate.setOnClickListener {
            // Lower bound 1; the level therefore stays within 1 to 6 starting from 3.
            if (_currentSpeedLevel > 1) {
                _currentSpeedLevel--
                _tvUpdateRate.text = _currentSpeedLevel.toString()
                RtAnimation.setAnimationSpeed(_currentSpeedLevel)
            }
        }

        playTips = view.findViewById(R.id.play_tips)
        multinationalAnimBar = view.findViewById(R.id.multinational_anim_bar)

        playAnimNameCn = view.findViewById(R.id.multinational_anim_text_cn)
        playAnimNameUs = view.findViewById(R.id.multinational_anim_text_us)
        playAnimNameRu = view.findViewById(R.id.multinational_anim_text_ru)
        playAnimNameGb = view.findViewById(R.id.multinational_anim_text_gb)
        playAnimNameDe = view.findViewById(R.id.multinational_anim_text_de)
        playAnimNameJp = view.findViewById(R.id.multinational_anim_text_jp)
        playAnimCn = view.findViewById(R.id.multinational_anim_play_btn_cn)
        // Each country button looks up its own key in the current lesson's multinational table; if
        // the table or the key is absent the tap does nothing, and otherwise it marks that
        // country's label and plays the pair with animationPlayCallback.
        playAnimCn.setOnClickListener {
            if (_lessonMetas.containsKey(_studyingTemplateId)) {
                val vm = _lessonMetas[_studyingTemplateId]!!
                vm.multinationalAnimIds?.let { table ->
                    table["中国"]?.let { info ->
                        updateMultinationalBtnText("中国")
                        RtAnimation.playMultinationalAnimById(
                            info.first,
                            info.second,
                            this.animationPlayCallback
                        )
                    }
                }
            }
        }
        playAnimUs = view.findViewById(R.id.multinational_anim_play_btn_us)
        playAnimUs.setOnClickListener {
            if (_lessonMetas.containsKey(_studyingTemplateId)) {
                val vm = _lessonMetas[_studyingTemplateId]!!
                vm.multinationalAnimIds?.let { table ->
                    table["美国"]?.let { info ->
                        updateMultinationalBtnText("美国")
                        RtAnimation.playMultinationalAnimById(
                            info.first,
                            info.second,
                            this.animationPlayCallback
                        )
                    }
                }
            }
        }

        playAnimGb = view.findViewById(R.id.multinational_anim_play_btn_gb)
        playAnimGb.setOnClickListener {
            if (_lessonMetas.containsKey(_studyingTemplateId)) {
                val vm = _lessonMetas[_studyingTemplateId]!!
                vm.multinationalAnimIds?.let { table ->
                    table["英国"]?.let { info ->
                        updateMultinationalBtnText("英国")
                        RtAnimation.playMultinationalAnimById(
                            info.first,
                            info.second,
                            this.animationPlayCallback
                        )
                    }
                }
            }
        }

        playAnimRu = view.findViewById(R.id.multinational_anim_play_btn_ru)
        playAnimRu.setOnClickListener {
            if (_lessonMetas.containsKey(_studyingTemplateId)) {
                val vm = _lessonMetas[_studyingTemplateId]!!
                vm.multinationalAnimIds?.let { table ->
                    table["俄国"]?.let { info ->
                        updateMultinationalBtnText("俄国")
                        // Only this button rewrites the prefix inside the second value of the pair
                        // before playing; the lookup key is left unchanged.
                        val fixInfo =
                            info.second.replace("俄国:", "俄罗斯:")
                        RtAnimation.playMultinationalAnimById(
                            info.first,
                            fixInfo,
                            this.animationPlayCallback
                        )
                    }
                }
            }
        }

        playAnimJp = view.findViewById(R.id.multinational_anim_play_btn_jp)
        playAnimJp.setOnClickListener {
            if (_lessonMetas.containsKey(_studyingTemplateId)) {
                val vm = _lessonMetas[_studyingTemplateId]!!
                vm.multinationalAnimIds?.let { table ->
                    table["日本"]?.let { info ->
                        updateMultinationalBtnText("日本")
                        RtAnimation.playMultinationalAnimById(
                            info.first,
                            info.second,
                            this.animationPlayCallback
                        )
                    }
                }
            }
        }

        playAnimDe = view.findViewById(R.id.multinational_anim_play_btn_de)
        playAnimDe.setOnClickListener {
            if (_lessonMetas.containsKey(_studyingTemplateId)) {
                val vm = _lessonMetas[_studyingTemplateId]!!
                vm.multinationalAnimIds?.let { table ->
                    table["德国"]?.let { info ->
                        updateMultinationalBtnText("德国")
                        RtAnimation.playMultinationalAnimById(
                            info.first,
                            info.second,
                            this.animationPlayCallback
                        )
                    }
                }
            }
        }

        return view
    }

    /**
     * Chooses the tip text from the multinational bar's visibility, so it must run after
     * updateMultinationalBtn, as switch2Lesson does.
     */
    fun updatePlayTips() {
        if (multinationalAnimBar.visibility == View.VISIBLE) {
            playTips.setText(R.string.study_word_multinational_tips)
        } else {
            playTips.setText(R.string.study_word_tips)
        }
    }

    /**
     * Shows the multinational bar only when the current lesson has a non-empty table; a null or
     * empty table hides it. When the current id is not in _lessonMetas the bar keeps its previous
     * state.
     */
    fun updateMultinationalBtn() {
        if (_lessonMetas.containsKey(_studyingTemplateId)) {
            val vm = _lessonMetas[_studyingTemplateId]!!
            if (vm.multinationalAnimIds != null && vm.multinationalAnimIds!!.size > 0) {
                multinationalAnimBar.visibility = View.VISIBLE
                vm.multinationalAnimIds?.let { multiNationActions ->
                    // 中国
                    if (multiNationActions.containsKey("中国")) {
                        // A country present in the table gets zero padding, while an absent one
                        // gets a 4 dp inset, which draws its icon smaller.
                        playAnimCn.setPadding(0, 0, 0, 0)
                        playAnimCn.setImageResource(R.drawable.play_anim_cn)
                    } else {
                        playAnimCn.setPadding(4.dp, 4.dp, 4.dp, 4.dp)
                        playAnimCn.setImageResource(R.drawable.play_anim_cn)
                    }
                    // 美国
                    if (multiNationActions.containsKey("美国")) {
                        playAnimUs.setPadding(0, 0, 0, 0)
                        playAnimUs.setImageResource(R.drawable.play_anim_us)
                    } else {
                        playAnimUs.setPadding(4.dp, 4.dp, 4.dp, 4.dp)
                        playAnimUs.setImageResource(R.drawable.play_anim_us_disable)
                    }
                    // 英国
                    if (multiNationActions.containsKey("英国")) {
                        playAnimGb.setPadding(0, 0, 0, 0)
                        playAnimGb.setImageResource(R.drawable.play_anim_gb)
                    } else {
                        playAnimGb.setPadding(4.dp, 4.dp, 4.dp, 4.dp)
                        playAnimGb.setImageResource(R.drawable.play_anim_gb_disable)
                    }
                    // 俄国
                    if (multiNationActions.containsKey("俄国")) {
                        playAnimRu.setPadding(0, 0, 0, 0)
                        playAnimRu.setImageResource(R.drawable.play_anim_ru)
                    } else {
                        playAnimRu.setPadding(4.dp, 4.dp, 4.dp, 4.dp)
                        playAnimRu.setImageResource(R.drawable.play_anim_ru_disable)
                    }
                    // 日本
                    if (multiNationActions.containsKey("日本")) {
                        playAnimJp.setPadding(0, 0, 0, 0)
                        playAnimJp.setImageResource(R.drawable.play_anim_jp)
                    } else {
                        playAnimJp.setPadding(4.dp, 4.dp, 4.dp, 4.dp)
                        playAnimJp.setImageResource(R.drawable.play_anim_jp_disable)
                    }
                    // 德国
                    if (multiNationActions.containsKey("德国")) {
                        playAnimDe.setPadding(0, 0, 0, 0)
                        playAnimDe.setImageResource(R.drawable.play_anim_de)
                    } else {
                        playAnimDe.setPadding(4.dp, 4.dp, 4.dp, 4.dp)
                        playAnimDe.setImageResource(R.drawable.play_anim_de_disable)
                    }
                }
            } else {
                multinationalAnimBar.visibility = View.GONE
            }
        }
    }

    /**
     * Resets all six labels to black and then turns the one matching the country key red; an empty
     * or unknown key leaves all labels black, which is how switch2Lesson clears the mark.
     */
    fun updateMultinationalBtnText(
        country: String
    ) {
        playAnimNameCn.setTextColor(Color.parseColor("#ff000000"))
        playAnimNameUs.setTextColor(Color.parseColor("#ff000000"))
        playAnimNameRu.setTextColor(Color.parseColor("#ff000000"))
        playAnimNameGb.setTextColor(Color.parseColor("#ff000000"))
        playAnimNameDe.setTextColor(Color.parseColor("#ff000000"))
        playAnimNameJp.setTextColor(Color.parseColor("#ff000000"))
        when (country) {
            "中国" -> {
                playAnimNameCn.setTextColor(Color.parseColor("#ffff0000"))
            }
            "美国" -> {
                playAnimNameUs.setTextColor(Color.parseColor("#ffff0000"))
            }
            "俄国" -> {
                playAnimNameRu.setTextColor(Color.parseColor("#ffff0000"))
            }
            "英国" -> {
                playAnimNameGb.setTextColor(Color.parseColor("#ffff0000"))
            }
            "德国" -> {
                playAnimNameDe.setTextColor(Color.parseColor("#ffff0000"))
            }
            "日本" -> {
                playAnimNameJp.setTextColor(Color.parseColor("#ffff0000"))
            }
            else -> {

            }
        }
    }

    /**
     * Pauses the distance manager for as long as this screen is in the foreground; onPause resumes
     * it.
     */
    override fun onResume() {
        Rt.distanceManager?.pause()

        super.onResume()
    }

    override fun onPause() {
        Rt.distanceManager?.resume()

        super.onPause()
        // Runs after the superclass pause, so the realtime sensor overlay is hidden each time the
        // screen leaves the foreground.
        RtUI.hideRealtimeSensorData()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        _context = context
    }

    /**
     * Persists the speed level chosen with the speed buttons when the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()

        Rt.localDataManager.setLibraryAnimationSpeed(_currentSpeedLevel)
    }

    /**
     * Both forwarders are safe calls, so they only affect a record manager that has been assigned.
     */
    internal fun forBegun() {
        _recordManager?.transferState(RecordStateMachine.Action.Begin)
    }

    internal fun forEnded() {
        _recordManager?.transferState(RecordStateMachine.Action.End)
    }

    private fun foldDescription() {
        templateDescriptionContainerGroup.visibility = View.GONE
        _tvStudyTemplateFoldDescription.rotation = 180f
    }

    private fun unfoldDescription() {
        templateDescriptionContainerGroup.visibility = View.VISIBLE
        _tvStudyTemplateFoldDescription.rotation = 0f
    }

    /**
     * Labels are 1-based. Example: class 2, lesson 3 gives offset (2 - 1) * 20 + (3 - 1) = 22, the
     * 23rd entry of the sequence.
     */
    internal fun studyByClassLabelAndLessonLabel(
        classLabel: Int,
        lessonLabel: Int
    ) {
        val offset = (classLabel - 1) * _LessonNumberPerClass + (lessonLabel - 1)
        // check restriction
        if (offset >= _lessonMetas.size) {
            // An offset past the last loaded lesson is ignored, so a request for a class that is
            // not loaded does not change the screen.
            return
        }

        val vm = _lessonMetas[_templateSequence[offset]]!!
        switch2Lesson(vm)
    }

    /**
     * Ids not present in the loaded map are ignored.
     */
    internal fun studyByTemplateId(templateId: Long) {
        if (!_lessonMetas.containsKey(templateId)) {
            return
        }
        val vm = _lessonMetas[templateId]!!
        switch2Lesson(vm)
    }

    /**
     * Central lesson switch; every UI part that depends on the current lesson is refreshed here in
     * order, because updateDescription and updatePlayTips read the bar visibility that
     * updateMultinationalBtn sets.
     */
    private fun switch2Lesson(vm: VMStudyingSystemTemplate) {
        _studyingTemplateId = vm.id

        // 课时标题
        val i = _templateSequence.indexOf(_studyingTemplateId)
        // Index 45 gives class 45 / 20 + 1 = 3 and lesson 45 % 20 + 1 = 6.
        val classLabel = i / _LessonNumberPerClass + 1
        val lessonLabel = i % _LessonNumberPerClass + 1
        _tvClassLessonTitle.text =
            Rt.getResourceString(R.string.study_rt_class_and_lesson_title)
                .replace(tool_placeholder_1, "$classLabel")
                .replace(tool_placeholder_2, "$lessonLabel")

        // 模板名称
        _tvStudyTemplateName.text = vm.name

        // 根据模板是否学习完成设置名称背景
        setLessonUIState(vm.studyId)

        // 单词
        _llAnimationWords.removeAllViews()
        vm.animationWords?.let {
            // Splits on single spaces and drops blank pieces, so "a  b" yields ["a", "", "b"] and
            // then the two chips "a" and "b".
            val words = it.split(" ").filter { !(it.isBlank()) }
            for (w in words) {
                val view2 = TextView(requireContext())
                view2.text = w
                view2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
                // Width wraps the word while height fills the row, and vertical centering lines
                // the chips up with each other.
                val wrapContentLayoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                view2.setPadding(
                    10.dp,
                    0,
                    10.dp,
                    0
                )
                view2.gravity = Gravity.CENTER_VERTICAL
                view2.layoutParams = wrapContentLayoutParams
                // Each chip gets its own listener holding its word and this fragment.
                view2.setOnClickListener(
                    StudySystemCategoryFragmentSwitch2LessonClickListener(
                        w,
                        this
                    )
                )
                _llAnimationWords.addView(view2)
            }
        }

        // 每个课程的描述
        animationPlayingText = ""
        // Clearing the playing text first means the redrawn description shows only the lesson-name
        // highlight.
        updateDescription()

        // support multination animations
        updateMultinationalBtn()

        // update play tips
        updatePlayTips()
        // An empty key clears the red country mark left from the previous lesson.
        updateMultinationalBtnText("")
        // 点播放
        playAnimationDelay(500)
    }

    /**
     * update the template description text content if need
     */
    fun updateDescription() {
        // When the current id has no entry, the run block clears the text and folds on the first
        // call only.
        _lessonMetas[_studyingTemplateId]?.let {
            // An empty or blank description clears the text, and on the first call it also folds
            // the section so no empty area is shown.
            if (it.description.isNullOrBlank()) {
                if (!initDescriptionUnfoldChecked) {
                    foldDescription()
                }
                _tvStudyTemplateDescription.text = ""
                initDescriptionUnfoldChecked = true
                return
            }

            // On the first call a lesson with a description starts unfolded; later calls leave the
            // user's fold choice alone.
            if (!initDescriptionUnfoldChecked) {
                unfoldDescription()
            }

            // study-word highlight
            val sb = SpannableStringBuilder(it.description)
            // Each literal occurrence of the lesson name is colored. Example: description "apple
            // pie apple" with name "apple" marks the ranges 0 to 5 and 10 to 15.
            it.description?.let { desc ->
                val studyWordRe = Regex.fromLiteral(it.name)
                val studyWordReMatchResults = studyWordRe.findAll(desc)
                studyWordReMatchResults.forEach { matchResult ->
                    val start = matchResult.range.first
                    // The end is computed from the name length, which equals the match length
                    // because the pattern is literal.
                    val endExclusive = matchResult.range.first + it.name.length
                    sb.setSpan(
                        ForegroundColorSpan(Color.parseColor("#F7BD65")),
                        start,
                        endExclusive,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    // include word-animation highlight
                    if (multinationalAnimBar.visibility == View.GONE && !animationPlayingText.isBlank()) {
                        // With the bar hidden, every occurrence of the playing text is scanned,
                        // and only those inside the current name occurrence are colored red.
                        val matchRe = Regex.fromLiteral(animationPlayingText)
                        val matchResultsInStudyWord = matchRe.findAll(desc)
                        matchResultsInStudyWord.forEach { innerMatchResult ->
                            val matchCandidate = innerMatchResult.range.first
                            val matchEndExclusive =
                                innerMatchResult.range.first + animationPlayingText.length
                            // Containment check: in "apple pie apple", playing "pp" at 1 to 3 lies
                            // within 0 to 5 and is colored, while "pie" at 6 to 9 lies in neither
                            // name range and stays plain.
                            if (matchCandidate >= start && matchEndExclusive <= endExclusive) {
                                sb.setSpan(
                                    ForegroundColorSpan(Color.parseColor("#FF0000")),
                                    matchCandidate,
                                    matchEndExclusive,
                                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                                )
                            }
                        }
                    }
                }
                // alone play
                if (multinationalAnimBar.visibility == View.VISIBLE && !animationPlayingText.isBlank()) {
                    // With the bar visible, only the first occurrence of the playing text is
                    // colored, and it does not need to be inside the lesson name.
                    val matchCandidate = desc.indexOf(animationPlayingText)
                    val matchEndExclusive =
                        matchCandidate + animationPlayingText.length
                    // only highlight when the playing text occurs in the description
                    if (matchCandidate >= 0) {
                        // A negative index means the text is absent, so this span is set only for
                        // a real match.
                        sb.setSpan(
                            ForegroundColorSpan(Color.parseColor("#FF0000")),
                            matchCandidate,
                            matchEndExclusive,
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE
                        )
                    }
                }
            }
            // The spans are applied to the builder, and the text view shows the styled result.
            _tvStudyTemplateDescription.text = sb
            initDescriptionUnfoldChecked = true
        } ?: run {
            // Same handling as a blank description, for the case where the current id has no
            // entry.
            if (!initDescriptionUnfoldChecked) {
                foldDescription()
            }
            _tvStudyTemplateDescription.text = ""
            initDescriptionUnfoldChecked = true
        }
    }

    /**
     * Marks the current lesson as studied in memory and refreshes the name background; only the
     * null or non-null state of studyId matters to setLessonUIState.
     */
    internal fun setLessonStudiedUIState() {
        // a non-null study id marks the lesson as studied
        _lessonMetas[_studyingTemplateId]?.studyId = 0
        setLessonUIState(_lessonMetas[_studyingTemplateId]?.studyId)
    }

    /**
     * A null study id selects the normal background and any other value the studied one.
     */
    private fun setLessonUIState(studyId: Long?) {
        _tvStudyTemplateName.background = if (studyId == null) {
            ResourcesCompat.getDrawable(resources, R.drawable.bg_library_template_normal, null)
        } else {
            ResourcesCompat.getDrawable(resources, R.drawable.bg_library_template_studied, null)
        }
    }

    /**
     * Steps forward as the next button would, including its last-lesson message and no move, then
     * requests another play 500 ms later.
     */
    internal fun onWhenSuccessCancel() {
        _btnNext.performClick()
        playAnimationDelay(500)
    }

    /**
     * The follow-up work runs through the global default coroutine runner rather than directly in
     * this call.
     */
    internal fun onWhenSuccess() {
        // update UI
        RtCoroutine.runWithinGlobalDefault { delayedWhenSuccess() }
    }

    /**
     * Posting on the play button's queue delays the simulated tap, so playback starts after the
     * views of a just-switched lesson have been updated.
     */
    private fun playAnimationDelay(delay: Long) {
        _btnPlay.postDelayed({
            _btnPlay.performClick()
        }, delay)
    }
}
