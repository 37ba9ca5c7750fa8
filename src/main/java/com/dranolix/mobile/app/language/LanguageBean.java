/*
 * Immutable pair of a Locale and its display label; toString returns the label, so anything that
 * renders the bean through toString shows that text.
 */
package com.dranolix.mobile.app.language;

import java.util.Locale;

public class LanguageBean {
	
	private final Locale locale;
    private final String description;

    public LanguageBean(Locale locale, String description) {
    	this.locale = locale;
        this.description = description;
    }

    
    public final Locale getLocale() {
		return locale;
	}


	public final String getDescription() {
		return description;
	}


	@Override
    public String toString() {
        return this.description;
    }

}
