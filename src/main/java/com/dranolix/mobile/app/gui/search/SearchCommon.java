/*
 * Base for search fragments. It hides the soft keyboard for the fragment's view, keeps the
 * fragment off the back stack in landscape, and returns to the search menu directly in landscape
 * or with a back press in portrait. Subclasses must implement update.
 */
package com.dranolix.mobile.app.gui.search;

import android.app.Activity;
import android.view.inputmethod.InputMethodManager;

import com.dranolix.mobile.app.MainActivity;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.gui.common.FragmentCommon;

/**
 * classe base dei fragment di ricerca
 *
 */
public abstract class SearchCommon extends FragmentCommon {

	public SearchCommon(String title) {
		super(title, false, true);
	}

	public void closeKeyboard()
	{
		// getView() is null when the fragment has no view, so the resulting NullPointerException
		// is caught and printed instead of escaping.
		try {
			InputMethodManager imm = (InputMethodManager) getView().getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
			if (imm != null)
			{
				imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
			}
		}catch (NullPointerException e){
			e.printStackTrace();
		}
	}

	@Override
	public boolean isNeedsOnBackStack(){
		return !isLandScape();
	}

	protected void goBackToSearchMenu()
	{
		try {
			if(isLandScape())
				((MainActivity) getActivity()).goToSearchMenu();
			else
				MainContext.getInstance().getMainActivity().onBackPressed();
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
	}

	@Override
	public abstract void update();
}
