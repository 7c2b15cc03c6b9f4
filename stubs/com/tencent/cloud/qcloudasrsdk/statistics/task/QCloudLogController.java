// Stand-in for the Tencent Cloud one-sentence speech recognition SDK (qcloudasrsdk): collects usage logs and sends them (here: to the device log).
package com.tencent.cloud.qcloudasrsdk.statistics.task;

import android.util.Log;

import com.tencent.cloud.qcloudasrsdk.statistics.model.QCloudLogModel;
import com.tencent.cloud.qcloudasrsdk.statistics.model.QCloudLogType;

import java.util.ArrayList;
import java.util.List;

public class QCloudLogController {
    private static final QCloudLogController SINGLETON = new QCloudLogController();
    private final List<String> pending = new ArrayList<>();

    public static QCloudLogController getSingleton() {
        return SINGLETON;
    }

    public synchronized void add(QCloudLogModel model, int appId, QCloudLogType type) {
        pending.add(type + " app " + appId + ": " + model);
    }

    public synchronized void sendLog() {
        for (String entry : pending) Log.i("QCloudLog", entry);
        pending.clear();
    }
}
