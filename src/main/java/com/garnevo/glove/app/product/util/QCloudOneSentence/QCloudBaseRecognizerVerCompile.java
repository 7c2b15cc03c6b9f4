/*
 * Holds an app ID, secret ID and secret key, plus an optional AppCompatActivity. Both constructors
 * reject a null or empty value for any of the three strings with an IllegalArgumentException,
 * checking appId, then secretId, then secretKey, so only the first bad one is reported. The
 * setters assign afterward without that check. isMainThread lets callers tell whether they run on
 * the UI thread.
 */
package com.garnevo.glove.app.product.util.QCloudOneSentence;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.cloud.qcloudasrsdk.utils.QCloudParamsValidator;

class QCloudBaseRecognizerVerCompile {

    private String appId;               // Qcloud AppId
    private String secretId;
    private String secretKey;

    public String getAppId() {
        return appId;
    }
    public void setAppId(String appId) {
        this.appId = appId;
    }
    public String getSecretId() {
        return secretId;
    }
    public void setSecretId(String secretId) {
        this.secretId = secretId;
    }
    public String getSecretKey() {
        return secretKey;
    }
    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }
    public AppCompatActivity getActivity() {return activity;}
    private AppCompatActivity activity;

    /**
     * Package-private constructor without an activity, so getActivity returns null for objects
     * built through it.
     */
    QCloudBaseRecognizerVerCompile(String appId, String secretId, String secretKey) {
        if (QCloudParamsValidator.isEmptyString(appId)) {
            throw new IllegalArgumentException("appId is null or empty");
        }
        if(QCloudParamsValidator.isEmptyString(secretId)) {
            throw new IllegalArgumentException("secretId is null or empty");
        }
        if(QCloudParamsValidator.isEmptyString(secretKey)) {
            throw new IllegalArgumentException("secretKey is null or empty");
        }

        this.appId = appId;
        this.secretId = secretId;
        this.secretKey = secretKey;
    }

    public QCloudBaseRecognizerVerCompile(AppCompatActivity activity, String appId, String secretId, String secretKey) {
        if (QCloudParamsValidator.isEmptyString(appId)) {
            throw new IllegalArgumentException("appId is null or empty");
        }
        if(QCloudParamsValidator.isEmptyString(secretId)) {
            throw new IllegalArgumentException("secretId is null or empty");
        }
        if(QCloudParamsValidator.isEmptyString(secretKey)) {
            throw new IllegalArgumentException("secretKey is null or empty");
        }
        this.activity = activity;
        this.appId = appId;
        this.secretId = secretId;
        this.secretKey = secretKey;
    }

    boolean isMainThread() {
        // Compares the main looper's thread with the calling thread, returning true only on the
        // main thread.
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }
}
