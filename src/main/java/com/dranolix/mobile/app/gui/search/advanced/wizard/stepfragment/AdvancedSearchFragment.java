/*
 * Shows one wizard step as twelve filter rows, a result count, a next button and a reset button,
 * all working on the AdvancedSearch object held by the wizard. Tapping a row opens a
 * SelectionFiltersDialog for that filter type, and the dialog reports back through
 * onFilterAddedClick, which fills in the row labels and starts a background count of matching
 * results. The count arrives in onResultNumberRecived, which stores it and restyles the buttons.
 * Each cancel icon except the region one starts a background removal, whose callback reloads the
 * count. Next moves the wizard's ViewPager on only when the last count was between 1 and 100.
 */
package com.dranolix.mobile.app.gui.search.advanced.wizard.stepfragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.data.search.advanced.AdvancedSearch;
import com.dranolix.mobile.app.data.search.advanced.AdvancedSearchAvailableFilterType;
import com.dranolix.mobile.app.gui.common.OnCancelPressedListener;
import com.dranolix.mobile.app.gui.dialog.SelectionFiltersDialog;
import com.dranolix.mobile.app.gui.search.KindOfSearch;
import com.dranolix.mobile.app.gui.search.advanced.AdvancedSearchAssetEnum;
import com.dranolix.mobile.app.gui.search.advanced.task.BackgroundLoadNumberOfResult;
import com.dranolix.mobile.app.gui.search.advanced.task.BackgroundRemoveAllFilter;
import com.dranolix.mobile.app.gui.search.advanced.task.BackgroundRemoveFilter;
import com.dranolix.mobile.app.gui.search.advanced.wizard.GuiSearchAdvencedWizard;
import com.dranolix.mobile.app.gui.search.advanced.wizard.SearchAdvancedAssetEnum;
import com.dranolix.mobile.app.gui.search.common.FragmentSearchWizard;
import com.dranolix.mobile.app.util.TranslationUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Step to show the list of {@link AdvancedSearch} filters and provide the click listener for them
 */
public class AdvancedSearchFragment extends FragmentSearchWizard implements View.OnClickListener, SelectionFiltersDialog.ListItemClickListener, BackgroundRemoveFilter.RemoveFilterListener, BackgroundLoadNumberOfResult.LoadResultNumberListener {

    /**
     * Source of the shared AdvancedSearch and of the ViewPager; it is set only by the two-argument
     * constructor, and every dialog, removal and count task reads the search through it.
     */
    private GuiSearchAdvencedWizard guiSearchAdvancedWizard;
    private ViewPager2 viewPager;
    /**
     * Inflated root kept across onCreateView calls, so a later call returns the same hierarchy
     * instead of building and wiring the rows again.
     */
    private View view;
    /**
     * Cancel icons, one per filter row; each is shown while its filter has a value and hidden
     * again on removal or reset.
     */
    private ImageView regionFilterCancel, keyTypeFilterCancel, cylinderManufacturerFilterCancel, lockSystemFilterCancel, cardInstanceFilterCancel, axisCutsFilterCancel, codeFilterCancel, keyblankManufacturerFilterCancel, keyblankFilterCancel, vehicleManufacturerFilterCancel, vehicleModelFilterCancel, vehicleYearFilterCancel;
    private KindOfSearch kindOfSearch;
    private TextView numberResult;
    /**
     * Value labels, one per filter row; "-" stands for a row with no value, both after a removal
     * and after a reset.
     */
    private TextView regionFilterSelected, keyTypeFilterSelected, cylinderManufacturerFilterSelected, lockSystemFilterSelected, cardInstanceFilterSelected, axisCutsFilterSelected, codeFilterSelected, keyblankManufacturerFilterSelected, keyblankFilterSelected, vehicleManufacturerFilterSelected, vehicleModelFilterSelected, vehicleYearFilterSelected;
    private ConstraintLayout filterRegionLayout, filterKeyTypeLayout, filterCylinderManufacturerLayout, filterLockSystemLayout, filterCardInstanceLayout, filterAxisCutsLayout, filtercodeLayout, filterKeyblankManufacturerLayout, filterKeyblankLayout, filterVehicleManufacturerLayout, filterVehicleModelLayout, filterVehicleYearLayout;
    private AppCompatButton nextStep;
    private AppCompatButton resetButton;
    /**
     * Both lists are filled in the same row order (region, key type, cylinder manufacturer, lock
     * system, card instance, axis cuts, code, keyblank manufacturer, keyblank, vehicle
     * manufacturer, vehicle model, vehicle year), so resetAllFilter can clear all twelve rows with
     * two loops.
     */
    private List<TextView> textViewList = new ArrayList<>();
    private List<ImageView> cancelViewList = new ArrayList<>();
    /**
     * Last count delivered by BackgroundLoadNumberOfResult; null means no count has arrived yet or
     * the filters were just reset, and in that case the next button does nothing.
     */
    private Integer numberOfResult;

