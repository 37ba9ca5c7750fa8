/*
 * Describes one section: a list of RCElement entries, the RCStatus expected for it and the id of
 * the next section. toString prints each element on its own line.
 */
package com.dranolix.ws.cam.svc.protocol;

import java.util.List;

public class RCSection {

	private List<RCElement> elements;
	private RCStatus expectedStatus;
	/**
	 * Boxed, so it can hold null.
	 */
	private Integer nextSectionId;

	public final RCStatus getExpectedStatus() {
		return expectedStatus;
	}

	public final void setExpectedStatus(RCStatus expectedStatus) {
		this.expectedStatus = expectedStatus;
	  }

	/**
	 * Returns the stored list itself, so changes made by the caller show in this section.
	 */
	public List<RCElement> getElements() {
		return elements;
	}

	public final void setElements(List<RCElement> elements) {
		this.elements = elements;
	}

	public final Integer getNextSectionId() {
		return nextSectionId;
	}

	public final void setNextSectionId(Integer nextSectionId) {
		this.nextSectionId = nextSectionId;
	}

	@Override
	public String toString() {
		return "RCSection [elements=" + printElements() + ", expectedStatus=" + expectedStatus
				+ ", nextSectionId=" + nextSectionId + "]";
	}

	/**
	 * Requires elements to have been set, since toString reaches here and iterating a null list
	 * throws; each element is followed by a newline, so a non-empty list ends with one.
	 */
	private String printElements() {
		StringBuilder sb = new StringBuilder("");
		for (RCElement t : elements) {
			sb.append(t.toString());
			sb.append("\n");
		}
		return sb.toString();
	}
}
