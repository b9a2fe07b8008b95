/*
 * Binds the six views that SearchPageFragment marks with @BindView. The constructor looks up each
 * id under source and assigns the matching fragment field, throwing if a view is missing or has
 * the wrong type. unbind sets those fields back to null. ButterKnife.bind(this, root) in
 * onCreateView creates this object.
 */
package com.quatero.bookaflat;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatero.bookaflat.Common.FuturaFontTextview;

public class SearchPageFragment_ViewBinding implements Unbinder {
    private SearchPageFragment target;

    public SearchPageFragment_ViewBinding(SearchPageFragment target, View source) {
        this.target = target;

        target.flat_type = Utils.findRequiredViewAsType(source, R.id.flat_type, "field 'flat_type'", FuturaFontTextview.class);
        target.flat_period = Utils.findRequiredViewAsType(source, R.id.flat_period, "field 'flat_period'", FuturaFontTextview.class);
        target.price_appart = Utils.findRequiredViewAsType(source, R.id.price_appart, "field 'price_appart'", FuturaFontTextview.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", FuturaFontTextview.class);
        target.district_linear = Utils.findRequiredViewAsType(source, R.id.district_linear, "field 'district_linear'", LinearLayout.class);
        target.toggBtn = Utils.findRequiredViewAsType(source, R.id.toggBtn, "field 'toggBtn'", Switch.class);
    }

    @Override
    public void unbind() {
        SearchPageFragment target = this.target;
        // A second unbind finds target already null and throws, so each binding can be released
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flat_type = null;
        target.flat_period = null;
        target.price_appart = null;
        target.price = null;
        target.district_linear = null;
        target.toggBtn = null;
    }
}
