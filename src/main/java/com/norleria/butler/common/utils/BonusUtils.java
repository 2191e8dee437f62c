package com.norleria.butler.common.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Money sums without the rounding errors of double, e.g. 0.1 + 0.2 gives 0.3.
 */
public class BonusUtils {

    public static double add(double a, double b) {
        return BigDecimal.valueOf(a).add(BigDecimal.valueOf(b)).doubleValue();
    }

    /**
     * Bonus plus reward of a good.
     */
    public static double calculateBonus(double bonus, double reward) {
        return add(bonus, reward);
    }

    public static double sumBonus(double a, double b) {
        return add(a, b);
    }

    /**
     * value as a share of total in whole percent, the share rounded half up to scale decimals
     * first: 1 of 3 with scale 2 gives "33". "0" when total is 0.
     */
    public static String divide(double value, double total, int scale) {
        if (total == 0) {
            return "0";
        }
        BigDecimal share = BigDecimal.valueOf(value).divide(BigDecimal.valueOf(total), scale, RoundingMode.HALF_UP);
        return share.movePointRight(2).setScale(0, RoundingMode.HALF_UP).toPlainString();
    }
}
