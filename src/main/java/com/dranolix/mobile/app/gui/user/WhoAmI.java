/*
 * Lists profile roles, each pairing a translation key with the string used in JSON;
 * getStringToTraslateFromJSON maps a JSON string back to its translation key.
 */
package com.dranolix.mobile.app.gui.user;

import java.util.ArrayList;
import java.util.List;

public enum WhoAmI {
	
	HARDWARE_STORE_OWNER("kct.user.profile.WhoAmI_Hardware_store_owner", "WhoAmI_Hardware_store_owner"),
	KEY_SPECIALIST("kct.user.profile.WhoAmI_Key_Specialist", "WhoAmI_Key_Specialist"),
	LOCK_MANUFACTURER("kct.user.profile.WhoAmI_Lock_manufacturer", "WhoAmI_Lock_manufacturer"),
	GENERIC_DISTRIBUTOR("kct.user.profile.WhoAmI_Generic_distributor", "WhoAmI_Generic_distributor"),
	SPECIALIZED_DISTRIBUTOR("kct.user.profile.WhoAmI_Specialized_distributor", "WhoAmI_Specialized_distributor"),
	OTHER("kct.user.profile.WhoAmI_Other", "WhoAmI_Other");
	
	private String stringToTraslate;
	private String stringToJSON;
	
	WhoAmI (String stringToTraslate, String stringToJSON) {
		this.stringToTraslate = stringToTraslate;
		this.stringToJSON = stringToJSON;
	}
	
	public String getStringToTraslate() {
		return stringToTraslate;
	}
	
	/**
	 * Enum constants exist once per process, so this setter changes the key for every user of that
	 * constant.
	 */
	public void setStringToTraslate(String string) {
		this.stringToTraslate = string;
	}
	
	public String getStringToJSON() {
		return stringToJSON;
	}
	
	public void setStringToJSON(String stringToJSON) {
		this.stringToJSON = stringToJSON;
	}
	
	/**
	 * Searches the six constants in order and returns the translation key of the first match, or
	 * the input unchanged if none matches. For example, "WhoAmI_Other" returns
	 * "kct.user.profile.WhoAmI_Other" and "foo" returns "foo". A null input matches nothing and is
	 * returned as null.
	 */
	public static String getStringToTraslateFromJSON(String sJSON){
		List<WhoAmI> lWhoAmITypes = new ArrayList<>();
		lWhoAmITypes.add(HARDWARE_STORE_OWNER);
		lWhoAmITypes.add(KEY_SPECIALIST);
		lWhoAmITypes.add(LOCK_MANUFACTURER);
		lWhoAmITypes.add(GENERIC_DISTRIBUTOR);
		lWhoAmITypes.add(SPECIALIZED_DISTRIBUTOR);
		lWhoAmITypes.add(OTHER);
		for (WhoAmI i: lWhoAmITypes) {
			if (i.getStringToJSON().equals(sJSON)) {
				sJSON = i.stringToTraslate;
				break;
			}
		}
		return sJSON;
	}
}
