/*
 * Lists the material choices, each with a code, an icon file name and an editable flag, and turns
 * comma-separated code strings into lists of these constants.
 */
package com.dranolix.mobile.app.data.material;

import com.dranolix.mobile.app.data.common.coded.Coded;

import java.util.ArrayList;
import java.util.List;

public enum MaterialType implements Coded {
	custom("custom",true,"material_custom.png"),
	aluminium("aluminium",false,"material_alluminium.png"),
	brass("brass",false,"material_brass.png"),
	germanSilver("germanSilver",false,"material_germanSilver.png"),
	steel("steel",false,"material_steel.png"),
	steel3mm("steel3mm",false,"material_steel3mm.png"),
	steel6mm("steel6mm",false,"material_steel6mm.png");
	
	MaterialType(String code, boolean editable,String iconFile) {
		this.code = code;
		this.editable=editable;
		this.iconFile=iconFile;
	}
	
	private String code;
	private String iconFile;
	private boolean editable;
	
	public String getName() {
		return code;
	}
	@Override
	public String getProperty() {
		// Puts a prefix before the code, so brass gives material.brass.
		return "material."+getCode();
	}
	@Override
	public String getCode() {
		return code;
	}
	public final String getIconFile() {
		return iconFile;
	}
	
	public final boolean isEditable() {
		return editable;
	}
	/**
	 * Uses valueOf, which matches constant names, so parsing works only because each code equals
	 * its constant's name; an unknown string throws IllegalArgumentException and null throws
	 * NullPointerException.
	 */
	public static MaterialType parse(String value) {
			return MaterialType.valueOf(value);
	}
	public static List<MaterialType> parseList(String value) {
		List<MaterialType> ret = new ArrayList<MaterialType>();
		if (value != null && !value.isEmpty()) {
			// Items are not trimmed, so brass,steel parses but brass, steel throws on the leading
			// space.
			String[] materials = value.split(",");
			for (String code : materials)
			{
				ret.add(parse(code));
			}	
		}
		return ret;
	}
	public static MaterialType getDefaultMaterial(List<MaterialType> materials){
		// The loop can only reassign brass, so the result is brass for a null list, an empty list
		// or any other list.
		MaterialType def = brass;
		if(materials != null)
		{
			for(MaterialType mt: materials) {
				if(mt == MaterialType.brass) {
					def = mt;
					break;
				}
			}
		}
		return def;	
	}
}
