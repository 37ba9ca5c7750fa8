/*
 * Holds a process-wide debug switch, on by default, that gates stack traces and the traces written
 * to standard error.
 */
package com.dranolix.KLRemote.common;

/**
 * Common utility methods.
 * 
 */
public class KLRemoteCommon {

	private static boolean debug = true;

	public static final boolean isDebug() {
		return debug;
	}

	public static final void setDebug(boolean debug) {
		KLRemoteCommon.debug = debug;
	}

	public static void printStackTraceIfIsDebug(Throwable t) {
		if (debug) {
			t.printStackTrace();
		}
	}

	public static void trace(String msg) {
		if (debug) {
			// Control characters become ? so each message stays on one line.
			String processedMsg = msg.replaceAll("\\p{Cntrl}", "?");
			System.err.println("KLR: " + processedMsg);
		}
	}

}
