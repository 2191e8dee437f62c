/*
 * Loads banner entries from the HTTP API and shows them as an auto-cycling image slider; tapping a
 * slide opens its link in WebActivity. initBannerData sends the request under the class-name tag,
 * and a non-empty reply rebuilds the slider through initTopSliderImg, which then starts cycling.
 * start and stop resume and pause cycling, and onDestroy cancels the requests sent under the tag.
 */
package com.norleria.butler.butler.msg.controller;

import android.content.Context;

import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;
import com.norleria.butler.R;
import com.norleria.butler.butler.msg.bean.MsgBannerBean;
import com.norleria.butler.common.http.request.HttpCallback;
import com.norleria.butler.common.http.request.HttpManager;
import com.norleria.butler.common.utils.ImageFileUtils;
import com.norleria.butler.common.utils.Logger2;
import com.norleria.butler.common.utils.StringUtils;
import com.norleria.butler.common.utils.ToastUtils;
import com.norleria.butler.common.widget.webview.WebActivity;

import java.util.List;

public class MsgBannerController {
    private static final String TAG = MsgBannerController.class.getSimpleName();
    private SliderLayout mViewSlider;
    private Context mContext;

    public MsgBannerController(SliderLayout mViewSlider, Context mContext) {
        this.mViewSlider = mViewSlider;
        this.mContext = mContext;
    }

    /**
     * 获取头部轮播图数据列表
     */
    public void initBannerData() {
        // The request is tagged with TAG so that onDestroy can cancel it.
        HttpManager.getInstance().request(TAG, 0, HttpManager.getInstance().getApiService().getBannerCall(), new HttpCallback<MsgBannerBean>() {

            @Override
            public void onSuccess(MsgBannerBean result) {
                if (result != null && result.result != null && result.result.data != null && result.result.data.size() > 0) {
                    initTopSliderImg(result.result.data);
                } else {
                    Logger2.logJsonOrText(TAG, "onResponse() called with: response = [" + null + "]");
                }
            }

            @Override
            public void onError(int httpCode, int code, String message) {
                // Shows the server's message unless it is empty or exactly "request canceled", so
                // cancelled requests stay silent.
                if (!"request canceled".equals(message)
                        && StringUtils.isNotEmpty(message)) {
                    ToastUtils.showText(message);
                }
            }
        });
    }

    /**
     * 初始化 滑动图片视图
     */
    private void initTopSliderImg(List<MsgBannerBean.ResultBean.BannerBean> imgList) {
        // With no slider or an empty list, only a log line is written and the current slides stay
        // as they are.
        if (mViewSlider == null || imgList == null || imgList.size() <= 0) {
            Logger2.logJsonOrText(TAG, "initTopSliderImg() called with: imgList = [" + imgList + "]");
            return;
        }
        // Old slides are removed first, so loading again replaces the slides instead of adding to
        // them.
        mViewSlider.removeAllSliders();
        for (final MsgBannerBean.ResultBean.BannerBean banner : imgList) {
            TextSliderView textSliderView = new TextSliderView(mContext);
            textSliderView
                    .setScaleType(BaseSliderView.ScaleType.Fit)
                    .image(ImageFileUtils.getPicUrl(banner.picId))
                    .empty(R.drawable.main_msg_top_default_slider_img)
                    .error(R.drawable.main_msg_top_default_slider_img)
                    .setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
                        @Override
                        public void onSliderClick(BaseSliderView slider) {

                            // banner is a final loop variable, so each slide opens its own
                            // banner.data.
                            WebActivity.start(mContext, banner.data, false);
                        }
                    });

            // These settings apply to the whole layout and are set again with the same values on
            // each pass.
            mViewSlider.setPresetTransformer(SliderLayout.Transformer.Accordion);
            mViewSlider.setPresetIndicator(SliderLayout.PresetIndicators.Right_Bottom);
            mViewSlider.setCustomAnimation(new com.daimajia.slider.library.Animations.DescriptionAnimation());
            mViewSlider.addSlider(textSliderView);

        }
        start();
    }

    /**
     * Both start and stop use the slider passed to the constructor, so it must be non-null when
     * they are called.
     */
    public void start() {
        mViewSlider.startAutoCycle();
    }

    public void stop() {
        mViewSlider.stopAutoCycle();
    }

    public void onDestroy() {
        HttpManager.getInstance().cancelRequests(TAG);
    }
}
