package com.norleria.butler.common.utils;

import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.widget.TextView;

import com.norleria.butler.common.utils.encrypt.DesUtils;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

/**
 * StringUtils - 字符串处理工具类
 */
public class StringUtils {

    /**
     * 判断字符串是否为空（null或空字符串）
     * 
     * @param str 待检查的字符串
     * @return 如果为空返回true，否则返回false
     */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /**
     * 判断TextView中的文本是否为空
     * 
     * @param textView 待检查的TextView
     * @return 如果文本为空返回true，否则返回false
     */
    public static boolean isTextEmpty(TextView textView) {
        // A null view counts as empty, and text is trimmed, so whitespace-only text counts as
        // empty too.
        return textView == null || getTrimmedText(textView).length() == 0;
    }

    /**
     * 判断字符串是否非空
     * 
     * @param str 待检查的字符串
     * @return 如果非空返回true，否则返回false
     */
    public static boolean isNotEmpty(CharSequence str) {
        return !isEmpty(str);
    }

    /**
     * 判断TextView中的文本是否非空
     * 
     * @param textView 待检查的TextView
     * @return 如果文本非空返回true，否则返回false
     */
    public static boolean isTextNotEmpty(TextView textView) {
        // Unlike isTextEmpty, there is no null check here, so a null view throws in
        // getTrimmedText.
        return !isEmpty(getTrimmedText(textView));
    }

    /**
     * 比较两个CharSequence的内容是否相同
     * 
     * @param a 第一个CharSequence
     * @param b 第二个CharSequence
     * @return 如果内容相同返回true，否则返回false
     */
    public static boolean contentEquals(CharSequence a, CharSequence b) {
        if (a == b) {
            return true;
        }
        
        if (a == null || b == null) {
            return false;
        }
        
        int length = a.length();
        if (length != b.length()) {
            return false;
        }
        
        // Strings use equals. Any other pair is compared char by char, so a String and a
        // StringBuilder with the same chars are equal.
        if (a instanceof String && b instanceof String) {
            return a.equals(b);
        }
        
        for (int i = 0; i < length; i++) {
            if (a.charAt(i) != b.charAt(i)) {
                return false;
            }
        }
        
        return true;
    }

    /**
     * 获取去除前后空格的文本字符串
     * 
     * @param textView 待处理的TextView
     * @return 去除前后空格后的字符串
     */
    public static String getTrimmedText(TextView textView) {
        String text = textView.getText().toString();
        // Whitespace-only text comes back as "".
        return isNotEmpty(text) ? text.trim() : "";
    }

    /**
     * 获取去除前后空格的Editable文本字符串
     * 
     * @param editable 待处理的Editable
     * @return 去除前后空格后的字符串
     */
    public static String getTrimmedText(Editable editable) {
        String text = editable.toString();
        return isNotEmpty(text) ? text.trim() : "";
    }

    /**
     * 验证密码长度是否在有效范围内（8-16位）
     * 
     * @param passwordView 密码输入框
     * @return 如果密码长度在8-16位之间返回true，否则返回false
     */
    public static boolean isPasswordLengthValid(TextView passwordView) {
        String password = getTrimmedText(passwordView);
        // Length is counted after trimming, in UTF-16 chars, so " 1234567 " has length 7 and
        // fails.
        return isNotEmpty(password) && password.length() >= 8 && password.length() <= 16;
    }

    /**
     * 验证字符串非空，若为空则显示错误提示
     * 
     * @param str 待验证的字符串
     * @param errorText 错误提示文本
     * @return 如果非空返回true，否则返回false
     */
    public static boolean validateNotEmpty(String str, String errorText) {
        if (isEmpty(str)) {
            ToastUtils.showText(errorText);
            return false;
        }
        return true;
    }

    /**
     * 使用DesUtils.encrypt处理字符串
     * 
     * @param str 待处理的字符串
     * @return 处理后的字符串
     */
    public static String transformForward(String str) {
        return DesUtils.encrypt(str);
    }

    /**
     * 使用DesUtils.decrypt处理字符串
     * 
     * @param str 待处理的字符串
     * @return 处理后的字符串
     */
    public static String transformBack(String str) {
        return DesUtils.decrypt(str);
    }

