/*
 * Sends typed requests to a cloud API over OkHttp and decodes the typed replies. Url builds every
 * endpoint string from one base address, which is picked once, when Url is first used, from the
 * surfing state or from a system property. createApi builds an instance and gives it its HTTP
 * client. post then fills the session and app fields on the argument, serializes it with Moshi,
 * and adds signing headers from AlgoInterfaces when surfing is on. It sends the call synchronously
 * and parses the reply into the requested class. Any failed reply with error code 257, from any
 * endpoint other than logout, fires Rt.sessionNotExistsLogout.
 */
package com.garnevo.glove.app.product.manager

import com.squareup.moshi.Moshi
import com.garnevo.glove.app.product.entity.cloud.CommonRequest
import com.garnevo.glove.app.product.entity.cloud.CommonResponse
import com.garnevo.glove.lib.algorithm.AlgoInterfaces
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The constructor is private, so the companion's createApi is the way to get an instance, and it
 * is what sets the HTTP client that post needs.
 */
class CloudApiManager private constructor() {

    /**
     * The JVM initializes Url on first access. At that moment surfing is read from
     * Rt.localDataManager, so that manager must be ready before any endpoint or post is touched.
     * surfing is true only when neither build-name check matches and the stored surfing state is
     * set. Its value is fixed for the rest of the process and decides both the base address and
     * whether post signs requests.
     */
    object Url {
        // Builds for the inner or development server never use the public server
        val surfing: Boolean = (!"standard".contains("InnerServer")
                && !"standard".contains("DevelopmentServer")
                && Rt.localDataManager.surfingState)

        /**
         * Computed once, during Url initialization. A later change to the surfing state or to the
         * system property does not move endpoints that are already built. Each nested object
         * copies this string into its own values when it is first used, so every endpoint shares
         * this scheme, host and port.
         */
        private val _BaseUrl: String =
            if (surfing) {
                "https://api.glove-cloud.example:443"
            } else {
                // A run or test points the inner server at this machine with this setting.
                System.getProperty("glove.cloud.baseUrl") ?: "http://192.168.1.211:80"
            }

        /**
         * post compares a request's url with logout by string equality. Passing a logout address
         * built any other way would let a failed logout fire the session callback.
         */
        object Session {
            private val SessionBaseUrl = "${_BaseUrl}/Primary/Session"
            val check = "${SessionBaseUrl}/Check"
            val login = "${SessionBaseUrl}/Login"
            val register = "${SessionBaseUrl}/Register"
            val logout = "${SessionBaseUrl}/Logout"
            val resetPassword = "${SessionBaseUrl}/ResetPassword"
            val unregister = "${SessionBaseUrl}/Unregister"
        }

        /**
         * Two groups share this object but hang off different path segments: verification codes
         * and emergency messages.
         */
        object InternetService {
            private val InternetServiceBaseUrl =
                "${_BaseUrl}/InternetService/VerificationCode"
            val getVerificationCodeForRegistration =
                "${InternetServiceBaseUrl}/GetVerificationCodeForRegistration"
            val getVerificationCodeForResettingPassword =
                "${InternetServiceBaseUrl}/GetVerificationCodeForResettingPassword"
            val getVerificationCodeForUnregistration =
                "${InternetServiceBaseUrl}/GetVerificationCodeForUnregistration"

            private val EmergencyMessageBaseUrl =
                "${_BaseUrl}/InternetService/EmergencyMessage"
            val sendMessageForEmergency =
                "${EmergencyMessageBaseUrl}/SendMessageForEmergency"
            val cancelSendDelayMessageForEmergency =
                "${EmergencyMessageBaseUrl}/CancelSendDelayMessageForEmergency"
        }

        object User {
            private val UserBaseUrl = "${_BaseUrl}/Primary/User"
            val saveUserProfile = "${UserBaseUrl}/SaveUserProfile"
            val checkUserName = "${UserBaseUrl}/CheckUserName"
            val checkNickName = "${UserBaseUrl}/CheckNickName"
            val updateNickName = "${UserBaseUrl}/UpdateNickName"
        }

