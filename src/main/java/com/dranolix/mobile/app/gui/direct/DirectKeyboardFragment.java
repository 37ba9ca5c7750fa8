/*
 * Shows the depth keyboard as a fragment: a flexbox grid with one button per valid depth, plus
 * empty buttons that even out the rows, and prev, OK and next controls. Depths arrive through
 * newInstance or updateValidDepths, and each time setValidDepths rebuilds the button list and
 * addMissingButton pads it. The depth list and the visibility flag are static, so every instance
 * shares them and they outlive a recreated view. Taps go to the DirectKeyListener; OK also hides
 * the view and tells the KeyboardFragmentListener.
 */
package com.dranolix.mobile.app.gui.direct;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.gui.common.FragmentCommon;
import com.dranolix.mobile.app.gui.key.KeyModifier;
import com.dranolix.mobile.app.service.wizard.WizardSearchService;
import com.dranolix.mobile.app.util.display.DisplayUtil;
import com.dranolix.sdkw.SdkwKeyData;

import java.util.ArrayList;
import java.util.List;

public class DirectKeyboardFragment extends FragmentCommon implements AdapterView.OnItemClickListener, View.OnClickListener {

	/**
	 * Static, so shared by every instance; only showKeyboard and hideKeyboard set it.
	 */
	static private boolean isVisible;
	private int orientation;
	private ImageView prevDepthButton, confirmDepthButton, nextDepthButton;
	private View view;
	/**
	 * Static, so onCreateView can rebuild the buttons from the last list given to any instance.
	 */
	private static List<SdkwKeyData.SdkwKeyDataDepth> validDepths;
	private ArrayList<ValidDepthKeyboard> validDepthsButton;
	private DirectKeyListener directKeyListener;
	private RecyclerView listValidGridView;
	private ValidDepthKeyboardAdapterRecycler validAdapter;
	private FlexboxLayoutManager layoutManager;
	private boolean firstOpenVisible = false;
	private KeyboardFragmentListener keyboardFragmentListener;
	/**
	 * Number of real depth buttons, before padding, passed to the adapter.
	 */
	private int initialValidDepth;

	public DirectKeyboardFragment(KeyboardFragmentListener keyboardFragmentListener) {
		super("Keyboard", false, true);
		this.keyboardFragmentListener = keyboardFragmentListener;
	}

	/**
	 * Used when the system re-creates the fragment. The listeners stay null: DirectPanelFragment
	 * adds a new keyboard with its listeners each time it resumes.
	 */
	public DirectKeyboardFragment() {
		this(null);
	}

	/**
	 * Builds the buttons here already; onCreateView rebuilds them from the same static list once
	 * the view exists.
	 */
	public static DirectKeyboardFragment newInstance(List<SdkwKeyData.SdkwKeyDataDepth> validDepths, DirectKeyListener directKeyListener, KeyboardFragmentListener keyboardFragmentListener, boolean openVisible) {
		DirectKeyboardFragment newFragment = new DirectKeyboardFragment(keyboardFragmentListener);
		newFragment.setValidDepths(validDepths);
		newFragment.setDirectKeyListener(directKeyListener);
		newFragment.setFirstOpenVisible(openVisible);
		return newFragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public void onResume() {
		super.onResume();
	}


	@Override
	public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		orientation = MainContext.getInstance().getOrientation();
		view = inflater.inflate(R.layout.fragment_keyboard_layout, container, false);
		prevDepthButton = (ImageView) view.findViewById(R.id.prev_button_keyboard);
		confirmDepthButton = (ImageView) view.findViewById(R.id.ok_button_keyboard);
		nextDepthButton = (ImageView) view.findViewById(R.id.next_button_keyboard);
		listValidGridView = (RecyclerView) view.findViewById(R.id.validKey);

		// Rows that wrap, with buttons spread across each row and stretched to the same height.
		layoutManager = new FlexboxLayoutManager(getContext(), FlexDirection.ROW);
		layoutManager.setJustifyContent(JustifyContent.SPACE_BETWEEN);
		layoutManager.setFlexWrap(FlexWrap.WRAP);
		layoutManager.setAlignItems(AlignItems.STRETCH);

		// Taken before setValidDepths pads the button list, so it counts only real depths.
		initialValidDepth = DirectKeyboardFragment.validDepths.size();
		// Rebuilds the buttons from the static list, including the padding, before the adapter
		// takes them.
		this.setValidDepths(DirectKeyboardFragment.validDepths);
		validAdapter = new ValidDepthKeyboardAdapterRecycler(getActivity(), validDepthsButton, directKeyListener, initialValidDepth);
		listValidGridView.setLayoutManager(layoutManager);
		listValidGridView.setAdapter(validAdapter);

		confirmDepthButton.setOnClickListener(this);
		prevDepthButton.setOnClickListener(this);
		nextDepthButton.setOnClickListener(this);
		// The show and hide calls take effect here because listValidGridView is now set.
		if (this.firstOpenVisible)
			showKeyboard();
		else
			hideKeyboard();
		return view;
	}

	private void setValidDepths(List<SdkwKeyData.SdkwKeyDataDepth> validDepths) {
		// A new list each time, so padding from an earlier call is dropped.
		validDepthsButton = new ArrayList<ValidDepthKeyboard>();
		DirectKeyboardFragment.validDepths = validDepths;
		for (SdkwKeyData.SdkwKeyDataDepth depth : DirectKeyboardFragment.validDepths) {
			validDepthsButton.add(new ValidDepthKeyboard(depth));
		}
		this.addMissingButton();
	}

