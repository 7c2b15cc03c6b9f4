package com.garnevo.glove.app.product.util.QCloudOneSentence;

/**
 * The recognizer is passed back so one listener can tell several recognizers apart.
 */
public interface QCloudOneSentenceRecognizerListenerVerCompile {

    /**
     * @param recognizer the recognizer that executed this callback
     * @param result recognition result for the audio
     * @param e Exception
     */
    void recognizeResult(QCloudOneSentenceRecognizerVerCompile recognizer, String result, Exception e);
    void didStartRecord();
    void didStopRecord();

}
