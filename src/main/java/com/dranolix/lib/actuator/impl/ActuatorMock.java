/*
 * Simulates an actuator without hardware: every call returns ok and isOpen is always true. open
 * resets a per-instance transmission counter. tx first looks up a reply by that counter in
 * TxRxMap, then by the exact command text in SendRxMap, and otherwise answers "$". Both maps are
 * static and mutable, so every instance shares the same scripted replies, and they must be filled
 * before tx is called.
 */
package com.dranolix.lib.actuator.impl;

import com.dranolix.lib.actuator.Actuator;
import com.dranolix.lib.actuator.ActuatorReturn;
import com.dranolix.lib.actuator.ActuatorReturnType;

import java.util.HashMap;
import java.util.Map;

/**
 * Provide a actuator mock behaviour, returning the configured response for a
 * tx (by tx count or by sent command), or "$" otherwise
 */
public class ActuatorMock implements Actuator {

	public final static Map<String, String> SendRxMap = new HashMap<String, String>();
	/**
	 * Keys are zero-based tx counts since open; key 0 answers the first command, and a count entry
	 * wins over a SendRxMap entry for the same call.
	 */
	public final static Map<Integer, String> TxRxMap = new HashMap<Integer, String>();

	private int txCount;

	@Override
	public synchronized ActuatorReturn open() {
		System.out.println("*** Open ***");
		txCount = 0;
		return new ActuatorReturn(ActuatorReturnType.ok, null);
	}

	@Override
	public synchronized ActuatorReturn close() {
		System.out.println("*** Close ***");
		return new ActuatorReturn(ActuatorReturnType.ok, null);
	}

	@Override
	public synchronized ActuatorReturn tx(String cmd) {
		ActuatorReturn ret;
		// Before any open the counter is its default 0, so lookups start at key 0 even then.
		String rxByCount = TxRxMap.get(txCount);
		if (rxByCount != null) {
			ret = new ActuatorReturn(ActuatorReturnType.ok, rxByCount);
			System.out.println("(+) Tx:" + txCount + " > " + filterCr(cmd) + " Rx:" + rxByCount);
		} else {
			String rxBySend = SendRxMap.get(cmd);
			if (rxBySend != null) {
				ret = new ActuatorReturn(ActuatorReturnType.ok, rxBySend);
				System.out.println("(*) Tx:" + txCount + " > " + filterCr(cmd) + " Rx:" + rxBySend);
			} else {
				ret = new ActuatorReturn(ActuatorReturnType.ok, "$");
				System.out.println("Tx:" + txCount + " > " +  filterCr(cmd) + " Rx:$");
			}
		}
		// The counter advances on every call, whichever map answered, so count keys stay aligned
		// with call order.
		txCount++;
		return ret;
	}

	@Override
	public boolean isOpen() {
		return true;
	}

	/**
	 * Shows carriage returns as the two characters \r so the printed line stays on one line.
	 */
	private String filterCr(String cmd) {
		return cmd.replaceAll("\\r", "\\\\r");
	}

	public static Map<Integer, String> getTxRxMap() {
		return TxRxMap;
	}

	public static Map<String, String> getSendRxMap() {
		return SendRxMap;
	}


}
