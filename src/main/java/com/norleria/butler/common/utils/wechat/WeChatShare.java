/*
 * Builds a WeChat share message and sends it through the WeChat open SDK. A web page or mini
 * program builder fills a WXMediaMessage, stores it in the static pendingMessage and returns the
 * singleton. share(scene) then wraps that message in a SendMessageToWX request for WXApiManager.
 * build() must run before share(), and because pendingMessage is shared, the latest build from
 * either builder is the one sent.
 */
package com.norleria.butler.common.utils.wechat;

import android.graphics.Bitmap;

import com.norleria.butler.common.utils.BitmapCompressor;
import com.norleria.butler.common.utils.JsonUtils;
import com.norleria.butler.common.utils.Logger2;
import com.norleria.butler.common.utils.WXApiManager;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

public class WeChatShare {
    private static WeChatShare instance;
    /**
     * Both builders write this and share() reads it. Each build() replaces it, and it stays null
     * until the first build.
     */
    private static WXMediaMessage pendingMessage;

    private static WeChatShare getInstance() {
        if (instance == null) {
            instance = new WeChatShare();
        }
        return instance;
    }

    private WeChatShare() {
    }

    /**
     * scene is a SendMessageToWX.Req scene value chosen by the caller, such as a chat session or
     * the timeline. The whole request is logged as JSON before sending.
     */
    public void share(final int scene) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds becomes the transaction string, so two shares within
        // the same millisecond carry the same tag.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = pendingMessage;
        req.scene = scene;
        Logger2.debugWithTag("WeChatShareUtils", (Object) ("onShare() called with: scene = [" + scene + "]"));
        Logger2.debugWithTag("WeChatShareUtils", JsonUtils.toJson(req));
        WXApiManager.getInstance().createWXApi(false).sendReq(req);
    }

    /**
     * Web page share. Title and description start as null, unlike in the mini program builder, and
     * each setter logs its value.
     */
    public static class WebpageShareBuilder {
        private WXWebpageObject webpageObject;
        private String desc;
        private String title;
        private Bitmap thumbnail;

        public WebpageShareBuilder() {
            webpageObject = new WXWebpageObject();
        }

        public WebpageShareBuilder setWebpageUrl(String webpageUrl) {
            webpageObject.webpageUrl = webpageUrl;
            Logger2.debugWithTag("WeChatShareUtils", (Object) ("setShareUrl() called with: url = [" + webpageUrl + "]"));
            return this;
        }

        public WebpageShareBuilder setDesc(String desc) {
            this.desc = desc;
            Logger2.debugWithTag("WeChatShareUtils", (Object) ("setShareDesc() called with: desc = [" + desc + "]"));
            return this;
        }

        public WebpageShareBuilder setTitle(String title) {
            this.title = title;
            Logger2.debugWithTag("WeChatShareUtils", (Object) ("setShareTitle() called with: title = [" + title + "]"));
            return this;
        }

        /**
         * The bitmap passes through BitmapCompressor.decodeCompressed with 32 before it is kept.
         * Without this call, the thumbnail stays null.
         */
        public WebpageShareBuilder setThumbnail(Bitmap bmp) {
            thumbnail = BitmapCompressor.decodeCompressed(bmp, 32);
            return this;
        }

        /**
         * Creates a new message on each call, so building twice sends only the second message. The
         * returned singleton is the same object for every build.
         */
        public WeChatShare build() {
            pendingMessage = new WXMediaMessage(webpageObject);
            pendingMessage.title = title;
            pendingMessage.description = desc;
            pendingMessage.setThumbImage(thumbnail);
            return getInstance();
        }
    }

    /**
     * Mini program share. Title and description default to empty strings, and the web page URL is
     * set alongside the path and user name.
     */
    public static class MiniProgramShareBuilder {
        private WXMiniProgramObject miniProgramObject;
        private String desc = "";
        private String title = "";
        private Bitmap thumbnail;

        public MiniProgramShareBuilder() {
            miniProgramObject = new WXMiniProgramObject();
        }

        public MiniProgramShareBuilder setWebpageUrl(String webpageUrl) {
            miniProgramObject.webpageUrl = webpageUrl;
            Logger2.debugWithTag("WeChatShareUtils", (Object) ("setShareUrl() called with: url = [" + webpageUrl + "]"));
            return this;
        }

        public MiniProgramShareBuilder setPath(String path) {
            miniProgramObject.path = path;
            Logger2.debugWithTag("WeChatShareUtils", (Object) ("setSharePagePath() called with: path = [" + path + "]"));
            return this;
        }

        /**
         * Stores the given id in the SDK's userName field of the mini program object.
         */
        public MiniProgramShareBuilder setUserName(String miniAppId) {
            miniProgramObject.userName = miniAppId;
            Logger2.debugWithTag("WeChatShareUtils", (Object) ("setShareUserName() called with: miniAppId = [" + miniAppId + "]"));
            return this;
        }

        public MiniProgramShareBuilder setDesc(String desc) {
            this.desc = desc;
            Logger2.debugWithTag("WeChatShareUtils", (Object) ("setShareDesc() called with: desc = [" + desc + "]"));
            return this;
        }

        public MiniProgramShareBuilder setTitle(String title) {
            this.title = title;
            Logger2.debugWithTag("WeChatShareUtils", (Object) ("setShareTitle() called with: title = [" + title + "]"));
            return this;
        }

        /**
         * Uses 127 as the second decodeCompressed argument, where the web page builder uses 32.
         */
        public MiniProgramShareBuilder setThumbnail(Bitmap bmp) {
            thumbnail = BitmapCompressor.decodeCompressed(bmp, 127);
            return this;
        }

        /**
         * Replaces pendingMessage with the mini program message, overwriting any earlier web page
         * build.
         */
        public WeChatShare build() {
            pendingMessage = new WXMediaMessage(miniProgramObject);
            pendingMessage.mediaObject = miniProgramObject;
            pendingMessage.description = desc;
            pendingMessage.title = title;
            pendingMessage.setThumbImage(thumbnail);
            return getInstance();
        }
    }

}
