/*
 * Renders one listing card from a JSON object passed through fragment arguments. It sets the
 * photo, address with arrondissement suffix, category and surface, price, and availability date.
 * Both the photo and the more-info button open DetailActivity with the listing's ref. PageAdapter
 * creates these through newInstance, one per position.
 */
package com.quatero.bookaflat;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quatero.bookaflat.Common.FuturaFontTextview;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PageFragment extends Fragment {

    private static final String KEY_DICT = "dict";
    private static final String KEY_POSITION = "position";

    @BindView(R.id.scroll_img)
    protected ImageView scroll_img;

    @BindView(R.id.adress_appart)
    protected FuturaFontTextview adress_appart;

    @BindView(R.id.type_appart)
    protected FuturaFontTextview type_appart;

    @BindView(R.id.price_appart)
    protected FuturaFontTextview price_appart;

    @BindView(R.id.disponible_appart)
    protected FuturaFontTextview disponible_appart;

    @BindView(R.id.price)
    protected FuturaFontTextview price;

    /**
     * Arguments hold the object as JSON text, since a Bundle cannot store a JsonObject;
     * onCreateView parses it back.
     */
    public static PageFragment newInstance(int position, JsonObject dict) {
        PageFragment f = new PageFragment();
        Bundle b = new Bundle();
        b.putInt(KEY_POSITION, position);
        b.putString(KEY_DICT, dict.toString());
        f.setArguments(b);
        System.out.println("ID POSITION = " + position + "\n");
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View main_view = inflater.inflate(R.layout.fragment_page, container, false);

        // These lookups assign the same fields that ButterKnife.bind assigns again just below from
        // the same view.
        scroll_img = main_view.findViewById(R.id.scroll_img);
        adress_appart = main_view.findViewById(R.id.adress_appart);
        type_appart = main_view.findViewById(R.id.type_appart);
        price_appart = main_view.findViewById(R.id.price_appart);
        disponible_appart = main_view.findViewById(R.id.disponible_appart);
        price = main_view.findViewById(R.id.price);

        ButterKnife.bind(this, main_view);

        // plus_info_btn is looked up by hand, as it has no bound field.
        Button button = main_view.findViewById(R.id.plus_info_btn);

        final int position = getArguments().getInt(KEY_POSITION, -1);
        String dict = getArguments().getString(KEY_DICT);
        // Declared final so the click listeners below can capture it.
        final JsonObject dict_object = new JsonParser().parse(dict).getAsJsonObject();



        // toString on a JSON string keeps its quotes, so they are stripped. A ref of "A12" becomes
        // \"A12\" and then A12 in the extra.
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), DetailActivity.class);
                intent.putExtra("ref", dict_object.get("ref").toString().replace("\"", ""));
                startActivity(intent);
            }
        });

        // The photo repeats the button's action, so tapping either opens the same detail screen.
        scroll_img.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), DetailActivity.class);
                intent.putExtra("ref", dict_object.get("ref").toString().replace("\"", ""));
                startActivity(intent);
            }
        });


        System.out.println("DRAW = " + position + "\n");
        System.out.println("\n\n*********  OBJECT  ***********\n" + dict_object.get("adresse_fr") + "\n********************");


        //////////////////////////////////////////////////
        ///////// DRAW THE VIEW ///////////////
        //////////////////////////////////////////////////

        String des_le = dict_object.get("des_le").toString().replace("\"", "");
        // des_le is read as yyyy-MM-dd; if parsing fails, date keeps its new Date() value and the
        // current day is shown.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        try {
            date = formatter.parse(des_le);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Reformats as day, abbreviated month and year, then uppercases it. The month name comes
        // from the device's default locale.
        SimpleDateFormat df2 = new SimpleDateFormat("dd MMM yyyy");
        String date_dispo = df2.format(date).toUpperCase();

        String arrond = "-";
        // Compares the JSON text without quotes, so a numeric 1 and a quoted "1" both pick the
        // "st" suffix.
        if (dict_object.get("arrond").toString().replace("\"", "").equals("1")) {
            // The initial "-" never survives; one of the two suffix strings always replaces it.
            arrond = getString(R.string.st);
        } else {
            arrond = getString(R.string.th);
        }


        // The font loads from assets on every view creation; a missing file makes createFromAsset
        // throw.
        Typeface typeFace2 = Typeface.createFromAsset(this.getActivity().getAssets(),"fonts/FuturaLT.ttf");
        // Only these three views get the font; adress_appart and price keep their own.
        type_appart.setTypeface(typeFace2);
        price_appart.setTypeface(typeFace2);
        disponible_appart.setTypeface(typeFace2);

        // Address, arrondissement number and suffix are joined with no separator. An arrond of 1
        // shows the address, then 1, then the st string.
        adress_appart.setText(dict_object.get("adresse_fr").toString().replace("\"", "") + dict_object.get("arrond").toString().replace("\"", "")+
                arrond);
        type_appart.setText(dict_object.get("categ").toString().replace("\"", "") + " | " +
                dict_object.get("surface").toString().replace("\"", "") + " m2");
        price_appart.setText(dict_object.get("prix").toString().replace("\"", ""));
        price.setText(" €/MOIS");
        disponible_appart.setText(getString(R.string.available_on) + " " + date_dispo);

        // getAsString returns the string value without quotes, so no replace is needed here.
        String url_foto = dict_object.get("url_foto").getAsString();
        Picasso.with(getActivity())
                .load(url_foto)
                .into(scroll_img);

        return main_view;
    }



}
