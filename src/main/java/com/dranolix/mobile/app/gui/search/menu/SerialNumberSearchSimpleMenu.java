/*
 * Shows the serial-number search as a multi-step wizard inside a ViewPager2. onCreateView builds
 * the wizard through GuiSearchSerialNumberWizardDefault and hands its step fragments to a
 * WizardPageAdapter, with swiping turned off so steps change only from code. A page callback
 * reports each new position to the static header listener. It also shows the back arrow and the
 * alias title on every step after the first. Back presses from the arrow and from the activity
 * back listener both call goBack, which moves the pager to the previous step. The back listener is
 * added in onResume and removed in onPause or onFinish.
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

import androidx.viewpager2.widget.ViewPager2;

import com.dranolix.mobile.app.MachineContext;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.gui.common.FragmentWizard;
import com.dranolix.mobile.app.gui.common.OnBackPressedListener;
import com.dranolix.mobile.app.gui.common.OnCancelPressedListener;
import com.dranolix.mobile.app.gui.common.OnWizardFinish;
import com.dranolix.mobile.app.gui.search.KindOfSearch;
import com.dranolix.mobile.app.gui.search.menu.task.BackgroundLoadAliasTypeListTask;
import com.dranolix.mobile.app.gui.search.serial.wizard.GuiSearchSerialNumberWizard;
import com.dranolix.mobile.app.gui.search.serial.wizard.GuiSearchSerialNumberWizardDefault;
import com.dranolix.mobile.app.gui.search.vehicle.wizard.adapter.WizardPageAdapter;
import com.dranolix.mobile.app.gui.search.vehicle.wizard.adapter.WizardSectionPagerAdapter;
import com.dranolix.mobile.app.util.TranslationUtil;
import com.dranolix.remote.search.sn.domain.AliasTypeSDO;

import java.util.List;

/**
 * Menù semplice per la ricerca tramite Serial Number.
 * La ricerca è gestita come un wizard a più passi mostrato in un ViewPager.
 */
public class SerialNumberSearchSimpleMenu extends SearchMenuCommon implements  OnCancelPressedListener, OnBackPressedListener, OnWizardFinish {

    private WizardSectionPagerAdapter wizardSectionPagerAdapter;


    private MachineContext machineContext;


    private View view;

    private List<FragmentWizard> fragmentStepList;

    private ViewPager2.OnPageChangeCallback viewPagerCallback;


    private ImageButton backButton;

    private ViewPager2 viewPager;

    private TextView titleWizard;

    private List<AliasTypeSDO> aliasTypes;
    private BackgroundLoadAliasTypeListTask backgroundLoadAliasTypeListTask;
    private GuiSearchSerialNumberWizard guiSearchSerialNumberWizard;
    /**
     * Static, so every instance shares it and each call to the one-argument newInstance replaces
     * it. onPageSelected calls it on every page change, so it must be set before the pager selects
     * a page.
     */
    private static GuiKeyTabListener headerListener;

    /**
     * Crea un istanza di questo fragment.
     *
     * @return instanza {@link SerialNumberSearchSimpleMenu}
     */
    protected static SerialNumberSearchSimpleMenu newInstance() {
        SerialNumberSearchSimpleMenu serialNumberSearchSimpleMenu = new SerialNumberSearchSimpleMenu();


        return serialNumberSearchSimpleMenu;


    }


    /**
     * Stores the listener in the shared static field rather than on the new instance, so the
     * latest call decides the listener for all instances.
     */
    protected static SerialNumberSearchSimpleMenu newInstance(GuiKeyTabListener headerListenerSerialNumber) {
        SerialNumberSearchSimpleMenu serialNumberSearchSimpleMenu = new SerialNumberSearchSimpleMenu();


        headerListener=headerListenerSerialNumber;


        return serialNumberSearchSimpleMenu;


    }

