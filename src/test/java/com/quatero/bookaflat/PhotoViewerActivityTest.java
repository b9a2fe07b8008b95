/*
 * Drives the photo viewer under Robolectric with three photo addresses from the local API server,
 * passed as a JSON array in the "photosArray" extra. The test pages forward past the last photo
 * and back past the first, checking that the pager stays at indexes 2 and 0. It waits until the
 * loaded pages show their images, then checks that the close button finishes the activity. Every
 * tap goes through click, which idles the main looper so paging and queued work complete before
 * the next assertion.
 */
package com.quatero.bookaflat;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PhotoViewerActivityTest {

    @Before
    public void setUp() {
        TestServer.start();
    }

    @Test
    public void viewerPagesThroughThePhotosStopsAtTheEndsAndCloses() {
        // Each object holds its image address under "url_foto", and three entries give three
        // adapter pages.
        String photos = "[{\"url_foto\":\"" + TestServer.photo("p1") + "\"},{\"url_foto\":\"" + TestServer.photo("p2")
                + "\"},{\"url_foto\":\"" + TestServer.photo("p3") + "\"}]";
        PhotoViewerActivity viewer = Robolectric.buildActivity(PhotoViewerActivity.class, new Intent().putExtra("photosArray", photos)).setup().get();
        assertEquals(3, viewer.pager.getAdapter().getCount());

        // Two taps from page 0 reach page 2, and the third tap must leave the pager on the last
        // index.
        for (int i = 0; i < 3; i++)
            click(viewer, R.id.next_announce);
        assertEquals(2, viewer.pager.getCurrentItem());
        // Images load asynchronously, so the condition holds only once at least two page fragments
        // exist and each of them has a drawable.
        TestServer.waitFor(() -> {
            for (Fragment page : viewer.getSupportFragmentManager().getFragments())
                if (((PageDetailFragment) page).scroll_img.getDrawable() == null)
                    return false;
            return viewer.getSupportFragmentManager().getFragments().size() >= 2;
        });

        click(viewer, R.id.prev_announce);
        assertEquals(1, viewer.pager.getCurrentItem());
        for (int i = 0; i < 2; i++)
            click(viewer, R.id.prev_announce);
        assertEquals(0, viewer.pager.getCurrentItem());

        click(viewer, R.id.close_screen);
        assertTrue(viewer.isFinishing());
    }

    private static void click(PhotoViewerActivity viewer, int id) {
        viewer.findViewById(id).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
    }
}
