/*
 * Base activity for the app's screens. onCreate sets the template layout with its header, whose
 * plus button opens SelectionActivity; subclasses then call setBodyView to inflate their own
 * layout into the body container. onResume reloads the selection string and the '#'-split
 * saved-search list from preferences, so changes written on another screen appear when the user
 * comes back. The Retrofit DataController, the device id and the display language are fields that
 * subclasses use directly.
 */
package com.quatero.bookaflat.Common;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.quatero.bookaflat.R;
import com.quatero.bookaflat.SelectionActivity;
import com.quatero.bookaflat.data.DataController;
import com.quatero.bookaflat.utils.L;
import com.quatero.bookaflat.utils.PreferenceUtils;

import java.util.Arrays;
import java.util.Locale;

import retrofit.RestAdapter;

/**
 * The base of the app's screens: a header (back label and a button to the selection) above the
 * screen's own body, the REST service, and the user's state kept in preferences (the selection's
 * refs joined by '|' and the saved searches joined by '#'), read again each time a screen resumes.
 */
public class TemplateActivity extends FragmentActivity {

    protected LinearLayout menu_layout;
    protected TextView back_label;
    protected View header_plus_btn;

    /**
     * Retrofit's RestAdapter builds an implementation of the annotated DataController interface
     * once per activity instance; its calls take a Callback, so results arrive asynchronously.
     */
    public DataController dataController = new RestAdapter.Builder()
            .setEndpoint(DataController.ENDPOINT)
            .build()
            .create(DataController.class);

    /**
     * Both strings stay empty until onResume reads preferences, so subclasses only see stored
     * values after the first resume.
     */
    public String selectionString = "";
    public String searchHistoryString = "";
    public MyArrayList searchHistoryArray = new MyArrayList();
    /**
     * Filled in onCreate from the system's secure settings.
     */
    public String androidId;
    /**
     * The language's name as written in the device's default locale, e.g. "English".
     */
    public String language = Locale.getDefault().getDisplayLanguage();
    protected L logger = new L();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_template);
        menu_layout = findViewById(R.id.menu_layout);
        back_label = findViewById(R.id.back_label);
        header_plus_btn = findViewById(R.id.header_plus_btn);
        header_plus_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(TemplateActivity.this, SelectionActivity.class));
            }
        });
        androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    @Override
    protected void onResume() {
        super.onResume();
        selectionString = PreferenceUtils.getPrefOrDefault(this, "selection", "").toString();
        searchHistoryString = PreferenceUtils.getPrefOrDefault(this, "searcHistory", "").toString();
        // Cleared first so the list mirrors the stored string instead of growing on every resume.
        searchHistoryArray.clear();
        // The length check is needed because an empty string would split into one empty entry;
        // e.g. "a#b" gives two entries.
        if (searchHistoryString.length() > 0) {
            searchHistoryArray.addAll(Arrays.asList(searchHistoryString.split("#")));
        }
    }

    /**
     * Puts the screen's layout under the header.
     */
    public void setBodyView(int layoutResID) {
        // Passing the body as root attaches the inflated views there, so later findViewById calls
        // on the activity find them.
        getLayoutInflater().inflate(layoutResID, findViewById(R.id.body));
    }

    public void alert(String message) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    public static float pxFromDp(float dp, Context context) {
        // Multiplies by the screen density; e.g. 16 dp at density 2.0 gives 32 px.
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
