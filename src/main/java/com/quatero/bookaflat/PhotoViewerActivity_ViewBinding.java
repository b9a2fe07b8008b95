/*
 * Connects PhotoViewerActivity to its layout. It binds the pager field and sends clicks on
 * prev_announce, next_announce and close_screen to leftClicked, rightClicked and closeClicked.
 * unbind undoes all of this.
 */
package com.quatero.bookaflat;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatero.bookaflat.Common.ViewPagerCustomDuration;

public class PhotoViewerActivity_ViewBinding implements Unbinder {
    private PhotoViewerActivity target;

    /**
     * The three clicked views are kept so unbind can remove their listeners.
     */
    private View view2131230966;
    private View view2131230925;
    private View view2131230813;

    public PhotoViewerActivity_ViewBinding(PhotoViewerActivity target) {
        // With no explicit root, views are searched from the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public PhotoViewerActivity_ViewBinding(final PhotoViewerActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView and findRequiredViewAsType throw if an id is missing, naming the field
        // or method in the message.
        target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPagerCustomDuration.class);
        view = Utils.findRequiredView(source, R.id.prev_announce, "method 'leftClicked'");
        view2131230966 = view;
        // ButterKnife's debouncing listener ignores a click that arrives too soon after another
        // one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.leftClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.next_announce, "method 'rightClicked'");
        view2131230925 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.rightClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.close_screen, "method 'closeClicked'");
        view2131230813 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.closeClicked();
            }
        });
    }

    @Override
    public void unbind() {
        PhotoViewerActivity target = this.target;
        // Clearing target first makes a repeated unbind throw instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pager = null;

        // Listeners are removed before the references are dropped, so the views stop calling back
        // into the activity.
        view2131230966.setOnClickListener(null);
        view2131230966 = null;
        view2131230925.setOnClickListener(null);
        view2131230925 = null;
        view2131230813.setOnClickListener(null);
        view2131230813 = null;
    }
}
