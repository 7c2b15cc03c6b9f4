/*
 * Defines the application's root environment command: it describes the tree of command names that
 * the app's context machine works with, and it sets up the shared runtime services when it runs.
 * The constructor stores the given BlankEnvironment, creates empty Input and Output holders, and
 * builds a ContextNode hierarchy in which each node is named after a command class. Callers fill
 * Input with a database, a vibrator and a local data manager before calling execute. execute first
 * installs the global logger, then creates the cloud API and Room managers and publishes the
 * inputs and this environment through Rt. Success or the reason for failure is reported through
 * Output.
 */
package com.garnevo.glove.app.product.business.command.environment

import com.garnevo.glove.app.product.R
import com.garnevo.glove.app.product.business.command.CheckNewVersion
import com.garnevo.glove.app.product.business.command.CheckSession
import com.garnevo.glove.app.product.business.command.CheckSessionFormServer
import com.garnevo.glove.app.product.business.command.Finish
import com.garnevo.glove.app.product.business.command.UserLogin
import com.garnevo.glove.app.product.business.command.experience.RegisterGuardian
import com.garnevo.glove.app.product.business.command.experience.RegisterVip
import com.garnevo.glove.app.product.business.command.guardian.InitModeGuardian
import com.garnevo.glove.app.product.business.command.guardian.LogoutModeGuardian
import com.garnevo.glove.app.product.business.command.vip.CalibratedGloveSensors
import com.garnevo.glove.app.product.business.command.vip.ChatHistoryDelete
import com.garnevo.glove.app.product.business.command.vip.ChatHistoryGet
import com.garnevo.glove.app.product.business.command.vip.ChatHistorySave
import com.garnevo.glove.app.product.business.command.vip.ChatHistorySearch
import com.garnevo.glove.app.product.business.command.vip.ChatHistoryUpdate
import com.garnevo.glove.app.product.business.command.vip.CheckGloveExceptionalState
import com.garnevo.glove.app.product.business.command.vip.CheckNickName
import com.garnevo.glove.app.product.business.command.vip.CheckUserName
import com.garnevo.glove.app.product.business.command.vip.ClearConnectGlove
import com.garnevo.glove.app.product.business.command.vip.DeincludeSystemTemplate
import com.garnevo.glove.app.product.business.command.vip.DeleteLocalLibrary
import com.garnevo.glove.app.product.business.command.vip.DeleteUserTemplate
import com.garnevo.glove.app.product.business.command.vip.DownloadLocalLibrary
import com.garnevo.glove.app.product.business.command.vip.FindEnglishName
import com.garnevo.glove.app.product.business.command.vip.GetCategoryMetasForUI
import com.garnevo.glove.app.product.business.command.vip.GetChatHistoryItemsByTimeSpan
import com.garnevo.glove.app.product.business.command.vip.GetMultinationalAnimation
import com.garnevo.glove.app.product.business.command.vip.GetSentenceAnimation
import com.garnevo.glove.app.product.business.command.vip.GetSystemTemplateMetasByCategoryForUI
import com.garnevo.glove.app.product.business.command.vip.GetUserTemplatesForUI
import com.garnevo.glove.app.product.business.command.vip.GetVerificationCodeForRegistration
import com.garnevo.glove.app.product.business.command.vip.GetVerificationCodeForResettingPassword
import com.garnevo.glove.app.product.business.command.vip.GetVerificationCodeForUnregistration
import com.garnevo.glove.app.product.business.command.vip.GetWordAnimation
import com.garnevo.glove.app.product.business.command.vip.GotoBindGlove
import com.garnevo.glove.app.product.business.command.vip.GuessSign
import com.garnevo.glove.app.product.business.command.vip.GuessSignSave
import com.garnevo.glove.app.product.business.command.vip.IncludeSystemTemplate
import com.garnevo.glove.app.product.business.command.vip.InitDataRuntime
import com.garnevo.glove.app.product.business.command.vip.InitDataRuntimeAfterSyncData
import com.garnevo.glove.app.product.business.command.vip.InitModeVip
import com.garnevo.glove.app.product.business.command.vip.LibraryManagement
import com.garnevo.glove.app.product.business.command.vip.LoadAllSentenceAnimation
import com.garnevo.glove.app.product.business.command.vip.LoadUserBoundGlove
import com.garnevo.glove.app.product.business.command.vip.LogoutModeVip
import com.garnevo.glove.app.product.business.command.vip.PartCommunication
import com.garnevo.glove.app.product.business.command.vip.PartCommunicationV2
import com.garnevo.glove.app.product.business.command.vip.PartLibrary
import com.garnevo.glove.app.product.business.command.vip.PartMine
import com.garnevo.glove.app.product.business.command.vip.PartSNS
import com.garnevo.glove.app.product.business.command.vip.PrepareValidation
import com.garnevo.glove.app.product.business.command.vip.ProcessValidationResult
import com.garnevo.glove.app.product.business.command.vip.RecordingUserTemplate
import com.garnevo.glove.app.product.business.command.vip.ResetPassword
import com.garnevo.glove.app.product.business.command.vip.ResumeCacheDistancesAfterCommonDataRuntime
import com.garnevo.glove.app.product.business.command.vip.ResumeCacheDistancesAfterSyncDataRuntime
import com.garnevo.glove.app.product.business.command.vip.SaveChatHistoryItem
import com.garnevo.glove.app.product.business.command.vip.SaveStudiedTemplate
import com.garnevo.glove.app.product.business.command.vip.SaveStudiedTemplateWhenValidation
import com.garnevo.glove.app.product.business.command.vip.SaveUserProfile
import com.garnevo.glove.app.product.business.command.vip.SaveUserTemplate
import com.garnevo.glove.app.product.business.command.vip.SaveUserTemplateWhenValidation
import com.garnevo.glove.app.product.business.command.vip.SaveValidateResult
import com.garnevo.glove.app.product.business.command.vip.SceneGameGloveMode
import com.garnevo.glove.app.product.business.command.vip.SceneGameModeOne
import com.garnevo.glove.app.product.business.command.vip.SceneGameTextMode
import com.garnevo.glove.app.product.business.command.vip.SearchTemplateByKey
import com.garnevo.glove.app.product.business.command.vip.SetGestureTrigger
import com.garnevo.glove.app.product.business.command.vip.SetNewGloveAddress
import com.garnevo.glove.app.product.business.command.vip.SetProfileIcon
import com.garnevo.glove.app.product.business.command.vip.SetUpConnectGlove
import com.garnevo.glove.app.product.business.command.vip.SignGame
import com.garnevo.glove.app.product.business.command.vip.StartValidation
import com.garnevo.glove.app.product.business.command.vip.StudyTemplates
import com.garnevo.glove.app.product.business.command.vip.SyncData
import com.garnevo.glove.app.product.business.command.vip.SyncUserBoundGlove
import com.garnevo.glove.app.product.business.command.vip.Text2Sign
import com.garnevo.glove.app.product.business.command.vip.UpdateLocalLibrary
import com.garnevo.glove.app.product.business.command.vip.UpdateUserProfile
import com.garnevo.glove.app.product.business.command.vip.UpdatingNickName
import com.garnevo.glove.app.product.business.command.vip.UserAudioLimitGet
import com.garnevo.glove.app.product.business.command.vip.UserAudioLimitSet
import com.garnevo.glove.app.product.business.command.vip.UserBindGlove
import com.garnevo.glove.app.product.business.command.vip.UserSettingSave
import com.garnevo.glove.app.product.business.command.vip.UserUnregistration
import com.garnevo.glove.app.product.business.framework.BlankEnvironment
import com.garnevo.glove.app.product.business.framework.ContextMachine
import com.garnevo.glove.app.product.business.framework.ContextNode
import com.garnevo.glove.app.product.business.framework.EnvironmentCommand
import com.garnevo.glove.app.product.business.framework.OutputBase
import com.garnevo.glove.app.product.database.AppDatabase
import com.garnevo.glove.app.product.entity.Error
import com.garnevo.glove.app.product.manager.CloudApiManager
import com.garnevo.glove.app.product.manager.CloudTemplateManager
import com.garnevo.glove.app.product.manager.LittleVibrator
import com.garnevo.glove.app.product.manager.LocalDataManager
import com.garnevo.glove.app.product.manager.Log
import com.garnevo.glove.app.product.manager.RoomManager
import com.garnevo.glove.app.product.manager.Rt
import com.garnevo.glove.app.product.manager.RtBluetooth
import com.garnevo.glove.app.product.util.LogbackLogger

