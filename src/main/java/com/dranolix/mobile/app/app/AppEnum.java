/*
 * Fixed catalogue of launchable apps, each pairing a display name, the package that AppLauncher
 * checks and starts, and a property key.
 */
package com.dranolix.mobile.app.app;

/**
 * 
 * contains all app's properties
 */
public enum AppEnum {

	KCT("KCT","it.keyline.cloningtool","app.launcher.kctName"),
	KDT("KDT","com.dranolix.mobile.app","app.launcher.kdtName"),
	KHUB("KHUB","com.dranolix.mobile.hub","app.launcher.khubName"),
	/**
	 * NONE carries nulls in all three fields, so every getter returns null for it.
	 */
	NONE(null,null,null);
	
	private final String name;
	private final String packageName;
	private final String property;
	
	private AppEnum(String name, String packageName, String property){
		this.name = name;
		this.packageName = packageName;
		this.property=property;
	}

	public String getName() {
		return name;
	}

	public String getPackageName() {
		return packageName;
	}

	public String getProperty() {
		return property;
	}
	
}
