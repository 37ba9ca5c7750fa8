/*
 * Runs the serial-number code search as a step wizard inside a fragment. onCreateView inflates the
 * layout once, builds a GuiSearchCodeWizardDefault around the pager and hands its steps to a
 * WizardPageAdapter. onPageSelected reports each position to the shared header listener and shows
 * the back arrow and title only after the first page; the title text is never set here. The
 * backListenerAdded flag records whether this fragment is on the activity's back-listener list: it
 * is set wherever the listener is added and cleared in onFinish and onDestroyView. The key handler
 * reads the flag, so a back press steps the wizard back through only one of the two routes.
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
import com.dranolix.mobile.app.gui.search.code.wizard.GuiSearchCodeWizard;
import com.dranolix.mobile.app.gui.search.code.wizard.GuiSearchCodeWizardDefault;
import com.dranolix.mobile.app.gui.search.vehicle.wizard.adapter.WizardPageAdapter;
import com.dranolix.mobile.app.gui.search.vehicle.wizard.adapter.WizardSectionPagerAdapter;
import com.dranolix.mobile.app.util.TranslationUtil;

import java.util.List;

public class CodeSearchSimpleMenu extends SearchMenuCommon implements OnCancelPressedListener, OnBackPressedListener, OnWizardFinish {

    private ImageButton backButton;
    private View view;
    /**
     * Static, so one value serves every instance of this class; the latest newInstance(listener)
     * call sets it for all of them.
     */
    private static GuiKeyTabListener headerListener;
    private TextView titleWizard;
    private MachineContext machineContext;
    private List<FragmentWizard> fragmentStepList;
    private ViewPager2.OnPageChangeCallback viewPagerCallback;
    private WizardSectionPagerAdapter wizardSectionPagerAdapter;
    private ViewPager2 viewPager;
    private GuiSearchCodeWizard guiSearchCodeWizard;
    /**
     * True from each addOnBackListener call until onFinish or onDestroyView removes the listener.
     */
    private boolean backListenerAdded;


    /**
     * Leaves the static header listener unchanged.
     */
    protected static CodeSearchSimpleMenu newInstance() {
        CodeSearchSimpleMenu fragment = new CodeSearchSimpleMenu();
        return fragment;
    }

    protected static CodeSearchSimpleMenu newInstance(GuiKeyTabListener listener) {
        CodeSearchSimpleMenu fragment = new CodeSearchSimpleMenu();
        headerListener = listener;
        return fragment;
    }

    @Override
    public KindOfSearch getKindOfSearch() {
        return KindOfSearch.SN_CODE_SEARCH;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        updateSearchFields();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view inflated earlier is returned as-is, so the wizard and adapter are built only once
        // per instance; the back listener and its flag are restored because onDestroyView cleared
        // both.
        if (view != null && container != null) {
            container.removeView(view);
            MainContext.getInstance().getMainActivity().addOnBackListener(this);
            backListenerAdded = true;
            return view;
        }

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        view = inflater.inflate(R.layout.fragment_code_search_simple_menu, container, false);
        backButton = view.findViewById(R.id.back_arrow);

        viewPager = view.findViewById(R.id.pager_serial_number);

        titleWizard = view.findViewById(R.id.title_wizard);

        machineContext = MainContext.getInstance().getCurrentMachineContext();

        // getWizardList is read after create so that the adapter gets the built steps.
        guiSearchCodeWizard = new GuiSearchCodeWizardDefault(viewPager, this);

        guiSearchCodeWizard.create();

        fragmentStepList = guiSearchCodeWizard.getWizardList();

        wizardSectionPagerAdapter = new WizardPageAdapter(getActivity(), fragmentStepList);

        // With swiping off, pages change only through setCurrentItem, as in goBack.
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
                headerListener.setWizardPosition(position, KindOfSearch.SN_CODE_SEARCH);

                // Only page 0 hides the arrow and title; every later page shows both.
                if(position == 0) {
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
                            // The activity's back listener already steps back while registered.
                            if (!backListenerAdded) {
                                goBack();
                            }
                            break;
                        }
                    }
                }
                // Never consumes the key, even when goBack ran, so other handlers always see it.
                return false;
            }
        });


        viewPager.registerOnPageChangeCallback(viewPagerCallback);

        // Removed in onFinish and onDestroyView.
        MainContext.getInstance().getMainActivity().addOnBackListener(this);
        backListenerAdded = true;

        return view;
    }

    @Override
    public void onDestroyView() {
        // Clearing the flag with the removal lets the key handler call goBack itself while the
        // fragment is off the activity's list.
        MainContext.getInstance().getMainActivity().removeOnBackListener(this);
        backListenerAdded = false;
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
        if (guiSearchCodeWizard != null) {
            guiSearchCodeWizard.getWizardSearchService().setKindOfSearch(KindOfSearch.SN_CODE_SEARCH);
        }
        updateSearchFields();

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Moves to the previous step's index. For example, from page 1 with a previous step at step 0,
     * the pager shows page 0 and the arrow and title are hidden again.
     */
    private void goBack(){
        guiSearchCodeWizard.getCurrentAsset();
        FragmentWizard previous = guiSearchCodeWizard.getPrevious();
        if (previous != null) {
            guiSearchCodeWizard.getViewPager().setCurrentItem(previous.getWizardAssetEnum().getStep());
        }
    }

    private void updateSearchFields() {
        closeKeyboard();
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
        guiSearchCodeWizard.getCurrentAsset();
        return true;
    }

    @Override
    public boolean onBackPressed() {
        goBack();
        return false;
    }

    @Override
    public void onFinish() {
        // The flag is cleared with the removal so that the key handler becomes the back route.
        MainContext.getInstance().getMainActivity().removeOnBackListener(this);
        backListenerAdded = false;
    }


}
