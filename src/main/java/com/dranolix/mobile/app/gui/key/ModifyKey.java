package com.dranolix.mobile.app.gui.key;

/**
 * Interfaccia utilizzata per la modifica di una chiave
 *
 */
public interface ModifyKey extends NavigateKey {
}
