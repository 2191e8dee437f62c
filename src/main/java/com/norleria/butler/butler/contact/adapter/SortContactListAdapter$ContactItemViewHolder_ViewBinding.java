/*
 * Attaches a SortContactListAdapter.ContactItemViewHolder to its row. The constructor finds nine
 * views by id and stores each in the matching holder field, and unbind nulls them all so the
 * holder drops its references. No click listeners are set here; the holder assigns its own in
 * bindData.
 */
package com.norleria.butler.butler.contact.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class SortContactListAdapter$ContactItemViewHolder_ViewBinding implements Unbinder {
    private SortContactListAdapter.ContactItemViewHolder target;

    public SortContactListAdapter$ContactItemViewHolder_ViewBinding(SortContactListAdapter.ContactItemViewHolder target, View source) {
        this.target = target;

        // Any id missing from the layout makes the lookup throw an IllegalStateException that
        // names the field.
        target.tvSortLetter = Utils.findRequiredViewAsType(source, R.id.tv_sort_letter, "field 'tvSortLetter'", TextView.class);
        target.itemContactAvatar = Utils.findRequiredViewAsType(source, R.id.item_contact_avatar, "field 'itemContactAvatar'", ImageView.class);
        target.imgButlerFlag = Utils.findRequiredViewAsType(source, R.id.img_butler_flag, "field 'imgButlerFlag'", ImageView.class);
        target.itemContactName = Utils.findRequiredViewAsType(source, R.id.item_contact_name, "field 'itemContactName'", TextView.class);
        target.contact_view = Utils.findRequiredViewAsType(source, R.id.ll_contact_view, "field 'contact_view'", LinearLayout.class);
        // The divider is kept as a plain View because only its visibility is changed.
        target.viewDividerLine = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDividerLine'");
        target.imgUserLevel = Utils.findRequiredViewAsType(source, R.id.img_user_level, "field 'imgUserLevel'", ImageView.class);
        target.imgUserLevelLow = Utils.findRequiredViewAsType(source, R.id.img_user_level_low, "field 'imgUserLevelLow'", ImageView.class);
        target.levelLowLinearLayout = Utils.findRequiredViewAsType(source, R.id.img_user_ll, "field 'levelLowLinearLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SortContactListAdapter.ContactItemViewHolder target = this.target;
        // Unbinding twice throws, because the first call clears target before the fields are
        // nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSortLetter = null;
        target.itemContactAvatar = null;
        target.imgButlerFlag = null;
        target.itemContactName = null;
        target.contact_view = null;
        target.viewDividerLine = null;
        target.imgUserLevel = null;
        target.imgUserLevelLow = null;
        target.levelLowLinearLayout = null;
    }
}
