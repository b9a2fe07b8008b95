/*
 * Wires PageDetailFragment's scroll_img field to the view with that id, and clears it again on
 * unbind.
 */
package com.quatero.bookaflat;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PageDetailFragment_ViewBinding implements Unbinder {
    private PageDetailFragment target;

    public PageDetailFragment_ViewBinding(PageDetailFragment target, View source) {
        this.target = target;

        target.scroll_img = Utils.findRequiredViewAsType(source, R.id.scroll_img, "field 'scroll_img'", ImageView.class);
    }

    @Override
    public void unbind() {
        PageDetailFragment target = this.target;
        // Clearing target first makes a second unbind throw rather than run twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.scroll_img = null;
    }
}
