package com.dranolix.mobile.common.connector.kct.utilurls;

/**
 * Query for util URLs. Fields left null are omitted from the query string.
 */
public class UtilUrlsFilter {

	private String lang = null;
	private String group = null;
	private String code = null;

	public String getLang() {
		return lang;
	}

	public void setLang(String lang) {
		this.lang = lang;
	}

	public String getGroup() {
		return group;
	}

	public void setGroup(String group) {
		this.group = group;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	/**
	 * Values are appended as given, e.g. lang "en" and group "youtube" give
	 * "?lang=en&group=youtube"; with nothing set the result is empty.
	 */
	public String getFilter() {
		String filter = "";

		if (lang != null)
			filter += "&lang=" + lang;

		if (group != null)
			filter += "&group=" + group;

		if (code != null)
			filter += "&code=" + code;

		return filter.isEmpty() ? filter : "?" + filter.substring(1);
	}
}
