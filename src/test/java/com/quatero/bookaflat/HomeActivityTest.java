/*
 * Tests HomeActivity against the server started before each test. The first test stores one saved
 * search, then checks both pagers, the bedroom, header and open-search buttons through the intents
 * they start. The second waits for the first listing card's image to load, then checks its texts
 * and that both its button and its image open DetailActivity for its ref.
 */
package com.quatero.bookaflat;

import static com.quatero.bookaflat.TestServer.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.quatero.bookaflat.utils.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Before
    public void setUp() {
        TestServer.start();
    }

    @Test
    public void launcherShowsBedroomButtonsListingCardsAndSavedSearches() {
        // One saved search with no '#', so the history list holds a single entry.
        PreferenceUtils.setPref(RuntimeEnvironment.getApplication(), "searcHistory", "2|3*1*16|93*0*6000*0");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        final ViewPager cards = (ViewPager) home.findViewById(R.id.cards_pager);
        // The cards adapter is set only when the default search's reply arrives.
        TestServer.waitFor(() -> cards.getAdapter() != null);

        // Five cards, one per listing in the server's answer to the default search.
        assertEquals(5, cards.getAdapter().getCount());
        ViewPager searches = (ViewPager) home.findViewById(R.id.searches_pager);
        assertEquals(1, searches.getAdapter().getCount());
        assertEquals("+/- 3 bedrooms", text(searches, R.id.flat_type));

        // The button tagged "4" passes that tag on as sel.
        home.findViewById(android.R.id.content).findViewWithTag("4").performClick();
        Intent search = shadowOf(home).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("4", search.getStringExtra("sel"));

        home.findViewById(R.id.header_plus_btn).performClick();
        assertEquals(SelectionActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        home.findViewById(R.id.open_search).performClick();
        Intent saved = shadowOf(home).getNextStartedActivity();
        // sel is the first '|' part of the saved search's first '*' field.
        assertEquals("2", saved.getStringExtra("sel"));
        assertEquals("2|3*1*16|93*0*6000*0", saved.getStringExtra("search"));
    }

    @Test
    public void listingCardShowsTheListingAndOpensItsDetail() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        final View card = home.findViewById(R.id.cards_pager);
        // Waits until the card's image has a drawable, since it loads after the reply.
        TestServer.waitFor(() -> card.findViewById(R.id.scroll_img) != null
                && ((ImageView) card.findViewById(R.id.scroll_img)).getDrawable() != null);

        assertEquals("12 rue Mouffetard, Paris5th", text(card, R.id.adress_appart));
        assertEquals("Studio | 22 m2", text(card, R.id.type_appart));
        // The price number and the currency label are separate views.
        assertEquals("950", text(card, R.id.price_appart));
        assertEquals(" €/MOIS", text(card, R.id.price));
        assertEquals("AVAILABLE ON 15 JAN 2027", text(card, R.id.disponible_appart));

        card.findViewById(R.id.plus_info_btn).performClick();
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("BF101", detail.getStringExtra("ref"));
        card.findViewById(R.id.scroll_img).performClick();
        // The image tap opens the same listing's detail as the button.
        assertEquals("BF101", shadowOf(home).getNextStartedActivity().getStringExtra("ref"));
    }
}
