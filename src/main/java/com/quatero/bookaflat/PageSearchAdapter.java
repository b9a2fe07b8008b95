/*
 * Feeds a search-results ViewPager one SearchPageFragment per entry of a MyArrayList, passing each
 * the device id string. The count is the cnt given, independent of the list's size.
 */
package com.quatero.bookaflat;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.quatero.bookaflat.Common.MyArrayList;

public class PageSearchAdapter extends FragmentPagerAdapter {

    private MyArrayList annonces;
    private int cnt;
    private String androidId;


    public PageSearchAdapter(FragmentManager fm, MyArrayList annonces, int cnt, String androidId) {
        super(fm);
        this.annonces = annonces;
        this.cnt = cnt;
        this.androidId = androidId;
        // Called right after the fields are set, so the pager re-reads the count and items at
        // construction.
        this.notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // androidId is handed unchanged to every page.
        return SearchPageFragment.newInstance(position, this.annonces.get(position), this.androidId);
    }

    @Override
    public int getCount() {
        return this.cnt;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE forces all pages to be recreated on each data change.
        return POSITION_NONE;
    }
}
