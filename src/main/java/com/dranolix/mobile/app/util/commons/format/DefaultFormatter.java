package com.dranolix.mobile.app.util.commons.format;

import java.text.DecimalFormat;

public class DefaultFormatter {

    /**
     * Formats with a DecimalFormat pattern in the default locale, e.g. "0.00" and 2.5 give "2.50".
     */
    public static String formatDouble(String format, double value) {
        return new DecimalFormat(format).format(value);
    }
}
