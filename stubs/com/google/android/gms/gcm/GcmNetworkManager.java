/*
 * Stand-in for Google Play Services' GCM library, which no registry here serves. The device's
 * scheduler isn't rebuilt: this one keeps the scheduled tasks by service and tag, and logs each
 * change.
 */
package com.google.android.gms.gcm;

import android.content.Context;
import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public class GcmNetworkManager {

    private static final String TAG = "GcmNetworkManager";
    private static GcmNetworkManager instance;

    private final Map<String, OneoffTask> tasks = new LinkedHashMap<>();

    public static synchronized GcmNetworkManager getInstance(Context context) {
        if (instance == null) {
            instance = new GcmNetworkManager();
        }
        return instance;
    }

    public synchronized void schedule(OneoffTask task) {
        String key = task.serviceName + "/" + task.tag;
        if (tasks.containsKey(key) && !task.updateCurrent) {
            Log.i(TAG, "Kept the scheduled task " + tasks.get(key));
            return;
        }
        tasks.put(key, task);
        Log.i(TAG, "Scheduled task " + task);
    }

    public synchronized void cancelTask(String tag, Class<? extends GcmTaskService> service) {
        if (tasks.remove(service.getName() + "/" + tag) != null) {
            Log.i(TAG, "Cancelled task " + tag + " (" + service.getName() + ")");
        }
    }
}
