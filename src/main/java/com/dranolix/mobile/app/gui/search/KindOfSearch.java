/*
 * Lists the kinds of search, each with a numeric id, an icon name and a name string. parseId turns
 * a stored id back into its constant.
 */
package com.dranolix.mobile.app.gui.search;

/**
 * elenco tipi di ricerche
 *
 */
public enum KindOfSearch {

	UNKNOWN(-1, "", ""),

	SN_CODE_SEARCH(2, "", "asset.modifyCodeSearch.titleId" ),
	SN_CYLINDER_SEARCH(4, "icone_cylinder" , "asset.header.detail.CYLINDER"),
	CARD_SEARCH(5, "icone_menu_card", "asset.cardSearch.titleId"),
	KEYBLANK_SEARCH(9, "icone_menu_keyblanks", "app.submenu.keyblank"),
	RN_SEARCH(10, "icone_menurn", "RN"),
	MAKE_MODEL_YEAR_SERIES_SEARCH_VEHICLE(16, "icone_menuvehicles", ""),
	MAKE_MODEL_YEAR_SERIES_SEARCH_MOTORBYKE(17, "icone_menumoto", ""),
	MULTI_SEARCH(18, "", ""),
	ADVANCED(19, "ic_search_advanced", ""),
	ARCHIVE(20, "", ""),
	SUBMENU_SEARCH(21, "ic_sub_menu_search", ""),

	BOOKMARK_CARD(90, "", ""),
	BOOKMARK_SERIAL_NUMBER(91, "", ""),
	HISTORY(92, "", "");


	private final int id;
	private final String icon;
	private final String name;

	private KindOfSearch(int id, String icon, String name){
		this.id = id;
		this.icon = icon;
		this.name = name;
	}

	public final int getId(){
		return id;
	}

	public String getIcon(){
		return icon;
	}

	public String getName(){
		return name;
	}


	/**
	 * Scans every constant for a matching id. parseId(-1) gives UNKNOWN, but an id that no
	 * constant uses, such as 3, gives null rather than UNKNOWN, so callers have to handle null.
	 */
	public static KindOfSearch parseId(int id){
		KindOfSearch[] values = KindOfSearch.values();
		for (KindOfSearch kindOfSearch : values) {
			if(kindOfSearch.getId() == id){
				return kindOfSearch;
			}
		}
		return null;
	}
}
