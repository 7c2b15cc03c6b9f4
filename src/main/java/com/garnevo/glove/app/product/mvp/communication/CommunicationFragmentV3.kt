/*
 * Runs the main communication screen: it binds a cached view, wires the one-way, two-way and
 * non-cartoon input controls to shared listener objects, and shows whatever CommunicationPresenter
 * reports through the CommunicationView callbacks. The presenter owns chat data and user settings.
 * The fragment copies each new list into two ChatAdapter instances, one set to reverse for two-way
 * mode, and keeps both in step. Items to be spoken are queued in mSpeechList and started through
 * startAudioPlay, and synthesisRunning blocks a second start. Call order matters: onCreate builds
 * the presenter and permission launchers, onCreateView binds views, onResume loads data and
 * registers the connection informer, and onPause stops speech and animation and removes that
 * registration.
 */
package com.garnevo.glove.app.product.mvp.communication

import android.Manifest
import android.animation.ObjectAnimator
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.PopupWindow
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.garnevo.glove.app.product.R
import com.garnevo.glove.app.product.databinding.ControlCommunicationSettingBinding
import com.garnevo.glove.app.product.databinding.ControlCommunicationSettingV2Binding
import com.garnevo.glove.app.product.databinding.ControlCommunicationSettingV3Binding
import com.garnevo.glove.app.product.databinding.DialogGloveDisconnectBinding
import com.garnevo.glove.app.product.databinding.FragmentCommunicationV3Binding
import com.garnevo.glove.app.product.entity.ChatHistoryItem
import com.garnevo.glove.app.product.entity.CommunicationSettingType.CartoonType
import com.garnevo.glove.app.product.entity.CommunicationSettingType.VoiceRecognitionType
import com.garnevo.glove.app.product.entity.bilingualList
import com.garnevo.glove.app.product.entity.cartoonList
import com.garnevo.glove.app.product.entity.chatTextSizeList
import com.garnevo.glove.app.product.entity.getTextByValue
import com.garnevo.glove.app.product.entity.voiceRecognitionList
import com.garnevo.glove.app.product.entity.voiceSpeedList
import com.garnevo.glove.app.product.entity.voiceTypeList
import com.garnevo.glove.app.product.fragment.GarnevoBaseFragment
import com.garnevo.glove.app.product.interfaces.IConnectionInformer
import com.garnevo.glove.app.product.manager.PermissionManager
import com.garnevo.glove.app.product.manager.Rt
import com.garnevo.glove.app.product.manager.RtAnimation
import com.garnevo.glove.app.product.manager.RtAudioLimit
import com.garnevo.glove.app.product.manager.RtBluetooth
import com.garnevo.glove.app.product.manager.RtCoroutine
import com.garnevo.glove.app.product.manager.RtUI
import com.garnevo.glove.app.product.manager.RtVoice
import com.garnevo.glove.app.product.manager.checkSinglePermission
import com.garnevo.glove.app.product.service.MyForegroundService
import com.garnevo.glove.app.product.util.dp

/**
 * Several helper objects take this instance in their constructors: the connection informer, the
 * touch and click listeners, the animator listener, the permission callbacks and the TTS
 * callbacks. That is how they reach the fragment's public members.
 */
class CommunicationFragmentV3 : GarnevoBaseFragment(), CommunicationContract.CommunicationView {

    /**
     * Rebound on every onCreateView call to the view that getPersistentView returns, so it can
     * point at a view kept from an earlier visit rather than a freshly inflated one.
     */
    private lateinit var viewBinding: FragmentCommunicationV3Binding

    /**
     * Created in onCreate with this fragment as its view and the host activity. Every other method
     * uses it without a check, so none of them may run before onCreate.
     */
    lateinit var communicationPresenter: CommunicationPresenter

    /**
     * Both adapters get the same data on each update. The isInitialized guards in onCreateView
     * create each one at most once per fragment instance, so a rebuilt view keeps the existing
     * adapters.
     */
    lateinit var oneWayChatAdapter: ChatAdapter
    lateinit var twoWayChatAdapter: ChatAdapter
    /**
     * The Activity Result API requires launchers to be registered before the fragment is started,
     * which is why all four are registered in onCreate. Within this class only the phone-state and
     * notification launchers are launched.
     */
    private lateinit var readPhoneStatePermissionLauncher: ActivityResultLauncher<String>
    private lateinit var notificationPermissionLauncher: ActivityResultLauncher<String>
    lateinit var recordAudioPermissionLauncher: ActivityResultLauncher<String>
    /**
     * Its result callback is empty. The settings popups check Settings.canDrawOverlays again each
     * time they open instead of reacting to the result here.
     */
    lateinit var overlayPermissionLauncher: ActivityResultLauncher<Intent>

    /**
     * Only 0 and 1 are assigned in this class. checkUserSetting, realTimeStop and the top-bar
     * toggle all branch on it, so set it before calling checkUserSetting.
     */
    var currentMode: Int = 0 // 0单向  1双向

    // 卡通模式左侧提示的渐隐动画
    lateinit var alphaAnimator: ObjectAnimator

    /**
     * Read by checkStateTips, where true outranks glove input, speech recognition and
     * disconnection when choosing the tip.
     */
    var isAudioPlaying = false

    /**
     * These two hold the last resources that updateStateTips applied. Both start at 0, which is
     * never a valid Android resource id, so the first real call always counts as a change.
     */
    var currentStateTipsBgRes = 0
    var currentStateTipsTextRes = 0

    /**
     * Queue of chat items waiting to be spoken. startAudioPlay speaks the item at index 0, and the
     * code that adds to or clears the queue synchronizes on the list object itself.
     */
    var mSpeechList: MutableList<ChatHistoryItem> = ArrayList()

    val stateTipsOutlinePresenter: ViewOutlineProvider = StateTipsOutlinePresenter()

    /**
     * Added to RtBluetooth in onResume and removed in onPause, so it receives connection events
     * only while this screen is resumed.
     */
    val connectionInformer: IConnectionInformer = CommunicationFragmentV3ConnectionInformer(this)

    /**
     * None of the methods shown here reads or writes these gesture fields. The touch listeners
     * below receive this fragment and can reach them.
     */
    var longPressFinish: Boolean = true
    var downTime = 0L
    var scrollY = 0f
    var scrollX = 0f

