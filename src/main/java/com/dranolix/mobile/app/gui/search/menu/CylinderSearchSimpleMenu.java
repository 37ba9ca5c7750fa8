/*
 * Runs the cylinder search as a step wizard inside a fragment. onCreateView inflates the layout
 * once, builds a GuiSearchCylinderWizardDefault around the pager, marks the search service as a
 * cylinder search and hands the steps to a WizardPageAdapter. onPageSelected reports each position
 * to the shared header listener, hides the arrow and leaves the title invisible on page 0, clears
 * the title on page 1 and shows the cylinder description on page 2. update sends the wizard back
 * to page 0 each time it runs, and onResume refreshes the first step. Back comes from the arrow,
 * the hardware key and the activity's back-listener list, each through goBack.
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

import androidx.viewpager2.widget.ViewPager2;

import com.dranolix.mobile.app.MachineContext;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.gui.common.FragmentWizard;
import com.dranolix.mobile.app.gui.common.OnBackPressedListener;
import com.dranolix.mobile.app.gui.common.OnCancelPressedListener;
import com.dranolix.mobile.app.gui.common.OnWizardFinish;
import com.dranolix.mobile.app.gui.search.KindOfSearch;
import com.dranolix.mobile.app.gui.search.cylinder.wizard.GuiSearchCylinderWizard;
import com.dranolix.mobile.app.gui.search.cylinder.wizard.GuiSearchCylinderWizardDefault;
import com.dranolix.mobile.app.gui.search.menu.task.BackgroundLoadAliasTypeListTask;
import com.dranolix.mobile.app.gui.search.vehicle.wizard.adapter.WizardPageAdapter;
import com.dranolix.mobile.app.gui.search.vehicle.wizard.adapter.WizardSectionPagerAdapter;
import com.dranolix.mobile.app.util.TranslationUtil;
import com.dranolix.remote.search.sn.domain.AliasTypeSDO;

import java.util.List;

public class CylinderSearchSimpleMenu extends SearchMenuCommon implements OnCancelPressedListener, OnBackPressedListener, OnWizardFinish {

    private ImageButton backButton;
    private View view;
    /**
     * Static, so one value serves every instance of this class; the latest newInstance(listener)
     * call sets it for all of them.
     */
    private static GuiKeyTabListener headerListener;
    private TextView titleWizard;
    private MachineContext machineContext;

    private List<AliasTypeSDO> aliasTypes;
    private List<FragmentWizard> fragmentStepList;
    private ViewPager2.OnPageChangeCallback viewPagerCallback;
    private WizardSectionPagerAdapter wizardSectionPagerAdapter;
    private ViewPager2 viewPager;

    private BackgroundLoadAliasTypeListTask backgroundLoadAliasTypeListTask;
    private GuiSearchCylinderWizard guiSearchCylinderWizard;

    /**
     * Leaves the static header listener unchanged.
     */
    protected static CylinderSearchSimpleMenu newInstance() {
        CylinderSearchSimpleMenu fragment = new CylinderSearchSimpleMenu();
        return fragment;
    }

    protected static CylinderSearchSimpleMenu newInstance(GuiKeyTabListener listener) {
        CylinderSearchSimpleMenu fragment = new CylinderSearchSimpleMenu();
        headerListener = listener;
        return fragment;
    }

    @Override
    public KindOfSearch getKindOfSearch() {
        return KindOfSearch.SN_CYLINDER_SEARCH;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        updateSearchFields();
        // Refreshing step 0 needs a step list built by onCreateView with at least one entry;
        // get(0) on an empty list throws.
        if (isAdded() && fragmentStepList != null) {
            fragmentStepList.get(0).update();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // A view inflated earlier is returned as-is, so the wizard is built once per instance;
        // only the back listener that onDestroyView removed is added again.
        if (view != null && container != null) {
            container.removeView(view);
            MainContext.getInstance().getMainActivity().addOnBackListener(this);
            return view;
        }

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        view = inflater.inflate(R.layout.fragment_cylinder_search_simple_menu, container, false);
        backButton = view.findViewById(R.id.back_arrow);

        viewPager = view.findViewById(R.id.pager_cylinder);

        titleWizard = view.findViewById(R.id.title_wizard);

        machineContext = MainContext.getInstance().getCurrentMachineContext();

        guiSearchCylinderWizard = new GuiSearchCylinderWizardDefault(viewPager, this);

        guiSearchCylinderWizard.create();

        fragmentStepList = guiSearchCylinderWizard.getWizardList();

        // Set here as well as in update, so the service holds the cylinder kind from the moment
        // the wizard exists.
        guiSearchCylinderWizard.getWizardSearchService().setKindOfSearch(KindOfSearch.SN_CYLINDER_SEARCH);

        wizardSectionPagerAdapter = new WizardPageAdapter(getActivity(), fragmentStepList);

        // With swiping off, pages change only through setCurrentItem, as in goBack and update.
        viewPager.setUserInputEnabled(false);
        // Keeps one neighbouring page alive on each side of the current step.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(wizardSectionPagerAdapter);
        backButton.setContentDescription(TranslationUtil.getStringByMessageId("dialog_option_back"));

        viewPagerCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Throws if no header listener was ever stored, since the static field is read
                // without a null check.
                headerListener.setWizardPosition(position, KindOfSearch.SN_CYLINDER_SEARCH);

                if(position == 0) {
                    backButton.setVisibility(View.GONE);
                    // INVISIBLE, unlike GONE, keeps the title's space in the layout, so the header
                    // does not shift between pages 0 and 1.
                    titleWizard.setVisibility(View.INVISIBLE);
                } else {
                    backButton.setVisibility(View.VISIBLE);
                    titleWizard.setVisibility(View.VISIBLE);

                    if (position == 1) {
                        // Clears text left over from page 2 when stepping back to page 1.
                        titleWizard.setText("");
                    }

                    if (position == 2) {
                        // Pages after 2 keep whatever title was last set.
                        titleWizard.setText(guiSearchCylinderWizard.getWizardSearchService().getCylinder().getDescription());
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        };

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });

        view.setFocusableInTouchMode(true);
        view.requestFocus();

        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {

                    switch (keyCode) {
                        case KeyEvent.KEYCODE_BACK: {
                            // goBack returns nothing, so the page index before and after the call
                            // is the only way to tell whether a step was taken; on page 0 with no
                            // previous step the index stays the same.
                            int before = guiSearchCylinderWizard.getViewPager().getCurrentItem();
                            goBack();
                            if (guiSearchCylinderWizard.getViewPager().getCurrentItem() != before) {
                                return true;
                            }
                            break;
                        }
                    }
                }
                // A back key that did not move the wizard is not consumed, so other handlers also receive it.
                return false;
            }
        });


        viewPager.registerOnPageChangeCallback(viewPagerCallback);

        // Stays registered until onFinish or onDestroyView.
        MainContext.getInstance().getMainActivity().addOnBackListener(this);

        return view;
    }

    @Override
    public void onDestroyView() {
        // Matches the addOnBackListener calls in onCreateView, so a destroyed view gets no back
        // presses.
        MainContext.getInstance().getMainActivity().removeOnBackListener(this);
        super.onDestroyView();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void update() {

        // The wizard is null until the first onCreateView; before that, update only closes the
        // keyboard.
        if (guiSearchCylinderWizard != null) {
            guiSearchCylinderWizard.getWizardSearchService().setKindOfSearch(KindOfSearch.SN_CYLINDER_SEARCH);
        }

        updateSearchFields();

        if (guiSearchCylinderWizard != null) {
            // Every update restarts the wizard at its first step, whatever page was showing.
            guiSearchCylinderWizard.getViewPager().setCurrentItem(0);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Moves to the previous step's index. For example, from page 2 with a previous step at step 1,
     * the pager shows page 1 and onPageSelected clears the title.
     */
    private void goBack(){
        guiSearchCylinderWizard.getCurrentAsset();
        FragmentWizard previous = guiSearchCylinderWizard.getPrevious();
        if (previous != null) {
            guiSearchCylinderWizard.getViewPager().setCurrentItem(previous.getWizardAssetEnum().getStep());
        }
    }

    private void updateSearchFields() {
        closeKeyboard();
    }


    /**
     * Returns this fragment, which also implements OnBackPressedListener.
     */
    protected OnBackPressedListener getOnBackPressedListener() {
        return this;
    }


    @Override
    protected void clearCurrentDataSpecific() {

    }

    @Override
    public void goToModifyCutReviewSpecific() {

    }

    /**
     * Only the field changes; the adapter and page callback set in onCreateView stay on the old
     * pager.
     */
    @Override
    public void setViewPager(ViewPager2 viewPager) {
        this.viewPager = viewPager;
    }

    /**
     * Returns true after the call, with no check of the current step.
     */
    @Override
    public boolean onCancelListener() {
        guiSearchCylinderWizard.getCurrentAsset();
        return true;
    }

    @Override
    public boolean onBackPressed() {
        goBack();
        return false;
    }

    @Override
    public void onFinish() {
        MainContext.getInstance().getMainActivity().removeOnBackListener(this);
    }

}
