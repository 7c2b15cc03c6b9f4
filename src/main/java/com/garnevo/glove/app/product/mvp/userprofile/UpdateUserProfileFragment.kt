/*
 * Shows and edits a user profile form with personal details and two guardians, driven by
 * UpdateUserProfilePresenter, which receives this fragment as its view. onCreateView inflates the
 * layout, attaches a delayed validity check to eight text fields, wires the save button, and only
 * then calls presenter.init(). Each check writes one of eight pass flags. The save handler first
 * stops on empty required fields, then hands every value to the presenter only if all flags are
 * true. The IView callbacks at the end fill the form from loaded data and can lock the guardian
 * inputs.
 */
package com.garnevo.glove.app.product.mvp.userprofile

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.navigation.fragment.findNavController
import com.garnevo.glove.app.product.databinding.FragmentUpdateUserProfileBinding
import com.garnevo.glove.app.product.fragment.GarnevoBaseFragment
import com.garnevo.glove.app.product.manager.Rt
import com.garnevo.glove.app.product.manager.RtCoroutine
import com.garnevo.glove.app.product.util.DelayTrigger
import com.garnevo.glove.app.product.util.Tools

/**
 * The presenter reaches back into this class through the IView overrides at the end, which write
 * straight into viewBinding.
 */
class UpdateUserProfileFragment : GarnevoBaseFragment(), UpdateUserProfileContract.IView {

    private lateinit var viewBinding: FragmentUpdateUserProfileBinding
    private lateinit var presenter: UpdateUserProfilePresenter

    /**
     * All eight flags start true, so a field that has never been checked counts as valid. A flag
     * turns false only when its delayed check finds bad input, and turns true again when a later
     * check passes or the field is empty.
     */
    private var userNamePassed    : Boolean = true
    private var nationPassed      : Boolean = true
    private var addressPassed     : Boolean = true
    private var schoolPassed      : Boolean = true
    private var guardian1NamePassed     : Boolean = true
    private var guardian1AddressPassed  : Boolean = true
    private var guardian2NamePassed     : Boolean = true
    private var guardian2AddressPassed  : Boolean = true
    /**
     * These three values have no field on the form. They are set only by updateUserProfileForUI
     * and keep their empty defaults until then.
     */
    private var wechat = ""
    private var guardian1WeChat = ""
    private var guardian2WeChat = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        presenter = UpdateUserProfilePresenter(this)
        viewBinding = FragmentUpdateUserProfileBinding.inflate(inflater, container, false)

        viewBinding.topBarBackIb.setOnClickListener {
            findNavController().navigateUp()
        }

        // Name and nation fields reject digits as well as the characters Tools.containInvalidChars
        // flags, so "Li3" fails through hasDigit. Address and school fields use only the
        // invalid-character test.
        setDelayTrigger(viewBinding.etRealName, viewBinding.nameInputErrorIv, "输入的真实姓名包含不合法符号") { str ->
            Tools.containInvalidChars(str) || hasDigit(str)
        }
        setDelayTrigger(viewBinding.etNation, viewBinding.nationInputErrorIv, "输入的民族包含数字和不合法符号") { str ->
            Tools.containInvalidChars(str) || hasDigit(str)
        }
        val etIdCardNumber = viewBinding.etIdCardNumber

        val etDisabilityCardNumber = viewBinding.etDisabilityCardNumber
        val txtPhoneNumber = viewBinding.txtPhoneNumber
        setDelayTrigger(viewBinding.etAddress, viewBinding.addressInputErrorIv, "输入的地址包含不合法符号") { str ->
            Tools.containInvalidChars(str)
        }
        setDelayTrigger(viewBinding.etGraduateSchool, viewBinding.graduateSchoolInputErrorIv, "输入的院校信息包含不合法符号") { str ->
            Tools.containInvalidChars(str)
        }
        val spinnerEducationBackground = viewBinding.spinnerEducationBackground
        val spinnerGuardian1IsHearingPeople = viewBinding.spinnerGuardian1IsHearingPeople
        setDelayTrigger(viewBinding.etGuardian1RealName, viewBinding.guardian1RealNameInputErrorIv, "输入的真实姓名包含不合法符号") { str ->
            Tools.containInvalidChars(str) || hasDigit(str)
        }

        val etGuardian1PhoneNumber = viewBinding.etGuardian1PhoneNumber
        setDelayTrigger(viewBinding.etGuardian1Address, viewBinding.guardian1AddressInputErrorIv, "输入的联系地址包含不合法符号") { str ->
            Tools.containInvalidChars(str)
        }
        val spinnerGuardian2IsHearingPeople = viewBinding.spinnerGuardian2IsHearingPeople
        setDelayTrigger(viewBinding.etGuardian2RealName, viewBinding.guardian2RealNameInputErrorIv, "输入的真实姓名包含不合法符号") { str ->
            Tools.containInvalidChars(str) || hasDigit(str)
        }

