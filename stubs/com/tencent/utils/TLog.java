// Stand-in for the Tencent Cloud speech synthesis SDK (qcloudtts utils): logging.
package com.tencent.utils;

import android.util.Log;

public class TLog {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
