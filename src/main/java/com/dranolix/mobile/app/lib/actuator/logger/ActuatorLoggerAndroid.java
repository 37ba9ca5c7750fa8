package com.dranolix.mobile.app.lib.actuator.logger;

import android.util.Log;

import com.dranolix.lib.actuator.logger.ActuatorLogger;

import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Writes the commands sent to the machine to a text file, one time-stamped line each. The file is
 * opened on the first command (kept or emptied as the append flag says) and reopened for appending
 * after close, when the actuator is opened again.
 */
public class ActuatorLoggerAndroid implements ActuatorLogger {
    private static final String TAG = "ActuatorLoggerAndroid";

    private final String filePath;
    private boolean append;
    private Writer writer;
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);

    public ActuatorLoggerAndroid(String filePath, boolean append) {
        this.filePath = filePath;
        this.append = append;
    }

    @Override
    public synchronized void log(String cmd) {
        try {
            if (writer == null) {
                writer = new FileWriter(filePath, append);
                append = true;
            }
            // CR is shown as a literal backslash-r, so each command stays on one line.
            writer.write(timeFormat.format(new Date()) + " " + String.valueOf(cmd).replace("\r", "\\r") + "\n");
            writer.flush();
        } catch (IOException e) {
            Log.e(TAG, "log: cannot write [" + filePath + "]", e);
        }
    }

    @Override
    public synchronized void close() {
        if (writer != null) {
            try {
                writer.close();
            } catch (IOException e) {
                Log.e(TAG, "close: [" + filePath + "]", e);
            }
            writer = null;
        }
    }
}
