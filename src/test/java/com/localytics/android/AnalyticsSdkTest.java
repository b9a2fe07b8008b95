/*
 * Robolectric tests of the analytics SDK's Play Services helpers and campaign tagging, judged by
 * the lines the SDK logs, which logs collects from ShadowLog by tag. declareService registers
 * UploadService with the shadow package manager so the SDK's service lookup finds it. A test's
 * Config installs PlayServicesPresent to make Play Services report success. TestCampaign supplies
 * a conversion event name and an Action attribute, so tagCampaignEvent can be driven with a chosen
 * schema version and action.
 */
package com.localytics.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.IBinder;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.gcm.GcmTaskService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsSdkTest {

    @Test
    public void availabilityChecksAnswerFromTheClassPath() {
        // Expects GCM to be reported available, and FCM, location and advertising not, on this
        // test class path.
        assertTrue(PlayServicesUtils.isGCMAvailable());
        assertFalse(PlayServicesUtils.isFCMAvailable());
        assertFalse(PlayServicesUtils.isLocationAvailable());
        assertFalse(PlayServicesUtils.isAdvertisingAvailable());
    }

    @Test
    public void withoutPlayServicesSchedulingEnablesTheServiceButSchedulesNothing() {
        Context context = RuntimeEnvironment.getApplication();
        declareService(context);

        // Without the shadow, Play Services is not reported available: scheduling logs one failure
        // and nothing reaches GcmNetworkManager, yet the service component still ends up enabled.
        PlayServicesUtils.scheduleBackgroundTask(context, UploadService.class, "upload", 0, null);
        PlayServicesUtils.cancelBackgroundTask(context, "upload", UploadService.class);

        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                context.getPackageManager().getComponentEnabledSetting(new ComponentName(context, UploadService.class)));
        assertEquals(Collections.singletonList("Unable to schedule task upload. Task failed due to GCM not imported or unavailable on this device."),
                logs("Localytics"));
        assertEquals(Collections.emptyList(), logs("GcmNetworkManager"));
    }

    @Test
    @Config(shadows = PlayServicesPresent.class)
    public void withPlayServicesTheTaskIsScheduledOnceDeclaredAndCancelled() {
        Context context = RuntimeEnvironment.getApplication();
        // The service is not declared yet, so this first schedule fails with the manifest message.
        PlayServicesUtils.scheduleBackgroundTask(context, UploadService.class, "upload", 0, null);
        assertEquals(Collections.singletonList("Unable to schedule task upload. Task failed due to Service not found in manifest"),
                logs("Localytics"));

        declareService(context);
        PlayServicesUtils.scheduleBackgroundTask(context, UploadService.class, "upload", 0, null);
        PlayServicesUtils.cancelBackgroundTask(context, "upload", UploadService.class);
        // Cancelled twice, yet only one cancellation line is expected in the log.
        PlayServicesUtils.cancelBackgroundTask(context, "upload", UploadService.class);
        // The expected lines name the task tag followed by the service class name in parentheses.
        String task = "upload (" + UploadService.class.getName() + ")";
        List<String> expected = new ArrayList<>();
        expected.add("Scheduled task " + task);
        expected.add("Cancelled task " + task);
        assertEquals(expected, logs("GcmNetworkManager"));
    }

    @Test
    public void campaignEventIsTaggedWithTheSchemaVersionsAndAttributesThenUploaded() {
        // Schema version 3 should yield a Server attribute of 3 beside the Client version 5, and
        // the Action attribute should carry "click".
        new TestCampaign(3).tagCampaignEvent(new LocalyticsDelegate(), "click");
        List<String> logs = logs("Localytics");
        assertTrue(logs.get(0), logs.get(0).startsWith("Uploaded event Test conversion {"));
        for (String attribute : new String[] {"Schema Version - Client=5", "Schema Version - Server=3", "Action=click"})
            assertTrue(logs.get(0), logs.get(0).contains(attribute));
        // The second line confirms the tagging itself.
        assertTrue(logs.get(1).startsWith("Marketing event tagged successfully."));

        // Cleared so that index 0 refers to the next run's first line.
        ShadowLog.clear();
        new TestCampaign(0).tagCampaignEvent(new LocalyticsDelegate(), "click");
        // With schema version 0 the Server attribute is left out.
        assertFalse(logs("Localytics").get(0).contains("Schema Version - Server"));

        ShadowLog.clear();
        // A null action makes getExtraCampaignEventAttributes throw. The SDK logs the failure as
        // its only line and the test carries on, so the exception does not escape
        // tagCampaignEvent.
        new TestCampaign(3).tagCampaignEvent(new LocalyticsDelegate(), null);
        assertEquals(Collections.singletonList("Failed to tag marketing action: null"), logs("Localytics"));
    }

    private static void declareService(Context context) {
        ServiceInfo service = new ServiceInfo();
        service.packageName = context.getPackageName();
        service.name = UploadService.class.getName();
        // Adding the service to the shadow package manager makes the SDK's lookup find it as if
        // the manifest declared it.
        shadowOf(context.getPackageManager()).addOrUpdateService(service);
    }

    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        // Messages are kept in logged order, so tests can compare whole lists.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
            messages.add(item.msg);
        return messages;
    }

    /** A device with Play Services, which Robolectric's has not. */
    @Implements(GoogleApiAvailability.class)
    public static class PlayServicesPresent {
        @Implementation
        protected int isGooglePlayServicesAvailable(Context context) {
            // isGooglePlayServicesAvailable(Context) then returns SUCCESS for any context.
            return ConnectionResult.SUCCESS;
        }
    }

    /** A campaign as the SDK makes one; a null action makes its attributes fail. */
    private static class TestCampaign extends WebViewCampaign {

        TestCampaign(long schemaVersion) {
            // Only the schema version is set on the builder.
            super(new Campaign.Builder<Void>().setSchemaVersion(schemaVersion));
        }

        @Override
        protected Map<String, String> getExtraCampaignEventAttributes(String action) {
            // toString on a null action throws a NullPointerException, which the third tagging
            // case relies on.
            return Collections.singletonMap("Action", action.toString());
        }

        @Override
        protected String getConversionEventName() {
            return "Test conversion";
        }
    }
}

/** The app's background service, which GCM would run the task in. */
class UploadService extends GcmTaskService {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
