/*
 * Builds the title and body text that describe the current wizard search. Both methods read the
 * WizardSearchService from the MachineContext and switch on its kind of search. The title maps
 * each kind to one translated label. The body joins translated labels with the search's values,
 * one per line. Either method returns an empty string when the context or service is null, or when
 * the kind has no case.
 */
package com.dranolix.mobile.app.gui.dialog;

import com.dranolix.mobile.app.MachineContext;
import com.dranolix.mobile.app.service.wizard.WizardSearchService;
import com.dranolix.mobile.app.util.DateTimeUtil;
import com.dranolix.mobile.app.util.TranslationUtil;
import com.dranolix.remote.search.card.filter.CardFilter;
import com.dranolix.remote.search.keyblank.domain.KeyBlankSDO;
import com.dranolix.remote.search.sn.domain.SerialNumberResultSDO;
import com.dranolix.remote.search.sn.filter.SerialNumberFilter;

public class DialogInfoReview {

	public static String getInfoData(MachineContext machineContext) {
        // Stays empty when a case's required value is null (series year, cylinder, filter or key
        // blank), or when the kind has no case.
        String message = "";
        if (machineContext != null) {
            WizardSearchService ser = machineContext.getServices().getWizardSearchService();
            if (ser != null) {
                SerialNumberResultSDO serialNumberResult = ser.getSerialNumberResult();

                switch (ser.getKindOfSearch()) {
                    case MAKE_MODEL_YEAR_SERIES_SEARCH_VEHICLE:
                    case MAKE_MODEL_YEAR_SERIES_SEARCH_MOTORBYKE:
                        if (ser.getSeriesYear() != null) {
                            // A yearTo of 0 is shown as an open range ending at the current year.
                            // For example, yearFrom 2015 with yearTo 0 prints "2015-" followed by
                            // the current year.
                            int yearTo = ser.getSeriesYear().getYearTo() == 0 ? DateTimeUtil.getCurrentYear() : ser.getSeriesYear().getYearTo();

                            message = TranslationUtil.getStringByMessageId("application.app.search.makeLabel") + ": " + ser.getBrand() + '\n';
                            message += TranslationUtil.getStringByMessageId("application.app.search.modelLabel") + ": " + ser.getModel() + '\n';
                            // The '-' char is appended as text, not added to the year numerically,
                            // because the left side of + is already a String.
                            message += TranslationUtil.getStringByMessageId("application.app.search.seriesYearLabel") + ": " + ser.getSeriesYear().getYearFrom() + '-' + yearTo + '\n';
                            // The last line gets no trailing newline, so the text ends without a
                            // blank line.
                            message += TranslationUtil.getStringByMessageId("application.app.searchSerialNumberLabel") + ": " + serialNumberResult.getSerialNumberAlias();
                        }
                        break;
                    case SN_CYLINDER_SEARCH:
                        if (ser.getCylinder() != null) {
                            message = TranslationUtil.getStringByMessageId("application.app.searchCylindersLabel") + ": " + ser.getCylinder().getDescription() + '\n';
                            message += TranslationUtil.getStringByMessageId("application.app.searchSerialNumberLabel") + ": " + serialNumberResult.getSerialNumberAlias();
                        }
                        break;
                    case RN_SEARCH:
                        message = TranslationUtil.getStringByMessageId("application.app.searchSerialNumberLabel") + ": " + serialNumberResult.getSerialNumberAlias();
                        break;
                    case KEYBLANK_SEARCH:
                        // Text is built only when both the serial-number filter and its key blank
                        // exist.
                        SerialNumberFilter serialNumberFilter = ser.getSerialNumberFilter();
                        if (serialNumberFilter != null) {
                            KeyBlankSDO keyBlankSDO = serialNumberFilter.getKeyBlankName();
                            if (keyBlankSDO != null) {
                                message = TranslationUtil.getStringByMessageId("searchCar.brand.table.column.description") + ": " + keyBlankSDO.getKeyBlankManufacturer() + '\n';
                                message += TranslationUtil.getStringByMessageId("asset.keyBlankSearch.titleId") + ": " + keyBlankSDO.getKeyBlankName() + '\n';
                                message += TranslationUtil.getStringByMessageId("application.app.searchSerialNumberLabel") + ": " + serialNumberResult.getSerialNumberAlias();
                            }
                        }
                        break;
                    case CARD_SEARCH:
                        CardFilter cardFilter = ser.getCardFilter();
                        // The card line is always written. The serial-number line is added only
                        // when a result exists, with the newline placed in front so nothing
                        // trails.
                        message = TranslationUtil.getStringByMessageId("asset.cardSearch.titleId") + ": " + cardFilter.getCardInstaceId();
                        if (serialNumberResult != null) {
                            message += '\n' + TranslationUtil.getStringByMessageId("application.app.searchSerialNumberLabel") + ": " + serialNumberResult.getSerialNumberAlias();
                        }
                        break;
                }
            }
        }
        return message;
	}

	public static String getInfoTitle(MachineContext machineContext) {
		if (machineContext != null) {
			WizardSearchService ser = machineContext.getServices().getWizardSearchService();
			if (ser != null) {
				// Each covered kind returns its own translated title at once; the default case
				// falls through to the empty string below.
				switch (ser.getKindOfSearch()) {
				case MAKE_MODEL_YEAR_SERIES_SEARCH_VEHICLE:
					return TranslationUtil.getStringByMessageId("application.app.modifyAndCutReview.dialogInfoVehicle");
				case MAKE_MODEL_YEAR_SERIES_SEARCH_MOTORBYKE:
					return TranslationUtil.getStringByMessageId("application.app.modifyAndCutReview.dialogInfoMotorbyke");
				case SN_CYLINDER_SEARCH:
					return TranslationUtil.getStringByMessageId("application.app.modifyAndCutReview.dialogInfoCylinder");
				case RN_SEARCH:
					return TranslationUtil.getStringByMessageId("application.app.modifyAndCutReview.dialogInfoSerialNumber");
				case KEYBLANK_SEARCH:
					return TranslationUtil.getStringByMessageId("manufacturer.table.column.keyBlank");
				case CARD_SEARCH:
					return TranslationUtil.getStringByMessageId("asset.cardSearch.titleId");
			  default:
				    break;
				}
			}
		}
		return "";
	}

}
