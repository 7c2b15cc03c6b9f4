// Stand-in for the Tencent Cloud speech synthesis SDK (qcloudtts): the audio player.
// Plays queued PCM audio (16 kHz, 16-bit mono) in real time on its own thread, without sound:
// onTTSPlayStart for the first clip, onTTSPlayProgress for each character of a clip's text,
// onTTSPlayNext between clips, onTTSPlayWait when the queue runs dry, onTTSPlayStop on forceStop.
package com.tencent.qcloudtts.LongTextTTS.audio;

import com.tencent.qcloudtts.callback.QCloudPlayerCallback;

import java.nio.ByteBuffer;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.function.Consumer;

public class QCloudMediaPlayer {
    private static final int BYTES_PER_MS = 32;
    private static final long MIN_CLIP_MS = 20;

    private final LinkedBlockingQueue<Clip> queue = new LinkedBlockingQueue<>();
    private final Object pauseLock = new Object();
    private volatile QCloudPlayerCallback callback;
    private volatile boolean paused;
    private Thread thread;

    private static class Clip {
        final long durationMs;
        final String text;

        Clip(ByteBuffer audio, String text) {
            // The length comes from the byte count alone, at 32 bytes a millisecond, and nothing
            // is decoded: 6400 bytes give 200 ms, and anything under 640 bytes is raised to 20 ms.
            this.durationMs = Math.max(MIN_CLIP_MS, audio == null ? 0 : audio.remaining() / BYTES_PER_MS);
            this.text = text == null ? "" : text;
        }
    }

    public void setCallback(QCloudPlayerCallback callback) {
        this.callback = callback;
    }

    public synchronized void enqueue(ByteBuffer audio, String text) {
        queue.add(new Clip(audio, text));
        if (thread == null) {
            thread = new Thread(this::play, "QCloudMediaPlayer");
            thread.start();
        }
    }

    public synchronized void forceStop(boolean dropData) {
        if (dropData) queue.clear();
        if (thread != null) {
            thread.interrupt();
            thread = null;
        } else {
            emit(QCloudPlayerCallback::onTTSPlayStop);
        }
    }

    public void pausePlay() {
        paused = true;
    }

    public void resumePlay() {
        synchronized (pauseLock) {
            paused = false;
            pauseLock.notifyAll();
        }
        emit(QCloudPlayerCallback::onTTSPlayResume);
    }

    private void emit(Consumer<QCloudPlayerCallback> event) {
        QCloudPlayerCallback current = callback;
        if (current != null) event.accept(current);
    }

    private void play() {
        boolean first = true;
        try {
            while (true) {
                Clip clip = queue.poll();
                if (clip == null) {
                    emit(QCloudPlayerCallback::onTTSPlayWait);
                    clip = queue.take();
                } else if (!first) {
                    emit(QCloudPlayerCallback::onTTSPlayNext);
                }
                if (first) emit(QCloudPlayerCallback::onTTSPlayStart);
                first = false;
                final String text = clip.text;
                int steps = Math.max(1, text.length());
                for (int i = 0; i < steps; i++) {
                    synchronized (pauseLock) {
                        while (paused) pauseLock.wait();
                    }
                    Thread.sleep(clip.durationMs / steps);
                    final int index = i;
                    if (i < text.length()) emit(c -> c.onTTSPlayProgress(String.valueOf(text.charAt(index)), index));
                }
            }
        } catch (InterruptedException stopped) {
            emit(QCloudPlayerCallback::onTTSPlayStop);
        }
    }
}
