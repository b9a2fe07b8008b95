/*
 * Contact form for a set of listings. The '|'-joined refs from the intent's "ref" extra are shown
 * comma-separated, then sent with the name, email and message fields to the server's contact
 * endpoint. The activity shows a toast and finishes only when the reply's status is "success". Any
 * other status shows an error alert and keeps the form open, and a network failure is only
 * printed.
 */
package com.quatero.bookaflat;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.quatero.bookaflat.Common.TemplateActivity;
import com.quatero.bookaflat.utils.ToastUtils;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * A request for more information on the listings whose refs come in "ref" ('|'-joined): the
 * user's name, email and message go to the server, which must answer "success" for the form to
 * close.
 */
public class ContactActivity extends TemplateActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBodyView(R.layout.activity_contact);
        logger.logEvent("Contact");

        back_label.setVisibility(View.VISIBLE);
        back_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Final so the click listener sends the same refs string the screen shows; e.g.
        // "BF101|BF107" is displayed as "BF101, BF107".
        final String refs = getIntent().getStringExtra("ref");
        ((TextView) findViewById(R.id.contact_refs)).setText("REF : " + refs.replace("|", ", "));

        findViewById(R.id.send_contact).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Field texts are read at click time, so edits made after the screen opened are
                // the ones sent.
                dataController.contact(refs, text(R.id.contact_name), text(R.id.contact_email), text(R.id.contact_message), new retrofit.Callback<JsonElement>() {
                    @Override
                    public void success(JsonElement jsonElement, Response response) {
                        // The reply must be a JSON object carrying a "status" string.
                        if (jsonElement.getAsJsonObject().get("status").getAsString().equals("success")) {
                            ToastUtils.longToast(ContactActivity.this, R.string.request_sent);
                            finish();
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
        });
    }

    /**
     * Reads the EditText's current contents as a plain string.
     */
    private String text(int id) {
        return ((EditText) findViewById(id)).getText().toString();
    }
}
