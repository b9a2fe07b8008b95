/*
 * Stand-in for the Localytics analytics SDK, which no registry here serves: what the SDK asks of
 * the app's manifest, answered by the PackageManager.
 */
package com.localytics.android;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;

final class ManifestUtil {

    static void enableClassInManifest(Context context, Class<?> clazz) {
        context.getPackageManager().setComponentEnabledSetting(new ComponentName(context, clazz),
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
    }

    static boolean isServiceInManifest(Context context, String className) {
        for (ServiceInfo service : services(context)) {
            if (service.name.equals(className)) {
                return true;
            }
        }
        return false;
    }

    static boolean isServiceSubclassedInManifest(Context context, String className) {
        for (ServiceInfo service : services(context)) {
            try {
                if (Class.forName(className).isAssignableFrom(Class.forName(service.name))) {
                    return true;
                }
            } catch (ClassNotFoundException e) {
                Localytics.Log.e("Class not found: " + e.getMessage());
            }
        }
        return false;
    }

    private static ServiceInfo[] services(Context context) {
        try {
            ServiceInfo[] services = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SERVICES).services;
            return services != null ? services : new ServiceInfo[0];
        } catch (PackageManager.NameNotFoundException e) {
            return new ServiceInfo[0];
        }
    }
}
