/*
 * Hosts a vehicle search wizard built for vehicle type 1, whose step fragments sit in a ViewPager2
 * with swiping disabled. onCreateView builds the wizard and turns off the toolbar menu. It routes
 * the back arrow, the hardware back key and the activity's back listener to goBack, which moves
 * the pager to the step the wizard reports as previous. Each page selection is sent to a static
 * header listener and sets the back arrow and a title built from the brand, model and series years
 * already chosen in the wizard's search service. update resets the search kind and vehicle type
 * and returns the pager to the first step.
 */
package com.dranolix.mobile.app.gui.search.menu;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.dranolix.mobile.app.MachineContext;
import com.dranolix.mobile.app.MainActivity;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.gui.common.FragmentWizard;
import com.dranolix.mobile.app.gui.common.OnBackPressedListener;
import com.dranolix.mobile.app.gui.common.OnCancelPressedListener;
import com.dranolix.mobile.app.gui.common.OnWizardFinish;
import com.dranolix.mobile.app.gui.modifyandcut.ModifyAndCutDetail;
import com.dranolix.mobile.app.gui.search.KindOfSearch;
import com.dranolix.mobile.app.gui.search.vehicle.wizard.GuiSearchVehicleWizard;
import com.dranolix.mobile.app.gui.search.vehicle.wizard.GuiSearchVehicleWizardDefault;
import com.dranolix.mobile.app.gui.search.vehicle.wizard.adapter.WizardPageAdapter;
import com.dranolix.mobile.app.gui.search.vehicle.wizard.adapter.WizardSectionPagerAdapter;
import com.dranolix.mobile.app.util.TranslationUtil;

import java.util.List;

