/*
 * Name checks used by the parser: each rejects null and any name containing whitespace, and
 * content names must also end in a supported extension.
 */
package com.dranolix.mobile.app.resource.online;

public class OnlineResourceFilter {

    public static boolean categoryFilter(String name) {
        boolean result = true;
        // The pattern must match the whole string, so ".*" around "\\s" catches whitespace
        // anywhere, e.g. "my file.pdf".
        if (name == null || name.matches(".*\\s.*"))
            result = false;
        return result;
    }

    public static boolean contentFilter(String name) {
        boolean result = true;
        if (name == null || name.matches(".*\\s.*"))
            result = false;
        if (OnlineResourcesContentExtension.getExtension(name) == null)
            result = false;
        return result;
    }
}
