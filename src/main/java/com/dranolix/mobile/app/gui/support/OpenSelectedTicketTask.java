/*
 * Loads the discussion entries of one ticket, given its id as the first parameter, while a waiting
 * dialog is shown. It then hands them to an OpenSelectedTicketListener along with the user's
 * profile. The profile is looked up on the background thread and kept in a field so that
 * onPostExecute can pass it on. The dialog is closed on both completion and cancellation.
 */
package com.dranolix.mobile.app.gui.support;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.gui.BackgroundAsyncTask;
import com.dranolix.mobile.app.service.MainServices;
import com.dranolix.mobile.app.service.ticket.TicketService;
import com.dranolix.mobile.app.service.user.exceptions.UserServiceException;
import com.dranolix.mobile.app.support.ticket.TicketDiscussion;
import com.dranolix.mobile.app.support.ticket.exception.SupportTicketException;
import com.dranolix.mobile.app.util.TranslationUtil;
import com.dranolix.mobile.common.connector.kct.user.UserBean;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileBean;

import java.util.ArrayList;
import java.util.List;

public class OpenSelectedTicketTask extends BackgroundAsyncTask<String, Void, List<TicketDiscussion>> {

    private static final String TAG = "OpenSelectedTicketTask";

    //references
    private OpenSelectedTicketListener listener;
    /**
     * Written in doInBackground and read in onPostExecute; it stays null if the user or profile
     * lookup throws.
     */
    private UserProfileBean userProfileBean;

    public OpenSelectedTicketTask(MainContext outerClass, OpenSelectedTicketListener listener) {
        super(outerClass);
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        try {
            showWaiting("", TranslationUtil.getStringByMessageId("wait.message"), false, null);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected List<TicketDiscussion> doInBackground(String... params) {
        // Starts as an empty list, so a lookup that throws still returns an empty list rather than
        // null.
        List<TicketDiscussion> ticketDiscussions = new ArrayList<>();

        // Without a ticket id, the task returns null and the listener is not called.
        if(params == null || params.length == 0) {
            return null;
        }else  {

            String ticketId = params[0];
            TicketService ticketService;
            UserBean currentUser;

            MainServices mainServices = getMainServices();
            ticketService = mainServices.getTicketService();

            try {
                currentUser = getMainServices().getUserService().getCurrentUser();
                userProfileBean = getMainServices().getUserProfileService().getUserProfile(currentUser);
                ticketDiscussions = ticketService.getTicketDiscussions(userProfileBean, ticketId);
            } catch (SupportTicketException | UserServiceException e) {
                e.printStackTrace();
            }

            return ticketDiscussions;
        }
    }

    @Override
    protected void onPostExecute(List<TicketDiscussion> dataset) {
        super.onPostExecute(dataset);

        // Only a null result skips the listener; an empty list from a failed lookup is still
        // delivered. The waiting dialog is closed after the listener returns.
        if(dataset != null && listener != null) {
            listener.onOpenSelectedTicket(userProfileBean, dataset);
        }
        closeWaiting();
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        // Cancellation only closes the waiting dialog; the listener is not called.
        closeWaiting();
    }

    @Override
    protected String getTAG() {
        return TAG;
    }
}
