/*
 * Runs the apartment search screen: it restores or receives search criteria, lets the user refine
 * them in a collapsible filter panel, and shows the server's matching listings in a scrolling list
 * with a count header. Filter buttons keep their choices in the public string fields, which the
 * build*String helpers rebuild from the selected buttons' tags. searchApts, addAlerts and
 * searchAptsAfterAlert turn those fields into request parameters, filling in defaults, and feed
 * the JSON result to ObjAdapter. Each distinct search is also added to a '#'-separated history
 * kept in preferences. onCreate must bind the views and create the adapter before onResume
 * triggers the first search.
 */
package com.quatero.bookaflat;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.appsflyer.AppsFlyerLib;
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener;
import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quatero.bookaflat.Common.FuturaFontTextview;
import com.quatero.bookaflat.Common.OnDetectScrollListener;
import com.quatero.bookaflat.Common.ScrollDetectableListView;
import com.quatero.bookaflat.Common.TemplateActivity;
import com.quatero.bookaflat.utils.L;
import com.quatero.bookaflat.utils.PreferenceUtils;
import com.localytics.android.Localytics;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Relies on inherited members that are not declared here: back_label, menu_layout,
 * searchHistoryArray, searchHistoryString, dataController, androidId, language and alert are all
 * used as members of TemplateActivity.
 */
public class SearchActivity extends TemplateActivity {
    @BindView(R.id.liste)
    protected ScrollDetectableListView liste;

    @BindView(R.id.filter_box)
    protected LinearLayout filter_box;

    @BindView(R.id.top_view)
    protected LinearLayout top_view;

    @BindView(R.id.filter_view)
    protected LinearLayout filter_view;

    @BindView(R.id.month_1)
    protected Button month_1;

    @BindView(R.id.month_2)
    protected Button month_2;

    @BindView(R.id.rate_btn)
    protected Button rate_btn;

    @BindView(R.id.sub_rate)
    protected LinearLayout sub_rate;

    @BindView(R.id.bedroom_btn)
    protected Button bedroom_btn;

    @BindView(R.id.sub_bedroom)
    protected LinearLayout sub_bedroom;

    @BindView(R.id.bedroom_0)
    protected Button bedroom_0;

    @BindView(R.id.bedroom_1)
    protected Button bedroom_1;

    @BindView(R.id.bedroom_2)
    protected Button bedroom_2;

    @BindView(R.id.bedroom_3)
    protected Button bedroom_3;

    @BindView(R.id.bedroom_4)
    protected Button bedroom_4;

    @BindView(R.id.home_studio)
    protected Button home_studio;

    @BindView(R.id.districts_btn)
    protected Button districts_btn;

    @BindView(R.id.sub_district)
    protected LinearLayout sub_district;

    @BindView(R.id.facilities_btn)
    protected Button facilities_btn;

    @BindView(R.id.sub_facilities)
    protected LinearLayout sub_facilities;

    @BindView(R.id.duration_btn)
    protected Button duration_btn;

    @BindView(R.id.sub_duration)
    protected LinearLayout sub_duration;

    @BindView(R.id.sub_district_1)
    protected LinearLayout sub_district_1;

    @BindView(R.id.sub_district_2)
    protected LinearLayout sub_district_2;

    @BindView(R.id.sub_district_3)
    protected LinearLayout sub_district_3;

    @BindView(R.id.sub_district_4)
    protected LinearLayout sub_district_4;

    @BindView(R.id.sub_district_5)
    protected LinearLayout sub_district_5;

    @BindView(R.id.seekBar)
    protected CrystalRangeSeekbar seekBar;

    @BindView(R.id.seek_textView)
    protected FuturaFontTextview seek_textView;

    @BindView(R.id.toggBtn)
    protected Switch toggBtn;

    /**
     * Created in onCreate and replaced wholesale on each successful search through setDatas;
     * onResume depends on it already existing when it calls searchApts.
     */
    private ObjAdapter adapter;

    /**
     * Tracks which of filter_view and top_view is shown, so that searchTypeClicked knows whether a
     * tap opens the filter panel or closes it and runs the search.
     */
    boolean filterViewIsVisible = false;
    /**
     * Set in the animation start callbacks rather than at the end, so a second scroll event during
     * the 1000 ms slide does not start the same animation again.
     */
    boolean isHeaderUp = false;
    /**
     * The starting value is replaced in onCreate by the height read from menu_layout, and that
     * height is the distance the menu slides up or back down.
     */
    int menuH = 300;

    /**
     * Each criterion is kept as a string in request form: a single code, or several codes joined
     * by '|'. An empty string means no choice, and the search methods then send their built-in
     * default instead.
     */
    public String monthStr = "";
    public String districtStr = "";
    public String priceMinStr = "0";
    public String priceMaxStr = "6000";
    public String bedroomStr = "";
    public String facilitiesStr = "";
    public String notifStr = "";
    /**
     * The last criteria line recorded to history, in the form
     * bedroom*month*district*min*max*notif, with a seventh *search_id part when it comes from an
     * alert.
     */
    String searchStr = "";

    /**
     * The count line inside the list header view; both search methods write "- N <adds> -" into
     * it.
     */
    public FuturaFontTextview countLabel;

    /**
     * Holds the array from the last non-empty result; onItemSelected indexes into it, so it has to
     * match what the adapter is showing.
     */
    private JsonArray elementsArray;

