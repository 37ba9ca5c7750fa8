/*
 * Polls one ticket about once a second on a background thread until stop() is called. Each time
 * its modified time differs from the reference ticket, it fetches the discussion entries and
 * passes them to a ReceiveTicketResponseListener. The listener is called on the background thread,
 * not the UI thread, so it must hand any view updates over itself. The running flag is the only
 * way out of the loop.
 */
package com.dranolix.mobile.app.gui.support;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.gui.BackgroundAsyncTask;
import com.dranolix.mobile.app.service.MainServices;
import com.dranolix.mobile.app.service.ticket.TicketService;
import com.dranolix.mobile.app.service.user.exceptions.UserServiceException;
import com.dranolix.mobile.app.support.ticket.Ticket;
import com.dranolix.mobile.app.support.ticket.TicketDiscussion;
import com.dranolix.mobile.app.support.ticket.TicketResponse;
import com.dranolix.mobile.app.support.ticket.exception.SupportTicketException;
import com.dranolix.mobile.common.connector.kct.log.KctLog;
import com.dranolix.mobile.common.connector.kct.user.UserBean;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileBean;

import java.util.List;

public class ReceiveTicketResponseCheckTask extends BackgroundAsyncTask<Ticket, Void, TicketResponse> {

    private static final String TAG = "ReceiveTicketResponseCheckTask";
    /**
     * Sleep in milliseconds between polls, so a change is noticed about one second plus request
     * time after it happens.
     */
    private static final long UPDATE_TIME_OUT = 1000;

    //references from outer class
    private ReceiveTicketResponseListener listener;

    //attributes

    private List<TicketDiscussion> ticketDiscussions = null;
    /**
     * Volatile so that a stop() call from another thread is seen by the polling loop.
     */
    private volatile boolean running = true;
    /**
     * Reference ticket whose modified time each poll compares against; it starts as the ticket
     * passed to execute.
     */
    private Ticket ticketSelected;

    public ReceiveTicketResponseCheckTask(MainContext outerClass, ReceiveTicketResponseListener listener) {
        super(outerClass);

        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

    }

    /**
     * Only clears the flag: the current fetch and sleep still finish, so the listener may be
     * called once more after stop().
     */
    public void stop(){
        running = false;
    }

    @Override
    protected TicketResponse doInBackground(Ticket... params) {

        // Without a ticket, no polling happens and the task ends at once.
        if(params == null || params.length == 0) {
            return null;
        }else  {
            ticketSelected = params[0];
            TicketService ticketService;
            UserBean currentUser;
            UserProfileBean userProfileBean;
            TicketResponse ticketResponse = null;

            try {
                MainServices mainServices = getMainServices();
                // The user and profile are looked up once before polling; a UserServiceException
                // here ends the task without polling.
                currentUser = getMainServices().getUserService().getCurrentUser();
                userProfileBean = getMainServices().getUserProfileService().getUserProfile(currentUser);
                ticketService = mainServices.getTicketService();
                KctLog.d(TAG, "START checking");
                while(running == true) {
                    // A failed fetch skips only this round; the reference stays, so the next round
                    // compares against it again.
                    try {
                        Ticket ticket =ticketService.getTicket(ticketSelected.getId());
                        // Suppose the reference shows T1 and the fetch shows T2. The discussions
                        // are delivered. If they are non-empty, the reference becomes the T2
                        // ticket. If they are empty or null, the reference stays T1, and the next
                        // round fetches and delivers again.
                        if(!ticketSelected.getModifiedTime().equals(ticket.getModifiedTime())) {
                            ticketDiscussions = ticketService.getTicketDiscussions(userProfileBean, ticketSelected);
                            listener.onReceiveTicketResponse(ticketDiscussions);
                            if(ticketDiscussions != null && ticketDiscussions.size() > 0) {
                                // the fetched ticket becomes the reference for the next comparison
                                ticketSelected = ticket;
                            }
                        }
                    } catch (SupportTicketException e) {
                        e.printStackTrace();
                    }
                    try {
                        // An interrupt during the sleep is only printed and polling continues, so
                        // interrupting the thread does not end the loop.
                        Thread.sleep(UPDATE_TIME_OUT);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                KctLog.d(TAG, "STOP checking");
            } catch (UserServiceException e) {
                e.printStackTrace();

            }

            return ticketResponse;
        }
    }

    @Override
    protected void onPostExecute(TicketResponse ticketResponse) {
        super.onPostExecute(ticketResponse);

    }

    @Override
    protected void onCancelled() {
        super.onCancelled();

    }

    @Override
    protected String getTAG() {
        return TAG;
    }
}
