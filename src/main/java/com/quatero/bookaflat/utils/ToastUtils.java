/*
 * Shows Android toasts from a string resource id or from literal text; the short and long helpers
 * fix the duration, and every call ends in the String overload of toast, which builds and shows
 * the toast.
 */
package com.quatero.bookaflat.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    public static void shortToast(Context context, int rStringId) {
        toast(context, rStringId, Toast.LENGTH_SHORT);
    }

    public static void shortToast(Context context, String text) {
        toast(context, text, Toast.LENGTH_SHORT);
    }

    public static void longToast(Context context, int rStringId) {
        toast(context, rStringId, Toast.LENGTH_LONG);
    }

    public static void longToast(Context context, String text) {
        toast(context, text, Toast.LENGTH_LONG);
    }

    /**
     * Resolves the id through the context first, so an unknown id throws before any toast is made.
     */
    public static void toast(Context context, int rStringId, int duration) {
        toast(context, context.getString(rStringId), duration);
    }

    public static void toast(Context context, String text, int duration) {
        Toast.makeText(context, text, duration).show();
    }
}
