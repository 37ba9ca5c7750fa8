package com.dranolix.mobile.app.gui.key;

/**
 * <b><code>KeyPaintView</code></b>
 * <div>
 *     E' l'interfaccia che implementano gelle progettiste.
 * </div>
 */
public interface KeyPaintView {

}
