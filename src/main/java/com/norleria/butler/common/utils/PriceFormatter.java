/*
 * Turns price strings into display text: rounds or pads to two decimals, inserts comma thousands
 * separators, adds the ¥ sign and an optional suffix, then sizes parts with AbsoluteSizeSpan.
 * formatPriceSpannable does these steps in a fixed order and returns the Spannable, and
 * buildPriceSpannable fills its arguments from a TextView. The deprecated setPriceSpans path sets
 * the text on the TextView itself. Empty prices fall back to the price_zero string resource.
 */
package com.norleria.butler.common.utils;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.widget.TextView;

import com.norleria.butler.R;

import java.math.BigDecimal;

/**
 * @ Description : 格式化价格（小数点）
 *
 */

public class PriceFormatter {

    /**
     * U+00A5 (¥), used both to prefix prices and to detect a prefix already present.
     */
    public static final String CURRENCY_SYMBOL = String.valueOf('\u00A5');

    public static final String CURRENCY_PREFIX = CURRENCY_SYMBOL;

    public static Spannable formatPriceSpannable(String price, boolean addCurrencyPrefix, int roundingDecimals,
                                                 boolean addSeparators, String suffix, int suffixSize,
                                                 String prefix, int prefixSize, int decimalsSize, String decimalPoint) {
        try {
            // Parsing only validates: an unparsable price shows a toast and becomes the price_zero
            // string, while a null price skips parsing and is caught by the empty check.
            if (price != null) Double.valueOf(price);
        } catch (NumberFormatException e) {
            ToastUtils.showText("price = [ " + price + " ] 格式非法！");
            price = ResourceHelper.getString(R.string.price_zero);
        }

        if (StringUtils.isEmpty(price)) {
            price = ResourceHelper.getString(R.string.price_zero);
        }
        // Rounding runs before separators are added, because roundPrice parses with BigDecimal and
        // can't read commas.
        if (roundingDecimals > 0) {
            price = roundPrice(price, roundingDecimals);
        }
        if (addSeparators) {
            price = addThousandsSeparators(price);
        }
        if (addCurrencyPrefix && !price.contains(CURRENCY_SYMBOL)) {
            price = CURRENCY_PREFIX + price;
        }
        if (StringUtils.isNotEmpty(suffix) && !price.contains(suffix)) {
            price = price + " " + suffix;
        }
        // Both indexes stay 0 when their marker is not given, and each span below runs only for a
        // positive index.
        int prefixEndIndex = 0;
        int decimalsStartIndex = 0;
        if (StringUtils.isNotEmpty(prefix)) {
            // If the prefix is absent from the text, indexOf gives -1, so a one-character prefix
            // yields 0 and its span is skipped.
            prefixEndIndex = price.indexOf(prefix) + prefix.length();
        }
        if(StringUtils.isNotEmpty(decimalPoint)){
            decimalsStartIndex = price.lastIndexOf(decimalPoint);
        }
        Spannable spantxt = new SpannableString(price);
        if (prefixEndIndex > 0) {
            spantxt.setSpan(new AbsoluteSizeSpan(suffixSize), 0, prefixEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // For "1234.5" with rounding 2, separators, prefix ¥ and point ".": the text is
        // "¥1,234.50", prefixEndIndex 1 and decimalsStartIndex 6, so [0,1) gets suffixSize, [6,9)
        // decimalsSize and [1,6) prefixSize.
        if (decimalsStartIndex > 0) {
            // With a suffix, the decimal span stops suffix.length() before the end, so the space
            // added before the suffix falls inside it.
            spantxt.setSpan(new AbsoluteSizeSpan(decimalsSize), decimalsStartIndex, StringUtils.isNotEmpty(suffix)?price.length()-suffix.length():price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (prefixEndIndex > 0 && prefixEndIndex < decimalsStartIndex) {
            spantxt.setSpan(new AbsoluteSizeSpan(prefixSize), prefixEndIndex, decimalsStartIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spantxt;
    }

    public static Spannable buildPriceSpannable(TextView textView, String price, int contentSize) {
        // Rounds to two places with separators and the ¥ prefix; the currency and decimals get
        // contentSize sp in pixels, while the integer part keeps the view's current text size.
        return formatPriceSpannable(price, true, 2, true, null, DisplayUtils.spToPx(contentSize), CURRENCY_PREFIX,
                (int) textView.getTextSize(), DisplayUtils.spToPx(contentSize), ".");
    }

    /**
     * 设置金额不同部分显示大小，尺寸为：￥+被分割整数(大) + .小数部分
     *
     * @param textView     TextView组件
     * @param price        要设置的价格
     * @param partitionNum 整数部分与小数部分的大小
     * @deprecated use {@link #buildPriceSpannable or #formatPriceSpannable} instead
     */
    @Deprecated
    public static void setPriceText(TextView textView, String price, int partitionNum, String priceSuffix) {
        // Converts the view's pixel text size back to sp, because setPriceSpans turns currency and
        // fraction sizes into pixels with spToPx.
        float textSize = textView.getTextSize() / textView.getResources().getDisplayMetrics().scaledDensity;
        // priceSuffix is passed as the fractional point, so the text from its first occurrence to
        // the end gets partitionNum sp.
        setPriceSpans(textView, price, textSize, partitionNum, partitionNum, CURRENCY_PREFIX, priceSuffix, false);
    }

    /**
     * 设置金额格式化显示，尺寸为：￥+被分割整数(大) + .小数部分
     *
     * @param textView     TextView组件
     * @param price        要设置的价格(4位及以上整数会添加千分符)
     * @param partitionNum 货币符号与小数部分的大小
     * @deprecated use {@link #buildPriceSpannable or #formatPriceSpannable} instead
     */
    @Deprecated
    public static void setFormattedPrice(TextView textView, String price, int partitionNum) {
        // numSize is the view's text size in dp, which setPriceSpans turns back into pixels with
        // dpToPx; the currency and decimals get partitionNum sp.
        setPriceSpans(textView, price, partitionNum, textView.getTextSize() / textView.getResources().getDisplayMetrics().density, partitionNum, CURRENCY_PREFIX, ".", true);

    }

    /**
     * 设置商品价格来设置不同SPAN，尺寸为：￥(小) + 被分割整数(大) + .小数部分(中)
     *
     * @param textView        价格TextView
     * @param price           要设置的价格
     * @param currencySize    ￥货币符号大小
     * @param numSize         整数部分大小
     * @param fractionSize    .小数部分大小
     * @param currencySymbol  ￥货币符号
     * @param fractionalPoint .小数符号
     * @param doFormat        是否进行格式化处理(保留两位小数, 4个整数及以上添加千分位)
     * @deprecated use {@link #buildPriceSpannable or #formatPriceSpannable} instead
     */
    @Deprecated
    public static void setPriceSpans(TextView textView, String price, float currencySize, float numSize, float fractionSize,
                                     String currencySymbol, String fractionalPoint, boolean doFormat) {
        if (doFormat) {
            // Pads or cuts to two decimals, then adds separators and the ¥ prefix.
            price = formatPrice(price);
            price = CURRENCY_PREFIX + addThousandsSeparators(price);
        }
        // A null marker becomes "****", which a price won't contain, so indexOf gives -1 and that
        // span is skipped.
        if (fractionalPoint == null) fractionalPoint = "****";
        if (currencySymbol == null) currencySymbol = "****";
        int firstIndex = price.indexOf(currencySymbol);
        int secondIndex = price.indexOf(fractionalPoint);

        Spannable spantxt = new SpannableString(price);
        if (firstIndex != -1) {
            // The currency span covers everything up to and including the first symbol character.
            spantxt.setSpan(new AbsoluteSizeSpan(DisplayUtils.spToPx(currencySize)), 0, firstIndex + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (secondIndex != -1) {
            spantxt.setSpan(new AbsoluteSizeSpan(DisplayUtils.spToPx(fractionSize)), secondIndex, price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (firstIndex != -1 && secondIndex != -1) {
            // The integer part is converted with dpToPx, while the other two parts use spToPx.
            spantxt.setSpan(new AbsoluteSizeSpan(DisplayUtils.dpToPx(numSize)), firstIndex + 1, secondIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spantxt);
    }

    /**
     * 将小数位数统一(只支持2位小数处理)
     * {@link #formatPriceDecimals(String, boolean)}
     */
    public static String formatPrice(String price) {
        return formatPriceDecimals(price, false);
    }


    /**
     * 将小数位数统一(只支持2位小数处理)，并返回处理后的字符串
     * (eg: 42.9 =>42.90 | 3 => 3.00 | 33.422 => 33.42)
     *
     * @param formatSeparator 是否处理整数分位
     * @see #addThousandsSeparators
     */
    public static String formatPriceDecimals(String price, boolean formatSeparator) {
        if (StringUtils.isEmpty(price)) {
            return ResourceHelper.getString(R.string.price_zero);
        }

        String newPrice;
        if (formatSeparator) {
            newPrice = addThousandsSeparators(price);
        } else {
            newPrice = price;
        }
        int dot = newPrice.indexOf(".");
        //如果包含小数点
        if (newPrice.contains(".")) {
            // For "42.9" bit is "9", padded to "90"; for "33.422" bit is "422" and is cut to "42"
            // with no rounding.
            String bit = newPrice.replace(newPrice.substring(0, dot + 1), "");
            if (bit.length() < 2) {
                bit += "0";
            }
            newPrice = newPrice.substring(0, dot) + "." + bit.substring(0, 2);
        } else {
            newPrice += ".00";
        }
        return newPrice;
    }

    /**
     * 四舍五入保留小数
     *
     * @param price            价格
     * @param srcDecimalPlaces 保留几位小数
     * @return 四舍五入后的字符串
     */
    public static String roundPrice(String price, int srcDecimalPlaces) {
        // Rounds half up, so "2.345" gives "2.35". A non-numeric string throws
        // NumberFormatException.
        if (StringUtils.isEmpty(price)) {
            return ResourceHelper.getString(R.string.price_zero);
        }
        BigDecimal decimal;
        try {
            decimal = new BigDecimal(price);
        } catch (NumberFormatException e) {
            // Covers strings that Double accepts but BigDecimal rejects, such as " 12.5" with a
            // leading space or "12.5d".
            decimal = BigDecimal.valueOf(Double.parseDouble(price));
        }
        // setScale also pads, so "3" with 2 places gives "3.00".
        decimal = decimal.setScale(srcDecimalPlaces, BigDecimal.ROUND_HALF_UP);
        return decimal.toString();
    }

    /**
     * 添加千分位符号
     */
    private static String addThousandsSeparators(String money) {
        String mSeparator = ",";
        if (StringUtils.isEmpty(money)) {
            return ResourceHelper.getString(R.string.price_zero);
        }
        String valueOfString = null;
        // The fractional part, dot included, is set aside and added back unchanged after grouping.
        int hasPos = money.indexOf(".");
        if (hasPos != -1) {
            valueOfString = money.substring(hasPos);
            money = money.substring(0, hasPos);
        }
        // Text up to and including a ¥ is dropped before grouping and a single ¥ is put back
        // after; with no ¥, hasDollar is -1 and substring starts at 0.
        int hasDollar = money.indexOf(CURRENCY_PREFIX);
        money = money.substring(hasDollar + 1, money.length());
        // Reversing lets digits be cut into threes from the right: "1234567" becomes "7654321",
        // splits as "765,432,1" and reverses back to "1,234,567".
        money = new StringBuilder(money).reverse().toString();
        int strLen = money.length();
        String cutString = "";
        for (int i = 0; i < strLen; i++) {

            int bfGapIndex = i * 3;
            int afGapIndex = (i + 1) * 3;

            if (afGapIndex > money.length()) {
                cutString += money.substring(bfGapIndex, money.length());
                break;
            } else {
                cutString += money.substring(bfGapIndex, afGapIndex) + mSeparator;
            }
        }
        // A digit count that is a multiple of three leaves a trailing comma, e.g. "123" gives
        // "321,", which is trimmed here.
        if (cutString.endsWith(",")) {
            cutString = cutString.substring(0, cutString.length() - 1);
        }
        cutString = new StringBuilder(cutString).reverse().toString();
        if (hasDollar != -1) {
            cutString = CURRENCY_PREFIX + cutString;
        }
        if (hasPos != -1) {
            cutString += valueOfString;
        }
        return cutString;
    }

}
