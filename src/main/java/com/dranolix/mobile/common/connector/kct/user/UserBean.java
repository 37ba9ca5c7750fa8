/*
 * Mutable holder for one account's login credentials and session data: email, current, new and
 * testing passwords, access token, role and a remember-password flag. Every field starts null or
 * false unless a constructor or setter fills it. Callers read hasAccessToken to tell whether a
 * non-empty token has been stored.
 */
package com.dranolix.mobile.common.connector.kct.user;

/** Model for user data */
public class UserBean {
	
	/** User email */
	private String email;
	
	/** User password */
	private String password;
	
	/** User access token */
	private String accessToken;

    /** User role */
    private String userRole;
	
	/** New password */
	private String newPassword;
	
	/** Testing password */
	private String testingPassword;
	
	/** Remember password flag */
	private boolean rememberPassword;

    /**
     * @param email User's email
     */
    public UserBean(String email) {
        this.email = email;
    }

    /**
     * Leaves every String null and rememberPassword false; being protected, only subclasses and
     * same-package code can create an empty bean.
     */
    protected UserBean() {}
	
	public UserBean(String email, String password, boolean rememberPassword) {
		// this() assigns nothing, so after this constructor accessToken, userRole, newPassword and
		// testingPassword are still null.
		this();
		this.email = email;
		this.password = password;
		this.rememberPassword = rememberPassword;
	}
	
	public String getPassword() {
		return password;
	}
	public void setPassword(String password) {
		this.password = password;
	}
	public String getNewPassword() {
		return newPassword;
	}
	public void setNewPassword(String newPassword) {
		this.newPassword = newPassword;
	}
	public String getTestingPassword() {
		return testingPassword;
	}
	public void setTestingPassword(String testingPassword) {
		this.testingPassword = testingPassword;
	}
	public String getEmail() {
		return email;
	}
	public void setEmail(String email) {
		this.email = email;
	}

	public boolean isRememberPassword() {
		return rememberPassword;
	}

	public void setRememberPassword(boolean rememberPassword) {
		this.rememberPassword = rememberPassword;
	}

    public String getUserRole() {
        return userRole;
    }

    public void setUserRole(String userRole) {
        this.userRole = userRole;
    }

    public String getAccessToken() {
		return accessToken;
	}

	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}
	
	/**
	 * Both null and "" count as no token: after setAccessToken("") this returns false, but a
	 * whitespace-only token returns true because only isEmpty is checked.
	 */
	public boolean hasAccessToken(){
		return this.accessToken != null && !this.accessToken.isEmpty();
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString() */
	@Override
	public String toString() {
		// Fields are appended in a fixed order, and a null String is appended as the text null, so
		// an unset email prints as email='null'.
		final StringBuffer sb = new StringBuffer("UserBean{");
		sb.append("email='").append(email).append('\'');
		sb.append(", password='").append(password).append('\'');
		sb.append(", accessToken='").append(accessToken).append('\'');
		sb.append(", newPassword='").append(newPassword).append('\'');
		sb.append(", testingPassword='").append(testingPassword).append('\'');
		sb.append(", rememberPassword=").append(rememberPassword);
        sb.append(", userRole='").append(userRole).append('\'');
        sb.append('}');
		return sb.toString();
	}
}
