package com.prilania.cysdk.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class SdkFileUtils {

    /** The SDK's folder in the app's files, made when missing. */
    public static String getSdkDir(Context context) {
        File dir = new File(context.getFilesDir(), "cysdk");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /** An asset's text, or "" when the app has no such asset. */
    public static String readAsset(Context context, String name) {
        try (InputStream in = context.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            return "";
        }
    }
}