    /**
     * Each listener is one instance shared by the one-way, two-way and non-cartoon buttons, so any
     * state it keeps between touches is shared by all three bars.
     */
    val longPressedListener: View.OnTouchListener = CommunicationFragmentV3LongPressedListener(this)
    val voiceInputOnTouchListener: View.OnTouchListener = VoiceInputTouchListener(this)
    val voiceInputOnClickListener: View.OnClickListener = VoiceInputClickListener(this)


    /**
     * The presenter is created here rather than in onCreateView, so it lives as long as the
     * fragment and survives the view being rebound.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        communicationPresenter = CommunicationPresenter(
            this,
            requireActivity()
        )
        Log.d("lifeCommunication", "onCreate")
        // Each callback object receives this fragment so it can act on the grant result.
        // Registration order does not matter, but all four launchers must exist before onResume,
        // where checkSinglePermission may launch one.
        recordAudioPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            RecordAudioPermissionCallback(this)
        )
        readPhoneStatePermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            PhoneStatePermissionCallback(this)
        )

        notificationPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            NotificationPermissionCallback(this)
        )

        overlayPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {}
    }

    /**
     * The view may come from a cache, so this method can run again on views that already have
     * listeners. Each setter replaces the earlier listener, so nothing is added twice. Adapters
     * are guarded separately because recreating them would drop their lists.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Going by the check below, isNew is true only for a freshly inflated layout; a layout
        // reused from the cache skips the audio-limit fetch.
        val (v, isNew) = Rt.Fragment.communicationStateV2.getPersistentView(
            inflater,
            container,
            R.layout.fragment_communication_v3
        )

        viewBinding = FragmentCommunicationV3Binding.bind(v)
        if (isNew) {
            //如果不是持久化view重新进入界面，不需要重新进入，减少ui刷新
            RtAudioLimit.getData()
        }
        viewBinding.apply {

            /**
             * 双向模式返回单向模式
             */
            twoWayModeBack.setOnClickListener {
                enterOneWayMode()
            }

            /**
             * 卡通模式下左侧动画中的tips
             */
            alphaAnimator = ObjectAnimator.ofFloat(
                cartoonLeftTips,
                "alpha",
                1f,
                0f
            ).apply {
                duration = 300L;
                startDelay = 2000L
                addListener(CartoonTipsAnimatorListener(viewBinding))
            }

            //教程
            communicationTopBar.tutorialContainer.setOnClickListener {
                // Real-time recognition is switched off before each navigation away (tutorial,
                // calibration, history), so it does not keep listening while the next screen is
                // shown.
                turnOffRealTimeVoiceInput()
                findNavController().navigate(
                    R.id.action_mainFragment_to_tutorialFragment,
                    bundleOf("menu_index" to 0)
                )
            }

            //设置
            communicationTopBar.settingContainer.setOnClickListener {
                showSettingPopupWindowV3()
            }


            oneWayVoiceInputIv.apply {
                setOnClickListener(voiceInputOnClickListener)
                setOnTouchListener(voiceInputOnTouchListener)
            }
            oneWayTextInputIv.setOnClickListener(textInputOnClickListener)
            // A pull asks the presenter for history. The result comes back through
            // loadHistoryFinish, which also turns off the refreshing indicator.
            chatListRefreshLayout.apply {
                setOnRefreshListener {
                    communicationPresenter.loadHistory()
                }
            }

            // Only the one-way list gets the long-press touch listener here; the two-way list does
            // not.
            oneWayChatList.setOnTouchListener(longPressedListener)
            // The check uses the property reference, since reading an uninitialized lateinit would
            // throw. The menu callbacks are attached before the adapter is set on the list.
            if (!this@CommunicationFragmentV3::oneWayChatAdapter.isInitialized) {
                oneWayChatAdapter = ChatAdapter()
                oneWayChatAdapter.setMenuItemClick(onMenuReplay, onMenuDelete, onMenuCorrect)
                oneWayChatList.adapter = oneWayChatAdapter

            }

            twoWayVoiceInputIv.apply {
                setOnClickListener(voiceInputOnClickListener)
                setOnTouchListener(voiceInputOnTouchListener)
            }

            twoWayTextInputIv.setOnClickListener(textInputOnClickListener)
            if (!this@CommunicationFragmentV3::twoWayChatAdapter.isInitialized) {
                twoWayChatAdapter = ChatAdapter()
                twoWayChatAdapter.setMenuItemClick(onMenuReplay, onMenuDelete, onMenuCorrect)
                // Only the two-way adapter is set to reverse, yet both adapters receive identical
                // data in updateChatList and loadHistoryFinish.
                twoWayChatAdapter.setReverse()
                twoWayChatList.adapter = twoWayChatAdapter
            }




            // 非卡通模式
            noneCartoonVoiceInputIv.apply {
                setOnTouchListener(voiceInputOnTouchListener)
                setOnClickListener(voiceInputOnClickListener)
            }

            noneCartoonTextInputIv.setOnClickListener(textInputOnClickListener)

            communicationTopBar.calibrationContainer.setOnClickListener {
                turnOffRealTimeVoiceInput()
                findNavController().navigate(R.id.action_mainFragment_to_calibrateSensorsFragmentV2)
            }

            communicationTopBar.chatHistoryContainer.setOnClickListener {
                turnOffRealTimeVoiceInput()
                findNavController().navigate(R.id.action_mainFragment_to_chat_history)
            }

