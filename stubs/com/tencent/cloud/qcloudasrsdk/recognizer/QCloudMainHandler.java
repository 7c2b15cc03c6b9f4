// Stand-in for the Tencent Cloud one-sentence speech recognition SDK (qcloudasrsdk): the handler of the main thread.
package com.tencent.cloud.qcloudasrsdk.recognizer;

import android.os.Handler;
import android.os.Looper;

public class QCloudMainHandler extends Handler {
    private static QCloudMainHandler instance;

    private QCloudMainHandler() {
        super(Looper.getMainLooper());
    }

    public static synchronized QCloudMainHandler getInstance() {
        if (instance == null) instance = new QCloudMainHandler();
        return instance;
    }
}
