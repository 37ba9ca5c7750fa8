package com.dranolix.mobile.app.support.ticket;

/**
 * Utility class to check if a comment is user generated comment or not
 */
public class TicketUserUtil {

    /**
     * Both conditions must hold: the commenter id equals the fixed user id, and the content starts
     * with "First Last - ", e.g. "First Last - Thanks".
     */
    public static boolean isUserTicketComment(TicketComment ticketComment, String firstName, String lastName, String email) {

        boolean isUserCreator = ticketComment.getCommenterId().equals(getUserCreatorId());
        String userNamePrefix = firstName + " " + lastName + " - ";

        return isUserCreator && ticketComment.getContent().startsWith(userNamePrefix);
    }

    public static boolean isUserTicketAttachment(TicketAttachment ticketAttachment, String firstName, String lastName, String email) {

        return ticketAttachment.getCreatorId().equals(getUserCreatorId());
    }

    /**
     * If an author email is present, it decides by exact match. Only without it is the sender
     * address checked, as a substring.
     */
    public static boolean isUserTicketThread(TicketThread ticketThread, String firstName, String lastName, String email) {

        if (ticketThread.getAuthorEmail() != null) {
            return ticketThread.getAuthorEmail().equals(email);
        }else if (ticketThread.getFromEmailAddress() != null) {
            return ticketThread.getFromEmailAddress().contains(email);
        }
        return false;

    }

    /** Removes the text up to the first "- " and that "- "; content without "- " is unchanged. */
    private static String withoutUserName(String content) {
        int sep = content.indexOf("- ");
        return sep < 0 ? content : content.replace(content.substring(0, sep + 2), "");
    }

    /**
     * Content must be non-null here. For user threads, the text up to the first "- " and that
     * "- " are removed: "First Last - Hi" becomes "Hi". Content without "- " is
     * unchanged.
     */
    public static TicketThread adaptTicketThread(TicketThread tt, String firstName, String lastName, String email) {

        if (tt.isUser()) {

            //Filter the user fist name and comment (only considered user if the comment have getCommenterId == getUserCreatorId
            tt.setContent(withoutUserName(tt.getContent()));

            //Check for the previous post
            if (tt.getContent().contains("----")) {
                // Keeps only the text before the first "----", then only the text before any "x_"
                // div.
                tt.setContent(tt.getContent().split("----")[0]);
                if (tt.getContent().contains("<div class=\"x_")){
                    tt.setContent(tt.getContent().split("<div class=\"x_")[0]);
                }

            }
            if (tt.getContent().contains("_quote\">")) {
                tt.setContent(tt.getContent().split("_quote\">")[0]);
            }

        } else {

            if (tt.getContent().contains("----")) {
                tt.setContent(tt.getContent().split("----")[0]);
            }
            if (tt.getContent().contains("_quote\">")) {
                tt.setContent(tt.getContent().split("_quote\">")[0]);
            }
            // Cuts the thread where the user's own "First Last - " prefix begins.
            if (tt.getContent().contains(firstName + " " + lastName + " - ")) {
                tt.setContent(tt.getContent().split(firstName + " " + lastName + " - ")[0]);
            }
        }

        return tt;
    }

    public static Ticket adaptTicket(Ticket t, String firstName, String lastName, String email) {

        if (t != null) {


            // A null ticket or null content is returned unchanged.
            if (t.getContent() == null) return t;

            if (t.isUser()) {

                //Filter the user fist name and comment (only considered user if the comment have getCommenterId == getUserCreatorId
                t.setContent(withoutUserName(t.getContent()));

            } else {
                //Check for the previous post
                String[] arContent = t.getContent().split("----");
                // Content made only of "----" splits into an empty array, so the content is kept
                // as it is.
                if (arContent.length>0) {
                    t.setContent(arContent[0]);
                }

            }

        }

        return t;
    }

    /**
     * Must match the author id that TicketThreadParser compares against.
     */
    private static String getUserCreatorId() {
        return "17475000003520001";
    }
}
