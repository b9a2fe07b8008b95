/*
 * Checks DetailActivity end to end against the server started before each test. A stored selection
 * is set before the activity is built, so onResume loads it. The test then waits for the listing's
 * views to fill, checks them, taps add twice and opens the photo viewer.
 */
package com.quatero.bookaflat;

import static com.quatero.bookaflat.TestServer.pref;
import static com.quatero.bookaflat.TestServer.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.quatero.bookaflat.utils.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {

    @Before
    public void setUp() {
        TestServer.start();
    }

    @Test
    public void detailShowsTheListingAddsItToTheSelectionOnceAndOpensItsPhotos() {
        // Stored before setup so the activity's onResume reads "BF101" as the current selection.
        PreferenceUtils.setPref(RuntimeEnvironment.getApplication(), "selection", "BF101");
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, new Intent().putExtra("ref", "BF102")).setup().get();
        View screen = detail.getWindow().getDecorView();
        // The ref view is filled last in show, so a non-empty ref means the whole reply has been
        // rendered.
        TestServer.waitFor(() -> text(screen, R.id.ref_appart).length() > 0);

        assertEquals("48 rue de Rivoli, Paris 1st", text(screen, R.id.adress_appart));
        assertEquals("Studio | 28 m2", text(screen, R.id.type_appart));
        assertEquals("1200 €/MOIS", text(screen, R.id.price_appart));
        // The available-on label and the formatted date both come out in capitals.
        assertEquals("AVAILABLE ON 01 FEB 2027", text(screen, R.id.disponible_appart));
        assertEquals("REF : BF102", text(screen, R.id.ref_appart));

        detail.findViewById(R.id.add_selection).performClick();
        detail.findViewById(R.id.add_selection).performClick();
        // Two taps append the ref only once after the existing entry.
        assertEquals("BF101|BF102", pref("selection"));

        detail.findViewById(R.id.scroll_img).performClick();
        Intent photos = shadowOf(detail).getNextStartedActivity();
        assertEquals(PhotoViewerActivity.class.getName(), photos.getComponent().getClassName());
        // The photosArray extra is parsed back from its JSON text.
        JsonArray array = JsonParser.parseString(photos.getStringExtra("photosArray")).getAsJsonArray();
        assertEquals(2, array.size());
        assertEquals(TestServer.photo("p3"), array.get(1).getAsJsonObject().get("url_foto").getAsString());
    }
}