    /**
     * Sets up the views, the price slider, the bedroom preselection taken from the "sel" extra,
     * the scroll-driven menu hiding and the count header. The first search itself runs from
     * onResume.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setBodyView(R.layout.activity_search);
        ButterKnife.bind(this);

        // Makes the inherited back label visible and has it close this screen.
        back_label.setVisibility(View.VISIBLE);

        back_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Shows the default 0 - 6000 range before the slider reports any value.
        seek_textView.setText(priceMinStr + " - " + priceMaxStr + " " + getString(R.string.and_plus));

        // Every slider move overwrites both price fields, so the next search sends whatever range
        // the slider showed last.
        seekBar.setOnRangeSeekbarChangeListener(new OnRangeSeekbarChangeListener() {
            @Override
            public void valueChanged(Number minValue, Number maxValue) {
                L.d("minValue = "+minValue);
                L.d("maxValue = "+maxValue);

                // String.valueOf on the slider's Number gives its plain text form; searchApts
                // sends this text unchanged as the price bound.
                priceMinStr = String.valueOf(minValue);
                priceMaxStr = String.valueOf(maxValue);
                seek_textView.setText(priceMinStr + " - " + priceMaxStr + " " + getString(R.string.and_plus));
            }
        });

        // The switch only logs here. Its checked state is read later by searchTypeClicked, which
        // then calls addAlerts instead of searchApts, and by searchAptsAfterAlert for the notif
        // field.
        toggBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton toggleButton, boolean isChecked) {
                if (isChecked) {
                    System.out.println("TOGGLE IS CHECKED");

                } else {
                    System.out.println("TOGGLE IS NOT CHECKED");
                }
            }
        });

        // The "sel" extra becomes the bedroom filter as well as the preselected button, so a
        // caller passing "2" searches only code 2 until the user changes it.
        bedroomStr =  getIntent().getStringExtra("sel");
        int selection = Integer.parseInt(bedroomStr);
        // Codes 0 to 4 set the summary label text and select the matching bedroom button. Any
        // other number leaves both untouched, but bedroomStr still holds the code.
        switch (selection) {
            case 0:

                home_studio.setText(getString(R.string.home_studio));
                bedroom_0.setSelected(true);
                break;
            case 1:

                home_studio.setText(getString(R.string.home_1bedroom));
                bedroom_1.setSelected(true);
                break;
            case 2:
                home_studio.setText(getString(R.string.home_2bedroom));
                bedroom_2.setSelected(true);
                break;
            case 3:

                home_studio.setText(getString(R.string.home_3bedroom));
                bedroom_3.setSelected(true);
                break;
            case 4:
                home_studio.setText(getString(R.string.home_4bedroom));
                bedroom_4.setSelected(true);
                break;
        }

        // The menu's height is read once it is laid out, and both slide animations move by this
        // amount.
        menu_layout.post(new Runnable() {
            @Override
            public void run() {
                menuH = menu_layout.getHeight();
            }
        });

        adapter = new ObjAdapter(this);
        liste.setAdapter(adapter);

        // Hides the top menu while the user scrolls down into the results and brings it back once
        // the list returns to its top.
        liste.setOnDetectScrollListener(new OnDetectScrollListener() {
            @Override
            public void onUpScrolling() {
                // The menu comes back only when the first visible row sits exactly at the top
                // edge, so scrolling up in the middle of the list leaves it hidden.
                if (listIsAtTop()) {
                    System.out.println("onTopScrolled");
                    // The isHeaderUp check keeps this from replaying the slide when the menu is
                    // already down.
                    if (isHeaderUp) {
                        menu_layout.animate()
                                .translationY(0)
                                .setDuration(1000)
                                .setListener(new AnimatorListenerAdapter() {
                                    // Visibility is restored as the slide starts, so the menu is
                                    // drawn while it moves back into place.
                                    @Override
                                    public void onAnimationStart(Animator animation) {
                                        super.onAnimationStart(animation);
                                        menu_layout.setVisibility(View.VISIBLE);
                                        isHeaderUp = false;
                                    }
                                });
                    }
                }
            }

            @Override
            public void onDownScrolling() {

                // getLastVisiblePosition() >= 1 means at least one row below the header (position
                // 0) is on screen, so a list showing only the header never hides the menu.
                if (!isHeaderUp && liste.getLastVisiblePosition() >= 1) {
                    menu_layout.animate()
                            .translationY(-menuH)
                            .setDuration(1000)
                            .setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationStart(Animator animation) {
                                    super.onAnimationStart(animation);
                                    // GONE is set as the upward slide begins, which also frees the
                                    // menu's space in the layout for the list.
                                    menu_layout.setVisibility(View.GONE);
                                    isHeaderUp = true;
                                }
                            });

                }
            }

            @Override
            public void onTopScrolled() {

            }

            @Override
            public void onBottomScrolled() {
                System.out.println("onBottomScrolled");
            }
        });

        // Added as a header, so it takes adapter position 0 and shifts every listing down by one
        // in click positions; onItemSelected subtracts that one.
        View headerView = getLayoutInflater().inflate(R.layout.count_adds_header, null);
        liste.addHeaderView(headerView);

        // Looked up after the header is inflated, because the count label lives in that header
        // layout.
        countLabel = headerView.findViewById(R.id.countLabel);

    }

    /**
     * Runs on every resume, including a return from DetailActivity, so a fresh search always
     * follows. When a "search" extra is present its saved criteria are restored into the fields
     * and buttons first, on the first resume only.
     */
    @Override
    protected void onResume() {
        super.onResume();


        // The extra uses the history format bedroom*month*district*min*max*notif. For example
        // "1|2*1*5|92*0*6000*0" gives categories 1 and 2, month 1, districts 5 and 92, price 0 to
        // 6000 and notif 0. It is applied once, so later resumes keep the user's edits.
        if(getIntent().hasExtra("search")) {
            String mAdd = getIntent().getStringExtra("search");
            getIntent().removeExtra("search");
            // The '*' must be escaped because split takes a regex. Indexes 0 to 5 below assume all
            // six parts are present.
            String[] myStrings = mAdd.split("\\*");
            // With "1|2" the category list is ["1","2"] and bedroomStr keeps "1|2", so both codes
            // are searched afterwards.
            String[] catStrings = myStrings[0].split("\\|");

            bedroomStr =  myStrings[0];
            // Same label and button mapping as in onCreate, this time driven by the first restored
            // category.
            int selection = Integer.parseInt(catStrings[0]);
            switch (selection) {
                case 0:

                    home_studio.setText(getString(R.string.home_studio));
                    bedroom_0.setSelected(true);
                    break;
                case 1:

                    home_studio.setText(getString(R.string.home_1bedroom));
                    bedroom_1.setSelected(true);
                    break;
                case 2:
                    home_studio.setText(getString(R.string.home_2bedroom));
                    bedroom_2.setSelected(true);
                    break;
                case 3:

                    home_studio.setText(getString(R.string.home_3bedroom));
                    bedroom_3.setSelected(true);
                    break;
                case 4:
                    home_studio.setText(getString(R.string.home_4bedroom));
                    bedroom_4.setSelected(true);
                    break;
            }

            // The district part is kept whole as the request value. It is split only to find the
            // buttons to highlight.
            monthStr = myStrings[1];
            districtStr = myStrings[2];
            String[] districtStrings = districtStr.split("\\|");

            // The min and max are applied to the slider's thumbs, not only to the text, so they
            // must be integer text; its bounds stay.
            priceMinStr = myStrings[3];
            priceMaxStr = myStrings[4];
            notifStr = myStrings[5];

            seek_textView.setText(priceMinStr + " - " + priceMaxStr + " " + getString(R.string.and_plus));
            seekBar.setMinStartValue(Integer.parseInt(priceMinStr)).setMaxStartValue(Integer.parseInt(priceMaxStr)).apply();

            // Selects the button of every restored category from 0 to 4.
            if(Arrays.asList(catStrings).contains("0")) {
                bedroom_0.setSelected(true);
            }
            if(Arrays.asList(catStrings).contains("1")) {
                bedroom_1.setSelected(true);
            }
            if(Arrays.asList(catStrings).contains("2")) {
                bedroom_2.setSelected(true);
            }
            if(Arrays.asList(catStrings).contains("3")) {
                bedroom_3.setSelected(true);
            }
            if(Arrays.asList(catStrings).contains("4")) {
                bedroom_4.setSelected(true);
            }

            // Codes 92, 93 and 94 share a single button
            for (String arrd_str : districtStrings) {
                // For example the parts "5" and "93" highlight the button tagged "5" and the
                // single button tagged "92|93|94".
                if (arrd_str.equals("92") || arrd_str.equals("93")|| arrd_str.equals("94"))
                    selectArrdChild("92|93|94");
                else
                    selectArrdChild(arrd_str);
            }

            // Only "1" turns the switch on. Other values leave it in its current state instead of
            // turning it off.
            if(notifStr.equals("1"))
                toggBtn.setChecked(true);

        }

        // Runs whether or not criteria were restored; without the extra, it uses the current
        // fields or their defaults.
        searchApts();
    }

