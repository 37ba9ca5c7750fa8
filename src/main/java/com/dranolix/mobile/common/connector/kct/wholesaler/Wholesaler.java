/*
 * Holds one wholesaler's id, code, name, description, state, phone, email and whether the user may
 * see it, all filled through setters after construction. toString prints only the id, code, name
 * and visibility flag, leaving the description, state and contact details out.
 */
package com.dranolix.mobile.common.connector.kct.wholesaler;

/**
 * Wholesaler of a tool. A hidden wholesaler (userVisible false) carries only its name.
 */
public class Wholesaler {

	/**
	 * A boxed Long, so it stays null until set.
	 */
	private Long id;
	private String code;
	private String name;
	private String description;
	private String state;
	private String phone;
	private String email;
	/**
	 * Primitive, so a wholesaler whose flag was never set reads as hidden.
	 */
	private boolean userVisible;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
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

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public boolean isUserVisible() {
		return userVisible;
	}

	public void setUserVisible(boolean userVisible) {
		this.userVisible = userVisible;
	}

	@Override
	public String toString() {
		final StringBuffer sb = new StringBuffer("Wholesaler{");
		sb.append("id=").append(id);
		sb.append(", code='").append(code).append('\'');
		sb.append(", name='").append(name).append('\'');
		// The flag prints as true or false, never null, since it is primitive.
		sb.append(", userVisible=").append(userVisible);
		sb.append('}');
		return sb.toString();
	}
}
