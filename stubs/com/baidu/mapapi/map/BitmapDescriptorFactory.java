// Stand-in for the Baidu map SDK (com.baidu.mapapi.map) BitmapDescriptorFactory, which no registry serves.
package com.baidu.mapapi.map;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
