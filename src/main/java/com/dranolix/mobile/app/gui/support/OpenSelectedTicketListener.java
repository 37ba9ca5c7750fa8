/*
 * Callback that receives the current user's profile together with the discussion entries of a
 * ticket loaded by OpenSelectedTicketTask.
 */
package com.dranolix.mobile.app.gui.support;

import com.dranolix.mobile.app.support.ticket.TicketDiscussion;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileBean;

import java.util.List;

public interface OpenSelectedTicketListener {

    void onOpenSelectedTicket(UserProfileBean userProfileBean, List<TicketDiscussion> dataset);
}