    /**
     * 根据资源ID获取应用中的字符串
     * 
     * @param resId 字符串资源ID
     * @return 对应资源ID的字符串
     */
    public static String getAppString(int resId) {
        return HandlerHolder.getContext().getString(resId);
    }

    /**
     * 返回字符串或空字符串（当原字符串为空时）
     * 
     * @param str 原字符串
     * @return 原字符串或空字符串
     */
    public static String orEmpty(String str) {
        return orDefault(str, "");
    }

    /**
     * 返回字符串或默认值（当原字符串为空时）
     * 
     * @param str 原字符串
     * @param defaultStr 默认字符串
     * @return 原字符串或默认字符串
     */
    public static String orDefault(String str, String defaultStr) {
        // An empty string falls back as well as null, and defaultStr itself may be null.
        return isEmpty(str) ? defaultStr : str;
    }

    /**
     * 返回字符串或资源字符串（当原字符串为空时）
     * 
     * @param str 原字符串
     * @param resStrId 字符串资源ID
     * @return 原字符串或资源字符串
     */
    public static String orResString(String str, int resStrId) {
        return isEmpty(str) ? ResourceHelper.getString(resStrId) : str;
    }

    /**
     * 格式化字符串（使用中国区域设置）
     * 
     * @param formatStr 格式字符串
     * @param args 格式参数
     * @return 格式化后的字符串
     */
    public static String formatString(String formatStr, Object... args) {
        // A fixed locale keeps number formatting independent of the device locale.
        return String.format(Locale.CHINA, formatStr, args);
    }

    /**
     * 格式化资源字符串（使用中国区域设置）
     * 
     * @param resStrId 格式字符串资源ID
     * @param args 格式参数
     * @return 格式化后的字符串
     */
    public static String formatResString(int resStrId, Object... args) {
        return String.format(Locale.CHINA, ResourceHelper.getString(resStrId), args);
    }

    /**
     * 从资源ID设置文本框文本（带格式化）
     * 
     * @param resStrId 字符串资源ID
     * @param textView 目标文本框
     * @param text 格式化参数
     */
    public static void setTextFromRes(int resStrId, TextView textView, String text) {
        // Only one argument is supplied, so a format with more placeholders throws
        // MissingFormatArgumentException.
        setTexts(formatResString(resStrId, text), textView);
    }

    /**
     * 设置格式化字符串到文本框
     * 
     * @param formatStr 格式字符串
     * @param textView 目标文本框
     * @param text 格式化参数
     */
    public static void setTextFormatted(String formatStr, TextView textView, String text) {
        setTexts(formatString(formatStr, text), textView);
    }

    /**
     * 以第二个资源字符串为格式设置文本（原文本为空时使用第一个资源字符串作为参数）
     * 
     * @param text 原文本
     * @param resStrId1 第一个字符串资源ID
     * @param resStrId2 第二个字符串资源ID
     * @param textView 目标文本框
     */
    public static void setTextWithResIds(String text, int resStrId1, int resStrId2, TextView textView) {
        // The first id supplies the fallback value and the second id is the format.
        String string1 = ResourceHelper.getString(resStrId1);
        String string2 = ResourceHelper.getString(resStrId2);
        setFormattedText(text, string1, string2, textView);
    }

    /**
     * 以资源字符串为格式设置文本（原文本为空时使用默认文本作为参数）
     * 
     * @param text 原文本
     * @param defaultText 默认文本
     * @param resStrId 字符串资源ID
     * @param textView 目标文本框
     */
    public static void setTextWithResFallback(String text, String defaultText, int resStrId, TextView textView) {
        String string2 = ResourceHelper.getString(resStrId);
        setFormattedText(text, defaultText, string2, textView);
    }

    /**
     * 设置格式化文本（当原文本为空时使用默认文本进行格式化）
     * 
     * @param text 原文本
     * @param defaultText 默认文本
     * @param formatStr 格式字符串
     * @param textView 目标文本框
     */
    public static void setFormattedText(String text, String defaultText, String formatStr, TextView textView) {
        // Empty text is replaced by defaultText before formatting, so the format always receives
        // one argument.
        String formattedText = formatString(formatStr, isNotEmpty(text) ? text : defaultText);
        textView.setText(formattedText);
    }

