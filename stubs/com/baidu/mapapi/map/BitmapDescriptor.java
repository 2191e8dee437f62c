// Stand-in for the Baidu map SDK (com.baidu.mapapi.map) BitmapDescriptor, which no registry serves: a marker image,
// by drawable resource.
package com.baidu.mapapi.map;

public final class BitmapDescriptor {
    public final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
