package com.syrator.garylianglib.util.data;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class PriceUtils {

    /** Price with two decimals: 12.5 -> "12.50". */
    public static String formatPrice(double price) {
        return BigDecimal.valueOf(price).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** At most two decimals, no trailing zeros: 1.50 -> "1.5", 2.0 -> "2". */
    public static String decimal2Format(double value) {
        return new DecimalFormat("0.##").format(value);
    }

    /** A ratio (0-1) as a whole percentage: 0.456 -> "46%". */
    public static String getPercent(double ratio) {
        return Math.round(ratio * 100) + "%";
    }
}