	private void setDirectKeyListener(DirectKeyListener directKeyListener) {
		this.directKeyListener = directKeyListener;
	}

	private void setFirstOpenVisible(boolean firstOpenVisible) {
		this.firstOpenVisible = firstOpenVisible;
	}

	public void addMissingButton() {

		// Buttons per row: 20 in landscape, 5 in portrait.
		int maxButtonRow = DisplayUtil.isLandscape(MainContext.getInstance().getContext()) ? 20 : 5;

		// When no button list exists yet, uses the available depths of the current space of the
		// wizard service's key.
		if (validDepthsButton == null) {
			WizardSearchService wizardSearchService = MainContext.getInstance().getCurrentMachineContext().getServices().getWizardSearchService();
			KeyModifier keyModifier = new KeyModifier(wizardSearchService.getKeyDataReturn());
			List<SdkwKeyData.SdkwKeyDataDepth> depths = keyModifier.getCurrentSpace().getDataAvailableDepthsList();
			DirectKeyboardFragment.validDepths = depths;
			this.setValidDepths(depths);
		}
		// Appending one empty button first makes arraysize at least 1, so totrow is at least 1 and
		// the division below never divides by zero.
		this.validDepthsButton.add(new ValidDepthKeyboard(null));
		// Pad with empty buttons so every row holds the same number of buttons
		int arraysize = validDepthsButton.size();
		int row = arraysize / maxButtonRow;
		int partialRowButtons = arraysize % maxButtonRow;
		int totrow = partialRowButtons > 0 ? row + 1 : row;
		// Example in portrait with 8 depths: 9 buttons give row 1, remainder 4, totrow 2, and 9 /
		// 2 = 4.5 rounds up to 5 per row, so 10 - 9 = 1 empty button is added.
		double minVal = (double) arraysize / (double) totrow;
		double columnsPerRow = Math.ceil(minVal);
		int missingButton = (int) ((columnsPerRow * totrow) - arraysize);
		for (int i = 0; i < missingButton; i++) {
			this.validDepthsButton.add(new ValidDepthKeyboard(null));
		}
	}

	public void hideKeyboard() {
		// Does nothing before onCreateView; it hides the whole root view, not only the grid.
		if (listValidGridView != null) {
			view.setVisibility(View.GONE);
			isVisible = false;
		}
	}

	public void showKeyboard() {
		if (listValidGridView != null) {
			view.setVisibility(View.VISIBLE);
			isVisible = true;
		}
	}

	public void updateValidDepths(List<SdkwKeyData.SdkwKeyDataDepth> validDepths) {
		// Counts the new depths before padding, then builds a new adapter and layout manager
		// instead of changing the old ones.
		this.initialValidDepth = validDepths.size();
		this.setValidDepths(validDepths);
		this.validAdapter= new ValidDepthKeyboardAdapterRecycler(getActivity(), validDepthsButton, directKeyListener, initialValidDepth);
		this.layoutManager = new FlexboxLayoutManager(getContext(), FlexDirection.ROW);
		layoutManager.setJustifyContent(JustifyContent.SPACE_BETWEEN);
		layoutManager.setFlexWrap(FlexWrap.WRAP);
		layoutManager.setAlignItems(AlignItems.STRETCH);

		// Before onCreateView the grid does not exist, so the new adapter is only stored.
		if (listValidGridView != null) {
			listValidGridView.setLayoutManager(layoutManager);
			listValidGridView.setAdapter(validAdapter);
			listValidGridView.setFocusable(true);
		}
		validAdapter.notifyDataSetChanged();
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Forces the keyboard visible first, so the isVisible check below passes whenever the view
		// exists.
		showKeyboard();
		if (position >= 0 && isVisible) {

			ValidDepthKeyboard validDepthksKeyboard = validDepthsButton.get(position);
			SdkwKeyData.SdkwKeyDataDepth depth = validDepthksKeyboard.getDepth();
			// The extra and padding buttons hold a null depth, so tapping them does nothing.
			if (depth != null) {
				directKeyListener.setDepthOnCurrentSpace(depth.getSymbol());
			}
		}
	}

	public void resetDepths() {
		directKeyListener.resetSpaces();
	}

	private void setNoDepth() {
		// '?' is the same symbol resetSpaces writes to every space.
		directKeyListener.setDepthOnCurrentSpace('?');
	}

	private void goToNextSpace() {
		directKeyListener.goToNextSpace();
	}

	private void goToPrevSpace() {
		directKeyListener.goToPrevSpace();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.prev_button_keyboard) {
			goToPrevSpace();
		} else if (id == R.id.ok_button_keyboard) {
			// OK hides the keyboard before telling the listener; prev and next only move the
			// selection.
			this.hideKeyboard();
			keyboardFragmentListener.onOkButtonClick();
		} else if (id == R.id.next_button_keyboard) {
			goToNextSpace();
		}
	}

	@Override
	public void update() {
	}

	/**
	 * Callbacks to the host: OK taps and a request to show or hide the modify-key box; this
	 * fragment only calls onOkButtonClick.
	 */
	public interface KeyboardFragmentListener {
		void onOkButtonClick();

		void onShowModifyKeyBox(boolean show);
	}
}