            // The top bar decides the direction from currentMode. Two-way mode hides the top bar
            // (see enterTwoWayMode), so twoWayModeBack is the usual way back from there.
            communicationTopBar.twoWayContainer.setOnClickListener {
                if (currentMode == 0) {
                    enterTwoWayMode()
                } else {
                    enterOneWayMode()
                }
            }
        }

        return viewBinding.root
    }

    /**
     * Order matters here: recognition stops first, then the view groups are swapped, then
     * currentMode becomes 0. checkUserSetting runs last because its choice of input bar and its
     * one-way scroll both depend on currentMode already being 0.
     */
    fun enterOneWayMode() {
        turnOffRealTimeVoiceInput()
        viewBinding.apply {
            communicationTopBar.twoWayTv.setText(R.string.two_way_mode)
            // Sets the fragment's root view to opaque light grey. 0xFFECECEC does not fit in a
            // positive Int literal, so it is written as a Long; toInt keeps the low 32 bits, and
            // those are the ARGB color.
            view?.setBackgroundColor(0xFFECECECL.toInt())
            oneWayChatList.setBackgroundResource(R.drawable.bg_chat_list)
            communicationTopBar.root.visibility = View.VISIBLE
            twoWayBar.visibility = View.GONE
            oneWayModeGroup.visibility = View.VISIBLE
            twoWayModeGroup.visibility = View.GONE
        }
        currentMode = 0
        checkUserSetting()
    }

    /**
     * Switches to two-way mode. Whether the one-way list sits at its end is sampled first, before
     * the visibility changes below alter the layout. currentMode is set to 1 before
     * checkUserSetting, so that method hides the non-cartoon bar and the one-way controls and
     * skips its own scroll.
     */
    fun enterTwoWayMode() {
        turnOffRealTimeVoiceInput()
        viewBinding.apply {
            val allowScrollToEnd = isAllowScrollToEnd(oneWayChatList)
            view?.setBackgroundColor(0xFFFFFFFFL.toInt())
            communicationTopBar.twoWayTv.setText(R.string.one_way_mode)
            communicationTopBar.root.visibility = View.GONE
            twoWayBar.visibility = View.VISIBLE
            oneWayModeGroup.visibility = View.GONE
            twoWayModeGroup.visibility = View.VISIBLE
            currentMode = 1
            checkUserSetting()

            // lastIndex > 0 means at least two items. With 5 items lastIndex is 4 and a scroll is
            // posted; with 0 or 1 item nothing is posted. The 1 ms post lets the scroll run after
            // the current pass of the main thread, once the new visibility has been applied.
            if (twoWayChatAdapter.currentList.lastIndex > 0)
                twoWayChatList.postDelayed(EnterTwoWayScrollRunnable(viewBinding), 1L)
            // The one-way list is scrolled back to its end only if it was already there before the
            // switch, so a user reading older messages keeps their place.
            if (allowScrollToEnd)
                if (oneWayChatAdapter.currentList.lastIndex > 0)
                    oneWayChatList.postDelayed(EnterOneWayScrollRunnable(viewBinding), 1L)
        }

    }

    /**
     *  显示卡通模式左侧说明
     */
    fun showCartoonLeftTips() {
        alphaAnimator.end()
        viewBinding.cartoonLeftTips.run {
            alpha = 1f
            visibility = View.VISIBLE
        }
        alphaAnimator.start()
    }

    // 聊天菜单：重新播放
    val onMenuReplay: (Int, ChatHistoryItem) -> Unit = { _, data ->
        when (data.chatHistoryData.itemType) {
            ChatHistoryItem.ItemType.Voice.value -> {
                communicationPresenter.clearGloveAnim()
                RtAnimation.playSentence(data.chatHistoryData.content)
            }
            ChatHistoryItem.ItemType.Sign.value -> {
                // clearAudioPlay drops any queued items and resets synthesisRunning before this
                // replay. The replay then calls audioPlay directly and does not pass through
                // mSpeechList.
                clearAudioPlay()
                audioPlay(data)
            }
            ChatHistoryItem.ItemType.Text.value -> {
                communicationPresenter.clearGloveAnim()
                clearAudioPlay()
                audioPlay(data)
                RtAnimation.playSentence(data.chatHistoryData.content)
            }
        }
    }


    /**
     * Before each utterance, a new callback bound to this item and a new exception handler are
     * installed on the shared RtVoice.TTS. The presenter's updateTTSSetting runs after them and
     * before start, so all three are in place when speech begins. isNewGloveItem does not affect
     * the result.
     */
    private fun audioPlay(data: ChatHistoryItem, isNewGloveItem: Boolean = false) {

        RtVoice.TTS.setCallback(CommunicationFragmentV3AudioPlayCallback(this, data))
        RtVoice.TTS.setExceptionHandler(CommunicationFragmentV3TtsExceptionHandler(this))
        communicationPresenter.updateTTSSetting()
        RtVoice.TTS.start(data.chatHistoryData.content)
    }


    /**
     * Set when startAudioPlay begins speaking and cleared by clearAudioPlay. While it is true,
     * further startAudioPlay calls return immediately and new items wait in mSpeechList.
     */
    var synthesisRunning = false
    /**
     * Speaks the head of the queue only when idle. Example: with queue [a, b] and synthesisRunning
     * false, the flag becomes true and a is spoken; a later call with [a, b, c] returns at once.
     * This method does not remove items from the queue.
     */
    fun startAudioPlay() {
        if (synthesisRunning) {
            return
        }
        if (mSpeechList.size > 0) {
            synthesisRunning = true
            audioPlay(mSpeechList[0])
        }
    }

    /**
     * The flag is reset outside the lock and the queue is emptied inside it. Speech already in
     * progress keeps playing; audioStop adds the engine stop.
     */
    fun clearAudioPlay() {
        synthesisRunning = false
        synchronized(mSpeechList) {
            if (mSpeechList.size > 0) {
                mSpeechList.clear()
            }
        }
    }

    /**
     * The queue is cleared before the engine is stopped, so no queued item is left waiting once
     * speech ends.
     */
    fun audioStop() {
        clearAudioPlay()
        RtVoice.TTS.stop()
    }

    /**
     * Switches to the UI thread through RtCoroutine before touching the adapters, so any thread
     * can call it. Both adapters drop their playing item and redraw every row.
     */
    fun audioPlayFinished() {
        RtCoroutine.runWithinGlobalUI {
            oneWayChatAdapter.playingItem = null
            oneWayChatAdapter.notifyDataSetChanged()
            twoWayChatAdapter.playingItem = null
            twoWayChatAdapter.notifyDataSetChanged()
        }
    }

    // 聊天菜单：删除
    val onMenuDelete: (Int, ChatHistoryItem) -> Unit = { position, _ ->
        communicationPresenter.deleteItem(position)
    }

    // 聊天菜单：更正
    val onMenuCorrect: (Int, ChatHistoryItem) -> Unit = { position, data ->
        showTextInputDialog(true, position, data.chatHistoryData.content)
    }

    /**
     * Shared by the one-way, two-way and non-cartoon text buttons. It opens an empty dialog whose
     * result is added as a new text item.
     */
    val textInputOnClickListener = View.OnClickListener {
        showTextInputDialog()
    }

    /**
     * Acts only when the presenter reports real-time recognition as running, so navigation, mode
     * switches, popups and onPause can all call it unconditionally.
     */
    fun turnOffRealTimeVoiceInput() {
        if (communicationPresenter.isRecognizing()) {
            communicationPresenter.turnOffRealTime()
        }
    }

    /**
     * old popupWindow
     */
    fun showSettingPopupWindow() {
        turnOffRealTimeVoiceInput()

        // Outside touches and a tap on the content root both close the panel. A new PopupWindow
        // and binding are built on every call.
        val popupWindow = PopupWindow().apply {
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            isOutsideTouchable = true
        }

        val binding = ControlCommunicationSettingBinding.inflate(LayoutInflater.from(context))
        binding.root.setOnClickListener {
            popupWindow.dismiss()
        }
        // 双语模式
        binding.bilingualModeSpinner.apply {
            val bilingualAdapter =
                ArrayAdapter.createFromResource(
                    context,
                    R.array.bilingual_mode,
                    R.layout.item_communication_setting_spinner
                ).apply {
                    setDropDownViewResource(R.layout.item_communication_setting_spinner_drop)
                }
            adapter = bilingualAdapter
            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    communicationPresenter.updateSetting(bilingual = position)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
            // The position equals the stored value, so the order of the array resource must match
            // the numbering of the bilingual values. The same holds for the cartoon and voice
            // spinners below.
            setSelection(communicationPresenter.userSetting.bilingual.value)
        }

        // 语音输入方式
        binding.voiceRecognitionModeSpinner.apply {
            val bilingualAdapter =
                ArrayAdapter.createFromResource(
                    context,
                    R.array.voice_recognition,
                    R.layout.item_communication_setting_spinner
                ).apply {
                    setDropDownViewResource(R.layout.item_communication_setting_spinner_drop)
                }
            adapter = bilingualAdapter

            // 设置事件监听
            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Position 0 maps to RealTime and every other position to OneSentence. The
                    // setSelection below applies the reverse mapping.
                    val voiceRecognition =
                        if (position == 0) VoiceRecognitionType.RealTime else VoiceRecognitionType.OneSentence

                    communicationPresenter.updateSetting(voiceRecognition = voiceRecognition.value)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
            setSelection(
                if (communicationPresenter.userSetting.voiceRecognition == VoiceRecognitionType.RealTime) 0 else 1
            )
        }

        // 卡通模式
        binding.cartoonSpinner.apply {
            // 创建适配器
            val cartoonAdapter = ArrayAdapter.createFromResource(
                context,
                R.array.cartoon,
                R.layout.item_communication_setting_spinner
            ).apply {
                setDropDownViewResource(R.layout.item_communication_setting_spinner_drop)
            }
            adapter = cartoonAdapter
            // 设置事件监听
            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    communicationPresenter.updateSetting(cartoon = position)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
            setSelection(communicationPresenter.userSetting.cartoon.value)
        }

        // 语音输出方式
        binding.voiceTypeSpinner.apply {
            dropDownVerticalOffset
            // 创建适配器
            val voiceTypeAdapter =
                ArrayAdapter.createFromResource(
                    context,
                    R.array.voice_type,
                    R.layout.item_communication_setting_spinner
                ).apply {
                    setDropDownViewResource(R.layout.item_communication_setting_spinner_drop)
                }
            adapter = voiceTypeAdapter

            // 设置事件监听
            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    communicationPresenter.updateSetting(voice = position)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }

            setSelection(communicationPresenter.userSetting.voice.value)
        }

        popupWindow.contentView = binding.root
        popupWindow.showAsDropDown(viewBinding.communicationTopBar.settingContainer)

    }

    /**
     * 设置 popupWindow
     */
    fun showSettingPopupWindowV2() {
        if (!communicationPresenter.isUserSettingInitialized) {
            return
        }
        turnOffRealTimeVoiceInput()

        val popupWindow = PopupWindow().apply {
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            isOutsideTouchable = true
        }

        val binding =
            ControlCommunicationSettingV2Binding.inflate(LayoutInflater.from(context))
        binding.root.setOnClickListener {
            popupWindow.dismiss()
        }

        // 双语模式
        binding.bilingualContainer.setOnClickListener(
            ShowSettingPopupClickListener(
                binding,
                this,
                popupWindow
            )
        )
        binding.bilingualSelectedTv.text =
            "${bilingualList.getTextByValue(communicationPresenter.userSetting.bilingual.value)} >"


        // 语音输入方式
        binding.voiceRecognitionContainer.setOnClickListener(
            VoiceRecognitionOptionListener(
                binding,
                this,
                popupWindow
            )
        )
        binding.voiceRecognitionSelectedTv.text =
            "${
                voiceRecognitionList.getTextByValue(
                    communicationPresenter.userSetting.voiceRecognition.value
                )
            } >"

        // 卡通模式
        binding.cartoonContainer.setOnClickListener(
            CartoonOptionListener(
                binding,
                this,
                popupWindow
            )
        )
        binding.cartoonSelectedTv.text =
            "${cartoonList.getTextByValue(communicationPresenter.userSetting.cartoon.value)} >"


        // 语音输出方式
        binding.voiceTypeContainer.setOnClickListener(
            VoiceTypeOptionListener(
                binding,
                this,
                popupWindow
            )
        )
        binding.voiceTypeSelectedTv.text =
            "${voiceTypeList.getTextByValue(communicationPresenter.userSetting.voice.value)} >"

        // 语音语速
        binding.voiceSpeedContainer.setOnClickListener(
            VoiceSpeedOptionListener(
                binding,
                this,
                popupWindow
            )
        )
        binding.voiceSpeedSelectedTv.text =
            "${voiceSpeedList.getTextByValue(communicationPresenter.userSetting.voiceSpeed.value)} >"

        //聊天文字大小
        binding.textSizeContainer.setOnClickListener(
            ChatTextSizeOptionListener(
                binding,
                this,
                popupWindow
            )
        )
        binding.textSizeTv.text =
            "${chatTextSizeList.getTextByValue(communicationPresenter.userSetting.chatTextSize.value)} >"

        // 动画速度
        binding.animationSpeedContainer.setOnClickListener(
            AnimationSpeedOptionListener(
                binding,
                this,
                popupWindow
            )
        )
        // Animation speed shows the presenter's current level number directly, followed by two
        // spaces and the arrow.
        binding.animationSpeedTv.text = "${communicationPresenter.currentAnimationSpeedLevel}  >"

        // 手套电量
        binding.gloveBatteryContainer.apply {
            // When no glove is connected, the battery row keeps the visibility set in the layout
            // and its text is not filled in.
            if (RtBluetooth.bluetoothConnected) {
                visibility = View.VISIBLE
                binding.gloveBatteryTv.text =
                    "${communicationPresenter.currentOrginalBattery}%"
            }
        }


        // 手机浮窗权限
        binding.floatingPermissionContainer.apply {
            // The overlay permission is read each time the popup opens, so the label shows
            // "obtained" or "not obtained" as of that moment, including changes made in system
            // settings since the last visit.
            binding.floatingPermissionTv.text =
                if (Settings.canDrawOverlays(requireContext())) "已获取" else "未获取"
            setOnClickListener(
                OverlayPermissionListener(
                    binding,
                    this@CommunicationFragmentV3,
                    popupWindow
                )
            )
        }


        // 训练数据
        binding.templateScore.apply {
            // The training-score entry is shown only while debugMode is set, and opens
            // ScoreListDialogFragment on the activity's fragment manager.
            visibility = if (Rt.localDataManager.debugMode) View.VISIBLE else View.GONE
            setOnClickListener {
                val dialog = ScoreListDialogFragment()
                dialog.show(requireActivity().supportFragmentManager, "scoreListDialog")
            }
        }


        popupWindow.contentView = binding.root
        // A y offset of -44.dp moves the popup 44 dp higher than the default drop-down position,
        // so it overlaps the settings anchor rather than sitting under it.
        popupWindow.showAsDropDown(
            viewBinding.communicationTopBar.settingContainer,
            0,
            -44.dp
        )
    }

    /**
     * 设置Popup
     */
    private fun showSettingPopupWindowV3() {
        if (!communicationPresenter.isUserSettingInitialized) {
            return
        }
        turnOffRealTimeVoiceInput()

        val popupWindow = PopupWindow().apply {
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            isOutsideTouchable = true
        }

        val binding =
            ControlCommunicationSettingV3Binding.inflate(LayoutInflater.from(context))
        binding.root.setOnClickListener {
            popupWindow.dismiss()
        }

        // 双语模式
        binding.bilingualContainer.setOnClickListener(
            TranslationModeOptionListener(
                binding,
                this,
                popupWindow
            )
        )
        binding.bilingualSelectedTv.text = " >"


        // 语音输入方式
        binding.voiceRecognitionContainer.setOnClickListener(
            VoiceRecognitionOptionListener(
                binding,
                this,
                popupWindow
            )
        )
        binding.voiceRecognitionSelectedTv.text = " >"

        // 卡通模式
        binding.cartoonContainer.setOnClickListener(
            CartoonOptionListener(
                binding,
                this,
                popupWindow
            )
        )
        binding.cartoonSelectedTv.text =
            "${cartoonList.getTextByValue(communicationPresenter.userSetting.cartoon.value)} >"


        // 手套电量
        binding.gloveBatteryContainer.apply {
            if (RtBluetooth.bluetoothConnected) {
                visibility = View.VISIBLE
                binding.gloveBatteryTv.text =
                    "${communicationPresenter.currentOrginalBattery}%"
            }
        }

        // 手机浮窗权限
        binding.floatingPermissionContainer.apply {
            binding.floatingPermissionTv.text =
                if (Settings.canDrawOverlays(requireContext())) "已获取" else "未获取"
            setOnClickListener(
                OverlayPermissionListener(
                    binding,
                    this@CommunicationFragmentV3,
                    popupWindow
                )
            )
        }

        // 训练数据
        binding.templateScore.apply {
            visibility = if (Rt.localDataManager.debugMode) View.VISIBLE else View.GONE
            setOnClickListener {
                val dialog = ScoreListDialogFragment()
                dialog.show(requireActivity().supportFragmentManager, "scoreListDialog")
            }
        }


        popupWindow.contentView = binding.root
        popupWindow.showAsDropDown(
            viewBinding.communicationTopBar.settingContainer,
            0,
            -44.dp
        )
    }


    /**
     * Shows a list chooser. data holds Int and String pairs, value is the initial choice, and
     * onOptionChanged receives the chosen Int. The fixed tag means each call adds another fragment
     * under the same tag.
     */
    fun showSettingSelectionDialogFragment(
        data: List<Pair<Int, String>>,
        value: Int = 0,
        title: String,
        onOptionChanged: (Int) -> Unit
    ) {
        val f = SettingSelectionDialogFragment(data, value, title, onOptionChanged)
        f.show(requireActivity().supportFragmentManager, "settingSelectionDialog")
    }

    /**
     * Same pattern for animation speed. The dialog fragment gets the current level and the change
     * callback.
     */
    fun showAnimationSpeedSelectionDialogFragment(value: Int = 0, onOptionChanged: (Int) -> Unit) {
        val f = AnimationSpeedSelectionDialogFragment(value, onOptionChanged)
        f.show(requireActivity().supportFragmentManager, "animationSpeedSelectionDialog")
    }


    /**
     * Rt.distanceManager is paused before super.onResume and resumed in onPause, so it is held
     * only while this screen is in front.
     */
    override fun onResume() {
        Rt.distanceManager?.pause()
        super.onResume()
        // SDK_INT > R means API 31 (Android 12) or newer. There, RtAnimation.switch and the
        // notification request run only inside the granted callback of checkSinglePermission; on
        // older versions they run immediately.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
            checkSinglePermission(
                Manifest.permission.READ_PHONE_STATE,
                readPhoneStatePermissionLauncher,
                getString(R.string.read_phone_state_desc),
                getString(R.string.read_phone_rationale)
            ) {
                // 读取通话相关权限已授权
                RtAnimation.switch(viewBinding.communicationAnimationContainer)
                //请求通知权限
                requestNotificationPermission()
            }
        } else {
            RtAnimation.switch(viewBinding.communicationAnimationContainer)
            //请求通知权限
            requestNotificationPermission()
        }
        communicationPresenter.initData(currentMode != 2)
        communicationPresenter.initAnimationSpeed()
        // 检查手套连接
        checkConnectState()

        RtAudioLimit.getData()
        // Paired with removeConnectionInformer in onPause.
        RtBluetooth.addConnectionInformer(connectionInformer)

        //第一次检查手套连接权限弹窗
        PermissionManager.checkOnceGloveConnectPermission(this)

        //查看返回手套数据
        RtUI.showRealtimeSensorData()
    }


    /**
     * POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so older versions
     * skip the request entirely. The granted callback does nothing.
     */
    private fun requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            checkSinglePermission(
                Manifest.permission.POST_NOTIFICATIONS,
                notificationPermissionLauncher,
                getString(R.string.notification_desc),
                getString(R.string.notification_desc)
            ) {}
        }
    }

    /**
     * Undoes onResume step by step: the distance manager resumes, sensor data is hidden,
     * recognition stops, playing highlights are cleared, speech stops and the queue empties, the
     * glove animation is cleared and playStart runs, and the informer is removed.
     * audioPlayFinished dispatches its adapter reset through RtCoroutine, so that step may run
     * after the others.
     */
    override fun onPause() {
        Rt.distanceManager?.resume()
        super.onPause()
        RtUI.hideRealtimeSensorData()
        turnOffRealTimeVoiceInput()
        audioPlayFinished()
        audioStop()
        communicationPresenter.clearGloveAnim()
        RtAnimation.playStart()
        RtBluetooth.removeConnectionInformer(connectionInformer)
    }

    /**
     * For each list, the at-end check runs before submitList, because new rows can make a list
     * scrollable again. A list scrolls only if the caller asked for it and the user was already at
     * the bottom. Each adapter gets its own fresh copy of data.
     */
    override fun updateChatList(
        data: List<ChatHistoryItem>,
        scrollToEnd: Boolean,
        audioItem: ChatHistoryItem?
    ) {
        viewBinding.apply {
            val allowScrollToEnd = isAllowScrollToEnd(oneWayChatList)
            oneWayChatAdapter.submitList(mutableListOf<ChatHistoryItem>().apply {
                addAll(data)
            })
            if (scrollToEnd && allowScrollToEnd) {
                viewBinding.oneWayChatList.postDelayed({
                    // Scrolling by Int.MAX_VALUE moves as far as the content allows, so the list
                    // lands at its bottom without knowing the item count. The 200 ms delay gives
                    // the new rows time to be laid out.
                    viewBinding.oneWayChatList.scrollBy(0, Int.MAX_VALUE)
                }, 200)
            }

            val allowScrollToEnd1 = isAllowScrollToEnd(twoWayChatList)
            twoWayChatAdapter.submitList(mutableListOf<ChatHistoryItem>().apply {
                addAll(data)
            })
            if (scrollToEnd && allowScrollToEnd1) {
                viewBinding.twoWayChatList.postDelayed({
                    viewBinding.twoWayChatList.scrollBy(0, Int.MAX_VALUE)
                }, 200)
            }

            // A speakable item is queued after the same 200 ms delay, on the one-way list's
            // message queue even in two-way mode. If speech is already running, startAudioPlay
            // returns and the item waits in the queue.
            audioItem?.let { audioItem ->
                viewBinding.oneWayChatList.postDelayed({
                    synchronized(mSpeechList) {
                        mSpeechList.add(audioItem)
                    }
                    startAudioPlay()
                }, 200)
            }
        }


    }

    /**
     * Turns off the pull-to-refresh indicator first, then repeats the sample, submit and scroll
     * steps of updateChatList. No item is queued for speech here.
     */
    override fun loadHistoryFinish(data: List<ChatHistoryItem>, scrollToEnd: Boolean) {
        viewBinding.apply {
            chatListRefreshLayout.isRefreshing = false
            val allowScrollToEnd = isAllowScrollToEnd(oneWayChatList)
            oneWayChatAdapter.submitList(mutableListOf<ChatHistoryItem>().apply {
                addAll(data)
            })
            if (scrollToEnd && allowScrollToEnd) {
                oneWayChatList.postDelayed(LoadHistoryOneWayScrollRunnable(viewBinding), 200)
            }

            val allowScrollToEnd1 = isAllowScrollToEnd(twoWayChatList)
            twoWayChatAdapter.submitList(mutableListOf<ChatHistoryItem>().apply {
                addAll(data)
            })
            if (scrollToEnd && allowScrollToEnd1) {
                twoWayChatList.postDelayed(LoadHistoryTwoWayScrollRunnable(viewBinding), 200)
            }
        }

    }

    fun isAllowScrollToEnd(list: RecyclerView): Boolean {
        // canScrollVertically(0) asks, as for a positive direction, whether the list can scroll
        // down: it is false when the list is at its end or its content fits without scrolling.
        // Callers use the result to decide whether to auto-scroll after new data arrives.
        return !list.canScrollVertically(0)
    }

    /**
     * Skips all work when both resources equal the last applied pair. Otherwise all three tip
     * views get the same text and background, so they match whichever input bar is visible.
     */
    override fun updateStateTips(textRes: Int, bgResource: Int) {
        viewBinding.apply {
            if (textRes != currentStateTipsTextRes || bgResource != currentStateTipsBgRes) {
                currentStateTipsBgRes = bgResource
                currentStateTipsTextRes = textRes
                oneWayInputStateTips.setBackgroundResource(bgResource)
                oneWayInputStateTips.setText(textRes)

                twoWayInputStateTips.setBackgroundResource(bgResource)
                twoWayInputStateTips.setText(textRes)

                noneCartoonInputStateTips.setBackgroundResource(bgResource)
                noneCartoonInputStateTips.setText(textRes)

            }
        }
    }

    /**
     * Picks the tip by priority: audio playing, then glove input, then real-time or one-sentence
     * recognition, then disconnection; if none applies, the default tip shows. Only playing and
     * recognition show the center icon. Example: connected, not playing and glove inputting gives
     * the glove tip even if recognition is also on.
     */
    override fun checkStateTips() {
        RtCoroutine.runWithinGlobalUI {
            var textRes = R.string.input_state_tips_default
            var bgResource = R.drawable.bg_input_state_tips_default
            viewBinding.centerInputState.visibility = View.GONE


            if (isAudioPlaying) {
                textRes = R.string.input_state_tips_saying
                bgResource = R.drawable.bg_input_state_tips_saying
                viewBinding.centerInputState.visibility = View.VISIBLE
                viewBinding.centerInputState.setImageResource(R.drawable.center_input_state_saying)
            } else if (communicationPresenter.gloveInputting) {
                textRes = R.string.input_state_tips_glove_inputting
                bgResource = R.drawable.bg_input_state_tips_glove_inputting
            } else if (communicationPresenter.isRecognizing() || communicationPresenter.isOneSentenceRecognizing()) {
                textRes = R.string.input_state_tips_audio_inputting
                bgResource = R.drawable.bg_input_state_tips_audio_inputting

                viewBinding.centerInputState.visibility = View.VISIBLE
                viewBinding.centerInputState.setImageResource(R.drawable.center_input_state_speech_inputting)
            } else if (!RtBluetooth.bluetoothConnected) {
                textRes = R.string.input_state_tips_disconnect
                bgResource = R.drawable.bg_input_state_tips_disconnect
            }
            // The floating window is told "not connected" only when the disconnect background was
            // chosen. Because playing, glove input and recognition rank higher, a disconnected
            // glove during playback still reports true.
            MyForegroundService.RtFloatingManager.updateInputState(
                bgResource != R.drawable.bg_input_state_tips_disconnect,
                bgResource
            )
            updateStateTips(textRes, bgResource)
        }
    }


    /**
     * The battery parameter is not used. checkConnectState reads the level back from the
     * presenter.
     */
    override fun updateBattery(battery: Int) {
        checkConnectState()
    }

    /**
     * The low-battery tip shows only when a glove is connected and currentOrginalBattery is
     * between 0 and 20 inclusive. Example: 20 shows it, while 21 or -1 hides it.
     */
    fun checkConnectState() {
        viewBinding.lowBatteryTips.visibility =
            if (RtBluetooth.bluetoothConnected && (communicationPresenter.currentOrginalBattery in 0..20)) {
                View.VISIBLE
            } else {
                View.GONE
            }
        checkStateTips()
    }

    /**
     * The dialog appears on every call made while no glove is connected.
     */
    override fun checkGloveDisconnectDialog() {
        if (!RtBluetooth.bluetoothConnected) {
            showGloveDisconnectDialog()
        }
    }


    /**
     * Resets the text and icon of all three voice buttons to idle, whether they are visible or
     * not, and then shows a centered toast.
     */
    override fun realTimeStop() {
        viewBinding.apply {
            oneWayVoiceInputTv.setText(R.string.start_audio_recognize)
            twoWayVoiceInputTv.setText(R.string.start_audio_recognize)
            noneCartoonVoiceInputTv.setText(R.string.start_audio_recognize)

            twoWayVoiceInputIv.setBackgroundResource(R.drawable.bg_communication_input_btn)
            twoWayVoiceInputIv.setImageResource(R.drawable.communication_one_way_voice_input)

            oneWayVoiceInputIv.setBackgroundResource(R.drawable.bg_communication_input_btn)
            oneWayVoiceInputIv.setImageResource(R.drawable.communication_one_way_voice_input)

            noneCartoonVoiceInputIv.setBackgroundResource(R.drawable.bg_communication_input_btn)
            noneCartoonVoiceInputIv.setImageResource(R.drawable.communication_one_way_voice_input)

            val toast = Toast.makeText(context, R.string.audio_recognize_stoped, Toast.LENGTH_SHORT)
            toast.setGravity(Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL, 0, 0)
            // In two-way mode the toast is turned 180° so the person facing the other side can
            // read it. toast.view is non-null only for classic toasts; a text toast of the target
            // SDK has none and shows unturned.
            toast.view?.rotation = if (currentMode == 1) 180f else 0f
            toast.show()
        }
    }

    /**
     * Updates all three voice buttons to the active style, so whichever bar becomes visible
     * already matches the recognition state.
     */
    override fun realTimeStart() {
        viewBinding.apply {
            oneWayVoiceInputTv.setText(R.string.stop_audio_recognize)
            twoWayVoiceInputTv.setText(R.string.stop_audio_recognize)
            noneCartoonVoiceInputTv.setText(R.string.stop_audio_recognize)

            twoWayVoiceInputIv.setBackgroundResource(R.drawable.bg_communication_input_btn_checked)
            twoWayVoiceInputIv.setImageResource(R.drawable.communication_one_way_voice_inputting)

            oneWayVoiceInputIv.setBackgroundResource(R.drawable.bg_communication_input_btn_checked)
            oneWayVoiceInputIv.setImageResource(R.drawable.communication_one_way_voice_inputting)

            noneCartoonVoiceInputIv.setBackgroundResource(R.drawable.bg_communication_input_btn_checked)
            noneCartoonVoiceInputIv.setImageResource(R.drawable.communication_one_way_voice_inputting)
        }
    }

    /**
     * Uses the same idle styling as realTimeStop, but with the one-sentence prompt and without a
     * toast.
     */
    override fun oneSenterStop() {
        viewBinding.apply {
            oneWayVoiceInputTv.setText(R.string.start_audio_onesenter_recognize)
            twoWayVoiceInputTv.setText(R.string.start_audio_onesenter_recognize)
            noneCartoonVoiceInputTv.setText(R.string.start_audio_onesenter_recognize)

            twoWayVoiceInputIv.setBackgroundResource(R.drawable.bg_communication_input_btn)
            twoWayVoiceInputIv.setImageResource(R.drawable.communication_one_way_voice_input)

            oneWayVoiceInputIv.setBackgroundResource(R.drawable.bg_communication_input_btn)
            oneWayVoiceInputIv.setImageResource(R.drawable.communication_one_way_voice_input)

            noneCartoonVoiceInputIv.setBackgroundResource(R.drawable.bg_communication_input_btn)
            noneCartoonVoiceInputIv.setImageResource(R.drawable.communication_one_way_voice_input)
        }
    }

    /**
     * Uses the same active styling as realTimeStart, with the one-sentence stop prompt.
     */
    override fun oneSenterStart() {
        viewBinding.apply {
            oneWayVoiceInputTv.setText(R.string.stop_audio_onesenter_recognize)
            twoWayVoiceInputTv.setText(R.string.stop_audio_onesenter_recognize)
            noneCartoonVoiceInputTv.setText(R.string.stop_audio_onesenter_recognize)

            twoWayVoiceInputIv.setBackgroundResource(R.drawable.bg_communication_input_btn_checked)
            twoWayVoiceInputIv.setImageResource(R.drawable.communication_one_way_voice_inputting)

            oneWayVoiceInputIv.setBackgroundResource(R.drawable.bg_communication_input_btn_checked)
            oneWayVoiceInputIv.setImageResource(R.drawable.communication_one_way_voice_inputting)

            noneCartoonVoiceInputIv.setBackgroundResource(R.drawable.bg_communication_input_btn_checked)
            noneCartoonVoiceInputIv.setImageResource(R.drawable.communication_one_way_voice_inputting)
        }
    }

    /**
     * Runs after each mode switch and is part of the view contract the presenter can call. It
     * rewrites the button prompts for the chosen recognition type, rebuilds the input bar layout
     * for currentMode and the cartoon setting, and passes the chat text size to both adapters,
     * which then redraw every row.
     */
    override fun checkUserSetting() {
        viewBinding.apply {
            if (communicationPresenter.userSetting.voiceRecognition == VoiceRecognitionType.OneSentence) {
                oneWayVoiceInputTv.setText(R.string.start_audio_onesenter_recognize)
                twoWayVoiceInputTv.setText(R.string.start_audio_onesenter_recognize)
                noneCartoonVoiceInputTv.setText(R.string.start_audio_onesenter_recognize)
            } else {
                oneWayVoiceInputTv.setText(R.string.start_audio_recognize)
                twoWayVoiceInputTv.setText(R.string.start_audio_recognize)
                noneCartoonVoiceInputTv.setText(R.string.start_audio_recognize)
            }

            // In one-way mode the cartoon 无 shows the non-cartoon input bar in place of the
            // animation area and the one-way tip and buttons; two-way mode always hides it.
            // Whether the one-way list was at its end is sampled before these changes its height;
            // enterTwoWayMode samples it itself before hiding the list, so only one-way mode does here.
            val allowScrollToEnd = isAllowScrollToEnd(oneWayChatList)
            val noneCartoon = currentMode == 0 && communicationPresenter.userSetting.cartoon == CartoonType.None
            communicationNoneCartoonInputBar.visibility = if (noneCartoon) View.VISIBLE else View.GONE
            communicationAnimationContainer.visibility = if (noneCartoon) View.GONE else View.VISIBLE
            val oneWayInput = if (currentMode == 0 && !noneCartoon) View.VISIBLE else View.GONE
            oneWayInputStateTips.visibility = oneWayInput
            oneWayTextInputBtnContainer.visibility = oneWayInput
            oneWayVoiceInputBtnContainer.visibility = oneWayInput
            if (currentMode == 0 && allowScrollToEnd && oneWayChatAdapter.currentList.lastIndex > 0)
                oneWayChatList.postDelayed(EnterOneWayScrollRunnable(viewBinding), 1L)

            oneWayChatAdapter.setChatTextSizeBySetting(communicationPresenter.userSetting.chatTextSize)
            oneWayChatAdapter.notifyDataSetChanged()
            twoWayChatAdapter.setChatTextSizeBySetting(communicationPresenter.userSetting.chatTextSize)
            twoWayChatAdapter.notifyDataSetChanged()

        }
    }

    /**
     * Passes the item to the floating window manager of the foreground service.
     */
    override fun setFloatingMsg(item: ChatHistoryItem) {
        MyForegroundService.RtFloatingManager.setMsg(item)
    }

    /**
     * 文字输入弹窗，更正模式下修改指定位置的内容
     */
    fun showTextInputDialog(isCorrectMode: Boolean = false, position: Int = 0, oldContent: String = "") {
        val supportFragmentManager = requireActivity().supportFragmentManager
        val textInputDialogFragment =
            TextInputDialogFragment(oldContent, if (isCorrectMode) "更正" else "") { newContent ->
                if (isCorrectMode) {
                    communicationPresenter.correctItem(position, newContent)
                } else {
                    communicationPresenter.addTextItem(newContent)
                }
            }
        textInputDialogFragment.show(supportFragmentManager, "textInputDialog")
    }

    /**
     * Returns silently when the fragment has no activity. The checkbox starts checked when
     * gloveDisconnectTips is false, so a checked box means "don't remind again".
     * setCancelable(false) blocks back and outside taps, so only closeDialogTv closes it. After
     * show(), the window is set to 280 dp wide, content height, centered, with a transparent
     * background.
     */
    fun showGloveDisconnectDialog() {
        val builder = activity?.let { AlertDialog.Builder(it) }
        if (builder != null) {
            val binding = DialogGloveDisconnectBinding.inflate(LayoutInflater.from(builder.context))
            val noLongerRemindCb = binding.noLongerRemindCb
            noLongerRemindCb.isChecked = !communicationPresenter.userSetting.gloveDisconnectTips
            noLongerRemindCb.setOnClickListener(GloveDisconnectCheckBoxListener(noLongerRemindCb, this))
            builder.setView(binding.root)
            val dialog = builder.create()
            dialog.setCancelable(false)
            dialog.show()
            binding.closeDialogTv.setOnClickListener { dialog.dismiss() }
            // The !! throws if the dialog has no window.
            val window = dialog.window!!
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val attributes = window.attributes
            attributes.width = 280.dp
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.setGravity(Gravity.CENTER)
            window.attributes = attributes
        }
    }

    /**
     * Shows a fixed 200 by 200 dp centered dialog with a transparent window background. It stays
     * cancelable by default.
     */
    fun showGloveLowBatteryDialog() {
        val builder = activity?.let { AlertDialog.Builder(it) }
        if (builder != null) {
            builder.setView(
                LayoutInflater.from(builder.context).inflate(R.layout.dialog_glove_low_battery, null)
            )
            val dialog = builder.create()
            dialog.show()
            val window = dialog.window!!
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val attributes = window.attributes
            attributes.width = 200.dp
            attributes.height = 200.dp
            window.setGravity(Gravity.CENTER)
            window.attributes = attributes
        }
    }

    /**
     * mData is read only after the emptiness check, so lastIndex is at least 0. 1800000 ms is 30 ×
     * 60 × 1000, i.e. 30 minutes. Example: a last item updated 31 minutes ago gives 1860000 >
     * 1800000, and clearMessage runs; exactly 30 minutes does not clear.
     */
    fun checkChatData() {
        if (communicationPresenter.mData.isNotEmpty()) {
            val mData = communicationPresenter.mData
            // 最后一条消息超过30分钟则清空
            if (System.currentTimeMillis() - mData[mData.lastIndex].chatHistoryData.updateTime.time > 1800000) {
                communicationPresenter.clearMessage()
            }
        }
    }

}
