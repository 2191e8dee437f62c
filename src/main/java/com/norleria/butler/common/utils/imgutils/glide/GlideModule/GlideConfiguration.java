/*
 * Configures Glide when it starts: requests default to ARGB_8888 decoding, and the disk cache
 * lives in the app's internal cache under its own directory name.
 */
package com.norleria.butler.common.utils.imgutils.glide.GlideModule;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.module.GlideModule;
import com.bumptech.glide.request.RequestOptions;

public class GlideConfiguration implements GlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // 设置图片解码格式
        builder.setDefaultRequestOptions(new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888));
        // 设置磁盘缓存目录与大小
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, "image_cache_app", 150000000));
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {

    }
}
