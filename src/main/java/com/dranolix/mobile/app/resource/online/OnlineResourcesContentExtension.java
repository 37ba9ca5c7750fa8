/*
 * Lists the supported content file types and maps a filename to one of them by its suffix.
 */
package com.dranolix.mobile.app.resource.online;

/**
 * Supported contents types.
 */
public enum OnlineResourcesContentExtension {

    PDF (".pdf"),
    TXT (".txt"),
    HTML (".html");

    private final String extension;

    OnlineResourcesContentExtension(String extension) {
        this.extension = extension;
    }

    public String getExtension() {return extension;}

    /**
     * Checks the constants in declaration order, compares case-insensitively and returns the first
     * match, e.g. "Guide.PDF" gives PDF, or null if none matches; filename must be non-null.
     */
    public static OnlineResourcesContentExtension getExtension(String filename) {
        OnlineResourcesContentExtension result = null;
        for (OnlineResourcesContentExtension extension : OnlineResourcesContentExtension.values()) {
            if (filename.toLowerCase().endsWith(extension.getExtension().toLowerCase())) {
                result = extension;
                break;
            }
        }
        return result;
    }
}
