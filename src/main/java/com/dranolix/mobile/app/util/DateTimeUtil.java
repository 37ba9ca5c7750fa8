/*
 * Date helpers layered on the connector DateTimeUtil: they read the current year, turn a server
 * timestamp into a display string, and format a Date in the server pattern with an offset.
 */
package com.dranolix.mobile.app.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateTimeUtil extends com.dranolix.mobile.common.connector.kct.util.DateTimeUtil {

    public static int getCurrentYear() {
        Date date = new Date();

        // The year is formatted in the default time zone and parsed back; a failed parse yields 0.
        String currentYearString = new SimpleDateFormat("yyyy").format(date);
        int currentYearInt;
        try {
            currentYearInt = Integer.parseInt(currentYearString);
        } catch (NumberFormatException e) {
            currentYearInt = 0;
        }
        return currentYearInt;
    }

    public static String getDateFromServerResponseMonthExt(String serverDate) {
        SimpleDateFormat inputFormatter = null;
        if (serverDate == null) {
            return null;
        }
        // with time zone first, then without
        Date dateFromServer = null;
        try {
            // A value ending in an offset such as +02:00 or Z parses here; without one this
            // throws, and the second pattern reads it in the default time zone. Input matching
            // neither returns null.
            inputFormatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX");
            dateFromServer = inputFormatter.parse(serverDate);

        } catch (ParseException e) {
            try {
                inputFormatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                dateFromServer = inputFormatter.parse(serverDate);
            } catch (ParseException e1) {
                e1.printStackTrace();
                return null;
            }
        }
        // This reuses the parsing formatter. HH is a 24-hour clock, so 14:30
        // prints as 14:30.
        inputFormatter.applyPattern("dd MMM yyyy HH:mm");
        return inputFormatter.format(dateFromServer);
    }

    public static String getDateString(Date date) {
        SimpleDateFormat inputFormatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX");
        // Uses the same offset pattern as the first parse attempt in
        // getDateFromServerResponseMonthExt, so that method can read this output back.
        return inputFormatter.format(date);
    }


}
