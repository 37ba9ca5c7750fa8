/*
 * Actions the depth keyboard triggers on a key view: enter a depth on the current space, step
 * between spaces, hide itself, reset every space.
 */
package com.dranolix.mobile.app.gui.direct;

public interface DirectKeyListener
{

	public void setDepthOnCurrentSpace (Character newDepthSymbol);
	public void goToNextSpace();
	public void goToPrevSpace();
	public void hideKeyboard();
	public void resetSpaces();
	
}
