/*
 * Hosts the bookmarks wizard as a fragment. It inflates the layout, builds the wizard over a
 * ViewPager2 and hands the wizard's step fragments to a page adapter. Only code changes pages, and
 * a page-change callback shows the back button and a title on every page after the first. The
 * toolbar button, the key listener and the activity back listener all step back through goBack,
 * which asks the wizard for the previous step and moves the pager there. The view is kept across
 * re-attachments, and the activity back listener is added on creation and removed on finish or
 * view destruction.
 */
package com.dranolix.mobile.app.gui.bookmarks.wizard;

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
import com.dranolix.mobile.app.gui.search.menu.SearchMenuCommon;
import com.dranolix.mobile.app.gui.search.vehicle.wizard.adapter.WizardPageAdapter;
import com.dranolix.mobile.app.gui.search.vehicle.wizard.adapter.WizardSectionPagerAdapter;
import com.dranolix.mobile.app.util.TranslationUtil;

import java.util.List;

public class BookmarksWizardContainer extends SearchMenuCommon implements OnCancelPressedListener, OnBackPressedListener, OnWizardFinish {
    private MachineContext machineContext;

    private WizardSectionPagerAdapter wizardSectionPagerAdapter;
    private View view;

    /**
     * Holds the step list and the current asset; goBack reads the previous step from it.
     */
    private GuiBookmarksWizard guiWizardBookmarks;
    private List<FragmentWizard> fragmentStepList;
    private ViewPager2 viewPager;
    private ViewPager2.OnPageChangeCallback viewPagerCallback;
    private ImageButton backButton;
    private TextView titleWizard;

    protected static BookmarksWizardContainer newInstance(){
        return new BookmarksWizardContainer();
    }

    @Override
    public KindOfSearch getKindOfSearch(){
        return KindOfSearch.ARCHIVE;
    }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuse the already inflated view when the fragment is re-attached
        if( view != null && container != null){
            // A view that still has a parent cannot be added again, so it is detached first. This
            // early return also skips rebuilding the wizard and its view listeners; only the back
            // listener is registered again.
            container.removeView(view);
            MainContext.getInstance().getMainActivity().addOnBackListener(this);
            return view;
        }

        // Inflated without attaching, since the returned view is added to the container by the
        // fragment manager.
        view = inflater.inflate(R.layout.fragment_bookmarks_wizard, container, false);

        backButton = (ImageButton) view.findViewById(R.id.back_registration);
        viewPager = (ViewPager2) view.findViewById(R.id.pager_archive);

        titleWizard = (TextView) view.findViewById(R.id.title_wizard);

        machineContext = MainContext.getInstance().getCurrentMachineContext();

        // The wizard receives the pager and this fragment as its cancel listener, and the step
        // list is read only after create has run.
        guiWizardBookmarks = new GuiBookmarksWizardDefault(viewPager, this);
        guiWizardBookmarks.create();
        fragmentStepList = guiWizardBookmarks.getWizardList();

        wizardSectionPagerAdapter = new WizardPageAdapter(getActivity(), fragmentStepList);
        // With swiping disabled, pages change only through setCurrentItem; one neighbouring page
        // is kept alive on each side.
        viewPager.setUserInputEnabled(false);
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(wizardSectionPagerAdapter);
        backButton.setContentDescription(TranslationUtil.getStringByMessageId("dialog_option_back"));

        // Page 0 is the bookmarks list, so back and title are hidden there; on later pages the
        // title shows the notes of the bookmark held by the wizard's search service.
        viewPagerCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                if (position == 0) {
                    backButton.setVisibility(View.GONE);
                    titleWizard.setVisibility(View.GONE);
                } else {
                    backButton.setVisibility(View.VISIBLE);
                    titleWizard.setVisibility(View.VISIBLE);

                    titleWizard.setText(guiWizardBookmarks.getWizardSearchService().getBookmark().getNotes());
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

        // The root view must be focusable and focused to receive key events for the key listener
        // below.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Only the down event is handled, so one press steps back once instead of again on
                // the up event.
                if (event.getAction() != KeyEvent.ACTION_DOWN) return false;

                switch (keyCode) {
                    case KeyEvent.KEYCODE_BACK:
                            int before = guiWizardBookmarks.getViewPager().getCurrentItem();
                            goBack();
                            // A press that moved the wizard is consumed, so the activity's back
                            // listener does not step back again; otherwise other handlers receive it.
                            return guiWizardBookmarks.getViewPager().getCurrentItem() != before;
                    default:
                        return false;
                }
            }
        });

        viewPager.registerOnPageChangeCallback(viewPagerCallback);
        // Registered once per created view; onFinish and onDestroyView remove it again.
        MainContext.getInstance().getMainActivity().addOnBackListener(this);

        return view;
    }

    /**
     * Balances the addOnBackListener in onCreateView so that a destroyed view stops receiving back
     * presses.
     */
    @Override
    public void onDestroyView() {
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
        updateSearchFields();
    }

    /**
     * Example: on DIRECT_PANEL (step 2), getPrevious makes MODIFY_AND_CUT_REVIEW current and the
     * pager moves to 1; on the first page getPrevious returns null and nothing moves.
     */
    private void goBack(){
        guiWizardBookmarks.getCurrentAsset();
        FragmentWizard fragment = guiWizardBookmarks.getPrevious();
        if(fragment != null) {
            guiWizardBookmarks.getViewPager().setCurrentItem(fragment.getWizardAssetEnum().getStep());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each time the fragment starts, update closes the keyboard.
        update();
    }

    private void updateSearchFields() {
        closeKeyboard();
    }

    /**
     * Only replaces the field; the adapter and the callback stay registered on the pager built in
     * onCreateView.
     */
    @Override
    public void setViewPager(ViewPager2 viewPager) {
        this.viewPager = viewPager;
    }

    /**
     * Returns true to a cancel coming from a step, without taking any other action here.
     */
    @Override
    public boolean onCancelListener() {
        guiWizardBookmarks.getCurrentAsset();
        return true;
    }

    /**
     * Steps the wizard back and reports false to the activity whatever goBack did.
     */
    @Override
    public boolean onBackPressed() {
        goBack();
        return false;
    }

    /**
     * Called when the wizard finishes, so back presses stop reaching this fragment.
     */
    @Override
    public void onFinish() {
        MainContext.getInstance().getMainActivity().removeOnBackListener(this);
    }

    @Override
    public void clearCurrentDataSpecific() {

    }

    protected OnBackPressedListener getOnBackPressedListener(){
        return this;
    }

    private void resetOnlyFields(){

    }

    @Override
    public void goToModifyCutReviewSpecific() {

    }
}
