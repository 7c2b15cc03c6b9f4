/*
 * Turns text or an id into a list of ViewGesture frames and plays it through one shared
 * AnimationManager, whose view can be moved between containers. Every public play call takes
 * _lockPlayState, refuses to start while another request is Loading, stops any running playback,
 * sets Loading and takes a new generation number. It then gathers frames on an IO coroutine and
 * hands them to doPlay, which sets Playing. Sentences come from a sentence cache or a service
 * command, and fall back to segmented words; words come from a word cache, from synonyms, or from
 * a loader. mainContainer, unityWrapper and manager must be assigned before any call that uses
 * them.
 */
package com.garnevo.glove.app.product.manager

import android.view.View
import android.view.ViewGroup
import com.garnevo.glove.app.product.business.command.vip.GetMultinationalAnimation
import com.garnevo.glove.app.product.business.command.vip.GetSentenceAnimation
import com.garnevo.glove.lib.animation.AnimationManager
import com.garnevo.glove.lib.animation.ViewGesture
import com.garnevo.glove.lib.wordsegmentation.JiebaSegmenter
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlin.jvm.internal.Ref

object RtAnimation {
    /**
     * Interpolation interval sent with every setPlayArguments call; only the second argument
     * changes with speed.
     */
    private const val DEFAULT_INTERPOLATED_INTERVAL = 10L
    private const val SPEED_LEVEL_INTERVAL = 33 //改变play速度的间隔

    /**
     * Goes Idle to Loading in a play call, Loading to Playing in doPlay, and back to Idle when
     * that request's coroutine ends; read and written only under _lockPlayState.
     */
    internal var _currentPlayState = PlayState.Idle
    internal enum class PlayState {
        Idle, Loading, Playing
    }

    /**
     * Maps a word to another word whose cached animation it may reuse; consulted only for words
     * not already in _animationWords, and only when the target word is itself cached.
     */
    var synonymDict : MutableMap<String, String> = mutableMapOf()
    const val DEFAULT_SPEED_LEVEL : Int = 3
    const val MAX_SPEED_LEVEL : Int = 6
    const val MIN_SPEED_LEVEL : Int = 1
    /**
     * Key of the start pose. playStart plays it alone, and getStartAnimation200 fetches it to wrap
     * other content.
     */
    const val START_KEY : String = "__开始__"
    /**
     * Word cache keyed by word name. It is filled through synonymDict from existing entries and,
     * for words still missing, by the GetWordAnimation loaders.
     */
    internal var _animationWords: MutableMap<String, List<ViewGesture>> = mutableMapOf()// 字典名 > List<Animation>
    private var _animationSentences: MutableMap<String, List<ViewGesture>> = mutableMapOf()// 句子文本 > List<Animation>


    /**
     * These views are lateinit, so switch or any play call before assignment throws.
     */
    lateinit var mainContainer: View
    internal var _unityOuterContainer: ViewGroup? = null
    lateinit var unityWrapper: ViewGroup
    lateinit var manager: AnimationManager

    interface IPlayAnimation {
        fun onStarted(playingContent: String)
        fun onStopped(playingContent: String)
        fun onTerminated(playingContent: String)
    }

    internal var _lockPlayState = Any()
    /**
     * Raised once per accepted play request. A finishing coroutine resets the state to Idle only
     * if its captured number is still the latest. Example: a sentence takes 5, playWord arrives
     * while it plays and takes 6; when the sentence's coroutine ends, 5 differs from 6, so the
     * newer request's state is kept.
     */
    private var _playGeneration = 0L

    internal data class WordMeta(var name: String, var animation : List<ViewGesture>?)

    /**
     * 把每个单词从服务查询出来时是会带有'的、得、了、着、啊、阿、呀……'等词汇的，应该屏蔽这些词汇的渲染。
     * */
    internal val _wordExceptions: MutableSet<String> = mutableSetOf("的", "得", "了", "着", "啊", "阿", "唉", "吧", "呀", "哇", "哦", "噢", "喔", "哎", "啦", "的话", "请问", "来说", "之", "咯", "么")

