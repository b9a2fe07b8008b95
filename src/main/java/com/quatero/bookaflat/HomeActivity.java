/*
 * Launcher screen. onCreate fills the cards pager from a search with fixed default criteria.
 * onResume rebuilds the saved-searches pager from searchHistoryArray, which the base onResume has
 * just reloaded. The bedroom buttons and the open-search button both start SearchActivity with a
 * "sel" extra; a saved search is also passed whole as "search".
 */
package com.quatero.bookaflat;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quatero.bookaflat.Common.TemplateActivity;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * The launcher: a button per bedroom type to search with, the listing cards of a search with the
 * default criteria, and the saved searches, one page each, with a button to open the one shown.
 */
public class HomeActivity extends TemplateActivity {

    private ViewPager cards_pager;
    private ViewPager searches_pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBodyView(R.layout.activity_home);
        logger.logEvent("Home");

        cards_pager = findViewById(R.id.cards_pager);
        searches_pager = findViewById(R.id.searches_pager);

        findViewById(R.id.open_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no saved searches there is no page to read from the list.
                if (searchHistoryArray.isEmpty())
                    return;
                String search = searchHistoryArray.get(searches_pager.getCurrentItem());
                Intent intent = new Intent(HomeActivity.this, SearchActivity.class);
                // sel is the first '|' part of the first '*' field; e.g. "2|3*1*16|93*0*6000*0"
                // gives "2|3", then "2".
                intent.putExtra("sel", search.split("\\*")[0].split("\\|")[0]);
                intent.putExtra("search", search);
                startActivity(intent);
            }
        });

        // In DataController's order: page 0, categ 0 to 5, month 1, the listed arrond codes,
        // prix_min 0, prix_max 6000 and no facilities.
        dataController.searchApts("0", "0|1|2|3|4|5", "1", "1|2|3|4|5|6|7|8|9|10|11|12|13|14|15|16|17|18|19|20|92|93|94",
                "0", "6000", "", new retrofit.Callback<JsonElement>() {
            @Override
            public void success(JsonElement jsonElement, Response response) {
                JsonObject result = jsonElement.getAsJsonObject();
                if (result.get("status").getAsString().equals("success")) {
                    JsonArray annonces = result.get("data").getAsJsonArray();
                    // One card page for each listing in the data array.
                    cards_pager.setAdapter(new PageAdapter(getSupportFragmentManager(), annonces, annonces.size()));
                } else {
                    alert(getString(R.string.error_message));
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                retrofitError.printStackTrace();
            }
        });
    }

    /**
     * The saved searches may have changed on another screen, so their pages are made anew: the
     * pager's adapter would otherwise bring back the fragments it made before.
     */
    @Override
    protected void onResume() {
        super.onResume();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SearchPageFragment)
                transaction.remove(fragment);
        }
        // commitNow runs the removal synchronously, so it is done before the new adapter asks for
        // pages.
        transaction.commitNow();
        // Built from the list that super.onResume has just refreshed.
        searches_pager.setAdapter(new PageSearchAdapter(getSupportFragmentManager(), searchHistoryArray, searchHistoryArray.size(), androidId));
    }

    public void bedroomClicked(View button) {
        Intent intent = new Intent(this, SearchActivity.class);
        // The button's tag becomes sel; e.g. a button tagged "4" gives sel "4".
        intent.putExtra("sel", (String) button.getTag());
        startActivity(intent);
    }
}
