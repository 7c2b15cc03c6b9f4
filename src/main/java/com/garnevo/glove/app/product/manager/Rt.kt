/*
 * Rt is a process-wide singleton that holds app services, session values and user settings, and
 * offers helpers to read string resources, run work on the UI thread and show custom-layout toasts
 * that cancel themselves after a chosen delay. Its lateinit services are assigned from outside and
 * must be set before any helper that reads them runs. The nested Fragment object keeps one
 * StateHolding instance per screen, so each screen's root view is created once and handed back on
 * later calls. CommunicationState adds a locked ProgressStateMachine that allows or refuses moves
 * between gesture recognition, voice recognition and voice playback. Template caches English names
 * fetched through a FindEnglishName command.
 */
package com.garnevo.glove.app.product.manager

import android.content.Context
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import com.garnevo.glove.app.product.R
import com.garnevo.glove.app.product.business.command.environment.AppEnvironment
import com.garnevo.glove.app.product.business.command.vip.FindEnglishName
import com.garnevo.glove.app.product.entity.DictionaryType
import com.garnevo.glove.app.product.entity.HistoryItem
import com.garnevo.glove.app.product.entity.InputStatus
import com.garnevo.glove.app.product.entity.Language
import com.garnevo.glove.app.product.entity.Progress
import com.garnevo.glove.app.product.entity.ProgressState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import java.util.Date

object Rt {
    /**
     * These lateinit services, like env and appContext below, have no value until assigned;
     * reading one earlier throws UninitializedPropertyAccessException.
     */
    lateinit var recognizerHelper: RecognizingHelper
    lateinit var localDataManager: LocalDataManager
    lateinit var vibrator: LittleVibrator;
    lateinit var env: AppEnvironment
    var debugging=false

    var distanceManager: DistanceManager?=null
    var battery:Int=0
    var sensorsAreFine:Boolean=false

    /**
     * ProgressStateMachine.transfer reads this flag: a move into LastingVoiceRecognizing from
     * Init, or through the LVR step, changes state only while it is true.
     */
    var isLastingVoiceRecognizing=false

    lateinit var appContext: Context
    var currentSessonKey: String = ""

    var permissionAllowedHandler:(()->Unit)?=null
    var sessionNotExistsLogout:(()->Unit)?=null

    val currentVersion:String = 1064.toString()

    /**
     * Coroutines launched here run on the Default dispatcher's background threads, not on the main
     * thread.
     */
    var commandScope: CoroutineScope = CoroutineScope(Dispatchers.Default)

    //通过两种识别模式获得识别结果的 不同策略
    enum class RecognitionMode {
        Dynamic,
        StaticThenDynamic
    }
    /**
     * Starts in Dynamic until a caller picks StaticThenDynamic.
     */
    var recognitionMode:RecognitionMode= RecognitionMode.Dynamic

    var inputStatus= InputStatus.Idle

    var language: Language=Language.English
    var dictionaryType: DictionaryType= DictionaryType.Basic

    var appCacheDir:String=""

    /**
     * Resolves through appContext, so it works only after appContext has been assigned.
     */
    fun getResourceString(stringResId: Int):String{
        return appContext.getString(stringResId)
    }

    /**
     * Runs the action on the UI thread and returns once it has run, so the caller's next steps
     * come after it.
     */
    fun runOnUiThread(action: () -> Unit) {
        // On the main thread the action runs directly, because runBlocking there would block the
        // main thread while waiting for work queued to that same thread.
        if (Looper.myLooper() == Looper.getMainLooper()) action()
        else runBlocking(Dispatchers.Main) { action() }
    }

    /**
     * Looks the text up through appContext and keeps the default centred gravity with no offsets.
     */
    fun report(stringResId:Int, duration:Long=2500){
        report(content = getResourceString(stringResId),duration)
    }

    fun report(content:String?,duration:Long=2500,gravity:Int=Gravity.CENTER,xOffset:Int=0,yOffset:Int=0){
        // A null message shows nothing and starts no coroutine.
        content?: return

        // The toast is built and shown inside the block handed to RtCoroutine.runWithinGlobalUI; a
        // later block of the same kind cancels it.
        RtCoroutine.runWithinGlobalUI {
            val toast= Toast(appContext)
            val toastRoot=LayoutInflater.from(appContext).inflate(R.layout.control_tip_dialog,null,false)
            toastRoot.findViewById<TextView>(R.id.tip_message).let {
                it.text=content
            }
            toast.also {
                it.view=toastRoot
                it.setGravity(gravity,xOffset,yOffset)
                // LENGTH_LONG sets the upper limit; the delayed cancel below sets the shown time,
                // so with the default of 2500 the toast closes after about 2.5 seconds, and a
                // duration past the long length changes nothing.
                it.duration= Toast.LENGTH_LONG

                it.show()
                // The wait happens in a separate block, so the UI block that showed the toast
                // returns at once instead of holding up the UI thread.
                RtCoroutine.runWithinGlobalIO {
                    delay(duration)
                    RtCoroutine.runWithinGlobalUI {
                        toast.cancel()
                    }
                }
            }
        }
    }

