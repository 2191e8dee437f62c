/*
 * Binds the info activity's pager, counter and cover-flag fields, and routes taps on the back,
 * delete and cover buttons to backClick, delClick and coverClick. Each button view is kept in a
 * field so unbind can detach its listener. The one-argument constructor binds against the window's
 * decor view.
 */
package com.norleria.butler.common.widget.browpictrue;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class BrowsePicturesInfoActivity_ViewBinding implements Unbinder {
    private BrowsePicturesInfoActivity target;

    private View backView;
    private View delView;
    private View coverView;

    public BrowsePicturesInfoActivity_ViewBinding(BrowsePicturesInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BrowsePicturesInfoActivity_ViewBinding(final BrowsePicturesInfoActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws, naming the field, if the layout lacks the id or the view has another
        // type.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", TextView.class);
        target.coverFlagTv = Utils.findRequiredViewAsType(source, R.id.cover_flag_tv, "field 'coverFlagTv'", TextView.class);
        // The local view variable is reused for each button; the field copy is the one unbind
        // later uses.
        view = Utils.findRequiredView(source, R.id.back, "method 'backClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.backClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.del, "method 'delClick'");
        delView = view;
        // Debouncing drops a second tap that arrives while the first is still being handled, so a
        // fast double tap does not run delClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.delClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.cover_bt_tv, "method 'coverClick'");
        coverView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.coverClick();
            }
        });
    }

    @Override
    public void unbind() {
        BrowsePicturesInfoActivity target = this.target;
        // Throws if unbind already ran, since target was cleared then.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.indicator = null;
        target.coverFlagTv = null;

        // Detaching each listener releases its reference to the activity before the view fields
        // are nulled.
        backView.setOnClickListener(null);
        backView = null;
        delView.setOnClickListener(null);
        delView = null;
        coverView.setOnClickListener(null);
        coverView = null;
    }
}
