/*
 * Static helpers around a fixed, lazily built list of supported languages and around reading
 * Android string resources in a chosen locale. The list order matters: getIdByCode returns
 * positions in it, and code lookups take the first matching entry. Codes convert both ways:
 * getLanguageId turns a Locale into an uppercase code, and getLanguageFromLanguageId maps a code
 * back, ignoring case, to the listed Locale instance. getLocaleStringResource reads a resource
 * under another locale, and getSpecificlanguageStringResource resolves a resource name before
 * calling it.
 */
package com.dranolix.mobile.app.language;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.params.KdtParamKey;
import com.dranolix.mobile.app.params.ParamString;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LanguageUtil {
	
	/**
	 * Filled on the first getAvailableLanguages call and never rebuilt, so every caller shares the
	 * same list object.
	 */
	private static List<LanguageBean> availableLanguages = null;
	
	
	private static List<LanguageBean> createAvailableLanguages() {
		List<LanguageBean> retval = new ArrayList<LanguageBean>();
		// Each entry's position is its id for getIdByCode, so inserting or reordering entries
		// changes the ids returned for existing codes.
		retval.add(new LanguageBean(Locale.ENGLISH,"ENGLISH"));
		retval.add(new LanguageBean(Locale.ITALIAN,"ITALIAN"));
		retval.add(new LanguageBean(Locale.GERMAN,"GERMAN"));
		retval.add(new LanguageBean(new Locale("es",""),"SPANISH"));
		retval.add(new LanguageBean(Locale.FRENCH,"FRENCH"));
		retval.add(new LanguageBean(new Locale("nl",""),"DUTCH"));
		retval.add(new LanguageBean(new Locale("tr",""),"TURKISH"));
		retval.add(new LanguageBean(new Locale("cs",""),"CZECH"));
		retval.add(new LanguageBean(new Locale("zh",""),"CHINESE SIMPLIFIED"));
		retval.add(new LanguageBean(Locale.JAPANESE,"JAPANESE"));
		retval.add(new LanguageBean(new Locale("sv",""),"SVENSKA"));
		retval.add(new LanguageBean(new Locale("da",""),"DANISH"));
		retval.add(new LanguageBean(new Locale("no",""),"NORSK"));
		retval.add(new LanguageBean(new Locale("ar",""),"ARABIC"));
		retval.add(new LanguageBean(new Locale("ru",""),"RUSSIAN"));
		retval.add(new LanguageBean(new Locale("sl",""),"SLOVENE"));
		retval.add(new LanguageBean(new Locale("hr",""),"CROATIA"));
		retval.add(new LanguageBean(new Locale("th",""),"THAI"));
		retval.add(new LanguageBean(new Locale("pt",""),"PORTUGUESE"));
		retval.add(new LanguageBean(new Locale("zh_rTW",""),"CHINESE TRADITIONAL"));
		retval.add(new LanguageBean(Locale.TRADITIONAL_CHINESE,"CHINESE SEMPLIFIED"));
		retval.add(new LanguageBean(new Locale("ee",""),"ESTONIAN"));
			
		return retval;
	}
	
	
	public static List<LanguageBean> getAvailableLanguages() {
		
		if (availableLanguages == null) {
			availableLanguages = createAvailableLanguages();
		}
		
		return availableLanguages;
	}
	
	public static Locale getLanguageFromLanguageId(String languadeId) {
		if (languadeId == null) {
			return null;
		}
		
		for (LanguageBean lang : getAvailableLanguages()) {
			// Only the language code is compared, e.g. "IT" and "it" both return Locale.ITALIAN.
			if (lang.getLocale().getLanguage().toLowerCase().equals(languadeId.toLowerCase())) {
				return lang.getLocale();
			}
		}
		// Unlisted codes still produce a Locale, so a non-null id never yields null.
		return new Locale(languadeId);
	}

	public static int getIdByCode(String compare) {
		if (compare == null) {
			// Null and unmatched codes both give 0, the index of the English entry.
			return 0;
		}
		
		List<LanguageBean> languages = getAvailableLanguages();
		for (int i=0; i<languages.size();i++) {
			if (languages.get(i).getLocale().getLanguage().toLowerCase().equals(compare.toLowerCase())) {
				return i;
			}
		}
		
		
		return 0;
	}

	public static String getLanguage() {
		
		ParamString param = MainContext.getInstance().getServices().getParamService().getParameterString(KdtParamKey.applicationUserLanguage); 
		// Reads the same user-language parameter as LanguageContext and returns it uppercased.
		return normalizeLanguage(param.getValue().toUpperCase());
	}
	
	private static String normalizeLanguage(String language) {
		// Returns its input unchanged; both uppercase code getters pass through it.
		return language;
	}

	
	public static String getLanguageId(Locale locale) {
		return normalizeLanguage(locale.getLanguage().toUpperCase());
	}
	
	
	public static String getLanguageFromId(String languageCode) {
		// Treats the code as a country, not a language, and returns that country's display name in
		// the default locale.
		return new Locale("",languageCode).getDisplayCountry();
	}
	 
	 
	public static Locale getSystemLanguage() {
		return Locale.getDefault();
	}

	
	public static boolean isAvailableLanguage(Locale l) {
		for (LanguageBean lang : getAvailableLanguages()) {
			// Matches when a listed locale's full toString, lowercased, equals the given language
			// code; e.g. default "it_IT" has code "it", which matches Locale.ITALIAN, whose
			// toString is "it".
			if (lang.getLocale().toString().toLowerCase().equals(l.getLanguage())) {
				return true;
			}
		}
		return false;
	}
	
	

    public static String getLocaleStringResource(Locale requestedLocale, int resourceId, Context context) {
        String result = null;
        try {                      
			// From API 17 a separate configuration context is built, so the shared Resources keep
			// their own locale.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
				Configuration configuration = new Configuration(context.getResources().getConfiguration());
			    configuration.setLocale(requestedLocale);
			    Context localizedContext = context.createConfigurationContext(configuration);
			    result = localizedContext.getText(resourceId).toString();
			}
			else {
				Resources resources = context.getResources();
				Configuration configuration = resources.getConfiguration();
				// Older platforms switch the shared configuration to the requested locale and
				// restore the saved one after reading.
				Locale savedLocale = configuration.locale;
				configuration.locale = requestedLocale;
				resources.updateConfiguration(configuration, null);
				result = resources.getString(resourceId);
				configuration.locale = savedLocale;
				resources.updateConfiguration(configuration, null);
			}            
        } catch (Resources.NotFoundException e) {
			// Missing ids, including 0, give null so callers can fall back to another locale.
			result = null;
		}

        return result;
    }

    public static String getSpecificlanguageStringResource(String resourceName, Locale locale, Context context) {
    	// An unknown resourceName resolves to id 0, which ends as null through the catch above.
    	return  getLocaleStringResource(locale, context.getResources().getIdentifier(resourceName, "string", context.getPackageName()), context);
    }
	
}
