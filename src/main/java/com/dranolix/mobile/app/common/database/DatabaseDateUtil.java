/*
 * Converts between Date and the text forms used by the database: "yyyy-MM-dd HH:mm:ss" for stored
 * values and a variant with an underscore for export file names. Every conversion returns null for
 * null input. The no-argument overloads format the current time, and both patterns are held in
 * shared static SimpleDateFormat instances.
 */
package com.dranolix.mobile.app.common.database;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DatabaseDateUtil {

    private static final SimpleDateFormat dbDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Same fields as dbDateFormat, but with '_' instead of a space between the date and the time.
     */
    private static final SimpleDateFormat dbExportToFileDateFormat = new SimpleDateFormat("yyyy-MM-dd_HH:mm:ss");

    /**
     * This private helper formats with whichever pattern it is given, and the public overloads
     * choose that pattern.
     */
    private static String getDbDateString(final SimpleDateFormat dateFormat, final Date date){
        if(date != null)
        {
            return dateFormat.format(date);
        }
        else
        {
            return null;
        }
    }

    public static String getDbDateString(final Date date){
        if(date != null)
        {
            return getDbDateString(dbDateFormat, date);
        }
        else
        {
            return null;
        }
    }

    public static String getDbDateString(){
        return getDbDateString(new Date());
    }


    public static String getDbExportToFileDateString(final Date date){
        if(date != null)
        {
            return getDbDateString(dbExportToFileDateFormat, date);
        }
        else
        {
            return null;
        }
    }

    public static String getDbExportToFileDateString(){
        return getDbExportToFileDateString(new Date());
    }


    public static Date getDbDateFromString(final String dateString){

        if(dateString != null)
        {
            try {
                // Only the stored-value pattern is parsed. Text that does not match it, such as
                // the export form with '_', raises ParseException, which ends here as null.
                return dbDateFormat.parse(dateString);
            } catch (ParseException e) {
                e.printStackTrace();
                return null;
            }
        }
        else
        {
            return null;
        }
    }


}
