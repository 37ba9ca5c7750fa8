/*
 * Holds the input for a run: machine serial, variant, status, section, card instance, bittings,
 * material, operation data, image size, language and user role, plus the list of answers
 * collected. Both the full constructor and the copy constructor start with a new empty answer
 * list. The no-argument constructor leaves that list null.
 */
package com.dranolix.ws.cam.svc.protocol;

import java.util.ArrayList;
import java.util.List;

public class RCInputData {

	/**
	 * Set only by setUserRole; no constructor takes it, so a copy made with the copy constructor
	 * has a null role.
	 */
	private RCUserRole userRole;
	private RCMachineVariant variant;
	private String machineSerial;
	private int sectionId;
	private List<RCAnswer> answers;
	private RCStatus status;
	/**
	 * An Integer rather than an int, so it can hold null.
	 */
	private Integer cardInstanceId;
	private String bittings;
	private String inputMaterial;
	private String operationData;
	private String imageSize;
	private String lang;

	public RCInputData() {
	}

	/**
	 * Copies every field reference except answers and userRole. The copy gets a fresh empty answer
	 * list and a null role, so answers already recorded on other are not carried over.
	 */
	public RCInputData(RCInputData other) {
		this(other.machineSerial, other.sectionId, other.variant, other.status, other.cardInstanceId, other.bittings, other.inputMaterial, other.operationData, other.imageSize, other.lang);
	}

	public RCInputData(String machineSerial, int sectionId, RCMachineVariant variant, RCStatus status, Integer cardInstanceId, String bittings, String inputMaterial, String operationData, String imageSize, String lang) {
		super();
		this.variant = variant;
		this.machineSerial = machineSerial;
		this.sectionId = sectionId;
		// Answers start empty here. After the no-argument constructor the list stays null until
		// setAnswers runs, so getAnswers can return null.
		this.answers = new ArrayList<>();
		this.status = status;
		this.cardInstanceId = cardInstanceId;
		this.bittings = bittings;
		this.inputMaterial = inputMaterial;
		this.operationData = operationData;
		this.imageSize = imageSize;
		this.lang = lang;
	}

	public final String getBittings() {
		return bittings;
	}

	public final void setBittings(String bittings) {
		this.bittings = bittings;
	}

	public final String getInputMaterial() {
		return inputMaterial;
	}

	public final void setInputMaterial(String inputMaterial) {
		this.inputMaterial = inputMaterial;
	}

	public final String getMachineSerial() {
		return machineSerial;
	}

	public final int getSectionId() {
		return sectionId;
	}

	/**
	 * Returns the live list, not a copy, so adding to it changes this object.
	 */
	public final List<RCAnswer> getAnswers() {
		return answers;
	}

	public final RCMachineVariant getVariant() {
		return variant;
	}

	public final RCStatus getStatus() {
		return status;
	}

	public final Integer getCardInstanceId() {
		return cardInstanceId;
	}

	public final void setMachineSerial(String machineSerial) {
		this.machineSerial = machineSerial;
	}

	public final void setSectionId(int sectionId) {
		this.sectionId = sectionId;
	}

	public final void setVariant(RCMachineVariant variant) {
		this.variant = variant;
	}

	/**
	 * Keeps the given list reference as it is, and null is accepted.
	 */
	public final void setAnswers(List<RCAnswer> answers) {
		this.answers = answers;
	}

	public final void setStatus(RCStatus status) {
		this.status = status;
	}

	public final void setCardInstanceId(Integer cardInstanceId) {
		this.cardInstanceId = cardInstanceId;
	}

	public final String getOperationData() {
		return operationData;
	}

	public final void setOperationData(String operationData) {
		this.operationData = operationData;
	}

	/**
	 * Unlike most accessors here, these are not final and can be overridden.
	 */
	public String getImageSize() {
		return imageSize;
	}

	public void setImageSize(String imageSize) {
		this.imageSize = imageSize;
	}

	public String getLang() {
		return lang;
	}

	public void setLang(String lang) {
		this.lang = lang;
	}

	public final RCUserRole getUserRole() {
		return userRole;
	}

	public final void setUserRole(RCUserRole role) {
		this.userRole = role;
	}

	@Override
	public String toString() {
		// answers prints through the list's toString, which prints each entry with
		// RCAnswer.toString.
		return "RCInputData [machineSerial=" + machineSerial + ", variant=" + variant + ", status=" + status + ", sectionId=" + sectionId + ", answers=" + answers + ", inputMaterial=" + inputMaterial + ", cardInstanceId=" + cardInstanceId + ", bittings=" + bittings + ", operationData=" + operationData + ", imageSize=" + imageSize + ", lang=" + lang + ", rcUserRole=" + userRole + "]";
	}

}
