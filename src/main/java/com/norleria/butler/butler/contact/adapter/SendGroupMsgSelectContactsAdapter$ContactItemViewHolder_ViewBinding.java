/*
 * Wires a SendGroupMsgSelectContactsAdapter.ContactItemViewHolder to its row. The constructor
 * looks up six views by id, assigns them to the holder, and routes taps on the row container to
 * the holder's onCbClick. unbind reverses this and may be called only once.
 */
package com.norleria.butler.butler.contact.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class SendGroupMsgSelectContactsAdapter$ContactItemViewHolder_ViewBinding implements Unbinder {
    private SendGroupMsgSelectContactsAdapter.ContactItemViewHolder target;

    /**
     * Kept so unbind can remove the click listener from the same view it was attached to.
     */
    private View contactView;

    public SendGroupMsgSelectContactsAdapter$ContactItemViewHolder_ViewBinding(final SendGroupMsgSelectContactsAdapter.ContactItemViewHolder target, View source) {
        this.target = target;

        View view;
        // Each findRequired lookup throws an IllegalStateException naming the field if the id is
        // missing from the inflated layout.
        target.tvSortLetter = Utils.findRequiredViewAsType(source, R.id.tv_sort_letter, "field 'tvSortLetter'", TextView.class);
        target.cbItemSelect = Utils.findRequiredViewAsType(source, R.id.cb_item_select, "field 'cbItemSelect'", CheckBox.class);
        target.itemContactAvatar = Utils.findRequiredViewAsType(source, R.id.item_contact_avatar, "field 'itemContactAvatar'", ImageView.class);
        target.imgButlerFlag = Utils.findRequiredViewAsType(source, R.id.img_butler_flag, "field 'imgButlerFlag'", ImageView.class);
        target.itemContactName = Utils.findRequiredViewAsType(source, R.id.item_contact_name, "field 'itemContactName'", TextView.class);
        // The row container is looked up once and used as both the llContactView field and the
        // click source, which is why the description names the field and the method.
        view = Utils.findRequiredView(source, R.id.ll_contact_view, "field 'llContactView' and method 'onCbClick'");
        target.llContactView = Utils.castView(view, R.id.ll_contact_view, "field 'llContactView'", LinearLayout.class);
        contactView = view;
        // DebouncingOnClickListener collapses rapid repeated taps, so one gesture does not toggle
        // the checkbox twice through onCbClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCbClick();
            }
        });
    }

    @Override
    public void unbind() {
        SendGroupMsgSelectContactsAdapter.ContactItemViewHolder target = this.target;
        // A second unbind finds the target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSortLetter = null;
        target.cbItemSelect = null;
        target.itemContactAvatar = null;
        target.imgButlerFlag = null;
        target.itemContactName = null;
        target.llContactView = null;

        contactView.setOnClickListener(null);
        contactView = null;
    }
}
