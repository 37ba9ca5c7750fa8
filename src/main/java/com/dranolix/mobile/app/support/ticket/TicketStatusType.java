/*
 * Maps status strings to enum constants and UI property keys, matching codes case-insensitively
 * with UNKNOW as the fallback. Unlike TicketStatus, the codes here use "on_hold" and "close".
 */
package com.dranolix.mobile.app.support.ticket;

public enum TicketStatusType {
    OPEN("Open", "open"), ON_HOLD("on_hold", "on_hold"), ESCALATED("escalated", "escalated"), CLOSE("close", "close"), UNKNOW("unknow", "unknow");

    private final String code;
    private final String propertyPostfix;

    TicketStatusType(String code, String propertyPostfix) {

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
     * The code must be non-null. "ON_HOLD" returns ON_HOLD, and "closed" returns UNKNOW because
     * CLOSE's code is "close".
     */
    public static TicketStatusType getTicketStatusType(String code) {
        for (TicketStatusType ticketStatus : TicketStatusType.values()) {
            if (ticketStatus.getCode().toLowerCase().equals(code.toLowerCase())) {
                return ticketStatus;
            }
        }
        return TicketStatusType.UNKNOW;
    }
}