    /**
     * Returns at once when the target container is already current. The view move is posted to the
     * main thread, so _unityOuterContainer changes only when that runnable runs, while the speed
     * reset happens right away on the calling thread.
     */
    fun switch(unityOuterContainer: ViewGroup, visible: Boolean = true, shouldReset: Boolean = true) {
        if(unityOuterContainer == _unityOuterContainer)
            return

        if(shouldReset)
            playStart()
        // 在主线程中把Unity视图挪到新的外层容器
        mainContainer.post {
            _unityOuterContainer?.removeView(unityWrapper)
            unityOuterContainer.addView(unityWrapper)
            unityWrapper.visibility = if (visible) View.VISIBLE else View.GONE
            _unityOuterContainer = unityOuterContainer
        }
        resetAnimationSpeed()
    }


    /**
     * Returns false only when a request is already Loading. Otherwise it returns true before any
     * frames are fetched, and the result is reported later through playCallback from the IO
     * coroutine.
     */
    fun playSentence(sentence: String, wordSequence: String = "", shouldResetWhenStart: Boolean = true, shouldResetWhenFinish : Boolean = true, playCallback: IPlayAnimation? = null): Boolean {
        var generation = 0L
        synchronized(_lockPlayState) {//锁住之后，看看在loading，如果在loading直接返回
            if(_currentPlayState == PlayState.Loading)
                return false
            if(_currentPlayState == AnimationManagerPlay@ PlayState.Playing) {
                manager.setCanPlayFlag(false)
                // With the lock held, stops the running playback and waits 66 ms (integer
                // arithmetic) before this request takes over.
                java.lang.Thread.sleep(1000L * (1000 / 15) / 1000)
            }
            _currentPlayState = PlayState.Loading
            generation = ++_playGeneration
            // onStarted runs inside the lock, on the calling thread.
            playCallback?.onStarted(sentence)
        }
        //
        //========================================================
        //  句子动画直接通过句子探测，如果没有才用单词动画拼起来
        //========================================================
        val finishOperation: suspend (MutableList<ViewGesture>) -> Unit = { playing ->
            if(shouldResetWhenStart)
                playing.addAll(0, getStartAnimation200())
            if(shouldResetWhenFinish)
                playing.addAll(getStartAnimation200())
            doPlay(sentence, playing, playCallback)
            synchronized(_lockPlayState) {
                // Compares against the generation captured above, so a request that was overtaken
                // does not set Idle for a newer one.
                if(generation == _playGeneration)
                    _currentPlayState = PlayState.Idle
            }
        }
        RtCoroutine.runWithinGlobalIO {
            val playing: MutableList<ViewGesture> = getSentenceAnimation(sentence).toMutableList()
            if(playing.isEmpty())
                // wordSequence, when not empty, replaces the sentence as the text to segment. The
                // start poses are then added at index 0 and at the end, so they wrap the whole
                // sequence.
                fillWithWordsBySegmentaion(if (wordSequence.isEmpty()) sentence else wordSequence, playing)
            finishOperation(playing)
        }
        return true //允许播放
    }

    //
    //===================================
    //  播放国际手语
    //===================================
    fun playMultinationalAnimById(multinationalAnimId: Long, multinationalAnimName: String, playCallback: IPlayAnimation? = null): Boolean {
        // Uses the same guard as playSentence but adds no start poses. onStarted gets
        // multinationalAnimName, while doPlay is given an empty content string for onStopped and
        // onTerminated.
        var generation = 0L
        synchronized(_lockPlayState) {
            if(_currentPlayState == PlayState.Loading)
                return false
            if(_currentPlayState == AnimationManagerPlay@ PlayState.Playing) {
                manager.setCanPlayFlag(false)
                java.lang.Thread.sleep(1000 / 15)
            }
            _currentPlayState = PlayState.Loading
            generation = ++_playGeneration
            playCallback?.onStarted(multinationalAnimName)
        }

        val finishOperation: suspend (MutableList<ViewGesture>) -> Unit = { playing ->
            doPlay("", playing, playCallback)
            synchronized(_lockPlayState) {
                if(generation == _playGeneration)
                    _currentPlayState = PlayState.Idle
            }
        }
        RtCoroutine.runWithinGlobalIO {
            // An id of 0 yields an empty list, which still goes through doPlay and the Idle reset.
            finishOperation(getMultinationalAnimation(multinationalAnimId).toMutableList())
        }
        return true
    }
    /**
     * 把由多个单词组成的长连续单词，打撒成段
     * */
    internal suspend fun fillWithWordsBySegmentaion(content: String, filling: MutableList<ViewGesture>) {
        // Each piece returned by the segmenter becomes one word, in order.
        val seperatedWord =
            JiebaSegmenter.getJiebaSegmenterSingleton().getDividedString(content)
        val words: MutableList<String> = seperatedWord.toMutableList()

        fillWithWords(words, filling)
    }

