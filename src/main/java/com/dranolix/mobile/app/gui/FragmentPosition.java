/*
 * Names where a fragment is placed; NULL and MAIN_CONTAINER both carry position 0, so getPosition
 * returns the same value for either.
 */
package com.dranolix.mobile.app.gui;

public enum FragmentPosition {
	NULL(0),
	MAIN_CONTAINER(0);
	
	private final int position;
	private FragmentPosition(int position) {
		this.position=position;
	}
	
	public int getPosition() {
		return position;
	}
}
