/*
 * Wraps a SliderLayout to show a list of image urls as an auto-cycling banner. setImages, which
 * the constructor also runs, replaces the slides, or adds one placeholder slide when no images are
 * given, and then starts cycling. addSlide builds each slide and configures the layout. Page
 * changes are reported to an optional BannerPageListener as a 1-based page number together with
 * the image count. imageUrls is the shared state, and getImageCount reflects the last list passed
 * in.
 */
package com.norleria.butler.butler.workplace.recommend.data;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;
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
        this.imageUrls = list;
        // A null or empty list, or a missing layout, leads to a single placeholder slide. Only the
        // else branch clears earlier slides.
        if (sliderLayout == null || list == null || list.size() <= 0) {
            addSlide("");//初始化或加载默认图片
            Logger2.logJsonOrText(TAG, "initTopSliderImg() called with: mImgDataList = [" + list + "]");
        } else {
            sliderLayout.removeAllSliders();
            for (String str : list) {
                addSlide(str);
            }
        }

        // Cycling restarts after every image change, whichever branch ran.
        startAutoCycle();
    }

    private void addSlide(String url) {
        // Anonymous subclass, so the inner ImageView's scale type can be changed after the library
        // builds the slide view.
        TextSliderView textSliderView = new TextSliderView(context) {

            @Override
            public View getView() {
                View v = super.getView();
                ImageView target = (ImageView) v.findViewById(R.id.daimajia_slider_image);
                // This runs after super.getView(), so FIT_XY is the last scale type set on the
                // ImageView in this call, after the CenterInside requested below.
                target.setScaleType(ImageView.ScaleType.FIT_XY);
                return v;
            }
        };

        textSliderView.setScaleType(BaseSliderView.ScaleType.CenterInside)
                .image(ImageFileUtils.getPicUrl(url))
                .empty(R.drawable.bg_recommend_good_default)
                .error(R.drawable.bg_recommend_good_default).setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
            @Override
            public void onSliderClick(BaseSliderView slider) {
                // The toast text depends on whether any image urls were given, not on which slide
                // was tapped.
                if (getImageCount() == 0)
                    ToastUtils.showText("");
                else
                    ToastUtils.showText("点击查看大图 ");
            }
        });

        // These layout settings are applied again for each slide that is added.
        sliderLayout.setIndicatorVisibility(PagerIndicator.IndicatorVisibility.Invisible);
        sliderLayout.setPresetIndicator(SliderLayout.PresetIndicators.Right_Bottom);
        sliderLayout.setPresetTransformer(SliderLayout.Transformer.Accordion);
        sliderLayout.setCustomAnimation(new com.daimajia.slider.library.Animations.DescriptionAnimation());
        sliderLayout.addOnPageChangeListener(new ViewPagerEx.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // position is 0-based and adding 1 gives the page shown to the user; for example,
                // the third of four images arrives as onPageSelected(3, 4).
                if (pageListener != null) {
                    pageListener.onPageSelected(position + 1, getImageCount());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        sliderLayout.addSlider(textSliderView);
    }

    public void startAutoCycle() {
        sliderLayout.startAutoCycle();
    }

    public void stopAutoCycle() {
        sliderLayout.stopAutoCycle();
    }

    public int getImageCount() {
        // Counts the urls last passed to setImages, so it returns 0 for a null or empty list even
        // though a placeholder slide is then shown.
        return imageUrls == null ? 0 : imageUrls.size();
    }

    public void setPageListener(BannerPageListener listener) {
        this.pageListener = listener;
    }

    public interface BannerPageListener {
        void onPageSelected(int page,int imageCount);
    }
}
