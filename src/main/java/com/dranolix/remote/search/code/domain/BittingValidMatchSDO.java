package com.dranolix.remote.search.code.domain;

/**
 * Plain holder pairing a normalized code with the bitting to search. Neither value is checked, and
 * both stay null until their setters run.
 */
public class BittingValidMatchSDO {
	
	/* Variabili di istanza */
	
	/**
	 * Codice normalizzato presente nel database
	 */
	private String normalizedCode;
	
	/**
	 * Bitting da ricercare
	 */
	private String bittingString;
	
	/* Metodi pubblici */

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
	 * @return {@link #bittingString}
	 */
	public String getBittingString() {
		return bittingString;
	}

	/**
	 * 
	 * @param bittingString
	 *            Dato da assegnare a {@link #bittingString}
	 */
	public void setBittingString(String bittingString) {
		this.bittingString = bittingString;
	}
}
