/*
 * Receives the discussion entries of a polled ticket after its modified time changes, called from
 * the polling background thread.
 */
package com.dranolix.mobile.app.gui.support;

import com.dranolix.mobile.app.support.ticket.TicketDiscussion;

import java.util.List;

public interface ReceiveTicketResponseListener {

    void onReceiveTicketResponse(List<TicketDiscussion> ticketDiscussions);
}
