/*
 * Lists the apartments whose references are held in selectionString, opens one in DetailActivity,
 * removes one, or sends the whole selection to ContactActivity. onResume fetches the apartments
 * through dataController, keeps the returned array in elementsArray and hands that same array to
 * ObjAdapter. Deleting removes an entry from the shared array, rebuilds selectionString as
 * '|'-joined refs, saves it under the "selection" preference and redraws the list. Because the
 * list has a header, item clicks are shifted down by one before they index elementsArray.
 */
package com.quatero.bookaflat;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import com.appsflyer.AppsFlyerLib;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quatero.bookaflat.Common.FuturaFontTextview;
import com.quatero.bookaflat.Common.ScrollDetectableListView;
import com.quatero.bookaflat.Common.TemplateActivity;
import com.quatero.bookaflat.utils.PreferenceUtils;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Map;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class SelectionActivity extends TemplateActivity {

    private ObjAdapter adapter;
    /**
     * The rows last fetched; the adapter holds this same array, so removing an entry from it
     * changes what the list shows.
     */
    private JsonArray elementsArray;
    @BindView(R.id.liste)
    protected ScrollDetectableListView liste;

    /**
     * The header and footer each carry a button that sends the current selection to
     * ContactActivity.
     */
    private Button request_more_information;
    private Button request_more_information1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBodyView(R.layout.activity_selection);

        ButterKnife.bind(this);
        logger.logEvent("Ma sélection");
        back_label.setVisibility(View.VISIBLE);
        back_label.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                finish ();
            }

        });

        adapter = new ObjAdapter(this);

        liste.setAdapter(adapter);
        // The header is added first, so it takes list position 0 and data rows start at 1, which
        // onItemSelected relies on.
        View header = getLayoutInflater().inflate(R.layout.selection_header, null);
        liste.addHeaderView(header);
        View footer = getLayoutInflater().inflate(R.layout.selection_footer, null);
        liste.addFooterView(footer);

        request_more_information = header.findViewById(R.id.request_more_information);
        request_more_information1 = footer.findViewById(R.id.request_more_information1);

        request_more_information.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(SelectionActivity.this,ContactActivity.class);
                // Reads selectionString at click time, so any deletions made before the click are
                // reflected.
                intent.putExtra("ref",selectionString);
                startActivity(intent);
            }
        });

        request_more_information1.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(SelectionActivity.this,ContactActivity.class);
                intent.putExtra("ref",selectionString);
                startActivity(intent);
            }
        });

        header_plus_btn.setVisibility(View.INVISIBLE);
        back_label.setText(getString(R.string.close));
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Fetches again on every resume, so the list is rebuilt each time the activity returns to
        // the foreground.
        refApts(selectionString);

        // Reports a selection_show event to AppsFlyer with fixed score and level values of 1.
        Map<String, Object> eventValue = new HashMap<String, Object>();

        eventValue.put("af_score",1);
        eventValue.put("af_level",1);

        AppsFlyerLib.getInstance().trackEvent(this, "selection_show", eventValue);
    }

    /**
     * Fetches the apartments for refs, a '|'-joined list of references, behind a blocking dialog
     * that both callbacks dismiss; errors and non-success statuses show an alert and leave the
     * list as it was.
     */
    public void refApts(String refs){
        final ProgressDialog mProgressDialog = new ProgressDialog(this);

        mProgressDialog.setIndeterminate(true);
        mProgressDialog.setMessage("Chargement");
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();

        //NETWORK REQUEST
        dataController.refApts(refs, new retrofit.Callback<JsonElement>() {
            @Override
            public void success(JsonElement obj, Response response) {
                if (mProgressDialog.isShowing())
                    mProgressDialog.dismiss();
                System.out.println("url = "+ response.getUrl());
                System.out.println("obj = " + obj);

                if(obj.getAsJsonObject().get("status").getAsString().equals("success")){

                    // With zero records the list empties; a positive count with an empty array
                    // keeps the adapter's previous data.
                    if(Integer.parseInt(obj.getAsJsonObject().get("total_record").getAsString())>0){
                        elementsArray = obj.getAsJsonObject().get("data").getAsJsonArray();

                        if(elementsArray.size()>0)
                        {
                            adapter.setDatas(elementsArray);
                        }
                    }
                    else {
                        adapter.setDatas(new JsonArray());
                    }

                }
                else {
                    alert(getString(R.string.error_message));
                }
            }

            @Override
            public void failure(RetrofitError error) {
                if (mProgressDialog.isShowing())
                    mProgressDialog.dismiss();

                error.printStackTrace();
                alert(getString(R.string.error_message));
            }
        });
    }


    /**
     * Asks for confirmation first, and only the positive button changes anything. index_reference
     * is an adapter position, which equals the elementsArray index because the adapter holds that
     * same array.
     */
    public void deleteSelectionRef(final int index_reference,String ref){
        AlertDialog alert = new AlertDialog.Builder(SelectionActivity.this)
                .setTitle("Rental App")
                .setMessage(getString(R.string.wish_delete)+" "+ref)
                .setPositiveButton(getString(R.string.delete), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {

                        // Removing shifts the later rows up, then the string is rebuilt from the
                        // remaining refs in order: refs A, B, C with B removed gives "A|C", and an
                        // emptied list gives "".
                        elementsArray.remove(index_reference);
                        selectionString = "";
                        for (int i = 0; i < elementsArray.size(); i++) {
                            String reference = elementsArray.get(i).getAsJsonObject().get("ref").toString().replace("\"","");

                            if(selectionString.length()==0)
                                selectionString+=reference;
                            else
                                selectionString+="|"+reference;
                        }

                        // Persists the new selection so the next fetch, and later launches, use
                        // it.
                        PreferenceUtils.setPref(getApplicationContext(),"selection",selectionString);

                        adapter.setDatas(elementsArray);
                    }
                })
                .setNegativeButton(getString(R.string.cancel),new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {

                    }
                })
                .create();
        alert.show();
    }

    /**
     * Turns each JSON apartment object into an item_view_selections row; setDatas swaps in the
     * given array by reference and triggers a redraw.
     */
    private class ObjAdapter extends BaseAdapter {

        private Context context;
        private LayoutInflater inflater;
        private JsonArray data;

        ObjAdapter(Context context) {
            this.context = context;
            inflater = LayoutInflater.from(context);
            data = new JsonArray();
        }

        void setDatas(JsonArray data) {

            this.data = data;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }


        /**
         * Reuses the holder of a recycled row, then rebinds every field and both delete listeners
         * for this position, so nothing from the row's previous item remains.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            ObjHolder holder ;

            // View Recycling pattern
            if (convertView == null) {

                convertView = inflater.inflate(R.layout.item_view_selections, parent, false);
                holder = new ObjHolder();
                holder.scroll_img = convertView.findViewById(R.id.scroll_img);
                holder.adress_appart = convertView.findViewById(R.id.adress_appart);
                holder.adress_appart_ville = convertView.findViewById(R.id.adress_appart_ville);
                holder.type_appart = convertView.findViewById(R.id.type_appart);
                holder.price_appart = convertView.findViewById(R.id.price_appart);
                holder.price = convertView.findViewById(R.id.price);
                holder.ref_appart = convertView.findViewById(R.id.ref_appart);
                holder.delete_text = convertView.findViewById(R.id.delete_text);
                holder.delete_cross = convertView.findViewById(R.id.delete_cross);
                convertView.setTag(holder);
            } else {
                holder = (ObjHolder) convertView.getTag();
            }

            if(data.size()!=0){

                // Each object needs url_foto, arrond, rue, ville, categ, surface, prix and ref;
                // for a missing key Gson's get returns null and building the row throws.
                final JsonObject _data = data.get(position).getAsJsonObject();

                String image_url = _data.get("url_foto").getAsString();
                // Picasso loads the photo asynchronously, and on a recycled row it replaces the
                // request the image view had before.
                Picasso.with(context).load(image_url).into(holder.scroll_img);

                // The suffix defaults to the th string: an arrond of 1 gets the st string, while 2
                // or 15 get th.
                String arrond_text= getString(R.string.th);
                // Compares the JSON text without quotes, so a numeric 1 and a quoted "1" both get
                // the "st" suffix.
                if(_data.get("arrond").toString().replace("\"","").equals("1")){
                    arrond_text = getString(R.string.st);
                }

                // The bold font is loaded from assets again for every row that is bound.
                Typeface bold_font = Typeface.createFromAsset(getAssets(), "fonts/FuturaLT.ttf");
                holder.type_appart.setTypeface(bold_font);
                holder.price_appart.setTypeface(bold_font);

                holder.adress_appart.setText(_data.get("rue").toString().replace("\"","")+", ");
                // toString() followed by removing quotes prints JSON strings and numbers alike, so
                // "15" and 15 both show as 15.
                holder.adress_appart_ville.setText(_data.get("ville").toString().replace("\"","")+" "+_data.get("arrond").toString().replace("\"","")+arrond_text);
                holder.type_appart.setText(_data.get("categ").toString().replace("\"","")+" | "+_data.get("surface").toString().replace("\"","")+" m2");
                holder.price_appart.setText(_data.get("prix").toString().replace("\"",""));
                holder.price.setText(" €/MOIS");
                holder.ref_appart.setText("REF : "+_data.get("ref").toString().replace("\"",""));

                // Both listeners capture this row's position and object, so a recycled row always
                // deletes the item it currently shows.
                holder.delete_text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        deleteSelectionRef(position, _data.get("ref").toString().replace("\"",""));
                    }
                });

                holder.delete_cross.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        deleteSelectionRef(position,_data.get("ref").toString().replace("\"",""));
                    }
                });
            }

            return convertView;
        }

        /**
         * Keeps a row's child views in the row's tag, so findViewById runs only when the row is
         * first inflated.
         */
        class ObjHolder{

            ImageView scroll_img;
            FuturaFontTextview adress_appart, adress_appart_ville;
            FuturaFontTextview type_appart, price_appart;
            FuturaFontTextview price, ref_appart,delete_text,delete_cross;
        }
    }


    @OnItemClick(R.id.liste)
    public void onItemSelected(int position) {

        // Position 0 is the list header; clicks on header or footer are ignored
        if (elementsArray == null || position < 1 || position > elementsArray.size())
            return;

        // position-1 turns the list position into an array index, so the first data row, at
        // position 1, opens elementsArray[0].
        JsonObject _data = elementsArray.get(position-1).getAsJsonObject();
        Intent intent = new Intent (SelectionActivity.this, DetailActivity.class);
        intent.putExtra("ref",_data.get("ref").toString().replace("\"",""));
        startActivity(intent);
    }
}