    /**
     * Marks a district button as selected and white-text for each child of the five district rows
     * whose tag equals valueSearch exactly. It never deselects anything and does not rebuild
     * districtStr; onResume sets that field directly.
     */
    public void selectArrdChild(String valueSearch) {
        // Each row is assumed to contain only Buttons with non-null tags, since every child is
        // cast and its tag compared.
        for (int k = 0 ; k < sub_district_1.getChildCount(); k++){
            Button arrBtn = (Button) sub_district_1.getChildAt(k);
            if(arrBtn.getTag().equals(valueSearch)) {
                arrBtn.setSelected(true);
                arrBtn.setTextColor(getResources().getColor(R.color.colorWhite));
            }
        }

        for (int k = 0 ; k < sub_district_2.getChildCount(); k++){
            Button arrBtn = (Button) sub_district_2.getChildAt(k);
            if(arrBtn.getTag().equals(valueSearch)) {
                arrBtn.setSelected(true);
                arrBtn.setTextColor(getResources().getColor(R.color.colorWhite));
            }
        }

        for (int k = 0 ; k < sub_district_3.getChildCount(); k++){
            Button arrBtn = (Button) sub_district_3.getChildAt(k);
            if(arrBtn.getTag().equals(valueSearch)) {
                arrBtn.setSelected(true);
                arrBtn.setTextColor(getResources().getColor(R.color.colorWhite));
            }
        }

        for (int k = 0 ; k < sub_district_4.getChildCount(); k++){
            Button arrBtn = (Button) sub_district_4.getChildAt(k);
            if(arrBtn.getTag().equals(valueSearch)) {
                arrBtn.setSelected(true);
                arrBtn.setTextColor(getResources().getColor(R.color.colorWhite));
            }
        }

        for (int k = 0 ; k < sub_district_5.getChildCount(); k++){
            Button arrBtn = (Button) sub_district_5.getChildAt(k);
            if(arrBtn.getTag().equals(valueSearch)) {
                arrBtn.setSelected(true);
                arrBtn.setTextColor(getResources().getColor(R.color.colorWhite));
            }
        }
    }

