/*
 * Maps each screen to a string asset id through AssetEnum and turns an id back into its constant
 * with a linear search that falls back to UNKNOW. The search walks values() in declaration order
 * and returns the first equal id, so if two constants ever shared an id, the earlier one would
 * always win.
 */
package com.dranolix.mobile.app.gui;

import com.dranolix.mobile.app.asset.AssetEnum;

public enum FragmentAssetEnum implements AssetEnum {
	/**
	 * The lookup key is the string in parentheses, not the constant name:
	 * getAssetEnumById("ProfileFragment") gives profile, while getAssetEnumById("profile") gives
	 * UNKNOW.
	 */
	splash("SplashScreen"),
	
	detectedDeviceList("DetectedDevicesListFragment"), 
	LOGIN("LoginFragment"), 
	
	modifyAndCutContainer("ModifyAndCutContainer"),
	modifyAndCutReview("ModifyAndCutReview"),
	
	directPanel("DirectPanel"), 
	
	codeSearch("CodeSearch"), 
	
	/**
	 * Web view container
	 */
	WEB_VIEW(""),

	PRODUCTS_FEATURES("Features"),
	
	settingMenu("SettingMenu"), 
	calibrationMenu("CalibrationPanel"),
	jawCalibrationMenu("JawCalibrationsMenu"),
	utilityMenu("UtilityMenuFragment"), 
	infoMenu("InfoPanel"), 
	changeHardware("DetectedDevicesChangeHardwareList"), 
	paramMenu("ParamPanel"), 
	languageList("LanguageList"), 
	diagnosisMenu("DiagnosisMenu"), 
	machineDeviceInputs("MachineDeviceInputs"), 
	machineDeviceStatus("MachineDeviceStatus"), 
	networkStatus("NetworkStatus"), 
	machineAdvancedTest("MachineAdvancedTest"), 

	profile("ProfileFragment"),
	profileProducts("MyProfileProducts"),
	registration("Registration"),
	
	searchMenu("SearchMenu"), 
	serialNumberSearch("SerialNumberSearch"), 
	cylinderSearch("CylinderSearch"), 
	lockSystemByCylinderSearch("LockSystemByCylinderSearch"), 
	keyBlankSerialNumberSearch("KeyBlankSerialNumberSearch"),
	
	snByCardSearch("SnByCardSearch"), 
	snByCylinderSearch("SnByCylinderSearch"), 
	keyBlankSearch("KeyBlankSearch"), 
	brandSearch("BrandSearch"),
	modelSearch("ModelSearch"),
	seriesYearSearch("SeriesYearSearch"),
	cardSearch("CardSearch"),
	advencedSearch("AdvancedSearch"),
	REGISTRATION_USER("RegistrationUserFragment"),
	WALLET_DETTAILS("WalletDetails"),
	MARKET("FragmentMarket"),
	KLHUB("KLHUBAPP"),
	MANUAL("ManualFragment"),

	  prefferedCylinderSearch("PrefferedCylinderSearch"),
	  prefferedBrandSearch("PrefferedBrandSearch"),
	  
	  createNewAccount("CreateNewAccount"),
	  userData("UserData"),
	  verifySms("VerifySms"),
	  verifyEmail("VerifyEmail"),
	  companyData("CompanyData"),
	  preferences("Preferences"),
	  endRegistartion("EndRegistartion"),
	  
	  ONLINE_RESOURCES("OnlineResourcesFragment"),
	  groupArchive("GroupArchive"),
	  subGroupArchive("SubGroupArchive"),
	  archive("Archive"),

	  history("History"),
	  bookmarks("Bookmarks"),
	  decode("Decode"),

	  SUPPORT("Support"),
	  SUPPORT_TICKET_SHARE_FILE("SupportTicketShareFile"),
	  SUPPORT_TOOL_SHARE_FILE("SupportToolShareFile"),
	  SUPPORT_TIKETS("SupportTicket"),

	  PRODUCTS_DETAIL("ProductDetail"),
	  PRODUCTS_EDIT("ProductEdit"),

	NOTIFY_CENTER("NotifyCenter"),

	/**
	 * Fallback returned by getAssetEnumById when the id is null or matches no constant; its own id
	 * unknow also resolves to it.
	 */
	UNKNOW("unknow");

	
	/**
	 * Set only by the constructor and read through getAssetId, which the lookup uses for
	 * comparison.
	 */
	private String assetId;
	
	private FragmentAssetEnum(String assetId) {
		this.assetId=assetId;
	}
	
	@Override
	public String getAssetId() {
		return assetId;
	}

	/**
	 * Get the {@link FragmentAssetEnum} with the specified assetId
	 * @param assetId to search for
	 * @return {@link FragmentAssetEnum} with given id or {@link FragmentAssetEnum#UNKNOW} if not found
	 */
	public static FragmentAssetEnum getAssetEnumById(String assetId) {
		// A null id skips the loop entirely and goes straight to the UNKNOW fallback.
		if (assetId != null) {
			for(FragmentAssetEnum fae : FragmentAssetEnum.values()) {
				// The comparison is exact and case-sensitive, so "loginfragment" does not match
				// LOGIN and the method returns UNKNOW.
				if (fae.getAssetId().equals(assetId)) {
					return fae;
				}
			}
		}

		return UNKNOW;
	}

}
