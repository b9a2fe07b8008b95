/*
 * Shows one photo full-page: the factory packs a position and a JSON object into the fragment's
 * arguments. onCreateView parses them back and has Picasso load the object's url_foto into the
 * bound image view.
 */
package com.quatero.bookaflat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.squareup.picasso.Picasso;

public class PageDetailFragment extends Fragment {

    private static final String KEY_DICT = "dict";
    private static final String KEY_POSITION = "position";

    @BindView(R.id.scroll_img)
    protected ImageView scroll_img;

    /**
     * The object is stored as JSON text in the Bundle, because a Bundle cannot hold a JsonObject
     * directly. The arguments are kept when the fragment is recreated.
     */
    public static PageDetailFragment newInstance(int position, JsonObject dict) {
        PageDetailFragment f = new PageDetailFragment();
        Bundle b = new Bundle();
        b.putInt(KEY_POSITION, position);
        b.putString(KEY_DICT, dict.toString());
        f.setArguments(b);
        System.out.println("ID POSITION = " + position + "\n");
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View main_view = inflater.inflate(R.layout.fragment_detail_page, container, false);
        // Fills scroll_img through PageDetailFragment_ViewBinding; the load below needs this
        // first.
        ButterKnife.bind(this, main_view);

        int position = getArguments().getInt(KEY_POSITION, -1);
        String dict = getArguments().getString(KEY_DICT);

        JsonObject dict_object = new JsonParser().parse(dict).getAsJsonObject();
        // A missing url_foto key makes get return null and getAsString throw.
        String url_foto = dict_object.get("url_foto").getAsString();
        Picasso.with(getActivity())
                .load(url_foto)
                .into(scroll_img);

        return main_view;
    }



}
