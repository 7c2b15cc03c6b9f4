// Stand-in for the Tencent Cloud speech synthesis SDK (qcloudtts utils): the kind of network the device is on.
// Answers with the literals "wifi", "5g", "4g", "3g" or "none" (callers compare them by identity).
package com.tencent.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public class NetworkUtils {
    public static String getNetworkTypeDesc(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) return "none";
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) return "wifi";
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_NR: return "5g";
            case TelephonyManager.NETWORK_TYPE_LTE: return "4g";
            default: return "3g";
        }
    }
}
