/*
 * Prints to standard output the milliseconds between consecutive calls, tracked in one static
 * timestamp shared by begin, progress and end. A tic of 0 means no mark yet: the first reading
 * only stores the time and prints a BEGIN marker.
 */
package com.dranolix.mobile.app.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ElapsedTimeLogger {
    private static long tic;

    private static Long elapsed() {
        long curTime = System.currentTimeMillis();
        if (tic == 0) {
            tic = curTime;
        } else {
            Long diff = curTime - tic;
            tic = curTime;
            return diff;
        }
        return null;
    }

    private static void printElapsed(String msg) {
        Long period = elapsed();
        if (period == null) {
            System.out.println("<<< ELAPSED BEGIN >>>");
        } else if (msg != null) {
            System.out.println("<<< ELAPSED " + period + " : " + msg + " >>>");
        } else {
            System.out.println("<<< ELAPSED " + period + " >>>");
        }
    }

    public static void begin(String op, String msg, String params) {
        // This call sets or moves the mark, so the printElapsed below reports a near-zero period
        // beside the BEGIN text, and the next progress or end measures from here.
        elapsed();
        if (msg == null && params == null) printElapsed("BEGIN    - [" + op + "]");
        if (msg != null && params == null) printElapsed("BEGIN    - [" + op + "] [" + msg);
        if (msg != null && params != null) printElapsed("BEGIN    - [" + op + "] [" + msg + "] params [" + params + "]");
        if (msg == null && params != null) printElapsed("BEGIN    - [" + op + "] params [" + params + "]");
    }

    public static void progress(String op, String msg) {
        printElapsed("CONTINUE - [" + op + "] [" + msg + "]");
    }

    public static void end(String op) {
        printElapsed("END      - [" + op + "]");
        // The empty line separates one operation's block from the next.
        System.out.println("");
    }

    private static String getCurrentTimeStamp() {
        Date date = new Date();
        SimpleDateFormat inputFormatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        return inputFormatter.format(date);
    }

}
