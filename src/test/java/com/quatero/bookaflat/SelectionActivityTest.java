/*
 * Tests the selection screen, whose listings come from the "selection" preference, a list of refs
 * joined by '|' that open sets before the activity starts. Rows fill in from the local API server.
 * The adapter holds two items besides the listings, so counts subtract 2 and an empty selection
 * counts 2. The tests cover row texts, opening the detail and contact screens, deleting a row
 * through a confirmation dialog, and reloading after the preference is emptied while the screen is
 * paused.
 */
package com.quatero.bookaflat;

import static android.os.Looper.getMainLooper;
import static com.quatero.bookaflat.TestServer.pref;
import static com.quatero.bookaflat.TestServer.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.quatero.bookaflat.utils.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SelectionActivityTest {

    @Before
    public void setUp() {
        TestServer.start();
    }

    @Test
    public void selectionListsTheListingsAndOpensTheirDetailAndTheContactForm() {
        SelectionActivity selection = open("BF102|BF107").get();

        View first = selection.liste.getChildAt(1);
        // The address is split across two views: the street with a trailing ", " and the city.
        assertEquals("48 rue de Rivoli, ", text(first, R.id.adress_appart));
        assertEquals("Paris 1st", text(first, R.id.adress_appart_ville));
        assertEquals("Studio | 28 m2", text(first, R.id.type_appart));
        assertEquals("1200", text(first, R.id.price_appart));
        assertEquals("REF : BF102", text(first, R.id.ref_appart));
        assertEquals("Paris 7th", text(selection.liste.getChildAt(2), R.id.adress_appart_ville));

        selection.liste.performItemClick(selection.liste.getChildAt(2), 2, 2);
        Intent detail = shadowOf(selection).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("BF107", detail.getStringExtra("ref"));

        // Both contact buttons, as found first in the list, open ContactActivity with the whole
        // selection string rather than one row's ref.
        for (int id : new int[] {R.id.request_more_information, R.id.request_more_information1}) {
            selection.liste.findViewById(id).performClick();
            Intent contact = shadowOf(selection).getNextStartedActivity();
            assertEquals(ContactActivity.class.getName(), contact.getComponent().getClassName());
            assertEquals("BF102|BF107", contact.getStringExtra("ref"));
        }
    }

    @Test
    public void deleteAsksFirstThenRemovesTheRowAndRebuildsTheSelection() {
        ActivityController<SelectionActivity> controller = open("BF101|BF102|BF107");
        SelectionActivity selection = controller.get();

        // Child 2 is BF102 here. Cancelling with the negative button must leave both the rows and
        // the preference unchanged.
        selection.liste.getChildAt(2).findViewById(R.id.delete_text).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(3, selection.liste.getAdapter().getCount() - 2);
        assertEquals("BF101|BF102|BF107", pref("selection"));

        selection.liste.getChildAt(2).findViewById(R.id.delete_cross).performClick();
        // The dialog names the ref of the row whose cross was tapped.
        assertEquals(selection.getString(R.string.wish_delete) + " BF102", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the posted work, so the list and the preference reflect the removal before
        // they are read.
        shadowOf(getMainLooper()).idle();
        assertEquals(2, selection.liste.getAdapter().getCount() - 2);
        assertEquals("BF101|BF107", pref("selection"));

        // Emptied on another screen: coming back shows no row.
        PreferenceUtils.setPref(RuntimeEnvironment.getApplication(), "selection", "");
        controller.pause().resume();
        // The reload happens on resume, so the test polls until only the two non-listing items
        // remain.
        TestServer.waitFor(() -> selection.liste.getAdapter().getCount() == 2);
    }

    private static ActivityController<SelectionActivity> open(String refs) {
        PreferenceUtils.setPref(RuntimeEnvironment.getApplication(), "selection", refs);
        ActivityController<SelectionActivity> controller = Robolectric.buildActivity(SelectionActivity.class).setup();
        SelectionActivity selection = controller.get();
        // Rows fill in after the server replies, so the wait needs a listing row beyond the header
        // whose ref text is already set.
        TestServer.waitFor(() -> selection.liste.getChildCount() > 2 && text(selection.liste.getChildAt(1), R.id.ref_appart).length() > 0);
        return controller;
    }
}
