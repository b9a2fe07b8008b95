package com.localytics.android;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.android.gms.gcm.GcmTaskService;
import com.google.android.gms.gcm.OneoffTask;

/**
 * Provides static utility methods for determining if specific Google Play Services are available, as well as scheduling and canceling background tasks.
 */
class PlayServicesUtils {
    private static final boolean GCM_IN_CLASSPATH;
    private static final boolean FCM_IN_CLASSPATH;
    private static final boolean LOCATION_IN_CLASSPATH;
    private static final boolean ADVERTISING_IN_CLASSPATH;

    static {
        boolean gcmFound = false;
        boolean fcmFound = false;
        boolean locationFound = false;
        boolean advertisingFound = false;

        try {
            Class.forName("com.google.android.gms.gcm.GcmNetworkManager");
            gcmFound = true;
        } catch (Throwable any) {
        }
        GCM_IN_CLASSPATH = gcmFound;

        try {
            Class.forName("com.google.firebase.iid.FirebaseInstanceId");
            fcmFound = true;
        } catch (Throwable any) {
        }
        FCM_IN_CLASSPATH = fcmFound;

        try {
            Class.forName("com.google.android.gms.location.LocationServices");
            locationFound = true;
        } catch (Throwable any) {
        }
        LOCATION_IN_CLASSPATH = locationFound;

        try {
            Class.forName("com.google.android.gms.ads.identifier.AdvertisingIdClient");
            advertisingFound = true;
        } catch (Throwable any) {
        }
        ADVERTISING_IN_CLASSPATH = advertisingFound;
    }


    //-- Geofences stuff

    /**
     * Determines whether the Play Services location library is on the classpath.
     *
     * @return {@code true} if the location library is available, otherwise {@code false}.
     */
    static boolean isLocationAvailable() {
        return LOCATION_IN_CLASSPATH;
    }

    //-- Push stuff

    /**
     * Determines whether the GCM library is on the classpath.
     *
     * @return {@code true} if GCM is available, otherwise {@code false}.
     */
    static boolean isGCMAvailable() {
        return GCM_IN_CLASSPATH;
    }

    /**
     * Determines whether the FCM library is on the classpath.
     *
     * @return {@code true} if FCM is available, otherwise {@code false}.
     */
    static boolean isFCMAvailable() {
        return FCM_IN_CLASSPATH;
    }


    //-- General stuff

    /**
     * Determines whether the advertising id library is on the classpath.
     *
     * @return {@code true} if the advertising service is available, otherwise {@code false}.
     */
    static boolean isAdvertisingAvailable() {
        return ADVERTISING_IN_CLASSPATH;
    }

    /**
     * Schedules a one-off task through {@code GcmNetworkManager} with an execution window of 0 to 30 seconds, replacing any existing task with the same tag.
     * <p/>
     * If GCM is unavailable or the provided {@code GcmTaskService} subclass is not in the manifest, nothing is scheduled and an error is logged.
     *
     * @see #cancelBackgroundTask(Context, String, Class)
     *
     * @param context The application context.  Must not be {@code null}.
     * @param service The service to call when work needs to be performed.  Must not be {@code null}.
     * @param taskTag The identifier for the task.  Must not be {@code null}.
     * @param networkState The network state required to run the task.
     * @param data The data to be passed to the service task, if any.  May be {@code null}.
     */
    static void scheduleBackgroundTask(Context context, Class<? extends GcmTaskService> service, String taskTag, int networkState, Bundle data) {
        // Enables the service in the manifest before checking for it, so the later manifest check
        // can find it.
        ManifestUtil.enableClassInManifest(context, service);

        // Needs both the GCM library and Play Services reporting SUCCESS on the device; the result
        // also picks the error message below.
        final boolean canUseGCMNetworkManager = canUseGCMNetworkManager(context);

        //Verify that service class was added successfully, and that GMS is in a state where we can use it
        if (canUseGCMNetworkManager && isServiceInManifest(context, service)) {
            // Window 0-30 s; setUpdateCurrent(true) replaces a task that has the same tag instead
            // of adding another.
            OneoffTask task = new OneoffTask.Builder()
                    .setService(service)
                    .setExecutionWindow(0, 30)
                    .setTag(taskTag)
                    .setUpdateCurrent(true)
                    .setRequiredNetwork(networkState)
                    .setRequiresCharging(false)
                    .setExtras(data)
                    .build();

            GcmNetworkManager.getInstance(context)
                    .schedule(task);
        } else {
            // The message blames the manifest only when GCM itself could be used.
            Localytics.Log.e(String.format("Unable to schedule task %s. Task failed due to %s", taskTag, canUseGCMNetworkManager ? "Service not found in manifest" : "GCM not imported or unavailable on this device."));
        }
    }

    /**
     * Cancels a scheduled background task.  This method will silently do nothing if GCM is unavailable or the provided {@code GcmTaskService} subclass is not in the manifest.
     *
     * @see #scheduleBackgroundTask(Context, Class, String, int, Bundle)
     *
     * @param context The application context.  Must not be {@code null}.
     * @param service The service that will be called when the work is scheduled.  Must not be {@code null}.
     * @param taskTag The identifier of the task to cancel.  Must not be {@code null}.
     */
    static void cancelBackgroundTask(Context context, String taskTag, Class<? extends GcmTaskService> service) {
        // Does not enable the service first, unlike scheduling; if the service is not found,
        // nothing is cancelled.
        if (canUseGCMNetworkManager(context) && isServiceInManifest(context, service)) {
            GcmNetworkManager.getInstance(context)
                    .cancelTask(taskTag, service);
        }
    }


    //-- Private methods

    private static boolean canUseGCMNetworkManager(Context context) {
        // The classpath flag is checked first, so the Play Services call is only made when the GCM
        // library is present.
        return GCM_IN_CLASSPATH && isPlayServicesAvailableOnDevice(context);
    }

    private static boolean isPlayServicesAvailableOnDevice(Context context) {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
    }

    private static boolean isServiceInManifest(Context context, Class clazz) {
        final String className = clazz.getCanonicalName();

        // Accepts the class declared by name or declared through a subclass.
        return ManifestUtil.isServiceInManifest(context, className) || ManifestUtil.isServiceSubclassedInManifest(context, className);
    }
}
