/*
 * Calls DataController's searchApts through a Retrofit RestAdapter aimed at
 * DataController.ENDPOINT, after TestServer.start has launched the server, and checks the decoded
 * JSON answer. The callback records the answer into a list, and waitFor idles the main looper
 * until that list is filled.
 */
package com.quatero.bookaflat.data;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quatero.bookaflat.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

@RunWith(RobolectricTestRunner.class)
public class DataControllerTest {

    @Test
    public void searchRoundTripAnswersTheListingsMatchingTheCriteria() {
        TestServer.start();
        DataController service = new RestAdapter.Builder().setEndpoint(DataController.ENDPOINT).build().create(DataController.class);
        final List<JsonObject> answers = new ArrayList<>();

        // These criteria strings match two listings, which the server returns in the order BF103,
        // then BF106.
        service.searchApts("0", "1|2", "1", "11|16|93", "1000", "2000", "", new Callback<JsonElement>() {
            @Override
            public void success(JsonElement jsonElement, Response response) {
                answers.add(jsonElement.getAsJsonObject());
            }

            @Override
            public void failure(RetrofitError error) {
                // Rethrowing turns a transport or HTTP failure into an error, instead of leaving
                // answers empty.
                throw error;
            }
        });
        TestServer.waitFor(() -> !answers.isEmpty());

        JsonObject answer = answers.get(0);
        // Total_record arrives as a JSON string, read with getAsString.
        assertEquals("success", answer.get("status").getAsString());
        assertEquals("2", answer.get("total_record").getAsString());
        assertEquals("BF103", answer.get("data").getAsJsonArray().get(0).getAsJsonObject().get("ref").getAsString());
        assertEquals("BF106", answer.get("data").getAsJsonArray().get(1).getAsJsonObject().get("ref").getAsString());
    }
}
