/*
 * Shows an editable view of one key's bittings and starts cut and decode jobs for it on the
 * current machine, using the state held by the wizard search service. onCreateView binds the
 * widgets and click listeners. onResume rebuilds the key view, depth list, keyboard and work bar
 * from the key data on every resume, so the key modifier, key view and keyboard exist only after
 * the first resume. Cut and decode each build one operation on first use; its listener opens a
 * non-cancelable progress dialog in onSetup and handles the result in onEnd. A decoded bitting
 * string is written into the key data and a CAD image is built in the background. onImageCreate
 * then reloads the key view, and codes found by the background code task arrive in onCodeFound.
 */
package com.dranolix.mobile.app.gui.direct;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.android.material.navigation.NavigationView;
import com.dranolix.mobile.app.MachineContext;
import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.data.key.KeyData;
import com.dranolix.mobile.app.data.material.MaterialType;
import com.dranolix.mobile.app.exception.KDTConnectionException;
import com.dranolix.mobile.app.exception.KeyAndroidException;
import com.dranolix.mobile.app.gui.FragmentAssetEnum;
import com.dranolix.mobile.app.gui.common.FragmentWizard;
import com.dranolix.mobile.app.gui.common.OnCancelPressedListener;
import com.dranolix.mobile.app.gui.common.WizardAssetEnum;
import com.dranolix.mobile.app.gui.dialog.CustomCutDialog;
import com.dranolix.mobile.app.gui.dialog.CustomMessageDialog;
import com.dranolix.mobile.app.gui.dialog.CustomMessageDialogReturn;
import com.dranolix.mobile.app.gui.dialog.CustomMessageDialogType;
import com.dranolix.mobile.app.gui.direct.adapter.QuoteAdapterRecycler;
import com.dranolix.mobile.app.gui.direct.archive.ArchiveDialogFragment;
import com.dranolix.mobile.app.gui.direct.cutsetup.CutSetupFragment;
import com.dranolix.mobile.app.gui.direct.task.BackgroundLoadCodeTask;
import com.dranolix.mobile.app.gui.direct.task.BackgroundReloadImageTask;
import com.dranolix.mobile.app.gui.direct.weardegree.DegreeWearEnum;
import com.dranolix.mobile.app.gui.direct.weardegree.DegreeWearFragment;
import com.dranolix.mobile.app.gui.direct.workbar.WorkBarKeyFragment;
import com.dranolix.mobile.app.gui.key.KeyDataViewUtil;
import com.dranolix.mobile.app.gui.key.KeyModifier;
import com.dranolix.mobile.app.gui.modifyandcut.ModifyAndCutReviewFragment;
import com.dranolix.mobile.app.gui.modifyandcut.task.BackgroundSetBittingsImage;
import com.dranolix.mobile.app.gui.search.GuiSearchWizard;
import com.dranolix.mobile.app.gui.search.KindOfSearch;
import com.dranolix.mobile.app.gui.sidebar.command.CommandBarFragment;
import com.dranolix.mobile.app.handler.sdkw.CustomMachineEventHandler;
import com.dranolix.mobile.app.operation.MachineOperationListener;
import com.dranolix.mobile.app.operation.MachineOperationType;
import com.dranolix.mobile.app.operation.cut.CutDataInput;
import com.dranolix.mobile.app.operation.cut.CutOperation;
import com.dranolix.mobile.app.operation.cut.CutOperationInput;
import com.dranolix.mobile.app.operation.cut.MachineCutOperationListener;
import com.dranolix.mobile.app.operation.cut.impl.CutOperationFactory;
import com.dranolix.mobile.app.operation.decode.DecodeDataInput;
import com.dranolix.mobile.app.operation.decode.DecodeOperation;
import com.dranolix.mobile.app.operation.decode.DecodeOperationInput;
import com.dranolix.mobile.app.operation.decode.impl.DecodeOperationFactory;
import com.dranolix.mobile.app.service.battery.BatteryLevelEnum;
import com.dranolix.mobile.app.service.wizard.WizardSearchService;
import com.dranolix.mobile.app.util.ImageUtil;
import com.dranolix.mobile.app.util.LogListener;
import com.dranolix.mobile.app.util.TranslationUtil;
import com.dranolix.mobile.app.util.display.DisplayUtil;
import com.dranolix.remote.RemoteOperationType;
import com.dranolix.remote.search.card.domain.CardResultSDO;
import com.dranolix.remote.search.code.domain.BittingValidMatchSDO;
import com.dranolix.remote.search.code.domain.CodeMatchAndBittingsSDO;
import com.dranolix.remote.search.sn.domain.SerialNumberResultSDO;
import com.dranolix.remote.service.cad.CadService;
import com.dranolix.remote.service.cam.CutParametersInput;
import com.dranolix.sdkw.SdkwKeyData;
import com.dranolix.sdkw.SdkwMachineVariant;
import com.dranolix.sdkw.SdkwReturn;
import com.dranolix.sdkw.SdkwReturnType;
import com.dranolix.ws.cad.svc.KeyDataReturn;

import java.util.List;
import java.util.logging.Level;

/**
 * Besides being a wizard page, the fragment receives callbacks from the keyboard, work bar,
 * wear-degree and cut-setup dialogs and from the background image and code tasks. Each of these
 * callbacks acts on the fields below, so most of them depend on onResume having built the key view
 * and keyboard first.
 */
