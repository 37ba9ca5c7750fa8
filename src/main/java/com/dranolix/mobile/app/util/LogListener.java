/*
 * Sets up file logging at application start and filters app log calls by a setting. onCreate, when
 * external storage is mounted, creates KeylineStorage/log/logKDT.log, attaches an appending
 * FileHandler with a one-line formatter to the root logger and sets the root level to CONFIG.
 * logMessage writes through a logger named after MainActivity, whose records reach that root
 * handler, only when advanced logging is enabled.
 */
package com.dranolix.mobile.app.util;

import android.app.Application;
import android.os.Environment;

import com.dranolix.mobile.app.MainActivity;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.params.KdtParamKey;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.logging.FileHandler;
import java.util.logging.Formatter;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

public class LogListener extends Application {
    private static final Logger LOGGER = Logger.getLogger( MainActivity.class.getName() );
    /**
     * Static, so the handler is shared across the process; it stays null when creation fails.
     */
    private static FileHandler fh;

    // TODO dimension of logfile.
    @Override
    public void onCreate() {
        super.onCreate();
        if (isExternalStorageWritable()) {
            File  pathRoot  = new File(Environment.getExternalStorageDirectory() + "/KeylineStorage" );
            File  path  = new File( pathRoot + "/log" );
            File file = new File(path, "logKDT.log");
            try {

                // mkdir makes one level only, so the root folder is created before the log folder.
                if(! pathRoot.exists()) {
                    pathRoot.mkdir();
                }
                if(! path.exists()) {
                    path.mkdir();
                }
                // If the text file does not exist.
                if (!file.exists()) {
                    // Create the text file.
                    file.createNewFile();
                }

                try {
                    // The second argument true appends to the existing file instead of truncating
                    // it.
                    fh = new FileHandler(file.getAbsolutePath(), true);
                } catch (SecurityException | IOException e) {
                    e.printStackTrace();
                }

                file.canWrite();
                Logger rootLogger = Logger.getLogger("");
                Formatter simpleFormatter = new Formatter() {
                    @Override
                    public String format(LogRecord record) {
                        // The timestamp is the time of formatting, not the record's time, and
                        // H:m:s is unpadded, so 9:05:03 prints as 9:5:3.
                        Date date = Calendar.getInstance().getTime();
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd H:m:s");
                        return sdf.format(date) + ' ' + record.getMessage() + '\n';
                    }
                };
                if (fh != null) {
                    fh.setFormatter(simpleFormatter);
                    rootLogger.addHandler(fh);
                }
                // CONFIG on the root logger drops FINE and lower records from loggers that inherit
                // their level, including LOGGER.
                rootLogger.setLevel(Level.CONFIG);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }  else {
            isExternalStorageReadable();
        }
    }

    /* Checks if external storage is available for read and write */
    public boolean isExternalStorageWritable() {
        String state = Environment.getExternalStorageState();
        // Only MEDIA_MOUNTED counts as writable; read-only mounts return false.
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            return true;
        }
        return false;
    }

    /* Checks if external storage is available to at least read */
    public boolean isExternalStorageReadable() {
        String state = Environment.getExternalStorageState();
        return (Environment.MEDIA_MOUNTED.equals(state) ||
                Environment.MEDIA_MOUNTED_READ_ONLY.equals(state));
    }

    public static void logMessage(Level pLevel, String pMessage) {
        // logs only when advanced logging is enabled in the settings
        if (MainContext.getInstance().getServices().getParamService().getParameterBoolean(KdtParamKey.settingsEnableAdvancedlog).getValue()) {
            LOGGER.log(  pLevel, pMessage );
        }
    }
}
