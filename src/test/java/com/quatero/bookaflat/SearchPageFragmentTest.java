package com.quatero.bookaflat;

import static com.quatero.bookaflat.TestServer.pref;
import static com.quatero.bookaflat.TestServer.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.viewpager.widget.ViewPager;

import com.quatero.bookaflat.utils.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchPageFragmentTest {

    @Before
    public void setUp() {
        TestServer.start();
    }

    @Test
    public void savedSearchPageShowsTheEntryAndItsSwitchAddsThenDeletesAnAlert() {
        PreferenceUtils.setPref(RuntimeEnvironment.getApplication(), "searcHistory", "1|2*0*5|7|11|16*0*3000*0");
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        ViewPager page = (ViewPager) controller.get().findViewById(R.id.searches_pager);

        assertEquals("+/- 2 bedrooms", text(page, R.id.flat_type));
        assertEquals("Less than 12 months", text(page, R.id.flat_period));
        assertEquals("0 and 3000 ", text(page, R.id.price_appart));
        LinearLayout districts = (LinearLayout) page.findViewById(R.id.district_linear);
        assertEquals(4, districts.getChildCount());
        assertEquals("11", ((Button) districts.getChildAt(2)).getText().toString());
        assertEquals("+", ((Button) districts.getChildAt(3)).getText().toString());

        page.findViewById(R.id.toggBtn).performClick();
        TestServer.waitFor(() -> pref("searcHistory").matches("1\\|2\\*0\\*5\\|7\\|11\\|16\\*0\\*3000\\*1\\*\\d+"));

        controller.pause().resume();
        Switch alert = (Switch) page.findViewById(R.id.toggBtn);
        assertTrue(alert.isChecked());
        alert.performClick();
        TestServer.waitFor(() -> pref("searcHistory").equals("1|2*0*5|7|11|16*0*3000*0*0"));
    }

    @Test
    public void switchingOffAnAlertTheServerDoesNotKnowShowsTheError() {
        PreferenceUtils.setPref(RuntimeEnvironment.getApplication(), "searcHistory", "3*1*7*0*6000*1*999");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        home.findViewById(R.id.searches_pager).findViewById(R.id.toggBtn).performClick();
        TestServer.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(home.getString(R.string.error_message), ShadowToast.getTextOfLatestToast());
        assertEquals("3*1*7*0*6000*1*999", pref("searcHistory"));
    }
}
