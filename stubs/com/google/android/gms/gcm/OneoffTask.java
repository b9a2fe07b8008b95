/*
 * Stand-in for Google Play Services' GCM library, which no registry here serves: a task to run
 * once, built with its service, tag and conditions.
 */
package com.google.android.gms.gcm;

import android.os.Bundle;

public class OneoffTask {

    final String serviceName;
    final String tag;
    final boolean updateCurrent;

    private OneoffTask(Builder builder) {
        serviceName = builder.service.getName();
        tag = builder.tag;
        updateCurrent = builder.updateCurrent;
    }

    @Override
    public String toString() {
        return tag + " (" + serviceName + ")";
    }

    public static class Builder {
        private Class<? extends GcmTaskService> service;
        private String tag;
        private boolean updateCurrent;

        public Builder setService(Class<? extends GcmTaskService> service) {
            this.service = service;
            return this;
        }

        public Builder setExecutionWindow(long windowStartSeconds, long windowEndSeconds) {
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setUpdateCurrent(boolean updateCurrent) {
            this.updateCurrent = updateCurrent;
            return this;
        }

        public Builder setRequiredNetwork(int requiredNetworkState) {
            return this;
        }

        public Builder setRequiresCharging(boolean requiresCharging) {
            return this;
        }

        public Builder setExtras(Bundle extras) {
            return this;
        }

        public OneoffTask build() {
            return new OneoffTask(this);
        }
    }
}
