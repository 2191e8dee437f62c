/*
 * Turns message text into a SpannableString in which each bracketed name known to EmojiParseUtils
 * is drawn as an image sized to the TextView's font. Unknown names stay as text.
 */
package com.norleria.butler.butler.msg.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmojiUtils {

    private static EmojiUtils instance;

    /**
     * Creates the one shared instance lazily. The method is synchronized so two threads cannot
     * each build one.
     */
    public static synchronized EmojiUtils getInstance() {
        if (instance == null) {
            instance = new EmojiUtils();
        }
        return instance;
    }

    /**
     * 把文字转换成spannable
     *
     * @param context  上下文
     * @param textView 显示在控件
     * @param text     需要转换成Spannable的文本
     */
    public SpannableString getEmotionContent(Context context, TextView textView, String text) {
        SpannableString spannableString = new SpannableString(text);
        Resources res = context.getResources();
        // Matches [ followed by one or more CJK or word characters and then ], such as [呵呵] or
        // [OK]. A name with a space or punctuation inside is never matched.
        String regexEmotion = "\\[([\u4e00-\u9fa5\\w])+\\]";
        Pattern patternEmotion = Pattern.compile(regexEmotion);
        Matcher matcherEmotion = patternEmotion.matcher(spannableString);
        while (matcherEmotion.find()) {
            // 得到匹配的字符串
            String key = matcherEmotion.group();
            // 匹配字符串的开始位置
            int start = matcherEmotion.start();
            // 利用表情名字获取到对应的图片
            Integer imgRes = EmojiParseUtils.getEmojiByName(key);
            // 未知的表情名返回 -1，不做替换
            if (imgRes != null && imgRes != -1) {
                // 设置图片的大小（图片的显示区域大小）
                int size = (int) textView.getTextSize() * 13 / 10;
                // The side is 1.3 times the text size, truncated before the multiply. A text size
                // of 40.5px becomes 40, then 40 * 13 / 10 = 52px square. A bitmap is decoded and
                // scaled for every match on every call.
                Bitmap bitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(res, imgRes), size, size, true);
                ImageSpan imageSpan = new ImageSpan(context, bitmap);
                // 用imageSpan替换掉当前的表情文字（例如[呵呵]）
                spannableString.setSpan(imageSpan, start, start + key.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableString;
    }
}
