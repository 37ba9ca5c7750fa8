package com.dranolix.mobile.app.gui.settings.params;

/**
 * Marker interface with no members; nothing requires any method.
 */
public interface ParamView {

}