        /**
         * Each value is the base, then Primary/Sync, then the action name. With base B,
         * getLatestVersionTree becomes B/Primary/Sync/GetLatestVersionTree. The property names are
         * only handles, and the server sees only the path string on the right.
         */
        object Sync {
            private val SyncBaseUrl = "${_BaseUrl}/Primary/Sync"
            val getLatestSystemDataVersion =
                "${SyncBaseUrl}/GetLatestSystemDataVersion"
            val getLatestVersionTree = "${SyncBaseUrl}/GetLatestVersionTree"
            val getVersionTreePartBaseSystemTemplateVersionItems =
                "${SyncBaseUrl}/GetVersionTreePartBaseSystemTemplateVersionItems"
            val getVersionTreePartBaseSystemTemplateAnimationVersionItems =
                "${SyncBaseUrl}/GetVersionTreePartBaseSystemTemplateAnimationVersionItems"
            val getVersionTreePartWordVersionItems =
                "${SyncBaseUrl}/GetVersionTreePartWordVersionItems"
            val getAllSystemTemplateCategories =
                "${SyncBaseUrl}/GetAllSystemTemplateCategories"
            val getWordAnimations = "${SyncBaseUrl}/GetWordAnimations"
            val getWordAnimationSyncProtocol =
                "${SyncBaseUrl}/GetWordAnimationSyncProtocol"
            val getSystemTemplatesOfSpecificCategory =
                "${SyncBaseUrl}/GetSystemTemplatesOfSpecificCategory"
            val getAnimationsOfSpecificCategory =
                "${SyncBaseUrl}/GetAnimationsOfSpecificCategory"
            val getUserTemplatesByUserId =
                "${SyncBaseUrl}/GetUserTemplatesByUserId"
            val getSystemTemplateStudiesByUserId =
                "${SyncBaseUrl}/GetSystemTemplateStudiesByUserId"
            val getClientCommonSettings =
                "${SyncBaseUrl}/GetClientCommonSettings"
            val getAnimationsOfSpecificCategorySyncProtocol =
                "${SyncBaseUrl}/GetAnimationsOfSpecificCategorySyncProtocol"
            val getSyncProtocolSystemTemplatesOfSpecificCategory =
                "${SyncBaseUrl}/GetSyncProtocolSystemTemplatesOfSpecificCategory"
            val getSyncProtocolUserTemplatesByUserId =
                "${SyncBaseUrl}/GetSyncProtocolUserTemplatesByUserId"
            val getSyncProtocolSystemTemplateStudies =
                "${SyncBaseUrl}/GetSyncProtocolSystemTemplateStudies"
            val getNewVersionSystemTemplate =
                "${SyncBaseUrl}/GetNewVersionSystemTemplate"
            val getNewVersionSystemTemplateAnimation =
                "${SyncBaseUrl}/GetNewVersionSystemTemplateAnimation"
            val getNewVersionWordAnimation =
                "${SyncBaseUrl}/GetNewVersionWordAnimation"
            val getCategoryVersionTree =
                "${SyncBaseUrl}/GetCategoryVersionTree"
            val getSystemTemplateCategoryIncludingByUserId =
                "${SyncBaseUrl}/GetSystemTemplateCategoryIncludingByUserId"
            val updateSystemTemplateCategoryIncludingByUserId =
                "${SyncBaseUrl}/UpdateSystemTemplateCategoryIncludingByUserId"
            val getVersionTreePartSystemTemplateVersionItemsOfSpecificCategoryId =
                "${SyncBaseUrl}/GetVersionTreePartSystemTemplateVersionItemsOfSpecificCategoryId"
            val getVersionTreePartSystemTemplateAnimationVersionItemsOfSpecificCategoryId =
                "${SyncBaseUrl}/GetVersionTreePartSystemTemplateAnimationVersionItemsOfSpecificCategoryId"
            val getStudyVersionOfSpecificCategoryOfSpecificUser =
                "${SyncBaseUrl}/GetStudyVersionOfSpecificCategoryOfSpecificUser"
            val getUserCategoryVersionOfSpecificUser =
                "${SyncBaseUrl}/GetUserCategoryVersionOfSpecificUser"
            val getStudyVersionItemsOfSpecificCategoryOfSpecificUser =
                "${SyncBaseUrl}/GetStudyVersionItemsOfSpecificCategoryOfSpecificUser"
            val getUserCategoryVersionItemsOfSpecificUser =
                "${SyncBaseUrl}/GetUserCategoryVersionItemsOfSpecificUser"
            val getSpecificStudidDataOfSpecificUser =
                "${SyncBaseUrl}/GetSpecificStudidDataOfSpecificUser"
            val getSpecificUserTemplateOfSpecificUser = "${SyncBaseUrl}/GetSpecificUserTemplateOfSpecificUser"

