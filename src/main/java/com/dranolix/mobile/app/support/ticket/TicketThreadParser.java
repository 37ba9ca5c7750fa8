/*
 * Turns JSON responses into TicketThread objects. parseTicketThreads reads the "data" array and
 * passes each element to parseTicketThread(JSONObject), keeping only non-null results. The String
 * overload wraps a single object the same way. An element without an id is dropped. Content is
 * parsed into a jsoup Document. The author is read before attachments because each attachment
 * copies the thread's user flag. JSON errors are printed rather than thrown, so callers get a
 * partial list, an empty list or null.
 */
package com.dranolix.mobile.app.support.ticket;

import com.dranolix.mobile.app.log.KLog;
import com.dranolix.mobile.common.connector.kct.response.ResponseParser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;

public class TicketThreadParser extends ResponseParser {

    private static final String TAG = "TicketThreadParser";

    /**
     * If a JSONException occurs partway through the array, the threads parsed so far are still
     * returned. Input that is not valid JSON, or that lacks "data", gives an empty list.
     */
    public static List<TicketThread> parseTicketThreads(String response) {
        List<TicketThread> ticketThreads = new ArrayList<>();
        JSONObject obj;
        try {

            obj = new JSONObject(response);
            if (obj.has(TicketThreadsResponseField.DATA)) {
                JSONArray array = obj.getJSONArray(TicketThreadsResponseField.DATA);
                if (array != null && array.length() > 0) {
                    TicketThread ticketThread;
                    for (int i = 0; i < array.length(); i++) {
                        ticketThread = parseTicketThread(array.getJSONObject(i));
                        if (ticketThread != null) {
                            ticketThreads.add(ticketThread);
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ticketThreads;
    }

    /**
     * Returns null when the text is not a JSON object or when the object has no id.
     */
    public static TicketThread parseTicketThread(String response) {
        TicketThread ticketThread = null;
        try {

            JSONObject object = new JSONObject(response);
            ticketThread = parseTicketThread(object);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ticketThread;
    }

    /**
     * The id decides validity. Without one, the method logs and returns null, and none of the
     * other fields are read.
     */
    public static TicketThread parseTicketThread(JSONObject object) {
        TicketThread ticketThread;
        String id = getString(object, TicketThreadsResponseField.ID);
        if (id != null) {
            ticketThread = new TicketThread(id);

            ticketThread.setStatus(getString(object, TicketThreadsResponseField.STATUS));

            ticketThread.setAttachmentCount(getString(object, TicketThreadsResponseField.ATTACHMENT_COUNT));

            ticketThread.setCanReply(getBoolean(object, TicketThreadsResponseField.CAN_REPLY));

            String content = getString(object, TicketThreadsResponseField.CONTENT);
            if (content != null) {
                // Replaces the raw content with jsoup's serialized document and keeps the parsed
                // Document for later use.
                ticketThread = adaptContent(ticketThread, content);
            }

            ticketThread.setReplayTo(getString(object, TicketThreadsResponseField.REPLAY_TO));

            ticketThread.setCreatedTime(getString(object, TicketThreadsResponseField.CREATED_TIME));

            ticketThread.setFromEmailAddress(getString(object, TicketThreadsResponseField.FROM_EMAIL_ADDRESS));

            // The author email is stored even when the author id is missing. The user flag is set
            // only when an id is present.
            if (object.has(TicketThreadsResponseField.AUTHOR)) {
                try {
                    JSONObject authorObj = object.getJSONObject(TicketThreadsResponseField.AUTHOR);
                    if (authorObj != null) {
                        String authorId = getString(authorObj, TicketThreadsResponseField.AUTHOR_ID);
                        if (authorId != null) {
                            ticketThread.setAuthorId(authorId);
                            // A match against this fixed author id marks the thread as the user's.
                            // That flag is later copied to every attachment.
                            ticketThread.setUser(authorId.equals("17475000003520001"));
                        }
                        ticketThread.setAuthorEmail(getString(authorObj, TicketThreadsResponseField.AUTHOR_EMAIL));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // A JSONException on any element drops the whole list, which leaves the empty list
            // from the constructor in place.
            if (object.has(TicketThreadsResponseField.ATTACHMENTS)) {
                try {
                    JSONArray attArray = object.getJSONArray(TicketThreadsResponseField.ATTACHMENTS);
                    List<TicketAttachment> ticketAttachments = new ArrayList<>();
                    TicketAttachment ticketAttachment;
                    for (int k = 0; k < attArray.length(); k++) {
                        ticketAttachment = TicketAttachmentParser.parseTicketAttachment(attArray.getJSONObject(k));
                        // This relies on the author block having been handled above. Otherwise
                        // every attachment would get the flag's default value.
                        ticketAttachment.setUser(ticketThread.isUser());
                        ticketAttachments.add(ticketAttachment);
                    }
                    ticketThread.setTicketAttachments(ticketAttachments);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            KLog.d(TAG, "TicketThreads: " + ticketThread.toString());
        } else {
            KLog.e(TAG, "Not valid");
            ticketThread = null;
        }

        return ticketThread;
    }

    /**
     * Jsoup.parse wraps a fragment in html, head and body elements, so the stored content is that
     * full document rather than the original string.
     */
    private static TicketThread adaptContent(TicketThread ticketThread, String content) {

        if (content == null) return ticketThread;

        org.jsoup.nodes.Document document = Jsoup.parse(content);
        if (document != null) {
            ticketThread.setContentDocument(document);

            String html = document.toString();
            ticketThread.setContent(html);
        }
        return ticketThread;
    }

    /**
     * Collects text nodes depth-first in document order and descends into any node that has
     * children. For example, <p>a<b>c</b></p> yields the text nodes "a" and "c".
     */
    private static List<org.jsoup.nodes.Node> extractTextNode(List<org.jsoup.nodes.Node> nodes) {
        List<org.jsoup.nodes.Node> nodesTxt = new ArrayList<>();
        for (org.jsoup.nodes.Node node : nodes) {
            if (node instanceof org.jsoup.nodes.TextNode) {
                nodesTxt.add(node);
            } else if (node.childNodes() != null && node.childNodes().size() > 0) {
                nodesTxt.addAll(extractTextNode(node.childNodes()));
            }
        }
        return nodesTxt;
    }

}
