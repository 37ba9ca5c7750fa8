package com.dranolix.mobile.app.user.profile;

import com.dranolix.ws.cam.svc.protocol.RCUserRole;

/**
 * The role of the current user: level and name of its UserRoleEnum plus the enum's constant name
 * as code.
 */
public class UserRole implements Cloneable {

    private final int level;
    private final String name;
    private final String code;

    public UserRole(int level, String name, String code) {
        this.level = level;
        this.name = name;
        this.code = code;
    }

    /**
     * Null when the code names no UserRoleEnum constant.
     */
    public UserRoleEnum getRoleEnum() {
        return UserRoleEnum.parse(code);
    }

    /**
     * The role's display name, e.g. "Service".
     */
    public String getDescription() {
        return name;
    }

    /**
     * The CAM protocol role of the same name; a code with no role maps to ADMIN.
     */
    public RCUserRole getRcUserRole() {
        UserRoleEnum roleEnum = getRoleEnum();
        return roleEnum != null ? RCUserRole.valueOf(roleEnum.name()) : RCUserRole.ADMIN;
    }

    @Override
    public UserRole clone() throws CloneNotSupportedException {
        return (UserRole) super.clone();
    }

    /**
     * Two roles are equal when level, name and code are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof UserRole)) return false;
        UserRole other = (UserRole) o;
        return level == other.level
                && (name != null ? name.equals(other.name) : other.name == null)
                && (code != null ? code.equals(other.code) : other.code == null);
    }

    @Override
    public int hashCode() {
        return 31 * level + (code != null ? code.hashCode() : 0);
    }

    public enum UserRoleEnum {
        ADMIN(50, "Office"),
        DEALER(70, "Dealer"),
        SERVICE(80, "Service"),
        FACTORY(100, "Factory");

        private final int level;
        private final String name;

        UserRoleEnum(int level, String name) {
            this.level = level;
            this.name = name;
        }

        public int getLevel() {
            return level;
        }

        public String getName() {
            return name;
        }

        /**
         * Matches the constant name exactly, e.g. "SERVICE". Null or unknown text gives null.
         */
        public static UserRoleEnum parse(String code) {
            if (code != null) {
                for (UserRoleEnum value : values()) {
                    if (value.name().equals(code)) {
                        return value;
                    }
                }
            }
            return null;
        }
    }
}
