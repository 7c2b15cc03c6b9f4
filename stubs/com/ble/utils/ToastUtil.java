// Stand-in for the glove's Bluetooth SDK (com.ble): short toasts.
package com.ble.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
    public static void show(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
