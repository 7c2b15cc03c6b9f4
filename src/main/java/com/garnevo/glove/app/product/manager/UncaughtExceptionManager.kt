/*
 * Handles uncaught exceptions by writing the throwable to the Android log and to Log.allLogger. It
 * then forwards the exception to the default handler captured when this object was constructed.
 * The logging runs before that handler, so the record is made first.
 */
package com.garnevo.glove.app.product.manager

@Deprecated("已弃用")
class UncaughtExceptionManager : Thread.UncaughtExceptionHandler {

        // 系统默认的UncaughtException处理类
        private val defaultUncaughtExceptionHandler: Thread.UncaughtExceptionHandler =
            Thread.getDefaultUncaughtExceptionHandler()

        /**
         * 当UncaughtException发生时会转入该重写的方法来处理
         */
        override fun uncaughtException(t: Thread, e: Throwable) {
            // A throwable with no message is logged as "crashTag->null" because of string
            // concatenation.
            android.util.Log.d("crashTag","crashTag->"+e.message)
            Log.allLogger.error(e)

            // 交给系统默认的异常处理器处理
            defaultUncaughtExceptionHandler.uncaughtException(t, e)
        }
}
