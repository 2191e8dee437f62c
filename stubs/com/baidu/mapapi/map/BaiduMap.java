// Stand-in for the Baidu map SDK (com.baidu.mapapi.map) BaiduMap, a map renderer that no registry serves: keeps the
// map's centre and zoom, its overlays and its info window (whose view the map view shows); no tiles are drawn.
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

public final class BaiduMap {
    private final TextureMapView mapView;
    private final UiSettings uiSettings = new UiSettings();
    private final List<OverlayOptions> overlays = new ArrayList<>();
    private MapStatusUpdate mapStatus;
    private InfoWindow infoWindow;

    BaiduMap(TextureMapView mapView) {
        this.mapView = mapView;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMapStatus(MapStatusUpdate update) {
        mapStatus = update;
    }

    public MapStatusUpdate getMapStatus() {
        return mapStatus;
    }

    public void addOverlay(OverlayOptions options) {
        overlays.add(options);
    }

    public List<OverlayOptions> getOverlays() {
        return overlays;
    }

    public void showInfoWindow(InfoWindow window) {
        if (infoWindow != null) {
            mapView.removeView(infoWindow.view);
        }
        infoWindow = window;
        mapView.addView(window.view);
    }
}
