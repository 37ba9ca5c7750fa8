/*
 * Callback through which UpdateTicketsCheckTask hands over a newly fetched ticket list.
 */
package com.dranolix.mobile.app.gui.support;

import com.dranolix.mobile.app.support.ticket.Ticket;

import java.util.List;

public interface UpdateTicketsListener {

    void onReceiveTicketResponse(List<Ticket> tickets);

}
