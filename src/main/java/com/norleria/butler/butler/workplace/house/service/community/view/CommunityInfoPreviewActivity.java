/*
 * Shows a read-only preview of a community's details before saving. The screen is filled through
 * the PreviewSubmitContract view methods implemented here, which serve the
 * CommunityPreviewPresenter that initData creates with this activity as its view. Those methods
 * write text fields, fill a photo pager and place a fixed map marker. Save goes through
 * presenter.submitPreview(), and finishAfterSave() hands a result code back to the caller; both
 * back controls just close the screen. A scroll listener fades in the top bar background and swaps
 * the back arrow icon as the header image scrolls away, while the map view receives pause, resume
 * and destroy calls.
 */
package com.norleria.butler.butler.workplace.house.service.community.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.norleria.butler.R;
import com.norleria.butler.base.BaseActivity;
import com.norleria.butler.butler.workplace.bean.community.CommunityPicBean;
import com.norleria.butler.butler.workplace.bean.community.CommunityPreviewParamBean;
import com.norleria.butler.butler.workplace.house.service.community.adapter.PreviewPagerAdapter;
import com.norleria.butler.butler.workplace.house.service.community.contract.PreviewSubmitContract;
import com.norleria.butler.butler.workplace.house.service.community.presenter.CommunityPreviewPresenter;
import com.norleria.butler.butler.workplace.house.service.community.view.widget.MarkerFire;
import com.norleria.butler.butler.workplace.house.service.community.view.widget.ScrollChangedScrollView;
import com.norleria.butler.common.utils.DisplayUtils;
import com.norleria.butler.common.utils.Logger2;
import com.norleria.butler.common.utils.StatusBarUtils;
import com.norleria.butler.common.utils.StringUtils;
import com.norleria.butler.common.utils.ViewUtils;
import com.norleria.butler.common.widget.RoundButton;

import java.util.List;

