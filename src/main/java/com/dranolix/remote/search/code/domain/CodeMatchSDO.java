/*
 * Holds one code match result: an int serial number together with the kind of match, one of none,
 * partial, full or exact. It is Serializable, so it can be passed around as a serialized object.
 */
package com.dranolix.remote.search.code.domain;

import com.dranolix.remote.search.code.engine.MatchTypeSDO;

import java.io.Serializable;

public class CodeMatchSDO implements Serializable {
	private int serialNumber;
	private MatchTypeSDO matchType;
	public int getSerialNumber() {
		return serialNumber;
	}
	public void setSerialNumber(int serialNumber) {
		this.serialNumber = serialNumber;
	}
	public MatchTypeSDO getMatchType() {
		return matchType;
	}
	public void setMatchType(MatchTypeSDO matchType) {
		this.matchType = matchType;
	}
	@Override
	public String toString() {
		return "SerieCodeValidMatch [serialNumber=" + serialNumber + ", matchType=" + matchType + "]";
	}

	
}
