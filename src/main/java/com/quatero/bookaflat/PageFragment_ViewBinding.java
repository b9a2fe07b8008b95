/*
 * Binds PageFragment's six view fields to views by id when the fragment calls ButterKnife.bind,
 * and nulls them all on unbind.
 */
package com.quatero.bookaflat;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatero.bookaflat.Common.FuturaFontTextview;

public class PageFragment_ViewBinding implements Unbinder {
    private PageFragment target;

    public PageFragment_ViewBinding(PageFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or the view is not of the
        // given class. The field name text goes into that error message. Because of this, every id
        // listed here must exist in the inflated layout.
        target.scroll_img = Utils.findRequiredViewAsType(source, R.id.scroll_img, "field 'scroll_img'", ImageView.class);
        target.adress_appart = Utils.findRequiredViewAsType(source, R.id.adress_appart, "field 'adress_appart'", FuturaFontTextview.class);
        target.type_appart = Utils.findRequiredViewAsType(source, R.id.type_appart, "field 'type_appart'", FuturaFontTextview.class);
        target.price_appart = Utils.findRequiredViewAsType(source, R.id.price_appart, "field 'price_appart'", FuturaFontTextview.class);
        target.disponible_appart = Utils.findRequiredViewAsType(source, R.id.disponible_appart, "field 'disponible_appart'", FuturaFontTextview.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", FuturaFontTextview.class);
    }

    @Override
    public void unbind() {
        PageFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the fields means any later unbind call finds it null and throws
        // IllegalStateException.
        this.target = null;

        // Dropping these references stops the fragment from holding its old views after the
        // binding is cleared.
        target.scroll_img = null;
        target.adress_appart = null;
        target.type_appart = null;
        target.price_appart = null;
        target.disponible_appart = null;
        target.price = null;
    }
}
