package com.localytics.android;

import android.net.Uri;
import android.os.Parcel;

import java.util.HashMap;
import java.util.Map;

/**
 * An abstract class defining common behavior for all campaign subtypes that use web view based creative assets.
 */
abstract class WebViewCampaign extends Campaign {
    /**
     * Set by subclasses; stays null until they assign it.
     */
    protected Uri localCreativeUri;
    protected Map<String, String> webViewAttributes;

    protected WebViewCampaign(Campaign.Builder<?> builder) {
        super(builder);
    }

    protected WebViewCampaign(Parcel in) {
        super(in);
    }

    //-- Public methods

    public Uri getCreativeFilePath() {
        return localCreativeUri;
    }

    protected Map<String, String> getWebViewAttributes() {
        return webViewAttributes;
    }


    //-- Package methods

    /**
     * Tags a conversion event for this campaign type for the specified {@code action}.
     *
     * @param localyticsDelegate The {@code LocalyticsDelegate} that should be used to tag the event.  Must not be {@code null}.
     * @param action A descriptive string for what occurred.
     */
    void tagCampaignEvent(LocalyticsDelegate localyticsDelegate, String action) {
        try {
            final Map<String, String> attributes = new HashMap<>();
            // The client schema version is fixed at 5 for every event.
            attributes.put("Schema Version - Client", String.valueOf(5));

            // A schema version of 0 is treated as unset, so no server version attribute is sent.
            if (getSchemaVersion() != 0) {
                attributes.put("Schema Version - Server", Long.toString(getSchemaVersion()));
            }

            // Subclass attributes are added last and overwrite the schema keys when they use the
            // same names.
            attributes.putAll(getExtraCampaignEventAttributes(action));

            localyticsDelegate.tagEvent(getConversionEventName(), attributes);

            // Uploads straight after tagging, so campaign events are sent right away.
            localyticsDelegate.upload();

            if (localyticsDelegate.isLoggingEnabled()) {
                final StringBuilder builder = new StringBuilder();
                for (final Map.Entry<String, String> entry : attributes.entrySet()) {
                    builder.append(" Key = ");
                    builder.append(entry.getKey());
                    builder.append(", Value = ");
                    builder.append(entry.getValue());
                }
                Localytics.Log.v(String.format("Marketing event tagged successfully.\n   Attributes Dictionary = \n%s", builder.toString()));
            }
        } catch (Exception e) {
            Localytics.Log.e(String.format("Failed to tag marketing action: %s", action), e);
        }
    }

    //-- Parcelable

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This class adds no parcel fields; localCreativeUri and webViewAttributes are not
        // written.
        super.writeToParcel(dest, flags);
    }


    //-- Abstract Methods

    protected abstract Map<String, String> getExtraCampaignEventAttributes(String action);

    protected abstract String getConversionEventName();
}
