/*
 * Base fragment for the modify-and-cut screen that hands view creation to onCreateViewSpecific and
 * refreshes to updateSpecific, so subclasses supply only those two steps.
 */
package com.dranolix.mobile.app.gui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dranolix.mobile.app.gui.common.FragmentCommon;

public abstract class ModifyAndCutContainer extends FragmentCommon  {

	protected ModifyAndCutContainer(boolean needsOnBackStack) {
		super("ModifyAndCutContainer", false, true);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Whatever the subclass returns becomes the fragment's root view; a null return leaves the
		// fragment with no UI.
		return onCreateViewSpecific(inflater, container, savedInstanceState);
	}
	@Override
	public void onDetach() {
		super.onDetach();
	}

	@Override
	public void update() {
		updateSpecific();
	}

	
	protected abstract View onCreateViewSpecific(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

	protected abstract void updateSpecific();

}
