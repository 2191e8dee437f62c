package com.norleria.butler.butler.msg.adapter;

import android.app.Activity;

/**
 * Recipients of a mass send: avatar and name of each.
 */
public class ManageMassAdapter extends GroupInfoAdapter {

    public ManageMassAdapter(Activity context) {
        super(context);
    }
}
