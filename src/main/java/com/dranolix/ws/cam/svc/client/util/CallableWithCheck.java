/*
 * Pairs a Callable with a check that decides whether the result it returned is acceptable.
 */
package com.dranolix.ws.cam.svc.client.util;

import java.util.concurrent.Callable;

public interface CallableWithCheck<T> extends Callable<T> {
	public boolean check(T t);
}
