/*
 * Unit-checks three helper classes under Robolectric. SocialShareUtils opens view intents on
 * formatted share addresses, ToastUtils shows short and long toasts from text or string resources,
 * and XmlUtils turns XML into nested maps, lists and strings. Intents and toasts are read back
 * through Robolectric shadows, and map builds the one-entry maps that the XML results are compared
 * against.
 */
package com.quatero.bookaflat.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.quatero.bookaflat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void shareCallsOpenTheFormattedAddressAndAnswerFalseWhenNothingCanOpenIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // Each share call starts an ACTION_VIEW intent on a formatted address and returns true
        // once it is started.
        assertTrue(SocialShareUtils.shareLinkWithFacebook(activity, "https://flat.example/BF101"));
        // Without a title, the t parameter is still present and left empty.
        assertViewed(activity, "https://m.facebook.com/sharer.php?u=https://flat.example/BF101&t=");
        assertTrue(SocialShareUtils.shareWithFacebook(activity, "https://flat.example/BF101", "Studio"));
        assertViewed(activity, "https://m.facebook.com/sharer.php?u=https://flat.example/BF101&t=Studio");
        assertTrue(SocialShareUtils.postStatusWithTwitter(activity, "Studio"));
        assertViewed(activity, "http://twitter.com/home?status=Studio");
        assertTrue(SocialShareUtils.shareLinkWithWebGooglePlus(activity, "https://flat.example/BF101"));
        assertViewed(activity, "https://plus.google.com/share?url=https://flat.example/BF101");

        // With checkActivities on, starting an intent that no activity resolves fails, and the
        // share calls then return false.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertFalse(SocialShareUtils.shareLinkWithFacebook(activity, "https://flat.example/BF101"));
        assertFalse(SocialShareUtils.postStatusWithTwitter(activity, "Studio"));
        assertFalse(SocialShareUtils.shareLinkWithWebGooglePlus(activity, "https://flat.example/BF101"));
    }

    @Test
    public void eachToastFormShowsItsTextForItsDuration() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // R.string.close resolves to "Close", and the toast shows the resolved text.
        ToastUtils.shortToast(activity, R.string.close);
        assertToast("Close", Toast.LENGTH_SHORT);
        ToastUtils.shortToast(activity, "Saved");
        assertToast("Saved", Toast.LENGTH_SHORT);
        ToastUtils.longToast(activity, R.string.error_message);
        assertToast(activity.getString(R.string.error_message), Toast.LENGTH_LONG);
        ToastUtils.longToast(activity, "Sent");
        assertToast("Sent", Toast.LENGTH_LONG);
    }

    @Test
    public void xmlBecomesNestedMapsListsAndStrings() {
        Map<String, Object> address = new HashMap<>();
        address.put("street", "12 rue Mouffetard");
        address.put("city", "Paris");
        Map<String, Object> listing = new HashMap<>();
        listing.put("ref", "BF101");
        listing.put("address", address);
        // Repeated child elements with the same name become a list of one-entry maps, one per
        // element.
        listing.put("photos", Arrays.asList(map("photo", "p1"), map("photo", "p2")));

        // Whitespace between elements is not kept as text, and the root element becomes the single
        // key of the outer map.
        assertEquals(map("listing", listing), XmlUtils.xmlStringToMap("<listing>\n  <ref>BF101</ref>\n"
                + "  <address><street>12 rue Mouffetard</street><city>Paris</city></address>\n"
                + "  <photos><photo>p1</photo><photo>p2</photo></photos>\n</listing>"));
        List<Object> repeated = Arrays.asList(map("x", map("a", "1")), map("x", map("a", "2")));
        assertEquals(map("r", repeated), XmlUtils.xmlStringToMap("<r><x><a>1</a></x><x><a>2</a></x></r>"));
        // Text mixed with child elements is dropped, so the result equals the one without that
        // text.
        assertEquals(map("r", repeated), XmlUtils.xmlStringToMap("<r><x>t<a>1</a></x><x>u<a>2</a></x></r>"));
        // Malformed XML, here an unclosed end tag, gives null rather than an exception.
        assertNull(XmlUtils.xmlStringToMap("<r><a>1</a"));
    }

    /**
     * Map equality compares entries, so these HashMaps match the parsed maps whatever map class
     * the parser uses.
     */
    private static Map<String, Object> map(String key, Object value) {
        Map<String, Object> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    /**
     * GetNextStartedActivity consumes the intent, so each share call needs exactly one check, in
     * call order.
     */
    private static void assertViewed(Activity activity, String url) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }

    /**
     * The toast's duration is the LENGTH_SHORT or LENGTH_LONG constant the helper passed.
     */
    private static void assertToast(String text, int duration) {
        assertEquals(text, ShadowToast.getTextOfLatestToast());
        assertEquals(duration, ShadowToast.getLatestToast().getDuration());
    }
}
