/*
 * Fills the two text fields of the month header holder from its layout and clears them on unbind;
 * a second unbind throws IllegalStateException.
 */
package com.norleria.butler.butler.mine.wallet.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class IncomeFlowListAdapter$ViewTitleHolder_ViewBinding implements Unbinder {
    private IncomeFlowListAdapter.ViewTitleHolder target;

    public IncomeFlowListAdapter$ViewTitleHolder_ViewBinding(IncomeFlowListAdapter.ViewTitleHolder target, View source) {
        this.target = target;

        // A required lookup; it throws IllegalStateException if item_month is missing or is not a
        // TextView.
        target.itemMonth = Utils.findRequiredViewAsType(source, R.id.item_month, "field 'itemMonth'", TextView.class);
        target.itemPrice = Utils.findRequiredViewAsType(source, R.id.item_price, "field 'itemPrice'", TextView.class);
    }

    @Override
    public void unbind() {
        IncomeFlowListAdapter.ViewTitleHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemMonth = null;
        target.itemPrice = null;
    }
}
