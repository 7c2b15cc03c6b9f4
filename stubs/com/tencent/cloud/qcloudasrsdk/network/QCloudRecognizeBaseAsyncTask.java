// Stand-in for the Tencent Cloud one-sentence speech recognition SDK (qcloudasrsdk): a running request, as seen by its statistics.
package com.tencent.cloud.qcloudasrsdk.network;

public class QCloudRecognizeBaseAsyncTask {
    /**
     * Nothing here ever assigns this field, so getRequestDuration always gives 0.0 in this stub,
     * whereas the SDK's task reports how long the request took.
     */
    private double requestDuration;

    public double getRequestDuration() {
        return requestDuration;
    }
}