    /**
     * 设置文本框文本（若原文本为空则使用默认值）
     * 
     * @param text 原文本
     * @param defaultText 默认文本
     * @param textView 目标文本框
     */
    public static void setTextOrDefault(String text, String defaultText, TextView textView) {
        textView.setText(isNotEmpty(text) ? text : defaultText);
    }

    /**
     * 设置Spannable文本（若原Spannable为空则使用默认值）
     * 
     * @param spannable 原Spannable
     * @param defaultSpannable 默认Spannable
     * @param textView 目标文本框
     */
    public static void setSpannableOrDefault(Spannable spannable, Spannable defaultSpannable, TextView textView) {
        textView.setText(isNotEmpty(spannable) ? spannable : defaultSpannable);
    }

    /**
     * 设置文本框文本（若原文本为空则使用资源字符串）
     * 
     * @param text 原文本
     * @param resStrId 字符串资源ID
     * @param textView 目标文本框
     */
    public static void setTextOrRes(String text, int resStrId, TextView textView) {
        textView.setText(isNotEmpty(text) ? text : ResourceHelper.getString(resStrId));
    }

    /**
     * 批量设置多个TextView的文本
     * 
     * @param text 文本内容
     * @param textViews 文本框列表
     */
    public static void setTexts(String text, TextView... textViews) {
        for (TextView textView : textViews) {
            textView.setText(text);
        }
    }

    /**
     * 批量设置多个TextView的Spannable文本
     * 
     * @param spannable Spannable文本
     * @param textViews 文本框列表
     */
    public static void setSpannableTexts(Spannable spannable, TextView... textViews) {
        for (TextView textView : textViews) {
            textView.setText(spannable);
        }
    }

    /**
     * 批量从资源设置多个TextView的文本
     * 
     * @param resStrId 字符串资源ID
     * @param textViews 文本框列表
     */
    public static void setTextsFromRes(int resStrId, TextView... textViews) {
        for (TextView textView : textViews) {
            setTexts(ResourceHelper.getString(resStrId), textView);
        }
    }

    /**
     * 批量设置多个TextView的提示文字
     * 
     * @param hint 提示文字
     * @param textViews 文本框列表
     */
    public static void setHints(String hint, TextView... textViews) {
        for (TextView textView : textViews) {
            textView.setHint(hint);
        }
    }

    /**
     * 批量从资源设置多个TextView的提示文字
     * 
     * @param resStrId 字符串资源ID
     * @param textViews 文本框列表
     */
    public static void setHintsFromRes(int resStrId, TextView... textViews) {
        for (TextView textView : textViews) {
            setHints(ResourceHelper.getString(resStrId), textView);
        }
    }

    /**
     * 将数值格式化为百分比格式
     * 
     * @param numerator 分子
     * @param denominator 分母
     * @return 格式化后的百分比字符串
     */
    public static String formatPercent(double numerator, double denominator) {
        // This uses the device locale, unlike formatString. Minimum and maximum fraction digits
        // both become 2, so (1, 3) gives "33.33%" in an English locale. A denominator of 0 formats
        // Infinity or NaN instead of throwing.
        NumberFormat percentFormat = NumberFormat.getPercentInstance();
        percentFormat.setMinimumFractionDigits(2);
        System.out.println(percentFormat.format(numerator / denominator));
        return percentFormat.format(numerator / denominator);
    }

    /**
     * 截断字符串并添加省略号
     * 
     * @param str 原字符串
     * @param maxLength 最大长度
     * @return 截断后的字符串
     */
    public static String ellipsize(String str, int maxLength) {
        // The "..." comes on top of maxLength: ("abcdef", 3) gives "abc...", which is 6 chars. A
        // negative maxLength throws StringIndexOutOfBoundsException.
        if (str != null && str.length() > maxLength) {
            return str.substring(0, maxLength) + "...";
        }
        return str;
    }

