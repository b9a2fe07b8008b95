/*
 * Stand-in for the Localytics analytics SDK, which no registry here serves. The analytics service
 * isn't rebuilt: tagged events wait until an upload, which writes them to the log.
 */
package com.localytics.android;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class LocalyticsDelegate {

    private final List<String> events = new ArrayList<>();

    void tagEvent(String event, Map<String, String> attributes) {
        events.add(event + " " + attributes);
    }

    void upload() {
        for (String event : events) {
            Localytics.Log.v("Uploaded event " + event);
        }
        events.clear();
    }

    boolean isLoggingEnabled() {
        return true;
    }
}