            val getAllSystemTemplateCategoriesExtraInfo =
                "${SyncBaseUrl}/GetAllSystemTemplateCategoriesExtraInfo"
            val getVersionTreePartBaseSystemTemplateDescriptionVersionItems =
                "${SyncBaseUrl}/GetVersionTreePartBaseSystemTemplateDescriptionVersionItems"
            val getTemplateDescriptionsOfSpecificCategorySyncProtocol =
                "${SyncBaseUrl}/GetTemplateDescriptionsOfSpecificCategorySyncProtocol"
            val getTemplateDescriptionsOfSpecificCategory =
                "${SyncBaseUrl}/GetTemplateDescriptionsOfSpecificCategory"
            /**
             * The path text here is spelled differently from the property name, and the request
             * goes to the path text as written.
             */
            val getVersionTreePartSystemTemplateDescriptionVersionItemsOfSpecificCategoryId =
                "${SyncBaseUrl}/GetVersionTreePartSystemTemplateDesriptionVersionItemsOfSpecificCategoryId"
            val getNewVersionSystemTemplateDescription =
                "${SyncBaseUrl}/GetNewVersionSystemTemplateDescription"

            val getTemplateMultinationalAnimOfSpecificCategorySyncProtocol =
                "${SyncBaseUrl}/GetTemplateMultinationalAnimOfSpecificCategorySyncProtocol"

            val getTemplateMultinationalAnimOfSpecificCategory =
                "${SyncBaseUrl}/GetTemplateMultinationalAnimOfSpecificCategory"

            val getVersionTreePartSystemTemplateMultinationalAnimVersionItemsOfSpecificCategoryId =
                "${SyncBaseUrl}/GetVersionTreePartSystemTemplateMultinationalAnimVersionItemsOfSpecificCategoryId"
            val getNewVersionSystemTemplateMultinationalAnim =
                "${SyncBaseUrl}/GetNewVersionSystemTemplateMultinationalAnim"

            val getVerTreePartBaseSystemTemplateSceneVerItems =
                "${SyncBaseUrl}/GetVerTreePartBaseSystemTemplateSceneVerItems"
            val getTemplateSceneOfCategorySyncProtocol =
                "${SyncBaseUrl}/GetTemplateSceneOfCategorySyncProtocol"
            val getTemplateSceneSegmentOfCategory =
                "${SyncBaseUrl}/GetTemplateSceneSegmentOfCategory"
            val getNewVerSystemTemplateScene =
                "${SyncBaseUrl}/GetNewVerSystemTemplateScene"
        }

        /**
         * Three upload areas sit under one Upload segment, each with its own sub-base: template
         * study, user template and statistics.
         */
        object Upload {
            private val UploadForTemplateStudyBaseUrl =
                "${_BaseUrl}/Upload/UploadForTemplateStudy"
            val updateTemplateStudy = "${UploadForTemplateStudyBaseUrl}/UpdateTemplateStudy"

            private val UploadForUserTemplateBaseUrl =
                "${_BaseUrl}/Upload/UploadForUserTemplate"
            val insertUserTemplate = "${UploadForUserTemplateBaseUrl}/InsertUserTemplate"
            val updateUserTemplate = "${UploadForUserTemplateBaseUrl}/UpdateUserTemplate"
            val deleteUserTemplate = "${UploadForUserTemplateBaseUrl}/DeleteUserTemplate"

