/*
 * Checks numeric strings and subtracts with BigDecimal, truncating results toward zero at two
 * decimal places.
 */
package com.evdetra.sdk.utils;

import java.math.BigDecimal;
import java.util.regex.Pattern;

/**
 * 数值运算工具类
 */
public class NumCalculateUtil {

    /**
     * 是否是数字
     *
     * @param value
     * @return
     */
    public static boolean isNumber(String value) {
        // Counts the removed dots: "1.2.3" loses two and fails, "12.5" becomes "125" and passes,
        // "" and "." fail the digit check. Null input throws.
        String tempMoney = value.replace(".", "");
        //如果小数点数量大于1 是非法数字
        if ((value.length() - tempMoney.length()) > 1) {
            return false;
        }
        Pattern pattern = Pattern.compile("^\\d+$", Pattern.CASE_INSENSITIVE);
        return pattern.matcher(tempMoney).find();
    }

    /**
     * 减法
     *
     * @param value1
     * @param value2
     * @return
     */
    public static BigDecimal subStringValue(String value1, String value2) {
        BigDecimal bigBalance = new BigDecimal(value1);
        BigDecimal bigMoney = new BigDecimal(value2);
        BigDecimal result = bigBalance.subtract(bigMoney);
        // ROUND_DOWN truncates toward zero, so "100.567" minus "20" gives 80.56.
        return result.setScale(2, BigDecimal.ROUND_DOWN);
    }

    /**
     * 数值转换 保留小数点后两位
     *
     * @param s
     * @return
     */
    public static String roundDownTwo(String s) {
        // Blank or "null" input gives ""; "3.149" gives "3.14", and "5" gives "5.00".
        return StringUtils.isNotNullString(s) ? "" + new BigDecimal(s).setScale(2, BigDecimal.ROUND_DOWN) : "";

    }

    /**
     * 减法
     */
    public static double subDoubleValue(double value, double money) {
        // valueOf uses the shortest decimal form of each double, so 0.3 minus 0.1 returns 0.2.
        BigDecimal bigBalance = BigDecimal.valueOf(value);
        BigDecimal bigMoney = BigDecimal.valueOf(money);
        return bigBalance.subtract(bigMoney).doubleValue();
    }

}