public class CarSearchSimpleMenu extends VehicleSearchSimpleMenu
		implements OnCancelPressedListener, OnBackPressedListener, OnWizardFinish {
	/**
	 * Static, so every instance shares it and each newInstance(GuiKeyTabListener) call replaces
	 * it. onPageSelected calls it without a null check, so it must be set before any page is
	 * selected.
	 */
	private static GuiKeyTabListener headerListener;
	private View view;

	private ViewPager2 viewPager;
	private ViewPager2.OnPageChangeCallback viewPagerCallback;
	private MachineContext machineContext;
	private GuiSearchVehicleWizard guiWizardSearchVehicle;
	private ImageButton backButton;
	private TextView titleWizard;

	private List<FragmentWizard> fragmentStepList;

	private WizardSectionPagerAdapter wizardSectionPagerAdapter;

	@Override
	public void clearCurrentDataSpecific() {
	}

	/**
	 * This value goes to GuiSearchVehicleWizardDefault in onCreateView, while update sets the
	 * literal 1 on the wizard directly, so the two have to stay equal.
	 */
	@Override
	public int getVehicleType() {
		return 1;
	}

	protected static CarSearchSimpleMenu newInstance() {
		Log.d("CarSearchSimpleMenu", "CarSearchSimpleMenu new Instance");

		return new CarSearchSimpleMenu();
	}

	/**
	 * The listener is kept in the static field rather than in the fragment's arguments Bundle.
	 */
	protected static CarSearchSimpleMenu newInstance(GuiKeyTabListener headerListener) {
		Log.d("CarSearchSimpleMenu", "CarSearchSimpleMenu new Instance");

		CarSearchSimpleMenu fragmentVehicle = new CarSearchSimpleMenu();
		CarSearchSimpleMenu.headerListener = headerListener;
		return fragmentVehicle;
	}

	@Override
	public KindOfSearch getKindOfSearch() {
		return KindOfSearch.MAKE_MODEL_YEAR_SERIES_SEARCH_VEHICLE;
	}

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// A view inflated earlier is reused after detaching it from its old parent. The wizard,
		// view listeners and toolbar state are not set up again on this path; only the back
		// listener is registered again.
		if (this.view != null && container != null) {
			container.removeView(this.view);
			MainContext.getInstance().getMainActivity().addOnBackListener(this);
			return this.view;
		}

		this.view = inflater.inflate(R.layout.fragment_vehicle_wizard, container, false);
		// The activity is cast without a check, so this fragment must be hosted by MainActivity.
		// The toolbar menu is switched off only here, on first inflation.
		MainActivity mainActivity = (MainActivity) getActivity();
		mainActivity.enableToolbarMenu(false);
		backButton = this.view.findViewById(R.id.back_registration);
		viewPager = this.view.findViewById(R.id.pager_vehicle);
		titleWizard = this.view.findViewById(R.id.title_wizard);
		machineContext = MainContext.getInstance().getCurrentMachineContext();
		guiWizardSearchVehicle = new GuiSearchVehicleWizardDefault(getVehicleType(), viewPager, this);
		guiWizardSearchVehicle.create();
		fragmentStepList = guiWizardSearchVehicle.getWizardList();
		wizardSectionPagerAdapter = new WizardPageAdapter(getActivity(), fragmentStepList);

		// Swiping is disabled so only setCurrentItem calls, such as those in goBack and update,
		// change the step. The limit of 1 keeps neighbouring pages created.
		viewPager.setUserInputEnabled(false);
		viewPager.setOffscreenPageLimit(1);
		viewPager.setAdapter(wizardSectionPagerAdapter);

		backButton.setContentDescription(TranslationUtil.getStringByMessageId("dialog_option_back"));
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				goBack();
			}
		});
		this.view.setFocusableInTouchMode(true);
		this.view.requestFocus();
		this.view.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {

				// Only ACTION_DOWN is handled. A press that moved the wizard is consumed, so the
				// activity's back listener does not step back again; otherwise it is left unconsumed.
				if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
					// Reading the position first lets the return value compare it with the
					// position after goBack. When there is no previous step the two are equal.
					int before = guiWizardSearchVehicle.getViewPager().getCurrentItem();
					goBack();
					return guiWizardSearchVehicle.getViewPager().getCurrentItem() != before;
				}

				return false;
			}
		});

		viewPagerCallback = new ViewPager2.OnPageChangeCallback() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				super.onPageScrolled(position, positionOffset, positionOffsetPixels);
			}

			@Override
			public void onPageSelected(int position) {
				super.onPageSelected(position);
				headerListener.setWizardPosition(position, KindOfSearch.MAKE_MODEL_YEAR_SERIES_SEARCH_VEHICLE);
				// Position 0 hides both views. Position 1 shows the back arrow but makes the title
				// INVISIBLE, which still reserves its space, unlike GONE.
				if (position == 0) {
					backButton.setVisibility(View.GONE);
					titleWizard.setVisibility(View.GONE);

				} else if (position == 1) {
					backButton.setVisibility(View.VISIBLE);
					titleWizard.setVisibility(View.INVISIBLE);
				} else {

					backButton.setVisibility(View.VISIBLE);
					titleWizard.setVisibility(View.VISIBLE);

					// The title shows the selections made in the earlier steps
					if (position == 2) {
						// When no brand is set, the title keeps whatever text it had before.
						if (guiWizardSearchVehicle.getWizardSearchService().getBrand() != null) {
							titleWizard.setText(
									guiWizardSearchVehicle.getWizardSearchService().getBrand().getDescription());
						}
					}

					if (position == 3) {
						if (guiWizardSearchVehicle.getWizardSearchService().getModel() != null) {
							titleWizard.setText(
									guiWizardSearchVehicle.getWizardSearchService().getModel().getDescription());
						}
					}

					// Unlike positions 2 and 3, nothing here is null-checked, so the model and
					// series year must already be set when step 4 is selected. The text is the
					// model description, a space, yearFrom, a hyphen, then yearTo as formatted by
					// ModifyAndCutDetail.getRefactorizedYear.
					if (position == 4) {
						titleWizard.setText(
								guiWizardSearchVehicle.getWizardSearchService().getModel().getDescription() + " " +
										guiWizardSearchVehicle.getWizardSearchService().getSeriesYear().getYearFrom()
										+ "-" + ModifyAndCutDetail.getRefactorizedYear(
														guiWizardSearchVehicle.getWizardSearchService().getSeriesYear()
																.getYearTo()));
					}
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {
				super.onPageScrollStateChanged(state);
			}
		};
		viewPager.registerOnPageChangeCallback(viewPagerCallback);

		// Registered on each fresh creation and removed again in onFinish and onDestroyView.
		MainContext.getInstance().getMainActivity().addOnBackListener(this);
		return view;
	}

	@Override
	public void onDestroyView() {
		// Removing the listener before the view is torn down stops the activity from calling
		// goBack on a fragment with no view.
		MainContext.getInstance().getMainActivity().removeOnBackListener(this);
		super.onDestroyView();
	}

	@Override
	public void onAttach(@NonNull Context context) {
		super.onAttach(context);
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	/**
	 * Closes the keyboard, then, once the wizard exists, resets the search kind, sets vehicle type
	 * 1 and jumps to page 0. If the pager was on another page, onPageSelected then hides the back
	 * arrow and title. Before onCreateView has run, only the keyboard is closed.
	 */
	@Override
	public void update() {

		updateSearchFields();

		if (null != guiWizardSearchVehicle) {
			guiWizardSearchVehicle.getWizardSearchService()
					.setKindOfSearch(KindOfSearch.MAKE_MODEL_YEAR_SERIES_SEARCH_VEHICLE);
			guiWizardSearchVehicle.setVehicleType(1);
			guiWizardSearchVehicle.getViewPager().setCurrentItem(0);
		}
	}

	@Override
	public void onClick(View v) {

		v.getId();
	}

	/**
	 * The previous step's asset-enum step number is used as the pager index, so it has to match
	 * that step's position in the adapter list. When getPrevious returns null the pager stays put.
	 */
	private void goBack() {

		FragmentWizard fragmentStep = guiWizardSearchVehicle.getCurrent();
		fragmentStep = guiWizardSearchVehicle.getPrevious();
		if (fragmentStep != null) {
			guiWizardSearchVehicle.getViewPager().setCurrentItem(fragmentStep.getWizardAssetEnum().getStep());
		}

	}

	protected OnBackPressedListener getOnBackPressedListener() {
		return this;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	private void updateSearchFields() {
		closeKeyboard();
	}

	private void resetOnlyFields() {
	}

	@Override
	public void goToModifyCutReviewSpecific() {
	}

	@Override
	public void setViewPager(ViewPager2 viewPager) {
		this.viewPager = viewPager;
	}

	@Override
	public boolean onCancelListener() {
		FragmentWizard fragmentStep = guiWizardSearchVehicle.getCurrent();
		return true;
	}

	/**
	 * goBack runs first, and false is returned whether or not the pager moved.
	 */
	@Override
	public boolean onBackPressed() {
		goBack();
		return false;
	}

	/**
	 * Removes the back listener when the wizard reports it has finished, so later back presses no
	 * longer reach goBack. onDestroyView removes it too.
	 */
	@Override
	public void onFinish() {
		MainContext.getInstance().getMainActivity().removeOnBackListener(this);
	}
}
