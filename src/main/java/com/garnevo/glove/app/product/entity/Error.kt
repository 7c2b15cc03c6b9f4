/*
 * Lists the error kinds the app can report, and translate turns an integer code, such as one
 * returned by the cloud, into one of them. Codes are grouped by the value above the low byte:
 * 0x1xx for session, user, verification and login; 0x2xx for login state and glove code; 0x3xx for
 * user templates; 0x4xx for glove binding; and 0x5xx to 0x7xx for consumption, version and voice
 * secret.
 */
package com.garnevo.glove.app.product.entity

/**
 * Unknown and the values from ErrorFromCloud through NetWorkNotAvailable have no code in
 * translate. Unknown is reached only as its fallback, and the others only by direct reference.
 */
enum class Error {
    None,
    BadRequest,
    ErrorFromCloud,
    InvalidUploadType,
    Unknown,

    TemplateFramesIsFew,    // 模板帧数过少
    TemplateIsSaveFailed,   // 模板保存失败
    FailWhenInitLoggers,    // 初始化Logger时出错
    NoInternetConnection,   // 网络不可达
    LocalSessionNotExists,  // 本地没有session，需要登录
    CloudTimeout,
    UploadFail,
    GetServerMetasForSyncFail,
    NetWorkNotAvailable,

    // session认证失败 from cloud
    SessionNotExists,   // session过期了，需要重新登陆

    // user
    UserNameIsBlank,    // 用户名不能为空
    PasswordIsBlank,    // 密码不能为空
    UserCategoryIsInvalid,  // 用户分类无效
    UserNotExists,  // 用户不存在
    PhoneNumberIsBlank,             // 手机号不能为空
    UserWithSameNameHasAlreadyExisted,      // 用户名已存在
    UserTemplateWithSameNickNameHasAlreadyExisted, // 用户自定义模板，昵称已存在
    NickNameIsBlank,                // 昵称为空
    NickNameAlreadyExists,      // 昵称已存在

    // verification
    VerificationInvalidPhoneNumber, // 发送验证码失败，手机号不合法
    FailToSendVerificationCode, // 发送验证码失败
    RequestVerificationCodeWithFreezingDuration, // 验证码冻结中
    VerificationCodeIsNotAlive, // 验证码过期
    UserWithSameNameNotUsingSpecificPhoneNumber, //  用户名和手机号不匹配
    VerificationPhoneNumberHasBeenUsed, // 手机号以绑定
    VerificationCodeIsNotValid, // 验证码不匹配

    // 登陆
    UserOrPasswordNotCorrect,       // 用户名或密码错误
    HasBeenUsedByUnregisteredUser,  // 手机号被未被注册用户使用

    UserNotLogin,
    InvalidGloveUniqueCode, // 无效手套二维码（手套sn）


    // userTemplate
    UserTemplateWithSameNameHasAlreadyExisted, // 用户自定义模板的site名字重复了
    TemplateNotExists,
    UserTemplateNotExist, // 云端找不到对应的自定义模板
    EmptyData, // data为空
    NoDeletingTemplates, // 没有要删除的模板


    // T类错误码
    BluetoothAddressIsEmpty,
    GloveCodeIsEmpty,       // 手套的二维码为空
    InvalidGlove,    // 无效的手套sn（数据库中不存在）
    UserHasBoundOneGlove, // 用户已经绑定了一只手套
    GloveIsInExceptionalState, // 手套的状态为非正常
    GloveHasBeenBoundByOtherUser,

    ConsumptionInvalidConsumptionValue,
    VersionIsBlank,
    NoVoiceSecret;

    companion object {
        /**
         * Matches the exact integer. The cases are hexadecimal, so 0x109 is 265 and 0x110 is 272,
         * and codes in between, such as 0x10A, fall through to Unknown.
         */
        fun translate(errorCode: Int): Error {
            return when (errorCode) {
                0 -> None
                1 -> BadRequest
                2 -> InvalidUploadType

                // Code 0x101 (257) means the cloud rejected the session, which is distinct from
                // LocalSessionNotExists; that value has no code here.
                0x101 -> SessionNotExists
                0x102 -> UserNameIsBlank    // 用户名不能为空
                0x103 -> PasswordIsBlank    // 密码不能为空
                0x104 -> UserCategoryIsInvalid  // 用户分类无效
                0x105 -> UserNotExists  // 用户不存在
                0x106 -> PhoneNumberIsBlank
                0x107 -> UserWithSameNameHasAlreadyExisted
                0x108 -> UserTemplateWithSameNickNameHasAlreadyExisted // 自定义模板名字重复了
                0x109 -> NickNameIsBlank
                0x110 -> NickNameAlreadyExists
                0x111 -> VerificationInvalidPhoneNumber
                0x112 -> FailToSendVerificationCode
                0x113 -> RequestVerificationCodeWithFreezingDuration
                0x114 -> VerificationCodeIsNotAlive
                0x115 -> UserWithSameNameNotUsingSpecificPhoneNumber
                0x116 -> VerificationPhoneNumberHasBeenUsed
                0x117 -> VerificationCodeIsNotValid
                0x118 -> UserOrPasswordNotCorrect
                0x119 -> HasBeenUsedByUnregisteredUser // 登陆时出现，代表手机号被未被注册用户使用
                0x201 -> UserNotLogin
                0x202 -> InvalidGloveUniqueCode
                0x301 -> UserTemplateWithSameNameHasAlreadyExisted
                0x302 -> TemplateNotExists
                0x303 -> UserTemplateNotExist
                0x304 -> EmptyData
                0x305 -> NoDeletingTemplates
                // The 0x4xx codes all concern binding a glove: an empty Bluetooth address or glove
                // code, an unknown glove, or a glove already bound or in an abnormal state.
                0x401 -> BluetoothAddressIsEmpty
                0x402 -> GloveCodeIsEmpty
                0x403 -> InvalidGlove
                0x404 -> UserHasBoundOneGlove
                0x405 -> GloveIsInExceptionalState
                0x406 -> GloveHasBeenBoundByOtherUser
                0x501 -> ConsumptionInvalidConsumptionValue
                0x601 -> VersionIsBlank
                0x701 -> NoVoiceSecret
                else -> Unknown
            }
        }
    }
}