    /**
     * Android fragments need a public no-argument constructor; this one leaves
     * guiSearchAdvancedWizard unset.
     */
    public AdvancedSearchFragment() {
    }

    /**
     * Passes the step identity, wizard and cancel listener to FragmentSearchWizard, and keeps the
     * wizard locally for the search, dialogs and pager access below.
     */
    public AdvancedSearchFragment(GuiSearchAdvencedWizard guiSearchAdvencedWizard, OnCancelPressedListener onCancelPressedListener) {
        super(SearchAdvancedAssetEnum.SEARCH_ADVANCED, guiSearchAdvencedWizard, onCancelPressedListener);
        this.guiSearchAdvancedWizard = guiSearchAdvencedWizard;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tells the host activity that this fragment adds items to the options menu.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // On a repeat call the cached view is detached from the container and returned early, so
        // the row setup below runs once per fragment instance and the two lists never get
        // duplicate entries.
        if (view != null) {
            container.removeView(view);
            return view;
        } else {
            view = inflater.inflate(R.layout.fragment_advanced_search, container, false);

        }

        // Everything from here runs only on the first inflation, when all view fields and
        // listeners are bound.
        nextStep = view.findViewById(R.id.next_step_button);
        resetButton = view.findViewById(R.id.reset_button);

        numberResult = view.findViewById(R.id.result_number_view);
        // The fragment itself handles next, reset and the twelve row layouts; onClick tells them
        // apart by view id.
        nextStep.setOnClickListener(this);
        resetButton.setOnClickListener(this);

        // Each filter row is the same included layout with the children title_filter, filter_field
        // and cancel_filter, so every lookup goes through the row's own layout to get that row's
        // copy of the shared ids.
        filterRegionLayout = view.findViewById(R.id.advanced_filter_region);
        // One local title variable is reused for all twelve rows, because each title is set once
        // and not needed afterwards.
        TextView title = filterRegionLayout.findViewById(R.id.title_filter);
        title.setText(TranslationUtil.getStringByMessageId("app.advanced.search.region"));
        regionFilterSelected = filterRegionLayout.findViewById(R.id.filter_field);
        textViewList.add(regionFilterSelected);

        // The region cancel icon is still added to cancelViewList, so a reset hides it along with
        // the others, although its own click handler removes nothing.
        regionFilterCancel = filterRegionLayout.findViewById(R.id.cancel_filter);
        cancelViewList.add(regionFilterCancel);

        regionFilterCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // intentionally does nothing
            }
        });
        // A tap anywhere on the row opens the region selection dialog through onClick.
        filterRegionLayout.setOnClickListener(this);


        // The key type row follows the pattern used by the rows after it: set the translated
        // title, bind the label and cancel icon, and add both to the parallel lists.
        filterKeyTypeLayout = view.findViewById(R.id.advanced_filter_key_type);
        title = filterKeyTypeLayout.findViewById(R.id.title_filter);
        title.setText(TranslationUtil.getStringByMessageId("search.advanced.keytype.descriptionId"));
        keyTypeFilterSelected = filterKeyTypeLayout.findViewById(R.id.filter_field);
        textViewList.add(keyTypeFilterSelected);
        keyTypeFilterCancel = filterKeyTypeLayout.findViewById(R.id.cancel_filter);
        cancelViewList.add(keyTypeFilterCancel);
        keyTypeFilterCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The removal runs in the background against the shared search; the result count
                // is reloaded later, when BackgroundRemoveFilter calls onFilterRemoved.
                removeFilter(AdvancedSearchAvailableFilterType.KeyType);
                // The row is cleared right away, without waiting for the removal task, by hiding
                // the icon and setting the label to "-".
                setViewSelected(keyTypeFilterCancel, keyTypeFilterSelected, false);
            }
        });
        filterKeyTypeLayout.setOnClickListener(this);


        // The cylinder manufacturer row works like the key type row, with CylinderManufacturer as
        // the type it removes.
        filterCylinderManufacturerLayout = view.findViewById(R.id.advanced_filter_cylinder_manufacturer);
        title = filterCylinderManufacturerLayout.findViewById(R.id.title_filter);
        title.setText(TranslationUtil.getStringByMessageId("search.advanced.cylinderMake.descriptionId"));
        cylinderManufacturerFilterSelected = filterCylinderManufacturerLayout.findViewById(R.id.filter_field);
        textViewList.add(cylinderManufacturerFilterSelected);
        cylinderManufacturerFilterCancel = filterCylinderManufacturerLayout.findViewById(R.id.cancel_filter);
        cancelViewList.add(cylinderManufacturerFilterCancel);
        cylinderManufacturerFilterCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                removeFilter(AdvancedSearchAvailableFilterType.CylinderManufacturer);
                setViewSelected(cylinderManufacturerFilterCancel, cylinderManufacturerFilterSelected, false);
            }
        });
        filterCylinderManufacturerLayout.setOnClickListener(this);

        // The lock system row works like the key type row, with LockSystem as the type it removes.
        filterLockSystemLayout = view.findViewById(R.id.advanced_filter_lock_system);
        title = filterLockSystemLayout.findViewById(R.id.title_filter);
        title.setText(TranslationUtil.getStringByMessageId("search.advanced.lockSystem.descriptionId"));
        lockSystemFilterSelected = filterLockSystemLayout.findViewById(R.id.filter_field);
        textViewList.add(lockSystemFilterSelected);
        lockSystemFilterCancel = filterLockSystemLayout.findViewById(R.id.cancel_filter);
        cancelViewList.add(lockSystemFilterCancel);
        lockSystemFilterCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                removeFilter(AdvancedSearchAvailableFilterType.LockSystem);
                setViewSelected(lockSystemFilterCancel, lockSystemFilterSelected, false);
            }
        });
        filterLockSystemLayout.setOnClickListener(this);

        // The card instance row is bound like the others; it differs only in onClick, which opens
        // the dialog variant with a header.
        filterCardInstanceLayout = view.findViewById(R.id.advanced_filter_card_instance);
        title = filterCardInstanceLayout.findViewById(R.id.title_filter);
        title.setText(TranslationUtil.getStringByMessageId("search.advanced.card.descriptionId"));
        cardInstanceFilterSelected = filterCardInstanceLayout.findViewById(R.id.filter_field);
        textViewList.add(cardInstanceFilterSelected);
        cardInstanceFilterCancel = filterCardInstanceLayout.findViewById(R.id.cancel_filter);
        cancelViewList.add(cardInstanceFilterCancel);
        cardInstanceFilterCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                removeFilter(AdvancedSearchAvailableFilterType.CardInstance);
                setViewSelected(cardInstanceFilterCancel, cardInstanceFilterSelected, false);
            }
        });
        filterCardInstanceLayout.setOnClickListener(this);


        // The axis cuts row works like the key type row, with AxisCuts as the type it removes.
        filterAxisCutsLayout = view.findViewById(R.id.advanced_filter_axis_cuts);
        title = filterAxisCutsLayout.findViewById(R.id.title_filter);
        title.setText(TranslationUtil.getStringByMessageId("search.advanced.cuts.descriptionId"));
        axisCutsFilterSelected = filterAxisCutsLayout.findViewById(R.id.filter_field);
        textViewList.add(axisCutsFilterSelected);
        axisCutsFilterCancel = filterAxisCutsLayout.findViewById(R.id.cancel_filter);
        cancelViewList.add(axisCutsFilterCancel);
        axisCutsFilterCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                removeFilter(AdvancedSearchAvailableFilterType.AxisCuts);
                setViewSelected(axisCutsFilterCancel, axisCutsFilterSelected, false);
            }
        });
        filterAxisCutsLayout.setOnClickListener(this);

        // The code row works like the key type row, with Code as the type it removes.
        filtercodeLayout = view.findViewById(R.id.advanced_filter_code);
        title = filtercodeLayout.findViewById(R.id.title_filter);
        title.setText(TranslationUtil.getStringByMessageId("search.advanced.code.descriptionId"));
        codeFilterSelected = filtercodeLayout.findViewById(R.id.filter_field);
        textViewList.add(codeFilterSelected);
        codeFilterCancel = filtercodeLayout.findViewById(R.id.cancel_filter);
        cancelViewList.add(codeFilterCancel);
        codeFilterCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                removeFilter(AdvancedSearchAvailableFilterType.Code);
                setViewSelected(codeFilterCancel, codeFilterSelected, false);
            }
        });
        filtercodeLayout.setOnClickListener(this);

        // The keyblank manufacturer row; onFilterAddedClick fills its label from the
        // manufacturer's name and not from a description.
        filterKeyblankManufacturerLayout = view.findViewById(R.id.advanced_filter_keyblank_manufacturer);
        title = filterKeyblankManufacturerLayout.findViewById(R.id.title_filter);
        title.setText(TranslationUtil.getStringByMessageId("search.advanced.keyblank.descriptionId"));

        keyblankManufacturerFilterSelected = filterKeyblankManufacturerLayout.findViewById(R.id.filter_field);
        textViewList.add(keyblankManufacturerFilterSelected);
        keyblankManufacturerFilterCancel = filterKeyblankManufacturerLayout.findViewById(R.id.cancel_filter);
        cancelViewList.add(keyblankManufacturerFilterCancel);
        keyblankManufacturerFilterCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                removeFilter(AdvancedSearchAvailableFilterType.KeyblankManufacturer);
                setViewSelected(keyblankManufacturerFilterCancel, keyblankManufacturerFilterSelected, false);
            }
        });
        filterKeyblankManufacturerLayout.setOnClickListener(this);

        // The keyblank row; onFilterAddedClick fills its label from getKeyBlankName.
        filterKeyblankLayout = view.findViewById(R.id.advanced_filter_keyblank);
        title = filterKeyblankLayout.findViewById(R.id.title_filter);
        title.setText(TranslationUtil.getStringByMessageId("search.advanced.article.descriptionId"));

        keyblankFilterSelected = filterKeyblankLayout.findViewById(R.id.filter_field);
        textViewList.add(keyblankFilterSelected);
        keyblankFilterCancel = filterKeyblankLayout.findViewById(R.id.cancel_filter);
        cancelViewList.add(keyblankFilterCancel);
        keyblankFilterCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                removeFilter(AdvancedSearchAvailableFilterType.Keyblank);
                setViewSelected(keyblankFilterCancel, keyblankFilterSelected, false);
            }
        });
        filterKeyblankLayout.setOnClickListener(this);

        // The vehicle manufacturer row; its label is filled from the search's vehicle brand.
        filterVehicleManufacturerLayout = view.findViewById(R.id.advanced_filter_vehicle_manufacturer);
        title = filterVehicleManufacturerLayout.findViewById(R.id.title_filter);
        title.setText(TranslationUtil.getStringByMessageId("search.advanced.make.descriptionId"));

        vehicleManufacturerFilterSelected = filterVehicleManufacturerLayout.findViewById(R.id.filter_field);
        textViewList.add(vehicleManufacturerFilterSelected);
        vehicleManufacturerFilterCancel = filterVehicleManufacturerLayout.findViewById(R.id.cancel_filter);
        cancelViewList.add(vehicleManufacturerFilterCancel);
        vehicleManufacturerFilterCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                removeFilter(AdvancedSearchAvailableFilterType.VehicleManufacturer);
                setViewSelected(vehicleManufacturerFilterCancel, vehicleManufacturerFilterSelected, false);
            }
        });
        filterVehicleManufacturerLayout.setOnClickListener(this);

        // The vehicle model row works like the key type row, with VehicleModel as the type it
        // removes.
        filterVehicleModelLayout = view.findViewById(R.id.advanced_filter_vehicle_model);
        title = filterVehicleModelLayout.findViewById(R.id.title_filter);
        title.setText(TranslationUtil.getStringByMessageId("search.advanced.model.descriptionId"));

        vehicleModelFilterSelected = filterVehicleModelLayout.findViewById(R.id.filter_field);
        textViewList.add(vehicleModelFilterSelected);
        vehicleModelFilterCancel = filterVehicleModelLayout.findViewById(R.id.cancel_filter);
        cancelViewList.add(vehicleModelFilterCancel);
        vehicleModelFilterCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                removeFilter(AdvancedSearchAvailableFilterType.VehicleModel);
                setViewSelected(vehicleModelFilterCancel, vehicleModelFilterSelected, false);
            }
        });
        filterVehicleModelLayout.setOnClickListener(this);

        // The vehicle year row; onFilterAddedClick turns the year into its label with
        // String.valueOf.
        filterVehicleYearLayout = view.findViewById(R.id.advanced_filter_vehicle_year);
        title = filterVehicleYearLayout.findViewById(R.id.title_filter);
        title.setText(TranslationUtil.getStringByMessageId("search.advanced.table.column.year"));

        vehicleYearFilterSelected = filterVehicleYearLayout.findViewById(R.id.filter_field);
        textViewList.add(vehicleYearFilterSelected);
        vehicleYearFilterCancel = filterVehicleYearLayout.findViewById(R.id.cancel_filter);
        cancelViewList.add(vehicleYearFilterCancel);
        vehicleYearFilterCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                removeFilter(AdvancedSearchAvailableFilterType.VehicleYear);
                setViewSelected(vehicleYearFilterCancel, vehicleYearFilterSelected, false);
            }
        });
        filterVehicleYearLayout.setOnClickListener(this);


        // Reached only on first inflation, after all twelve rows are wired.
        return view;
    }

    /**
     * Starts a removal of one filter type from the wizard's current search and names this fragment
     * as the RemoveFilterListener, so onFilterRemoved runs when the task ends.
     */
    private void removeFilter(AdvancedSearchAvailableFilterType advancedSearchAvailableFilterType) {
        new BackgroundRemoveFilter(guiSearchAdvancedWizard.getAdvancedSearch(), AdvancedSearchFragment.this, advancedSearchAvailableFilterType).execute();
    }

    /**
     * Handles clicks from the twelve row layouts, the next button and the reset button; any other
     * id falls through the switch and does nothing.
     */
    @Override
    public void onClick(View v) {
        // Each row case opens the selection dialog on the main activity with the shared search,
        // the wizard, its own filter type and this fragment as the ListItemClickListener, so a
        // choice comes back through onFilterAddedClick.
        switch (v.getId()) {
            case R.id.advanced_filter_region:
                SelectionFiltersDialog.showSelectionFilterDialog(getMainContext().getMainActivity(), guiSearchAdvancedWizard.getAdvancedSearch(), guiSearchAdvancedWizard, AdvancedSearchAvailableFilterType.Region, this);
                break;
            case R.id.advanced_filter_axis_cuts:
                SelectionFiltersDialog.showSelectionFilterDialog(getMainContext().getMainActivity(), guiSearchAdvancedWizard.getAdvancedSearch(), guiSearchAdvancedWizard, AdvancedSearchAvailableFilterType.AxisCuts, this);
                break;
            case R.id.advanced_filter_card_instance:
                // Card instance is the only filter opened with
                // showSelectionFilterDialogWithHeader; every other row uses the plain dialog.
                SelectionFiltersDialog.showSelectionFilterDialogWithHeader(getMainContext().getMainActivity(), guiSearchAdvancedWizard.getAdvancedSearch(), guiSearchAdvancedWizard, AdvancedSearchAvailableFilterType.CardInstance, this);
                break;
            case R.id.advanced_filter_code:
                SelectionFiltersDialog.showSelectionFilterDialog(getMainContext().getMainActivity(), guiSearchAdvancedWizard.getAdvancedSearch(), guiSearchAdvancedWizard, AdvancedSearchAvailableFilterType.Code, this);
                break;
            case R.id.advanced_filter_cylinder_manufacturer:
                SelectionFiltersDialog.showSelectionFilterDialog(getMainContext().getMainActivity(), guiSearchAdvancedWizard.getAdvancedSearch(), guiSearchAdvancedWizard, AdvancedSearchAvailableFilterType.CylinderManufacturer, this);
                break;
            case R.id.advanced_filter_key_type:
                SelectionFiltersDialog.showSelectionFilterDialog(getMainContext().getMainActivity(), guiSearchAdvancedWizard.getAdvancedSearch(), guiSearchAdvancedWizard, AdvancedSearchAvailableFilterType.KeyType, this);
                break;
            case R.id.advanced_filter_keyblank:
                SelectionFiltersDialog.showSelectionFilterDialog(getMainContext().getMainActivity(), guiSearchAdvancedWizard.getAdvancedSearch(), guiSearchAdvancedWizard, AdvancedSearchAvailableFilterType.Keyblank, this);
                break;
            case R.id.advanced_filter_keyblank_manufacturer:
                SelectionFiltersDialog.showSelectionFilterDialog(getMainContext().getMainActivity(), guiSearchAdvancedWizard.getAdvancedSearch(), guiSearchAdvancedWizard, AdvancedSearchAvailableFilterType.KeyblankManufacturer, this);
                break;
            case R.id.advanced_filter_lock_system:
                SelectionFiltersDialog.showSelectionFilterDialog(getMainContext().getMainActivity(), guiSearchAdvancedWizard.getAdvancedSearch(), guiSearchAdvancedWizard, AdvancedSearchAvailableFilterType.LockSystem, this);
                break;
            case R.id.advanced_filter_vehicle_manufacturer:
                SelectionFiltersDialog.showSelectionFilterDialog(getMainContext().getMainActivity(), guiSearchAdvancedWizard.getAdvancedSearch(), guiSearchAdvancedWizard, AdvancedSearchAvailableFilterType.VehicleManufacturer, this);
                break;
            case R.id.advanced_filter_vehicle_model:
                SelectionFiltersDialog.showSelectionFilterDialog(getMainContext().getMainActivity(), guiSearchAdvancedWizard.getAdvancedSearch(), guiSearchAdvancedWizard, AdvancedSearchAvailableFilterType.VehicleModel, this);
                break;
            case R.id.advanced_filter_vehicle_year:
                SelectionFiltersDialog.showSelectionFilterDialog(getMainContext().getMainActivity(), guiSearchAdvancedWizard.getAdvancedSearch(), guiSearchAdvancedWizard, AdvancedSearchAvailableFilterType.VehicleYear, this);
                break;
            case R.id.next_step_button:
                // Next acts only for a count from 1 to 100. For example, 42 advances the pager; 0,
                // 150 and a null count after a reset leave the step unchanged. This is the same
                // range in which onResultNumberRecived gives the button its accent style.
                if (numberOfResult != null && numberOfResult > 0 && numberOfResult <= 100) {
                    guiSearchAdvancedWizard.getNext().getWizardAssetEnum().getStep();
                    // Jumps the ViewPager straight to the step number of
                    // AdvancedSearchAssetEnum.SEARCH_SERIAL_NUMBER.
                    guiSearchAdvancedWizard.getViewPager().setCurrentItem(AdvancedSearchAssetEnum.SEARCH_SERIAL_NUMBER.getStep());
                }
                break;
            case R.id.reset_button:
                // Clears every filter in the background; the UI reset below runs at once without
                // waiting for that task, and no new count is requested afterwards.
                new BackgroundRemoveAllFilter(guiSearchAdvancedWizard.getAdvancedSearch()).execute();
                resetAllFilter();
                // Clearing the stored count turns next inert until a later filter selection or
                // removal delivers a new count.
                numberOfResult = null;
                break;
        }
    }

    /**
     * Puts the screen back to its no-filter look: reset and count hidden, next in its neutral
     * style, every label "-" and every cancel icon gone.
     */
    private void resetAllFilter() {
        resetButton.setVisibility(View.INVISIBLE);
        numberResult.setVisibility(View.INVISIBLE);
        // Same drawable and text colour as the null, too-many and zero-result branches of
        // onResultNumberRecived, so next looks inactive just as it does in those cases.
        nextStep.setBackgroundDrawable(MainContext.getInstance().getResources().getDrawable(R.drawable.secondary_def_txt_button, null));
        nextStep.setTextColor(getResources().getColor(R.color.neutral_dark_middle, null));
        // Loops over the parallel lists, so a row missing from either list would not be cleared
        // here.
        for (TextView textView : textViewList) {
            textView.setText("-");
        }
        for (ImageView imageView : cancelViewList) {
            imageView.setVisibility(View.GONE);
        }
    }

    /**
     * Shows or clears one row. When adding, only the cancel icon is shown and the caller must set
     * the label text; when removing, the icon is hidden and the label becomes "-".
     */
    public void setViewSelected(ImageView cancelB, TextView textFilter, boolean toAdd) {
        if (toAdd) {
            cancelB.setVisibility(View.VISIBLE);
        } else {
            cancelB.setVisibility(View.GONE);
            textFilter.setText("-");
        }
    }


    /**
     * Callback from SelectionFiltersDialog after a choice; it writes a label for every filter
     * present on the AdvancedSearch it is given.
     */
    @Override
    public void onFilterAddedClick(AdvancedSearch filterSelected) {
        // The count is requested from the wizard's own search before the labels are updated, and
        // the answer comes back asynchronously in onResultNumberRecived.
        new BackgroundLoadNumberOfResult(guiSearchAdvancedWizard.getAdvancedSearch(), this).execute();

        // Each block runs only for a non-null field, so rows whose field is null keep their
        // current label and icon.
        if (filterSelected.getRegion() != null) {
            setViewSelected(regionFilterCancel, regionFilterSelected, true);
            regionFilterSelected.setText(filterSelected.getRegion().getDescription());
        }

        // These blocks show the icon directly, which has the same effect as setViewSelected with
        // toAdd true used for the region row.
        if (filterSelected.getKeyType() != null) {
            keyTypeFilterCancel.setVisibility(View.VISIBLE);
            // Only the key type description is passed through TranslationUtil as a message id; the
            // other descriptions and names are shown as they are.
            keyTypeFilterSelected.setText(TranslationUtil.getStringByMessageId(filterSelected.getKeyType().getDescription()));
        }

        if (filterSelected.getCylinderManufacturer() != null) {
            cylinderManufacturerFilterCancel.setVisibility(View.VISIBLE);
            cylinderManufacturerFilterSelected.setText(filterSelected.getCylinderManufacturer().getDescription());
        }

        if (filterSelected.getLockSystem() != null) {
            lockSystemFilterCancel.setVisibility(View.VISIBLE);
            lockSystemFilterSelected.setText(filterSelected.getLockSystem());
        }

        if (filterSelected.getCardInstance() != null) {
            cardInstanceFilterCancel.setVisibility(View.VISIBLE);
            // The card instance alias goes through String.valueOf, which keeps setText on the
            // CharSequence overload and gives "null" if the alias is null.
            cardInstanceFilterSelected.setText(String.valueOf(filterSelected.getCardInstance().getCardInstanceAlias()));
        }

        if (filterSelected.getAxisCuts() != null) {
            axisCutsFilterCancel.setVisibility(View.VISIBLE);
            axisCutsFilterSelected.setText(filterSelected.getAxisCuts());
        }

        if (filterSelected.getCode() != null) {
            codeFilterCancel.setVisibility(View.VISIBLE);
            codeFilterSelected.setText(filterSelected.getCode());

        }
        if (filterSelected.getKeyblankManufacturer() != null) {
            keyblankManufacturerFilterCancel.setVisibility(View.VISIBLE);
            keyblankManufacturerFilterSelected.setText(filterSelected.getKeyblankManufacturer().getName());
        }
        if (filterSelected.getKeyblank() != null) {
            keyblankFilterCancel.setVisibility(View.VISIBLE);
            keyblankFilterSelected.setText(filterSelected.getKeyblank().getKeyBlankName());
        }
        if (filterSelected.getVehicleBrand() != null) {
            vehicleManufacturerFilterCancel.setVisibility(View.VISIBLE);
            vehicleManufacturerFilterSelected.setText(filterSelected.getVehicleBrand().getDescription());
        }
        if (filterSelected.getVehicleModel() != null) {
            vehicleModelFilterCancel.setVisibility(View.VISIBLE);
            vehicleModelFilterSelected.setText(filterSelected.getVehicleModel().getDescription());
        }
        if (filterSelected.getYear() != null) {
            vehicleYearFilterCancel.setVisibility(View.VISIBLE);
            // String.valueOf turns the year into text, so setText is not handed a number that
            // Android could read as a string resource id.
            vehicleYearFilterSelected.setText(String.valueOf(filterSelected.getYear()));

        }
    }

    /**
     * Called when a BackgroundRemoveFilter task ends; the Boolean result is not checked, and the
     * count is reloaded every time.
     */
    @Override
    public void onFilterRemoved(Boolean result) {
        Log.d("rimozionefiltri", "onFilterRemoved: ");

        // Reloading the count restyles next and reset for the reduced filter set once
        // onResultNumberRecived runs.
        new BackgroundLoadNumberOfResult(guiSearchAdvancedWizard.getAdvancedSearch(), this).execute();

    }

    /**
     * Receives the background count and keeps it for the next-button check before choosing one of
     * four display states.
     */
    @Override
    public void onResultNumberRecived(Integer result) {

        Log.d("nresult", "onResultNumberRecived: " + result);

        // The value is stored before any branch, so even a null or negative count replaces the
        // previous one and makes next inert.
        numberOfResult = result;


        // A null or negative count hides the count text and the reset button, and shows next in
        // its neutral style.
        if (result == null || result < 0) {
            numberResult.setVisibility(View.GONE);
            nextStep.setTextColor(getResources().getColor(R.color.neutral_dark_middle, null));
            nextStep.setBackgroundDrawable(MainContext.getInstance().getResources().getDrawable(R.drawable.secondary_def_txt_button, null));
            resetButton.setVisibility(View.INVISIBLE);
        } else {
            // Above 100, for example 150, only the too-many-results message is shown, next stays
            // neutral and reset stays available.
            if (result > 100) {
                resetButton.setVisibility(View.VISIBLE);
                numberResult.setVisibility(View.VISIBLE);
                nextStep.setTextColor(getResources().getColor(R.color.neutral_dark_middle, null));
                numberResult.setText(TranslationUtil.getStringByMessageId("app.advanced.too.many.result"));
                nextStep.setBackgroundDrawable(MainContext.getInstance().getResources().getDrawable(R.drawable.secondary_def_txt_button, null));
            } else if (result == 0) {
                resetButton.setVisibility(View.VISIBLE);
                numberResult.setVisibility(View.VISIBLE);
                nextStep.setBackgroundDrawable(MainContext.getInstance().getResources().getDrawable(R.drawable.secondary_def_txt_button, null));
                nextStep.setTextColor(getResources().getColor(R.color.neutral_dark_middle, null));
                numberResult.setText(result + " " + TranslationUtil.getStringByMessageId("app.advanced.result"));
            } else {
                resetButton.setVisibility(View.VISIBLE);
                numberResult.setVisibility(View.VISIBLE);
                nextStep.setBackgroundDrawable(MainContext.getInstance().getResources().getDrawable(R.drawable.rounded_button_accent, null));
                nextStep.setTextColor(getResources().getColor(R.color.background_std_button, null));
                numberResult.setText(result + " " + TranslationUtil.getStringByMessageId("app.advanced.result"));
            }
        }
    }

}
