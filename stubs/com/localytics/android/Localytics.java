/*
 * Stand-in for the Localytics analytics SDK, of which the app bundles two files and no registry
 * here serves the rest. The analytics service isn't rebuilt: tagged content goes to the log.
 */
package com.localytics.android;

import java.util.Map;

public final class Localytics {

    private static final String TAG = "Localytics";

    public static void tagContentViewed(String contentName, String contentId, String contentType, Map<String, String> attributes) {
        Log.v(String.format("Content viewed: %s, id %s, type %s, attributes %s", contentName, contentId, contentType, attributes));
    }

    public static final class Log {

        public static void v(String message) {
            android.util.Log.v(TAG, message);
        }

        public static void e(String message) {
            android.util.Log.e(TAG, message);
        }

        public static void e(String message, Throwable throwable) {
            android.util.Log.e(TAG, message, throwable);
        }
    }
}
