/*
 * Drives the cylinder search wizard as five steps: preferred cylinders, cylinder search, serial
 * numbers by cylinder, modify-and-cut review and the direct panel. Navigation keeps a current
 * asset whose step index selects the fragment, moving one step forward or back or jumping to a
 * named search asset. The searches the steps use are created lazily and cached here. Closing or
 * resetting drops the cylinder and serial-number searches, returns to the first asset and
 * invalidates the search service cache.
 */
package com.dranolix.mobile.app.gui.search.cylinder.wizard;

import androidx.viewpager2.widget.ViewPager2;

import com.dranolix.mobile.app.data.search.cylinder.CylinderSearch;
import com.dranolix.mobile.app.data.search.cylinder.CylinderSearchFactory;
import com.dranolix.mobile.app.data.search.cylinder.PreferredCylinderSearch;
import com.dranolix.mobile.app.data.search.sn.SearchSnByCylinder;
import com.dranolix.mobile.app.data.search.sn.SearchSnByCylinderFactory;
import com.dranolix.mobile.app.gui.common.FragmentWizard;
import com.dranolix.mobile.app.gui.common.OnCancelPressedListener;
import com.dranolix.mobile.app.gui.common.WizardAssetEnum;
import com.dranolix.mobile.app.gui.direct.DirectPanelFragment;
import com.dranolix.mobile.app.gui.modifyandcut.ModifyAndCutReviewFragment;
import com.dranolix.mobile.app.gui.search.GuiSearchWizardBase;
import com.dranolix.mobile.app.gui.search.cylinder.wizard.stepfragment.CylinderSearchFragment;
import com.dranolix.mobile.app.gui.search.cylinder.wizard.stepfragment.PreferedCylinderSearchFragment;
import com.dranolix.mobile.app.gui.search.cylinder.wizard.stepfragment.SnByCylinderSearchFragment;
import com.dranolix.mobile.app.log.KLog;
import com.dranolix.remote.search.sn.filter.SerialNumberFilter;

/**
 * <p>
 * Search Wizard.
 * 
 */
public class GuiSearchCylinderWizardDefault extends GuiSearchWizardBase implements GuiSearchCylinderWizard {

		/**      
		 * TAG.
		 */
		private static final String TAG = "GuiSearchCylinderWizard";

		/**

		 * First asset.
		 */
		private static SearchCylinderAssetEnum FIRST_ASSET = SearchCylinderAssetEnum.SEARCH_PREFFERED_CYLINDER;

		/**
		 * CylinderSearch.
		 */
		private CylinderSearch cylinderSearch;

		/**
		 * SearchSnByCylinder.
		 */
		private SearchSnByCylinder searchSnByCylinder;

		/**
		 * PreferredCylinderSearch.
		 */
		private PreferredCylinderSearch preferredCylinderSearch;

		/**
		 * Constructor.
		 * @param viewPager viewPager
		 */
		public GuiSearchCylinderWizardDefault(ViewPager2 viewPager, OnCancelPressedListener onCancelPressedListener) {
				super(viewPager, onCancelPressedListener);
		}

		@Override
		protected void createSpecific() {
				addWizardStep(new PreferedCylinderSearchFragment(this, getOnCancelPressedListener()));
				addWizardStep(new CylinderSearchFragment(this, getOnCancelPressedListener()));
				addWizardStep(new SnByCylinderSearchFragment(this, getOnCancelPressedListener()));
				addWizardStep(new ModifyAndCutReviewFragment(SearchCylinderAssetEnum.MODIFY_AND_CUT_REVIEW, this, getOnCancelPressedListener()));
				addWizardStep(new DirectPanelFragment(SearchCylinderAssetEnum.DIRECT_PANEL, this, getOnCancelPressedListener()));
				// Starts at the preferred cylinder asset each time the steps are created.
				setCurrAsset(FIRST_ASSET);
		}

