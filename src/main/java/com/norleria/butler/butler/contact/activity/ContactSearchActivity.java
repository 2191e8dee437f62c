/*
 * Contact search screen that so far only closes when its cancel button is pressed.
 */
package com.norleria.butler.butler.contact.activity;

import android.os.Bundle;

import butterknife.OnClick;

import com.norleria.butler.R;
import com.norleria.butler.base.BaseActivity;

public class ContactSearchActivity extends BaseActivity {


    /**
     * The cancel_search button ends the activity; initView and initData do nothing for this
     * screen.
     */
    @OnClick({R.id.cancel_search})
    public void cancelClick() {
        finish();
    }


    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contact_search;
    }

    @Override
    protected void initData() {

    }
}
