/*
 * Holds one user's profile: personal and contact data, consent flags, account timestamps, interest
 * codes, tool ownership, the profile's id, code, name and role, the wallet and a list of
 * notifications. The owning UserBean is given at construction and can be swapped later. Interest
 * codes are stored as strings and are turned to and from UserInterestsEnum through
 * UserProfileParser whenever the enum view is read or written. New notifications are added through
 * addUserNotification, which skips a type already present, and toString prints a short summary
 * that starts with the user's email.
 */
package com.dranolix.mobile.common.connector.kct.user.profile;

import com.dranolix.mobile.common.connector.kct.tool.OtherTool;
import com.dranolix.mobile.common.connector.kct.user.UserBean;
import com.dranolix.mobile.common.connector.kct.user.UserNotificationType;
import com.dranolix.mobile.common.connector.kct.user.wallet.UserWallet;

import java.util.ArrayList;
import java.util.List;

/** Model for the user's profile, filled by UserProfileParser from the user endpoint */
public class UserProfileBean {

	/** The user (credentials and token) this profile belongs to */
	private UserBean userBean;

	/**
	 * Boxed, like the other numeric fields here, so null means not set yet rather than zero.
	 */
	private Long id;
	private String name;
	private String surname;
	private String company;
	private String province;
	private String state;
	private String city;
	private String address;
	private String zipcode;
	private String phone;
	private String phoneMobile;
	private String fax;
	private String language;
	private String vat_number;
	/**
	 * Stays null until set, since a Double has no zero default as a primitive would.
	 */
	private Double latitude;
	private Double longitude;
	private WhoAmI whoAmI;

	/**
	 * Primitive flags start as false, so an unset flag cannot be told apart from one set to false.
	 */
	private boolean privacy;
	private boolean newsletter;
	private boolean eula;
	private boolean mobile_verified;

	/**
	 * Timestamps are kept as plain strings; nothing in this class parses or compares them.
	 */
	private String registeredAt;
	private String registeredFrom;
	private String lastLogInAt;
	private String confirmedAt;
	private String createdAt;
	private String updatedAt;

	/** Interest codes, see UserInterestsEnum */
	private List<String> interest = new ArrayList<String>();

	/**
	 * Like the flags above, these default to false until set.
	 */
	private boolean hasKeyLineTools;
	private boolean hasOtherManufacturersTools;
	/**
	 * Starts as an empty list, but setOtherTools stores whatever list it is given, null included.
	 */
	private List<OtherTool> otherTools = new ArrayList<OtherTool>();

	private Integer profileId;
	private String profileCode;
	private String profileName;
	private UserProfileRoule userProfileRoule;

	/**
	 * Null until setUserWallet is called; the constructor does not create a wallet.
	 */
	private UserWallet userWallet;

	/** Notifications about this profile; never null */
	private final List<UserNotificationType> userNotifications = new ArrayList<UserNotificationType>();

	/**
	 * @param userBean the user this profile belongs to
	 */
	public UserProfileBean(UserBean userBean) {
		// Only the owner is set here; every other field keeps its default until a setter runs.
		this.userBean = userBean;
	}

	public UserBean getUserBean() {
		return userBean;
	}

