/*
 * Maps each user role to its lowercase role code and looks a role up by code.
 */
package com.dranolix.ws.cam.svc.protocol;

public enum RCUserRole {

	ADMIN("admin"), FACTORY("factory"), SERVICE("service"), DEALER("dealer");

	private final String roleCode;

	private RCUserRole(String role) {
		this.roleCode = role;
	}

	public String getRoleCode() {
		return roleCode;
	}

	/**
	 * Matching is exact and case-sensitive; null or an unknown code such as "Admin" falls back to
	 * ADMIN.
	 */
	public static RCUserRole getUserRoleByCode(String role) {
		if (role != null) {
			for (RCUserRole userRole : RCUserRole.values()) {
				if (userRole.getRoleCode().equals(role)) {
					return userRole;
				}
			}
		}
		return ADMIN;
	}
}
