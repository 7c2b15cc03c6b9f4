/*
 * Logs a user in, either by reusing a session that the latest CheckSession command found on the
 * device or, when there is none, by calling the cloud login endpoint with a hashed password. A
 * cloud login then fetches the user's emergency info and stores it locally when no local copy
 * exists or the cloud copy is newer. It then clears any experience-mode context, builds the
 * profile from the login response, and saves the session both locally and in the runtime. Both
 * paths end by loading favorites and emergency info into RtUser and setting output.successful. The
 * latest CheckSession must already be recorded in the shared context, because execute casts it
 * directly.
 */
package com.garnevo.glove.app.product.business.command

import com.garnevo.glove.app.product.business.command.environment.AppEnvironment
import com.garnevo.glove.app.product.business.command.experience.InitModeExperience
import com.garnevo.glove.app.product.business.framework.CommandWithIO
import com.garnevo.glove.app.product.business.framework.OutputCloud
import com.garnevo.glove.app.product.database.Converters
import com.garnevo.glove.app.product.database.LocalUserEmergency
import com.garnevo.glove.app.product.entity.Error
import com.garnevo.glove.app.product.entity.LocalSession
import com.garnevo.glove.app.product.entity.cloud.GetUserEmergencyInfoRequest
import com.garnevo.glove.app.product.entity.cloud.GetUserEmergencyInfoResponse
import com.garnevo.glove.app.product.entity.cloud.LoginRequest
import com.garnevo.glove.app.product.entity.cloud.LoginResponse
import com.garnevo.glove.app.product.entity.vm.VMUserProfile
import com.garnevo.glove.app.product.manager.CloudApiManager
import com.garnevo.glove.app.product.manager.CryptographyManager
import com.garnevo.glove.app.product.manager.Log
import com.garnevo.glove.app.product.manager.Rt
import com.garnevo.glove.app.product.manager.RtNetwork
import com.garnevo.glove.app.product.manager.RtUser
import java.net.SocketTimeoutException

/**
 * Command whose caller fills input, runs execute, then reads output; the constructor binds the
 * environment that supplies the room, cloud and context managers.
 */
class UserLogin(env: AppEnvironment) : CommandWithIO<AppEnvironment, UserLogin.Input, UserLogin.Output>()
{
    /**
     * Credentials supplied by the caller; the password is kept as typed and is hashed only when
     * the login request is built.
     */
    class Input()
    {
        var userName = ""
        var password = ""
    }

    class Output()
        : OutputCloud()
    {
        /**
         * Assigned on both success paths before initUserFavorite reads it, so reading it after a
         * failed run throws because it was never initialised.
         */
        lateinit var userProfile : VMUserProfile
        /**
         * Stays empty unless a session was reused or the cloud login succeeded.
         */
        var loginSessionKey: String = ""
    }

    /**
     * Each instance starts with empty input and output, so the caller must set userName and
     * password before execute.
     */
    init
    {
        _env = env
        input = Input()
        output = Output()
    }

