/*
 * Enumerates the generic ticket kinds, each with a display subject, a wire code and a visibility
 * flag; TicketParser maps a JSON code to a constant through getTicketGenericType.
 */
package com.dranolix.mobile.app.support.ticket;

public enum  TicketGenericType {

    GENERIC("Generic info",         "generic",              true),
    REGISTRATION_ISSUE("Registration issue",  "registration_issue",    true),
    NONE("none", "none", true);


    private final String subject;
    private final String code;
    private final boolean visible;

    TicketGenericType(String subject, String code, boolean visible) {
        this.subject = subject;
        this.code = code;
        this.visible = visible;
    }

    /**
     * Linear search by code; an unknown or null code falls back to NONE.
     */
    public static TicketGenericType getTicketGenericType(String code){
        for( TicketGenericType b : TicketGenericType.values() ){
            if( b.getCode().equals(code) ){
                return b;
            }
        }
        return NONE;
    }

    public String getSubject() {
        return subject;
    }

    public String getCode() {
        return code;
    }

    /**
     * For example, REGISTRATION_ISSUE gives "support_ticket_type_generic_registration_issue".
     */
    public String getProperty() {
        return "support_ticket_type_generic_"+code;
    }

    public boolean isVisible() {
        return visible;
    }
}
