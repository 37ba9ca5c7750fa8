/*
 * Declares two callbacks, onSendingTicketAnswer and onSendTicketAnswer, each handed a list of
 * ticket discussion entries.
 */
package com.dranolix.mobile.app.gui.support;

import com.dranolix.mobile.app.support.ticket.TicketDiscussion;

import java.util.List;

public interface SendTicketAnswerListener {

    void onSendTicketAnswer(List<TicketDiscussion> dataset);
    void onSendingTicketAnswer(List<TicketDiscussion> dataset);
}
