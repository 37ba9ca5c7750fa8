/*
 * Result object for a ticket operation: a fixed response type plus an optional message and ticket.
 */
package com.dranolix.mobile.app.support.ticket;

public class TicketResponse {

    /**
     * Final and set only by the constructor.
     */
    private final TicketResponseType ticketResponseType;
    private String message;
    private Ticket ticket;

    public TicketResponse(TicketResponseType ticketResponseType){
        this.ticketResponseType = ticketResponseType;
    }

    public TicketResponseType getTicketResponseType() {
        return ticketResponseType;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns this so that a message can be chained onto the constructor call; setTicket does not
     * chain.
     */
    public TicketResponse setMessage(String message) {
        this.message = message;
        return this;
    }

    public Ticket getTicket() {
        return ticket;
    }

    public void setTicket(Ticket ticket) {
        this.ticket = ticket;
    }

    /**
     * The ticket is left out of the output.
     */
    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("TicketResponse{");
        sb.append("ticketResponseType=").append(ticketResponseType);
        sb.append(", message='").append(message).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