/**
 * Root command of the environment hierarchy, typed over BlankEnvironment with its own nested Input
 * and Output. Because it assigns Rt.env to itself, other code can reach cloudManager, roomManager
 * and cloudTemplateManager through Rt once execute has completed successfully.
 */
class AppEnvironment(env: BlankEnvironment) : EnvironmentCommand<BlankEnvironment, AppEnvironment.Input, AppEnvironment.Output>() {

    /**
     * The init block assigns the inherited _env, input, output and context slots so that they are
     * populated as soon as the object is constructed, before execute runs.
     */
    init {
        _env = env
        input = Input()
        output = Output()
        // The tree is built bottom-up with nested apply blocks. An entry that has children becomes
        // a ContextNode, and a leaf is added as a bare name string. Every name comes from a
        // class's simpleName; since simpleName is nullable, toString() turns it into a non-null
        // String.
        context = ContextMachine.create(ContextNode().apply {
            // The root node takes this class's own simple name, "AppEnvironment", so it lines up
            // with the other nodes, which are also keyed by class name.
            name = AppEnvironment::class.simpleName.toString()
            nodes += Finish::class.simpleName.toString()
            nodes += CheckSessionFormServer::class.simpleName.toString()

            // CheckSession is the only top-level entry with children. It holds the login branch
            // together with the sign-up and password-reset commands, which appear as its siblings
            // further down.
            nodes += ContextNode().apply {
                name = CheckSession::class.simpleName.toString()
                nodes += ContextNode().apply {
                    // UserLogin sits beneath CheckSession. Everything that belongs to a logged-in
                    // user (version check, the guardian and VIP mode branches, unregistration) is
                    // nested under it.
                    name = UserLogin::class.simpleName.toString()
                    nodes += CheckNewVersion::class.simpleName.toString()
                    nodes += ContextNode().apply {
                        // The guardian branch is small: one InitModeGuardian node whose only child
                        // is LogoutModeGuardian.
                        name = InitModeGuardian::class.simpleName.toString()
                        nodes += LogoutModeGuardian::class.simpleName.toString()
                    }
                    nodes += ContextNode().apply {
                        // InitModeVip is the largest subtree. It groups glove connection, data
                        // sync and runtime setup, animation lookups, communication, library and
                        // profile commands.
                        name = InitModeVip::class.simpleName.toString()
                        nodes += ContextNode().apply {
                            // Glove connection commands hang under SetUpConnectGlove.
                            name = SetUpConnectGlove::class.simpleName.toString()
                            nodes += SetNewGloveAddress::class.simpleName.toString()
                            nodes += ClearConnectGlove::class.simpleName.toString()
                            // ReconnectGlove is a nested class of RtBluetooth, and simpleName
                            // returns only the inner name "ReconnectGlove" without the outer
                            // class. Any other class with that simple name would therefore produce
                            // the same node name.
                            nodes += RtBluetooth.ReconnectGlove::class.simpleName.toString()
                        }
                        nodes += ContextNode().apply {
                            // Data-sync setup is three levels deep: SyncData, then
                            // InitDataRuntimeAfterSyncData, then
                            // ResumeCacheDistancesAfterSyncDataRuntime. It parallels the
                            // InitDataRuntime chain added a few entries below.
                            name = SyncData::class.simpleName.toString()
                            nodes += ContextNode().apply {
                                name = InitDataRuntimeAfterSyncData::class.simpleName.toString()
                                nodes += ResumeCacheDistancesAfterSyncDataRuntime::class.simpleName.toString()
                            }
                        }
                        nodes += LoadUserBoundGlove::class.simpleName.toString()
                        nodes += SyncUserBoundGlove::class.simpleName.toString()
                        nodes += CheckGloveExceptionalState::class.simpleName.toString()
                        nodes += ContextNode().apply {
                            // This is the runtime initialisation path that does not go through
                            // SyncData. Its child resume step is named separately from the sync
                            // variant, so the two chains keep distinct node names.
                            name = InitDataRuntime::class.simpleName.toString()
                            nodes += ResumeCacheDistancesAfterCommonDataRuntime::class.simpleName.toString()
                        }
                        nodes += FindEnglishName::class.simpleName.toString()
                        nodes += GetWordAnimation::class.simpleName.toString()
                        nodes += GetSentenceAnimation::class.simpleName.toString()
                        nodes += GetMultinationalAnimation::class.simpleName.toString()
                        nodes += ContextNode().apply {
                            // PartCommunication and PartCommunicationV2 are separate sibling nodes
                            // with different children, so a command name listed under one is not
                            // repeated under the other.
                            name = PartCommunication::class.simpleName.toString()
                            nodes += SaveChatHistoryItem::class.simpleName.toString()
                            nodes += GetChatHistoryItemsByTimeSpan::class.simpleName.toString()
                        }
                        nodes += ContextNode().apply {
                            // The V2 branch groups the chat-history operations (save, delete,
                            // update, get, search) with sensor calibration, sentence-animation
                            // loading and user-setting saving.
                            name = PartCommunicationV2::class.simpleName.toString()
                            nodes += ChatHistorySave::class.simpleName.toString()
                            nodes += ChatHistoryDelete::class.simpleName.toString()
                            nodes += ChatHistoryUpdate::class.simpleName.toString()
                            nodes += ChatHistoryGet::class.simpleName.toString()
                            nodes += ChatHistorySearch::class.simpleName.toString()
                            nodes += CalibratedGloveSensors::class.simpleName.toString()
                            nodes += LoadAllSentenceAnimation::class.simpleName.toString()
                            nodes += UserSettingSave::class.simpleName.toString()
                        }
                        nodes += UserAudioLimitGet::class.simpleName.toString()
                        nodes += UserAudioLimitSet::class.simpleName.toString()

                        nodes += ContextNode().apply {
                            // PartSNS is added as a ContextNode with a name and no children, not
                            // as a bare string. In this tree that form is otherwise used only for
                            // entries that have children.
                            name = PartSNS::class.simpleName.toString()
                        }
                        nodes += ContextNode().apply {
                            // PartLibrary holds template search, user and system template
                            // management, study, validation, the sign game and local library
                            // management.
                            name = PartLibrary::class.simpleName.toString()
                            nodes += SearchTemplateByKey::class.simpleName.toString()
                            nodes += GetCategoryMetasForUI::class.simpleName.toString()
                            nodes += ContextNode().apply {
                                name = GetUserTemplatesForUI::class.simpleName.toString()
                                nodes += DeleteUserTemplate::class.simpleName.toString()
                            }
                            nodes += ContextNode().apply {
                                name = RecordingUserTemplate::class.simpleName.toString()
                                nodes += SaveUserTemplate::class.simpleName.toString()
                            }
                            nodes += ContextNode().apply {
                                name = GetSystemTemplateMetasByCategoryForUI::class.simpleName.toString()
                                nodes += IncludeSystemTemplate::class.simpleName.toString()
                                nodes += DeincludeSystemTemplate::class.simpleName.toString()
                            }
                            nodes += ContextNode().apply {
                                name = StudyTemplates::class.simpleName.toString()
                                nodes += SaveStudiedTemplate::class.simpleName.toString()
                            }
                            nodes += ContextNode().apply {
                                // Validation is the deepest chain in the tree: PrepareValidation,
                                // then StartValidation, then ProcessValidationResult, then the two
                                // WhenValidation save commands. SaveValidateResult sits one level
                                // above them, beside ProcessValidationResult.
                                name = PrepareValidation::class.simpleName.toString()
                                nodes += ContextNode().apply {
                                    name = StartValidation::class.simpleName.toString()
                                    nodes += SaveValidateResult::class.simpleName.toString()
                                    nodes += ContextNode().apply {
                                        name = ProcessValidationResult::class.simpleName.toString()
                                        nodes += SaveStudiedTemplateWhenValidation::class.simpleName.toString()
                                        nodes += SaveUserTemplateWhenValidation::class.simpleName.toString()
                                    }
                                }
                            }
                            nodes += ContextNode().apply {
                                // SignGame groups the guessing, text-to-sign and scene game modes
                                // as leaves.
                                name = SignGame::class.simpleName.toString()
                                nodes += GuessSign::class.simpleName.toString()
                                nodes += Text2Sign::class.simpleName.toString()
                                nodes += GuessSignSave::class.simpleName.toString()
                                nodes += SceneGameGloveMode::class.simpleName.toString()
                                nodes += SceneGameTextMode::class.simpleName.toString()
                                nodes += SceneGameModeOne::class.simpleName.toString()
                            }
                            nodes += ContextNode().apply {
                                // LibraryManagement has three leaves: update, download and delete
                                // local library.
                                name = LibraryManagement::class.simpleName.toString()
                                nodes += UpdateLocalLibrary::class.simpleName.toString()
                                nodes += DownloadLocalLibrary::class.simpleName.toString()
                                nodes += DeleteLocalLibrary::class.simpleName.toString()
                            }
                        }
                        nodes += ContextNode().apply {
                            // PartMine covers logout, profile icon, nickname, profile update and
                            // save, glove binding and the gesture trigger.
                            name = PartMine::class.simpleName.toString()
                            nodes += LogoutModeVip::class.simpleName.toString()
                            nodes += SetProfileIcon::class.simpleName.toString()
                            nodes += UpdatingNickName::class.simpleName.toString()
                            nodes += ContextNode().apply {
                                name = UpdateUserProfile::class.simpleName.toString()
                                nodes += SaveUserProfile::class.simpleName.toString()
                            }
                            nodes += ContextNode().apply {
                                name = GotoBindGlove::class.simpleName.toString()
                                nodes += UserBindGlove::class.simpleName.toString()
                            }
                            nodes += SetGestureTrigger::class.simpleName.toString()
                        }
                    }
                    // The unregistration verification and unregistration commands are direct
                    // children of UserLogin. They sit outside both mode branches, so neither
                    // InitModeGuardian nor InitModeVip contains them.
                    nodes += GetVerificationCodeForUnregistration::class.simpleName.toString()
                    nodes += UserUnregistration::class.simpleName.toString()
                }
                // These entries are children of CheckSession, not of UserLogin: name checks,
                // verification codes, the two registration kinds and password reset.
                nodes += CheckUserName::class.simpleName.toString()
                nodes += CheckNickName::class.simpleName.toString()
                nodes += GetVerificationCodeForRegistration::class.simpleName.toString()
                nodes += RegisterVip::class.simpleName.toString()
                nodes += RegisterGuardian::class.simpleName.toString()
                nodes += GetVerificationCodeForResettingPassword::class.simpleName.toString()
                nodes += ResetPassword::class.simpleName.toString()
            }
        })
    }

