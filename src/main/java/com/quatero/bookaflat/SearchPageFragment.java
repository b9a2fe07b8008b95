/*
 * Shows one saved apartment search as a card and lets the user turn a server-side alert for it on
 * or off with a switch. newInstance packs a list position, a '*'-separated search string and a
 * device id into the fragment arguments. onCreateView splits that string to fill the bedroom
 * label, the period label, up to three district buttons and the budget text, and sets the switch
 * from the alert flag. Toggling the switch calls addAlerts or delAlert through the DataController
 * built with a header-adding interceptor. On a success status each callback updates the alertId
 * field and rewrites the matching entry of the "searcHistory" preference, so the stored history
 * reflects the alert.
 */
package com.quatero.bookaflat;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonElement;
import com.quatero.bookaflat.Common.FuturaFontTextview;
import com.quatero.bookaflat.Common.TemplateActivity;
import com.quatero.bookaflat.data.DataController;
import com.quatero.bookaflat.utils.PreferenceUtils;
import com.quatero.bookaflat.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

import retrofit.Callback;
import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class SearchPageFragment extends Fragment {
    /**
     * Keys under which newInstance stores its inputs and onCreateView reads them back.
     */
    private static final String KEY_POSITION = "position";
    private static final String KEY_DICT = "dict";
    private static final String ANDROID_ID = "androidId";

    @BindView(R.id.flat_type)
    protected FuturaFontTextview flat_type;
    @BindView(R.id.flat_period)
    protected FuturaFontTextview flat_period;
    @BindView(R.id.price_appart)
    protected FuturaFontTextview price_appart;
    @BindView(R.id.price)
    protected FuturaFontTextview price;
    @BindView(R.id.district_linear)
    protected LinearLayout district_linear;
    @BindView(R.id.toggBtn)
    protected Switch toggBtn;

    /** The id of this search's alert on the server, "" while it has none. */
    private String alertId = "";

    /**
     * Passes the inputs through the arguments Bundle rather than fields, so they are still there
     * when the system recreates the fragment; dict must follow the '*' layout that onCreateView
     * parses.
     */
    public static SearchPageFragment newInstance(int position, String dict, String androidId) {
        SearchPageFragment p = new SearchPageFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_POSITION, position);
        args.putString(KEY_DICT, dict);
        args.putString(ANDROID_ID, androidId);
        p.setArguments(args);

        System.out.println("ID POSITION = " +position+"\n");
        return p;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_search_page, container, false);
        ButterKnife.bind(this, root);


        int position = getArguments().getInt(KEY_POSITION, -1);
        String dict = getArguments().getString(KEY_DICT);
        String androidId = getArguments().getString(ANDROID_ID);

        // Fields separated by '*': bedrooms, duration, districts, budget min, budget max, alert flag, alert id
        String paramsGroup_split[] = dict.split("\\*");
        String nbr_bedroom = paramsGroup_split[0];
        // Bedroom counts are '|'-separated; for example "1|2" means the search covers both one and
        // two bedrooms.
        String sub_bedroom[] = nbr_bedroom.split("\\|");

        String duration = paramsGroup_split[1];

        String districts = paramsGroup_split[2];
        String sub_districts[] = districts.split("\\|");
        String budget_min = paramsGroup_split[3];
        String budget_max = paramsGroup_split[4];
        String notif_str = paramsGroup_split[5];
        // The alert id is the seventh field and is read only when the flag is exactly "1"; with
        // any other flag it stays "", so alertId starts empty and unchecking sends nothing.
        String notif_id_str ="";

        if(notif_str.equals("1")){
            notif_id_str = paramsGroup_split[6];
        }

        // Keeps the largest bedroom count, and each entry must parse as an integer or parseInt
        // throws; for "1|2" bedRoom_flag ends at 2.
        int bedRoom_flag = 0;
        for(String str : sub_bedroom){

            if(Integer.parseInt(str) > bedRoom_flag){

                bedRoom_flag = Integer.parseInt(str);
            }
        }

        // The label comes from the largest count and gets a "+/- " prefix when more than one count
        // was chosen, so "1|2" shows "+/- " followed by the two-bedroom string; a count above 4
        // matches no case and leaves the layout's text in place.
        switch(bedRoom_flag){
            case 0:
                flat_type.setText(getString(R.string.home_studio));
                break;
            case 1:
                if(sub_bedroom.length > 1){

                    flat_type.setText("+/- "+getString(R.string.home_1bedroom));
                }

                else{

                    flat_type.setText(getString(R.string.home_1bedroom));
                }

                break;
            case 2:
                if(sub_bedroom.length > 1){

                    flat_type.setText("+/- "+getString(R.string.home_2bedroom));
                }

                else{

                    flat_type.setText(getString(R.string.home_2bedroom));
                }

                break;
            case 3:
                if(sub_bedroom.length > 1){

                    flat_type.setText("+/- "+getString(R.string.home_3bedroom));
                }

                else{

                    flat_type.setText(getString(R.string.home_3bedroom));
                }

                break;
            case 4:
                if(sub_bedroom.length > 1){

                    flat_type.setText("+/- "+getString(R.string.home_4bedroom));
                }

                else{

                    flat_type.setText(getString(R.string.home_4bedroom));
                }
                break;
        }

        // A duration of "0" selects month_1 and any other integer selects month_2; a non-numeric
        // value makes parseInt throw.
        if(Integer.parseInt(duration)==0){

            flat_period.setText(getString(R.string.month_1));

        }

        else{

            flat_period.setText(getString(R.string.month_2));
        }

        // District list : //
        int i = 0;
        // Adds one 35dp round button for each district and stops after the third; the counter i
        // exists only for that cut-off.
        for( String s : sub_districts)
        {
            Button tv = new Button(getActivity());
            tv.setBackgroundResource(R.drawable.oval_btn);
            tv.setText(s);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    Math.round(TemplateActivity.pxFromDp(35,getActivity())),
                    Math.round(TemplateActivity.pxFromDp(35,getActivity()))
            );
            lp.gravity = Gravity.CENTER;
            lp.setMargins(Math.round(TemplateActivity.pxFromDp(3,getActivity())),
                    Math.round(TemplateActivity.pxFromDp(3,getActivity())),
                    Math.round(TemplateActivity.pxFromDp(3,getActivity())),
                    Math.round(TemplateActivity.pxFromDp(3,getActivity())));

            tv.setLayoutParams(lp);

            district_linear.addView(tv);
            i++;

            if(i == 3) break;
        }

        // With four or more districts, a "+" button follows the first three; for example "1|2|3|4"
        // shows 1, 2, 3 and +.
        if(sub_districts.length > 3){

            Button tv = new Button(getActivity());
            tv.setBackgroundResource(R.drawable.oval_btn);
            tv.setText("+");
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    Math.round(TemplateActivity.pxFromDp(35,getActivity())),
                    Math.round(TemplateActivity.pxFromDp(35,getActivity()))
            );
            lp.gravity = Gravity.CENTER;
            lp.setMargins(Math.round(TemplateActivity.pxFromDp(3,getActivity())),
                    Math.round(TemplateActivity.pxFromDp(3,getActivity())),
                    Math.round(TemplateActivity.pxFromDp(3,getActivity())),
                    Math.round(TemplateActivity.pxFromDp(3,getActivity())));

            tv.setLayoutParams(lp);

            district_linear.addView(tv);
        }

        // The budget line reads min, then the localized "and" string, then max.
        price_appart.setText(budget_min + " "+getString(R.string.and)+" " +budget_max+" ");

        // The switch is set before its listener is attached below, so restoring the saved state
        // sends no request.
        if(notif_str.equals("1")){
            toggBtn.setChecked(true);
        }
        else{
            toggBtn.setChecked(false);
        }

        alertId = notif_id_str;
        // Unchecking sends a delete when the search has an alert: the one it was loaded with, or
        // the one the switch added since.
        toggBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Checking posts an alert built from the full search string; unchecking sends a
                // delete only while alertId is non-empty.
                if(b){

                    addAlerts(androidId,dict);
                }

                else if(alertId.length() > 0){

                    delAlert(androidId,alertId);
                }
            }
        });

        return root;
    }


    /**
     * Adds the same bearer Authorization header to every request made through dataController.
     */
    RequestInterceptor requestInterceptor = new RequestInterceptor() {
        @Override
        public void intercept(RequestInterceptor.RequestFacade request) {
            request.addHeader("Authorization", String.format(Locale.FRANCE,"Bearer %s","YOUR_API_TOKEN"));
        }
    };

    /**
     * Field initializers run for each new fragment, so every instance builds its own RestAdapter
     * and DataController; BASIC logging writes each request's method and URL and the response
     * status.
     */
    public DataController dataController =  new RestAdapter.Builder()
            .setEndpoint(DataController.ENDPOINT)
            .setRequestInterceptor(requestInterceptor)
            .setLogLevel(RestAdapter.LogLevel.BASIC)
            .build()
            .create(DataController.class);

    /**
     * Posts an alert for search string d, passing fields 1 to 4 and then field 0, together with
     * today's date and a language code. The non-cancelable dialog blocks input until a callback
     * dismisses it, on success or on failure.
     */
    public void addAlerts(String androidId,String d){

        final ProgressDialog mProgressDialog = new ProgressDialog(getActivity());

        mProgressDialog.setIndeterminate(true);
        mProgressDialog.setMessage("Chargement");
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();

        Date currentTime = Calendar.getInstance().getTime();
        System.out.println("Current time => " + currentTime);
        // Uses the default locale and time zone to produce a year-month-day string.
        String date = new SimpleDateFormat("yyyy-MM-dd").format(currentTime);


        final String[] strings = d.split("\\*");

        String lang = "fr";
        // getDisplayLanguage renders the name in the default locale itself, so only an English
        // default yields "English" and sends "en"; every other locale sends "fr".
        if(Locale.getDefault().getDisplayLanguage().equals("English")){

            lang = "en";
        }


        dataController.addAlerts(androidId,date,lang,strings[1],strings[2],strings[3],strings[4],strings[0], new Callback<JsonElement>() {

            @Override
            public void success(JsonElement obj, Response response) {

                if (mProgressDialog.isShowing())
                    mProgressDialog.dismiss();

                System.out.println("response H = " + response.getBody());
                System.out.println("obj = " + obj);

                // Any status other than "success" shows the error toast; a body without a status
                // field, or one that is not an object, throws here instead.
                if(obj.getAsJsonObject().get("status").getAsString().equals("success")){

                    // The returned search_id becomes alertId, so a later uncheck deletes this
                    // alert.
                    alertId = obj.getAsJsonObject().get("data").getAsJsonObject().get("search_id").getAsString();
                    String new_search_history =  PreferenceUtils.getPrefOrDefault(getContext(),"searcHistory","").toString();
                    // Swaps the whole entry's trailing "*0" (or "*0*0" once an alert was deleted)
                    // for "*1*" plus the returned search_id, so the history line gains the seventh
                    // field; if no entry matches exactly, the history is left unchanged.
                    String entry = strings[0]+"*"+strings[1]+"*"+strings[2]+"*"+strings[3]+"*"+strings[4];
                    // The lookbehind (?<![^#]) and the lookahead (?=#|$) require the entry to
                    // start the string or follow a '#', and to end at a '#' or the string's end,
                    // so one entry cannot match inside another; Pattern.quote keeps '*' and '|'
                    // literal.
                    new_search_history = new_search_history.replaceAll("(?<![^#])"+Pattern.quote(entry)+"\\*0(\\*0)?(?=#|$)",entry+"*1*"+alertId);

                    PreferenceUtils.setPref(getContext(),"searcHistory",new_search_history);
                }

                else{
                    ToastUtils.longToast(getContext(),R.string.error_message);
                }
            }
            // A failed request only dismisses the dialog and shows a toast; the switch keeps its
            // new position and alertId is unchanged.
            @Override
            public void failure(RetrofitError error) {

                if (mProgressDialog.isShowing())
                    mProgressDialog.dismiss();

                ToastUtils.longToast(getContext(),R.string.error_message);
            }
        });
    }

    /**
     * Deletes alert sId for this device behind the same blocking dialog as addAlerts; on success
     * alertId is cleared, so a further uncheck sends nothing until a new alert is added.
     */
    public void delAlert(String androidId,String sId){

        final ProgressDialog mProgressDialog = new ProgressDialog(getActivity());

        mProgressDialog.setIndeterminate(true);
        mProgressDialog.setMessage("Chargement");
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();

        dataController.delAlerts(androidId,sId, new Callback<JsonElement>() {

            @Override
            public void success(JsonElement obj, Response response) {

                if (mProgressDialog.isShowing())
                    mProgressDialog.dismiss();

                System.out.println("response H = " + response.getBody());
                System.out.println("obj = " + obj);

                if(obj.getAsJsonObject().get("status").getAsString().equals("success")){

                    alertId = "";
                    String new_search_history =  PreferenceUtils.getPrefOrDefault(getContext(),"searcHistory","").toString();
                    // Rewrites the entry's closing "*1*id" to "*0*0", so it keeps seven fields with
                    // a zero id; other entries are left as they are.
                    new_search_history = new_search_history.replaceAll("\\*1\\*"+Pattern.quote(sId)+"(?=#|$)","*0*0");

                    PreferenceUtils.setPref(getContext(),"searcHistory",new_search_history);

                }

                else{

                    ToastUtils.longToast(getContext(),R.string.error_message);
                }
            }
            // On failure alertId keeps its value, so unchecking again retries the same delete.
            @Override
            public void failure(RetrofitError error) {

                if (mProgressDialog.isShowing())
                    mProgressDialog.dismiss();

                ToastUtils.longToast(getContext(),R.string.error_message);
            }
        });
    }
}
