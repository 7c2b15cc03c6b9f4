/*
 * Acts as the app's start screen. It inflates a layout showing a version label and an overlaid
 * welcome notice, starts a 10-second timer, and sends the user to a missing-features screen if the
 * device lacks storage, microphone, Bluetooth or location. Once the stored agreement version
 * matches protocolPrivacyVersion, either at view creation or after the user agrees in a dialog,
 * checkSession asks the server whether a session exists. It stores the chosen destination and
 * login mode in mActionResId and mArgmuments. route() navigates only after those are set, and it
 * can be triggered by the session check finishing, a tap on the screen or the timer firing.
 */
package com.garnevo.glove.app.product.fragment

import android.Manifest
import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.AlertDialog
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Environment
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController

import com.google.gson.Gson
import com.garnevo.glove.app.product.R
import com.garnevo.glove.app.product.business.command.CheckSessionFormServer
import com.garnevo.glove.app.product.databinding.ControlWelcomeNoticeBinding
import com.garnevo.glove.app.product.entity.Error
import com.garnevo.glove.app.product.entity.LoginMode
import com.garnevo.glove.app.product.entity.cloud.CommonRequest
import com.garnevo.glove.app.product.entity.cloud.GetLatestWelcomeNoticeDataResponse
import com.garnevo.glove.app.product.manager.CloudApiManager
import com.garnevo.glove.app.product.manager.Rt
import com.garnevo.glove.app.product.manager.RtCoroutine
import com.garnevo.glove.app.product.util.TextGravity
import com.garnevo.glove.app.product.util.Tools
import com.garnevo.glove.app.product.util.dp
import com.garnevo.glove.app.product.util.showCustomDialog
import com.garnevo.glove.app.product.util.showProtocolPrivacyDialog

import kotlinx.coroutines.async
import kotlinx.coroutines.delay

class FaceFragment : GarnevoBaseFragment() {

    /**
     * Gson parses the stored notice JSON into this class. Every field defaults to an empty string,
     * so JSON that lacks title or content leaves it blank, and showNotice then rejects the stored
     * notice.
     */
    class WelcomeNoticeData {
        var title: String = ""
        var content: String = ""
        var latestUpdateTime: String = ""
    }

    /**
     * Assigned in onCreateView and used by showNotice and checkSession. Those must run after the
     * view is created, or the lateinit access throws.
     */
    lateinit var welcomeNoticeBinding: ControlWelcomeNoticeBinding

    /**
     * Registered in onCreate because activity-result launchers must be registered before the
     * fragment is started. Its callback always continues with checkSession.
     */
    private lateinit var requestPermissionLauncher: ActivityResultLauncher<Array<String>>

    /**
     * Navigation arguments for the destination. Each branch of checkSession replaces this with a
     * fresh Bundle whenever it sets mActionResId.
     */
    var mArgmuments: Bundle? = null

    /**
     * A value of 0 means no destination has been chosen yet. route() does nothing while it is 0,
     * so taps or the timer before the session check finishes are ignored.
     */
    var mActionResId = 0

    /**
     * Compared for equality with the version the user last agreed to. Any difference shows the
     * agreement dialog again.
     */
    private val protocolPrivacyVersion = "v20220322"

    /**
     * The interval equals the total of 10000 ms, so onTick has no work and onFinish fires once
     * after 10 s. If no destination is known yet, route() does nothing, but timerFinished lets
     * checkSession route as soon as its result arrives.
     */
    private val countDownTimer = object : CountDownTimer(10000, 10000) {
        override fun onTick(millisUntilFinished: Long) {
        }

        override fun onFinish() {
            timerFinished = true
            route()
        }
    }