    internal suspend fun fillWithWords(words: MutableList<String>, filling: MutableList<ViewGesture>) {
        val animationsDict = getWorAnimationsList(words)
        for (meta in animationsDict) {
            // Words that have no animation, cached, through a synonym or loaded, are skipped, so
            // the sentence plays without them.
            if(meta.animation == null)
                continue
            // Entries with an empty list add nothing.
            val animations = meta.animation ?: continue
            if(animations.isNotEmpty()) {
                // Only each word's first gesture gets 0.2 for both durations. For a cached word
                // this changes the gesture object stored in _animationWords.
                val engineAnim0 = animations[0]
                engineAnim0.LeftDuration = 0.2f
                engineAnim0.RightDuration = 0.2f
                filling.addAll(animations)
            }
        }
    }

    //
    //===========================================================================
    //                              外部接口去快速执行
    //===========================================================================
    fun playStart(playCallback: IPlayAnimation? = null) = playWord(START_KEY, false, false, playCallback)
    /**
     * Returns the START_KEY frames with 0.2 durations on the first gesture, or an empty list when
     * none are found.
     */
    suspend fun getStartAnimation200(): List<ViewGesture> {
        return doGetStartAnimation(0.2f)
    }

    private suspend fun doGetStartAnimation(leftRightSpeed: Float): List<ViewGesture> {
        val animations = getWorAnimation(START_KEY)
        if(animations.size > 0) {
            animations[0].LeftDuration = leftRightSpeed
            animations[0].RightDuration = leftRightSpeed
        }
        return animations
    }


    /**
     * Unlike the other play calls it returns nothing, so a request dropped while Loading is silent
     * and onStarted is not called.
     */
    fun playWord(word: String, shouldResetWhenStart: Boolean = true, shouldResetWhenFinish : Boolean = true, playCallback: IPlayAnimation? = null) {
        var generation = 0L
        synchronized(_lockPlayState) {
            if(_currentPlayState == PlayState.Loading)
                return
            if(_currentPlayState == AnimationManagerPlay@ PlayState.Playing) {
                manager.setCanPlayFlag(false)
                // This path waits 100 ms instead of 66.
                java.lang.Thread.sleep(100)
            }
            _currentPlayState = PlayState.Loading
            generation = ++_playGeneration
            playCallback?.onStarted(word)
        }

        RtCoroutine.runWithinGlobalIO {
            val playing: MutableList<ViewGesture> = mutableListOf()
            if(shouldResetWhenStart)
                playing.addAll(getStartAnimation200())
            playing.addAll(getWorAnimation(word))
            if(shouldResetWhenFinish)
                playing.addAll(getStartAnimation200())
            doPlay(word, playing, playCallback)
            synchronized(_lockPlayState) {
                if(generation == _playGeneration)
                    _currentPlayState = PlayState.Idle
            }
        }
    }

    /**
     * prePlayback runs before the state becomes Playing. The flag is set to true under the lock
     * together with the state, so a concurrent play call that sees Playing can clear it. A true
     * playback result gives onStopped; false gives onTerminated.
     */
    internal suspend fun doPlay(playingContent: String, playing: List<ViewGesture>, playCallback: IPlayAnimation? = null) {
        manager.prePlayback(playing)
        synchronized(_lockPlayState) {
            _currentPlayState = PlayState.Playing
            manager.setCanPlayFlag(true)
        }
        val playResult = manager.playback()


        if(playResult) {
           playCallback?.onStopped(playingContent)
        }
        else {
            playCallback?.onTerminated(playingContent)
        }
    }

