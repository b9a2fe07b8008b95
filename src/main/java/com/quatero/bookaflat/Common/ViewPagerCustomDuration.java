/*
 * A ViewPager subclass that passes its context and attributes to ViewPager and adds nothing else.
 */
package com.quatero.bookaflat.Common;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class ViewPagerCustomDuration extends ViewPager {

    public ViewPagerCustomDuration(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
