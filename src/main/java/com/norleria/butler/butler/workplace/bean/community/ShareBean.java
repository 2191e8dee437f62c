/*
 * Holds what a share action needs: text content, a title, an image bitmap, a url and a page path.
 */
package com.norleria.butler.butler.workplace.bean.community;

import android.graphics.Bitmap;

public class ShareBean {
    public String content;
    public String title;

    public Bitmap img;

    public String url;
    public String pagePath;

    @Override
    public String toString() {
        // The bitmap appears through its own toString, not its pixels.
        return "ShareBean{" +
                "content='" + content + '\'' +
                ", title='" + title + '\'' +
                ", url='" + url + '\'' +
                ", pagePath='" + pagePath + '\'' +
                ", img=" + img +
                '}';
    }
}