    /**
     * 获取单个词的动画帧列表
     * */
    internal suspend fun getWorAnimation(word: String) : List<ViewGesture> {
        val animationDict = getWorAnimationsDict(mutableListOf(word))
        val animations = animationDict[word]
        // Never returns null; a missing or empty entry becomes a new empty list.
        return if (animations.isNullOrEmpty()) mutableListOf() else animations
    }

    /**
     * words各元素是单独的词组
     * 返回列表无去重，与words的顺序一致
     * */
    private suspend fun getWorAnimationsList(words: List<String>): List<WordMeta> {
        if(words.isEmpty())
            return mutableListOf()

        val pendingResult : MutableList<WordMeta> = mutableListOf()
        val wordNames : MutableList<String> = mutableListOf()
        // 筛掉需屏蔽的词汇
        fun collectWord(start: Int, end: Int, word: String) {
            val piece = word.substring(start, end)
            if(piece.isEmpty() || piece in _wordExceptions)
                return
            wordNames.add(piece)
        }
        for (word in words) {
            // Each word is taken whole. Empty strings and any in _wordExceptions are dropped,
            // while order and duplicates are kept: ["你好","的","你好"] gives ["你好","你好"].
            collectWord(0, word.length, word)
        }

        var depedingTransName : MutableList<String> = mutableListOf()
        // Every kept word gets one WordMeta, filled from the cache when present, else left null
        // and queued by name.
        for (word in wordNames) {
            // 1. 先寻找是否已查询了动画脚本
            // 2. 如果没有则筛选
            val notFoundMeta = WordMeta(word, null)
            // 本地有
            if(word in _animationWords) {
                notFoundMeta.animation = _animationWords[word]!!
            }
            else {
                depedingTransName.add(word)
            }
            pendingResult.add(notFoundMeta)
        }
        if(depedingTransName.isEmpty())
            return pendingResult

        try {
            // Example: if synonymDict maps "您好" to "你好" and "你好" is cached, "您好" is cached under
            // its own name with the same list. A failure here is caught, its message passed to
            // Rt.report, and the loader step still runs.
            GlobalScope.async {
                // 配合同义词去搜索脚本
                for (meta in pendingResult) {
                    if(meta.name !in depedingTransName)
                        continue
                    val synonym = synonymDict[meta.name] ?: continue
                    val animations = _animationWords[synonym] ?: continue
                    _animationWords[meta.name] = animations
                    meta.animation = animations
                }
            }.await()
        }
        catch(ex: Exception) {
            Rt.report(ex.message)
        }
        // Words still missing go through the GetWordAnimation loader.
        val missing = pendingResult.filter { it.animation == null }.map { it.name }.toMutableList()
        if (missing.isNotEmpty())
            // The remaining names go in a Ref.ObjectRef together with pendingResult, whose
            // WordMeta objects are what this method returns.
            loadWordAnimationsList(Ref.ObjectRef<Any?>().apply { element = missing }, pendingResult)

        return pendingResult
    }

