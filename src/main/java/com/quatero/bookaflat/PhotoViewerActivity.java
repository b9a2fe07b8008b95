/*
 * Full-screen photo browser: reads a JSON array of photo objects from the intent extra photosArray
 * and shows them in a pager backed by PageDetailAdapter. The prev, next and close buttons step or
 * leave through the bound pager.
 */
package com.quatero.bookaflat;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quatero.bookaflat.Common.TemplateActivity;
import com.quatero.bookaflat.Common.ViewPagerCustomDuration;

public class PhotoViewerActivity extends TemplateActivity {
    public JsonArray photosArray;

    @BindView(R.id.pager)
    protected ViewPagerCustomDuration pager;
    public JsonObject mainObject;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_viewer);
        ButterKnife.bind(this);

        // menu_layout comes from TemplateActivity and is hidden on this screen.
        menu_layout.setVisibility(View.GONE);

        logger.logEvent("Photo view");

        Intent intent = getIntent();
        String photosArrayJSON = intent.getStringExtra("photosArray");
        // The extra must be JSON array text; a null or non-array value makes parsing or
        // getAsJsonArray throw before the pager is set up.
        photosArray = new JsonParser().parse(photosArrayJSON).getAsJsonArray();

        configureViewPager();
    }

    private void configureViewPager() {
        // This finds the same R.id.pager view that ButterKnife bound to pager, so the buttons move
        // the pager given this adapter.
        ViewPager viewPager = findViewById(R.id.pager);
        PageDetailAdapter adapterViewPager = new PageDetailAdapter(getSupportFragmentManager(), photosArray);
        viewPager.setAdapter(adapterViewPager);
    }

    @OnClick(R.id.prev_announce)
    public void leftClicked() {
        // On the first page, index 0, the click does nothing.
        if (pager.getCurrentItem() > 0) {
            pager.setCurrentItem(pager.getCurrentItem() - 1, true);
        }
    }

    @OnClick(R.id.next_announce)
    public void rightClicked() {
        // Stops at the last page, however many photos the adapter holds.
        if (pager.getCurrentItem() < pager.getAdapter().getCount() - 1) {
            pager.setCurrentItem(pager.getCurrentItem() + 1, true);
        }
    }

    @OnClick(R.id.close_screen)
    public void closeClicked() {
        this.finish();
    }

}