    object Fragment{
        /**
         * Caches one root view per holder, so a screen can return the same view each time its view
         * is requested instead of building a new one.
         */
        open class StateHolding{
            private var _rootView: View? = null

            /**
             * The first call inflates and caches the view and returns true; later calls return the
             * cached view with false, so the caller knows whether to set the view up. A null
             * inflater on the first call leaves the cache empty, and the !! then throws.
             */
            fun getPersistentView(inflater: LayoutInflater?, container: ViewGroup?, resource: Int): Pair<View, Boolean> {
                return if (_rootView == null) {
                    _rootView = inflater?.inflate(resource, container, false)
                    Pair(_rootView!!, true)
                } else {
                    (_rootView!!.parent as? ViewGroup)?.also {
                        it.removeView(_rootView)
                    }

                    Pair(_rootView!!, false)
                }
            }

            /**
             * Same contract, but on the first call the given view is adopted; on later calls the
             * argument is ignored and the cached view is returned.
             */
            fun getPersistentView(view: View):Pair<View,Boolean>{
                return if (_rootView == null) {
                    _rootView = view
                    Pair(_rootView!!, true)
                } else {
                    (_rootView!!.parent as? ViewGroup)?.also {
                        it.removeView(_rootView)
                    }

                    Pair(_rootView!!, false)
                }
            }
        }

        val communicationStateV2 = CommunicationState()
        class CommunicationStateV2:StateHolding(){
        }

        val communicationState = CommunicationState()
        class CommunicationState:StateHolding() {
            var isHistoryMode: Boolean = true
            var historyItems: MutableList<HistoryItem> = mutableListOf()
            // Each CommunicationState instance builds its own machine, so communicationState and
            // communicationStateV2 do not share progress.
            var ism: ProgressStateMachine=ProgressStateMachine()

            // Holds the current progress state and allows only listed moves, each keyed by the
            // current state, a Progress step and a target state.
            class ProgressStateMachine{
                private var currentState= ProgressState.Init
                private val _lock:Any=Any()

                // In milliseconds, compared against Date().time differences.
                private val _TimeoutLimit=10000
                // Starts at construction time, so a timeout check made before any setTimeoutTag
                // call counts from when the machine was created.
                private var _latestTimeoutBeginTag=Date().time

