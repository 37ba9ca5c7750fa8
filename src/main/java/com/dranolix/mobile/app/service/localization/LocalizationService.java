/*
 * Declares localization searches that return LocalizationBean lists for a text and a language
 * negotiation value. One form also takes domain and entity lists to search in and to exclude, and
 * both may throw LocalizationException.
 */
package com.dranolix.mobile.app.service.localization;

import com.dranolix.mobile.app.localization.LocalizationBean;
import com.dranolix.mobile.app.localization.exception.LocalizationException;
import com.dranolix.mobile.app.service.Service;

import java.util.List;

public interface LocalizationService extends Service {

	public List<LocalizationBean> search(String text, String languageNegotiationValue)
			throws LocalizationException;

	public List<LocalizationBean> search(String searchDomainList, String searchEntityList,
			String exclusionDomainList, String exclusionEntityList, String text,
			String languageNegotiationValue) throws LocalizationException;

}