		@Override
		public FragmentWizard getNext() {
				closeSoftKeyboard();
				FragmentWizard step;
				// With no current asset, navigation restarts at FIRST_ASSET instead of advancing.
				// When hasNext is false the same step is returned, so forward never runs past the
				// end.
				if (getCurrentAsset() == null) {
						this.setCurrAsset(FIRST_ASSET);
						step = getWizardStep(getCurrentAsset().getStep());
				} else {
						if (hasNext()) {
								// Advances by exactly one step index; for example, from step 1 it
								// fetches step 2 and makes that step's asset current.
								step = getWizardStep(getCurrentAsset().getStep() + 1);
								this.setCurrAsset(step.getWizardAssetEnum());
						} else {
								step = getWizardStep(getCurrentAsset().getStep());
						}
				}

				// Logging guards against a null step, which is still returned to the caller.
				if (step == null) {
						KLog.d(getTAG(), "getNext: null");
				} else {
						KLog.d(getTAG(), "getNext: " + step.getWizardAssetEnum().toString());
				}
				return step;
		}

		@Override
		public FragmentWizard getPrevious() {
				closeSoftKeyboard();
				// Returns null both with no current asset and at step 0, so null signals there is
				// no earlier step.
				if (getCurrentAsset() == null) {
						return null;
				}
				if (getCurrentAsset().getStep() == 0) {
						return null;
				}
				FragmentWizard step = getWizardStep(getCurrentAsset().getStep() - 1);
				this.setCurrAsset(step.getWizardAssetEnum());
				KLog.d(getTAG(), "getPrevious: " + step.getWizardAssetEnum().toString());
				return step;
		}

		@Override
		public FragmentWizard getStep(WizardAssetEnum wizardAssetEnum) {
				// Assets outside SearchCylinderAssetEnum's search set leave the wizard where it is
				// and return the current step, without closing the keyboard.
				if (!SearchCylinderAssetEnum.isSearchAsset(wizardAssetEnum)) {
						return getCurrent();
				}
				closeSoftKeyboard();
				FragmentWizard fragment = getWizardStep(wizardAssetEnum.getStep());
				this.setCurrAsset(fragment.getWizardAssetEnum());
				KLog.d(getTAG(), "getStep: " + fragment.getWizardAssetEnum().toString());
				return fragment;
		}

		@Override
		protected void closeSpecific() {
				// Only the cylinder and serial-number searches are dropped; the preferred cylinder
				// search instance is kept across closes.
				this.cylinderSearch = null;
				this.searchSnByCylinder = null;
				this.setCurrAsset(FIRST_ASSET);
				getWizardSearchService().invalidateCache();
		}

		@Override
		public void reset() {
				// Same clearing as closeSpecific, so both searches are rebuilt with fresh state on
				// their next access.
				this.cylinderSearch = null;
				this.searchSnByCylinder = null;
				this.setCurrAsset(FIRST_ASSET);
				getWizardSearchService().invalidateCache();
		}

		@Override
		protected WizardAssetEnum[] getWizardAssets() {
				return SearchCylinderAssetEnum.values();
		}

		/**
		 * Getter for CylinderSearch.
		 * @return CylinderSearch
		 */
		@Override
		public CylinderSearch getCylinderSearch() {
				// Created on first use by CylinderSearchFactory and reused until close or reset
				// clears it.
				if (cylinderSearch == null) {
						cylinderSearch = CylinderSearchFactory.create();
				}

				return cylinderSearch;
		}

	/**
	 * Getter for SearchSnByCylinder.
	 * @return SearchSnByCylinder
	 */
	@Override
	public SearchSnByCylinder getSearchSnByCylinder(SerialNumberFilter serialNumberFilter) {
				// The first call builds the search with the filter. Later calls reuse the same
				// instance and replace its input, so every holder sees the most recent filter.
				if (searchSnByCylinder == null) {
						searchSnByCylinder = SearchSnByCylinderFactory.create(serialNumberFilter);
				}else {
						searchSnByCylinder.setInputData(serialNumberFilter);
				}
				return searchSnByCylinder;
		}

		/**
		 * Getter for PreferredCylinderSearch.
		 * @return PreferredCylinderSearch
		 */
		@Override
		public PreferredCylinderSearch getPreferredCylinderSearch() {
				// Created lazily once and not cleared by close or reset.
				if (preferredCylinderSearch == null) {
						preferredCylinderSearch  = new PreferredCylinderSearch();
				}
		return preferredCylinderSearch;
		}

		@Override
		protected String getTAG() {
				return TAG;
		}
}
