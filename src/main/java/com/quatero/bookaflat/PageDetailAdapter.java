/*
 * Feeds a ViewPager one PageDetailFragment per photo object in a JSON array. The page count
 * follows the array size, so each page index maps to an existing element.
 */
package com.quatero.bookaflat;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.gson.JsonArray;

public class PageDetailAdapter extends FragmentPagerAdapter {

    private JsonArray annonces;


    public PageDetailAdapter(FragmentManager fm, JsonArray annonces) {
        super(fm);
        this.annonces = annonces;
    }

    @Override
    public Fragment getItem(int position) {
        return PageDetailFragment.newInstance(position, this.annonces.get(position).getAsJsonObject());
    }

    @Override
    public int getCount() {
        // An empty array gives zero pages, so getItem is never called.
        return this.annonces.size();
    }
}
