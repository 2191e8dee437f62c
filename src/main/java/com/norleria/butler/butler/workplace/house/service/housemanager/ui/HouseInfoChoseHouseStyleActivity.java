/*
 * Activity for choosing a house style, using the activity_house_info_house_style layout. Its back
 * arrow and confirm button are wired up by HouseInfoChoseHouseStyleActivity_ViewBinding, which
 * calls backClick and btnClick. initView, initData and onDestroy add nothing to BaseActivity's
 * behaviour.
 */
package com.norleria.butler.butler.workplace.house.service.housemanager.ui;

import android.os.Bundle;

import butterknife.OnClick;

import com.norleria.butler.R;
import com.norleria.butler.base.BaseActivity;
import com.norleria.butler.butler.order.adapter.PicturesHouseAdapter;
import com.norleria.butler.common.utils.Logger2;

public class HouseInfoChoseHouseStyleActivity extends BaseActivity {

    /**
     * Five picture adapters whose URL lists btnClick logs in order, from 1 to 5; they start as
     * null.
     */
    private PicturesHouseAdapter pictureAdapter1;
    private PicturesHouseAdapter pictureAdapter2;
    private PicturesHouseAdapter pictureAdapter3;
    private PicturesHouseAdapter pictureAdapter4;
    private PicturesHouseAdapter pictureAdapter5;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_house_info_house_style;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {


    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.title_bar_back_arrow)
    public void backClick(){
        // finish closes this screen and returns to the activity below it.
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.btn_ok)
    public void btnClick(){
        // Logs all five adapters' URL lists joined into one string. Logging is skipped unless
        // all five are assigned.
        if (pictureAdapter1 == null || pictureAdapter2 == null || pictureAdapter3 == null
                || pictureAdapter4 == null || pictureAdapter5 == null) {
            return;
        }
        // The five toString results are joined directly, with no separator, so two lists such as
        // [a] and [b] appear as "[a][b]" under the tag TAG.
        Logger2.logJsonOrText("TAG",pictureAdapter1.getUrlList().toString()+
                pictureAdapter2.getUrlList().toString()+
                pictureAdapter3.getUrlList().toString()+
                pictureAdapter4.getUrlList().toString()+
                pictureAdapter5.getUrlList().toString());
    }
}
