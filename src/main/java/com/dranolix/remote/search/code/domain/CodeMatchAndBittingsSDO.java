package com.dranolix.remote.search.code.domain;

import java.util.List;

/**
 * Groups a code match with its normalized code and its bitting list. All three start null.
 */
public class CodeMatchAndBittingsSDO {
	
	/* Variabili di istanza */
	
	/**
	 * Elenco dei bitting associati al codice
	 */
	private List<String> bittingsArr;
	
	/**
	 * Corrispondenza trovata per il codice
	 */
	private CodeMatchSDO match;
	
	/**
	 * Codice normalizzato
	 */
	private String normalizedCode;

	/* Metodi pubblici */
	
	/**
	 * 
	 * @return {@link #match}
	 */
	public CodeMatchSDO getMatch() {
		return match;
	}

	/**
	 * 
	 * @param match
	 *            Oggetto da assegnare a {@link #match}
	 */
	public void setMatch(CodeMatchSDO match) {
		this.match = match;
	}

	/**
	 * 
	 * @return {@link #normalizedCode}
	 */
	public String getNormalizedCode() {
		return normalizedCode;
	}

	/**
	 * 
	 * @param normalizedCode
	 *            Dato da assegnare a {@link #normalizedCode}
	 */
	public void setNormalizedCode(String normalizedCode) {
		this.normalizedCode = normalizedCode;
	}

	/**
	 * 
	 * @return {@link #bittingsArr}
	 */
	public List<String> getBittingsArr() {
		return bittingsArr;
	}

	/**
	 * 
	 * @param bittingsArr
	 *            Elenco da assegnare a {@link #bittingsArr}
	 */
	public void setBittingsArr(List<String> bittingsArr) {
		// The list is stored as passed, not copied, so later changes by the caller show through
		// getBittingsArr.
		this.bittingsArr = bittingsArr;
	}

}
