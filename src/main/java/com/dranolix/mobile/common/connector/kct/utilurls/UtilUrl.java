/*
 * Plain holder for one util URL entry: the group and code that identify it, a display name, the
 * URL and its language. Every field starts null and is filled through its setter. toString prints
 * all six fields and shows null ones as null.
 */
package com.dranolix.mobile.common.connector.kct.utilurls;

/**
 * One util URL entry as read by UtilUrlsParser. Only the id is sure to be set.
 */
public class UtilUrl {

	private Long id;
	private String group;
	private String code;
	private String name;
	/**
	 * Stored as given; nothing here checks its form.
	 */
	private String url;
	private String lang;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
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

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getLang() {
		return lang;
	}

	public void setLang(String lang) {
		this.lang = lang;
	}

	@Override
	public String toString() {
		final StringBuffer sb = new StringBuffer("UtilUrl{");
		sb.append("id=").append(id);
		sb.append(", group='").append(group).append('\'');
		sb.append(", code='").append(code).append('\'');
		sb.append(", name='").append(name).append('\'');
		sb.append(", url='").append(url).append('\'');
		sb.append(", lang='").append(lang).append('\'');
		sb.append('}');
		return sb.toString();
	}
}
