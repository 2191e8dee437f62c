/*
 * Binds and releases EmojiFragment's viewPager and indicatorView. The constructor looks both up by
 * id in the root view and fails if either is missing or of another type. unbind nulls both fields
 * and throws if it is called a second time.
 */
package com.norleria.butler.butler.msg.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norleria.butler.R;
import com.norleria.butler.butler.msg.view.IndicatorView;

public class EmojiFragment_ViewBinding implements Unbinder {
    private EmojiFragment target;

    public EmojiFragment_ViewBinding(EmojiFragment target, View source) {
        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.indicatorView = Utils.findRequiredViewAsType(source, R.id.indicatorView, "field 'indicatorView'", IndicatorView.class);
    }

    @Override
    public void unbind() {
        EmojiFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.indicatorView = null;
    }
}
