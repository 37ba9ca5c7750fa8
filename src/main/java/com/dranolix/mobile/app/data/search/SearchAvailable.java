/*
 * Decides which search kinds a machine offers by switching on the machine variant from the given
 * MachineContext, and finds where a kind sits in such a list. The order of the adds fixes each
 * kind's index, and getPositionByKyndOfSearch reports that index.
 */
package com.dranolix.mobile.app.data.search;

import static com.dranolix.mobile.app.gui.search.KindOfSearch.*;

import com.dranolix.mobile.app.MachineContext;
import com.dranolix.mobile.app.gui.search.KindOfSearch;
import com.dranolix.mobile.app.user.profile.UserRole;

import java.util.ArrayList;
import java.util.List;

public class SearchAvailable {
	
	
	/**
	 * Compares by identity, which is enough for enum constants, and returns the first matching
	 * index or -1 when the kind is absent; for example, RN_SEARCH in the M1000StdClean list gives
	 * 2.
	 */
	public static int getPositionByKyndOfSearch(List<KindOfSearch> availList, KindOfSearch value){
		int result = -1;
		for(int i = 0 ; i< availList.size(); i++) {
			if(availList.get(i) == value) {
				result = i;
				break;
			}
		}
		return result;
	}	
	
	public static List<KindOfSearch> getAvailableKindOfSearch(MachineContext machineContext,  UserRole profile) {
		
        List<KindOfSearch> result = new ArrayList<KindOfSearch>(); 
		
			// Any variant without a case falls to default and gets an empty list.
			switch (machineContext.getMachineRemote().getMachineVariant()) {
			case M007StdClean:
				result.add(SN_CYLINDER_SEARCH);
				result.add(KEYBLANK_SEARCH);
				result.add(RN_SEARCH);
				result.add(CARD_SEARCH);
				result.add(MAKE_MODEL_YEAR_SERIES_SEARCH_VEHICLE);
				result.add(MAKE_MODEL_YEAR_SERIES_SEARCH_MOTORBYKE);
                break;
            case M1000StdClean:
                result.add(MAKE_MODEL_YEAR_SERIES_SEARCH_VEHICLE);
                result.add(MAKE_MODEL_YEAR_SERIES_SEARCH_MOTORBYKE);
                result.add(RN_SEARCH);
				result.add(KEYBLANK_SEARCH);
                break;
            case M1001StdClean:
                result.add(MAKE_MODEL_YEAR_SERIES_SEARCH_VEHICLE);
                result.add(MAKE_MODEL_YEAR_SERIES_SEARCH_MOTORBYKE);
                result.add(SN_CYLINDER_SEARCH);
				// M1001StdClean is the only variant whose main list contains SUBMENU_SEARCH and
				// ADVANCED.
				result.add(SUBMENU_SEARCH);
                    result.add(ADVANCED);
                break;
            case M998StdClean:
				result.add(RN_SEARCH);
				result.add(SN_CYLINDER_SEARCH);
				result.add(KEYBLANK_SEARCH);
				result.add(CARD_SEARCH);
				result.add(MAKE_MODEL_YEAR_SERIES_SEARCH_VEHICLE);
				result.add(MAKE_MODEL_YEAR_SERIES_SEARCH_MOTORBYKE);
                break;
            default:
                break;
			}			
		return result;
	}
	
	
	/**
     * Return the submenu dynamically.
     * */
	public static List<KindOfSearch> getAvailableSubMenuKindOfSearch(MachineContext machineContext, UserRole profile) {
		
        List<KindOfSearch> result = new ArrayList<KindOfSearch>(); 
		
			// M1000StdClean has no case in this switch, so its submenu list is empty, as is the
			// list for any other variant not listed.
			switch (machineContext.getMachineRemote().getMachineVariant()) {
			case M007StdClean:
				result.add(RN_SEARCH);
				result.add(KEYBLANK_SEARCH);
				result.add(SN_CODE_SEARCH);
                result.add(SN_CYLINDER_SEARCH);
                break;
            // These four kinds belong to the only variant whose main list includes SUBMENU_SEARCH.
            case M1001StdClean:
            	result.add(SN_CODE_SEARCH);
                result.add(CARD_SEARCH);
                result.add(KEYBLANK_SEARCH);
                result.add(RN_SEARCH);
                break;
            // The M998StdClean submenu repeats its main list in the same order.
            case M998StdClean:
            	result.add(RN_SEARCH);
				result.add(SN_CYLINDER_SEARCH);
				result.add(KEYBLANK_SEARCH);
				result.add(CARD_SEARCH);
				result.add(MAKE_MODEL_YEAR_SERIES_SEARCH_VEHICLE);
				result.add(MAKE_MODEL_YEAR_SERIES_SEARCH_MOTORBYKE);
                break;
            default:
                break;
			}			
		return result;
	}
	
}