    @Override
    public KindOfSearch getKindOfSearch() {
        return KindOfSearch.RN_SEARCH;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    public void onPause() {
        MainContext.getInstance().getMainActivity().removeOnBackListener(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered as a back listener while resumed; onPause or onFinish removes it.
        MainContext.getInstance().getMainActivity().addOnBackListener(this);
        updateSearchFields();
        // fragmentStepList stays null until onCreateView has built the wizard, so only a created
        // fragment refreshes its first step on resume.
        if (isAdded()) {
            if (fragmentStepList != null) {
                Log.d("caricamento","onResume SerialNumberMenu: ");
                fragmentStepList.get(0).update();
            }
        }


    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view inflated earlier is detached from the container and returned as is, so the wizard
        // is built once per fragment instance. When container is null the check fails, and a new
        // view and wizard are built.
        if ((view != null) && (container != null)) {
            container.removeView(view);
            return view;
        }
        view = inflater.inflate(R.layout.fragment_serial_number_search_simple_menu, container, false);
        backButton = view.findViewById(R.id.back_arrow);
        viewPager = view.findViewById(R.id.pager_serial_number);
        titleWizard = view.findViewById(R.id.title_wizard);

        machineContext = MainContext.getInstance().getCurrentMachineContext();


        guiSearchSerialNumberWizard = new GuiSearchSerialNumberWizardDefault(viewPager,this);
        guiSearchSerialNumberWizard.create();
        // getWizardList is read after create(), which is what fills the step list handed to the
        // adapter.
        fragmentStepList=guiSearchSerialNumberWizard.getWizardList();

        wizardSectionPagerAdapter = new WizardPageAdapter(getActivity(), fragmentStepList);
        // With user input off, steps change only through setCurrentItem, either from the wizard
        // itself or from goBack.
        viewPager.setUserInputEnabled(false);
        // Keeps one neighbouring step on each side of the current page alive.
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
                headerListener.setWizardPosition(position,KindOfSearch.RN_SEARCH);
                // For example, position 0 hides both the arrow and the title, while position 2
                // shows both and sets the title to the alias held in the wizard search service.
                if (position == 0) {
                    backButton.setVisibility(View.GONE);
                    titleWizard.setVisibility(View.GONE);
                } else {
                    backButton.setVisibility(View.VISIBLE);
                    titleWizard.setVisibility(View.VISIBLE);
                    titleWizard.setText(String.valueOf(guiSearchSerialNumberWizard.getWizardSearchService().getSerialNumberResult().getSerialNumberAlias()));

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        };
        // Has the same effect as a back press handled through onBackPressed.
        backButton.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        goBack();
                    }
                });

        // The root view must be focusable to receive key events. Returning false lets the back key
        // reach the activity back listener, which runs goBack.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey( View v,  int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_BACK:
                            break;
                        default:
                            break;
                    }
                }
                return false;
            }
        });
        viewPager.registerOnPageChangeCallback(viewPagerCallback);



        return view;
    }

    /**
     * All'attach dell' activity viene richiamato il metodo update().
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // onAttach runs before onCreateView, so on first attach the wizard is still null and
        // update only closes the keyboard.
        update();

    }

    /**
     * Al detach dell' activity viene richiamato il super.onDetach().
     */
    @Override
    public void onDetach() {
        super.onDetach();

    }

    /**
     * Imposta {@link KindOfSearch#RN_SEARCH} nel servizio di ricerca del wizard, se presente,
     * e aggiorna i campi di ricerca.
     */
    @Override
    public void update() {
        // Null until onCreateView creates the wizard, for example during the first onAttach.
        if (guiSearchSerialNumberWizard != null) {
            guiSearchSerialNumberWizard.getWizardSearchService().setKindOfSearch(KindOfSearch.RN_SEARCH);
        }
        updateSearchFields();

    }

    /**
     * All'avvio del fragment viene richiamato il metodo update().
     */
    @Override
    public void onStart() {
        super.onStart();
        // onStart runs again after the view exists, so the search kind reaches the wizard service
        // at this point even though the attach-time call skipped it.
        update();
    }

    /**
     * Torna al passo precedente del wizard, se presente.
     */
    private void goBack() {
        guiSearchSerialNumberWizard.getCurrentAsset();
        // On the first step there is no previous fragment and nothing moves. Otherwise the pager
        // jumps to that step's index, which triggers onPageSelected and updates the header, arrow
        // and title.
        FragmentWizard previous = guiSearchSerialNumberWizard.getPrevious();
        if (previous != null) {
            guiSearchSerialNumberWizard.getViewPager().setCurrentItem(previous.getWizardAssetEnum().getStep());
        }

    }

    private void updateSearchFields() {
        closeKeyboard();

    }


    @Override
    protected void clearCurrentDataSpecific() {

    }

    @Override
    public void setViewPager(ViewPager2 vp2) {
        // Replaces only this field. The adapter and the page callback stay registered on the pager
        // that was set up in onCreateView.
        viewPager = vp2;
    }


    /**
     * @return sempre true.
     */
    @Override
    public boolean onCancelListener() {
        guiSearchSerialNumberWizard.getCurrentAsset();

        return true;
    }

    protected OnBackPressedListener getOnBackPressedListener() {
        return this;
    }

    @Override
    public boolean onBackPressed() {
        // A back press moves the wizard one step back. The false return value is passed on to the
        // activity's own back handling.
        goBack();
        return false;
    }

    @Override
    public void onFinish() {
        // Once the wizard finishes, this fragment stops receiving back presses. The next onResume
        // registers it again.
        MainContext.getInstance().getMainActivity().removeOnBackListener(SerialNumberSearchSimpleMenu.this);
    }

    @Override
    public void goToModifyCutReviewSpecific() {

    }

}
