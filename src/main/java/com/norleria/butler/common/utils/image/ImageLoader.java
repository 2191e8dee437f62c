/*
 * Contract for loading an image described by a BaseImageConfig subtype into its view.
 */
package com.norleria.butler.common.utils.image;

import android.content.Context;

public interface ImageLoader<T extends BaseImageConfig> {
    void loadImage(Context context, T imgConfigImpl);
}
