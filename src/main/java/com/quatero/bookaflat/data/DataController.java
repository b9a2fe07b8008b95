package com.quatero.bookaflat.data;

import com.google.gson.JsonElement;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

/**
 * The listings server's REST API. Criteria travel as codes joined by '|'; every answer carries a
 * "status" that is "success" when the request was served.
 */
public interface DataController {

    /**
     * The server's address; the system property bookaflat.api points the app at another one.
     */
    String ENDPOINT = System.getProperty("bookaflat.api", "https://api.example/rest");

    @GET("/search")
    void searchApts(@Query("page") String page, @Query("categ") String categ, @Query("month") String month,
                    @Query("arrond") String arrond, @Query("prix_min") String prixMin, @Query("prix_max") String prixMax,
                    @Query("facilities") String facilities, Callback<JsonElement> callback);

    @FormUrlEncoded
    @POST("/alerts/add")
    void addAlerts(@Field("device_id") String deviceId, @Field("date") String date, @Field("lang") String lang,
                   @Field("month") String month, @Field("arrond") String arrond, @Field("prix_min") String prixMin,
                   @Field("prix_max") String prixMax, @Field("categ") String categ, Callback<JsonElement> callback);

    @FormUrlEncoded
    @POST("/alerts/delete")
    void delAlerts(@Field("device_id") String deviceId, @Field("search_id") String searchId, Callback<JsonElement> callback);

    @GET("/refs")
    void refApts(@Query("refs") String refs, Callback<JsonElement> callback);

    @FormUrlEncoded
    @POST("/contact")
    void contact(@Field("refs") String refs, @Field("name") String name, @Field("email") String email,
                 @Field("message") String message, Callback<JsonElement> callback);
}
