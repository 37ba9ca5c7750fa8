/*
 * Attachment sources returned by the selection dialog, each leading to a different capture or
 * picker path.
 */
package com.dranolix.mobile.app.gui.support;

public enum SendAttachmentEnum {
    PHOTO_ATTACH,
    VIDEO_ATTACH,
    FILE_ATTACH,
    GALLERY_ATTACH,
}
