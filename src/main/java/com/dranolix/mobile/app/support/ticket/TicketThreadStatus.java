/*
 * Maps a thread's delivery status string to one of four constants. Matching is exact and
 * case-sensitive.
 */
package com.dranolix.mobile.app.support.ticket;

public enum TicketThreadStatus {

    SUCCESS("SUCCESS"),
    PENDING("PENDING"),
    FAILED("FAILED"),
    DRAFT("DRAFT");

    private final String code;

    TicketThreadStatus(String code) {

        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * "pending" returns null, because only "PENDING" matches. The status code must be non-null,
     * since equals is called on it.
     */
    public static TicketThreadStatus getStatus(String statusCode){
        for (TicketThreadStatus status : TicketThreadStatus.values()){
            if (statusCode.equals(status.getCode())){
                return status;
            }
        }

        return null;
    }
}
