/*
 * Pairs one code match with one serial number result. Both fields are public, so they can be set
 * directly as well as through the setters.
 */
package com.dranolix.remote.search.code.domain;

import com.dranolix.remote.search.sn.domain.SerialNumberResultSDO;

public class CodeMatchAndSerialNumberSDO  {

	public CodeMatchSDO codeMatch;
	public SerialNumberResultSDO serialNumber;
	
	public CodeMatchSDO getCodeMatch() {
		return codeMatch;
	}

	public void setCodeMatch(CodeMatchSDO codeMatch) {
		this.codeMatch = codeMatch;
	}

	public SerialNumberResultSDO getSerialNumber() {
		return serialNumber;
	}

	public void setSerialNumber(SerialNumberResultSDO serialNumber) {
		this.serialNumber = serialNumber;
	}
}
