/*
 * Butter Knife binding for the express tracking row holder. The constructor looks up each of the
 * seven child views by id and stores it in the matching holder field, failing if any is absent or
 * of the wrong type; unbind clears those fields again. unbind can run only once, because the first
 * call drops the target reference and a second call then throws.
 */
package com.norleria.butler.butler.workplace.client.service.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norleria.butler.R;
import com.norleria.butler.common.widget.RoundButton;

public class ExpressDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ExpressDetailAdapter.ViewHolder target;

    public ExpressDetailAdapter$ViewHolder_ViewBinding(ExpressDetailAdapter.ViewHolder target, View source) {
        this.target = target;

        target.viewLineTop = Utils.findRequiredView(source, R.id.view_line_top, "field 'viewLineTop'");
        target.viewLineBottom = Utils.findRequiredView(source, R.id.view_line_bottom, "field 'viewLineBottom'");
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        // The status dot is cast to RoundButton so that bindData can set its stroke and fill
        // colors.
        target.rbState = Utils.findRequiredViewAsType(source, R.id.rb_state, "field 'rbState'", RoundButton.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
        target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    }

    @Override
    public void unbind() {
        ExpressDetailAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewLineTop = null;
        target.viewLineBottom = null;
        target.viewLine = null;
        target.rbState = null;
        target.tvState = null;
        target.tvInfo = null;
        target.tvTime = null;
    }
}
