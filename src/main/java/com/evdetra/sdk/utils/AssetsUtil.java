package com.evdetra.sdk.utils;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

/**
 * 银行图标：assets/bank/银行编码.png，没有时保留布局中的图标
 */
public class AssetsUtil {
    public static void setBankImageView(Context context, ImageView imageView, String bankCode) {
        if (context == null || imageView == null || bankCode == null) {
            return;
        }
        try (InputStream in = context.getAssets().open("bank/" + bankCode + ".png")) {
            imageView.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            LogUtil.e("EvdeTraSDK", "no bank icon " + bankCode);
        }
    }
}
