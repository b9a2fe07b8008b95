/*
 * Stand-in for Google Play Services' GCM library, which no registry here serves: the service that
 * a scheduled task names.
 */
package com.google.android.gms.gcm;

import android.app.Service;

public abstract class GcmTaskService extends Service {
}
