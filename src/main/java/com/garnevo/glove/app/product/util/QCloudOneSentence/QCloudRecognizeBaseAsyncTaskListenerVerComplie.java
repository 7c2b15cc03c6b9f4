/*
 * Callback through which a recognition task hands back its response text.
 */
package com.garnevo.glove.app.product.util.QCloudOneSentence;

public interface QCloudRecognizeBaseAsyncTaskListenerVerComplie {
    public void recognizeResult(QCloudRecognizeBaseAsyncTaskVerComplie task, String result, Exception e);
}
