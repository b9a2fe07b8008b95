/*
 * Checks the saved-search pages that HomeActivity shows in its searches pager, seeded through the
 * "searcHistory" preference before the activity starts. The first test reads how one entry is
 * rendered, then toggles its alert switch twice against the local API server. The entry must gain
 * flag 1 and a server id when on, and "*0*0" when off. The second test starts from an entry with
 * alert id 999, then points each SearchPageFragment's dataController at loopback port 1. It
 * expects an error toast on every toggle and the entry unchanged.
 */
package com.quatero.bookaflat;

import static com.quatero.bookaflat.TestServer.pref;
import static com.quatero.bookaflat.TestServer.text;
import static org.junit.Assert.assertEquals;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.quatero.bookaflat.data.DataController;

import com.quatero.bookaflat.utils.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import retrofit.RestAdapter;

@RunWith(RobolectricTestRunner.class)
public class SearchPageFragmentTest {

    @Before
    public void setUp() {
        TestServer.start();
    }

    @Test
    public void savedSearchPageShowsTheEntryAndItsSwitchAddsThenDeletesAnAlert() {
        PreferenceUtils.setPref(RuntimeEnvironment.getApplication(), "searcHistory", "1|2*0*5|7|11|16*0*3000*0");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ViewPager page = (ViewPager) home.findViewById(R.id.searches_pager);

        // Bedrooms "1|2" render as "+/- 2 bedrooms", month code 0 as "Less than 12 months", and
        // the price text keeps a trailing space.
        assertEquals("+/- 2 bedrooms", text(page, R.id.flat_type));
        assertEquals("Less than 12 months", text(page, R.id.flat_period));
        assertEquals("0 and 3000 ", text(page, R.id.price_appart));
        LinearLayout districts = (LinearLayout) page.findViewById(R.id.district_linear);
        // Four districts give four buttons: the first three show their numbers and the fourth
        // holds "+" instead of 16.
        assertEquals(4, districts.getChildCount());
        assertEquals("11", ((Button) districts.getChildAt(2)).getText().toString());
        assertEquals("+", ((Button) districts.getChildAt(3)).getText().toString());

        // Twice: a switch turned on here can be turned off again, and a new alert is then made.
        Switch alert = (Switch) page.findViewById(R.id.toggBtn);
        for (int i = 0; i < 2; i++) {
            alert.performClick();
            // Turning the alert on appends the server-issued id after flag 1, and the regex
            // accepts any id.
            TestServer.waitFor(() -> pref("searcHistory").matches("1\\|2\\*0\\*5\\|7\\|11\\|16\\*0\\*3000\\*1\\*\\d+"));
            alert.performClick();
            // Turning it off keeps the entry but writes flag 0 and id 0.
            TestServer.waitFor(() -> pref("searcHistory").equals("1|2*0*5|7|11|16*0*3000*0*0"));
        }
    }

    @Test
    public void alertRequestsThatFailShowTheErrorAndKeepTheEntry() {
        PreferenceUtils.setPref(RuntimeEnvironment.getApplication(), "searcHistory", "3*1*7*0*6000*1*999");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Switch alert = (Switch) home.findViewById(R.id.searches_pager).findViewById(R.id.toggBtn);

        // The server does not know this alert, then there is no server: off, on and off again.
        clickShowsTheError(home, alert);
        // Only SearchPageFragment instances are rewired, so the next two toggles send their
        // requests to a port with no listener.
        for (Fragment fragment : home.getSupportFragmentManager().getFragments())
            if (fragment instanceof SearchPageFragment)
                ((SearchPageFragment) fragment).dataController = new RestAdapter.Builder()
                        .setEndpoint("http://127.0.0.1:1").build().create(DataController.class);
        clickShowsTheError(home, alert);
        clickShowsTheError(home, alert);
        // After three failures the preference still equals the seed, so no failed request changed
        // the entry.
        assertEquals("3*1*7*0*6000*1*999", pref("searcHistory"));
    }

    private static void clickShowsTheError(HomeActivity home, Switch alert) {
        // Resetting first makes the wait below see only the toast raised by this click.
        ShadowToast.reset();
        alert.performClick();
        TestServer.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(home.getString(R.string.error_message), ShadowToast.getTextOfLatestToast());
    }
}
