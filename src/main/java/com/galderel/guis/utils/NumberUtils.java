package com.galderel.guis.utils;

import java.math.BigDecimal;

/**
 * Decimal arithmetic on BigDecimal, so amounts do not pick up binary fractions. Quotients are
 * rounded half up to the given scale and returned as plain text, e.g. divide(250000L, 100L, 0)
 * gives "2500" and divide("3.6", "100", 3) gives "0.036".
 */
public class NumberUtils {

    public static String divide(Long dividend, Long divisor, int scale) {
        return divide(new BigDecimal(dividend), new BigDecimal(divisor), scale);
    }

    public static String divide(String dividend, String divisor, int scale) {
        return divide(new BigDecimal(dividend), new BigDecimal(divisor), scale);
    }

    public static String divide(double dividend, double divisor, int scale) {
        return divide(BigDecimal.valueOf(dividend), BigDecimal.valueOf(divisor), scale);
    }

    public static String divideLong(long dividend, long divisor, int scale) {
        return divide(new BigDecimal(dividend), new BigDecimal(divisor), scale);
    }

    public static String divideDouble(double dividend, double divisor, int scale) {
        return divide(BigDecimal.valueOf(dividend), BigDecimal.valueOf(divisor), scale);
    }

    /**
     * The exact product, e.g. multiply(1000.0, 0.036) gives 36.0.
     */
    public static Double multiply(double first, double second) {
        return BigDecimal.valueOf(first).multiply(BigDecimal.valueOf(second)).doubleValue();
    }

    private static String divide(BigDecimal dividend, BigDecimal divisor, int scale) {
        return dividend.divide(divisor, scale, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
