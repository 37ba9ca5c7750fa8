package com.dranolix.mobile.app.util.attachment;

public class AttachmentUtil {

    /**
     * Every type the ticket screens let the user attach: images and videos from the gallery, PDF,
     * OpenDocument text and plain text from the file picker.
     */
    public static String[] getMimeTypePermitted() {
        return new String[]{"image/*", "video/*", "application/pdf", "application/vnd.oasis.opendocument.text", "text/plain"};
    }
}
