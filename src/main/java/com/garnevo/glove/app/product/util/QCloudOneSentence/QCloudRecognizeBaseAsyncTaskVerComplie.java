/*
 * Sends one signed HTTPS POST to the recognition host on a background thread and passes the
 * response body to a listener on the main thread. The constructor stores the parameters, listener
 * and key and stamps a time-based id; execute() runs doInBackground, which calls sendRequest, and
 * onPostExecute forwards the returned string. Errors are not reported separately: the exception
 * message becomes the result string, and the error argument is null.
 */
package com.garnevo.glove.app.product.util.QCloudOneSentence;

import android.os.AsyncTask;

import com.tencent.cloud.qcloudasrsdk.models.QCloudCommonParams;
import com.tencent.cloud.qcloudasrsdk.utils.QCloudSignUtil;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.TreeMap;

public class QCloudRecognizeBaseAsyncTaskVerComplie extends AsyncTask<String, Void, String> {
    /**
     * Never assigned here, so it stays 0 and ids are plain millisecond timestamps; tasks created
     * in the same millisecond share an id.
     */
    private static int taskIdSeed;
    private QCloudCommonParams params;
    private String secretKey;
    public long taskId;
    /**
     * Milliseconds from opening the connection to reading the full body; left at 0 when the
     * request fails.
     */
    private double requestDuration;
    private QCloudRecognizeBaseAsyncTaskListenerVerComplie listener;

    public QCloudCommonParams getParams() {
        return params;
    }

    public long getTaskId() {
        return taskId;
    }

    public double getRequestDuration() {
        return requestDuration;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    public QCloudRecognizeBaseAsyncTaskVerComplie(QCloudCommonParams params, QCloudRecognizeBaseAsyncTaskListenerVerComplie listener, String secretKey) {
        super();
        this.params = params;
        this.listener = listener;
        this.secretKey = secretKey;
        taskId = generateTaskId();
    }

    public long generateTaskId() {
        return taskIdSeed + System.currentTimeMillis();
    }

    public String sendRequest(QCloudCommonParams params) {
        System.out.println("sendRequest thread id:" + Thread.currentThread().getId() + " name:" + Thread.currentThread().getName());
        Map<String, Object> sendMap = params.thisInterfaceParams();
        Map<String, String> commonParams = params.commonParamsForV3Authentication();

        // The body holds only the interface-specific parameters as JSON; the common parameters
        // travel as headers.
        String postDataString = QCloudSignUtil.jsonString(sendMap);

        //初始化公共部分
        TreeMap<String, String> headerMap = new TreeMap<>();
        headerMap.put("Host", params.getHost());
        headerMap.put("Content-Type", "application/json; charset=utf-8");
        // The signature is computed while the map holds only Host and Content-Type, before the
        // common parameters and Authorization are added.
        String signString = QCloudSignUtil.sign(headerMap, params);

        headerMap.putAll(commonParams);
        headerMap.put("Authorization", signString);

        String urlString = "https://" + params.getHost();
        StringBuilder result = new StringBuilder();
        HttpURLConnection conn = null;
        try {
            double beginTime = System.currentTimeMillis();
            URL url = new URL(urlString);
            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setDoInput(true);
            //添加请求头部
            for (Map.Entry<String, String> entry : headerMap.entrySet()) {
                conn.setRequestProperty(entry.getKey().toString(), "" + entry.getValue());
            }
            //添加请求数据
            OutputStream os = conn.getOutputStream();
            os.write(postDataString.getBytes());
            os.flush();

            InputStream ins = conn.getInputStream();
            BufferedReader buffer = new BufferedReader(new InputStreamReader(ins));
            String line = "";
            // Lines are joined without separators, so line breaks in the body are dropped.
            while (null != (line = buffer.readLine())) {
                result.append(line);
            }
            requestDuration = System.currentTimeMillis() - beginTime;
            return result.toString();
        } catch (Exception e) {
            e.printStackTrace();
            // The message, which may be null, is returned in place of a response, so the listener
            // sees it as the result.
            return e.getMessage();
        } finally {
            if (conn != null) {
                // Disconnecting in finally releases the connection after success and failure
                // alike.
                conn.disconnect();
            }
            System.out.println("sendRequest finally thread id:" + Thread.currentThread().getId() + " name:" + Thread.currentThread().getName());
        }
    }

    @Override
    protected void onCancelled(String result) {
        super.onCancelled(result);
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    @Override
    protected String doInBackground(String... params) {
        // The execute() arguments are ignored; the request uses the parameters given to the
        // constructor.
        return sendRequest(this.params);
    }

    @Override
    protected void onPostExecute(String result) {
        // Runs on the main thread after doInBackground; the listener always receives null as the
        // error.
        super.onPostExecute(result);
        if (this.listener != null){
            this.listener.recognizeResult(this,result,null);
        }
    }
}
