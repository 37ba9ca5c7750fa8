/*
 * Hosts a KeyPaintViewSvg drawing of a key and drives editing of its bitting. Selection and depth
 * calls go to a KeyModifier, then updateAxisSpaceSelection repaints the highlighted space, tells
 * the work bar and opens the depth keyboard. After construction, build, setKeyModifier and
 * setKeyboard must all run before the selection methods, which use keyPaintViewSvg, keyModifier
 * and fkeyboard. Depths from the keyboard or the work bar reach onDepthChange, which writes the
 * depth, copies it to a paired space for some key types and moves on to the next space. Spaces
 * with no available depths are skipped by moving forward.
 */
package com.dranolix.mobile.app.gui.direct;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.LinearLayout;

import com.dranolix.mobile.app.data.key.KeyData;
import com.dranolix.mobile.app.exception.InvalidModifyPanelAndroidException;
import com.dranolix.mobile.app.gui.direct.workbar.WorkBarKeyListener;
import com.dranolix.mobile.app.gui.key.KeyModifier;
import com.dranolix.mobile.app.gui.key.KeyPaintViewSvg;
import com.dranolix.mobile.app.key.KeyType;
import com.dranolix.sdkw.SdkwKeyData.SdkwKeyDataAxis;
import com.dranolix.sdkw.SdkwKeyData.SdkwKeyDataDepth;
import com.dranolix.sdkw.SdkwKeyData.SdkwKeyDataKey;
import com.dranolix.sdkw.SdkwKeyData.SdkwKeyDataSpace;
import com.dranolix.ws.cad.svc.SdkwKeyImageData;

import java.util.ArrayList;
import java.util.List;

public class DirectKeyViewSvg extends LinearLayout implements DirectKeyView, DirectKeyModifyListener, DirectWorkBarKeyListener {


	private Context context;
	private DirectPanelListener changelistener;
	private WorkBarKeyListener workBarKeyModifyListener;
	private KeyPaintViewSvg keyPaintViewSvg;
	private DirectKeyboardFragment fkeyboard;
	private KeyModifier keyModifier;
	private KeyData key;
	private Integer widthKeyView, heightKeyView;


	/**
	 * Only stores its arguments; nothing is drawn until build creates the paint view with this key
	 * and size.
	 */
	public DirectKeyViewSvg(Context context, AttributeSet attrs, KeyData key, DirectPanelListener directPanelListener, WorkBarKeyListener workBarKeyModifyListener, Integer widthKeyView, Integer heightKeyView) {
		super(context, attrs);
		this.context = context;
		this.changelistener = directPanelListener;
		this.workBarKeyModifyListener = workBarKeyModifyListener;
		this.key = key;
		this.widthKeyView = widthKeyView;
		this.heightKeyView = heightKeyView;
	}

	@Override
	public void udapteKey(KeyData key) {
		// Replaces the held key and repaints it; the second argument tells the paint view whether
		// the key carries image data.
		this.key = key;
		SdkwKeyImageData imageData = key.getImageData();
		keyPaintViewSvg.updateKeyData(this.key, imageData != null);
	}

	@Override
	public void changeZoom(int percent) {
		keyPaintViewSvg.changeZoom(percent);
	}

	@Override
	public void build() {
		// Creates the painter with this view as its listener; udapteKey, changeZoom and every
		// selection refresh go through it, so they need this to have run.
		keyPaintViewSvg = new KeyPaintViewSvg(context, null, this, key, widthKeyView, heightKeyView);
		addView(keyPaintViewSvg);
	}


	private void updateRaw() {
	}

	/**
	 * Shared refresh after any selection change: highlights the space in the painter, reports it
	 * to the work bar, then opens the keyboard, which may move on again if the space has no
	 * depths.
	 */
	private void updateAxisSpaceSelection(int axisId, int axisSpaceId) {
		//UI
		String axisSymbol = getAxisSymbol(axisId);
		String axisSpaceSymbol = getSpaceSymbol(axisId, axisSpaceId);
		keyPaintViewSvg.selectAxisSpace(key, axisSymbol, axisSpaceSymbol);
		//WORKBAR
		workBarKeyModifyListener.onSpaceSelect(axisId, axisSpaceId);
		showKeyboard();
	}