public class DirectPanelFragment extends FragmentWizard implements View.OnClickListener,
        DirectPanelListener, NavigationView.OnNavigationItemSelectedListener,
        DegreeWearFragment.OnClickCallback, WorkBarKeyFragment.OnClickCallback,
        CutSetupFragment.OnClickCallback, BackgroundSetBittingsImage.SetImageListener,
        DirectKeyboardFragment.KeyboardFragmentListener, BackgroundReloadImageTask.CodeListener, BackgroundLoadCodeTask.CodeListener {

    private MainContext mainContext;
    private DirectKeyboardFragment keyboard;
    private DirectKeyView directKeyView;
    private CommandBarFragment commandBarFragment;
    private CustomCutDialog customCutDialog;

    private FragmentContainerView workBarGridLayout;
    private LinearLayout centerContainer;
    private RecyclerView quoteListLayout;
    private FragmentContainerView keyboardLayout;
    private ConstraintLayout directLayoutContent;
    private AppCompatButton wearButton, cutButton, decodeButton, modifyButton,
            saveArchiveButton, buyKeyblankArchiveButton, comparativeButton, editCutButton;

    private WizardSearchService wizardSearchService;
    private ScrollView directScrollView;

    /**
     * Holds the bittings the user is editing. It is created in onResume, which must run before
     * cut, saveArchive or reloadKey read the bittings from it.
     */
    private KeyModifier keyModifier;
    private List<MaterialType> materialsList;

    private List<SdkwKeyData.SdkwKeyDataDepth> validDepths;

    /**
     * Set only through newInstance and read in onStart. The local variable with the same name in
     * onResume is a separate value computed from the bittings.
     */
    private boolean hideKeyboard = false;
    /**
     * When true, onResume takes the displayed code from the first valid bitting match instead of
     * the code-match result, as it also does for archive and serial-number code searches.
     */
    private boolean fromDecode = false;
    private boolean isOnClearButton = false;

    /**
     * A new instance is created in onCreateView, and every onResume sets its material to the key's
     * default. setCutSetup replaces it as a whole, and cut copies the command bar's silent mode
     * into it just before cutting.
     */
    private CutParametersInput cutParametersInput;
    private KindOfSearch kindOfSearch;

    private AnimationDrawable cutAnimation;

    private AlertDialog dialogCut;

    /**
     * Built once by getCutOperation and reused for every later cut, so each cut shares the same
     * listener and the dialog fields it writes.
     */
    private CutOperation cutOperation;

    private DecodeOperation decodeOperation;

    private AnimationDrawable decodeAnimation;

    private AlertDialog dialogDecode;
    /**
     * Blocks a second decode while one is running. The decode click sets it, and it is cleared on
     * a battery refusal, on a connection failure, or when the decode listener receives a DECODE
     * END event.
     */
    private boolean isInDecoding = false;
    /**
     * Written by decode(), from the serial-number result first and the card result otherwise. If
     * neither exists it keeps its previous value, which starts at 0. The decode listener reads it
     * again when it asks for the CAD image.
     */
    private int cardInstanceId = 0;
    private View view;
    private GuiSearchWizard guiWizard;
    private SeekBar seekBar;
    /**
     * Zoom level passed to the key view. The zoom buttons move it in steps of 10 and keep it
     * within 1 to 100. Seek bar progress is written into it without clamping.
     */
    private int zoomValue = 1;
    private ImageView zoomIn, zoomOut;
    private TextView keyCode, keyCodeTitle;

    private MachineContext machineContext;
    /**
     * Used by newInstance. guiWizard stays null here, so saveArchive falls back to the search
     * service captured in onCreateView.
     */
    public DirectPanelFragment() {
        // Required empty public constructor
    }

    /**
     * Hands the asset's id and title property to FragmentWizard with both boolean flags false, and
     * keeps guiWizard for saveArchive and the CAD image request after a decode.
     */
    public DirectPanelFragment(WizardAssetEnum wizardAsset, GuiSearchWizard guiWizard, ModifyAndCutReviewFragment.ModifyAndCutReviewState modifyAndCutReviewState, OnCancelPressedListener listener) {
        super(wizardAsset, wizardAsset.getAssetId(), false, false, wizardAsset.getTitleProperty(), listener);
        this.guiWizard = guiWizard;
    }

    public DirectPanelFragment(WizardAssetEnum wizardAsset, GuiSearchWizard guiWizard, OnCancelPressedListener listener) {
        this(wizardAsset, guiWizard, null, listener);
    }

    /**
     * Builds the fragment through the no-argument constructor, so it has no wizard asset and no
     * guiWizard. Only the keyboard-hiding and decode-origin flags are set.
     */
    public static DirectPanelFragment newInstance(boolean hideKeyboard, boolean fromDecode) {
        DirectPanelFragment fragment = new DirectPanelFragment();

        fragment.setHideKeyboard(hideKeyboard);
        fragment.setFromDecode(fromDecode);

        return fragment;
    }

    private void setHideKeyboard(boolean hideKeyboard) {
        this.hideKeyboard = hideKeyboard;
    }

    private void setFromDecode(boolean fromDecode) {
        this.fromDecode = fromDecode;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        update();

        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The machine context, its search service and the kind of search are captured once per
        // view creation. onResume uses kindOfSearch to choose the key type and where the displayed
        // code comes from.
        machineContext = MainContext.getInstance().getCurrentMachineContext();
        wizardSearchService = machineContext.getServices().getWizardSearchService();
        kindOfSearch = wizardSearchService.getKindOfSearch();
        
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_direct_panel, container, false);

        centerContainer = view.findViewById(R.id.direct_panel_center_container);
        quoteListLayout = view.findViewById(R.id.quote_list);
        workBarGridLayout = view.findViewById(R.id.bittings_work_bar_list);
        directScrollView = view.findViewById(R.id.direct_scroll_view);
        wearButton = view.findViewById(R.id.wear_button);
        cutButton = view.findViewById(R.id.cut_button);
        decodeButton = view.findViewById(R.id.decode_button);
        modifyButton = view.findViewById(R.id.modify_button);
        saveArchiveButton = view.findViewById(R.id.save_archive_button);
        buyKeyblankArchiveButton = view.findViewById(R.id.buy_keyblank_button);
        comparativeButton = view.findViewById(R.id.comparative);
        editCutButton = view.findViewById(R.id.cut_setup);
        this.keyboardLayout = view.findViewById(R.id.direct_keyboard);
        directLayoutContent = view.findViewById(R.id.directLayoutContent);
        keyCode = view.findViewById(R.id.value_direct_code);
        keyCodeTitle = view.findViewById(R.id.title_direct_code);
        seekBar = view.findViewById(R.id.seekBar);
        zoomOut = view.findViewById(R.id.less_lens);
        zoomIn = view.findViewById(R.id.more_lens);

        // The wear button starts with the self-detect label. setDegreeWear later replaces the part
        // after the colon with the chosen degree.
        wearButton.setText(TranslationUtil.getStringByMessageId("application.app.direct.wear")+": "+TranslationUtil.getStringByMessageId("application.app.direct.wear.self.detect"));

        //onClick
        wearButton.setOnClickListener(this);
        cutButton.setOnClickListener(this);
        modifyButton.setOnClickListener(this);
        saveArchiveButton.setOnClickListener(this);
        buyKeyblankArchiveButton.setOnClickListener(this);
        comparativeButton.setOnClickListener(this);
        decodeButton.setOnClickListener(this);
        editCutButton.setOnClickListener(this);
        directLayoutContent.setOnClickListener(this);
        zoomIn.setOnClickListener(this);
        zoomOut.setOnClickListener(this);

        mainContext = MainContext.getInstance();

        // Because a fresh object is created each time the view is built, cut settings returned by
        // the cut setup dialog are dropped when the view is recreated.
        cutParametersInput = new CutParametersInput();

        // Every progress change updates zoomValue and the local pval, but the key view is
        // re-zoomed only when the touch ends. For example, dragging from 1 to 40 triggers a single
        // changeZoom(40) on release, not one call per step.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            int pval=0;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                pval=progress;
                zoomValue = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                directKeyView.changeZoom(pval);
                Log.d("progressbar", "onStopTrackingTouch: " + pval);
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // In landscape the key view gets a third of the display width. For example, a width of
        // 1200 becomes 400 by integer division before it is passed to the key view factory.
        Integer displayWidth = DisplayUtil.getDisplayWidth(getContext());

        if (isLandScape()){
            displayWidth /= 3;
        }

        String keyType = null;

        // Vehicle and motorbike series searches use the series year's key type code only when a
        // series year exists. Archive, advanced, serial-number code and keyblank searches use the
        // key data's type. Cylinder serial-number searches use the serial-number result. Any other
        // kind leaves keyType null.
        switch (kindOfSearch) {
            case MAKE_MODEL_YEAR_SERIES_SEARCH_VEHICLE:
            case MAKE_MODEL_YEAR_SERIES_SEARCH_MOTORBYKE:
                if (wizardSearchService.getSeriesYear() != null) {
                    String msg = "...(" + wizardSearchService.getSeriesYear().getSeriesDescription() + ")";
                    keyType = wizardSearchService.getSeriesYear().getKeyTypeCode();
                }
                break;
            case ARCHIVE:
            case ADVANCED:
            case SN_CODE_SEARCH:
            case KEYBLANK_SEARCH:
                keyType = wizardSearchService.getKeyDataReturn().getKeyDataKey().getKeyType();
                break;
            case SN_CYLINDER_SEARCH: {
                String msg = "...(" + wizardSearchService.getSerialNumberResult().getSeriesDescription() + ")";
                keyType = wizardSearchService.getSerialNumberResult().getKeyTypeCode();
                break;
            }
        }


        // Decode, archive and serial-number code flows show the first valid bitting match's code.
        // Other flows show the code-match result's code.
        if (fromDecode || KindOfSearch.ARCHIVE == kindOfSearch || KindOfSearch.SN_CODE_SEARCH == kindOfSearch) {
            List<BittingValidMatchSDO> bittingsValidMatchSDO = wizardSearchService.getBittingValidMatch();
            changeClearButton(true);

            // Only the first match is shown. A null or empty list shows "-". A match whose
            // normalized code is null leaves the label's previous text in place.
            if (bittingsValidMatchSDO != null && bittingsValidMatchSDO.size() > 0) {
                String normalizedCode = bittingsValidMatchSDO.get(0).getNormalizedCode();
                changeClearButton(true);
                if (normalizedCode != null) {
                    keyCode.setText(normalizedCode);
                }
            } else {
                keyCode.setText("-");
            }
        } else {
            CodeMatchAndBittingsSDO codeMatchAndBittins = wizardSearchService.getCodeMatchAndBittins();

            if (codeMatchAndBittins != null && codeMatchAndBittins.getNormalizedCode() != null) {
                String normalizedCode = codeMatchAndBittins.getNormalizedCode();
                keyCode.setText(normalizedCode);
            } else {
                keyCode.setText("-");
            }
        }


        try {
            // onResume runs on every resume, so the previous key view is removed before a new one
            // is added. Without this step the key views would stack up in the container.
            centerContainer.removeAllViews();

            if (this.keyboard != null) {
                this.keyboard.hideKeyboard();
            }

            // The available materials feed the cut setup dialog. The default material overwrites
            // any material chosen earlier in cutParametersInput.
            materialsList = machineContext.getServices().getWizardSearchService().getKeyDataReturn().getAvailableMaterials();
            cutParametersInput.setMaterial(machineContext.getServices().getWizardSearchService().getKeyDataReturn().getDefaultMaterial());

            KeyData keyData = wizardSearchService.getKeyDataReturn();

            WorkBarKeyFragment workBarKeyFragment = WorkBarKeyFragment.newInstance(keyData);

            // The work bar is created first because the factory needs it to build the key view.
            // The work bar then gets the key view as its modify listener, so each holds a
            // reference to the other.
            directKeyView = DirectKeyViewFactory.create(getContext(), this, workBarKeyFragment, keyData, keyType, displayWidth, KeyDataViewUtil.getViewHeightSize(getContext()));
            workBarKeyFragment.setDirectWorkBarKeyModifyListener(directKeyView);

            // The modifier must be attached before build(), because the view is built from the
            // modifier's state.
            this.keyModifier = new KeyModifier(keyData);
            this.directKeyView.setKeyModifier(keyModifier);

            this.directKeyView.build();

            // true when the bittings contain only separator/unknown symbols
            boolean hideKeyboard = true;

            // The flag stays true when the bittings are null or contain only ';', '?' and '#'. For
            // example, "?;??#" keeps it true, while "12;3" clears it at the '1' and stops scanning
            // there.
            if (this.keyModifier != null && this.keyModifier.getBittings() != null) {
                String bittings = this.keyModifier.getBittings();

                for (int i=0; i<bittings.length(); i++) {
                    char c = bittings.charAt(i);

                    if (c != ';' && c != '?' && c != '#') {
                        hideKeyboard = false;
                        changeClearButton(true);
                        break;
                    }
                }
            }

            // The depth list, keyboard and key view are set up only when the modifier has a
            // current space. Otherwise the key view is never added to the center container and the
            // keyboard field keeps its earlier value.
            if (this.keyModifier.getCurrentSpace() != null) {
                validDepths = this.keyModifier.getCurrentSpace().getDataAvailableDepthsList();
                QuoteAdapterRecycler adapterRecycler = new QuoteAdapterRecycler(validDepths);

                // In portrait the depth values wrap in flexbox rows spread across the width. In
                // landscape they form a single vertical list.
                if (!isLandScape()) {
                    FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getContext(), FlexDirection.ROW);
                    layoutManager.setJustifyContent(JustifyContent.SPACE_BETWEEN);
                    quoteListLayout.setLayoutManager(layoutManager);
                    quoteListLayout.setAdapter(adapterRecycler);

                    quoteListLayout.setFocusable(true);
                } else {
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                    quoteListLayout.setLayoutManager(layoutManager);
                    quoteListLayout.setAdapter(adapterRecycler);

                    quoteListLayout.setFocusable(true);
                    adapterRecycler.notifyDataSetChanged();
                }

                // The keyboard receives the valid depths, the key view to edit, this fragment as
                // its listener, and the all-unknown flag computed above.
                this.keyboard = DirectKeyboardFragment.newInstance(this.validDepths, this.directKeyView, this, hideKeyboard);

                // The keyboard fragment is added to the direct_keyboard container only when the
                // main activity's fragment manager has no fragment in android.R.id.content. The
                // key view gets the keyboard reference whether or not it was added.
                if (MainContext.getInstance().getMainActivity().getSupportFragmentManager().findFragmentById(android.R.id.content) == null) {
                    MainContext.getInstance().getMainActivity().getSupportFragmentManager().beginTransaction()
                            .add(R.id.direct_keyboard, keyboard)
                            .commit();
                }

                this.directKeyView.setKeyboard(this.keyboard);
                // The factory's result is cast to View, so every key view it returns has to be a
                // View subclass.
                this.centerContainer.addView((View) this.directKeyView);
            }

            // In landscape the wear fragment is shown as a full-screen dialog and is also placed
            // into the wear_fragment container by a replace transaction.
            if (isLandScape()) {
                DegreeWearFragment degreeWearFragment = DegreeWearFragment.newInstance();
                degreeWearFragment.setListener(this);
                degreeWearFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogFullScreenFragmentTheme);
                degreeWearFragment.show(MainContext.getInstance().getMainActivity().getSupportFragmentManager(), "DegreeWearFragment");
                MainContext.getInstance().getMainActivity().getSupportFragmentManager().beginTransaction()
                        .replace(R.id.wear_fragment, degreeWearFragment).commit();
            }

            // The work bar is shown in the same two ways as the wear fragment: as a full-screen
            // dialog and by replacing the content of the bittings work bar container.
            workBarKeyFragment.setListener(this);
            workBarKeyFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogFullScreenFragmentTheme);
            workBarKeyFragment.show(MainContext.getInstance().getMainActivity().getSupportFragmentManager(), "WorkBar");
            MainContext.getInstance().getMainActivity().getSupportFragmentManager().beginTransaction()
                    .replace(R.id.bittings_work_bar_list, workBarKeyFragment).commit();

            // When the bittings have no real depth, the edit box opens with the work bar and
            // keyboard so the user can enter the key. Otherwise only the modify button is shown.
            if (hideKeyboard) {
                showModifyKeyBox(true);
            }
            else {
                showModifyKeyBox(false);
            }

            update();
        } catch (KeyAndroidException e) {
            LogListener.logMessage(Level.WARNING, "Errore creazione chiave: " + e.getMessage());
            e.printStackTrace();
        }

        // This runs after the try block, so a code lookup is started on every resume. Its result
        // arrives in onCodeFound.
        BackgroundLoadCodeTask.getInstance(getMainContext(), this.keyModifier, this).forceReload();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onStart() {
        super.onStart();

        // onStart runs before onResume, so on the first start the keyboard does not exist yet. The
        // flag then has effect only on a keyboard built by an earlier resume.
        if (this.hideKeyboard && this.keyboard != null) {
            this.keyboard.hideKeyboard();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Log.d("LandscapeTest", "onDetach: ");
    }

    @Override
    public void onClick(View view) {

        // Dispatches on the clicked view's id. Ids that match no case, such as the buy-keyblank
        // button, do nothing here.
        switch (view.getId()) {
            case R.id.wear_button:
                DegreeWearFragment degreeWearFragment = DegreeWearFragment.newInstance();
                degreeWearFragment.setListener(this);
                degreeWearFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogFullScreenFragmentTheme);
                degreeWearFragment.show(MainContext.getInstance().getMainActivity().getSupportFragmentManager(), "DegreeWearFragment");
                break;
            case R.id.cut_button:
                // A connection failure while cutting is shown in an error dialog with the
                // exception's message.
                try {
                    cut();
                } catch (KDTConnectionException e) {
                    e.printStackTrace();
                    CustomMessageDialog.showError(getContext(), "", e.getMessage());
                }
                break;
            case R.id.decode_button:
                // Machines that cannot decode get an info dialog, and the method returns before
                // the decoding flag or the button changes. With no machine context this check is
                // skipped.
                if (machineContext != null && !machineContext.canDoOperation(RemoteOperationType.DECODE)) {
                    CustomMessageDialog.showDialog(
                            CustomMessageDialogType.INFO,
                            MainContext.getInstance().getMainActivity(),
                            "",
                            TranslationUtil.getStringByMessageId("application.app.notImplemented")
                    );
                    return;
                }
                Log.d("stopdecode", "onClick: decode1 = " + isInDecoding);
                // A click while a decode is running is ignored. The flag is set before decode()
                // runs, so decode() can clear it on a battery refusal and the button works again.
                if (!isInDecoding){
                    setIsInDecoding(true);

                    Log.d("stopdecode", "onClick: decode2 = " + isInDecoding);
                    setActiveButtonDecode();
                    try {
                        decode();
                    } catch (KDTConnectionException e) {
                        // On a connection failure both the flag and the button's selected state
                        // are reset, so the user can retry.
                        setIsInDecoding(false);
                        decodeButton.setSelected(false);
                        CustomMessageDialog.showError(getContext(), "", e.getMessage());
                    }
                }

                break;
            case R.id.modify_button:
                // Scrolls to the top before opening the edit box so the key view and work bar are
                // visible.
                directScrollView.fullScroll(View.FOCUS_UP);
                showModifyKeyBox(true);
                break;
            // A tap on the background of the content area closes the edit box and hides the
            // keyboard.
            case R.id.directLayoutContent:
                showModifyKeyBox(false);
                break;
            case R.id.save_archive_button:
                saveArchive();
                break;
            case R.id.cut_setup:
                showCutSetupFragment();
                break;
            case R.id.comparative:
                goToKeyBlankList();
                break;
            case R.id.more_lens:
                // For example, 95 plus 10 gives 105, which is clamped to 100. The seek bar and the
                // key view are both set to the clamped value.
                zoomValue = zoomValue + 10;
                if (zoomValue > 100){
                    zoomValue = 100;
                }
                seekBar.setProgress(zoomValue);
                directKeyView.changeZoom(zoomValue);
                break;
            case R.id.less_lens:
                // For example, 5 minus 10 gives -5, which is raised to 1, the lowest zoom level
                // allowed.
                zoomValue = zoomValue - 10;
                if (zoomValue < 1){
                    zoomValue = 1;
                }
                seekBar.setProgress(zoomValue);
                directKeyView.changeZoom(zoomValue);
                break;
        }
    }

    /**
     * The dialog gets the current material list and parameters and returns new parameters through
     * setCutSetup.
     */
    private void showCutSetupFragment() {
        CutSetupFragment cutSetupFragment = CutSetupFragment.newInstance(materialsList, cutParametersInput);
        cutSetupFragment.setListener(this);
        cutSetupFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogFullScreenFragmentTheme);
        cutSetupFragment.show(MainContext.getInstance().getMainActivity().getSupportFragmentManager(), "CutSetupFragment");
    }

    /**
     * The work bar and the modify button are shown alternately, never both. The keyboard follows
     * them once it has been created in onResume.
     */
    private void showModifyKeyBox(boolean show) {
        if (show) {
            this.workBarGridLayout.setVisibility(View.VISIBLE);
            this.modifyButton.setVisibility(View.GONE);
            if (this.keyboard != null) {
                this.keyboard.showKeyboard();
            }
        } else {
            this.workBarGridLayout.setVisibility(View.GONE);
            this.modifyButton.setVisibility(View.VISIBLE);
            if (this.keyboard != null) {
                this.keyboard.hideKeyboard();
            }
        }
    }

    /**
     * The bittings go to the guiWizard's search service when a guiWizard was passed to the
     * constructor, otherwise to the search service captured in onCreateView. They are stored
     * before the archive dialog opens, and the dialog itself receives no arguments.
     */
    private void saveArchive() {
        (this.guiWizard != null ? this.guiWizard.getWizardSearchService() : this.wizardSearchService)
                .setBittings(this.keyModifier.getBittings());

        ArchiveDialogFragment archiveDialogFragment = ArchiveDialogFragment.newInstance();
        archiveDialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogFullScreenFragmentTheme);
        archiveDialogFragment.show(MainContext.getInstance().getMainActivity().getSupportFragmentManager(), "AddArchive");
    }

    /**
     * Does nothing until onResume has created the keyboard.
     */
    public void resetDepths() {
        if (keyboard != null) {
            keyboard.resetDepths();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Stops if the battery is at extreme danger, after showing a notice. At any other level except
     * no danger it continues only if the user answers yes. It then hides the keyboard and builds
     * the cut input from the card instance id, the key data and the edited bittings. The cut runs
     * on the shared cut operation.
     */
    public void cut() throws KDTConnectionException {
        MachineContext machineContext = MainContext.getInstance().getCurrentMachineContext();

        BatteryLevelEnum batteryLevelEnum = MainContext.getInstance().getServices().getBatteryService().getBatteryDangerLevel();

        if (batteryLevelEnum == BatteryLevelEnum.BATTERY_EXTREME_DANGER) {
            CustomMessageDialog.showBatteryDanger(getContext(), batteryLevelEnum);
            return;
        }
        else if (batteryLevelEnum != BatteryLevelEnum.BATTERY_NO_DANGER) {
            CustomMessageDialogReturn customMessageDialogReturn = CustomMessageDialog.showBatteryDanger(getContext(), batteryLevelEnum);
            if (customMessageDialogReturn != CustomMessageDialogReturn.YES_OR_OK) {
                return;
            }
        }

        WizardSearchService wizardSearchService = machineContext.getServices().getWizardSearchService();
        SerialNumberResultSDO serialNumberResult = wizardSearchService.getSerialNumberResult();
        // The serial-number result takes priority. If it is null, the card result supplies the id
        // and must then be non-null. This local value leaves the field of the same name untouched.
        int cardInstanceId = serialNumberResult != null ? serialNumberResult.getCardInstanceId()
                : wizardSearchService.getCardResult().getCardInstanceId();

        String bittings = this.keyModifier.getBittings();

        if (this.keyboard != null && this.keyboard.isVisible()) {
            this.keyboard.hideKeyboard();
        }

        // Logs the exact bitting string sent to the machine, in brackets, so leading or trailing
        // separators are visible.
        Log.e("DIRECT CUT", "Bitting [" + bittings + "]");

        if (this.commandBarFragment != null) {
            this.cutParametersInput.setSilentMode(this.commandBarFragment.isSilentMode());
        }

        CutDataInput cutDataInput = new CutDataInput(cardInstanceId,
                wizardSearchService.getKeyDataReturn(),
                bittings);
        final CutOperationInput cutOperationInput = new CutOperationInput(this.cutParametersInput, cutDataInput);

        this.getCutOperation().cut(cutOperationInput);
    }

    /**
     * Builds the cut operation on first call and then always returns the same one. The listener's
     * one-element arrays keep the views found in onSetup so that onEnd and the button handlers can
     * change them later.
     */
    public CutOperation getCutOperation() {
        if (this.cutOperation != null) {
            return this.cutOperation;
        }

        MachineCutOperationListener cutOperationListener = new MachineCutOperationListener() {

            final TextView[] cutTitle = {null};
            final AppCompatButton[] cutAgain = {null};
            final AppCompatButton[] goBack = {null};
            final AppCompatButton[] goHome = {null};
            final AppCompatButton[] stopButton = {null};
            final AppCompatButton[] resumeButton = {null};
            final AppCompatButton[] cancelButton = {null};
            final ImageView[] cutting = {null};

            @Override
            public void onStart() {
            }

            @Override
            public void onUpdateCutCopies(int done, int todo) {}

            // Builds a dialog that cannot be cancelled from the cut dialog layout. The layout is
            // wrapped in a vertical LinearLayout sized to the display width and height converted
            // by dpToPixel. The cut animation starts before the dialog is shown.
            @Override
            public void onSetup() {
                dialogCut = null;
                Activity activity = MainContext.getInstance().getActivity();
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity, R.style.comparative_dialog);
                dialogBuilder.setCancelable(false);
                Context context = MainContext.getInstance().getContext();

                View v = View.inflate(activity, R.layout.cut_dialog_layout, null);

                cutTitle[0] = (TextView) v.findViewById(R.id.cut_title);
                cutAgain[0] = (AppCompatButton) v.findViewById(R.id.cut_button);
                goBack[0] = (AppCompatButton) v.findViewById(R.id.modify_button);
                goHome[0] = (AppCompatButton) v.findViewById(R.id.go_home_button);

                LinearLayout ll = new LinearLayout(activity.getApplicationContext());
                ll.setOrientation(LinearLayout.VERTICAL);
                int displayWidth = ImageUtil.dpToPixel(DisplayUtil.getDisplayWidth(context), MainContext.getInstance().getMainActivity());
                int displayHeight = ImageUtil.dpToPixel(DisplayUtil.getDisplayHeight(context), MainContext.getInstance().getMainActivity());

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(displayWidth, displayHeight);
                ll.setLayoutParams(layoutParams);

                cutting[0] = (ImageView) v.findViewById(R.id.cut_image);
                cutting[0].setBackgroundResource(R.drawable.key_cut_gif);
                cutAnimation = (AnimationDrawable) cutting[0].getBackground();

                stopButton[0] = (AppCompatButton) v.findViewById(R.id.stop_button);
                resumeButton[0] = (AppCompatButton) v.findViewById(R.id.resume_button);
                cancelButton[0] = (AppCompatButton) v.findViewById(R.id.annull_button);

                ll.addView(v);
                dialogBuilder.setView(ll);
                cutAnimation.start();

                dialogCut = dialogBuilder.create();
                dialogCut.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialogCut.show();

                // The window can be resized only after show(). In landscape it is docked to the
                // end edge at the principal display width; in portrait it fills the screen.
                Window window = dialogCut.getWindow();

                if (isLandScape()) {
                    window.setGravity(Gravity.END);
                    window.setLayout(DisplayUtil.getPrincipalDisplayWidth(getContext()), ViewGroup.LayoutParams.MATCH_PARENT);
                }
                else {
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                }

                // Pausing swaps the stop button for the resume button, and resuming swaps them
                // back. The operation object itself performs the pause and resume.
                stopButton[0].setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        cutOperation.pause();
                        stopButton[0].setVisibility(View.GONE);
                        resumeButton[0].setVisibility(View.VISIBLE);
                        logDebug("DirectPAUSE", "PAUSA");
                    }
                });

                resumeButton[0].setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        stopButton[0].setVisibility(View.VISIBLE);
                        resumeButton[0].setVisibility(View.GONE);
                        cutOperation.resume();
                        logDebug("DirectPAUSE", "RESUME");
                    }
                });

                // Cancel only asks the operation to stop. The dialog stays open until onEnd
                // dismisses it, for example on an interrupted result.
                cancelButton[0].setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        cutOperation.stop();
                        logDebug("DirectPAUSE", "ANNULLA");
                    }
                });

                // Both buttons dismiss the dialog and remove all machine event listeners from the
                // custom handler. The home button also navigates to the home search screen.
                goBack[0].setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        dialogCut.dismiss();
                        ((CustomMachineEventHandler)MainContext.getInstance().getMachineEventHandler()).removeMachineEventListeners();

                    }
                });

                goHome[0].setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v) {
                        dialogCut.dismiss();
                        ((CustomMachineEventHandler)MainContext.getInstance().getMachineEventHandler()).removeMachineEventListeners();
                        MainContext.getInstance().getMainActivity().goToFragment(R.id.nav_home_search);

                    }
                });
            }

            // The animation is stopped only if onSetup created a dialog. For a CUT END event, an
            // error other than OK or interrupted dismisses the dialog and shows text built from
            // the full return. An interrupted cut shows text for the return type. OK or a null
            // type turns the dialog into its completed state.
            @Override
            public void onEnd(MachineOperationListener.MachineOperationEvent event) {
                if (dialogCut != null) {
                    cutAnimation.stop();
                }

                if (event.getOperationType() == MachineOperationType.CUT &&
                        event.getOperationEventType() == MachineOperationListener.MachineOperationEventType.END){
                    if (event.getSdkwReturn().getSdkwReturnType() != null
                            && event.getSdkwReturn().getSdkwReturnType() != SdkwReturnType.OK
                            && event.getSdkwReturn().getSdkwReturnType() != SdkwReturnType.OPERATION_INTERRUPTED){
                        dialogCut.dismiss();
                        CustomMessageDialog.showError(getContext(), "",
                                TranslationUtil.getStringBySdkwReturn(event.getSdkwReturn()));
                    }
                    else if (event.getSdkwReturn().getSdkwReturnType() != null
                            && event.getSdkwReturn().getSdkwReturnType() == SdkwReturnType.OPERATION_INTERRUPTED){
                        LogListener.logMessage(Level.WARNING, "CUT interrotto");
                        dialogCut.dismiss();
                        CustomMessageDialog.showError(getContext(), "",
                                TranslationUtil.getStringBySdkwReturnType(event.getSdkwReturn().getSdkwReturnType()));
                    }
                    else {
                        cutTitle[0].setText(R.string.cutting_cuttingCompleted);
                        cutAgain[0].setVisibility(View.VISIBLE);
                        goBack[0].setVisibility(View.VISIBLE);
                        goHome[0].setVisibility(View.VISIBLE);
                        cancelButton[0].setVisibility(View.GONE);
                        stopButton[0].setVisibility(View.GONE);
                        resumeButton[0].setVisibility(View.GONE);

                        cutting[0].setBackgroundResource(R.drawable.cut_finish);
                        // Cut again dismisses the dialog, removes machine listeners and calls
                        // cut() again with the same modifier bittings and cut parameters. A
                        // connection failure here is only printed.
                        cutAgain[0].setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View view) {
                                dialogCut.dismiss();
                                ((CustomMachineEventHandler)MainContext.getInstance().getMachineEventHandler()).removeMachineEventListeners();
                                try {
                                    cut();
                                } catch (KDTConnectionException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        LogListener.logMessage(Level.WARNING, "CUT SUCCESS!");
                    }
                }
                else {
                    // Any event other than CUT END dismisses the dialog. An error message is shown
                    // only when the return type is non-null and not OK.
                    dialogCut.dismiss();
                    if (event.getSdkwReturn().getSdkwReturnType() != null && event.getSdkwReturn().getSdkwReturnType() != SdkwReturnType.OK) {
                        LogListener.logMessage(Level.WARNING, "CUT ERROR: " + event.getSdkwReturn().getSdkwReturnType());
                        CustomMessageDialog.showError(getContext(), "",
                                TranslationUtil.getStringBySdkwReturnType(event.getSdkwReturn().getSdkwReturnType()));
                    }
                }
            }
        };

        this.cutOperation = CutOperationFactory.create(
                this.getMainContext(),
                this.machineContext.getMachineRemote(),
                cutOperationListener
        );

        return this.cutOperation;
    }

    /**
     * Gets the reload task through getInstance with the current modifier and key view and forces a
     * reload. The task reports back through this fragment's CodeListener callback.
     */
    public void reloadKey() throws KDTConnectionException {
        BackgroundReloadImageTask.getInstance(this.getMainContext(), keyModifier, directKeyView, this).forceReload();
    }

    /**
     * The keyboard's OK closes the edit box and redraws the key. Connection failures during the
     * reload are only printed.
     */
    @Override
    public void onOkButtonClick() {
        this.showModifyKeyBox(false);
        try {
            this.reloadKey();
        } catch (KDTConnectionException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onShowModifyKeyBox(boolean show) {
        this.showModifyKeyBox(show);
    }

    /**
     * Stops the reload task and starts it again, so any running reload is followed by one that
     * uses the newly selected depth symbol.
     */
    @Override
    public void onSetCurrentDepthSymbol() {
        BackgroundReloadImageTask.getInstance(this.getMainContext(), keyModifier, directKeyView, this).stop();
        BackgroundReloadImageTask.getInstance(this.getMainContext(), keyModifier, directKeyView, this).start();
    }

    /**
     * Rebuilds the wear label from the fixed prefix and the translated property of the chosen
     * degree.
     */
    @Override
    public void setDegreeWear(DegreeWearEnum selectedDegree) {
        this.wearButton.setText(TranslationUtil.getStringByMessageId("application.app.direct.wear")+": "
                +TranslationUtil.getStringByMessageId(selectedDegree.getProperty()));

        Log.d("DirectPanelFragment", "setDegreeWear: ");
    }

    /**
     * Calls the keyboard without a null check, so it relies on onResume having created the
     * keyboard before a space can be selected.
     */
    @Override
    public void onSpaceSelectChanged() {
        this.keyboard.showKeyboard();

        if (this.commandBarFragment != null) {
            this.commandBarFragment.changeClearButton(true);
        }

        changeClearButton(true);

        this.updateValidBittings();
    }

    /**
     * Opens the keyblank comparison only when a serial-number result exists. Otherwise the
     * comparative button does nothing.
     */
    private void goToKeyBlankList() {
        WizardSearchService wizardSearchService = MainContext.getInstance().getCurrentMachineContext()
                .getServices().getWizardSearchService();
        SerialNumberResultSDO serialNumberResult = wizardSearchService.getSerialNumberResult();

        if (serialNumberResult != null) {
            KeyBlankComparativeSearchFragment keyBlankComparativeSearchFragment =
                    KeyBlankComparativeSearchFragment.newInstance();
            keyBlankComparativeSearchFragment.setListener(null);
            keyBlankComparativeSearchFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogFullScreenFragmentTheme);
            keyBlankComparativeSearchFragment.show(MainContext.getInstance().getMainActivity().getSupportFragmentManager(), "KeyBlankFragment");
        }
    }

    @Deprecated
    private void updateValidBittings() {
        this.keyModifier.getCurrentValidBittingDetails();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public boolean clearButtonIsOn() {
        return isOnClearButton;
    }

    /**
     * Back navigation from this page goes to the modify-and-cut review asset, and hasBackAssetId
     * below reports that a back target exists.
     */
    @Override
    public String getBackAssetId() {
        return FragmentAssetEnum.modifyAndCutReview.getAssetId();
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        return false;
    }

    @Override
    public void update() {
    }

    @Override
    public boolean hasBackAssetId() {
        return true;
    }

    /**
     * Toggles the work bar and modify button the same way showModifyKeyBox does, but leaves the
     * keyboard as it is.
     */
    @Override
    public void setWorkBarVisible(boolean visible) {
        this.workBarGridLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        this.modifyButton.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    /**
     * Replaces the parameters as a whole. The next cut uses them, but the next onResume resets
     * their material to the key's default.
     */
    @Override
    public void setCutSetup(CutParametersInput cutParametersInput) {
        this.cutParametersInput = cutParametersInput;
    }

    public void changeClearButton(boolean isOn) {
    }
    private void setIsInDecoding(boolean value){
        isInDecoding = value;
    }

    private void setActiveButtonDecode(){
        decodeButton.setSelected(true);
    }

    /**
     * Runs the same battery check as cut, but clears the decoding flag on each early return so the
     * decode button can be used again. The card id goes into the field because the listener's
     * onEnd needs it later.
     */
    private void decode() throws KDTConnectionException {
        MachineContext machineContext = MainContext.getInstance().getCurrentMachineContext();

        BatteryLevelEnum batteryLevelEnum = MainContext.getInstance().getServices().getBatteryService().getBatteryDangerLevel();

        if (batteryLevelEnum == BatteryLevelEnum.BATTERY_EXTREME_DANGER) {
            CustomMessageDialog.showBatteryDanger(getContext(), batteryLevelEnum);
            setIsInDecoding(false);
            return;
        }
        else if (batteryLevelEnum != BatteryLevelEnum.BATTERY_NO_DANGER) {
            CustomMessageDialogReturn customMessageDialogReturn = CustomMessageDialog.showBatteryDanger(getContext(), batteryLevelEnum);
            if (customMessageDialogReturn != CustomMessageDialogReturn.YES_OR_OK) {
                setIsInDecoding(false);
                return;
            }
        }

        WizardSearchService wizardSearchService = machineContext.getServices().getWizardSearchService();
        CardResultSDO cardResult = wizardSearchService.getCardResult();
        SerialNumberResultSDO serialNumberResult = wizardSearchService.getSerialNumberResult();


        if (serialNumberResult != null){
            this.cardInstanceId = serialNumberResult.getCardInstanceId();
        }
        else if (cardResult != null){
            this.cardInstanceId = cardResult.getCardInstanceId();
        }

        DecodeDataInput decodeDataInput = new DecodeDataInput(this.cardInstanceId, wizardSearchService.getKeyDataReturn());

        final DecodeOperationInput decodeOperationInput = new DecodeOperationInput(decodeDataInput);

        this.getDecodeOperation().decode(decodeOperationInput);
    }

    /**
     * Built once and reused, like the cut operation. onSetup builds the same kind of dialog as the
     * cut flow with the decode animation, and its pause, resume and stop buttons are local views
     * captured by their handlers.
     */
    private DecodeOperation getDecodeOperation() {
        if (this.decodeOperation != null) {
            return this.decodeOperation;
        }

        MachineOperationListener decodeOperationListener = new MachineOperationListener() {

            @Override
            public void onSetup() {
                dialogDecode = null;
                Activity activity = MainContext.getInstance().getActivity();
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity, R.style.comparative_dialog);
                dialogBuilder.setCancelable(false);
                Context context = MainContext.getInstance().getContext();

                View v = View.inflate(activity, R.layout.decode_dialog_layout, null);

                LinearLayout ll = new LinearLayout(activity.getApplicationContext());
                ll.setOrientation(LinearLayout.VERTICAL);
                int displayWidth = ImageUtil.dpToPixel(DisplayUtil.getDisplayWidth(context), MainContext.getInstance().getMainActivity());
                int displayHeight = ImageUtil.dpToPixel(DisplayUtil.getDisplayHeight(context), MainContext.getInstance().getMainActivity());

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(displayWidth, displayHeight);
                ll.setLayoutParams(layoutParams);

                ImageView decode = (ImageView) v.findViewById(R.id.decode_image);
                decode.setBackgroundResource(R.drawable.key_decode_gif);
                decodeAnimation = (AnimationDrawable) decode.getBackground();

                AppCompatButton pauseDecode = (AppCompatButton) v.findViewById(R.id.stop_button);
                AppCompatButton resumeDecode = (AppCompatButton) v.findViewById(R.id.resume_button);
                AppCompatButton stopDecode = (AppCompatButton) v.findViewById(R.id.annull_button);

                ll.addView(v);
                dialogBuilder.setView(ll);
                decodeAnimation.start();

                dialogDecode = dialogBuilder.create();
                dialogDecode.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialogDecode.show();

                Window window = dialogDecode.getWindow();
                if (isLandScape()) {
                    window.setGravity(Gravity.END);
                    window.setLayout(DisplayUtil.getPrincipalDisplayWidth(getContext()), ViewGroup.LayoutParams.MATCH_PARENT);
                }
                else {
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                }

                // Pause and resume swap the two buttons before calling the operation. Stop only
                // asks the operation to stop, and onEnd closes the dialog.
                pauseDecode.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        pauseDecode.setVisibility(View.GONE);
                        resumeDecode.setVisibility(View.VISIBLE);
                        decodeOperation.pause();
                    }
                });

                resumeDecode.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        pauseDecode.setVisibility(View.VISIBLE);
                        resumeDecode.setVisibility(View.GONE);
                        decodeOperation.resume();
                        logDebug("DirectPAUSE", "Resume");
                    }
                });

                stopDecode.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        decodeOperation.stop();
                        logDebug("DirectPAUSE", "ANNULLA");
                    }
                });
            }

            // Whenever a dialog exists, every event first stops the animation, dismisses the
            // dialog and removes machine event listeners, before the event type is checked. Only
            // DECODE END events are processed further.
            @Override
            public void onEnd(MachineOperationEvent event) {

                if (dialogDecode != null) {
                    decodeAnimation.stop();
                    dialogDecode.dismiss();
                    ((CustomMachineEventHandler)MainContext.getInstance().getMachineEventHandler()).removeMachineEventListeners();
                }

                if (event.getOperationType() == MachineOperationType.DECODE &&
                        event.getOperationEventType() == MachineOperationEventType.END){
                    // Elaborazione Operazione
                    SdkwReturn sdkwReturn = event.getSdkwReturn();
                    if ((sdkwReturn != null && sdkwReturn.getSdkwReturnType() == SdkwReturnType.OK)) {
                        MachineContext machineContext = MainContext.getInstance().getCurrentMachineContext();
                        SdkwMachineVariant machineVariant = machineContext.getMachineRemote().getMachineVariant();
                        WizardSearchService wizardSearchService = machineContext.getServices().getWizardSearchService();

                        // The decoded bittings come back as the return's data string. A null
                        // string logs a message, clears the flag and unlocks the screen
                        // orientation without changing the key.
                        String bittings = sdkwReturn.getData();

                        if (bittings != null) {
                            // Writing the bittings into the shared key data means later screens
                            // and key reloads show the decoded key. The CAD image request uses the
                            // card instance id that decode() stored.
                            wizardSearchService.getKeyDataReturn().setBittings(bittings);

                            CadService cadService = machineContext.getServices().getCadService();

                            updateImageCad(guiWizard, cadService, cardInstanceId, bittings, machineVariant);
                            setIsInDecoding(false);

                            LogListener.logMessage(Level.WARNING, "Decode SUCCESS!");
                        }
                        else {
                            LogListener.logMessage(Level.WARNING, "Bittings = NULL ");
                            setIsInDecoding(false);
                            MainContext.unLockCurrentOrientation();
                        }

                        setIsInDecoding(false);
                    }
                    else {
                        // A null return or a non-OK result clears the flag, shows an error built
                        // from the return, and unlocks the screen orientation.
                        setIsInDecoding(false);
                        CustomMessageDialog.showError(getContext(), "", TranslationUtil.getStringBySdkwReturn(event.getSdkwReturn()));
                        MainContext.unLockCurrentOrientation();
                    }
                }
            }

            @Override
            public void onStart() {

            }
        };

        this.decodeOperation = DecodeOperationFactory.create(
                this.getMainContext(),
                this.machineContext.getMachineRemote(),
                decodeOperationListener
        );

        return this.decodeOperation;
    }

    /**
     * Runs the bittings-image task with the key view's size from KeyDataViewUtil. This fragment is
     * the task's SetImageListener, so completion arrives in onImageCreate.
     */
    private void updateImageCad(GuiSearchWizard guiWizard, CadService cadService, int cardInstanceId, String bittings, SdkwMachineVariant machineVariant) {
        BackgroundSetBittingsImage backgroundSetBittingsImage = new BackgroundSetBittingsImage(guiWizard, cadService,
                cardInstanceId, bittings, KeyDataViewUtil.getViewSize(getContext()), machineVariant, this);
        backgroundSetBittingsImage.execute();
    }

    /**
     * After the decoded image is ready, the edit box closes and the key view reloads. Unlike
     * onOkButtonClick, a connection failure here is also shown to the user.
     */
    @Override
    public void onImageCreate(KeyDataReturn keyDataReturn) {
        this.showModifyKeyBox(false);
        try {
            this.reloadKey();
        } catch (KDTConnectionException e) {
            e.printStackTrace();
            CustomMessageDialog.showError(getContext(), "", e.getMessage());
        }

    }

    /**
     * An empty code shows "-". The code must not be null, because isEmpty is called on it.
     */
    @Override
    public void onCodeFound(String code) {
        if (!code.isEmpty()) {
            this.keyCode.setText(code);
        }
        else {
            this.keyCode.setText("-");
        }
    }
}
