// Stand-in for the Tencent Cloud one-sentence speech recognition SDK (qcloudasrsdk): the MP3 recorder.
// The "recording" is what a run or test says (speak) while it runs: stopRecording writes the held
// time as silence (zero bytes, BYTES_PER_SECOND a second) with those words (UTF-8) over its start,
// so a silent hold gives silence, never an empty file. While recording, the listener hears the
// length every second.
package com.tencent.cloud.qcloudasrsdk.recorder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

public class QCloudMp3Recorder {
    private static final LinkedBlockingQueue<String> SPOKEN = new LinkedBlockingQueue<>();
    private static final int BYTES_PER_SECOND = 2000;

    private final String mp3Path;
    private RecorderListener listener;
    private volatile boolean recording;
    private volatile long startedAt;

    public QCloudMp3Recorder(String mp3Path) {
        this.mp3Path = mp3Path;
    }

    /** Says words into the microphone. */
    public static void speak(String words) {
        SPOKEN.add(words);
    }

    public void setListener(RecorderListener listener) {
        this.listener = listener;
    }

    public void startRecording() throws IOException {
        if (recording) return;
        recording = true;
        startedAt = System.currentTimeMillis();
        new Thread(() -> {
            int seconds = 0;
            try {
                while (recording) {
                    Thread.sleep(1000);
                    seconds++;
                    if (recording && listener != null) listener.recordAudioInfo(0, seconds, seconds * BYTES_PER_SECOND);
                }
            } catch (InterruptedException ignored) {
            }
        }, "QCloudMp3Recorder").start();
    }

    public void stopRecording() throws IOException {
        recording = false;
        List<String> heard = new ArrayList<>();
        SPOKEN.drainTo(heard);
        File file = new File(mp3Path);
        if (file.getParentFile() != null) file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            byte[] words = String.join("", heard).getBytes(StandardCharsets.UTF_8);
            int held = (int) ((System.currentTimeMillis() - startedAt) * BYTES_PER_SECOND / 1000);
            // The file holds zero bytes with UTF-8 text over its start, not MP3 frames as the
            // SDK's recorder writes, so a decoder finds no valid audio; for example, a 3-second
            // hold with nothing spoken writes 6000 zero bytes.
            out.write(Arrays.copyOf(words, Math.max(words.length, held)));
        }
        if (listener != null) listener.stop();
    }

    public interface RecorderListener {
        void recordAudioInfo(int errorCode, int duration, int length);

        void stop();
    }
}
