/*
 * Drives ContactActivity against the server started before each test. A first send without an
 * email must bring up the error alert and keep the form open. A second send with the email must
 * show the sent toast and finish the activity. The replies arrive asynchronously, so the test
 * waits on TestServer for each effect before asserting.
 */
package com.quatero.bookaflat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ContactActivityTest {

    @Before
    public void setUp() {
        TestServer.start();
    }

    @Test
    public void requestWithoutEmailIsRefusedAndWithOneIsSent() {
        ContactActivity contact = Robolectric.buildActivity(ContactActivity.class, new Intent().putExtra("ref", "BF101|BF107")).setup().get();
        // The '|' between refs is shown as ", ".
        assertEquals("REF : BF101, BF107", TestServer.text(contact.getWindow().getDecorView(), R.id.contact_refs));
        ((EditText) contact.findViewById(R.id.contact_name)).setText("Ada");
        ((EditText) contact.findViewById(R.id.contact_message)).setText("Can I visit on Monday?");

        contact.findViewById(R.id.send_contact).performClick();
        // Waits for the alert, since the reply comes back after performClick returns.
        TestServer.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(contact.getString(R.string.error_message), shadowOf(alert).getMessage().toString());
        // The empty email gets a non-success status, so the form stays open.
        assertFalse(contact.isFinishing());

        ((EditText) contact.findViewById(R.id.contact_email)).setText("ada@example.org");
        contact.findViewById(R.id.send_contact).performClick();
        // Finishing is the effect of a success status.
        TestServer.waitFor(contact::isFinishing);
        assertEquals(contact.getString(R.string.request_sent), ShadowToast.getTextOfLatestToast());
        assertTrue(contact.isFinishing());
    }
}
