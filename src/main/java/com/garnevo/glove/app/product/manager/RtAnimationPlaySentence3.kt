/*
 * Picks the gestures for a sentence by trying four sources in order: the sentence dictionary, the
 * comma-separated word sequence, the synonym dictionary, and finally segmentation of the sentence
 * itself. The first non-empty result is handed to playCore, and the function returns at once. If
 * all four sources come up empty, the play state is set back to Idle under the play-state lock and
 * nothing is played.
 */
package com.garnevo.glove.app.product.manager

import com.garnevo.glove.app.product.util.Tools
import com.garnevo.glove.lib.animation.ViewGesture

/**
 * 播放语句动画
 *
 * @param sentence 目标语句
 * @param playCore 播放动画列表
 * @param wordSequence 逗号分隔的词序列
 */
private suspend fun playSentence3(
    sentence: String,
    playCore: suspend (MutableList<ViewGesture>, List<ViewGesture>) -> Unit,
    wordSequence: String
) {
    // This list is always passed to playCore empty, alongside whichever gesture list is chosen.
    val stateList = mutableListOf<ViewGesture>()

    // 从字典获取
    val animationNameList = RtAnimation.getSentenceAnimation(sentence)
    if (!animationNameList.isNullOrEmpty()) {
        playCore(stateList, animationNameList)
        return
    }

    // 字典中没有时，按词序列逐词获取
    if (wordSequence.isNotEmpty()) {
        // An empty sequence skips this step entirely; otherwise the comma-split words are resolved
        // one by one into a fresh list.
        val tmp2 = Tools.createStringListFromCommaSplitString(wordSequence)
        val animationNameList2: MutableList<ViewGesture> = mutableListOf()
        RtAnimation.fillWithWords(tmp2, animationNameList2)
        if (!animationNameList2.isNullOrEmpty()) {
            playCore(stateList, animationNameList2)
            return
        }
    }

    // 同义词备选
    val synonymAnimationList: MutableList<ViewGesture> = mutableListOf()
    // The containsKey check comes before the lookup result is dereferenced below.
    if (RtAnimation.synonymDict.containsKey(sentence)) {
        synonymAnimationList.addAll(RtAnimation.getWorAnimation(RtAnimation.synonymDict[sentence]!!))
    }

    if (!synonymAnimationList.isNullOrEmpty()) {
        playCore(stateList, synonymAnimationList)
        return
    }

    // 最终备选，分词后逐词解析
    val animationNameList3: MutableList<ViewGesture> = mutableListOf()
    RtAnimation.fillWithWordsBySegmentaion(sentence, animationNameList3)
    if (animationNameList3.isEmpty()) {
        // This is the only path that returns without calling playCore, so it is the one place
        // where the state is reset here.
        synchronized(RtAnimation._lockPlayState) {
            RtAnimation._currentPlayState = RtAnimation.PlayState.Idle
            return
        }
    } else {
        playCore(stateList, animationNameList3)
        return
    }
}