        val etGuardian2PhoneNumber = viewBinding.etGuardian2PhoneNumber
        setDelayTrigger(viewBinding.etGuardian2Address, viewBinding.guardian2AddressInputErrorIv, "输入的联系地址包含不合法符号") { str ->
            Tools.containInvalidChars(str)
        }

        viewBinding.btnUpdateUserProfile.setOnClickListener {

            // Checks run in this order and stop at the first empty field, so one click reports at
            // most one missing item. Only these four fields are required; the other fields may be
            // blank.
            if (checkEmpty(viewBinding.etRealName, "真实姓名不可为空！"))   return@setOnClickListener

            if (checkEmpty(viewBinding.etNation, "民族选项不可为空！"))   return@setOnClickListener

            if (checkEmpty(viewBinding.etIdCardNumber, "身份证号不可为空！"))   return@setOnClickListener

            if (checkEmpty(viewBinding.etAddress, "联系地址不可为空！"))   return@setOnClickListener

            // The flags hold the result of the last check that finished. Text typed since then may
            // not be checked yet, so the flag can still hold the earlier result.
            if (userNamePassed
                && nationPassed
                && addressPassed
                && schoolPassed
                && guardian1NamePassed
                && guardian1AddressPassed
                && guardian2NamePassed
                && guardian2AddressPassed
            ) {
                // Arguments are positional and must follow the presenter's parameter order. The
                // WeChat values are sent back as loaded. Spinner fields send the selected
                // index, not the item text.
                presenter.saveUserProfile(
                    viewBinding.etRealName.text.toString(),
                    viewBinding.etNation.text.toString(),
                    viewBinding.etIdCardNumber.text.toString(),
                    viewBinding.etDisabilityCardNumber.text.toString(),

                    wechat,
                    txtPhoneNumber.text.toString(),
                    spinnerEducationBackground.selectedItemPosition,
                    viewBinding.etGraduateSchool.text.toString(),
                    viewBinding.etAddress.text.toString(),

                    spinnerGuardian1IsHearingPeople.selectedItemPosition,
                    viewBinding.etGuardian1RealName.text.toString(),
                    guardian1WeChat,
                    etGuardian1PhoneNumber.text.toString(),
                    viewBinding.etGuardian1Address.text.toString(),

                    spinnerGuardian2IsHearingPeople.selectedItemPosition,
                    viewBinding.etGuardian2RealName.text.toString(),
                    guardian2WeChat,
                    etGuardian2PhoneNumber.text.toString(),
                    viewBinding.etGuardian2Address.text.toString(),
                )
            } else {
                // A single message covers all eight flags. The red icon beside each field shows
                // which one failed.
                Rt.report("当前输入信息包含不合法输入，请先修改！")
            }
        }

        // This runs last because any presenter call back into this view writes to viewBinding and
        // the watchers. Both must exist before the first callback.
        presenter.init()

