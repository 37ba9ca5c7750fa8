/*
 * Hosts an advanced search wizard whose step fragments sit in a ViewPager2 with swiping disabled,
 * so steps change only through setCurrentItem calls. onCreateView builds the wizard, gives its
 * step list to a page adapter, and routes the back arrow, the hardware back key and the activity's
 * back listener to goBack. goBack moves the pager to the step the wizard reports as previous. Page
 * selections go to a header listener kept in a static field and switch the back arrow and title on
 * or off. Each onResume starts an alias-type load whose result is stored in the wizard's advanced
 * search object, so onResume relies on onCreateView having built the wizard.
 */
package com.dranolix.mobile.app.gui.search.menu;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewpager2.widget.ViewPager2;

import com.dranolix.mobile.app.MachineContext;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.gui.common.FragmentWizard;
import com.dranolix.mobile.app.gui.common.OnBackPressedListener;
import com.dranolix.mobile.app.gui.common.OnCancelPressedListener;
import com.dranolix.mobile.app.gui.common.OnWizardFinish;
import com.dranolix.mobile.app.gui.search.KindOfSearch;
import com.dranolix.mobile.app.gui.search.advanced.wizard.GuiSearchAdvencedWizard;
import com.dranolix.mobile.app.gui.search.advanced.wizard.GuiSearchAdvencedWizardDefault;
import com.dranolix.mobile.app.gui.search.menu.task.AliasTypeListener;
import com.dranolix.mobile.app.gui.search.menu.task.BackgroundLoadAliasTypeListTask;
import com.dranolix.mobile.app.gui.search.menu.task.BackgroundLoadAliasTypeTask;
import com.dranolix.mobile.app.gui.search.vehicle.wizard.adapter.WizardPageAdapter;
import com.dranolix.mobile.app.gui.search.vehicle.wizard.adapter.WizardSectionPagerAdapter;
import com.dranolix.mobile.app.util.TranslationUtil;
import com.dranolix.remote.search.sn.domain.AliasTypeSDO;

import java.util.List;

