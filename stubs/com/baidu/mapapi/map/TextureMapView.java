// Stand-in for the Baidu map SDK (com.baidu.mapapi.map) TextureMapView, a map renderer that no registry serves: a
// view whose children are, as in the SDK, the map surface, the logo, the scale control and the zoom controls;
// the surface stays blank.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class TextureMapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);
    private final View scaleControl;
    private final View zoomControls;

    public TextureMapView(Context context) {
        this(context, null);
    }

    public TextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addView(new View(context), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(new ImageView(context));
        scaleControl = new View(context);
        addView(scaleControl);
        zoomControls = new View(context);
        addView(zoomControls);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void showScaleControl(boolean show) {
        scaleControl.setVisibility(show ? VISIBLE : GONE);
    }

    public void showZoomControls(boolean show) {
        zoomControls.setVisibility(show ? VISIBLE : GONE);
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        removeAllViews();
    }
}