	@Override
	public void onWorkBarKeySpaceSelect(int currentAxis, int currentSpace) {
		//UI
		String axisSymbol = getAxisSymbol(currentAxis);
		String axisSpaceSymbol = getSpaceSymbol(currentAxis, currentSpace);
		keyPaintViewSvg.selectAxisSpace(key, axisSymbol, axisSpaceSymbol);
		try {
			selectSpace(currentAxis, currentSpace);
		} catch (InvalidModifyPanelAndroidException e) {
			e.printStackTrace();
		}
		showKeyboard();
	}


	@Override
	public SdkwKeyDataKey getKey() {
		return key.getKeyDataKey();
	}

	@Override
	public Integer getCurrentAxisId() {
		return keyModifier.getCurrentAxisId();
	}

	@Override
	public List<String> getAxisSymbols() {
		return keyModifier.getAxisSymbols();
	}

	@Override
	public String getCurrentAxisSymbol() {
		return keyModifier.getCurrentAxisSymbol();
	}

	@Override
	public String getAxisSymbol(int axisId) {
		// Every symbol lookup notifies the panel listener, including the lookups made during each
		// refresh.
		changelistener.onSpaceSelectChanged();
		return keyModifier.getAxisSymbol(axisId);
	}

	@Override
	public SdkwKeyDataAxis getCurrentAxis() {
		return keyModifier.getCurrentAxis();
	}

	@Override
	public boolean setCurrentAxisId(int axisId) {
		boolean rc = keyModifier.setCurrentAxisId(axisId);
		if (rc) {
			// Switching axis moves the highlight to space 0 of that axis.
			updateAxisSpaceSelection(axisId, 0);
		}
		return rc;
	}

	@Override
	public int getSpacesCount() {
		return keyModifier.getSpacesCount();
	}

	@Override
	public void selectFirstSpace() {
		keyModifier.selectFirstSpace();
		// Refreshes axis 0, space 0 directly instead of reading back the modifier's current
		// indices.
		updateAxisSpaceSelection(0, 0);
	}

	@Override
	public void selectPrevSpace() {
		keyModifier.selectPrevSpace();
		// Reads the indices back after the modifier moves, so the painted space is wherever the
		// modifier ended up.
		updateAxisSpaceSelection(getCurrentAxisId(), getCurrentAxisSpaceId());
	}

	@Override
	public void selectNextSpace() {
		keyModifier.selectNextSpace();
		updateAxisSpaceSelection(getCurrentAxisId(), getCurrentAxisSpaceId());
	}

	@Override
	public void selectSpace(int axisId, int spaceId) throws InvalidModifyPanelAndroidException {
		keyModifier.selectSpace(axisId, spaceId);
		updateAxisSpaceSelection(axisId, spaceId);
	}

	@Override
	public String getCurrentSpaceSymbol() {
		return keyModifier.getCurrentSpaceSymbol();
	}

	@Override
	public String getSpaceSymbol(int axisId, int axisSpaceid) {
		return keyModifier.getSpaceSymbol(axisId, axisSpaceid);
	}

	@Override
	public SdkwKeyDataSpace getCurrentSpace() {
		return keyModifier.getCurrentSpace();
	}

	@Override
	public boolean setCurrentAxisSpaceId(int id) {
		boolean rc = keyModifier.setCurrentAxisSpaceId(id);
		if (rc) {
			updateAxisSpaceSelection(getCurrentAxisId(), id);
		}
		return rc;
	}

	@Override
	public Integer getCurrentAxisSpaceId() {
		return keyModifier.getCurrentAxisSpaceId();
	}

	@Override
	public Character getCurrentDepthSymbol() {
		return keyModifier.getCurrentDepthSymbol();
	}


	@Override
	public boolean setCurrentDepthSymbol(Character depthSymbol) {
		//UI
		if (keyModifier == null)
			return false;
		boolean rc = keyModifier.setCurrentDepthSymbol(depthSymbol);
		if (rc) {
			updateAxisSpaceSelection(getCurrentAxisId(), getCurrentAxisSpaceId());
		}
		// The panel is notified even when the modifier refused the symbol.
		changelistener.onSpaceSelectChanged();
		return rc;
	}