    /**
     * Sends the current criteria to the search endpoint and fills the list. Empty fields become
     * defaults: all bedroom codes 0 to 5, month 1, all district codes, price 0 to 6000, no
     * facilities and notif 0.
     */
    public void searchApts() {
        final ProgressDialog mProgressDialog = new ProgressDialog(SearchActivity.this);
        mProgressDialog.setIndeterminate(true);
        mProgressDialog.setMessage("Chargement");
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();

        // Only the length is tested, so an unset bedroom choice becomes "0|1|2|3|4|5" while any
        // non-empty value is sent as is.
        String bedroomStr_search = "0|1|2|3|4|5";
        if (bedroomStr.length() > 0)
            bedroomStr_search = bedroomStr;

        String monthStr_search = "1";
        if (monthStr.length() > 0)
            monthStr_search = monthStr;

        // The full list used when no district button is selected: codes 1 to 20 plus 92, 93 and
        // 94.
        String districtStr_str = "1|2|3|4|5|6|7|8|9|10|11|12|13|14|15|16|17|18|19|20|92|93|94";
        if (districtStr.length() > 0)
            districtStr_str = districtStr;

        String priceMinStr_str = "0";
        if (priceMinStr.length() > 0)
            priceMinStr_str = priceMinStr;

        String priceMaxStr_str = "6000";
        if (priceMaxStr.length() > 0)
            priceMaxStr_str = priceMaxStr;

        String facilitiesStr_str = "";
        if (facilitiesStr.length() > 0)
            facilitiesStr_str = facilitiesStr;

        // Reports a "search_add" event to AppsFlyer with fixed level and score values of 1 on
        // every call.
        Map<String, Object> eventValue = new HashMap<>();
        eventValue.put("af_level", 1);
        eventValue.put("af_score", 1);
        AppsFlyerLib.getInstance().trackEvent(this, "search_add", eventValue);

        // The bedroom value is sent as the content id in the Localytics tag, so the tag shows
        // which categories were searched.
        Localytics.tagContentViewed("Appartment recherche", bedroomStr_search, "Search", null);

        String notifStr_search = "0";
        if (notifStr.length() > 0)
            notifStr_search = notifStr;

        System.out.println("searcHistory AVANT SEARCH: " + searchHistoryString);
        // Facilities are left out of the history entry, so two searches that differ only in
        // facilities are saved once.
        searchStr = bedroomStr_search + "*" + monthStr_search + "*" + districtStr_str + "*" + priceMinStr_str + "*" + priceMaxStr_str + "*" + notifStr_search;
        // Exact string match removes duplicates. The in-memory list and the joined preference
        // string are kept in step, and a new entry is added to both.
        if (!searchHistoryArray.contains(searchStr)) {

            searchHistoryArray.add(searchStr);

            // '#' separates history entries, so the first entry is stored without a leading
            // separator.
            if (searchHistoryString.length() == 0){
                searchHistoryString = searchStr;
            }
            else{
                searchHistoryString += "#"+searchStr;
            }
            // The whole joined string is rewritten under the key "searcHistory" each time a new
            // entry is added.
            PreferenceUtils.setPref(this, "searcHistory", searchHistoryString);
            System.out.println("searcHistory APRES SEARCH: " + searchHistoryString);
        }

        // The first argument is always "0". The callback runs on the main thread, where Retrofit 1
        // delivers Android callbacks, so it can update views directly.
        dataController.searchApts("0", bedroomStr_search, monthStr_search, districtStr_str, priceMinStr_str, priceMaxStr_str, facilitiesStr_str, new retrofit.Callback<JsonElement>() {
            @Override
            public void success(JsonElement jsonElement, Response response) {
                if (mProgressDialog.isShowing())
                    mProgressDialog.dismiss();
                System.out.println("url = " + response.getUrl());
                System.out.println("obj = " + jsonElement);
                // Anything other than status "success" shows the generic error alert and leaves
                // the list unchanged.
                if (jsonElement.getAsJsonObject().get("status").getAsString().equals("success")) {
                    // total_record arrives as text and is parsed here. A positive count with an
                    // empty data array changes neither the list nor the label.
                    if (Integer.parseInt(jsonElement.getAsJsonObject().get("total_record").getAsString()) > 0) {
                        elementsArray = jsonElement.getAsJsonObject().get("data").getAsJsonArray();

                        // The count label shows the number of rows returned in data, not the
                        // total_record figure.
                        if (elementsArray.size() > 0) {
                            adapter.setDatas(elementsArray);
                            countLabel.setText("- " + elementsArray.size() + " " + getString(R.string.adds) + " -");
                        }
                    }
                    else {
                        // A zero total empties the adapter, but elementsArray keeps its old value;
                        // that is harmless only because no rows remain to click.
                        adapter.setDatas(new JsonArray());
                        countLabel.setText("- " + 0 + " " + getString(R.string.adds) + " -");
                    }
                } else {
                    alert(getString(R.string.error_message));
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                if (mProgressDialog.isShowing())
                    mProgressDialog.dismiss();
                retrofitError.printStackTrace();
                alert(getString(R.string.error_message));

            }
        });
    }

    /**
     * Registers a saved-search alert for this device with the current criteria, then uses the
     * search_id returned by the server to run the search through searchAptsAfterAlert. Facilities
     * are not sent with the alert.
     */
    public void addAlerts() {

        final ProgressDialog mProgressDialog = new ProgressDialog(SearchActivity.this);
        mProgressDialog.setIndeterminate(true);
        mProgressDialog.setMessage("Chargement");
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();

        // Today's date in yyyy-MM-dd form is sent as the alert's date, using the device's time
        // zone.
        Date currentTime = Calendar.getInstance().getTime();
        System.out.println("Current time => " + currentTime);
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String formattedDate = df.format(currentTime);

        String bedroomStr_search = "0|1|2|3|4|5";
        if (bedroomStr.length() > 0)
            bedroomStr_search = bedroomStr;

        String monthStr_search = "1";
        if (monthStr.length() > 0)
            monthStr_search = monthStr;

        String districtStr_str = "1|2|3|4|5|6|7|8|9|10|11|12|13|14|15|16|17|18|19|20|92|93|94";
        if (districtStr.length() > 0)
            districtStr_str = districtStr;

        String priceMinStr_str = "0";
        if (priceMinStr.length() > 0)
            priceMinStr_str = priceMinStr;

        String priceMaxStr_str = "6000";
        if (priceMaxStr.length() > 0)
            priceMaxStr_str = priceMaxStr;

        // The inherited language setting becomes "en" only when it is exactly "English"; every
        // other value sends "fr".
        String lang = "fr";
        if (language.equals("English"))
            lang = "en";

        // The argument order differs from searchApts: device id, date and language come first, and
        // the bedroom codes come last.
        dataController.addAlerts(androidId, formattedDate, lang, monthStr_search, districtStr_str, priceMinStr_str, priceMaxStr_str, bedroomStr_search, new retrofit.Callback<JsonElement>() {
            @Override
            public void success(JsonElement jsonElement, Response response) {
                if (mProgressDialog.isShowing())
                    mProgressDialog.dismiss();

                System.out.println("response H = " + response.getBody());
                System.out.println("obj = " + jsonElement);
                // Only a success status leads to the follow-up search, which needs data.search_id
                // from this reply.
                if (jsonElement.getAsJsonObject().get("status").getAsString().equals("success")) {
                    // The follow-up search opens its own progress dialog, because this one is
                    // already dismissed.
                    searchAptsAfterAlert(jsonElement.getAsJsonObject().get("data").getAsJsonObject().get("search_id").getAsString());
                } else {
                    alert(getString(R.string.error_message));
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                if (mProgressDialog.isShowing())
                    mProgressDialog.dismiss();
                retrofitError.printStackTrace();
                alert(getString(R.string.error_message));
            }
        });
    }

    /**
     * Runs a search after an alert was created. It uses the same defaults as searchApts, but
     * records search_id as a seventh history part and takes notif from the switch rather than from
     * notifStr.
     */
    public void searchAptsAfterAlert(String search_id) {
        final ProgressDialog mProgressDialog = new ProgressDialog(SearchActivity.this);
        mProgressDialog.setIndeterminate(true);
        mProgressDialog.setMessage("Chargement");
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();

        // final because the success callback reuses it in the Localytics tag.
        final String categ_str = bedroomStr.length() > 0 ? bedroomStr : "0|1|2|3|4|5";
        String monthSearch = monthStr.length() > 0 ? monthStr : "1";
        String districtStr_all = districtStr.length() > 0 ? districtStr : "1|2|3|4|5|6|7|8|9|10|11|12|13|14|15|16|17|18|19|20|92|93|94";

        String prixMin =  priceMinStr.length() > 0 ? priceMinStr : "0";
        String prixMax = priceMaxStr.length() > 0 ? priceMaxStr : "6000";

        String facilitiesStr_str = facilitiesStr.length() > 0 ? facilitiesStr : "";

        Map<String, Object> eventValue = new HashMap<>();
        eventValue.put("af_level", 1);
        eventValue.put("af_score", 1);
        AppsFlyerLib.getInstance().trackEvent(this, "search_reload", eventValue);

        // The label is driven by the first category code. With the default "0|1|2|3|4|5" that is
        // 0, so the studio label and button are selected.
        String[] catStrings = categ_str.split("\\|");

        int selection = Integer.parseInt(catStrings[0]);
        switch (selection) {
            case 0:

                home_studio.setText(getString(R.string.home_studio));
                bedroom_0.setSelected(true);
                break;
            case 1:

                home_studio.setText(getString(R.string.home_1bedroom));
                bedroom_1.setSelected(true);
                break;
            case 2:
                home_studio.setText(getString(R.string.home_2bedroom));
                bedroom_2.setSelected(true);
                break;
            case 3:

                home_studio.setText(getString(R.string.home_3bedroom));
                bedroom_3.setSelected(true);
                break;
            case 4:
                home_studio.setText(getString(R.string.home_4bedroom));
                bedroom_4.setSelected(true);
                break;
        }

        // The switch is read here because this path follows an alert request, which
        // searchTypeClicked makes only when the switch is on, so the value is normally "1".
        String notifValue = toggBtn.isChecked() ? "1" : "0";

        System.out.println("searcHistory AVANT SEARCH: " + searchHistoryString);
        // The extra search_id part makes each alert-linked entry unique, so repeated alerts with
        // equal criteria are all kept in history.
        searchStr = categ_str + "*" + monthSearch + "*" + districtStr_all + "*" + prixMin + "*" + prixMax + "*" + notifValue + "*" + search_id;
        if (!searchHistoryArray.contains(searchStr)) {

            searchHistoryArray.add(searchStr);

            if (searchHistoryString.length() == 0){
                searchHistoryString = searchStr;
            }
            else{
                searchHistoryString += "#"+searchStr;
            }
            PreferenceUtils.setPref(this, "searcHistory", searchHistoryString);
            System.out.println("searcHistory APRES SEARCH: " + searchHistoryString);
        }

        // Sends the same parameters as searchApts. The search_id is only recorded in history, not
        // passed to the server.
        dataController.searchApts("0", categ_str, monthSearch, districtStr_all, prixMin, prixMax, facilitiesStr_str, new retrofit.Callback<JsonElement>() {
            @Override
            public void success(JsonElement jsonElement, Response response) {
                if (mProgressDialog.isShowing())
                    mProgressDialog.dismiss();
                System.out.println("url = " + response.getUrl());
                System.out.println("obj = " + jsonElement);
                if (jsonElement.getAsJsonObject().get("status").getAsString().equals("success")) {

                    // Unlike searchApts, the Localytics tag is sent only after the server confirms
                    // success.
                    Localytics.tagContentViewed("Appartment searched", categ_str, "Search", null);

                    // As in searchApts, a count of 0 empties the rows and the count label.
                    if (Integer.parseInt(jsonElement.getAsJsonObject().get("total_record").getAsString()) > 0) {
                        elementsArray = jsonElement.getAsJsonObject().get("data").getAsJsonArray();

                        if (elementsArray.size() > 0) {
                            adapter.setDatas(elementsArray);
                            countLabel.setText("- " + elementsArray.size() + " " + getString(R.string.adds) + " -");
                        }
                    }
                    else {
                        adapter.setDatas(new JsonArray());
                        countLabel.setText("- " + 0 + " " + getString(R.string.adds) + " -");
                    }
                } else {
                    alert(getString(R.string.error_message));
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                if (mProgressDialog.isShowing())
                    mProgressDialog.dismiss();
                retrofitError.printStackTrace();
                alert(getString(R.string.error_message));

            }
        });
    }

    /**
     * Treats an empty list as being at the top. Otherwise it is at the top only when the first
     * visible child's top edge is at 0, which the scroll listener uses to decide when to bring the
     * menu back.
     */
    private boolean listIsAtTop()   {
        if(liste.getChildCount() == 0) return true;
        return liste.getChildAt(0).getTop() == 0;
    }

    /**
     * A single handler serves both listed view ids, and each tap toggles between the summary view
     * and the filter panel.
     */
    @OnClick({R.id.more_filters, R.id.filter})
    public void searchTypeClicked() {
        // The swap waits 700 ms so the list's 500 ms lift has mostly played before the panels
        // change.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Closing the panel starts the request: an alert plus search when the switch is
                // on, otherwise a plain search with the current fields.
                if (filterViewIsVisible) {
                    if ( toggBtn.isChecked() ) {
                        System.out.println("addAlerts");
                        addAlerts();
                    }
                    else {
                        System.out.println("searchApts");
                        searchApts();
                    }
                    // Panels swap after the request starts; the filter state is already held in
                    // the fields, so hiding the panel loses nothing.
                    filter_view.setVisibility(View.GONE);
                    top_view.setVisibility(View.VISIBLE);
                    filterViewIsVisible = false;
                } else {
                    top_view.setVisibility(View.GONE);
                    filter_view.setVisibility(View.VISIBLE);
                    filterViewIsVisible = true;
                }
            }
        }, 700);

        // Lifts the list by 200 pixels over 500 ms. The second animator runs from 0 to 0, so at
        // its start the list returns to its resting offset and holds there for another 500 ms.
        ObjectAnimator animator = ObjectAnimator
                .ofFloat(liste, View.TRANSLATION_Y, 0, -200)
                .setDuration(500);
        // Then snap the list back to its original position
        ObjectAnimator reverseAnimation = ObjectAnimator
                .ofFloat(liste, View.TRANSLATION_Y, 0, 0)
                .setDuration(500);

        // Play one after the other
        AnimatorSet animatorSet = new AnimatorSet();
        // Plays the two in sequence, so together they last 1000 ms.
        animatorSet.playSequentially(animator, reverseAnimation);
        animatorSet.start();
    }

