/*
 * Feeds a ViewPager one PageFragment per listing in a JSON array, built from the element at the
 * same position. The page count is the cnt given to the constructor, not the array size.
 */
package com.quatero.bookaflat;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.gson.JsonArray;

public class PageAdapter extends FragmentPagerAdapter {

    private JsonArray annonces;
    /**
     * Must not exceed annonces.size(), or getItem asks the array for a missing index and throws.
     */
    private int cnt;


    public PageAdapter(FragmentManager fm, JsonArray annonces, int cnt) {
        super(fm);
        this.annonces = annonces;
        this.cnt = cnt;
    }

    @Override
    public Fragment getItem(int position) {
        return PageFragment.newInstance(position, this.annonces.get(position).getAsJsonObject());
    }

    @Override
    public int getCount() {
        return this.cnt;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and rebuild every page after notifyDataSetChanged,
        // instead of keeping cached fragments.
        return POSITION_NONE;
    }
}