    /**
     * Map form used by getWorAnimation: keys exist only for words found in the cache, through a
     * synonym, or by the loader.
     */
    private suspend fun getWorAnimationsDict(words: List<String>): Map<String, List<ViewGesture>> {
        if(words.isEmpty())
            return mutableMapOf()

        var pendingResult : MutableMap<String, List<ViewGesture>> = mutableMapOf()
        var depedingTransName : MutableList<String> = mutableListOf()
        for (word in words) {
            // 本地有
            if(word in _animationWords) {
                pendingResult[word] = _animationWords[word]!!
                continue
            }
            depedingTransName.add(word)
        }
        if(depedingTransName.isEmpty())
            return pendingResult

        try {
            GlobalScope.async {
                // 配合同义词去搜索脚本
                for (word in depedingTransName) {
                    // Words with no synonym, or whose synonym is not cached, are left for the loader
                    // below; words it cannot find either are left out of the returned map.
                    val synonym = synonymDict[word] ?: continue
                    val animations = _animationWords[synonym] ?: continue
                    _animationWords[word] = animations
                    pendingResult[word] = animations
                }
            }.await()
        }
        catch(ex: Exception) {
            Rt.report(ex.message)
        }
        // Words still missing go through the GetWordAnimation loader.
        val missing = depedingTransName.filter { it !in pendingResult }.toMutableList()
        if (missing.isNotEmpty())
            // Both the missing names and the result map are wrapped in Ref.ObjectRef, and
            // pendingResult is returned after this call.
            loadWordAnimationsDict(Ref.ObjectRef<Any?>().apply { element = missing }, Ref.ObjectRef<MutableMap<String, List<ViewGesture>>>().apply { element = pendingResult })

        return pendingResult
    }

    /**
     * 获取某句话的动画帧列表
     * */
    internal suspend fun getSentenceAnimation(sentence : String) : List<ViewGesture> {
        val animationDict = getSentenceAnimations(mutableListOf(sentence))
        val animations = animationDict[sentence]
        return if (animations.isNullOrEmpty()) mutableListOf() else animations
    }

    private suspend fun getSentenceAnimations(sentences : List<String>) : Map<String, List<ViewGesture>> {
        if(sentences.isEmpty())
            return mutableMapOf()

        val pendingResult : MutableMap<String, List<ViewGesture>> = mutableMapOf()
        val depedingSentences : MutableList<String> = mutableListOf()
        for (sentence in sentences) {
            // 先寻找是否已查询了动画脚本。如果没有查询过则留待查询
            if(sentence in _animationSentences) {
                // Cached sentences are never sent to the service again.
                pendingResult[sentence] = _animationSentences[sentence]!!
            }
            else {
                depedingSentences.add(sentence)
            }
        }
        if(depedingSentences.isEmpty())
            return pendingResult

        // 命令服务获取句子动画脚本
        val getSentenceAnimationCommand = GetSentenceAnimation(Rt.env)
        getSentenceAnimationCommand.input.sentences = depedingSentences
        Rt.env.context.execute(getSentenceAnimationCommand)
        // Only a successful reply fills the cache. On failure the map holds just the cached
        // sentences, so an uncached sentence is requested again on the next call.
        if(getSentenceAnimationCommand.output.successful) {

            for(entry in getSentenceAnimationCommand.output.sentenceAnimations.entries) {
                _animationSentences[entry.key] = entry.value
                pendingResult[entry.key] = entry.value
            }
        }

        return pendingResult
    }


    /**
     * 国际手语动作
     * */
    internal suspend fun getMultinationalAnimation(animId: Long) : List<ViewGesture> {
        // An id of 0 skips the command and returns an empty list.
        if(animId == 0L)
            return mutableListOf()

        // 命令服务获取国际手语动画脚本
        val getMultinationalAnimationCommand = GetMultinationalAnimation(Rt.env)
        getMultinationalAnimationCommand.input.animId = animId
        Rt.env.context.execute(getMultinationalAnimationCommand)
        // The command output's animation is returned as it is.
        return getMultinationalAnimationCommand.output.animation
    }

    fun setAnimationSpeed(speedLevel: Int) {
        // The level is not clamped to MIN_SPEED_LEVEL..MAX_SPEED_LEVEL. Level 3 gives 99, the same
        // as resetAnimationSpeed; level 1 gives 33, and level 6 gives 198.
        manager.setPlayArguments(DEFAULT_INTERPOLATED_INTERVAL, speedLevel * SPEED_LEVEL_INTERVAL)
    }

    private fun resetAnimationSpeed() {
        // 99 equals DEFAULT_SPEED_LEVEL times SPEED_LEVEL_INTERVAL.
        manager.setPlayArguments(DEFAULT_INTERPOLATED_INTERVAL, 99)
    }
}