    /**
     * 创建带颜色的Spannable
     * 
     * @param text 原字符串
     * @param start 起始位置
     * @param end 结束位置
     * @param colorResId 颜色资源ID
     * @return 带颜色的Spannable
     */
    public static Spannable createColoredSpan(String text, int start, int end, int colorResId) {
        // INCLUSIVE_INCLUSIVE also colors text later inserted at either edge of the span.
        return createColoredSpan(text, start, end, colorResId, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
    }

    /**
     * 创建带颜色和自定义标志的Spannable
     * 
     * @param text 原字符串
     * @param start 起始位置
     * @param end 结束位置
     * @param colorResId 颜色资源ID
     * @param flags Span标志
     * @return 带颜色的Spannable
     */
    public static Spannable createColoredSpan(String text, int start, int end, int colorResId, int flags) {
        Spannable spannable = new SpannableString(text);
        // start and end outside the text make setSpan throw IndexOutOfBoundsException.
        spannable.setSpan(new ForegroundColorSpan(ResourceHelper.getColor(colorResId)), start, end, flags);
        return spannable;
    }

    /**
     * 设置文本框为删除线文本
     * 
     * @param text 文本内容
     * @param textView 目标文本框
     */
    public static void setStrikethroughText(String text, TextView textView) {
        // Empty text or a null view leaves the view's current text unchanged.
        if (isNotEmpty(text) && textView != null) {
            Spannable spannable = new SpannableString(text);
            spannable.setSpan(new StrikethroughSpan(), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannable);
        }
    }

    /**
     * 将字符串列表用逗号连接
     * 
     * @param strings 字符串列表
     * @return 连接后的字符串
     */
    public static String joinWithComma(List<String> strings) {
        if (strings == null || strings.size() == 0) {
            return "";
        }
        
        StringBuilder sb = new StringBuilder();
        for (String str : strings) {
            // Null elements are appended as "null"; ["a", "b"] builds "a,b," before the last comma
            // is cut off.
            sb.append(str).append(",");
        }
        
        String result = sb.toString();
        if (result.endsWith(",")) {
            result = result.substring(0, result.length() - 1);
        }
        
        return result;
    }

    /**
     * 将字符串中指定范围的字符替换为星号
     * 
     * @param str 原字符串
     * @param start 起始位置
     * @param end 结束位置
     * @return 替换后的字符串
     */
    public static String mask(String str, int start, int end) {
        // An invalid range returns the input unchanged. Any valid range, even an empty one,
        // becomes exactly four asterisks, so ("abc", 1, 1) gives "a****bc".
        if (isEmpty(str) || start < 0 || end < 0 || start > end || end > str.length()) {
            return str;
        }
        
        String maskStr = "****";
        return str.substring(0, start) + maskStr + str.substring(end);
    }

    /**
     * 将手机号中间部分替换为星号
     * 
     * @param phone 手机号
     * @return 替换后的手机号
     */
    public static String maskPhone(String phone) {
        // "12345678901" gives "123****8901"; strings shorter than 7 chars are returned unchanged.
        return mask(phone, 3, 7);
    }

    /**
     * "" for null.
     */
    public static String toSafeString(String str) {
        return orEmpty(str);
    }

    public static String emptyIfNull(String str) {
        return orEmpty(str);
    }

    public static String defaultIfEmpty(String str, String defaultStr) {
        return orDefault(str, defaultStr);
    }

    public static String valueOrDefault(String str, String defaultStr) {
        return orDefault(str, defaultStr);
    }

    public static void setText(String text, TextView textView) {
        setTexts(text, textView);
    }

    /**
     * The typed text, "" for none.
     */
    public static String editableToString(Editable editable) {
        return editable == null ? "" : editable.toString();
    }

    public static String toTrimmedString(Editable editable) {
        return editable == null ? "" : getTrimmedText(editable);
    }

    public static String getInputText(TextView textView) {
        return getTrimmedText(textView);
    }

    /**
     * An 11-digit mobile number grouped 3-4-4, e.g. "138 0013 8000"; other text unchanged.
     */
    public static String formatPhone(String phone) {
        if (phone == null || !phone.matches("\\d{11}")) {
            return orEmpty(phone);
        }
        return phone.substring(0, 3) + " " + phone.substring(3, 7) + " " + phone.substring(7);
    }

    public static String getNotNullString(String text) {
        return getNotNullString(text, "");
    }

    public static String getNotNullString(String text, String defaultText) {
        return text == null ? defaultText : text;
    }

    public static String getTextViewText(TextView view) {
        return TextViewUtils.getText(view);
    }
}
