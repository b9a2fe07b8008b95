/*
 * Detail screen for one listing. onCreate requests the intent's "ref" from the server, and show
 * fills the views from the first object of the reply's data array and keeps that object in
 * annonce. A tap on the photo passes the object's photos array, as JSON text, to
 * PhotoViewerActivity once the object has arrived. The add button appends the ref to the
 * '|'-joined selection held by TemplateActivity and writes it back to preferences; this relies on
 * onResume having loaded the stored selection first.
 */
package com.quatero.bookaflat;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quatero.bookaflat.Common.TemplateActivity;
import com.quatero.bookaflat.utils.PreferenceUtils;
import com.quatero.bookaflat.utils.ToastUtils;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * One listing, fetched by its "ref": photo, address, type and surface, price, availability date
 * and ref. A tap on the photo opens the photo viewer; the button adds the ref to the selection.
 */
public class DetailActivity extends TemplateActivity {

    private String ref;
    /**
     * Null until the server's reply arrives, so photo taps made before then do nothing.
     */
    private JsonObject annonce;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBodyView(R.layout.activity_detail);
        logger.logEvent("Detail");

        back_label.setVisibility(View.VISIBLE);
        back_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ref = getIntent().getStringExtra("ref");

        findViewById(R.id.scroll_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (annonce == null)
                    return;
                Intent intent = new Intent(DetailActivity.this, PhotoViewerActivity.class);
                // toString gives the JSON text of the photos array, which the viewer receives as a
                // string extra.
                intent.putExtra("photosArray", annonce.get("photos").toString());
                startActivity(intent);
            }
        });

        findViewById(R.id.add_selection).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // split takes a regex, so '|' is escaped; e.g. selection "BF101" with ref BF102
                // becomes "BF101|BF102", and a second tap finds BF102 and writes nothing.
                if (!Arrays.asList(selectionString.split("\\|")).contains(ref)) {
                    // An empty selection splits into one empty entry, so the ref then becomes the
                    // whole string with no leading '|'.
                    selectionString = selectionString.length() == 0 ? ref : selectionString + "|" + ref;
                    PreferenceUtils.setPref(DetailActivity.this, "selection", selectionString);
                }
                // The toast shows even when the ref was already in the selection.
                ToastUtils.shortToast(DetailActivity.this, R.string.added_selection);
            }
        });

        dataController.refApts(ref, new retrofit.Callback<JsonElement>() {
            @Override
            public void success(JsonElement jsonElement, Response response) {
                JsonObject result = jsonElement.getAsJsonObject();
                // A success status with an empty data array is still treated as an error.
                if (result.get("status").getAsString().equals("success") && result.get("data").getAsJsonArray().size() > 0) {
                    show(result.get("data").getAsJsonArray().get(0).getAsJsonObject());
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

    private void show(JsonObject annonce) {
        this.annonce = annonce;
        Picasso.with(this).load(annonce.get("url_foto").getAsString()).into((ImageView) findViewById(R.id.scroll_img));

        String date_dispo = annonce.get("des_le").getAsString();
        try {
            // A year-month-day value is shown as day, abbreviated month and year in capitals, with
            // month names from the default locale; if parsing fails, the raw string is shown.
            date_dispo = new SimpleDateFormat("dd MMM yyyy").format(new SimpleDateFormat("yyyy-MM-dd").parse(date_dispo)).toUpperCase();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // An arrond of "1" takes the st suffix string, and any other value takes th.
        String arrond = annonce.get("arrond").getAsString();

        ((TextView) findViewById(R.id.adress_appart)).setText(annonce.get("adresse_fr").getAsString() + " " + arrond
                + getString(arrond.equals("1") ? R.string.st : R.string.th));
        ((TextView) findViewById(R.id.type_appart)).setText(annonce.get("categ").getAsString() + " | " + annonce.get("surface").getAsString() + " m2");
        ((TextView) findViewById(R.id.price_appart)).setText(annonce.get("prix").getAsString() + " €/MOIS");
        ((TextView) findViewById(R.id.disponible_appart)).setText(getString(R.string.available_on) + " " + date_dispo);
        ((TextView) findViewById(R.id.ref_appart)).setText("REF : " + ref);
    }
}
