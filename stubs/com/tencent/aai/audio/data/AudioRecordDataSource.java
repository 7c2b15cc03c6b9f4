// Stand-in for the Tencent Cloud real-time speech recognition SDK (AAI): the microphone audio source.
// What a run or test says into the microphone with speak() is what the recognizer hears, in order.
package com.tencent.aai.audio.data;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class AudioRecordDataSource {
    private static final LinkedBlockingQueue<String> SPOKEN = new LinkedBlockingQueue<>();
    public AudioRecordDataSource(boolean saveAudioRecordFiles) {
    }

    /** Says one utterance into the microphone. */
    public static void speak(String words) {
        SPOKEN.add(words);
    }

    /** The next utterance heard within timeoutMs, or null after silence. */
    public String read(long timeoutMs) throws InterruptedException {
        return SPOKEN.poll(timeoutMs, TimeUnit.MILLISECONDS);
    }
}
