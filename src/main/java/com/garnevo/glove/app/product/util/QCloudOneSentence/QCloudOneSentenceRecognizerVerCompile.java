/*
 * Records speech through a bound MP3 recorder service, or takes an audio URL or byte array, and
 * sends it to a one-sentence speech recognition service through an asynchronous HTTP task. Each
 * input path builds a QCloudOneSentenceRecognitionParams, then recognize(params) adds the
 * credentials, validates them and starts QCloudRecognizeBaseAsyncTaskVerComplie with this object
 * as listener. For recording, the activity constructor binds the service, and
 * recognizeWithRecorder can start only after that binding connects. When the service reports a
 * finished file path through onStop, the file's bytes go back through the byte-array path. Results
 * and record start/stop events reach the callback on the main thread.
 */
package com.garnevo.glove.app.product.util.QCloudOneSentence;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.tencent.cloud.qcloudasrsdk.common.QCloudAudioFormat;
import com.tencent.cloud.qcloudasrsdk.common.QCloudAudioFrequence;
import com.tencent.cloud.qcloudasrsdk.common.QCloudConfig;
import com.tencent.cloud.qcloudasrsdk.common.QCloudSourceType;
import com.tencent.cloud.qcloudasrsdk.models.QCloudOneSentenceRecognitionParams;
import com.tencent.cloud.qcloudasrsdk.network.QCloudRecognizeBaseAsyncTask;
import com.tencent.cloud.qcloudasrsdk.recognizer.QCloudMainHandler;
import com.tencent.cloud.qcloudasrsdk.statistics.model.QCloudLogModel;
import com.tencent.cloud.qcloudasrsdk.statistics.model.QCloudLogType;
import com.tencent.cloud.qcloudasrsdk.statistics.task.QCloudLogController;
import com.tencent.cloud.qcloudasrsdk.utils.QCloudNetworkUtils;
import com.tencent.cloud.qcloudasrsdk.utils.QCloudParamsValidator;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

public class QCloudOneSentenceRecognizerVerCompile extends QCloudBaseRecognizerVerCompile implements QCloudRecognizeBaseAsyncTaskListenerVerComplie {
    private final static String TAG = QCloudOneSentenceRecognizerVerCompile.class.getSimpleName();
    /**
     * Shared static formatter used only by log to stamp entries as year, month, day, hour, minute
     * and second digits with no separators.
     */
    private final static SimpleDateFormat formater = new SimpleDateFormat("yyyyMMddHHmmss");
    /**
     * Receives results and record start/stop events; while it is null every event is dropped.
     */
    private QCloudOneSentenceRecognizerListenerVerCompile callback;
    private QCloudParamsValidator paramsValidator = new QCloudParamsValidator();
    /**
     * Set when the binding connects and cleared when it disconnects; recorder methods test it for
     * null because binding completes after the constructor returns.
     */
    private QCloudAudioMp3RecoderServiceVerCompile audioMp3RecordService;
    /**
     * Built in bindAudioAudioService and reused to start and stop the same service; stays null
     * with the three-argument constructor.
     */
    private Intent intent;
    private ServiceConnection conn;
    private int maxAudioDuration = 60;//这个参数是控制录音的最大时长(录音有时长限制60s)
    /**
     * Checked together with maxAudioDuration in recordAudioData, and whichever limit is reached
     * first stops recording.
     */
    private int maxAudionLength = 921600;//这个参数是控制录音的最大长度(录音体积大小是有限制的)
    /**
     * Path of the finished MP3, written by the onStop listener and read by recognizeWithRecorData.
     */
    private String audioPath;
    private QCloudRecognizeBaseAsyncTask request;

    /**
     * Binds the recorder service at once, so only this constructor makes recording possible.
     */
    public QCloudOneSentenceRecognizerVerCompile(AppCompatActivity context, String appId, String secretId, String secretKey) {
        super(context, appId, secretId, secretKey);
        setupAudioRecordService();
    }

    /**
     * Makes no recorder binding: only the URL, byte-array and params recognize calls work, and
     * recognizeWithRecorder reports an IllegalStateException through the callback.
     */
    public QCloudOneSentenceRecognizerVerCompile(String appId, String secretId, String secretKey) {
        super(appId, secretId, secretKey);
    }

    public void setCallback(QCloudOneSentenceRecognizerListenerVerCompile callback) {
        this.callback = callback;
    }

