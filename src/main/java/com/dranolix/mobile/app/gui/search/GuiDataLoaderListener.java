/*
 * Empty interface with no methods; implementing it adds no behaviour.
 */
package com.dranolix.mobile.app.gui.search;

public interface GuiDataLoaderListener {

}
