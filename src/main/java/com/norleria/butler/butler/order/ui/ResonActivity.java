/*
 * Shows a close reason, or a completion note, that another screen passes in through intent extras,
 * with an optional grid of pictures. start and startWithPictures build the intent with the same
 * extra keys that loadIntentExtras reads. initData reads the extras, switches the labels between
 * close mode and finish mode, and copies the reason into the text view. The picture grid is filled
 * only when the picture extra is present.
 */
package com.norleria.butler.butler.order.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norleria.butler.R;
import com.norleria.butler.base.BaseActivity;
import com.norleria.butler.butler.order.adapter.OrderDetailPicturesAdapter;

import java.util.ArrayList;

public class ResonActivity extends BaseActivity {
    @BindView(R.id.title_bar_back_arrow)
    ImageView titleBarBackArrow;
    @BindView(R.id.title_bar_name)
    TextView titleBarName;
    @BindView(R.id.title_bar_right_txt)
    TextView titleBarRightTxt;
    @BindView(R.id.title_bar_right_image)
    ImageView titleBarRightImage;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.top_panel_view)
    RelativeLayout topPanelView;
    @BindView(R.id.tv_close_reson)
    TextView tvCloseReson;
    @BindView(R.id.edt_other_reson)
    TextView edtOtherReson;
    @BindView(R.id.rl_other_reson)
    RelativeLayout rlOtherReson;
    @BindView(R.id.gv_detail)
    GridView gvDetail;
    private String closeReason;//关闭原因
    private boolean finishAfterClose;//是否完成并关闭
    private ArrayList<String> pictureUrls;//图片的地址

    int maxReasonLength = 200;
    int reasonLengthLimit = maxReasonLength;

    private OrderDetailPicturesAdapter pictureAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reson;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        // This must run before the checks below, because it sets closeReason and finishAfterClose.
        // It also writes to gvDetail, so the views must already be bound.
        loadIntentExtras();
        // getBooleanExtra defaults to false. An intent without the flag therefore opens in close
        // mode, with the title set to the close label and the layout's own caption left as it is.
        if(finishAfterClose){
            tvCloseReson.setText("完成情况");
            titleBarName.setText("完成");
        }else{
            titleBarName.setText("关闭");
        }
        // A missing reason extra gives null, which leaves whatever text the layout defines.
        if(closeReason!=null){
            edtOtherReson.setText(closeReason);
        }
    }

    public void loadIntentExtras(){
        closeReason = getIntent().getStringExtra("intent://type_close_reason_param");
        finishAfterClose = getIntent().getBooleanExtra("intent://type_close_finish_param",false);
        // start never puts this key, so only intents built by startWithPictures make the grid
        // visible and fill it.
        if(getIntent().hasExtra("intent://type_close_picture_param")){
            pictureUrls = getIntent().getStringArrayListExtra("intent://type_close_picture_param");
            gvDetail.setVisibility(View.VISIBLE);
            showPictures(pictureUrls);
        }
    }

    public void showPictures(ArrayList<String> urls){
        // A new adapter is built on every call, and the grid's adapter is replaced instead of
        // updated.
        pictureAdapter = new OrderDetailPicturesAdapter(this);
        pictureAdapter.addList(urls);
        gvDetail.setAdapter(pictureAdapter);
    }

    /**
     * The reason is shown read-only in edtOtherReson. The boolean picks between the close title
     * and the finish title.
     */
    public static void start(Context context,String resonTxt,boolean finishAfterClose){
        Intent intent = new Intent(context,ResonActivity.class);
        intent.putExtra("intent://type_close_reason_param",resonTxt);
        intent.putExtra("intent://type_close_finish_param",finishAfterClose);
        context.startActivity(intent);
    }

    /**
     * Same as start, but also adds the picture URL list that loadIntentExtras uses to reveal and
     * fill gvDetail.
     */
    public static void startWithPictures(Context context,String resonTxt,boolean finishAfterClose,ArrayList<String> pictures){
        Intent intent = new Intent(context,ResonActivity.class);
        intent.putExtra("intent://type_close_reason_param",resonTxt);
        intent.putExtra("intent://type_close_finish_param",finishAfterClose);
        intent.putStringArrayListExtra("intent://type_close_picture_param",pictures);
        context.startActivity(intent);
    }

    @OnClick(R.id.title_bar_back_arrow)
    public void backClick(){
        finish();
    }
}