            private val UploadForStatisticsBaseUrl = "${_BaseUrl}/Upload/UploadForStatistics"
            val insertLibraryValidation =
                "${UploadForStatisticsBaseUrl}/InsertLibraryValidation"
            val insertGameResult =
                "${UploadForStatisticsBaseUrl}/InsertGameResult"
            val insertBaseLibraryAmend =
                "${UploadForStatisticsBaseUrl}/InsertBaseLibraryAmend"
            val insertVoiceSegmentationUnhit =
                "${UploadForStatisticsBaseUrl}/InsertVoiceSegmentationUnhit"
        }

        /**
         * Glove, Consumption, Versioning, CloudResource, TemplateScore and Operations all live
         * under the Frequent segment rather than Primary.
         */
        object Glove {
            private val GloveBaseUrl = "${_BaseUrl}/Frequent/Glove"
            val userBindGlove = "${GloveBaseUrl}/UserBindGlove"
            val getUserBoundGlove = "${GloveBaseUrl}/GetUserBoundGlove"
            val getGloveExceptionalStateListProtocol =
                "${GloveBaseUrl}/GetGloveExceptionalStateListProtocol"
            val getGloveExceptionalStateList =
                "${GloveBaseUrl}/GetGloveExceptionalStateList"
            val checkGloveExceptionalStatesVersion =
                "${GloveBaseUrl}/CheckGloveExceptionalStatesVersion"
        }

        object Consumption {
            private val UploadForConsumptionBaseUrl =
                "${_BaseUrl}/Frequent/Consumption"
            val getConsumptionDailyOneSentence =
                "${UploadForConsumptionBaseUrl}/GetConsumptionDailyOneSentence"
            val getConsumptionTotalOneSentence =
                "${UploadForConsumptionBaseUrl}/GetConsumptionTotalOneSentence"
            val getConsumptionDailyRealtime =
                "${UploadForConsumptionBaseUrl}/GetConsumptionDailyRealtime"
            val getConsumptionTotalRealtime =
                "${UploadForConsumptionBaseUrl}/GetConsumptionTotalRealtime"
            val getConsumptionDailyTTS =
                "${UploadForConsumptionBaseUrl}/GetConsumptionDailyTTS"
            val getConsumptionTotalTTS =
                "${UploadForConsumptionBaseUrl}/GetConsumptionTotalTTS"
            val setIncrementOneSentence =
                "${UploadForConsumptionBaseUrl}/SetIncrementOneSentence"
            val setIncrementRealtime =
                "${UploadForConsumptionBaseUrl}/SetIncrementRealtime"
            val setIncrementTTS =
                "${UploadForConsumptionBaseUrl}/SetIncrementTTS"
        }

        object Versioning {
            private val UploadForVersioningBaseUrl =
                "${_BaseUrl}/Frequent/AppVersioning"
            val checkAppVersion =
                "${UploadForVersioningBaseUrl}/CheckAppVersion"
        }

        object CloudResource {
            private val CloudResourceBaseUrl =
                "${_BaseUrl}/Frequent/CloudResource"
            val getVoiceSecret =
                "${CloudResourceBaseUrl}/GetVoiceSecret"
        }

        object TemplateScore {
            private val TemplateScoreBaseUrl =
                "${_BaseUrl}/Frequent/TemplateScore"

            val updateScores = "${TemplateScoreBaseUrl}/UpdateScores"

            val getLatestUpdateTimeOfScores = "${TemplateScoreBaseUrl}/GetLatestUpdateTimeOfScores"

            val getLatestScores = "${TemplateScoreBaseUrl}/GetLatestScores"
        }

        object Operations {
            private val OperationsBaseUrl = "${_BaseUrl}/Frequent/Operations"

            val getLatestWelcomeNotice = "${OperationsBaseUrl}/GetLatestWelcomeNotice"
        }

        /**
         * These three are var, unlike the other endpoints, so code that reassigns one changes the
         * target for every later caller in the process.
         */
        object Emergency {
            private val EmergencyBaseUrl = "${_BaseUrl}/Primary/Emergency"

