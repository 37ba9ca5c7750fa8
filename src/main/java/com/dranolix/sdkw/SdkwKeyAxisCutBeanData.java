/*
 * Immutable, serializable record of one axis's cut setup. It holds an integer id, string codes for
 * jaw, jaw side, side stop and tool, and a single string of available materials, all fixed in the
 * constructor.
 */
package com.dranolix.sdkw;

import java.io.Serializable;

public class SdkwKeyAxisCutBeanData implements Serializable {
	private final int id;
	private final String jawCode;
	private final String jawSideCode;
	private final String sideStopCode;
	private final String toolCode;
	private final String availableMaterials;
	
	/**
	 * The parameter named side is stored as sideStopCode. The argument order is id, jaw, jaw side,
	 * side stop, tool, materials.
	 */
	public SdkwKeyAxisCutBeanData(int id, String jawCode, String jawSideCode, String side, String toolCode, String availableMaterials) {
		this.id=id;
		this.jawCode=jawCode;
		this.jawSideCode=jawSideCode;
		this.sideStopCode=side;
		this.toolCode=toolCode;
		this.availableMaterials=availableMaterials;
	}

	public int getId() {
		return id;
	}

	public String getJawCode() {
		return jawCode;
	}

	public String getJawSideCode() {
		return jawSideCode;
	}

	public String getSideStopCode() {
		return sideStopCode;
	}

	public String getToolCode() {
		return toolCode;
	}

	public String getAvailableMaterials() {
		return availableMaterials;
	}

	@Override
	public String toString() {
		// The output is labelled KeyAxisCutBeanData, not the full class name.
		return "KeyAxisCutBeanData [id=" + id + ", jawCode=" + jawCode + ", jawSideCode=" + jawSideCode + ", sideStopCode=" + sideStopCode + ", toolCode="
				+ toolCode + ", availableMaterials=" + availableMaterials + "]";
	}
	
}
