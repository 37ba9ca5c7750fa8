/*
 * Maps server status strings to enum constants and to UI property keys such as
 * "support_ticket_status_on_hold". Lookup compares codes case-insensitively and falls back to
 * UNKNOW when nothing matches.
 */
package com.dranolix.mobile.app.support.ticket;

/**
 * A map between the different status received from server and ui translation
 */
public enum TicketStatus {
    OPEN("Open", "open"), ON_HOLD("on hold", "on_hold"), ESCALATED("escalated", "escalated"), CLOSE("closed", "closed"), UNKNOW("unknow", "unknow");

    private final String code;
    private final String propertyPostfix;

    TicketStatus(String code, String propertyPostfix) {

        this.code = code;
        this.propertyPostfix = propertyPostfix;
    }

    public String getCode() {
        return code;
    }

    public String getProperty() {
        return "support_ticket_status_" + propertyPostfix;
    }

    /**
     * The code must be non-null, since it is lower-cased before comparing. "ON HOLD" matches
     * ON_HOLD through its code "on hold", while "on_hold" matches nothing and yields UNKNOW.
     */
    public static TicketStatus getTicketStatus(String code) {
        for (TicketStatus ticketStatus : TicketStatus.values()) {
            if (ticketStatus.getCode().toLowerCase().equals(code.toLowerCase())) {
                return ticketStatus;
            }
        }
        return TicketStatus.UNKNOW;
    }
}
