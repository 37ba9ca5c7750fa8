/*
 * Routes the static d, w, e and i logging calls to one subclass instance held in a static field,
 * and the one-argument forms use the tag "KCT". Creating any subclass instance installs it, so a
 * later instance replaces an earlier one. A static call made before any instance exists throws
 * NullPointerException.
 */
package com.dranolix.mobile.common.connector.kct.log;

public abstract class KctLog {

  private static String TAG = "KCT";
  private static KctLog log;

  public KctLog() {
    log = this;
  }

  public static void d(String tag, String msg) {
    log.debug(tag, msg);
  }

  public static void d(String msg) {
    log.debug(TAG, msg);
  }

  public static void w(String tag, String msg) {
    log.warning(tag, msg);
  }

  public static void w(String msg) {
    log.warning(TAG, msg);
  }

  public static void e(String tag, String msg) {
    log.error(tag, msg);
  }

  public static void e(String msg) {
    log.error(TAG, msg);
  }

  public static void i(String tag, String msg) {
    log.info(tag, msg);
  }

  public static void i(String msg) {
    log.info(TAG, msg);
  }

  public abstract void debug(String TAG, String msg);

  public abstract void warning(String TAG, String msg);

  public abstract void error(String TAG, String msg);

  public abstract void info(String TAG, String msg);
}
