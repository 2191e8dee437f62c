package com.prilania.cysdk.collection;

import android.os.AsyncTask;

import com.prilania.cysdk.utils.Log2;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Downloads the web bridge script into the file named by the task's argument. Setting
 * butler.url.cysdkJs: where the script is served.
 */
public class JsSdkDownloader extends AsyncTask<String, Void, Boolean> {
    private final VdsJsHelper helper;

    public JsSdkDownloader(VdsJsHelper helper) {
        this.helper = helper;
    }

    @Override
    protected Boolean doInBackground(String... paths) {
        String url = System.getProperty("butler.url.cysdkJs", "https://sdkstatic.example/cysdk/cycenter_bridge.min.js");
        try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(paths[0])) {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (Exception e) {
            Log2.d("JsSdkDownloader", "download failed for " + helper + ": " + e);
            return false;
        }
    }
}