	/**
	 * Swaps the owner; toString then prints the new user's email.
	 */
	public void setUserBean(UserBean userBean) {
		this.userBean = userBean;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSurname() {
		return surname;
	}

	public void setSurname(String surname) {
		this.surname = surname;
	}

	public String getCompany() {
		return company;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getZipcode() {
		return zipcode;
	}

	public void setZipcode(String zipcode) {
		this.zipcode = zipcode;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getPhoneMobile() {
		return phoneMobile;
	}

	public void setPhoneMobile(String phoneMobile) {
		this.phoneMobile = phoneMobile;
	}

	public String getFax() {
		return fax;
	}

	public void setFax(String fax) {
		this.fax = fax;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public String getVat_number() {
		return vat_number;
	}

	public void setVat_number(String vat_number) {
		this.vat_number = vat_number;
	}

	public Double getLatitude() {
		return latitude;
	}

	public void setLatitude(Double latitude) {
		this.latitude = latitude;
	}

	public Double getLongitude() {
		return longitude;
	}

	public void setLongitude(Double longitude) {
		this.longitude = longitude;
	}

	public WhoAmI getWhoAmI() {
		return whoAmI;
	}

	public void setWhoAmI(WhoAmI whoAmI) {
		this.whoAmI = whoAmI;
	}

	public boolean isPrivacy() {
		return privacy;
	}

	public void setPrivacy(boolean privacy) {
		this.privacy = privacy;
	}

	public boolean isNewsletter() {
		return newsletter;
	}

	public void setNewsletter(boolean newsletter) {
		this.newsletter = newsletter;
	}

	public boolean isEula() {
		return eula;
	}

	public void setEula(boolean eula) {
		this.eula = eula;
	}

	public boolean isMobile_verified() {
		return mobile_verified;
	}

	public void setMobile_verified(boolean mobile_verified) {
		this.mobile_verified = mobile_verified;
	}

	public String getRegisteredAt() {
		return registeredAt;
	}

	public void setRegisteredAt(String registeredAt) {
		this.registeredAt = registeredAt;
	}

	public String getRegisteredFrom() {
		return registeredFrom;
	}

	public void setRegisteredFrom(String registeredFrom) {
		this.registeredFrom = registeredFrom;
	}

	public String getLastLogInAt() {
		return lastLogInAt;
	}

	public void setLastLogInAt(String lastLogInAt) {
		this.lastLogInAt = lastLogInAt;
	}

	public String getConfirmedAt() {
		return confirmedAt;
	}

	public void setConfirmedAt(String confirmedAt) {
		this.confirmedAt = confirmedAt;
	}

	public String getCreatedAt() {
		return createdAt;
	}

	public void setCreatedAt(String createdAt) {
		this.createdAt = createdAt;
	}

	public String getUpdatedAt() {
		return updatedAt;
	}

	public void setUpdatedAt(String updatedAt) {
		this.updatedAt = updatedAt;
	}

	/**
	 * Returns the stored list itself, so changes made through it show up in this bean.
	 */
	public List<String> getInterest() {
		return interest;
	}

	/**
	 * Keeps the caller's list rather than a copy, and later enum views read from it.
	 */
	public void setInterest(List<String> interest) {
		this.interest = interest;
	}

	/**
	 * The interest codes as enums; unknown codes are left out.
	 */
	public List<UserInterestsEnum> getInterestsEnumList() {
		// Converted again on each call, so it always follows the current content of interest.
		return UserProfileParser.getUserInterestsEnumList(interest);
	}

	public void setInterestsEnumList(List<UserInterestsEnum> interests) {
		// Replaces the whole code list with the codes UserProfileParser builds from the enums.
		this.interest = UserProfileParser.getUserInterestsList(interests);
	}

	public boolean isInterest(UserInterestsEnum userInterest) {
		// Builds the full enum list each time and then searches it.
		return getInterestsEnumList().contains(userInterest);
	}

	/**
	 * Uses get rather than is, unlike the other boolean getters here.
	 */
	public boolean getHasKeyLineTools() {
		return hasKeyLineTools;
	}

	public void setHasKeyLineTools(boolean hasKeyLineTools) {
		this.hasKeyLineTools = hasKeyLineTools;
	}

	public boolean getHasOtherManufacturersTools() {
		return hasOtherManufacturersTools;
	}

	public void setHasOtherManufacturersTools(boolean hasOtherManufacturersTools) {
		this.hasOtherManufacturersTools = hasOtherManufacturersTools;
	}

	public List<OtherTool> getOtherTools() {
		return otherTools;
	}

	public void setOtherTools(List<OtherTool> otherTools) {
		this.otherTools = otherTools;
	}

	public Integer getProfileId() {
		return profileId;
	}

	public void setProfileId(Integer profileId) {
		this.profileId = profileId;
	}

	public String getProfileCode() {
		return profileCode;
	}

	public void setProfileCode(String profileCode) {
		this.profileCode = profileCode;
	}

	public String getProfileName() {
		return profileName;
	}

	public void setProfileName(String profileName) {
		this.profileName = profileName;
	}

	public UserProfileRoule getUserProfileRoule() {
		return userProfileRoule;
	}

	public void setUserProfileRoule(UserProfileRoule userProfileRoule) {
		this.userProfileRoule = userProfileRoule;
	}

	public UserWallet getUserWallet() {
		return userWallet;
	}

	public void setUserWallet(UserWallet userWallet) {
		this.userWallet = userWallet;
	}

	/**
	 * Returns the live list; adding to it directly skips the duplicate check in
	 * addUserNotification.
	 */
	public List<UserNotificationType> getUserNotifications() {
		return userNotifications;
	}

	/**
	 * A type already in the list is not added again.
	 */
	public List<UserNotificationType> addUserNotification(UserNotificationType userNotificationType) {
		// contains compares with equals, so a type already present is left alone; adding the same
		// type twice leaves one entry.
		if (!userNotifications.contains(userNotificationType)) {
			userNotifications.add(userNotificationType);
		}
		// Gives back the same list, not a copy, so the caller sees every notification held.
		return userNotifications;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString() */
	@Override
	public String toString() {
		// Opens with the class name and closes with a brace, as the toString methods of UtilUrl
		// and Wholesaler do.
		final StringBuffer sb = new StringBuffer("UserProfileBean{");
		// Only the email of the user is shown, so the text never carries its password or token.
		sb.append("email='").append(userBean != null ? userBean.getEmail() : null).append('\'');
		// Only the fields below are printed; phone, address, coordinates, dates, tools and wallet
		// are left out.
		sb.append(", id=").append(id);
		sb.append(", name='").append(name).append('\'');
		sb.append(", surname='").append(surname).append('\'');
		sb.append(", company='").append(company).append('\'');
		sb.append(", state='").append(state).append('\'');
		sb.append(", city='").append(city).append('\'');
		sb.append(", language='").append(language).append('\'');
		// StringBuffer prints a null whoAmI or userProfileRoule as the text null.
		sb.append(", whoAmI=").append(whoAmI);
		sb.append(", profileCode='").append(profileCode).append('\'');
		sb.append(", userProfileRoule=").append(userProfileRoule);
		sb.append('}');
		return sb.toString();
	}
}