    override suspend fun execute()
    {
        // Loads the user's favorite settings and emergency info into the runtime user state
        val initUserFavorite: suspend (Int) -> Unit = { userId ->
            val favorite = _env.roomManager.getUserFavorite(userId)

            RtUser.iconKey = favorite.iconkey
            RtUser.customIconPath = Rt.localDataManager.customUserIconPath
            RtUser.userProfile = output.userProfile
            RtUser.loadIconKeyList()

            RtUser.userEmergencyInfo = _env.roomManager.getUserEmergency(userId)
        }

        // Only a SocketTimeoutException is mapped to a fail reason in the handler; any other
        // exception leaves successful false without this command setting failReason.
        Log.coverSuspend({
            var oCheckSession = _env.context.getLatestCommand<CheckSession>(CheckSession::class.simpleName.toString()) as CheckSession
            // An empty key means no stored session, so the cloud login path runs; otherwise the
            // stored session is reused without any network call.
            if (oCheckSession.input.localSession.key == "")//不在本地
            {
                // Fails early when offline, so no request is attempted.
                if(RtNetwork.internetConnected == false)
                {
                    output.failReason = Error.NoInternetConnection
                    return@coverSuspend
                }

                // The hashed password is what goes over the wire; the plain one never leaves
                // input.
                var oLoginRequest = LoginRequest(input.userName, CryptographyManager.hashPassword(input.password))
                var oLoginResponse = _env.cloudManager.post<LoginRequest, LoginResponse>(CloudApiManager.Url.Session.login, oLoginRequest, LoginRequest::class.java, LoginResponse::class.java)
                if (oLoginResponse.successful)
                {
                    // A successful response is assumed to carry userId; the non-null assertion
                    // throws otherwise.
                    var oGetUserEmergencyInfoRequest = GetUserEmergencyInfoRequest(oLoginResponse.userId!!)
                    var oGetUserEmergencyInfoResponse =
                        _env.cloudManager.post<GetUserEmergencyInfoRequest, GetUserEmergencyInfoResponse>(CloudApiManager.Url.Emergency.getUserEmergencyInfo,
                                                                                                          oGetUserEmergencyInfoRequest,
                                                                                                          GetUserEmergencyInfoRequest::class.java,
                                                                                                          GetUserEmergencyInfoResponse::class.java)
                    // If the emergency fetch fails, the block returns before the profile or
                    // session is set, so the whole login stays unsuccessful even though the login
                    // call itself succeeded.
                    if(oGetUserEmergencyInfoResponse.successful)
                    {
                        // The comparison is made against this user's emergency info as stored in
                        // the database.
                        var localUserEmergency = _env.roomManager.getUserEmergency(oLoginResponse.userId!!)
                        var updateTimeText = oGetUserEmergencyInfoResponse.updateTime

                        // With no update time from the cloud, the local emergency row is left as
                        // it is.
                        if(updateTimeText!=null)
                        {
                            var updatedTime = Converters().string2Date(updateTimeText)
                            // No local row yet: a new one is inserted from the cloud values with
                            // no audio data.
                            if(localUserEmergency ==null)
                            {
                                var newUserEmergency =
                                    LocalUserEmergency(
                                        userId = oLoginResponse.userId!!,
                                        securityCode= oGetUserEmergencyInfoResponse.securityCode,
                                        emergencyAudioData= null,
                                        emergencyTemplateId =oGetUserEmergencyInfoResponse.emergencyTemplateId,
                                        emergencyTemplateName= oGetUserEmergencyInfoResponse.emergencyTemplateName,
                                        emergencyTemplateData   = oGetUserEmergencyInfoResponse.emergencyTemplateData,
                                        latestTriggerMessageDate = Converters().string2Date(oGetUserEmergencyInfoResponse.latestTriggerMessageDate),
                                        latestDayTriggerMessageCount =  oGetUserEmergencyInfoResponse.latestDayTriggerMessageCount,
                                        updateTime = updatedTime!!
                                    )

                                    _env.roomManager.setUserEmergency(newUserEmergency)
                            }
                            else if(localUserEmergency.updateTime< updatedTime)
                            {
                                // Only a strictly newer cloud copy overwrites; equal times keep
                                // the local row. Audio data is reset to null so audio cached with
                                // the older version is not kept.
                                localUserEmergency.emergencyAudioData = null
                                localUserEmergency.securityCode = oGetUserEmergencyInfoResponse.securityCode
                                localUserEmergency.emergencyTemplateId= oGetUserEmergencyInfoResponse.emergencyTemplateId
                                localUserEmergency.emergencyTemplateName= oGetUserEmergencyInfoResponse.emergencyTemplateName
                                localUserEmergency.emergencyTemplateData = oGetUserEmergencyInfoResponse.emergencyTemplateData
                                localUserEmergency.latestTriggerMessageDate = Converters().string2Date(oGetUserEmergencyInfoResponse.latestTriggerMessageDate)
                                localUserEmergency.latestDayTriggerMessageCount = oGetUserEmergencyInfoResponse.latestDayTriggerMessageCount
                                localUserEmergency.updateTime = updatedTime!!

                                _env.roomManager.setUserEmergency(localUserEmergency)
                            }
                        }
                    }
                    else
                    {
                        return@coverSuspend
                    }
                    // Runs after the emergency sync and before the new session is saved, so a user
                    // coming from experience mode leaves no experience context behind.
                    clearIfFromExperienceMode()//处理"从游客模式登录进入正式"的特殊业务
                    var oConverters = Converters()
                    output.loginSessionKey = oLoginResponse.loginSessionKey!!
                    var oUserProfile = VMUserProfile()
                    // id, name, categoryId and registerTime are required and throw if absent,
                    // while optional text fields fall back to "" and numeric ones to 0.
                    oUserProfile.id = oLoginResponse.userId!!
                    oUserProfile.name = oLoginResponse.userName!!
                    oUserProfile.categoryId = oLoginResponse.categoryId!!
                    oUserProfile.nickName = oLoginResponse.nickName ?: ""
                    oUserProfile.realName = oLoginResponse.realName ?: ""
                    oUserProfile.nation = oLoginResponse.nation ?: ""
                    oUserProfile.idCardNumber = oLoginResponse.idCardNumber ?: ""
                    oUserProfile.disabilityCardNumber = oLoginResponse.disabilityCardNumber ?: ""
                    oUserProfile.wechat = oLoginResponse.wechat ?: ""
                    oUserProfile.phoneNumber = oLoginResponse.phoneNumber ?: ""
                    oUserProfile.address = oLoginResponse.address ?: ""
                    oUserProfile.graduateSchool = oLoginResponse.graduateSchool ?: ""
                    oUserProfile.educationBackground = oLoginResponse.educationBackground ?: 0
                    oUserProfile.guardian1IsHearingPeople = oLoginResponse.guardian1IsHearingPeople ?: 0
                    oUserProfile.guardian1RealName = oLoginResponse.guardian1RealName ?: ""
                    oUserProfile.guardian1WeChat = oLoginResponse.guardian1WeChat ?: ""
                    oUserProfile.guardian1PhoneNumber = oLoginResponse.guardian1PhoneNumber ?: ""
                    oUserProfile.guardian1Address = oLoginResponse.guardian1Address ?: ""
                    oUserProfile.guardian2IsHearingPeople = oLoginResponse.guardian2IsHearingPeople ?: 0
                    oUserProfile.guardian2RealName = oLoginResponse.guardian2RealName ?: ""
                    oUserProfile.guardian2WeChat = oLoginResponse.guardian2WeChat ?: ""
                    oUserProfile.guardian2PhoneNumber = oLoginResponse.guardian2PhoneNumber ?: ""
                    oUserProfile.guardian2Address = oLoginResponse.guardian2Address ?: ""
                    // registerTime must parse to a date; a null result from string2Date throws
                    // here.
                    oUserProfile.registerTime = oConverters.string2Date(oLoginResponse.registerTime)!!
                    output.userProfile = oUserProfile

                    // Persists the key with the user id, the same pair the local path reads back
                    // from CheckSession's localSession.
                    Rt.localDataManager.setLocalSession(LocalSession(output.loginSessionKey, output.userProfile.id))
                    Rt.currentSessonKey = output.loginSessionKey

                    // Saving the profile lets a later local-session login reload it by user id
                    // without the cloud.
                    _env.roomManager.updateUserProfile(oUserProfile)
                }
                else
                {
                    // A rejected login reports the cloud's translated error code alongside the
                    // generic cloud failure.
                    output.failReason = Error.ErrorFromCloud
                    output.cloudFailReason = Error.translate(oLoginResponse.errorCode)
                    return@coverSuspend
                }
            }
            else //本地已登录
            {
                // The local path reuses the stored key and does no emergency sync.
                output.loginSessionKey = oCheckSession.input.localSession.key
                // Throws if no profile is stored for the session's user id.
                output.userProfile = _env.roomManager.getUserProfile(oCheckSession.input.localSession.userId)!!

                Rt.currentSessonKey = output.loginSessionKey
            }
            // Runs on both paths only after output.userProfile has been set, because the lambda
            // copies it into RtUser.
            initUserFavorite(output.userProfile.id)
            // Reached only when neither path returned early or threw.
            output.successful = true
        }, {e:Exception ->
            if(e is SocketTimeoutException)
            {
                // A timeout on either cloud call ends up here, leaving successful false.
                output.failReason = Error.CloudTimeout
            }
        })
    }

    /**
     * Looks up the most recent InitModeExperience command in the shared context and, if one
     * exists, clears the context entry stored under its id; when none is found nothing changes.
     */
    private suspend fun clearIfFromExperienceMode()
    {
        var oInitModeExperience : InitModeExperience? = _env.context.getLatestCommand<InitModeExperience>(InitModeExperience::class.simpleName.toString()) as InitModeExperience?
        if(oInitModeExperience != null)
            _env.context.clearContext(oInitModeExperience.id)
    }
}