    /**
     * 通过url语音文件
     *
     * @param url        音频文件地址
     * @param format     音频格式
     * @param engineType 16k_zh常规引擎
     */
    public void recognize(final String url, final QCloudAudioFormat format, final String engineType) throws Exception {
        try {
            //初始化识别
            QCloudOneSentenceRecognitionParams params = (QCloudOneSentenceRecognitionParams) QCloudOneSentenceRecognitionParams.defaultRequestParams();
            params.setUrl(url);
            params.setVoiceFormat(format);
            // The source type makes the request use the URL rather than inline data; the
            // byte-array overload sets QCloudSourceTypeData instead.
            params.setSourceType(QCloudSourceType.QCloudSourceTypeUrl);
            params.setEngSerViceType(engineType);
            // Any failure, including a validation error from recognize(params), reaches the caller
            // unchanged.
            recognize(params);
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * 通过data数据识别
     *
     * @param data       音频文件数据
     * @param format     音频格式
     * @param engineType 16k_zh常规引擎
     */
    public void recognize(final byte[] data, final QCloudAudioFormat format, final String engineType) throws Exception {
        try {
            QCloudOneSentenceRecognitionParams params = (QCloudOneSentenceRecognitionParams) QCloudOneSentenceRecognitionParams.defaultRequestParams();
            params.setData(data);
            params.setVoiceFormat(format);
            params.setSourceType(QCloudSourceType.QCloudSourceTypeData);
            params.setEngSerViceType(engineType);
            recognize(params);
        } catch (NullPointerException e) {
            throw new RuntimeException(e);
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            Log.e(TAG, "recognize finally");
        }
    }

    /**
     * 利用录音机识别
     */
    public void recognizeWithRecorder() throws Exception {
        // Binding is asynchronous, so a call made before onServiceConnected arrives is reported
        // through the callback as an IllegalStateException instead of being thrown.
        if (audioMp3RecordService == null) {
            callback(null, new IllegalStateException("recorder service not connected"));
            return;
        }
        // Starting the service as well as binding it keeps it running apart from the binding until
        // stopRecorder calls stopService.
        getActivity().startService(intent);
        try {
            if (callback != null) {
                // didStartRecord is delivered before recording begins, directly on the main thread
                // and otherwise posted to it.
                if (isMainThread()) {
                    callback.didStartRecord();
                } else {
                    QCloudMainHandler.getInstance().post(new Runnable() {
                        @Override
                        public void run() {
                            callback.didStartRecord();
                        }
                    });
                }
            }
            audioMp3RecordService.startRecord();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 退出时销毁开启的服务
     */
    public void clear() {
        // conn is nulled so a second clear does nothing; with the three-argument constructor conn
        // was never created and nothing is unbound.
        if (conn != null) {
            getActivity().unbindService(conn);
            conn = null;
        }
    }

    public void stopRecognizeWithRecorder() {
        // Recognition does not start here; it starts when the service reports the finished file
        // through onStop.
        stopRecorder();
        if (callback != null) {
            if (isMainThread()) {
                callback.didStopRecord();
            } else {
                QCloudMainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        callback.didStopRecord();
                    }
                });
            }
        }
    }

    private void setupAudioRecordService() {
        // The null check makes the binding happen at most once per instance.
        if (conn == null) {
            conn = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    // The binder is cast to the recorder service's MsgBinder; the listener
                    // registered here drives both the automatic stop and recognition of the
                    // finished file.
                    audioMp3RecordService = ((QCloudAudioMp3RecoderServiceVerCompile.MsgBinder) service).getService();
                    audioMp3RecordService.setOnAudioStatusUpdateListener(new QCloudAudioMp3RecoderServiceVerCompile.OnAudioStatusUpdateListener() {
                        @Override
                        public void onStop(String path) {
                            Log.e(TAG, "audio path " + path);
                            // The field must be set first because recognizeWithRecorData reads it
                            // instead of taking a parameter.
                            audioPath = path;
                            recognizeWithRecorData();
                        }

                        @Override
                        public void recordAudioData(int level, int length, int byteLenth) {
                            Log.e(TAG, "duration " + length + " length " + byteLenth);
                            // Example: with the defaults, a report with length 60 or byteLenth
                            // 921600 stops recording, whichever comes first.
                            if (length >= maxAudioDuration || byteLenth >= maxAudionLength) {
                                stopRecognizeWithRecorder();
                            }
                        }
                    });
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {
                    // Clearing the reference sends later recordings into the not-connected path of
                    // recognizeWithRecorder.
                    audioMp3RecordService = null;
                }
            };
            bindAudioAudioService();
        }
    }