        return viewBinding.root
    }

    /**
     * Character.isDigit also accepts non-ASCII digits such as full-width ones. The loop returns at
     * the first digit, so "abc1" returns true at index 3, and an empty string returns false.
     */
    private fun hasDigit(s: String): Boolean {
        for (i in s.indices) {
            if (Character.isDigit(s[i])) {
                return true
            }
        }
        return false
    }

    /**
     * 验证编辑框中的信息是否为空，不允许为空！
     */
    fun checkEmpty(et: EditText, tipMsg: String): Boolean {
        val contentText: String = et.text.toString()
        // Trimming makes whitespace-only input count as empty, so "   " is reported too. The
        // return value is true when the field is empty, which tells the caller to abort the save.
        if (contentText.trim().isEmpty()) {
            Rt.report(tipMsg)
            // Moving focus puts the cursor in the empty field so the user can fill it in straight
            // away.
            et.requestFocus()
            return true
        }
        return false
    }

    /**
     * Attaches a watcher that validates the field after each edit. It toggles errorView, reports
     * errorMessage on failure, and stores the result in the pass flag that belongs to this field.
     */
    private fun setDelayTrigger(
        inputEditText: EditText,
        errorView: ImageView,
        errorMessage: String,
        checkInvalid: (String) -> Boolean
    ) {
        inputEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                // A new DelayTrigger is built on every text change with 1000 and the check body,
                // then reset() is called on it. The validation itself happens inside the body, not
                // directly in onTextChanged.
                val task = DelayTrigger(1000) {

                    var isPassed = false

                    RtCoroutine.runWithinGlobalUI {
                        // The body reads the field's current text rather than the s passed to
                        // onTextChanged. It therefore checks whatever the field holds when it
                        // runs.
                        val testStr = inputEditText.text.toString()

                        // Empty input hides the icon and passes. Whether a field may be empty is
                        // decided only by checkEmpty at save time.
                        if (testStr.isEmpty()) {
                            errorView.visibility = View.GONE
                            isPassed = true
                        } else {
                            if (checkInvalid(testStr)) {
                                Rt.report(errorMessage)
                                errorView.visibility = View.VISIBLE
                                isPassed = false
                            } else {
                                errorView.visibility = View.GONE
                                isPassed = true
                            }
                        }

                        // 判断所有可能的情况
                        if (inputEditText == viewBinding.etRealName) {
                            // The watched field is matched against each bound field to choose
                            // which flag receives isPassed. A field missing from this chain would
                            // still show or hide its icon but would update no flag.
                            userNamePassed = isPassed
                        } else if (inputEditText == viewBinding.etNation) {
                            nationPassed = isPassed
                        } else if (inputEditText == viewBinding.etAddress) {
                            addressPassed = isPassed
                        } else if (inputEditText == viewBinding.etGraduateSchool) {
                            schoolPassed = isPassed
                        } else if (inputEditText == viewBinding.etGuardian1RealName) {
                            guardian1NamePassed = isPassed
                        } else if (inputEditText == viewBinding.etGuardian1Address) {
                            guardian1AddressPassed = isPassed
                        } else if (inputEditText == viewBinding.etGuardian2RealName) {
                            guardian2NamePassed = isPassed
                        } else if (inputEditText == viewBinding.etGuardian2Address) {
                            guardian2AddressPassed = isPassed
                        }
                    }

                }

                task.reset()
            }
            override fun afterTextChanged(s: Editable) {}
        })
    }


    override fun updateUserProfileForUI(
        realName: String,
        nation: String,
        idCardNumber: String,

        disabilityCardNumber: String,
        wechat: String,
        phoneNumber: String,
        address: String,
        graduateSchool: String,
        educationBackground: Int,

        guardian1IsHearingPeople: Int,
        guardian1RealName: String,
        guardian1WeChat: String,
        guardian1PhoneNumber: String,
        guardian1Address: String,

        guardian2IsHearingPeople: Int,
        guardian2RealName: String,
        guardian2WeChat: String,
        guardian2PhoneNumber: String,
        guardian2Address: String

    ) {
        // setText fires the TextWatchers added in onCreateView. Each loaded text field therefore
        // schedules its own check, so stored values with bad characters turn their flags false and
        // show their icons after loading.
        viewBinding.etRealName.setText(realName)
        viewBinding.etNation.setText(nation)
        viewBinding.etIdCardNumber.setText(idCardNumber)
        viewBinding.etDisabilityCardNumber.setText(disabilityCardNumber)
        viewBinding.txtPhoneNumber.setText(phoneNumber)
        viewBinding.etAddress.setText(address)
        viewBinding.etGraduateSchool.setText(graduateSchool)
        // Spinners take the index the presenter supplies. This matches the selectedItemPosition
        // that the save handler sends back, so the same numbering is used in both directions.
        viewBinding.spinnerEducationBackground.setSelection(educationBackground)

        viewBinding.spinnerGuardian1IsHearingPeople.setSelection(guardian1IsHearingPeople)
        viewBinding.etGuardian1RealName.setText(guardian1RealName)
        viewBinding.etGuardian1PhoneNumber.setText(guardian1PhoneNumber)
        viewBinding.etGuardian1Address.setText(guardian1Address)

        viewBinding.spinnerGuardian2IsHearingPeople.setSelection(guardian2IsHearingPeople)
        viewBinding.etGuardian2RealName.setText(guardian2RealName)
        viewBinding.etGuardian2PhoneNumber.setText(guardian2PhoneNumber)
        viewBinding.etGuardian2Address.setText(guardian2Address)
        // Kept only in fields so the save handler can pass these values back to the presenter.
        this.wechat = wechat
        this.guardian1WeChat = guardian1WeChat
        this.guardian2WeChat = guardian2WeChat
    }

    override fun updateEmergencyContactEditableState(editable: Boolean) {
        if (!editable)
        {
            // Disabling covers both guardians' spinner, name, phone and address inputs, so none of
            // them can be edited.
            viewBinding.spinnerGuardian1IsHearingPeople.isEnabled = false
            viewBinding.etGuardian1RealName.isEnabled = false
            viewBinding.etGuardian1PhoneNumber.isEnabled = false
            viewBinding.etGuardian1Address.isEnabled = false

            viewBinding.spinnerGuardian2IsHearingPeople.isEnabled = false
            viewBinding.etGuardian2RealName.isEnabled = false
            viewBinding.etGuardian2PhoneNumber.isEnabled = false
            viewBinding.etGuardian2Address.isEnabled = false
        } else {
            // When editable is true, this branch only hides the tips view. It never sets
            // isEnabled, so each input keeps whatever enabled state it already had.
            viewBinding.tvEmergencyContactOnlyForBindGloveTips.visibility = View.GONE
        }
    }
}
