/*
 * Static helpers that treat blank or literal "null" text as empty, mask phone, card, name and ID
 * numbers for display, check ID-number and date-time formats, and format millisecond timestamps
 * and money. Most formatters fall back to an empty string through isNullString. maskcertName and
 * maskcertNum skip that check, so their inputs must be long enough for the substring indexes.
 */
package com.evdetra.sdk.utils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * describe:字符工具类
 */

public class StringUtils {

    private static StringUtils sInstance;

    /**
     * Created lazily on the first call; later calls return the same instance.
     */
    public static StringUtils getInstance() {
        if (sInstance == null) {
            sInstance = new StringUtils();
        }
        return sInstance;
    }

    /**
     * 判断是否为空串
     * @param value
     * @return
     */
    public static boolean isNullString(String value) {
        // The value is trimmed before both checks, so " NULL " and "   " count as empty, just as
        // null does.
        return  value== null || value.trim().isEmpty() || "null".equals(value.trim().toLowerCase(Locale.getDefault()));
    }

    /**
     * 判断是否不为空串
     * @param value
     * @return
     */
    public static boolean isNotNullString(String value) {
        return !isNullString(value);
    }

    /**
     * 若为空，则返回一个空串
     * @param value
     * @return
     */
    public static String formatNullString(String value) {
        return isNotNullString(value) ? value: "";
    }

    /**
     * 手机号加*,如：123****5678
     * @param mobile
     * @return
     */
    public static  String formatPhoneNumber(String mobile) {
        if (isNotNullString(mobile)) {
            //替换字符串，java API
            StringBuffer buffer = new StringBuffer(mobile);
            // Characters 3 to 6 become stars: "13812345678" gives "138****5678". Input shorter
            // than 3 characters throws, and input shorter than 7 has its whole tail replaced.
            buffer = buffer.replace(3, 7, "****");
            return buffer.toString();
        }
        return "";
    }

    /**
     * 只展示卡号后四位
     * @param number
     * @return
     */
    public static  String formatCardNumber(String number) {
        if (isNotNullString(number)) {
            int size = number.length();
            // Needs at least four characters, or substring throws: "1234567890123456" gives
            // "3456".
            return number.substring(size-4, size);
        }
        return "";
    }

    /**
     * 身份证验证
     * @param IDStr
     * @return
     */
    public static Boolean verifyidCardNum(String IDStr) {
        // Null input throws. Only lengths 15 and 18 are checked, and every other length returns
        // false.
        int length = IDStr.length();
        Boolean flag = false;
        // 18 characters: a digit 1-9, five digits, a year not starting with 0, a two-digit month
        // and day, three digits, then a digit or x/X.
        String regex = "^[1-9]\\d{5}[1-9]\\d{3}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}[0-9xX]$"; //新身份证号码规则
        Pattern p = Pattern.compile(regex);
        // 15 digits: a digit 1-9, seven digits, a two-digit month and day, then three digits.
        String regex2 = "^[1-9]\\d{7}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}$"; //旧身份证号码规则
        Pattern p2 = Pattern.compile(regex2);
        if (length == 15) {
            if (p2.matcher(IDStr).matches()) {
                flag = true;
            }
        } else if (length == 18) {
            if (p.matcher(IDStr).matches()) {
                flag = true;
            }
        } else {
            flag = false;
        }
        return flag;
    }

    //格式化时间
    public static String formatDate(Long date){
        // Each call builds its own SimpleDateFormat in the default time zone and reads the Long as
        // epoch milliseconds.
        SimpleDateFormat sdf =new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return sdf.format(date);//毫秒转换成时间
    }

    //格式化时间格式为MM-dd
    public static String formatDateToMD(Long date){
        SimpleDateFormat sdf =new SimpleDateFormat("MM-dd");
        return sdf.format(date);//毫秒转换成时间
    }

    //格式化时间格式为yyyy-MM-dd
    public static String formatDateToYMD(Long date){
        SimpleDateFormat sdf =new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);//毫秒转换成时间
    }

    /**
     * >如果都不为“空”返回true，否则false
     * @param collections
     * @return
     */
    public static boolean isNotNullStrings(String... collections) {
        // Stops at the first blank value; with no arguments the loop is skipped and the result is
        // true.
        for (String collection : collections) {
            if (isNullString(collection)) return false;
        }
        return true;
    }

   public static String cardNumberReplaceWithStar(String cardNum){
       // Fourteen stars plus the last four characters; a blank card number gives only the stars.
       return "**************"+StringUtils.formatCardNumber(cardNum);
   }


    //模糊化展现姓名的姓氏
    public static String maskcertName(String certName){

       // Replaces the first character, so "ABC" gives "*BC"; empty input throws.
       return "*" + certName.substring(1);
    }


    //模糊化展现身份证号
    public static String maskcertNum(String certNum){
       // Keeps the first three and last four characters around nine stars: "ABCDEFGHIJKLMNOPQR"
       // gives "ABC*********OPQR". Input of fewer than four characters throws.
       return certNum.substring(0, 3) + "*********" + certNum.substring(certNum.length() - 4, certNum.length());
    }


    /**
     * @Description  验证指定字符串是否为精确到时分的有效时间
     * @param timeStr 待验证的字符串
     * @return 有效返回true，否则返回false
     */
    public static boolean valiDateTimeWithLongFormat(String timeStr) {
        // Accepts years 1900-2099, months and days with an optional leading zero, hours 0-23 and
        // two-digit minutes, such as "2024-2-9 7:05".
        String eL = "((19|20)[0-9]{2})-(0?[1-9]|1[012])-(0?[1-9]|[12][0-9]|3[01]) ([01]?[0-9]|2[0-3]):[0-5][0-9]";
        Pattern p = Pattern.compile(eL);
        Matcher m = p.matcher(timeStr);
        boolean b = m.matches();
        if (b) {
            String regEx = "(\\d{4})-(\\d+)-(\\d+).*";
            Pattern pattern = Pattern.compile(regEx);
            Matcher matcher = pattern.matcher(timeStr);
            if (matcher.matches()) {
                int y = Integer.valueOf(matcher.group(1));
                int m2 = Integer.valueOf(matcher.group(2));
                int d = Integer.valueOf(matcher.group(3));
                // Days up to 28 exist in every month; larger days are checked against the real
                // month length, so "2023-02-29 10:00" fails and "2024-02-29 10:00" passes.
                if (d > 28) {
                    Calendar c = Calendar.getInstance();
                    // Setting day 1 keeps the calendar inside the target month, so
                    // getActualMaximum reads that month's length.
                    c.set(y, m2 - 1, 1); // 注意,Calendar对象默认一月为0
                    int day = c.getActualMaximum(Calendar.DAY_OF_MONTH);// 本月份的天数
                    return day >= d;
                }
            }
            return true;
        }
        return false;
    }



    public static String MoneyInsertComma (double num) {
        // Groups thousands and always shows two decimals, using the default locale's symbols:
        // 1234567.5 gives "1,234,567.50". No integer digit is required, so 0.5 gives ".50".
        DecimalFormat df = new DecimalFormat("###,###,###,###,###.00");
        return df.format(num);
    }

}