	@Override
	public boolean setDepthSymbol(int axis, int space, Character depthSymbol) {
		if (keyModifier == null)
			return false;

		boolean rc = keyModifier.setDepthSymbol(axis, space, depthSymbol);

		// The work bar gets the symbol even when rc is false; only the repaint depends on rc.
		workBarKeyModifyListener.onDepthChange(axis, space, depthSymbol);
		if (rc) {
			updateAxisSpaceSelection(getCurrentAxisId(), getCurrentAxisSpaceId());
		}
		return rc;
	}

	@Override
	public Character getDepthSymbol(int axis, int space) {
		return keyModifier.getDepthSymbol(axis, space);
	}


	@Override
	public String getBittings() {
		return keyModifier.getBittings();
	}


	/**
	 * Get valid depths for current selected Axis
	 */
	public String getValidDepthsSymbolsForCurrentBitting() {
		return keyModifier.getValidDepthsSymbolsForCurrentBitting();
	}

	/**
	 * Get valid details on depths for current selected Axis
	 */
	public String getCurrentValidBittingDetails() {
		return keyModifier.getCurrentValidBittingDetails();
	}

	@Override
	public void onSpaceSelect(int currAxis, String currAxisSymbol, int currAxisSpace, String currSpaceSymbol) throws InvalidModifyPanelAndroidException {
		selectSpace(currAxis, currAxisSpace);
	}

	@Override
	public void onDepthChange(int currAxis, String currAxisSymbol, int currAxisSpace, String currSpaceSymbol, Character val) {
		//UI
		keyModifier.setCurrentAxisId(currAxis);
		keyModifier.setCurrentAxisSpaceId(currAxisSpace);

		// A null symbol still moves the modifier's selection but writes nothing and does not
		// advance.
		if (val == null)
			return;

		// Entering the depth already set only advances, skipping the writes and the mirroring
		// below.
		if (getCurrentDepthSymbol() != null && getCurrentDepthSymbol().equals(val)) {
			selectNextSpace();
			return;
		}

		keyModifier.setCurrentDepthSymbol(val);

		KeyType keyT = KeyType.valueOf(key.getKeyDataKey().getKeyType());

		if (keyT != null) {
			// Copy the depth onto the matching space of the paired axis
			switch (keyT) {
				// Axes 0 and 1 mirror each other at the same index; any axis other than 0 is sent
				// to the axis one below it.
				case FLAT_DOUBLE_TIP:
				case FLAT_DOUBLE_SHOULDER:
					if (currAxis == 0) {
						keyModifier.setDepthSymbol(currAxis + 1, currAxisSpace, val);
						workBarKeyModifyListener.onDepthChange(currAxis + 1, currAxisSpace, val);
					} else {
						keyModifier.setDepthSymbol(currAxis - 1, currAxisSpace, val);
						workBarKeyModifyListener.onDepthChange(currAxis - 1, currAxisSpace, val);
					}
					break;
				// Axes pair as 0 with 2 and 1 with 3 at the same index, for example axis 1 space 3
				// also sets axis 3 space 3.
				case SPECIAL_SIMPLEX:
					if (currAxis == 0 || currAxis == 1) {
						keyModifier.setDepthSymbol(currAxis + 2, currAxisSpace, val);
						workBarKeyModifyListener.onDepthChange(currAxis + 2, currAxisSpace, val);
					} else {
						keyModifier.setDepthSymbol(currAxis - 2, currAxisSpace, val);
						workBarKeyModifyListener.onDepthChange(currAxis - 2, currAxisSpace, val);
					}

					break;
				// Axes 0 and 2 mirror each other with the index reversed along the target axis:
				// with 6 spaces on axis 2, space 1 of axis 0 maps to 6 - 1 - 1 = 4. Axes above 2
				// get no mirror.
				case SPECIAL_OMEGA:
					int targetAxis, targetSpace;
					if (currAxis == 0) {
						targetAxis = 2;
						targetSpace = keyModifier.getKey().getDataCard().getDataAxisList().get(targetAxis).getDataSpacesList().size() - 1 - currAxisSpace;
						keyModifier.setDepthSymbol(targetAxis, targetSpace, val);
						workBarKeyModifyListener.onDepthChange(targetAxis, targetSpace, val);
					} else if (currAxis == 2) {
						targetAxis = 0;
						targetSpace = keyModifier.getKey().getDataCard().getDataAxisList().get(targetAxis).getDataSpacesList().size() - 1 - currAxisSpace;
						keyModifier.setDepthSymbol(targetAxis, targetSpace, val);
						workBarKeyModifyListener.onDepthChange(targetAxis, targetSpace, val);
					} else if (currAxis == 1) {
						targetAxis = 1;
						// Axis 1 mirrors onto itself, reversed with an offset of 2: with 6 spaces,
						// space 1 maps to 3, space 2 to itself, and space 5 gives -1, which the
						// check below skips.
						targetSpace = keyModifier.getKey().getDataCard().getDataAxisList().get(targetAxis).getDataSpacesList().size() - 2 - currAxisSpace;
						if (targetSpace >= 0) {
							keyModifier.setDepthSymbol(targetAxis, targetSpace, val);
							workBarKeyModifyListener.onDepthChange(targetAxis, targetSpace, val);
						}
					}
					break;
				default:
					break;
			}

		} else {
			// Without a KeyType the depth is still written and the flow goes on, only without
			// mirroring.
			Log.e(getClass().getSimpleName(), "Key type [" + key.getKeyDataKey().getKeyType() + "] non riconosciuto!");
		}

		// The edited space is reported to the work bar after its mirror; then the view refreshes
		// and moves to the next space, which opens the keyboard again.
		workBarKeyModifyListener.onDepthChange(currAxis, currAxisSpace, val);
		updateAxisSpaceSelection(getCurrentAxisId(), getCurrentAxisSpaceId());
		updateRaw();
		selectNextSpace();
	}

