/*
 * Sends a reply to the selected support ticket: an optional text comment first, then an optional
 * file attachment, and after a final OK it reloads the ticket's discussion for the listener. The
 * reply text arrives as the first execute argument, and setFileToSend has to be called before
 * execute. The presence of a file decides whether an upload happens, and also whether the task
 * opens and closes the waiting dialog. onPreExecute, onPostExecute and onCancelled all test
 * hasFileToSend, so the dialog closed at the end is the one opened at the start. doInBackground
 * stores the reloaded discussion in a field, and onPostExecute hands it to the listener.
 */
package com.dranolix.mobile.app.gui.support;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.gui.BackgroundAsyncTask;
import com.dranolix.mobile.app.gui.dialog.CustomMessageDialog;
import com.dranolix.mobile.app.gui.dialog.CustomMessageDialogType;
import com.dranolix.mobile.app.service.ticket.TicketService;
import com.dranolix.mobile.app.service.user.exceptions.UserServiceException;
import com.dranolix.mobile.app.support.ticket.Ticket;
import com.dranolix.mobile.app.support.ticket.TicketDiscussion;
import com.dranolix.mobile.app.support.ticket.TicketResponse;
import com.dranolix.mobile.app.support.ticket.TicketResponseType;
import com.dranolix.mobile.app.support.ticket.exception.SupportTicketException;
import com.dranolix.mobile.app.util.TranslationUtil;
import com.dranolix.mobile.common.connector.kct.log.KctLog;
import com.dranolix.mobile.common.connector.kct.user.UserBean;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileBean;

import java.io.File;
import java.util.List;

public class SendTicketAnswerTask extends BackgroundAsyncTask<String, Void, TicketResponse> {

    private static final String TAG = "SendTicketAnswerTask";

    private SendTicketAnswerListener listener;

    private Ticket ticketSelected;
    /**
     * Null means no attachment. Its nullness also decides whether the waiting dialog is shown and
     * closed.
     */
    private File fileToSend = null;
    /**
     * Set only when the last service call returned OK. It stays null otherwise and is passed to
     * the listener as it is.
     */
    private List<TicketDiscussion> ticketDiscussions = null;

    public SendTicketAnswerTask(MainContext mainContext, SendTicketAnswerListener listener, Ticket ticketSelected) {
        super(mainContext);
        this.listener = listener;
        this.ticketSelected = ticketSelected;
    }

    private File getFileToSend() {
        return fileToSend;
    }

    private boolean hasFileToSend() {
        return this.fileToSend != null;
    }

    public void setFileToSend(File fileToSend) {
        this.fileToSend = fileToSend;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        // A NullPointerException while showing the dialog is printed, and the task still runs.
        try {
            // The dialog is shown only for replies without a file, so the matching closeWaiting
            // calls below are skipped when a file is set.
            if (!hasFileToSend()) {
                showWaiting("", TranslationUtil.getStringByMessageId("wait.message"), false, null, true);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected TicketResponse doInBackground(String... params) {
        TicketResponse ticketResponse = null;
        // With no text (a null array, or a null or empty first element) and no file, the task
        // returns null without calling any service. onPostExecute reports that null with the
        // attachment error message.
        if ((params == null || (params[0] == null || params[0].isEmpty())) && !hasFileToSend()) {
            return null;
        }

        try {
            UserBean user = getMainServices().getUserService().getCurrentUser();
            UserProfileBean userProfile = getMainServices().getUserProfileService().getUserProfile(user);

            TicketService ticketService = getMainServices().getTicketService();

            String descriptionInput = null;
            if (params != null) {
                descriptionInput = params[0];
            }

            // The text comment is always sent before the attachment.
            if (descriptionInput != null && !descriptionInput.isEmpty()) {
                KctLog.d(TAG, "Send ticket replay...");
                ticketResponse = ticketService.createTicketComment(userProfile, ticketSelected, descriptionInput);
            }

            // The upload runs only if no comment was sent or the comment returned OK. A failed
            // comment keeps its response, so its error type drives the dialog. For example, a
            // non-OK comment skips the upload and returns that response.
            if ((ticketResponse == null || ticketResponse.getTicketResponseType() == TicketResponseType.OK) && hasFileToSend()) {
                KctLog.d(TAG, "Submit ticket attachment...");
                // Clearing first means that if submitAttachment throws, null is returned rather
                // than the comment's earlier OK.
                ticketResponse = null;
                ticketResponse = ticketService.submitAttachment(ticketSelected, getFileToSend());
            }

            // The reload depends on whichever step ran last having returned OK.
            if (ticketResponse != null && ticketResponse.getTicketResponseType() == TicketResponseType.OK) {
                ticketDiscussions = ticketService.getTicketDiscussions(userProfile, ticketSelected);
            }
        } catch (UserServiceException | SupportTicketException e) {
            e.printStackTrace();
        }

        return ticketResponse;
    }

    @Override
    protected void onPostExecute(TicketResponse ticketResponse) {
        super.onPostExecute(ticketResponse);

        if (!hasFileToSend()) {
            closeWaiting();
        }

        // On OK the listener receives the discussions, which may be null when the reload failed,
        // and no dialog is shown.
        if (ticketResponse != null && ticketResponse.getTicketResponseType() == TicketResponseType.OK && listener != null) {
            listener.onSendTicketAnswer(ticketDiscussions);
            return;
        }

        // Null covers three cases: nothing to send, an exception before any response, and a failed
        // upload. Otherwise the response type's property is used as the message id.
        if (ticketResponse == null) {
            CustomMessageDialog.showDialog(CustomMessageDialogType.ERROR, MainContext.getInstance().getMainActivity(),
                    "", TranslationUtil.getStringByMessageId("support_ticket_response_submit_error_attachment"));
        } else {
            CustomMessageDialog.showDialog(CustomMessageDialogType.ERROR, MainContext.getInstance().getMainActivity(),
                    "", TranslationUtil.getStringByMessageId(ticketResponse.getTicketResponseType().getProperty()));
        }
    }

    @Override
    protected void onCancelled() {
        // Mirrors onPreExecute so the dialog is closed only if it was opened.
        if (!hasFileToSend()) {
            closeWaiting();
        }

        super.onCancelled();
    }

    @Override
    protected String getTAG() {
        return TAG;
    }
}
