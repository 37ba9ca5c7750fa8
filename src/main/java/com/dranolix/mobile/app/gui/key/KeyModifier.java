package com.dranolix.mobile.app.gui.key;

import com.dranolix.mobile.app.data.key.KeyData;

/**
 * <b><code>KeyModifier</code></b>
 * <div>
 *     Funziona da intermediario per la modifica della chiave tramite l'interfaccia grafica di keykode.<br>
 *     Permette e nasconde a livello GUI le funzionalita di spostamento tra gli assi e le spazziature.<br>
 * </div>
 */
public class KeyModifier extends KeyNavigator implements ModifyKey {
    /**
     * Adds no behaviour of its own. Navigation and depth editing come from KeyNavigator, and the
     * first space is selected on construction.
     */
    public KeyModifier(KeyData key) {
        super(key);
    }
}
