/*
 * Wraps one process-wide jieba segmenter behind a lazy singleton. init starts a named background
 * thread that only touches the singleton, so the dictionary loads early; a caller that asks first
 * builds it on its own thread.
 */
package com.garnevo.glove.lib.wordsegmentation

import android.content.Context
import kotlin.concurrent.thread

/**
 * Chinese word segmentation over jieba-analysis. Its dictionary is loaded once, by init() in the
 * background or else by the first use.
 */
class JiebaSegmenter private constructor() {

    /**
     * The library segmenter is created with the wrapper, so building the singleton is what loads
     * the dictionary.
     */
    private val _segmenter = com.huaban.analysis.jieba.JiebaSegmenter()

    /**
     * The result is copied into a new ArrayList, and the caller may change it freely.
     */
    fun getDividedString(query: String): ArrayList<String> = ArrayList(_segmenter.sentenceProcess(query))

    companion object {
        // lazy is synchronized by default, so the init thread and an early caller never build two
        // segmenters; the later one waits.
        private val _singleton by lazy { JiebaSegmenter() }

        @JvmStatic
        fun init(context: Context) {
            // The thread does nothing with the context or the segmenter except touch the
            // singleton.
            thread(name = "JiebaSegmenterInit") { _singleton }
        }

        @JvmStatic
        fun getJiebaSegmenterSingleton(): JiebaSegmenter = _singleton
    }
}
