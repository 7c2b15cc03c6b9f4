/*
 * Drives a sign-up screen: onCreateView inflates the layout, stores the views in fields and
 * attaches click listeners, checkbox and text-watcher callbacks, most of them helper objects built
 * with this fragment as an argument. The password, confirm-password and nickname fields each feed
 * a DelayTrigger created with 1000L, and the two password triggers share one
 * ConfirmPasswordChecker. showFloating locks the three credential fields while an overlay is
 * shown, route navigates onward or to a permission screen, and whenCount and whenDone restyle the
 * get-code label. isAlphabetDigitMixed classifies text by letters and digits, and rejects any
 * other character.
 */
package com.garnevo.glove.app.product.fragment

import android.os.Bundle
import android.text.InputType
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController

import com.garnevo.glove.app.product.R
import com.garnevo.glove.app.product.manager.PermissionManager
import com.garnevo.glove.app.product.manager.RtCoroutine
import com.garnevo.glove.app.product.util.DelayTrigger
import com.garnevo.glove.app.product.util.showProtocolPrivacyDialog

/**
 * Every view field below is assigned in onCreateView, so reading one before that view is created
 * throws UninitializedPropertyAccessException.
 */
class RegisterFragment : GarnevoBaseFragment() {

    /**
     * These view fields are not private, so code outside the class can reach them, unlike the
     * floating overlay and register button fields.
     */
    lateinit var etRegisterPassword: EditText
    lateinit var etConfirmRegisterPassword: EditText
    lateinit var etVerificationCode: EditText
    lateinit var etRegisterNickName: EditText
    private lateinit var flFloatingContainer: FrameLayout
    private lateinit var llFloatingProgress: LinearLayout
    private lateinit var tvFloatingProgressTip: TextView
    private lateinit var btnRegister: Button

    lateinit var flPasswordTip: FrameLayout
    lateinit var tvPasswordTip: TextView
    lateinit var ivPasswordPassed: ImageView

    lateinit var flConfirmPasswordTip: FrameLayout
    lateinit var tvConfirmPasswordTip: TextView
    lateinit var ivConfirmPasswordPassed: ImageView

    lateinit var flNickNameTip: FrameLayout
    lateinit var tvNickNameTip: TextView
    lateinit var ivNickNamePassed: ImageView

    /**
     * Tracks whether the password text is currently visible; it is flipped on each tap of the eye
     * icon.
     */
    private var isShowPasswordContent: Boolean = false

    private var isShowConfirmPasswordContent: Boolean = false

    /**
     * Mirrors the EULA checkbox through its change listener, so it is false after onCreateView's
     * explicit uncheck.
     */
    private var _hasCheckedReadEULA: Boolean = false

    /**
     * This class never writes the three pass flags, so they stay false unless code outside it sets
     * them.
     */
    var _isPasswordPassed: Boolean = false

    var _isConfirmPasswordPassed: Boolean = false

    var _isNickNamePassed: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView: View = inflater.inflate(R.layout.fragment_register, container, false)

        val topBar: ConstraintLayout = rootView.findViewById(R.id.register_top_bar)
        topBar.findViewById<ImageButton>(R.id.top_bar_back_ib).setOnClickListener(
            NavigateUpClickListener(topBar)
        )

        topBar.findViewById<TextView>(R.id.top_bar_title).text = "欢迎注册"