public class AdvancedSearchSimpleMenu extends SearchMenuCommon
		implements OnCancelPressedListener, OnBackPressedListener, OnWizardFinish,AliasTypeListener {
	/**
	 * Static, so every instance shares it and each newInstance(GuiKeyTabListener) call replaces
	 * it, while newInstance() leaves the earlier value in place. onPageSelected calls it without a
	 * null check, so it has to be set before the pager selects a page.
	 */
	private static GuiKeyTabListener headerListener;
	private View view;
	private ViewPager2 viewPager;
	private ViewPager2.OnPageChangeCallback viewPagerCallback;
	private MachineContext machineContext;
	private GuiSearchAdvencedWizard guiSearchAdvancedWizard;
	private ImageButton backButton;
	private TextView titleWizard;
	private BackgroundLoadAliasTypeListTask backgroundLoadAliasTypeListTask;
	private BackgroundLoadAliasTypeTask backgroundLoadAliasTypeTask;
	private List<AliasTypeSDO> aliasTypes;
	private AppCompatButton nextStepButton;

	private List<FragmentWizard> fragmentStepList;
	private WizardSectionPagerAdapter wizardSectionPagerAdapter;

	@Override
	protected void clearCurrentDataSpecific() {
	}

	protected static AdvancedSearchSimpleMenu newInstance() {

		return new AdvancedSearchSimpleMenu();
	}

	/**
	 * The listener is kept in the static field rather than in the fragment's arguments Bundle.
	 */
	protected static AdvancedSearchSimpleMenu newInstance(GuiKeyTabListener headerListener) {

		AdvancedSearchSimpleMenu fragmentVehicle = new AdvancedSearchSimpleMenu();
		AdvancedSearchSimpleMenu.headerListener = headerListener;
		return fragmentVehicle;
	}

	@Override
	public KindOfSearch getKindOfSearch() {
		return KindOfSearch.ADVANCED;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onResume() {
		super.onResume();
		// A new task is built on every resume, with this fragment as its AliasTypeListener. It
		// reads the wizard's search service, which exists only after onCreateView has run.
		backgroundLoadAliasTypeTask = new BackgroundLoadAliasTypeTask(getMainContext(),
				guiSearchAdvancedWizard.getWizardSearchService(), this);
		backgroundLoadAliasTypeTask.execute();
		updateSearchFields();

	}

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// A view inflated earlier is reused. It is detached from its old parent first, because
		// adding a view that still has a parent throws. The wizard and view listeners are not
		// rebuilt on this path; only the back listener is registered again.
		if (this.view != null && container != null) {
			container.removeView(this.view);
			MainContext.getInstance().getMainActivity().addOnBackListener(this);
			return this.view;
		}
		this.view = inflater.inflate(R.layout.fragment_advanced_search_simple_menu, container, false);

		backButton = this.view.findViewById(R.id.back_arrow);

		viewPager = this.view.findViewById(R.id.pager_advanced);
		titleWizard = this.view.findViewById(R.id.title_wizard);
		machineContext = MainContext.getInstance().getCurrentMachineContext();
		guiSearchAdvancedWizard = new GuiSearchAdvencedWizardDefault(viewPager, this);
		guiSearchAdvancedWizard.create();
		fragmentStepList = guiSearchAdvancedWizard.getWizardList();
		wizardSectionPagerAdapter = new WizardPageAdapter(getActivity(), fragmentStepList);
		// With user input disabled, swipes cannot change the step, so the pager moves only through
		// setCurrentItem, as in goBack. An offscreen limit of 1 keeps the pages next to the
		// current one created.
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
					int before = guiSearchAdvancedWizard.getViewPager().getCurrentItem();
					goBack();
					return guiSearchAdvancedWizard.getViewPager().getCurrentItem() != before;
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
				// Every selection is reported to the shared header listener with the ADVANCED
				// kind, including selections made in code by goBack.
				headerListener.setWizardPosition(position, KindOfSearch.ADVANCED);
				// The first step has neither back navigation nor a title
				if (position == 0) {
					backButton.setVisibility(View.GONE);
					titleWizard.setVisibility(View.GONE);

				} else {
					backButton.setVisibility(View.VISIBLE);
					titleWizard.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {
				super.onPageScrollStateChanged(state);
			}
		};
		viewPager.registerOnPageChangeCallback(viewPagerCallback);

		// Registered whenever the view is created and removed in onFinish and onDestroyView.
		MainContext.getInstance().getMainActivity().addOnBackListener(this);
		return view;
	}

	@Override
	public void onDestroyView() {
		// The back listener is removed before the view is torn down, matching the add in
		// onCreateView. Without this the activity would keep calling goBack on a fragment with no
		// view.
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

	@Override
	public void update() {
		// The null check covers update running before onCreateView has built the wizard; the
		// keyboard is closed in either case.
		if (null != guiSearchAdvancedWizard) {
			guiSearchAdvancedWizard.getWizardSearchService().setKindOfSearch(KindOfSearch.ADVANCED);
		}
		updateSearchFields();
	}

	protected OnBackPressedListener getOnBackPressedListener() {
		return this;
	}

	@Override
	public void goToModifyCutReviewSpecific() {

	}

	@Override
	public void onStart() {
		super.onStart();
	}

	/**
	 * The previous step's asset-enum step number is used directly as the pager index, so each step
	 * number has to equal that step's position in the adapter list. When getPrevious returns null
	 * the pager stays where it is.
	 */
	private void goBack() {
		FragmentWizard fragmentStep = guiSearchAdvancedWizard.getCurrent();
		fragmentStep = guiSearchAdvancedWizard.getPrevious();
		if (fragmentStep != null) {
			guiSearchAdvancedWizard.getViewPager().setCurrentItem(fragmentStep.getWizardAssetEnum().getStep());
		}
	}

	private void updateSearchFields() {
		closeKeyboard();
	}

	public void setViewPager(ViewPager2 viewPager) {
		this.viewPager = viewPager;
	}


	@Override
	public boolean onCancelListener() {
		FragmentWizard fragmentStep = guiSearchAdvancedWizard.getCurrent();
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
	 * longer reach goBack. onDestroyView removes it as well.
	 */
	@Override
	public void onFinish() {
		MainContext.getInstance().getMainActivity().removeOnBackListener(this);
	}

	@Override
	public void setAliasTypeSDO(AliasTypeSDO aliasTypeSDO) {

	}

	/**
	 * Receives the alias type loaded by the task started in onResume, which has this fragment as
	 * its listener. The value is written into the wizard's advanced search object, so the wizard
	 * must already exist.
	 */
	@Override
	public void getAliasTypeSDO(AliasTypeSDO aliasTypeSDO) {
		guiSearchAdvancedWizard.getAdvancedSearch().setAliasType(aliasTypeSDO);

	}

	@Override
	public void getAliasTypeListSDO(List<AliasTypeSDO> aliasTypeListSDO) {


	}

}
