/*
 * Repeats a CallableWithCheck until its result passes check, sleeping longer after each failure,
 * and returns the last result it got.
 */
package com.dranolix.ws.cam.svc.client.util;

public class ExponentialBackoffExecutor<T> {
	private final double factor = 3;
	private final int attempts;
	private final long baseTimeout;

	public ExponentialBackoffExecutor(int attemps, long baseTimeout) {
		this.attempts = attemps;
		this.baseTimeout = baseTimeout;
	}

	public T call(CallableWithCheck<T> callable) throws Exception {
		T t = null;
		// With attempts at zero or below, call never runs and null is returned; an exception from
		// call ends the loop without a retry.
		for (int i = 0; i < attempts; i++) {
			t = callable.call();
			if (callable.check(t)) {
				return t;
			}else{
				try {
					// The sleep is baseTimeout times 3 to the power i, so a baseTimeout of 100
					// gives 100, 300, 900. A sleep also follows the final failed attempt.
					Thread.sleep((long) (baseTimeout * Math.pow(factor, i)));
				} catch (InterruptedException e) {
					// Restores the interrupt flag and returns the last failing result at once.
					Thread.currentThread().interrupt();
					return t;
				}
			}
		}
		return t;
	}

}