    public void recognize(QCloudOneSentenceRecognitionParams params) throws Exception {
        // Credentials come from the base class, so the request gets this recognizer's keys
        // whichever overload built it.
        params.setSecretId(getSecretId());
        params.setSecretKey(getSecretKey());
        System.out.println("before recognize thread id:" + Thread.currentThread().getId() + " name:" + Thread.currentThread().getName());
        try {
            // Validation runs synchronously, so bad parameters throw to the caller; execute() then
            // returns at once and the outcome arrives later through recognizeResult.
            paramsValidator.validParams(params);
            new QCloudRecognizeBaseAsyncTaskVerComplie(params, this, getSecretKey()).execute();
        } catch (Exception e) {
            throw e;
        } finally {
            System.out.println("finally recognize thread id:" + Thread.currentThread().getId() + " name:" + Thread.currentThread().getName());
        }
    }

    /**
     * Delivers to the listener on the main thread, posting through QCloudMainHandler when called
     * from another thread.
     */
    private void callback(final String result, final Exception e) {
        if (callback != null) {
            if (isMainThread()) {
                callback.recognizeResult(this, result, e);
            } else {
                QCloudMainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        callback.recognizeResult(QCloudOneSentenceRecognizerVerCompile.this, result, e);
                    }
                });
            }
        }
    }

    private void stopRecorder() {
        try {
            // An IOException from converting the file is only printed, and the service is stopped
            // either way.
            if (audioMp3RecordService != null) audioMp3RecordService.stopRecordingAndConvertFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        getActivity().stopService(intent);
    }

    @Override //识别结果回调函数
    public void recognizeResult(QCloudRecognizeBaseAsyncTaskVerComplie task, String result, Exception e) {
        // Task results arrive from onPostExecute, so this normally runs on the main thread and the
        // callback is called directly.
        callback(result, e);
    }

    private void recognizeWithRecorData() {
        FileInputStream fileInputStream = null;
        try {
            File file = new File(audioPath);
            fileInputStream = new FileInputStream(file);
            // The whole file is read into one buffer sized by available(), then sent as MP3 with
            // the engine type string of QCloudAudioFrequence8k.
            byte[] data = new byte[fileInputStream.available()];
            fileInputStream.read(data);
            recognize(data, QCloudAudioFormat.QCloudAudioFormatMp3, QCloudAudioFrequence.QCloudAudioFrequence8k.getFrequence());
        } catch (Exception ex) {
            ex.printStackTrace();
            // Failures are rethrown unchecked, so they propagate out of the onStop listener
            // instead of reaching the callback.
            throw new RuntimeException(ex);
        } finally {
            if (fileInputStream != null)
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
        }
    }

    private void bindAudioAudioService() {
        intent = new Intent(getActivity(), QCloudAudioMp3RecoderServiceVerCompile.class);
        // BIND_AUTO_CREATE creates the service if needed; onServiceConnected fires later, not
        // during this call.
        getActivity().bindService(intent, conn, Context.BIND_AUTO_CREATE);
    }

    /**
     * Parses the response JSON for Response.RequestId, queues a log entry with time, OS level,
     * network type and request duration, then sends queued logs on a new thread; any exception is
     * swallowed.
     */
    private void log(QCloudRecognizeBaseAsyncTask task, String result) {
        try {
            Gson gson = new Gson();
            Map dict = gson.fromJson(result, Map.class);
            if (dict != null) {
                Map dict2 = (Map) dict.get("Response");
                if (dict2 != null) {
                    String RequestId = (String) dict2.get("RequestId");
                    String wnsTime = formater.format(new Date().getTime());
                    String osVersoion = "" + Build.VERSION.SDK_INT;
                    // Milliseconds the task spent on the request, 0 when the request failed.
                    double costTime = task.getRequestDuration();
                    String sdkVersion = QCloudConfig.SDK_VERSION;
                    String clientIp = QCloudNetworkUtils.getNetworkTypeDesc(getActivity().getApplicationContext());
                    boolean errType = false;
                    String errCode = "";
                    final QCloudLogModel model = new QCloudLogModel(wnsTime, RequestId, clientIp, 2, osVersoion, costTime, sdkVersion, errType, errCode);
                    // Integer.parseInt needs a numeric app id; otherwise the exception is
                    // swallowed and nothing is queued.
                    QCloudLogController.getSingleton().add(model, Integer.parseInt(getAppId()), QCloudLogType.OneSentence);
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            //在子线程中发送日志，确保不阻塞
                            QCloudLogController.getSingleton().sendLog();
                        }
                    }).start();
                }
            }
        } catch (Exception e) {
        }
    }
}
