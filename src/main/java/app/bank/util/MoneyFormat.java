package app.bank.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class MoneyFormat {

    /**
     * Text of amount cut (not rounded) to the given places, e.g. 8.8888 at 3 places gives "8.888".
     */
    public static String format(float amount, int places) {
        return new BigDecimal(Float.toString(amount)).setScale(places, RoundingMode.DOWN).toPlainString();
    }
}
