package com.dranolix.mobile.app.service;

import com.dranolix.mobile.app.context.KDTRelease;
import com.dranolix.mobile.app.context.KDTRelease.KDTReleaseType;

/**
 * Web service type used in Tablet app.
 * 
 * Modify/create values into this Enum to change creation of KDT Web services properties.
 * 
 *
 */
public enum KdtWsType {
	// normal server
	WS_DEV("Developer", 
			KDTReleaseType.KDT_DEV, 
			"http://10.82.48.34:8080", 
			"TEST", 
			KdtWsRole.SPECIAL, 
			true, "settings.kdtwstype.dev", "Developer server"),
	
	WS_TEST("Test", 
			KDTReleaseType.KDT_TEST, 
			"https://staging.example/kdt", 
			"TEST", KdtWsRole.TEST, true, "settings.kdtwstype.test_kct", "Test server"),

	WS_PROD("Production", 
			KDTReleaseType.KDT_RELEASE, 
			"https://kct.example/kdt", 
			"REAL", 
			KdtWsRole.NORMAL, true, "settings.kdtwstype.prod", "Production server"), 

	// factory server
	WS_FACTORY_DEV("Factory Developer", 
			KDTReleaseType.KDT_FACTORY_DEV, 
			"http://10.82.48.34:8080", 
			"TEST",
			KdtWsRole.SPECIAL, 
			true, "settings.kdtwstype.factory", "Factory developer server"), 
	/**
	 * The three factory constants share one translation property key, so it resolves to the same
	 * text for all of them.
	 */
	WS_FACTORY_TEST("Factory Test", 
			KDTReleaseType.KDT_FACTORY_TEST, 
			"https://staging.example/kdt", 
			"TEST", KdtWsRole.SPECIAL, true, "settings.kdtwstype.factory", "Factory test server"), 
	WS_FACTORY_PROD("Factory", 
			KDTReleaseType.KDT_FACTORY_PROD,
			"https://kct.example/kdt", 
			"REAL",
			KdtWsRole.NORMAL, true, "settings.kdtwstype.factory", "Factory production server"),

	/**
	 * The semicolon ends the constant list; new constants go above it and need all eight
	 * constructor arguments.
	 */
	;
	/**
	 * KDT Web service role.
	 * 
	 */
	public enum KdtWsRole {
		/**
		 * SPECIAL KDTWS role.
		 */
		SPECIAL, 
		/**
		 * TEST KDTWS role. 
		 */
		TEST, 
		/**
		 * NORMAL KDTWS role. 
		 */
		NORMAL;
	}
	
	// name 
	private final String name;
	
	// http type
	private final String url;
	
	// kct service type
	private final String kctServiceType;
	
	// role 
	private final KdtWsRole kdtWsRole;
	
	// description 
	private final String description;
	
	// needed login
	private final boolean loginNeeded;
	// property
	private final String translationProperty;
	// release type
	private final KDTReleaseType kdtReleaseType;
	
	/**
	 * Argument order differs from field order: the URL is third and the description last, after
	 * translationProperty.
	 */
	KdtWsType(String name, KDTReleaseType kdtReleaseType, String kdtUrl, String kctServiceType, KdtWsRole role, boolean loginNeeed, String translationProperty, String description) {
		this.name = name;

		this.kdtReleaseType = kdtReleaseType;
		
		this.url = kdtUrl;
		this.kctServiceType = kctServiceType;
		this.kdtWsRole = role;
		this.loginNeeded = loginNeeed;
		this.translationProperty = translationProperty;
		this.description = description;
	}
	
	public boolean isLoginNeeded() {
		return loginNeeded;
	}

	public String getTranslationProperty() {
		return translationProperty;
	}

	public String getName() {
		return name;
	}

	/**
	 * The system property app.server.url, when set, replaces every type's fixed URL.
	 */
	public String getUrl() {
		return System.getProperty("app.server.url", url);
	}

	public String getDescription() {
		return description;
	}

	public KdtWsRole getKdtWsRole() {
		return kdtWsRole;
	}
	
	/**
	 * Returns the same value as getKdtWsRole().
	 */
	public KdtWsRole getRole() {
		return kdtWsRole;
	}

	/**
	 * The service type is stored as a string and resolved through ServiceType.getServiceType on
	 * every call.
	 */
	public ServiceType getKctServiceType() {
		return ServiceType.getServiceType(kctServiceType);
	}

	public KDTReleaseType getKdtReleaseType() {
		return kdtReleaseType;
	}
	
	/**
	 * Return type related with {@link KDTRelease#getType()}, or {@link #WS_PROD} if none matches.
	 */
	public static KdtWsType loadFromRelease() {
		// Returns the first constant in declaration order with a matching release type, so each
		// release type should belong to one constant only. A null type, or a type with no match,
		// falls back to WS_PROD.
		KDTReleaseType kdtReleaseType = KDTRelease.getType();
		if(kdtReleaseType != null) {
			for (KdtWsType kdtWsType : KdtWsType.values()) {
				if(kdtWsType.getKdtReleaseType() == kdtReleaseType) {
					return kdtWsType;
				}
			}
		}
		return KdtWsType.WS_PROD;
	}
	
	public static String getKdtWsTypeDebugCode(KdtWsType kdtWsType) {
		// Delegates to the release type; a null kdtWsType throws NullPointerException.
		return KDTRelease.getKdtReleaseTypeDebugCode(kdtWsType.getKdtReleaseType());
	}
}