    /**
     * Works like a two-choice radio group: a tap selects one option with the selected icon and
     * dark text and greys out the other. month_1 stores "0" and month_2 stores "1", and "1" is
     * also the default when nothing is chosen.
     */
    @OnClick({R.id.month_1, R.id.month_2})
    public void month_btn_clicked(View v) {
        switch (v.getId()){
            case R.id.month_1:
                month_1.setCompoundDrawablesWithIntrinsicBounds(R.drawable.radioselected, 0, 0, 0);
                month_1.setTextColor(getResources().getColor(R.color.colorBlackLight));
                month_2.setSelected(false);
                month_2.setCompoundDrawablesWithIntrinsicBounds(R.drawable.radiosmallnormal, 0, 0, 0);
                month_2.setTextColor(getResources().getColor(R.color.colorGrey));
                monthStr = "0";
                break;
            case R.id.month_2:
                month_1.setSelected(false);
                month_1.setCompoundDrawablesWithIntrinsicBounds(R.drawable.radiosmallnormal, 0, 0, 0);
                month_1.setTextColor(getResources().getColor(R.color.colorGrey));
                month_2.setSelected(true);
                month_2.setCompoundDrawablesWithIntrinsicBounds(R.drawable.radioselected, 0, 0, 0);
                month_2.setTextColor(getResources().getColor(R.color.colorBlackLight));
                monthStr = "1";
                break;
        }
    }

