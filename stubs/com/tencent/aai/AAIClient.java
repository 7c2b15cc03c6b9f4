// Stand-in for the Tencent Cloud real-time speech recognition SDK (AAI): the recognition client.
// A recognition listens to its audio source (by default the microphone, AudioRecordDataSource):
// each utterance said into it becomes one voice flow, delivered as growing slices and then a
// segment; stopping ends with onStopRecord and onSuccess (all segments). failNext() makes the
// running or next recognition fail. Listener calls arrive in order on the main thread.
package com.tencent.aai;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.aai.audio.data.AudioRecordDataSource;
import com.tencent.aai.auth.AbsCredentialProvider;
import com.tencent.aai.exception.ClientException;
import com.tencent.aai.exception.ServerException;
import com.tencent.aai.listener.AudioRecognizeResultListener;
import com.tencent.aai.listener.AudioRecognizeStateListener;
import com.tencent.aai.listener.AudioRecognizeTimeoutListener;
import com.tencent.aai.model.AudioRecognizeRequest;
import com.tencent.aai.model.AudioRecognizeResult;
import com.tencent.aai.model.type.AudioRecognizeConfiguration;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

public class AAIClient {
    private static final long LISTEN_STEP_MS = 100;
    private static final AtomicReference<String> PENDING_FAILURE = new AtomicReference<>();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<Integer, Recognition> running = new ConcurrentHashMap<>();

    /**
     * All arguments are ignored here, while the Tencent SDK uses these credentials to authenticate
     * its recognition requests.
     */
    public AAIClient(Context context, int appId, int projectId, String secretId, String secretKey,
                     AbsCredentialProvider credentialProvider) {
    }

    /** The running recognition (or the next one) fails with this message, as when the service is unreachable. */
    public static void failNext(String message) {
        PENDING_FAILURE.set(message);
    }

    public void startAudioRecognize(AudioRecognizeRequest request, AudioRecognizeResultListener resultListener,
                                    AudioRecognizeStateListener stateListener, AudioRecognizeTimeoutListener timeoutListener,
                                    AudioRecognizeConfiguration configuration) {
        Recognition recognition = new Recognition(request, resultListener, stateListener, timeoutListener, configuration);
        running.put(request.getRequestId(), recognition);
        recognition.start();
    }

    public boolean stopAudioRecognize(int requestId) {
        Recognition recognition = running.get(requestId);
        if (recognition == null) return false;
        recognition.stopping = true;
        return true;
    }

    public boolean cancelAudioRecognize(int requestId) {
        Recognition recognition = running.get(requestId);
        if (recognition == null) return false;
        recognition.cancelled = true;
        recognition.stopping = true;
        return true;
    }

    public void release() {
        for (Recognition recognition : running.values()) {
            recognition.cancelled = true;
            recognition.stopping = true;
        }
    }

    private class Recognition extends Thread {
        final AudioRecognizeRequest request;
        final AudioRecognizeResultListener results;
        final AudioRecognizeStateListener states;
        final AudioRecognizeTimeoutListener timeouts;
        final AudioRecognizeConfiguration configuration;
        final AudioRecordDataSource source;
        volatile boolean stopping;
        volatile boolean cancelled;

        Recognition(AudioRecognizeRequest request, AudioRecognizeResultListener results, AudioRecognizeStateListener states,
                    AudioRecognizeTimeoutListener timeouts, AudioRecognizeConfiguration configuration) {
            super("AAIClient-" + request.getRequestId());
            this.request = request;
            this.results = results;
            this.states = states;
            this.timeouts = timeouts;
            this.configuration = configuration;
            this.source = request.getPcmAudioDataSource() != null ? request.getPcmAudioDataSource() : new AudioRecordDataSource(false);
        }

        @Override
        public void run() {
            main.post(() -> states.onStartRecord(request));
            StringBuilder all = new StringBuilder();
            String failure = null;
            int seq = 0;
            long silentMs = 0;
            try {
                while (!stopping) {
                    failure = PENDING_FAILURE.getAndSet(null);
                    if (failure != null) break;
                    String words = source.read(LISTEN_STEP_MS);
                    if (words == null) {
                        silentMs += LISTEN_STEP_MS;
                        if (configuration.isSilentDetectTimeOut() && silentMs >= configuration.getAudioFlowSilenceTimeOut()) {
                            final boolean first = seq == 0;
                            main.post(() -> {
                                if (first) timeouts.onFirstVoiceFlowTimeout(request);
                                else timeouts.onNextVoiceFlowTimeout(request);
                            });
                            break;
                        }
                        continue;
                    }
                    silentMs = 0;
                    deliverVoiceFlow(words, seq++);
                    all.append(words);
                }
            } catch (InterruptedException e) {
                cancelled = true;
            }
            running.remove(request.getRequestId());
            final String message = failure;
            final String text = all.toString();
            main.post(() -> {
                states.onStopRecord(request);
                if (message != null) {
                    results.onFailure(request, new ClientException(message), new ServerException(message));
                } else if (!cancelled) {
                    results.onSuccess(request, text);
                }
            });
        }

        private void deliverVoiceFlow(final String words, final int seq) {
            main.post(() -> {
                states.onVoiceFlowStart(request, seq);
                states.onVoiceFlowStartRecognize(request, seq);
                states.onVoiceVolume(request, 50);
                for (int end = 1; end <= words.length(); end++) {
                    results.onSliceSuccess(request, new AudioRecognizeResult(words.substring(0, end)), seq);
                }
                states.onVoiceFlowFinish(request, seq);
                states.onVoiceFlowFinishRecognize(request, seq);
                results.onSegmentSuccess(request, new AudioRecognizeResult(words), seq);
            });
        }
    }
}
