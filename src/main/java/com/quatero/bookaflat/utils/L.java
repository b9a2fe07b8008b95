package com.quatero.bookaflat.utils;

import android.util.Log;

/**
 * The app's logger: debug lines and the screen events the activities record.
 */
public class L {

    private static final String TAG = "BookAFlat";

    public static void d(String message) {
        Log.d(TAG, message);
    }

    public void logEvent(String event) {
        d("Event: " + event);
    }
}
