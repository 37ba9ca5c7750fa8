/*
 * Builds the toolbar title from the wizard search state of the current machine context, falling
 * back to the application name string. It reads the activity and machine context from the
 * MainContext singleton. When a WizardSearchService exists, it switches on the kind of search and
 * joins fields from the vehicle filter, series year, cylinder, key blank, serial number or card
 * result with single spaces. Each case falls back to the app name when its main result is missing.
 */
package com.dranolix.mobile.app.gui.common;

import android.app.Activity;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.service.wizard.WizardSearchService;
import com.dranolix.mobile.app.util.DateTimeUtil;
import com.dranolix.remote.search.card.domain.CardResultSDO;
import com.dranolix.remote.search.cylinder.domain.CylinderResultSDO;
import com.dranolix.remote.search.keyblank.domain.KeyBlankSDO;
import com.dranolix.remote.search.sn.domain.SerialNumberResultSDO;
import com.dranolix.remote.search.sn.filter.SerialNumberFilter;

public class ToolBarUtil {

    /**
     * Activity must be set on MainContext before this is called, since its string resource is read
     * without a null check.
     */
    public static String getToolBarTitle() {
        Activity activity = MainContext.getInstance().getActivity();
        String appName = activity.getString(R.string.application_app_kdt_name);
        String result = appName;

        // Without a machine context, a search service or a kind of search, the method returns the
        // app name unchanged.
        if (MainContext.getInstance().getCurrentMachineContext() != null) {
            final WizardSearchService searchService = MainContext.getInstance().getCurrentMachineContext().getServices()
                    .getWizardSearchService();
            if (searchService != null) {
                // Fetched once before the switch and shared by the cylinder, key blank, RN and
                // card cases.
                final SerialNumberResultSDO serialNumberResult = searchService.getSerialNumberResult();
                if (searchService.getKindOfSearch() != null) {
                    switch (searchService.getKindOfSearch()) {
                        case MAKE_MODEL_YEAR_SERIES_SEARCH_VEHICLE:
                        case MAKE_MODEL_YEAR_SERIES_SEARCH_MOTORBYKE:
                            if (searchService.getVehicleFilter() != null) {
                                String make = searchService.getVehicleFilter().getBrandDescription();
                                String model = "";
                                // Model and year default to empty strings, but their separating
                                // spaces stay. A make with no model and no year therefore gives
                                // the make followed by two spaces.
                                if (searchService.getVehicleFilter().getModelDescription() != null) {
                                    model = searchService.getVehicleFilter().getModelDescription();
                                }
                                String year = "";
                                if (searchService.getSeriesYear() != null) {
                                    int yearTo = searchService.getSeriesYear().getYearTo();
                                    // A yearTo of 0 is replaced by the current year, so an
                                    // open-ended series shows as the from-year, a dash, then the
                                    // current year.
                                    if (searchService.getSeriesYear().getYearTo() == 0) {
                                        yearTo = DateTimeUtil.getCurrentYear();
                                    }
                                    year = searchService.getSeriesYear().getYearFrom() + "-" + yearTo;
                                }
                                result = make + " " + model + " " + year;
                            } else {
                                result = appName;
                            }
                            break;
                        case SN_CYLINDER_SEARCH:
                            if (searchService.getCylinder() != null) {
                                CylinderResultSDO cylResult = searchService.getCylinder();
                                String snRange = "";
                                String snLock = "";
                                // Lock system and alias are read only when a serial number result
                                // exists. Otherwise both stay empty, and the title is the cylinder
                                // description followed by two spaces.
                                if (serialNumberResult != null) {
                                    snRange += serialNumberResult.getSerialNumberAlias();
                                    if (serialNumberResult.getLockSystem() != null) {
                                        snLock = serialNumberResult.getLockSystem();
                                    }
                                }
                               // Location comes from the cylinder description. Empty strings are
                               // used for parts that are absent.
                               String location =  cylResult !=null ? cylResult.getDescription() : "";
                                result = location + " " + snLock + " " + snRange;
                            } else {
                                result = appName;
                            }
                            break;
                        case KEYBLANK_SEARCH:
                            // keyBlankName stays null when no filter exists, which selects the
                            // app-name fallback below.
                            SerialNumberFilter filter = searchService.getSerialNumberFilter();
                            KeyBlankSDO keyBlankName = null;
                            if (searchService.getSerialNumberFilter() != null) {
                                keyBlankName = filter.getKeyBlankName();
                            }

                            if (keyBlankName != null) {
                                String name = keyBlankName.getKeyBlankName();
                                String snRange = "";
                                if (serialNumberResult != null) {
                                    snRange += serialNumberResult.getSerialNumberAlias();
                                }
                                // Key blank name first, then the serial number alias, or an empty
                                // string when no serial number result exists.
                                result = name + " " + snRange;
                            } else {
                                result = appName;
                            }
                            break;
                        case RN_SEARCH:
                            if (serialNumberResult != null) {
                                String snRange = "";
                                snRange += serialNumberResult.getSerialNumberAlias();
                                String seriesDescription = serialNumberResult.getSeriesDescription();
                                // RN titles put the serial number alias before the series
                                // description.
                                result = snRange + " " + seriesDescription;
                            } else {
                                result = appName;
                            }
                            break;
                        case CARD_SEARCH:
                            CardResultSDO cardResult = searchService.getCardResult();
                            if (cardResult != null) {
                                String instanceCard = "";
                                // Card titles show the card instance alias alone, or the alias
                                // followed by the serial number alias when a serial number result
                                // is present.
                                instanceCard += cardResult.getCardInstanceAlias();
                                if (serialNumberResult != null) {
                                    String sn = "";
                                    sn += serialNumberResult.getSerialNumberAlias();
                                    result = instanceCard + " " + sn;
                                } else {
                                    result = instanceCard;
                                }
                            } else {
                                result = appName;
                            }
                           break;
                    }
                }
            }
        }
        // Kinds not listed in the switch leave the initial app name in place.
        return result;
    }


}
