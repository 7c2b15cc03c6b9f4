// Stand-in for the Tencent Cloud one-sentence speech recognition SDK (qcloudasrsdk): the kind of network the device is on.
package com.tencent.cloud.qcloudasrsdk.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class QCloudNetworkUtils {
    public static String getNetworkTypeDesc(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (info == null || !info.isConnected()) return "none";
        return info.getType() == ConnectivityManager.TYPE_MOBILE ? "mobile" : "wifi";
    }
}