    /**
     * Written by the timer callback and read inside the coroutine that checkSession launches, so
     * it is marked volatile for cross-thread visibility.
     */
    @Volatile
    private var timerFinished = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //注册一个权限请求回调
        requestPermissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
           // 申请完权限后拉起协程启动会话管理
                checkSession()
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val context = requireContext()
        // The root must be a FrameLayout, because the notice view is added to it below through a
        // cast.
        val res = inflater.inflate(R.layout.fragment_face, container, false)
        res.findViewById<TextView>(R.id.app_version_tv).setText(
            res.resources.getString(
                R.string.login_app_version,
                "1.3.0"
            )
        )
        // A tap anywhere on the screen skips the wait and enters the chosen destination, but only
        // once checkSession has set one.
        res.setOnClickListener {
            route()
        }

        // Inflated without attaching so it can be added with its own gravity and top margin. It
        // stays GONE until showNotice makes it visible.
        welcomeNoticeBinding = ControlWelcomeNoticeBinding.inflate(inflater, container, false)
        val layoutParams = FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        // Top-centred, pushed down by topMargin.
        layoutParams.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
        layoutParams.topMargin = 230.dp
        welcomeNoticeBinding.apply {
            root.visibility = View.GONE
            (res as FrameLayout).addView(welcomeNoticeBinding.root, layoutParams)
        }

        // The 10 s window starts here, before any agreement dialog is answered. If the dialog
        // stays open longer, the timer has already finished, and checkSession routes immediately
        // after its check.
        countDownTimer.start()

        // Every missing feature prepends one line to warningHint, so the last one checked appears
        // first. For example, missing microphone and location gives the location line followed by
        // the microphone line.
        var allRequirementSatisfied = true
        var warningHint = ""

