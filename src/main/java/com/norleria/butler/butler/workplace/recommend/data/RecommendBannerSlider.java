package com.norleria.butler.butler.workplace.recommend.data;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.Tricks.ViewPagerEx;
import com.norleria.butler.R;
import com.norleria.butler.common.utils.ImageFileUtils;
import com.norleria.butler.common.utils.Logger2;
import com.norleria.butler.common.utils.ToastUtils;

import java.util.List;

public class RecommendBannerSlider {

    private static final String TAG = "";
    private Context context;
    private SliderLayout sliderLayout;

    private BannerPageListener pageListener;

    private List<String> imageUrls;

    public RecommendBannerSlider(SliderLayout sliderLayout, Context context, List<String> imageUrls) {
        this.sliderLayout = sliderLayout;
        this.context = context;
        this.imageUrls = imageUrls;

        setImages(this.imageUrls);
    }

    public void setImages(List<String> list) {
        if (sliderLayout == null || list == null || list.size() <= 0) {
            addSlide("");//初始化或加载默认图片
            Logger2.logJsonOrText(TAG, "initTopSliderImg() called with: mImgDataList = [" + list + "]");
        } else {
            sliderLayout.c();
            for (String str : list) {
                addSlide(str);
            }
        }

        startAutoCycle();
    }

    private void addSlide(String url) {
        com.daimajia.slider.library.b.b_2 textSliderView = new com.daimajia.slider.library.b.b_2(context) {

            @Override
            public View e() {
                View v = super.e();
                ImageView target = (ImageView) v.findViewById(R.id.daimajia_slider_image);
                target.setScaleType(ImageView.ScaleType.FIT_XY);
                return v;
            }
        };

        textSliderView.a(com.daimajia.slider.library.b.a_2.c_2.CenterInside)
                .a(ImageFileUtils.getPicUrl(url))
                .a(R.drawable.bg_recommend_good_default)
                .b(R.drawable.bg_recommend_good_default).a(new com.daimajia.slider.library.b.a_2.b_2() {
            @Override
            public void a(com.daimajia.slider.library.b.a_2 slider) {
                if (getImageCount() == 0)
                    ToastUtils.showText("");
                else
                    ToastUtils.showText("点击查看大图 ");
            }
        });

        sliderLayout.setIndicatorVisibility(PagerIndicator.a_2.Invisible);
        sliderLayout.setPresetIndicator(SliderLayout.a_2.Right_Bottom);
        sliderLayout.setPresetTransformer(SliderLayout.b_2.Accordion);
        sliderLayout.setCustomAnimation(new com.daimajia.slider.library.a.b_2());
        sliderLayout.a(new ViewPagerEx.e_2() {
            @Override
            public void a(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void a(int position) {
                if (pageListener != null) {
                    pageListener.onPageSelected(position + 1, getImageCount());
                }
            }

            @Override
            public void b(int state) {

            }
        });
        sliderLayout.a(textSliderView);
    }

    public void startAutoCycle() {
        sliderLayout.a();
    }

    public void stopAutoCycle() {
        sliderLayout.b();
    }

    public int getImageCount() {
        return imageUrls == null ? 0 : imageUrls.size();
    }

    public void setPageListener(BannerPageListener listener) {
        this.pageListener = listener;
    }

    public interface BannerPageListener {
        void onPageSelected(int page,int imageCount);
    }
}
