// Stand-in for the Tencent Cloud real-time speech recognition SDK (AAI): one recognition request.
package com.tencent.aai.model;

import com.tencent.aai.audio.data.AudioRecordDataSource;
import com.tencent.aai.model.type.AudioRecognizeTemplate;

import java.util.concurrent.atomic.AtomicInteger;

public class AudioRecognizeRequest {
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    private final int requestId;
    private final AudioRecordDataSource pcmAudioDataSource;
    private final AudioRecognizeTemplate template;

    private AudioRecognizeRequest(Builder b) {
        requestId = NEXT_ID.getAndIncrement();
        pcmAudioDataSource = b.pcmAudioDataSource;
        template = b.template;
    }

    public int getRequestId() {
        return requestId;
    }

    public AudioRecordDataSource getPcmAudioDataSource() {
        return pcmAudioDataSource;
    }

    public static class Builder {
        private AudioRecordDataSource pcmAudioDataSource;
        private AudioRecognizeTemplate template;
        /**
         * These filter and number options are stored but never reach the built request here, while
         * the SDK sends them to the recognition server.
         */
        private int filterDirty, filterModal, filterPunc, convertNumMode;

        public Builder pcmAudioDataSource(AudioRecordDataSource source) { pcmAudioDataSource = source; return this; }
        public Builder template(AudioRecognizeTemplate t) { template = t; return this; }
        public Builder setFilterDirty(int v) { filterDirty = v; return this; }
        public Builder setFilterModal(int v) { filterModal = v; return this; }
        public Builder setFilterPunc(int v) { filterPunc = v; return this; }
        public Builder setConvert_num_mode(int v) { convertNumMode = v; return this; }

        public AudioRecognizeRequest build() {
            return new AudioRecognizeRequest(this);
        }
    }
}