public class CommunityInfoPreviewActivity extends BaseActivity implements PreviewSubmitContract.PreviewSubmitView {
    @BindView(R.id.top_panel_view)
    RelativeLayout topPanelView;
    @BindView(R.id.title_bar_back_arrow)
    ImageView titleBarBackArrow;
    @BindView(R.id.iv_top_bg)
    ImageView ivTopBg;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_price)
    TextView tvPrice;

    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_community_type)
    TextView tvCommunityType;
    @BindView(R.id.tv_completion_time)
    TextView tvCompletionTime;
    @BindView(R.id.tv_greening_rate)
    TextView tvGreeningRate;
    @BindView(R.id.tv_property_costs)
    TextView tvPropertyCosts;
    @BindView(R.id.tv_total_houses)
    TextView tvTotalHouses;
    @BindView(R.id.tv_parking_space)
    TextView tvParkingSpace;
    @BindView(R.id.tv_developers)
    TextView tvDevelopers;
    @BindView(R.id.tv_property_company)
    TextView tvPropertyCompany;
    @BindView(R.id.tv_community_introduction)
    TextView tvCommunityIntroduction;
    @BindView(R.id.tv_num)
    RoundButton tvNum;
    @BindView(R.id.iv_default_img)
    ImageView ivDefaultImg;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.scroll_view)
    ScrollChangedScrollView scrollView;
    @BindView(R.id.mmap)
    TextureMapView mapView;
    private PreviewSubmitContract.PreviewSubmitPresenter presenter;

    /**
     * Scroll distance, in pixels, over which the top bar fades in. It stays 0 until the first
     * scroll event measures it.
     */
    private int scrollRange = 0;
    /**
     * Tracks which back arrow icon is on screen, so the image resource is swapped only when the
     * state flips, not on every scroll event.
     */
    private boolean backArrowWhite = true;

    /**
     * Started for a result with request code 0, so the caller can act on the code set in
     * finishAfterSave().
     */
    public static void start(Activity activity, CommunityPreviewParamBean param) {
        Intent intent = new Intent(activity, CommunityInfoPreviewActivity.class);
        intent.putExtra("param_preview_data", param);
        activity.startActivityForResult(intent, 0);
    }

    @Override
    public void initStatusBarStyle() {
        // With a transparent status bar the layout draws beneath it, which initView offsets by
        // growing the top panel.
        StatusBarUtils.setStatusBarTransparent(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_community_info_preview;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        //适配顶栏
        ViewGroup.LayoutParams topPanelViewParams = topPanelView.getLayoutParams();
        // Example: if 44dp is 132 px and the status bar is 72 px, the panel becomes 204 px tall,
        // so its 44dp bar sits just below the status bar.
        topPanelViewParams.height = DisplayUtils.dpToPx(44.0F) + StatusBarUtils.getStatusBarHeight(this);
        topPanelView.setLayoutParams(topPanelViewParams);
    }

    @Override
    protected void initData() {
        // The presenter must exist before the page listener is added, because onPageSelected calls
        // into it.
        presenter = new CommunityPreviewPresenter(this);
        presenter.onPresenterStart();
        setupScrollListener();
        setupPageListener();
    }

    @Override
    protected void onDestroy() {
        // The map view is torn down before the activity's own onDestroy, and the presenter is
        // stopped last.
        mapView.onDestroy();
        super.onDestroy();
        presenter.onPresenterStop();
    }

    private void setBackArrowDark() {
        titleBarBackArrow.setImageResource(R.drawable.icon_back_lead);
    }

    private void setBackArrowWhite() {
        titleBarBackArrow.setImageResource(R.drawable.icon_back_lead_white);
    }

    /**
     * The three buttons share this handler and are told apart by view id. Any id not listed falls
     * to the default and does nothing.
     */
    @OnClick({R.id.title_bar_back_arrow, R.id.btn_save, R.id.btn_just_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_save:
                // Saving is left to the presenter; this screen closes on save only when
                // finishAfterSave() is called.
                presenter.submitPreview();
                break;
            case R.id.title_bar_back_arrow:
            case R.id.btn_just_back:
                // Closing without saving sets no result, so the caller receives RESULT_CANCELED
                // rather than the save code.
                finish();
                break;
            default:
                break;
        }
    }


    /**
     * Each of these view callbacks writes one string into one bound view through
     * StringUtils.setTexts.
     */
    @Override
    public void setCommunityName(String name) {
        StringUtils.setTexts(name, tvTitle);
    }

    @Override
    public void setPrice(String price) {
        StringUtils.setTexts(price, tvPrice);
    }

    @Override
    public void setAddress(String address) {
        StringUtils.setTexts(address, tvAddress);
    }

    @Override
    public void setCommunityType(String communityType) {
        StringUtils.setTexts(communityType, tvCommunityType);
    }

    @Override
    public void setCompletionTime(String completionTime) {
        StringUtils.setTexts(completionTime, tvCompletionTime);
    }

    @Override
    public void setGreeningRate(String greeningRate) {
        StringUtils.setTexts(greeningRate, tvGreeningRate);
    }

    @Override
    public void setPropertyCosts(String propertyCosts) {
        StringUtils.setTexts(propertyCosts, tvPropertyCosts);
    }

    @Override
    public void setTotalHouses(String totalHouses) {
        StringUtils.setTexts(totalHouses, tvTotalHouses);
    }

    @Override
    public void setParkingSpace(String parkingSpace) {
        StringUtils.setTexts(parkingSpace, tvParkingSpace);
    }

    @Override
    public void setDevelopers(String developers) {
        StringUtils.setTexts(developers, tvDevelopers);
    }

    @Override
    public void setPropertyCompany(String propertyCompany) {
        StringUtils.setTexts(propertyCompany, tvPropertyCompany);
    }

    @Override
    public void setIntroduction(String introduction) {
        StringUtils.setTexts(introduction, tvCommunityIntroduction);
    }

    @Override
    public void setPictureCounter(String counter) {
        StringUtils.setTexts(counter, tvNum);
    }

    @Override
    public void showPictures(List<CommunityPicBean> envPhotos) {
        // The counter and pager are revealed only once pictures arrive. Each photo becomes a pager
        // page through PreviewPagerAdapter.
        ViewUtils.setViewsVisible(tvNum, viewPager);
        viewPager.setAdapter(new PreviewPagerAdapter(getSupportFragmentManager(), envPhotos));
    }

    @Override
    public void showLocation(double latitude, double longitude, String address) {
        // Logs the received coordinates as latitude==longitude.
        Logger2.info((Object) (latitude+"=="+longitude));

        // 移除地图内索引为1的子View
        mapView.removeViewAt(1);
        // 不要显示地图比例尺，设置为false
        mapView.showScaleControl(false);
        // 不要显示地图缩放控件，设置为false
        mapView.showZoomControls(false);
        BaiduMap baiduMap= mapView.getMap();
        // With every gesture disabled, the map is a fixed view of the location that the user
        // cannot pan or zoom.
        baiduMap.getUiSettings().setAllGesturesEnabled(false);
        LatLng point = new LatLng(latitude, longitude);
        // Centres the map on the point at zoom level 15.
        baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(point, 15.0F));

        BitmapDescriptor bdMaker = BitmapDescriptorFactory.fromResource(R.drawable.baidu_map_point_icon);
        MarkerOptions option = new MarkerOptions().position(point).icon(bdMaker);
        // Places the marker icon on the same point the map is centred on.
        baiduMap.addOverlay(option);
        //构建一个InfoWindow
        MarkerFire marlayout = new MarkerFire(CommunityInfoPreviewActivity.this,address);
        // The info window shows the address through a MarkerFire view, anchored at the marker
        // point with a vertical offset of -35.
        baiduMap.showInfoWindow(new InfoWindow(marlayout, point, -35));
    }

    @Override
    public void finishAfterSave() {
        // The activity that launched this screen through start() receives this code in
        // onActivityResult.
        setResult(-500);
        finish();
    }

    private void setupPageListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Only page selection is used: the new index goes to the presenter for the picture
                // counter, and the scroll callbacks stay empty.
                presenter.showPictureCounter(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void setupScrollListener() {
        scrollView.setOnScrollChangeListener(new ScrollChangedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChanged2(int l, int t, int oldl, int oldt) {
                // Heights are 0 before layout, so the range is measured lazily. It is recomputed
                // on every event while it is still not positive.
                if (scrollRange <= 0) {
                    scrollRange = ivDefaultImg.getMeasuredHeight() - topPanelView.getMeasuredHeight();
                }
                // Example: a 600 px header image and a 200 px top panel give scrollRange 400. At t
                // = 100, progress is 0.25, so the background shows at alpha 0.25 with the white
                // arrow. From t = 400 on, the background is fully opaque and the arrow is dark.
                float progress = (1f / scrollRange) * t;
                if (progress >= 1) {
                    if (backArrowWhite) {
                        backArrowWhite = false;
                        setBackArrowDark();
                    }
                    // Alpha is clamped to 1 once the header has scrolled under the top panel.
                    ivTopBg.setAlpha(1f);
                } else {
                    if (!backArrowWhite) {
                        backArrowWhite = true;
                        setBackArrowWhite();
                    }
                    ivTopBg.setAlpha(progress);
                }
            }
        });
    }
    @Override
    protected void onPause() {
        // The map view follows the activity lifecycle; pause and resume are forwarded before the
        // superclass calls.
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mapView.onResume();
        super.onResume();
    }
}
