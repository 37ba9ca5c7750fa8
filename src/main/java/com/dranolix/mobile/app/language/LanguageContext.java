/*
 * Resolves the user's UI language and looks up localized strings for it. getCurrentLanguage fills
 * the cached locale from the stored user-language parameter, falling back to the system locale or
 * English and saving that choice. getMessage tries a machine-variant key before the plain key, and
 * both go through getMessageBase, which maps a key name to a string resource id and reads it in
 * the current language, then in English.
 */
package com.dranolix.mobile.app.language;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import com.dranolix.mobile.app.MachineContext;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.params.KdtParamKey;
import com.dranolix.mobile.app.params.Param;
import com.dranolix.mobile.app.params.ParamString;
import com.dranolix.mobile.app.service.params.ParamService;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LanguageContext {

	private Locale currentLanguage;

	public Locale getCurrentLanguage() {
		if (currentLanguage == null) {
			currentLanguage = loadFromParameters();
			// A stored empty code gives a Locale with an empty language, which is treated as unset
			// too.
			if (currentLanguage == null || currentLanguage.getLanguage().equals("")) {
				currentLanguage = LanguageUtil.getSystemLanguage(); 
				if (!LanguageUtil.isAvailableLanguage(currentLanguage)) {
					currentLanguage = Locale.ENGLISH;
				}
				// Saving the fallback means later runs read it from the parameter instead of
				// checking the system locale again.
				saveToParameters(currentLanguage);
			}		
		}
		return currentLanguage;
	}

	public String getCurrentLanguageId() {
		return LanguageUtil.getLanguageId(getCurrentLanguage());
	}

	public Locale loadFromParameters() {
		ParamString param = MainContext.getInstance().getServices().getParamService().getParameterString(KdtParamKey.applicationUserLanguage); 
		if (param == null) {
			return null;
		}
		return LanguageUtil.getLanguageFromLanguageId(param.getValue());
	}
	
	public void saveToParameters(Locale curr) {
		// The cache is updated first so the new locale takes effect at once; the lowercase code
		// from getLanguage is what gets stored.
		currentLanguage = curr;
		ParamService paramService = MainContext.getInstance().getServices().getParamService();
		ParamString paramLang = paramService.getParameterString(KdtParamKey.applicationUserLanguage);
		if (paramLang == null) {
			paramLang = new ParamString();
			paramLang.setKey(KdtParamKey.applicationUserLanguage);
		}
		paramLang.setValue(curr.getLanguage());
		List<Param> paramsToSave = new ArrayList<Param>();
		paramsToSave.add(paramLang);
		paramService.saveParameters(paramsToSave);
	}
	
	public String getMessage(String property) {
		MachineContext cm = MainContext.getInstance().getCurrentMachineContext();
		String fullMessage = null;
		
		if (cm != null) {
			// Try the machine-variant-specific key first, falling back to the plain key
	    	String[] partsVariant = cm.getMachineRemote().getMachineVariant().toString().split("Std");
	    	// split returns an empty array when the variant name is exactly "Std".
	    	if(partsVariant.length > 0) {
	    		String variantProperty = property+"_"+partsVariant[0];
	    		fullMessage = getMessageBase(variantProperty);
	    		// getMessageBase can echo the key back when no resource exists, so an echo of the
	    		// variant key counts as not found.
	    		if (fullMessage != null && fullMessage.equals(variantProperty)) {
	    			fullMessage = null;
	    		}
	    	}
	    	if (fullMessage == null) {
	    		fullMessage = getMessageBase(property);
	    	}
		} else {
    		fullMessage = getMessageBase(property);
		}
		
		if (fullMessage == null) {
			Log.e(getClass().getName(),"Missing property ["+property+"]");
			return property;
		}
		
		return fullMessage;
		
	}
	
	
	public String getMessageBase(String property) {
		Context context = MainContext.getInstance().getMainActivity().getApplicationContext();
		int id = context.getResources().getIdentifier(property==null?"":property, "string", context.getPackageName());
		if (id == 0) {
			// Retry with underscores turned into dots, e.g. "menu_title" becomes "menu.title".
			id = context.getResources().getIdentifier(property==null?"":property.replace("_", "."), "string", context.getPackageName());
		}

		String retval = null;
		// Identity comparison: the plain lookup runs only when the cached locale is the very
		// object Locale.getDefault() returns, as after the system fallback; while the cache is
		// still null the else branch runs and initialises it.
		if (currentLanguage == LanguageUtil.getSystemLanguage()) {
			try {
				retval = context.getString(id);
			} catch (Resources.NotFoundException e) {
				// Id 0 from a missing name lands here, so the key name itself is returned.
				retval = property==null?"":property;
			}
		} else {
			
			retval = LanguageUtil.getLocaleStringResource(getCurrentLanguage(), id, context);
		}
		
		
		// Null means the resource was missing for the current locale, so English gets one more
		// try.
		if (retval == null) {
			retval = LanguageUtil.getLocaleStringResource(Locale.ENGLISH, id, context);
		}
		
		return retval;
	}
	
}
