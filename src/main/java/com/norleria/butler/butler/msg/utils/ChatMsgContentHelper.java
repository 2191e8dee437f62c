/*
 * Recognises special chat message contents by markers they contain, and works out scaled image
 * sizes for uploads. Both checks are plain substring tests on the raw message text.
 */
package com.norleria.butler.butler.msg.utils;

public class ChatMsgContentHelper {
    public static final String IMAGE_CONTENT_URI_PREFIX = "[图片]";
    public static final String IMAGE_CONTENT_URI_POSTFIX = "[/图片]";

    public static final String MSG_TYPE_RECOMMEND_MSG = "[type:recommendCard]";

    /**
     * @param content 消息内容
     * @return 是否是图片消息
     */
    public static boolean isImageMsgType(String content) {
        // Either marker alone is enough; null content is never an image message.
        return content != null
                && (content.contains(IMAGE_CONTENT_URI_PREFIX)
                || content.contains(IMAGE_CONTENT_URI_POSTFIX));
    }

    public static boolean isRecommendMsgType(String content) {
        return content != null && content.contains(MSG_TYPE_RECOMMEND_MSG);
    }

    /**
     * Scales the image down so its shorter side equals maxWidth, keeping the aspect ratio, but
     * only when that side is larger. For example 4000x3000 with maxWidth 1080 gives scale 0.36,
     * height 1080 and width 1440.
     */
    public static ImageSize getZoomInSizeUpload(double width, double height, int maxWidth) {
        double min = Math.min(width, height);
        if (min > maxWidth) {
            double scale = maxWidth / min;
            if (width < height) {
                width = maxWidth;
                height = height * scale;
            } else {
                height = maxWidth;
                width = width * scale;
            }
        }
        // The int casts truncate, so a computed 1439.9 becomes 1439; a small image keeps its size,
        // truncated the same way.
        return new ImageSize((int) width, (int) height);
    }

    /**
     * Immutable width and height pair returned by getZoomInSizeUpload.
     */
    public static class ImageSize {
        /**
         * 宽度
         */
        private int width;

        /**
         * 高度
         */
        private int height;

        public ImageSize(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }
}
