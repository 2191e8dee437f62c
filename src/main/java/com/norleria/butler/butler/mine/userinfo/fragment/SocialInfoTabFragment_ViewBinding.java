/*
 * Binds the eleven views of SocialInfoTabFragment by id in the constructor, including textView2
 * and the edit row editLl, and sets all of them back to null in unbind. A binding can be released
 * only once.
 */
package com.norleria.butler.butler.mine.userinfo.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norleria.butler.R;

public class SocialInfoTabFragment_ViewBinding implements Unbinder {
    private SocialInfoTabFragment target;

    public SocialInfoTabFragment_ViewBinding(SocialInfoTabFragment target, View source) {
        // target is kept so that unbind can reach the same fragment later.
        this.target = target;

        // Each view is required: if its id is absent or the view is not of the named class,
        // binding stops with an error that names the field.
        target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
        target.socialIdTv = Utils.findRequiredViewAsType(source, R.id.social_id_tv, "field 'socialIdTv'", TextView.class);
        target.socialNameTv = Utils.findRequiredViewAsType(source, R.id.social_name_tv, "field 'socialNameTv'", TextView.class);
        target.socialRegTv = Utils.findRequiredViewAsType(source, R.id.social_reg_tv, "field 'socialRegTv'", TextView.class);
        target.socialEmailTv = Utils.findRequiredViewAsType(source, R.id.social_email_tv, "field 'socialEmailTv'", TextView.class);
        target.socialWeiboIdTv = Utils.findRequiredViewAsType(source, R.id.social_weibo_id_tv, "field 'socialWeiboIdTv'", TextView.class);
        target.socialWeiboNameTv = Utils.findRequiredViewAsType(source, R.id.social_weibo_name_tv, "field 'socialWeiboNameTv'", TextView.class);
        target.socialPhoneSystemTv = Utils.findRequiredViewAsType(source, R.id.social_phone_system_tv, "field 'socialPhoneSystemTv'", TextView.class);
        target.socialCarrierTv = Utils.findRequiredViewAsType(source, R.id.social_carrier_tv, "field 'socialCarrierTv'", TextView.class);
        target.socialDeviceTv = Utils.findRequiredViewAsType(source, R.id.social_device_tv, "field 'socialDeviceTv'", TextView.class);
        target.editLl = Utils.findRequiredViewAsType(source, R.id.edit_ll, "field 'editLl'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SocialInfoTabFragment target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is set back to null, so the fragment holds no views
        // after unbind.
        target.textView2 = null;
        target.socialIdTv = null;
        target.socialNameTv = null;
        target.socialRegTv = null;
        target.socialEmailTv = null;
        target.socialWeiboIdTv = null;
        target.socialWeiboNameTv = null;
        target.socialPhoneSystemTv = null;
        target.socialCarrierTv = null;
        target.socialDeviceTv = null;
        target.editLl = null;
    }
}