    /**
     * Assigned only inside execute, and its setter is private. Reading it before a successful
     * execute throws UninitializedPropertyAccessException.
     */
    lateinit var cloudManager: CloudApiManager
        private set
    /**
     * Also assigned in execute from input.db. Unlike cloudManager, its setter stays public.
     */
    lateinit var roomManager: RoomManager
    /**
     * Unlike the two lateinit managers, this one is created eagerly when the environment is
     * constructed, so it exists even if execute fails.
     */
    val cloudTemplateManager = CloudTemplateManager()

    /**
     * Runs in two phases. The logger is installed first, so that the second phase runs with
     * Log.allLogger already replaced. A failure in either phase stores a reason in
     * output.failReason and leaves output.successful unset.
     */
    override suspend fun execute() {
        try {
            // The logger name comes from a string resource. Any exception here maps to
            // Error.FailWhenInitLoggers, and the method returns before any manager or Rt field is
            // touched.
            Log.allLogger = LogbackLogger(Rt.getResourceString(R.string.system_rt_logger_name_all))
        } catch (e: Exception) {
            output.failReason = Error.FailWhenInitLoggers
            return
        }

        // The first lambda does the setup. The second lambda only records Error.Unknown as the
        // fail reason.
        Log.coverSuspend({
            // Both managers are assigned before anything is published to Rt. If input.db was never
            // set, reading it throws inside this block instead of in the caller.
            cloudManager = CloudApiManager.createApi()
            roomManager = RoomManager(input.db)

            // These statics copy the caller's Input objects into the shared runtime holder, so
            // Input must be fully assigned before execute.
            Rt.vibrator = input.vibrator
            Rt.localDataManager = input.localDataManager
            // Publishing this environment comes last among the Rt assignments. Code that reaches
            // the managers through Rt.env therefore finds cloudManager and roomManager already
            // initialised.
            Rt.env = this

            // Set only at the end of the block, after every assignment above has completed.
            output.successful = true
        }, {
            output.failReason = Error.Unknown
        })
    }

    /**
     * Caller-supplied dependencies. All three are lateinit, so each must be assigned before
     * execute reads it, otherwise the read throws.
     */
    class Input {
        lateinit var db: AppDatabase
        lateinit var vibrator: LittleVibrator
        lateinit var localDataManager: LocalDataManager
    }

    /**
     * Adds no fields of its own. Results travel through the successful and failReason properties
     * inherited from OutputBase.
     */
    class Output : OutputBase()
}