    /**
     * Each header button opens or closes its own sub-panel. The button's selected state doubles as
     * the open flag, and the arrow icon points down when open and right when closed.
     */
    @OnClick({R.id.bedroom_btn, R.id.districts_btn, R.id.rate_btn, R.id.facilities_btn, R.id.duration_btn})
    public void filter_btn_clicked(View v) {
        switch (v.getId()){
            case R.id.bedroom_btn:
                // The panels toggle independently, so several can be open at the same time.
                if (!bedroom_btn.isSelected()) {
                    bedroom_btn.setSelected(true);
                    bedroom_btn.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.down_white_arrow, 0);
                    sub_bedroom.setVisibility(View.VISIBLE);
                } else {
                    bedroom_btn.setSelected(false);
                    bedroom_btn.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.right_white_arrow, 0);
                    sub_bedroom.setVisibility(View.GONE);
                }
                break;
            case R.id.districts_btn:
                if (!districts_btn.isSelected()) {
                    districts_btn.setSelected(true);
                    districts_btn.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.down_white_arrow, 0);
                    sub_district.setVisibility(View.VISIBLE);
                } else {
                    districts_btn.setSelected(false);
                    districts_btn.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.right_white_arrow, 0);
                    sub_district.setVisibility(View.GONE);
                }
                break;
            case R.id.rate_btn:
                if (!rate_btn.isSelected()) {
                    rate_btn.setSelected(true);
                    rate_btn.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.down_white_arrow, 0);
                    sub_rate.setVisibility(View.VISIBLE);
                } else {
                    rate_btn.setSelected(false);
                    rate_btn.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.right_white_arrow, 0);
                    sub_rate.setVisibility(View.GONE);
                }
                break;
            case R.id.facilities_btn:
                if (!facilities_btn.isSelected()) {
                    facilities_btn.setSelected(true);
                    facilities_btn.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.down_white_arrow, 0);
                    sub_facilities.setVisibility(View.VISIBLE);
                } else {
                    facilities_btn.setSelected(false);
                    facilities_btn.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.right_white_arrow, 0);
                    sub_facilities.setVisibility(View.GONE);
                }
                break;
            case R.id.duration_btn:
                if (!duration_btn.isSelected()) {
                    duration_btn.setSelected(true);
                    duration_btn.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.down_white_arrow, 0);
                    sub_duration.setVisibility(View.VISIBLE);
                } else {
                    duration_btn.setSelected(false);
                    duration_btn.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.right_white_arrow, 0);
                    sub_duration.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Rebuilds districtStr from scratch out of every selected button in the district rows, joining
     * their tags with '|'. For example, selecting "3" and the grouped "92|93|94" gives
     * "3|92|93|94". When nothing is selected it leaves "", which the searches turn into all
     * districts.
     */
    public void buildDistrictString() {
        districtStr = "";
        LinearLayout districtLayout = findViewById(R.id.sub_district);
        if(districtLayout != null) {
            for (int i = 0; i < districtLayout.getChildCount(); i++) {
                final View rowView = districtLayout.getChildAt(i);
                // getClass() equality rather than instanceof: only plain LinearLayout rows and
                // plain Button children are scanned, and subclasses of either are skipped.
                if(rowView.getClass() == LinearLayout.class) {
                    LinearLayout layoutTmp = (LinearLayout) rowView;
                    for (int j = 0; j < layoutTmp.getChildCount(); j++) {
                        final View buttonView = layoutTmp.getChildAt(j);
                        if (buttonView.getClass() == Button.class) {
                            Button button = (Button) buttonView;
                            if (button.isSelected()) {
                                // Appending the tag text as it is makes a grouped tag expand into
                                // all its codes.
                                if (districtStr.length() == 0)
                                    districtStr = (String) button.getTag();
                                else
                                    districtStr += "|" + button.getTag();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Shared by all listed button ids. It flips the tapped button's selection and text colour,
     * then recomputes districtStr from every district button, so the field always matches what is
     * highlighted.
     */
    @OnClick({R.id.oval_1, R.id.oval_2, R.id.oval_3, R.id.oval_4, R.id.oval_5, R.id.oval_6, R.id.oval_7, R.id.oval_8,
            R.id.oval_9, R.id.oval_10, R.id.oval_11, R.id.oval_12, R.id.oval_13, R.id.oval_14, R.id.oval_15, R.id.oval_16, R.id.oval_17,
            R.id.oval_18, R.id.oval_19, R.id.oval_20, R.id.oval_district})
    public void oval_btn_clicked(Button button) {
        // The selected state is the only record of a choice; buildDistrictString reads it back
        // straight after.
        if (button.isSelected()) {
            button.setSelected(false);
            button.setTextColor(getResources().getColor(R.color.colorBlackLight));
        } else {
            button.setSelected(true);
            button.setTextColor(getResources().getColor(R.color.colorWhite));
        }
        // The rebuild runs after the flip so that this tap is included.
        buildDistrictString();
        System.out.println("Arrondissement = " + districtStr);
    }

    /**
     * Collects the tags of selected Buttons that are direct children of sub_bedroom, in layout
     * order and joined with '|'. Buttons nested deeper are not seen, and with none selected the
     * field is "", which searches as all codes.
     */
    public void buildBedroomString() {
        bedroomStr = "";
        LinearLayout bedroomLayout = findViewById(R.id.sub_bedroom);
        if(bedroomLayout != null) {
            for (int i = 0; i < bedroomLayout.getChildCount(); i++) {
                final View rowView = bedroomLayout.getChildAt(i);
                // Exact class match, so Button subclasses inside the panel are skipped.
                if (rowView.getClass() == Button.class) {
                    Button button = (Button) rowView;
                    if (button.isSelected()) {
                        if (bedroomStr.length() == 0)
                            bedroomStr = (String) button.getTag();
                        else
                            bedroomStr += "|" + button.getTag();
                    }
                }
            }
        }
    }

    /**
     * A tap flips one bedroom button, and the filter is then rebuilt from all of them, so several
     * categories can be combined.
     */
    @OnClick({R.id.bedroom_0, R.id.bedroom_1, R.id.bedroom_2, R.id.bedroom_3, R.id.bedroom_4})
    public void bedroom_btn_clicked(Button button) {
        if (button.isSelected()) {
            button.setSelected(false);
        } else {
            button.setSelected(true);
        }
        // Replaces any bedroomStr that came from the launch extra or from onResume with what is
        // currently selected in the panel.
        buildBedroomString();
        System.out.println("Bedroom = " + bedroomStr);
    }

    /**
     * Same tag-joining scan as buildBedroomString, applied to the direct Button children of
     * sub_facilities; searches send "" when none are selected.
     */
    public void buildFacilitiesString() {
        facilitiesStr = "";
        LinearLayout facilitiesLayout = findViewById(R.id.sub_facilities);
        if(facilitiesLayout != null) {
            for (int i = 0; i < facilitiesLayout.getChildCount(); i++) {
                final View rowView = facilitiesLayout.getChildAt(i);
                if (rowView.getClass() == Button.class) {
                    Button button = (Button) rowView;
                    if (button.isSelected()) {
                        if (facilitiesStr.length() == 0)
                            facilitiesStr = (String) button.getTag();
                        else
                            facilitiesStr += "|" + button.getTag();
                    }
                }
            }
        }
    }

    /**
     * Shared by all listed facility ids. It toggles the tapped button and swaps its gold dot icon
     * between the selected and unselected drawables.
     */
    @OnClick({R.id.Elevator, R.id.Parking, R.id.Double_glazing, R.id.Unrestricted_view, R.id.Bathtub, R.id.Wifi, R.id.Washing_machine, R.id.Dryer,
            R.id.Convertible, R.id.Terrace, R.id.Garden, R.id.Pets})
    public void facilities_btn_clicked(Button button) {
        // The icon is the only visual sign of the choice, and the selected state is what
        // buildFacilitiesString reads.
        if (button.isSelected()) {
            button.setSelected(false);
            button.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ovalsmallgoldnotselected, 0, 0, 0);
        } else {
            button.setSelected(true);
            button.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ovalsmallgoldselected, 0, 0, 0);
        }
        // Runs after the flip so that the tapped button is counted.
        buildFacilitiesString();
    }

    /**
     * Opens the detail screen for the tapped listing. The list position is one ahead of the data
     * index, because the count header occupies position 0.
     */
    @OnItemClick(R.id.liste)
    public void onItemSelected(int position) {
        // Position 0 is the count header
        if (position >= 1){
            // For example, tapping position 3 opens elementsArray.get(2), the third listing.
            JsonObject obj = elementsArray.get(position-1).getAsJsonObject();
            Intent detailApage = new Intent(this, DetailActivity.class);
            // toString() on a JSON string keeps its quotes, and the replace removes them, so the
            // detail screen receives the bare ref.
            detailApage.putExtra("ref", obj.get("ref").toString().replace("\"", ""));
            startActivity(detailApage);
        }
    }

    //ADAPTER PRINCIPALE

    private class ObjAdapter extends BaseAdapter {
        /**
         * Starts as an empty array, so the list shows no rows before the first search returns.
         */
        private JsonArray datas;
        private Context context;
        private LayoutInflater inflater;

        /**
         * The inflater is created once here and reused for every row.
         */
        ObjAdapter(Context context) {
            this.context = context;
            inflater = LayoutInflater.from(context);

            datas = new JsonArray();
        }

        /**
         * Replaces the backing array instead of copying or merging it, then tells the list to
         * redraw.
         */
        void setDatas(JsonArray datas) {
            this.datas = datas;
            this.notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return datas.size();
        }

        @Override
        public Object getItem(int position) {
            return datas.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Recycles row views through ObjHolder and fills each row from the listing at this
         * position: photo, address with district suffix, category and surface, price, and
         * available-from date. The details button opens the same screen as tapping the row.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ObjHolder holder;

            // A new row caches its child lookups in a holder stored as the view tag; recycled rows
            // read it back.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_view_adds, parent, false);
                holder = new ObjHolder();
                holder.scroll_img = convertView.findViewById(R.id.scroll_img);
                holder.adress_appart = convertView.findViewById(R.id.adress_appart);
                holder.type_appart = convertView.findViewById(R.id.type_appart);
                holder.price_appart = convertView.findViewById(R.id.price_appart);
                holder.disponible_appart = convertView.findViewById(R.id.disponible_appart);
                holder.price = convertView.findViewById(R.id.price);
                holder.countLabel = convertView.findViewById(R.id.countLabel);
                holder.arrow_down_black = convertView.findViewById(R.id.arrow_down_black);
                holder.plus_info_btn = convertView.findViewById(R.id.plus_info_btn);
                convertView.setTag(holder);

            } else {
                holder = (ObjHolder) convertView.getTag();
            }

            // The datas.size() test skips filling when there is no data; views left over from an
            // earlier fill keep their content.
            if (datas.size() != 0) {
                // Only the first listing shows the down arrow. A recycled row gets it hidden again
                // in the else branch.
                if (position == 0) {
                    holder.arrow_down_black.setVisibility(View.VISIBLE);
                } else {
                    holder.arrow_down_black.setVisibility(View.GONE);
                }


                // final because the click listener below captures this object to open its detail
                // page.
                final JsonObject obj = datas.get(position).getAsJsonObject();

                String url_foto = obj.get("url_foto").getAsString();

                // Picasso loads the photo asynchronously into the recycled ImageView; requests for
                // the same target replace one another.
                Picasso.with(context).load(url_foto).into(holder.scroll_img);

                // des_le is read as yyyy-MM-dd and shown as dd MMM yyyy in upper case. If parsing
                // fails, d keeps its initial value, the current date.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                Date d = new Date();
                String des_le = obj.get("des_le").toString().replace("\"", "");
                try {
                    d = formatter.parse(des_le);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                SimpleDateFormat spf= new SimpleDateFormat("dd MMM yyyy");
                String newDateString = spf.format(d);
                newDateString = newDateString.toUpperCase();

                // Compares the element's JSON text without quotes, so only an arrond of 1 gets the
                // "st" suffix; every other value gets "th".
                String arrSuffix = obj.get("arrond").toString().replace("\"", "").equals("1") ? getString(R.string.st) : getString(R.string.th);

                Typeface type2 = Typeface.createFromAsset(getAssets(), "fonts/FuturaLT.ttf");

                // Gives "<adresse_fr> <arrond><suffix>", for example arrond 5 ends in "5" followed
                // by the th string.
                String adress_tmp = obj.get("adresse_fr").toString().replace("\"", "") + " " + obj.get("arrond").toString().replace("\"", "") + arrSuffix;
                // Produces "<categ> | <surface> m2" with the quotes of JSON strings stripped.
                String category_tmp = obj.get("categ").toString().replace("\"", "") + " | "+ obj.get("surface").toString().replace("\"", "") + " m2";

                holder.type_appart.setTypeface(type2);
                holder.price_appart.setTypeface(type2);
                holder.disponible_appart.setTypeface(type2);

                holder.adress_appart.setText(adress_tmp);
                holder.type_appart.setText(category_tmp);
                holder.price_appart.setText(obj.get("prix").toString().replace("\"", ""));
                holder.price.setText(" €/MOIS");
                holder.disponible_appart.setText(getString(R.string.available_on)+" "+newDateString);

                // A new listener is set on every bind, replacing the previous one, so a recycled
                // row always opens its current listing.
                holder.plus_info_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        System.out.println("OBJET : "+String.valueOf(obj));
                        Intent detailApage = new Intent(SearchActivity.this, DetailActivity.class);
                        detailApage.putExtra("ref", obj.get("ref").toString().replace("\"", ""));
                        startActivity(detailApage);
                    }
                });

            }

            // The same view is returned whether it was inflated here or recycled.
            return convertView;
        }

        /**
         * Caches the row's child views so that getView does not repeat findViewById each time a
         * row is reused.
         */
        class ObjHolder {
            ImageView scroll_img;
            Button plus_info_btn;
            ImageView arrow_down_black;

            FuturaFontTextview adress_appart;
            FuturaFontTextview type_appart;
            FuturaFontTextview price_appart;
            FuturaFontTextview disponible_appart;
            FuturaFontTextview price;
            FuturaFontTextview countLabel;
        }

    }
}
