/*
 * Splits text into core words by greedy longest match. From `start`, it tries the substring up to
 * `end`, shrinking `end` by one until the candidate is a synonymDict key or a single character,
 * then recurses on the remainder. Exception words are skipped, and single characters contribute
 * only uppercase characters from their pinyin initials.
 */
package com.garnevo.glove.app.product.manager

import com.garnevo.glove.app.product.util.WordInitialTools

internal class WordSplitter(val coreWords: MutableList<String>) : (Int, Int, String) -> Unit {
    override fun invoke(start: Int, end: Int, all: String) {
        if (start < 0 || end < 0) {
            return
        }
        if (start >= end) {
            return
        }
        val word = all.substring(start, end)
        if (RtAnimation._wordExceptions.contains(word)) {
            this(end, all.length, all)
            return
        }
        if (RtAnimation.synonymDict.containsKey(word)) {
            val coreWord = RtAnimation.synonymDict[word]!!
            coreWords.add(coreWord)
            this(end, all.length, all)
        } else {
            if (word.count() == 1) {
                val initials = WordInitialTools.getGBKPinyinFirst(word)
                for (initial in initials) {
                    if (initial.isUpperCase()) {
                        coreWords.add(initial.toString())
                    }
                }
                this(end, all.length, all)
            } else {
                // Example: for "ABC" with only "AB" a key, (0,3) misses, (0,2) adds its core word,
                // then (2,3) handles "C".
                this(start, end - 1, all)
            }
        }
    }
}
