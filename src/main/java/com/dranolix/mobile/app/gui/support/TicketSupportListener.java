/*
 * Callbacks through which TicketSupportTask delivers the current profile tool and then the sorted
 * ticket list.
 */
package com.dranolix.mobile.app.gui.support;

import com.dranolix.mobile.app.support.ticket.Ticket;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;

import java.util.List;

public interface TicketSupportListener {

    void onLoadTicketList(List<Ticket> ticketList);

    void onLoadCurrentTool(ToolModelView currentTool);

}
