/*
 * Exercises the search screen against the local API server started in setUp. The "sel" extra
 * chooses the first bedroom search, and the "search" extra restores one saved history entry. Child
 * 0 of the results list is a header, so child 1 holds the first listing. The tests read the count
 * label, the filter panel's criteria strings, the "searcHistory" preference and the alert dialogs
 * shown on errors. The helpers open, click and drag wrap Robolectric setup, taps followed by
 * looper idling, and synthetic touch gestures on the price slider.
 */
package com.quatero.bookaflat;

import static android.os.Looper.getMainLooper;
import static com.quatero.bookaflat.TestServer.pref;
import static com.quatero.bookaflat.TestServer.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    /**
     * This is the district string the app records when no district was picked, as the history
     * assertions below expect it.
     */
    private static final String ALL_DISTRICTS = "1|2|3|4|5|6|7|8|9|10|11|12|13|14|15|16|17|18|19|20|92|93|94";

    @Before
    public void setUp() {
        TestServer.start();
    }

    @Test
    public void bedroomTypeSearchListsTheMatchingListingsAndOpensTheirDetail() {
        // With sel "2" the server answers two listings: BF105 in child 1 and BF106 in child 2.
        SearchActivity search = open(new Intent().putExtra("sel", "2"));

        assertEquals("- 2 listings -", search.countLabel.getText().toString());
        View row = search.liste.getChildAt(1);
        assertEquals("30 avenue Victor Hugo, Paris 16th", text(row, R.id.adress_appart));
        assertEquals("2 bedrooms | 75 m2", text(row, R.id.type_appart));
        assertEquals("2900", text(row, R.id.price_appart));
        assertEquals("AVAILABLE ON 15 FEB 2027", text(row, R.id.disponible_appart));

        // Position 2 matches child 2, the second listing, because the header takes position 0.
        search.liste.performItemClick(search.liste.getChildAt(2), 2, 2);
        assertEquals("BF106", shadowOf(search).getNextStartedActivity().getStringExtra("ref"));
        // The row's own button also starts DetailActivity, with that row's ref, BF105.
        row.findViewById(R.id.plus_info_btn).performClick();
        Intent detail = shadowOf(search).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("BF105", detail.getStringExtra("ref"));
    }

    @Test
    public void filterPanelSearchesWithTheChosenCriteria() {
        SearchActivity search = open(new Intent().putExtra("sel", "0"));
        click(search, R.id.more_filters);
        assertEquals(View.VISIBLE, search.filter_view.getVisibility());

        // The first tap on bedroom_btn expands the bedroom sub-panel, and the second collapses it
        // to GONE.
        click(search, R.id.bedroom_btn);
        assertEquals(View.VISIBLE, search.sub_bedroom.getVisibility());
        click(search, R.id.bedroom_btn);
        assertEquals(View.GONE, search.sub_bedroom.getVisibility());

        click(search, R.id.bedroom_1);
        click(search, R.id.month_1);
        click(search, R.id.oval_district);
        click(search, R.id.Parking);
        click(search, R.id.rate_btn);
        // The drag moves the upper price thumb from the right end to the middle. The lower bound
        // stays 0 and the upper becomes 3000, half of the 0 to 6000 range seen in the history
        // entries.
        drag(search, 1f, 0.5f);
        // Sel "0" preselects "0" and bedroom_1 adds "1". Month_1 records "0", oval_district stands
        // for "92|93|94" and Parking records "parking".
        assertEquals("0|1", search.bedroomStr);
        assertEquals("0", search.monthStr);
        assertEquals("92|93|94", search.districtStr);
        assertEquals("parking", search.facilitiesStr);
        assertEquals("0 - 3000 € and +", search.seek_textView.getText().toString());

        // Waiting for the Neuilly address confirms that the new answer replaced the old rows
        // before the panel and count are checked.
        click(search, R.id.filter);
        TestServer.waitFor(() -> text(search.liste.getChildAt(1), R.id.adress_appart).contains("Neuilly"));
        assertEquals(View.GONE, search.filter_view.getVisibility());
        assertEquals("- 1 listings -", search.countLabel.getText().toString());
        assertEquals("5 avenue Charles de Gaulle, Neuilly-sur-Seine 92th", text(search.liste.getChildAt(1), R.id.adress_appart));
    }

    @Test
    public void searchWithoutMatchOrWithAnErrorStatus() {
        // Sel "4" matches nothing, so the adapter holds only its header views.
        SearchActivity search = open(new Intent().putExtra("sel", "4"));
        assertEquals("- 0 listings -", search.countLabel.getText().toString());
        assertEquals(0, search.liste.getAdapter().getCount() - search.liste.getHeaderViewsCount());

        // With sel "7" the server answers an error status, so instead of a count the screen shows
        // an AlertDialog with the error_message text.
        search = open(new Intent().putExtra("sel", "7"));
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(search.getString(R.string.error_message), shadowOf(alert).getMessage().toString());
    }

    @Test
    public void eachNewSearchIsAddedToTheHistoryOnce() {
        SearchActivity search = open(new Intent().putExtra("sel", "1"));
        click(search, R.id.more_filters);
        // Bedroom buttons toggle, so this tap clears the preselected 1. The empty choice is then
        // searched as every bedroom, "0|1|2|3|4|5", which returns five listings.
        click(search, R.id.bedroom_1);
        click(search, R.id.filter);
        TestServer.waitFor(() -> search.countLabel.getText().toString().equals("- 5 listings -"));
        // Running the same criteria again must not add a third entry.
        click(search, R.id.more_filters);
        click(search, R.id.filter);

        // Entries are joined by '#'. The fields within an entry are joined by '*': bedrooms, month
        // code, districts, low price, high price and alert flag.
        assertEquals("1*1*" + ALL_DISTRICTS + "*0*6000*0#0|1|2|3|4|5*1*" + ALL_DISTRICTS + "*0*6000*0", pref("searcHistory"));
    }

    @Test
    public void alertSwitchRegistersAnAlertAndRecordsItsId() {
        SearchActivity search = open(new Intent().putExtra("sel", "3"));
        click(search, R.id.more_filters);
        // Bedroom_3 clears the preselected 3 and bedroom_4 selects 4, so the new entry starts with
        // "4". ToggBtn turns the alert on.
        click(search, R.id.bedroom_3);
        click(search, R.id.bedroom_4);
        click(search, R.id.toggBtn);
        click(search, R.id.filter);
        TestServer.waitFor(() -> pref("searcHistory").contains("#"));

        String[] entries = pref("searcHistory").split("#");
        assertEquals("3*1*" + ALL_DISTRICTS + "*0*6000*0", entries[0]);
        // With the alert on, the entry ends in flag 1 followed by the numeric id the server
        // returned, hence a regex rather than an exact string.
        assertTrue(entries[1].matches("4\\*1\\*" + ALL_DISTRICTS.replace("|", "\\|") + "\\*0\\*6000\\*1\\*\\d+"));
        // The search that follows the alert matches nothing: the earlier listing goes.
        TestServer.waitFor(() -> search.countLabel.getText().toString().equals("- 0 listings -"));
        assertEquals(0, search.liste.getAdapter().getCount() - search.liste.getHeaderViewsCount());
    }

    @Test
    public void historyEntryRestoresTheCriteriaOnce() {
        // The history entry gives bedrooms 1|2, month 1, districts 11|16|93, prices 500 to 3000,
        // alert flag 1 and alert id 5.
        ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class,
                new Intent().putExtra("sel", "1").putExtra("search", "1|2*1*11|16|93*500*3000*1*5")).setup();
        SearchActivity search = controller.get();
        TestServer.waitFor(() -> search.countLabel.getText().length() > 0);

        assertEquals("1|2", search.bedroomStr);
        assertTrue(search.bedroom_1.isSelected() && search.bedroom_2.isSelected());
        // District 16 selects oval_16, and 93 selects the grouped oval_district button, which
        // stood for 92|93|94 above. District 5 is absent, so oval_5 stays off.
        assertTrue(search.findViewById(R.id.oval_16).isSelected());
        assertTrue(search.findViewById(R.id.oval_district).isSelected());
        assertFalse(search.findViewById(R.id.oval_5).isSelected());
        assertTrue(search.toggBtn.isChecked());
        assertEquals("500 - 3000 € and +", search.seek_textView.getText().toString());
        assertEquals("- 3 listings -", search.countLabel.getText().toString());

        // The slider still reaches the whole range, and edits outlive a trip to another screen.
        click(search, R.id.more_filters);
        click(search, R.id.rate_btn);
        drag(search, 1f, 1f);
        click(search, R.id.month_1);
        // After resume the screen may reload, so the test waits until no dialog shows. The month
        // tap and the new upper bound of 6000 must remain, and the lower bound stays the restored
        // 500.
        controller.pause().resume();
        TestServer.waitFor(() -> !ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals("0", search.monthStr);
        assertEquals("500 - 6000 € and +", search.seek_textView.getText().toString());
    }

    @Test
    public void scrollingDownHidesTheMenuAndBackAtTheTopShowsIt() {
        SearchActivity search = open(new Intent().putExtra("sel", "2"));
        // In touch mode, as under a finger: otherwise the list's next layout goes back to its selection.
        search.liste.getViewRootImpl().touchModeChanged(true);
        View menu = search.findViewById(R.id.menu_layout);
        TestServer.waitFor(() -> search.liste.getChildCount() > 1);
        // Scrolling down 200 px hides menu_layout, and scrolling back 400 returns to the top,
        // where it must show again.
        search.liste.scrollListBy(200);
        TestServer.waitFor(() -> menu.getVisibility() == View.GONE);
        search.liste.scrollListBy(-400);
        TestServer.waitFor(() -> menu.getVisibility() == View.VISIBLE);
    }

    private static SearchActivity open(Intent intent) {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        // A finished search fills the count label, and an error replaces the progress dialog with
        // an alert, so either one ends the wait.
        TestServer.waitFor(() -> search.countLabel.getText().length() > 0
                || !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        return search;
    }

    /** A tap, then the main looper runs so that the next tap isn't dropped and delayed work is done. */
    private static void click(SearchActivity search, int id) {
        search.findViewById(id).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(800));
    }

    /**
     * The three events share one timestamp and form a press, a move and a release. The x positions
     * are fractions of the slider's width, and y is a fixed 5.
     */
    private static void drag(SearchActivity search, float from, float to) {
        View bar = search.seekBar;
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, bar.getWidth() * from, 5, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, bar.getWidth() * to, 5, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, bar.getWidth() * to, 5, 0));
    }
}