            var getUserEmergencyInfo = "${EmergencyBaseUrl}/GetUserEmergencyInfo"
            var updateUserEmergencySecurityCode = "${EmergencyBaseUrl}/UpdateUserEmergencySecurityCode"
            var updateUserEmergencyTemplate = "${EmergencyBaseUrl}/UpdateUserEmergencyTemplate"
        }
    }

    /**
     * The only source of the signing header string that post splits when surfing is on.
     */
    private val _interfaces = AlgoInterfaces()
    /**
     * lateinit: createApi assigns it right after construction. Reading it before that would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var _okhttpClient: OkHttpClient

    /**
     * Generic over request and response types. argClass and resultClass hand Moshi the runtime
     * classes that erased type parameters cannot supply. The call blocks the calling thread until
     * the server answers. I/O failures from OkHttp and parse failures from Moshi propagate to the
     * caller, and the parsed response is returned as is, whether successful or not.
     */
    fun <TArgument : CommonRequest, TResult : CommonResponse> post(
        url: String,
        arg: TArgument,
        argClass: Class<TArgument>,
        resultClass: Class<TResult>,
    ): TResult {
        // These four assignments change the caller's own argument object and overwrite anything
        // the caller set in these fields. They must happen before serialization below, or the
        // server would not receive them in the JSON.
        arg.currentVersion = Rt.currentVersion
        arg.sessionKey = Rt.currentSessonKey
        arg.appId = "com.garnevo.glove.app.product"
        arg.distributionChannel = "yingyongbao"
        // The body is a form with a single field named json. Its value is the whole argument
        // serialized by an adapter for argClass. A new Moshi instance is built for each call.
        val formBody =
            FormBody.Builder().add(
                "json",
                Moshi.Builder()
                    .build()
                    .adapter(argClass).toJson(arg)
            )
                .build()

        // Both branches post the same body with the same Content-Type. Only the surfing branch
        // adds the three signing headers.
        var request =
            if (Url.surfing) {
                // The header string must hold at least three parts separated by semicolons. They
                // map in order to Source, X-Date and Authorization, and with fewer parts the
                // indexing throws IndexOutOfBoundsException. Any parts after the third are
                // ignored. A fresh header is fetched for each request.
                val header = _interfaces.getAuthHeader().split(';');
                Request.Builder()
                    .url(url)
                    .addHeader("Content-Type", "application/json")
                    .addHeader("Source", header[0])
                    .addHeader("X-Date", header[1])
                    .addHeader("Authorization", header[2])
                    .post(formBody)
                    .build()
            } else
                Request.Builder()
                    .url(url)
                    .addHeader("Content-Type", "application/json")
                    .post(formBody)
                    .build()

        // execute runs the call on the current thread. use closes the response whether parsing
        // succeeds or throws, which releases the connection back to the client.
        val result = _okhttpClient.newCall(request).execute().use { response ->
            val responseString = response.body!!.string()
            // The body is read fully as a string and decoded with an adapter for resultClass. The
            // unchecked cast only restores the generic type for the caller.
            val result =
                Moshi.Builder().build().adapter(resultClass).fromJson(responseString) as TResult

            // bizError : 会话不存在，强制登出
            if (result.successful == false
                && url != Url.Session.logout
                && result.errorCode == 257
            ) {
                // All three conditions must hold: successful is false, the url is not logout, and
                // errorCode is 257. For example, a failed Login reply with code 257 fires the
                // callback, while the same reply from Logout does not. The callback is nullable,
                // so nothing happens when no handler is registered, and the result is still
                // returned to the caller either way.
                Rt.sessionNotExistsLogout?.invoke()
            }

            // The parsed response is the value of the use block, so it leaves the block only after
            // the response has been closed.
            result
        }

        return result
    }

    companion object {
        /**
         * Each call builds a new instance with its own default OkHttpClient. Separate instances
         * share no connection pool or settings.
         */
        fun createApi(): CloudApiManager {
            val api = CloudApiManager()

            api._okhttpClient = OkHttpClient.Builder().build()
            return api
        }
    }

}
