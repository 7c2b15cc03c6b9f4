/*
 * Bound service that records audio to an MP3 file through QCloudMp3Recorder and reports progress
 * to one registered listener. A client binds, gets the instance from MsgBinder.getService, sets an
 * OnAudioStatusUpdateListener, then calls startRecord and later stopRecordingAndConvertFile; the
 * isRecording flag makes a repeated call of either return without acting. Each start with no
 * recorder creates a new file named from the current time under the cache folder onesentence.
 * Stopping passes that path to onStop, asks the media scanner to index it, and drops the recorder
 * so the next start opens a new file.
 */
package com.garnevo.glove.app.product.util.QCloudOneSentence;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.tencent.cloud.qcloudasrsdk.recorder.QCloudMp3Recorder;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 录音Service
 * 
 */
public class QCloudAudioMp3RecoderServiceVerCompile extends Service implements QCloudMp3Recorder.RecorderListener {

	private static final String TAG = QCloudAudioMp3RecoderServiceVerCompile.class.getSimpleName();
	private boolean isRecording;// 是否正在录音
	private String mp3Floder;
	private long startTime;
	private Handler mHandler;
	private OnAudioStatusUpdateListener audioStatusUpdateListener;
	private String mp3Path;
	private QCloudMp3Recorder mp3Recorder;

	/**
	 * 回调录音状态
	 * 
	 */
	public interface OnAudioStatusUpdateListener {
		/**
		 * 录音中...
		 * 
		 * @param errorCode
		 *            错误码
		 * @param time
		 *            录音时长
		 * @param length
		 *            录音数据长度
		 */
		void recordAudioData(int errorCode, int time, int length);

		/**
		 * 停止录音
		 * 
		 * @param path
		 *            保存路径
		 */
		void onStop(String path);

	}

	@Override
	public void onCreate() {// 在onCreate中进行初始化
		super.onCreate();
		isRecording = false;
		// The folder path ends in a slash because startRecord builds file paths by plain
		// concatenation.
		mp3Floder = getCacheDir() + "/onesentence/";
		mp3Path = null;
		mHandler = new Handler() {
			public void dispatchMessage(Message msg) {
				super.dispatchMessage(msg);
			}
		};
		Log.e("audio path ", "audio path " + mp3Floder);
		File folder = new File(mp3Floder);
		if (!folder.exists()) {// mp3存放目录如不存在则建立
			folder.mkdirs();
		}
	}

	/**
	 * 需要在Activity里设置set/get方法以取得状态反馈 设置监听回调
	 */
	public void setOnAudioStatusUpdateListener(OnAudioStatusUpdateListener audioStatusUpdateListener) {
		this.audioStatusUpdateListener = audioStatusUpdateListener;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return new MsgBinder();
	}

	/** 自定义的一个binder类 */
	public class MsgBinder extends Binder {
		public QCloudAudioMp3RecoderServiceVerCompile getService() {
			// 返回当前Service对象
			return QCloudAudioMp3RecoderServiceVerCompile.this;
		}
	}

	/**
	 * 开始录音，使用mp3格式
	 * 录音文件保存在缓存目录的mp3Floder目录下
	 * 录音文件名使用时间命名
	 */
	public boolean startRecord() throws IOException{
		// A second start while recording returns true without touching the recorder.
		if(isRecording){
			return isRecording;
		}
		isRecording = true;
		startTime = System.currentTimeMillis();
		if(mp3Recorder == null ) {
			String fileName = getCurrentTime();
			mp3Path = mp3Floder + fileName + ".mp3";
			System.out.println("path " + mp3Path);
			mp3Recorder = new QCloudMp3Recorder(mp3Path);
			mp3Recorder.setListener(this);
			mp3Recorder.startRecording();
		} else {
			mp3Recorder.startRecording();
			Toast.makeText(this, "正在录音!", Toast.LENGTH_SHORT).show();
		}

		return isRecording;
	}

	public boolean stopRecordingAndConvertFile() throws IOException{
		if(!isRecording) {
			return isRecording;
		}
		// The flag is cleared before stopping, so the method returns false both after a real stop
		// and after a call made while not recording.
		isRecording = false;
		mp3Recorder.stopRecording();
		if (audioStatusUpdateListener != null) {
			audioStatusUpdateListener.onStop(mp3Path);
			
		}
		Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
		Uri uri = Uri.fromFile(new File(mp3Path));
		intent.setData(uri);
		QCloudAudioMp3RecoderServiceVerCompile.this.sendBroadcast(intent);

		// Clearing the recorder makes the next startRecord take the branch that creates a fresh
		// file and recorder.
		mp3Recorder = null;

		return isRecording;
	}

	public static String getCurrentTime() {
		Date currentTime = new Date(System.currentTimeMillis());

		// Builds a new formatter per call with the default locale and time zone, giving a 14-digit
		// name with second resolution.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");

		String dateString = formatter.format(currentTime);

		return dateString;
	}


	@Override
	public void recordAudioInfo(int errorCode, int duration, int length) {
		// Recorder callback; errorCode, duration and length are forwarded unchanged, and nothing
		// is sent when no listener is set.
		Log.e(TAG, "duration " + duration + " length " + length);
		if(audioStatusUpdateListener != null) {
			audioStatusUpdateListener.recordAudioData(errorCode, duration, length);
		}
	}

	@Override
	public void stop() {

	}

	@Override
	public void onDestroy() {
		// Stops an unfinished recording when the service is torn down; errors are logged so
		// super.onDestroy still runs, and unlike a normal stop no onStop callback or media scan
		// happens.
		if (isRecording && mp3Recorder != null) {
			isRecording = false;
			try {
				mp3Recorder.stopRecording();
			} catch (Exception e) {
				Log.e(TAG, "stopRecording", e);
			}
			mp3Recorder = null;
		}
		super.onDestroy();
	}
}