        val tvServiceAndPrivacyTips = rootView.findViewById<TextView>(R.id.read_protocol_tips)
        val fullTextTips: String = getString(R.string.service_and_privacy_tips)
        // Both marks must occur in the string resource: indexOf returns -1 when a mark is missing,
        // and setSpan then throws on the negative start.
        val startIndex: Int = fullTextTips.indexOf("《服务协议》")
        val endIndex: Int = fullTextTips.indexOf("《隐私政策》")
        val spannableString = SpannableStringBuilder(fullTextTips)
        // Each title mark is six characters long, brackets included, so a title found at index 10
        // is colored over 10 to 16.
        spannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.main_color_02)), startIndex, startIndex + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.main_color_02)), endIndex, endIndex + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        tvServiceAndPrivacyTips.text = spannableString

        btnRegister = rootView.findViewById(R.id.btnRegister)

        etRegisterPassword = rootView.findViewById(R.id.etRegisterPassword)
        rootView.findViewById<ImageView>(R.id.show_password_content_iv).setOnClickListener {
            // The icon, the input type and the flag change together, so the icon always matches
            // the current visibility state.
            if (!isShowPasswordContent) {
                isShowPasswordContent = true
                (it as ImageView).setImageResource(R.drawable.login_show_password_ic)
                /*显示密码*/
                etRegisterPassword.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            } else {
                isShowPasswordContent = false
                (it as ImageView).setImageResource(R.drawable.login_hide_password_ic)
                /*不显示密码*/
                etRegisterPassword.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
            // Puts the cursor back at the end of the typed text after the input type changes.
            etRegisterPassword.setSelection(etRegisterPassword.text.toString().length)
        }

        etConfirmRegisterPassword = rootView.findViewById(R.id.etConfirmRegisterPassword)
        // Works the same way as the password toggle, with its own flag, so the two fields switch
        // independently.
        rootView.findViewById<ImageView>(R.id.show_confirm_password_content_iv).setOnClickListener {
            if (!isShowConfirmPasswordContent) {
                isShowConfirmPasswordContent = true
                (it as ImageView).setImageResource(R.drawable.login_show_password_ic)
                /*显示密码*/
                etConfirmRegisterPassword.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            } else {
                isShowConfirmPasswordContent = false
                (it as ImageView).setImageResource(R.drawable.login_hide_password_ic)
                /*不显示密码*/
                etConfirmRegisterPassword.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
            etConfirmRegisterPassword.setSelection(etConfirmRegisterPassword.text.toString().length)
        }

        etRegisterNickName = rootView.findViewById(R.id.etRegisterNickName)

        flFloatingContainer = rootView.findViewById(R.id.flFloatingContainer)
        llFloatingProgress = rootView.findViewById(R.id.llFloatingProgress)
        tvFloatingProgressTip = rootView.findViewById(R.id.tvFloatingProgressTip)

        flPasswordTip = rootView.findViewById(R.id.flPasswordTip)
        tvPasswordTip = rootView.findViewById(R.id.tvPasswordTip)
        ivPasswordPassed = rootView.findViewById(R.id.ivPasswordPassed)

        flConfirmPasswordTip = rootView.findViewById(R.id.flConfirmPasswordTip)
        tvConfirmPasswordTip = rootView.findViewById(R.id.tvConfirmPasswordTip)
        ivConfirmPasswordPassed = rootView.findViewById(R.id.ivConfirmPasswordPassed)

        flNickNameTip = rootView.findViewById(R.id.flNickNameTip)
        tvNickNameTip = rootView.findViewById(R.id.tvNickNameTip)
        ivNickNamePassed = rootView.findViewById(R.id.ivNickNamePassed)

        rootView.findViewById<TextView>(R.id.tvShowServiceProtocolContent).setOnClickListener {
            val title = getString(R.string.service_protocol_title)
            val content = getString(R.string.service_protocol_content)
            // The dialog is shown through childFragmentManager, so it belongs to this fragment
            // rather than to the hosting activity.
            showProtocolPrivacyDialog(title, content, childFragmentManager)
        }

        rootView.findViewById<TextView>(R.id.tvShowPrivacyPolicyContent).setOnClickListener {
            val title = getString(R.string.privacy_policy_title)
            val content = getString(R.string.privacy_policy_content)
            showProtocolPrivacyDialog(title, content, childFragmentManager)
        }

        val cbReadEULA = rootView.findViewById<CheckBox>(R.id.cbHasReadEULA)

        cbReadEULA.setOnCheckedChangeListener { _, isChecked ->
            _hasCheckedReadEULA = isChecked
            // The register button is enabled only while the agreement box is ticked.
            btnRegister.setEnabled(isChecked)
        }

        // The layout starts the box checked, so this uncheck fires the listener and disables the
        // button.
        cbReadEULA.setChecked(false)

        etVerificationCode = rootView.findViewById(R.id.etVerificationCode)

        fun assertVerificationCodeValid(text: String) : Boolean {
            assert(text.length == 6)
            var ret = true
            for (c in text) {
                ret = ret && c in '0'..'9'
            }
            return ret
        }

        // shared by the password and confirm password triggers
        val passwordCheckAction = ConfirmPasswordChecker(this)

        // The password and confirm fields get separate DelayTrigger instances, so typing in one
        // does not affect the other's trigger.
        val passwordDelayTrigger = DelayTrigger(1000L,
            PasswordDelayTrigger(this, passwordCheckAction)
        )

        etRegisterPassword.addTextChangedListener(
            PasswordTextWatcher(passwordDelayTrigger)
        )

        val confirmPasswordDelayTrigger = DelayTrigger(1000L,
            ConfirmPasswordTrigger(this, passwordCheckAction)
        )

        etConfirmRegisterPassword.addTextChangedListener(
            ConfirmPasswordTextWatcher(confirmPasswordDelayTrigger)
        )

        val nickNameDelayTrigger = DelayTrigger(1000L,
            RegisterNickNameDelayTrigger(this)
        )
        etRegisterNickName.addTextChangedListener(
            RegisterNickNameTextWatcher(nickNameDelayTrigger)
        )

        // The phone field is kept only as a local value and is handed to the send-code and submit
        // listeners, which receive it directly.
        val etPhoneNumber = rootView.findViewById<EditText>(R.id.etPhoneNumber)
        val tvGetVerificationCode = rootView.findViewById<TextView>(R.id.tvGetVerificationCode)
        tvGetVerificationCode.setOnClickListener(
            SendCodeClickListener(tvGetVerificationCode, this, etPhoneNumber)
        )

        btnRegister.setOnClickListener(
            RegisterSubmitClickListener(this, etPhoneNumber)
        )

        return rootView
    }

    /**
     * For example, showFloating(true, false) shows the overlay with its progress row and disables
     * the three fields. Only the password, confirm and nickname fields are locked here, and the
     * phone and code fields stay editable.
     */
    fun showFloating(show: Boolean, showEULA: Boolean) {
        flFloatingContainer.visibility = if (show) View.VISIBLE else View.GONE
        // The progress row is hidden whenever showEULA is true, regardless of whether the overlay
        // itself is visible.
        llFloatingProgress.visibility = if (showEULA) View.GONE else View.VISIBLE
        etRegisterPassword.setEnabled(show.not())
        etConfirmRegisterPassword.setEnabled(show.not())
        etRegisterNickName.setEnabled(show.not())
    }

    /**
     * The arguments Bundle reaches only the permission screen, and the direct navigation to
     * actionResId is made without it.
     */
    fun route(actionResId: Int, arguments: Bundle?) {
        RtCoroutine.runWithinGlobalUI {
            if (PermissionManager.isAllPermissionsAllowed(requireContext())) {
                findNavController().navigate(actionResId)
            } else {
                findNavController().navigate(R.id.action_registerFragment_to_requestPermissionsFragment, arguments)
            }
        }
    }

    /**
     * Letters count only if they have case, so caseless scripts such as Chinese characters return
     * false here.
     */
    private fun isAlphabet(char: Char) : Boolean {
        return char.isUpperCase() || char.isLowerCase()
    }

    enum class ContentMode {
        Mix,
        CanOnlyAlphabets,
        AlphabetOrNumber
    }

    /**
     * Any character that is neither a cased letter nor a digit ends the scan with false in every
     * mode: "ab_1" fails at the underscore.
     */
    fun isAlphabetDigitMixed(str: String, mode: ContentMode) : Boolean {
        var hasAlphabet: Boolean = false
        var hasDigit: Boolean = false

        for (c in str) {


            val isC_alphabet = isAlphabet(c)
            val isC_digit = c.isDigit()

            hasAlphabet = isC_alphabet || hasAlphabet
            hasDigit = isC_digit || hasDigit

            // This check runs after the flags are updated, but the early return makes that
            // ordering irrelevant to the result.
            if ((isC_digit || isC_alphabet).not()) {
                return false
            }
        }

        // Tracing a few inputs: "abc123" passes Mix, "abc" passes CanOnlyAlphabets but not Mix,
        // and "abc1" still passes CanOnlyAlphabets because digits are allowed there. An empty
        // string returns false in all three modes.
        return when (mode) {
             ContentMode.Mix -> hasDigit && hasAlphabet

             ContentMode.CanOnlyAlphabets -> hasAlphabet

             ContentMode.AlphabetOrNumber -> hasAlphabet || hasDigit
        }
    }

    /**
     * The view must be a non-null TextView, because the cast throws otherwise. timeSecond is
     * placed into the get_verification_code_later format string, and the text is grayed.
     */
    fun whenCount(showView: View?, timeSecond: String) {
        val showView = showView as TextView
        showView.setTextColor(
            ContextCompat.getColor(showView.context, R.color.gray)
        )
        showView.text = "${showView.resources.getString(R.string.get_verification_code_later, timeSecond)}"
    }

    /**
     * Restores the get-code label to its plain text in the mine_top_bg color, undoing the gray
     * styling that whenCount applies.
     */
    fun whenDone(showView: View?) {
        val showView = showView as TextView
        showView.setTextColor(
            ContextCompat.getColor(showView.context, R.color.mine_top_bg)
        )
        showView.text = "${showView.resources.getString(R.string.get_verification_code)}"
    }
}
