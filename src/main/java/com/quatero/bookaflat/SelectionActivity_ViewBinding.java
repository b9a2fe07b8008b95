/*
 * Connects SelectionActivity's liste field and its @OnItemClick method. The constructor finds the
 * list under the window's decor view, or a given source, casts it, and installs an item-click
 * listener that forwards the position to onItemSelected. unbind clears the field and removes that
 * listener, and a second call throws.
 */
package com.quatero.bookaflat;

import android.view.View;
import android.widget.AdapterView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatero.bookaflat.Common.ScrollDetectableListView;

public class SelectionActivity_ViewBinding implements Unbinder {
    private SelectionActivity target;

    /**
     * Keeps the list view so unbind can still remove its click listener after target.liste has
     * been set to null.
     */
    private View view2131230904;

    public SelectionActivity_ViewBinding(SelectionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SelectionActivity_ViewBinding(final SelectionActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.liste, "field 'liste' and method 'onItemSelected'");
        target.liste = Utils.castView(view, R.id.liste, "field 'liste'", ScrollDetectableListView.class);
        view2131230904 = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                target.onItemSelected(position);
            }
        });
    }

    @Override
    public void unbind() {
        SelectionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.liste = null;

        ((AdapterView<?>) view2131230904).setOnItemClickListener(null);
        view2131230904 = null;
    }
}