	private void showKeyboard() {
		Log.e("DirectKeyView", "showKeyboard");
		ArrayList<SdkwKeyDataDepth> deptsAvaible = (ArrayList<SdkwKeyDataDepth>) keyModifier.getCurrentSpace().getDataAvailableDepthsList();
		// A space with no available depths is skipped: selectNextSpace refreshes and comes back
		// here for the next space.
		if (deptsAvaible.size() >= 1) {
			fkeyboard.updateValidDepths(deptsAvaible);
			fkeyboard.showKeyboard();
		} else {
			selectNextSpace();
		}
	}

	@Override
	public void setKeyModifier(KeyModifier keyModifier) {
		// Must be set before any selection or depth call; only the two depth setters check for
		// null.
		this.keyModifier = keyModifier;
	}

	@Override
	public void setKeyboard(DirectKeyboardFragment fkeyboard) {
		this.fkeyboard = fkeyboard;
	}

	@Override
	public void resetSpaces() {
		// Writes '?', the symbol the keyboard's setNoDepth also sends, to every space of every
		// axis; each write notifies the work bar and may refresh, and at the end the selection
		// returns to the first space.
		List<SdkwKeyDataAxis> dataAxis = key.getKeyDataKey().getDataCard().getDataAxisList();
		for (int i = 0; i < dataAxis.size(); i++) {
			List<SdkwKeyDataSpace> dataSpacesList = dataAxis.get(i).getDataSpacesList();
			for (int j = 0; j < dataSpacesList.size(); j++) {
				setDepthSymbol(i, j, '?');
			}
		}
		selectFirstSpace();
	}

	@Override
	public void goToNextSpace() {
		selectNextSpace();
	}

	@Override
	public void goToPrevSpace() {
		selectPrevSpace();
	}

	@Override
	public void setDepthOnCurrentSpace(Character depth) {
		// Routes the current coordinates through onDepthChange, so keyboard input gets the same
		// mirroring and auto-advance as work-bar input, then tells the panel about both the
		// selection and the depth.
		onDepthChange(getCurrentAxisId(), getCurrentAxisSymbol(), getCurrentAxisSpaceId(), getCurrentSpaceSymbol(), depth);
		changelistener.onSpaceSelectChanged();
		changelistener.onSetCurrentDepthSymbol();
	}

	@Override
	public void hideKeyboard() {
		fkeyboard.hideKeyboard();
	}
}