                fun getCurrentState():ProgressState{
                    synchronized(_lock){
                        return currentState
                    }
                }
                private fun setTimeoutTag(){
                    _latestTimeoutBeginTag=Date().time
                }
                // Returns true and updates the state when the move is allowed, otherwise false
                // with the state unchanged; every read and write happens under _lock.
                fun transfer(progress:Progress,toState:ProgressState):Boolean=synchronized(_lock){
                    when(currentState){
                        ProgressState.Init->{
                            when(progress){
                                Progress.Ordinary->{
                                    when(toState){
                                        ProgressState.GestureRecognizing->{
                                            currentState=toState
                                            return true
                                        }
                                        ProgressState.ManualVoiceRecognizing->{
                                            currentState=toState
                                            setTimeoutTag()
                                            // Shows a prompt toast through report when manual
                                            // voice recognition begins, and starts the timeout
                                            // clock.
                                            report("请说话...")
                                            return true
                                        }
                                        ProgressState.LastingVoiceRecognizing->{
                                            if(isLastingVoiceRecognizing){
                                                currentState=toState
                                                return true
                                            }
                                        }
                                        else -> {}
                                    }
                                }
                                else -> {}
                            }
                        }
                        ProgressState.ManualVoiceRecognizing->{
                            when(progress){
                                Progress.Ordinary->{
                                    when(toState){
                                        ProgressState.GestureRecognizing->{
                                            // An ordinary move back to gesture recognition is
                                            // allowed only after the timeout: with the tag set at
                                            // t=0, a call at 8000 ms returns false and one at
                                            // 12000 ms returns true.
                                            if((Date().time-_latestTimeoutBeginTag)>_TimeoutLimit){
                                                currentState=toState
                                                return true
                                            }
                                        }
                                        else -> {}
                                    }
                                }
                                Progress.MVR->{
                                    when(toState){
                                        ProgressState.Init->{
                                            currentState=toState
                                            // The nested call takes the same lock again, which JVM
                                            // monitors allow from the same thread; its result is
                                            // ignored, so the state ends at
                                            // LastingVoiceRecognizing when
                                            // isLastingVoiceRecognizing is set and stays at Init
                                            // otherwise, and true is returned either way.
                                            transfer(Progress.Ordinary,ProgressState.LastingVoiceRecognizing)
                                            return true
                                        }
                                        else -> {}
                                    }
                                }
                                else -> {}
                            }
                        }
                        ProgressState.GestureRecognizing->{
                            when(progress){
                                Progress.Ordinary->{
                                    when(toState){
                                        ProgressState.GestureRecognizing->{
                                            currentState=toState
                                            return true
                                        }
                                        else -> {}
                                    }
                                }

                                Progress.GR->{
                                    when(toState){
                                        ProgressState.VoicePlaying->{
                                            currentState=toState
                                            // Restarts the timeout clock, so the check in the
                                            // VoicePlaying branch counts from when playback began.
                                            setTimeoutTag()
                                            return true
                                        }
                                        else -> {}
                                    }
                                }
                                else -> {}
                            }
                        }
                        ProgressState.VoicePlaying->{
                            when(progress){
                                Progress.Ordinary->{
                                    when(toState){
                                        ProgressState.GestureRecognizing->{
                                            // Same 10000 ms rule as in ManualVoiceRecognizing,
                                            // measured from the GR step into VoicePlaying.
                                            if((Date().time-_latestTimeoutBeginTag)>_TimeoutLimit){
                                                currentState=toState
                                                return true
                                            }
                                        }
                                        else -> {}
                                    }
                                }

                                Progress.VP->{
                                    when(toState){
                                        ProgressState.Init->{
                                            currentState=toState
                                            transfer(Progress.Ordinary,ProgressState.LastingVoiceRecognizing)
                                            return true
                                        }
                                        else -> {}
                                    }
                                }
                                else -> {}
                            }
                        }
                        // From lasting recognition an ordinary step can go to Init or to
                        // GestureRecognizing without a timeout check.
                        ProgressState.LastingVoiceRecognizing->{
                            when(progress){
                                Progress.Ordinary->{
                                    when(toState){
                                        ProgressState.Init->{
                                            currentState=toState
                                            return true
                                        }
                                        ProgressState.GestureRecognizing->{
                                            currentState=toState
                                            return true
                                        }
                                        else -> {}
                                    }
                                }

                                Progress.LVR->{
                                    when(toState){
                                        ProgressState.LastingVoiceRecognizing->{
                                            if(isLastingVoiceRecognizing){
                                                currentState=toState
                                                return true
                                            }
                                            return true
                                        }
                                        else -> {}
                                    }
                                }
                                else -> {}
                            }
                        }
                    }

                    // Reached for any combination of state, step and target not listed above.
                    return false
                }
            }
        }

        val libraryStateV2=LibraryState()

        val libraryState = LibraryState()
        class LibraryState:StateHolding() {

        }

        val userCategoryViewState = UserCategoryViewState()
        class UserCategoryViewState:StateHolding() {

        }

        val systemCategoryViewState = SystemCategoryViewState()
        class SystemCategoryViewState: StateHolding() {

        }

        val mineState = MineState()
        class MineState:StateHolding() {
            
        }

        val sNSState = SNSState()
        class SNSState:StateHolding() {

        }
    }

    object Template{
        private var _englishDict= sortedMapOf<String,String>()
        /**
         * Returns the cached English name when present; otherwise runs a FindEnglishName lookup
         * and caches the result only when it reports success.
         */
        fun getEnglishName(name:String):String{
            if(!_englishDict.containsKey(name)){
                // The lookup runs inside runBlocking, so the caller's thread waits until it
                // finishes, even on the main thread.
                runBlocking {
                    val findEnglishName=FindEnglishName(env)
                    findEnglishName.input.name = name
                    env.context.execute(findEnglishName)
                    if(findEnglishName.output.successful){
                        _englishDict.put(name,findEnglishName.output.englishName)
                    }
                }
            }

            // If the lookup fails, nothing is cached and an empty name is returned, as for a name
            // without an English entry.
            return _englishDict[name] ?: ""
        }
    }
}
