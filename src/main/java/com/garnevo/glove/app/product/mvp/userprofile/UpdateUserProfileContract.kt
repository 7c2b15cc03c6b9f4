/*
 * Declares the interfaces that a user-profile editing screen and its presenter implement, both
 * built on the base MVP view and presenter types. The presenter's saveUserProfile and the view's
 * updateUserProfileForUI carry the same personal, education and two-guardian fields, but in
 * different orders, so code passing values between them should match them by name.
 */
package com.garnevo.glove.app.product.mvp.userprofile

import com.garnevo.glove.app.product.mvp.framework.BaseMvpPresenter
import com.garnevo.glove.app.product.mvp.framework.BaseMvpView

/**
 * Has no members of its own; it only groups IView and IPresenter under one name.
 */
class UpdateUserProfileContract {

    interface IView : BaseMvpView {

        /**
         * Carries the WeChat fields, as saveUserProfile does. The guardian flags and
         * educationBackground are passed as Int values, as they are on save.
         */
        fun updateUserProfileForUI(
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
        )

        fun updateEmergencyContactEditableState(editable: Boolean)
    }

    interface IPresenter : BaseMvpPresenter {

        fun init()

        fun updateUserProfile()

        /**
         * The three WeChat parameters default to an empty string; because each sits before
         * required parameters, a call that omits one must name the arguments after it.
         */
        fun saveUserProfile(
            realName: String,
            nation: String,
            idCardNumber: String,
            disabilityCardNumber: String,
            wechat: String = "",
            phoneNumber: String,

            educationBackground: Int,
            graduateSchool: String,
            address: String,

            guardian1IsHearingPeople: Int,
            guardian1RealName: String,
            guardian1WeChat: String = "",
            guardian1PhoneNumber: String,
            guardian1Address: String,

            guardian2IsHearingPeople: Int,
            guardian2RealName: String,
            guardian2WeChat: String = "",
            guardian2PhoneNumber: String,
            guardian2Address: String
        )

        fun checkIsVip()
    }
}
