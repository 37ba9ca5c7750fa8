package com.dranolix.mobile.common.connector.kct.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.Date;

/**
 * Util class to manage all common date time operations
 */
public class DateTimeUtil {

    /**
     * Retrieves a date from a server response
     * @param dateStr String representing the date
     * @return Date object
     */
    public static Date getDateFromServerResponse(String dateStr) {
        if(dateStr == null) return null;
        // try with timezone offset
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX");
        try {
            return formatter.parse(dateStr);
        } catch (ParseException e) {
            // try without timezone offset
            formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            try {
                return formatter.parse(dateStr);
            } catch (ParseException e1) {
                e1.printStackTrace();
                // Returns null when neither pattern matches, the same as for null input.
                return null;
            }
        }
    }

    /**
     * Retrieves long array with time elapsed between to dates (month, days, hours, minutes) 
     */
    public static long[] getTimeBeetweenDate(Date dateFrom, Date dateTo){
    	// Each entry is a separate total, not a remainder. For example, 90 minutes apart gives {0,
    	// 0, 1, 90}.
    	long[] intervals = new long[4];
    	intervals[0] = getMonthsBeetweenDates(dateFrom, dateTo);
    	intervals[1] = getDaysBeetweenDates(dateFrom, dateTo);
    	intervals[2] = getHoursBeetweenDates(dateFrom, dateTo);
    	intervals[3] = getMinutesBeetweenDates(dateFrom, dateTo);
    	return intervals;
    }
    
    /**
     * Counts whole units truncated toward zero, and is negative when dateTo is before dateFrom.
     * Null dates throw NullPointerException.
     */
    public static long getDaysBeetweenDates(Date dateFrom, Date dateTo) {
    	return ChronoUnit.DAYS.between( dateFrom.toInstant(), dateTo.toInstant() ); 
    }

    public static long getHoursBeetweenDates(Date dateFrom, Date dateTo) {
        return ChronoUnit.HOURS.between( dateFrom.toInstant(), dateTo.toInstant() );
    }
    
    public static long getMonthsBeetweenDates(Date dateFrom, Date dateTo) {
        return ChronoUnit.MONTHS.between( dateFrom.toInstant().atZone(ZoneId.systemDefault()), dateTo.toInstant().atZone(ZoneId.systemDefault()) );
    }
    
    public static long getMinutesBeetweenDates(Date dateFrom, Date dateTo) {
        return ChronoUnit.MINUTES.between( dateFrom.toInstant(), dateTo.toInstant() );
    }

    public static long getSecondsBeetweenDates(Date dateFrom, Date dateTo) {
        return ChronoUnit.SECONDS.between( dateFrom.toInstant(), dateTo.toInstant() );
    }
}