        //判断外部存储是否存在
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            //异常情况
            warningHint = "外部存储空间\n" + warningHint
            allRequirementSatisfied = false
        }
        //判断麦克风
        if (context.packageManager?.hasSystemFeature(PackageManager.FEATURE_MICROPHONE) == false) {
            warningHint = "麦克风\n" + warningHint
            allRequirementSatisfied = false
        }

        //判断蓝牙是否存在
        if (context.packageManager?.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH) == false
            || context.packageManager?.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE) == false
        ) {
            warningHint = "蓝牙通信\n" + warningHint
            allRequirementSatisfied = false
        }
        //判断定位功能是否存在
        if (context.packageManager?.hasSystemFeature(PackageManager.FEATURE_LOCATION) == false) {
            warningHint = "位置定位\n" + warningHint
            allRequirementSatisfied = false
        }
        // Passes the collected hint to the missing-features screen under the key
        // LackFeatureInfoKey.
        if (!allRequirementSatisfied) {
            findNavController().navigate(
                R.id.action_faceFragment_to_lackFeaturesFragment,
                bundleOf("LackFeatureInfoKey" to warningHint)
            )
        }

        return res
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When the versions match, the user has already agreed, so startup goes straight to the
        // session check. Otherwise checkSession waits for the agree button in the dialog.
        if (protocolPrivacyVersion == Rt.localDataManager.protocolPolicyVersion) {
            Tools.initBugly(Rt.appContext)
            // 启动会话管理
            checkSession()
        } else {
            // 尚未同意当前版本的协议与政策，请求用户同意
            requestAgreeProtocolAndPolicy()
        }
    }

    @Deprecated("为了应用市场过审，不再app启动时申请所有权限")
    private fun requestPermission() {
        // The dialog shows only when neither permission is
        // granted and it has never been shown before.
        if (!Rt.localDataManager.permissionsRequested
            && ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.RECORD_AUDIO
            ) == PackageManager.PERMISSION_DENIED
            && ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_DENIED
        ) {
            // The flag is saved before the dialog is shown, so the explanation never appears
            // twice, whichever button is pressed.
            Rt.localDataManager.setPermissionsRequested(true)
            showCustomDialog(
                requireContext(),
                "权限说明",
                getString(R.string.show_only_once_request_permission),
                "允许",
                "不允许",
                {
                    // The launcher's callback, registered in onCreate, calls checkSession once the
                    // system permission prompt returns.
                    requestPermissionLauncher.launch(
                        arrayOf(
                            Manifest.permission.RECORD_AUDIO,
                            Manifest.permission.ACCESS_FINE_LOCATION
                        )
                    )
                },
                {
                    checkSession()
                },
                TextGravity.Left
            )
        } else {
            checkSession()
        }
    }


    /* APP会话管理
    *   1.检查远端会话是否存在 -> 存在，进入主界面 ，不存在，跳转登录界面
    *   2.所有操作时间化，显出一点持续一小段时间的闪屏的效果，最好控制在 1000以内
    * */
    fun checkSession() {
        // Shows the notice and may also start a background refresh of the stored notice data.
        showNotice()
        RtCoroutine.runWithinGlobalDefault {
            // 让这个网络请求至少持续的消耗1秒钟，避免闪屏
            val deferredDelay = async {
                delay(1000)
            }

            val deferredOthers = async {
                // Stays 0 when the check itself is not successful.
                var state = 0
                // Maps the check to a state. 0 means the check itself was not successful. 1 means
                // there is no local session, or the cloud reported SessionNotExists. 2 means any
                // other successful outcome. For example, a successful check with failReason
                // ErrorFromCloud and cloudFailReason SessionNotExists gives 1.
                CheckSessionFormServer(Rt.env).also {
                    it.input.localSession = Rt.localDataManager.getLocalSession()
                    Rt.env.context.execute(it)
                    if (it.output.successful) {
                        when (it.output.failReason) {
                            Error.LocalSessionNotExists -> {
                                state = 1
                            }
                            Error.ErrorFromCloud -> when (it.output.cloudFailReason) {
                                Error.SessionNotExists -> {
                                    state = 1
                                }
                                else -> {
                                    state = 2
                                }
                            }
                            else -> {
                                state = 2
                            }
                        }
                    }
                }
                state
            }

            // Awaiting the delay first enforces the 1 s minimum, even when the server answers
            // quickly.
            deferredDelay.await()
            val res = deferredOthers.await()
            // Only states 0, 1 and 2 are ever produced above; 0 (check not successful) goes to
            // login like 4.
            when (res) {
                // Every branch sets both the destination and a new Bundle carrying the login mode
                // under LoginMode.argLoginModeKey. States 1, 0 and 4 lead to login in experience
                // mode.
                1 -> {
                    mActionResId = R.id.action_faceFragment_to_loginFragment
                    mArgmuments = Bundle()
                    mArgmuments!!.putInt(
                        LoginMode.argLoginModeKey,
                        LoginMode.experience
                    )
                }
                // 顺利拉起应用
                2 -> {
                    mActionResId = R.id.action_faceFragment_to_mainFragment
                    mArgmuments = Bundle()
                    mArgmuments!!.putInt(
                        LoginMode.argLoginModeKey,
                        LoginMode.vip
                    )
                }
                3 -> {
                    mActionResId = R.id.action_faceFragment_to_guardianMainFragment
                    mArgmuments = Bundle()
                    mArgmuments!!.putInt(
                        LoginMode.argLoginModeKey,
                        LoginMode.guardian
                    )
                }
                0, 4 -> {
                    mActionResId = R.id.action_faceFragment_to_loginFragment
                    mArgmuments = Bundle()
                    mArgmuments!!.putInt(
                        LoginMode.argLoginModeKey,
                        LoginMode.experience
                    )
                }
            }
            // 欢迎通告未显示时，不再等待，直接进入场景
            if (welcomeNoticeBinding.root.visibility == View.GONE || timerFinished) {
                route()
            }
        }
    }

    // 顺序进入应用
    private fun route() {
        if (mActionResId != 0) {
            // Cancelling stops the timer from routing a second time after navigation has been
            // requested.
            countDownTimer.cancel()
            route(mActionResId, mArgmuments)
        }
    }

    private fun route(actionResId: Int, arguments: Bundle? = null) {
        // Navigation is posted to the UI coroutine and skipped once the fragment is no longer
        // added, because findNavController needs an attached fragment.
        RtCoroutine.runWithinGlobalUI {
            if (isAdded) {
                findNavController().navigate(actionResId, arguments)
            }
        }
    }

    private fun showNotice() {
        // Starts from the default title and content in resources, and uses the stored notice only
        // if it is valid.
        var welcomeNoticeData = WelcomeNoticeData().also {
            it.title =
                Rt.appContext.resources.getString(R.string.welcome_notice_def_title)
            it.content =
                Rt.appContext.resources.getString(R.string.welcome_notice_def_content)
        }
        val json = Rt.localDataManager.welcomeNoticeData
        // Stored JSON replaces the defaults only when it parses and both title and content are
        // non-blank. A parse exception keeps the defaults.
        if (json.isNotBlank()) {
            // 使用终端的本地数据
            try {
                val dataFromLocal = Gson().fromJson(json, WelcomeNoticeData::class.java)
                if (dataFromLocal.title.isNotBlank() && dataFromLocal.content.isNotBlank()) {
                    welcomeNoticeData = dataFromLocal
                }
            } catch (e: Exception) {

            }
        }
        // The refresh only updates stored data in the background. The notice shown now uses what
        // was read above, so new content appears on a later launch.
        checkWelcomeNoticeData()
        welcomeNoticeBinding.apply {
            welcomeNoticeTitle.setText(welcomeNoticeData.title)
            welcomeNoticeContent.setText(welcomeNoticeData.content)
            root.visibility = View.VISIBLE
            // The notice fades in over 3 s. After that, its background pulses its alpha from 1 to
            // 0.5 and back every 3 s, with no end.
            ObjectAnimator.ofFloat(welcomeNoticeBinding.root, "alpha", 0f, 1f).also {
                it.duration = 3000
                it.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationEnd(animation: Animator) {
                        ObjectAnimator.ofFloat(
                            welcomeNoticeBinding.welcomeNoticeBg,
                            "alpha",
                            1f,
                            0.5f,
                            1f
                        ).also {
                            it.duration = 3000
                            it.repeatCount = ObjectAnimator.INFINITE
                            it.start()
                        }
                    }

                    override fun onAnimationStart(animation: Animator) {
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }
                })
                it.start()
            }
        }
    }


    private fun checkWelcomeNoticeData() {
        // Skips the request when debug mode is off and less than 30 minutes (1,800,000 ms) have
        // passed since the last stored timestamp.
        if (!Rt.localDataManager.debugMode &&
            System.currentTimeMillis() - Rt.localDataManager.welcomeNoticeDataLatestQuestTimestamp < 30 * 60 * 1000
        ) {
            // 30分钟触发一次欢迎通告更新。
            return
        }
        RtCoroutine.runWithinGlobalDefault {
            val data =
                Rt.env.cloudManager.post(
                    CloudApiManager.Url.Operations.getLatestWelcomeNotice,
                    CommonRequest(),
                    CommonRequest::class.java,
                    GetLatestWelcomeNoticeDataResponse::class.java
                )
            // The timestamp is saved only after a successful, non-blank response, so a failed
            // request is retried on the next launch instead of waiting 30 minutes.
            if (data.successful && data.welcomeNoticeDataJsonText.isNotBlank()) {
                // 接收到的数据不为空，更新数据
                RtCoroutine.runWithinGlobalUI {
                    Rt.localDataManager
                        .setWelcomeNoticeDataLatestQuestTimestamp(System.currentTimeMillis())
                    Rt.localDataManager.setWelcomeNoticeData(data.welcomeNoticeDataJsonText)
                }
            }
        }
    }


    /**
     * Shows a dialog that cannot be cancelled, in which the protocol and privacy titles inside the
     * agreement text are tappable links.
     */
    private fun requestAgreeProtocolAndPolicy() {
        // Built on the fragment's context so the dialog has a window token.
        val dialog = AlertDialog.Builder(
            requireContext(),
            R.style.custom_alert_dialog
        ).create()
        val viewHinhThanh =
            LayoutInflater.from(Rt.appContext)
                .inflate(R.layout.dialog_agree_service_privacy, null)

        val tvContent = viewHinhThanh.findViewById<TextView>(R.id.tvServicePrivacyContent)
        val strAgreePrivacy = getString(R.string.service_privacy_content)
        val span = SpannableStringBuilder()
        span.append(strAgreePrivacy)
        // The protocol title must occur within the agreement text. If indexOf returns -1, the span
        // range starts at -1, and setSpan throws.
        val startProtocol =
            strAgreePrivacy.indexOf(Rt.appContext.resources.getString(R.string.service_protocol))
        val endProtocol =
            startProtocol +
                    Rt.appContext.resources.getString(R.string.service_protocol).length
        // The click opens the protocol text in a child dialog, guarded by isAdded. updateDrawState
        // colours the link and removes the default underline.
        val protocolClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                RtCoroutine.runWithinGlobalUI {
                    if (isAdded) {
                        showProtocolPrivacyDialog(
                            getString(R.string.service_protocol_title),
                            getString(R.string.service_protocol_content),
                            childFragmentManager
                        )
                    }
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color =
                    Rt.appContext.resources.getColor(R.color.main_color_02, null)
                ds.isUnderlineText = false
            }
        }
        span.setSpan(
            protocolClickableSpan,
            startProtocol,
            endProtocol,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // A separate foreground span gives the same colour over the same range, so the text keeps
        // that colour independently of the clickable span's drawing.
        val serviceForegroundColorSpan = ForegroundColorSpan(
            Rt.appContext.resources.getColor(R.color.main_color_02, null)
        )
        span.setSpan(
            serviceForegroundColorSpan,
            startProtocol,
            endProtocol,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Same range rule as the protocol link: the privacy title must occur in the text, or the
        // spans get an invalid start.
        val startPrivacy = strAgreePrivacy.indexOf(
            Rt.appContext.resources.getString(R.string.privacy_policy)
        )
        val endPrivacy = startPrivacy +
                Rt.appContext.resources.getString(R.string.privacy_policy).length
        val privacyClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                RtCoroutine.runWithinGlobalUI {
                    if (isAdded) {
                        showProtocolPrivacyDialog(
                            getString(R.string.privacy_policy_title),
                            getString(R.string.privacy_policy_content),
                            childFragmentManager
                        )
                    }
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color =
                    Rt.appContext.resources.getColor(R.color.main_color_02, null)
                ds.isUnderlineText = false
            }
        }
        span.setSpan(
            privacyClickableSpan,
            startPrivacy,
            endPrivacy,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        val privacyForegroundColorSpan = ForegroundColorSpan(
            Rt.appContext.resources.getColor(R.color.main_color_02, null)
        )
        span.setSpan(
            privacyForegroundColorSpan,
            startPrivacy,
            endPrivacy,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        with(tvContent) {
            // LinkMovementMethod is required for ClickableSpan taps to reach onClick. The
            // transparent highlight hides the tap highlight on the link.
            movementMethod = LinkMovementMethod.getInstance()
            text = span
            highlightColor =
                Rt.appContext.resources.getColor(R.color.transparent, null)
        }

        viewHinhThanh.findViewById<TextView>(R.id.tvDisagreeProtocolPolicy).setOnClickListener {
            if (isAdded) {
                // Declining closes the whole activity, so the app cannot start without agreement.
                requireActivity().finish()
            }
        }
        viewHinhThanh.findViewById<TextView>(R.id.tvAgreeProtocolPolicy)
            .setOnClickListener {
                // Agreeing stores the current version, so later launches skip this dialog, and
                // then continues startup just as an already-agreed start does.
                Tools.initBugly(Rt.appContext)
                Rt.localDataManager.setProtocolPolicyVersion(protocolPrivacyVersion)
                dialog.dismiss()
                checkSession()
            }

        dialog.setView(viewHinhThanh)
        // Not cancellable, so back or an outside touch cannot close the dialog without a choice.
        dialog.setCancelable(false)
        dialog.show()
    }
}
