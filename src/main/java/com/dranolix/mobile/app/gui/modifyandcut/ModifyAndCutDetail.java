/*
 * Builds the modify-and-cut summary from the search state held by a WizardSearchService, choosing
 * what to show by its kind of search. getModifyAndCutDetails returns that summary as an ordered
 * list of title, value and column-size entries. getViewModifyAndCutDetails writes similar data
 * straight into four title/value TextView rows and a note field inside a given ConstraintLayout,
 * hiding rows and moving a guideline case by case. Both methods read labels through
 * TranslationUtil by message id and use the two small helpers: one puts "-" in place of missing
 * text and the other puts the current year in place of a zero end year.
 */
package com.dranolix.mobile.app.gui.modifyandcut;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.service.wizard.WizardSearchService;
import com.dranolix.mobile.app.util.DateTimeUtil;
import com.dranolix.mobile.app.util.TranslationUtil;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;
import com.dranolix.remote.search.card.domain.CardResultSDO;
import com.dranolix.remote.search.card.filter.CardFilter;
import com.dranolix.remote.search.keyblank.domain.KeyBlankSDO;
import com.dranolix.remote.search.sn.domain.SerialNumberResultSDO;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Every member is static, so callers use it without creating an instance, and the two fields are
 * shared by all callers.
 */
public class ModifyAndCutDetail {

    /**
     * Date-time formatter in the SHORT style for both date and time, using the default locale; it
     * is static, and SimpleDateFormat instances do not synchronize themselves, so concurrent
     * callers would need to share it with outside locking.
     */
    static DateFormat outputFormat = SimpleDateFormat.getDateTimeInstance(
            SimpleDateFormat.SHORT, SimpleDateFormat.SHORT);

    static String addressText = "";

    /**
     * This method returns filled in modifyAndCutDetail based on the search
     * kind.
     *
     * @param wizardSearchService
     * @return List<SelectedModifyAndCutDetail>
     */
    public static List<SelectedModifyAndCutDetail> getModifyAndCutDetails(WizardSearchService wizardSearchService) {
        // Entries keep insertion order, which is the order they are shown in; a kind of search
        // with no case below, such as ADVANCED, returns this list empty.
        List<SelectedModifyAndCutDetail> modifyAndCutDetail = new ArrayList<SelectedModifyAndCutDetail>();

        MainContext mainContext = MainContext.getInstance();
        mainContext.getResources();

        // Switching on an enum throws NullPointerException if getKindOfSearch returns null, so
        // callers must have set a kind of search first.
        switch (wizardSearchService.getKindOfSearch()) {
            case RN_SEARCH:
                SerialNumberResultSDO serialNumberResultSDO = wizardSearchService.getSerialNumberResult();

                // Needs a non-null serial number result; the alias is turned into text with "" +,
                // so a null alias becomes the text "null", and the last argument, 1, is the column
                // size.
                modifyAndCutDetail.add(new SelectedModifyAndCutDetail(
                        TranslationUtil
                                .getStringByMessageId("application.app.searchSerialNumberLabel"),
                        "" + serialNumberResultSDO.getSerialNumberAlias(),
                        1
                ));
                break;
            case MAKE_MODEL_YEAR_SERIES_SEARCH_MOTORBYKE:
            case MAKE_MODEL_YEAR_SERIES_SEARCH_VEHICLE:

                // An end year of 0 is treated as open-ended. For example, yearFrom 2015 with
                // yearTo 2019 shows "2015-2019", while yearTo 0 shows 2015 followed by the current
                // year from DateTimeUtil.
                int yearTo = getRefactorizedYear(wizardSearchService.getSeriesYear().getYearTo());

                // Four entries of column size 2 in the order make, model, series years and serial
                // number; brand, model, series year and serial result must all be non-null here.
                modifyAndCutDetail.add(new SelectedModifyAndCutDetail(
                        TranslationUtil
                                .getStringByMessageId("application.app.search.makeLabel"),
                        getRefactorizedString(wizardSearchService.getBrand().getDescription()),
                        2));
                modifyAndCutDetail.add(new SelectedModifyAndCutDetail(
                        TranslationUtil
                                .getStringByMessageId("application.app.search.modelLabel"),
                        getRefactorizedString(wizardSearchService.getModel().getDescription()),
                        2));
                // The joined text always contains at least "-", so it is never empty and
                // getRefactorizedString always passes it through unchanged.
                modifyAndCutDetail.add(new SelectedModifyAndCutDetail(
                        TranslationUtil
                                .getStringByMessageId("application.app.search.seriesYearLabel"),
                        getRefactorizedString(wizardSearchService.getSeriesYear().getYearFrom() + "-" + yearTo),
                        2));
                // "" + never yields null or empty, so a null alias shows as "null" and not as the
                // "-" placeholder.
                modifyAndCutDetail.add(new SelectedModifyAndCutDetail(
                        TranslationUtil
                                .getStringByMessageId("application.app.searchSerialNumberLabel"),
                        getRefactorizedString("" + wizardSearchService.getSerialNumberResult().getSerialNumberAlias()),
                        2));
                break;
            case SN_CYLINDER_SEARCH:

                // The cylinder description is passed without the "-" substitution, so getCylinder
                // must be non-null; both rows of this case use column size 1.
                modifyAndCutDetail.add(new SelectedModifyAndCutDetail(
                        TranslationUtil
                                .getStringByMessageId("application.app.searchCylindersLabel"),
                        wizardSearchService.getCylinder().getDescription()
                        , 1));

                modifyAndCutDetail.add(new SelectedModifyAndCutDetail(
                        TranslationUtil
                                .getStringByMessageId("application.app.searchSerialNumberLabel"),
                        "" + wizardSearchService.getSerialNumberResult().getSerialNumberAlias()
                        , 1));

                break;
            case KEYBLANK_SEARCH:

                // The key blank comes from the serial number filter, not from the result; its
                // manufacturer takes size 1, while its name and the serial number take size 2.
                KeyBlankSDO keyBlank = wizardSearchService.getSerialNumberFilter().getKeyBlankName();

                modifyAndCutDetail.add(new SelectedModifyAndCutDetail(
                        TranslationUtil
                                .getStringByMessageId("searchCar.brand.table.column.description"),
                        keyBlank.getKeyBlankManufacturer()
                        , 1));

                modifyAndCutDetail.add(new SelectedModifyAndCutDetail(
                        TranslationUtil
                                .getStringByMessageId("asset.keyBlankSearch.titleId"),
                        keyBlank.getKeyBlankName()
                        , 2));

                modifyAndCutDetail.add(new SelectedModifyAndCutDetail(
                        TranslationUtil
                                .getStringByMessageId("application.app.searchSerialNumberLabel"),
                        "" + wizardSearchService.getSerialNumberResult().getSerialNumberAlias()
                        , 2));

                break;
            case CARD_SEARCH:
                CardFilter cardFilter = wizardSearchService.getCardFilter();

                // The card id is read from the filter; the serial row is added only when a serial
                // result exists, so this case yields one or two entries.
                modifyAndCutDetail.add(new SelectedModifyAndCutDetail(
                        TranslationUtil
                                .getStringByMessageId("asset.cardSearch.titleId"),
                        "" + cardFilter.getCardInstaceId()
                        , 1));
                if (wizardSearchService.getSerialNumberResult() != null) {
                    modifyAndCutDetail.add(new SelectedModifyAndCutDetail(
                            TranslationUtil
                                    .getStringByMessageId("application.app.searchSerialNumberLabel"),
                            "" + wizardSearchService.getSerialNumberResult().getSerialNumberAlias()
                            , 1));
                }
                break;
            case BOOKMARK_SERIAL_NUMBER:

                // Unlike the card cases, this one needs getSerialNumberResult to be non-null.
                modifyAndCutDetail.add(new SelectedModifyAndCutDetail(
                        TranslationUtil
                                .getStringByMessageId("application.app.searchSerialNumberLabel"),
                        "" + wizardSearchService.getSerialNumberResult().getSerialNumberAlias()
                        , 1));

                break;
            case BOOKMARK_CARD:
                // Mirrors CARD_SEARCH: the card id comes from the filter, and there is an optional
                // serial row.
                CardFilter cardFilterBookmark = wizardSearchService.getCardFilter();

                modifyAndCutDetail.add(new SelectedModifyAndCutDetail(
                        TranslationUtil
                                .getStringByMessageId("asset.cardSearch.titleId"),
                        "" + cardFilterBookmark.getCardInstaceId()
                        , 1));
                if (wizardSearchService.getSerialNumberResult() != null) {
                    modifyAndCutDetail.add(new SelectedModifyAndCutDetail(
                            TranslationUtil
                                    .getStringByMessageId("application.app.searchSerialNumberLabel"),
                            "" + wizardSearchService.getSerialNumberResult().getSerialNumberAlias()
                            , 1));
                }

                break;
        }

        // The caller gets a new list on every call, so it can change the list without affecting
        // later calls.
        return modifyAndCutDetail;
    }

    /**
     * Only exactly 0 is replaced; any other value, negative ones included, is returned unchanged.
     */
    public static int getRefactorizedYear(int year) {
        return year == 0 ? DateTimeUtil.getCurrentYear() : year;
    }

    /**
     * Only null and zero-length strings become "-"; isEmpty checks length only, so a string of
     * blanks is returned as it is.
     */
    public static String getRefactorizedString(String string) {
        return string == null || string.isEmpty() ? "-" : string;
    }

    /**
     * Prefers the tool's own label and falls back to the serial when the label is null or empty;
     * tool and tool.getTool() must be non-null, and the label getter may be called up to three
     * times.
     */
    public static String getLabelName(ToolModelView tool) {
        return tool.getTool().getLabel() != null && !tool.getTool().getLabel().isEmpty() ? tool.getTool().getLabel() : tool.getSerial();
    }


    /**
     * Fills the rows of the given layout in place and returns that same layout. Every id looked up
     * below must exist in it with a matching type, or a null reference or ClassCastException
     * follows when it is used.
     */
    public static ConstraintLayout getViewModifyAndCutDetails(
            WizardSearchService wizardSearchService, ConstraintLayout view, ImageView keyblankImage,
            ImageView tlViewProfile) {
        TextView oneTitle = (TextView) view.findViewById(R.id.one_title);
        TextView oneValue = (TextView) view.findViewById(R.id.one_value);
        TextView twoTitle = (TextView) view.findViewById(R.id.two_title);
        TextView twoVvalue = (TextView) view.findViewById(R.id.two_value);
        TextView threeTitle = (TextView) view.findViewById(R.id.three_title);
        TextView threeValue = (TextView) view.findViewById(R.id.three_value);
        TextView fourTitle = (TextView) view.findViewById(R.id.four_title);
        TextView fourValue = (TextView) view.findViewById(R.id.four_value);
        TextView fiveTitle = (TextView) view.findViewById(R.id.five_title);
        TextView fiveValue = (TextView) view.findViewById(R.id.five_value);
        TextView noteValue = (TextView) view.findViewById(R.id.note_value);

        Guideline barrierOne = (Guideline) view.findViewById(R.id.barrier_one);
        Guideline barrierTwo = (Guideline) view.findViewById(R.id.barrier_two);
        Guideline barrierThree = (Guideline) view.findViewById(R.id.barrier_three);
        Guideline barrierFour = (Guideline) view.findViewById(R.id.barrier_four);

        // Stays 0 unless the make/model/year branch computes it from the series year.
        int yearTo = 0;

        // Rows four and five are hidden at the start of every call, so a layout reused from an
        // earlier call does not keep rows shown for a different kind of search.
        fiveTitle.setVisibility(View.GONE);
        fiveValue.setVisibility(View.GONE);
        fourTitle.setVisibility(View.GONE);
        fourValue.setVisibility(View.GONE);

        // Runs before the switch, so every kind of search gets a note: the serial result's notes
        // when present and non-empty, otherwise "-".
        if (wizardSearchService.getSerialNumberResult() != null && wizardSearchService.getSerialNumberResult().getNotes() != null && !wizardSearchService.getSerialNumberResult().getNotes().isEmpty()) {
            noteValue.setText(wizardSearchService.getSerialNumberResult().getNotes());
        } else {
            noteValue.setText("-");
        }

        // Kinds of search with no case here leave rows one to three holding whatever text the
        // layout already had.
        switch (wizardSearchService.getKindOfSearch()) {
            case RN_SEARCH:

                SerialNumberResultSDO serialNumberResultSDO = wizardSearchService.getSerialNumberResult();
                // When there is no serial result, rows one to four keep their earlier text.
                if (serialNumberResultSDO != null) {
                    oneTitle.setText(TranslationUtil
                            .getStringByMessageId("application.app.searchSerialNumberLabel"));
                    oneValue.setText(getRefactorizedString("" + serialNumberResultSDO.getSerialNumberAlias()));
                    twoTitle.setText(TranslationUtil
                            .getStringByMessageId("app.card.item.cut"));
                    // Axis cuts are set as given, without the "-" substitution used for the other
                    // values.
                    twoVvalue.setText(serialNumberResultSDO.getAxisCuts());
                    threeTitle.setText(TranslationUtil
                            .getStringByMessageId("generateCode.table.column.seriesDescription"));
                    threeValue.setText(getRefactorizedString("" + serialNumberResultSDO.getSeriesDescription()));
                    fourTitle.setText(TranslationUtil
                            .getStringByMessageId("asset.cardSearch.titleId"));
                    // Checking for null before String.valueOf shows "-" and not the text "null"
                    // when the card alias is missing.
                    fourValue.setText(serialNumberResultSDO.getCardInstanceAlias() == null ? "-" : String.valueOf(serialNumberResultSDO.getCardInstanceAlias()));
                }
                break;
            case MAKE_MODEL_YEAR_SERIES_SEARCH_VEHICLE:
            case MAKE_MODEL_YEAR_SERIES_SEARCH_MOTORBYKE:
                // Only the series year is checked; brand, model and serial result are then read
                // without null checks.
                if (wizardSearchService.getSeriesYear() != null) {
                    yearTo = getRefactorizedYear(wizardSearchService.getSeriesYear().getYearTo());

                    oneTitle.setText(TranslationUtil
                            .getStringByMessageId("application.app.search.makeLabel"));
                    oneValue.setText(getRefactorizedString(wizardSearchService.getBrand().getDescription()));
                    twoTitle.setText(TranslationUtil
                            .getStringByMessageId("application.app.search.modelLabel"));
                    // The model description is set without getRefactorizedString, so an empty
                    // description shows as a blank value and not as "-".
                    twoVvalue.setText(wizardSearchService.getModel()
                            .getDescription());
                    threeTitle.setText(TranslationUtil
                            .getStringByMessageId("application.app.search.seriesYearLabel"));
                    threeValue.setText(getRefactorizedString(wizardSearchService.getSeriesYear().getYearFrom() + "-" + yearTo));

                    fourTitle.setText(TranslationUtil
                            .getStringByMessageId("application.app.searchSerialNumberLabel"));
                    fourValue.setText(getRefactorizedString("" + wizardSearchService.getSerialNumberResult().getSerialNumberAlias()));
                }
                break;
            case KEYBLANK_SEARCH:

                // Needs a non-null serial number filter and key blank; the serial result is also
                // read without a check further down.
                KeyBlankSDO keyBlank = wizardSearchService.getSerialNumberFilter().getKeyBlankName();

                oneTitle.setText(TranslationUtil
                        .getStringByMessageId("searchCar.brand.table.column.description"));
                oneValue.setText(getRefactorizedString(keyBlank.getKeyBlankManufacturer()));
                twoTitle.setText(TranslationUtil
                        .getStringByMessageId("asset.keyBlankSearch.titleId"));
                twoVvalue.setText(keyBlank.getKeyBlankName());
                threeTitle.setText(TranslationUtil
                        .getStringByMessageId("application.app.searchSerialNumberLabel"));
                threeValue.setText(getRefactorizedString("" + wizardSearchService.getSerialNumberResult().getSerialNumberAlias()));

                // The same change to barrierTwo is made in the key blank, cylinder and bookmark
                // card branches, the three cases that show fewer rows.
                barrierTwo.setGuidelinePercent(100.0F);
                // Row four is hidden again here even though the start of the method already hid
                // it.
                fourTitle.setVisibility(View.GONE);
                fourValue.setVisibility(View.GONE);

                break;
            case SN_CYLINDER_SEARCH:
                oneTitle.setText(TranslationUtil
                        .getStringByMessageId("application.app.searchCylindersLabel"));
                // A missing cylinder shows "-", but the row title is still set.
                if (wizardSearchService.getCylinder() != null) {
                    oneValue.setText(getRefactorizedString(wizardSearchService.getCylinder().getDescription()));
                } else {
                    oneValue.setText("-");
                }

                // Rows two to four are filled only when a serial result exists; otherwise they
                // keep their earlier text.
                if (wizardSearchService.getSerialNumberResult() != null) {
                    twoTitle.setText(TranslationUtil
                            .getStringByMessageId("application.app.searchSerialNumberLabel"));
                    twoVvalue.setText(getRefactorizedString("" + wizardSearchService.getSerialNumberResult().getSerialNumberAlias()));

                    threeTitle.setText(TranslationUtil
                            .getStringByMessageId("generateCode.table.column.seriesDescription"));
                    threeValue.setText(getRefactorizedString("" + wizardSearchService.getSerialNumberResult().getSeriesDescription()));

                    fourTitle.setText(TranslationUtil
                            .getStringByMessageId("app.card.item.card"));

                    fourValue.setText(getRefactorizedString("" + wizardSearchService.getSerialNumberResult().getCardInstanceAlias()));
                }
                // Widens the layout to MATCH_PARENT and sets the params back so that the new width
                // takes effect; getLayoutParams must return non-null, which means the layout needs
                // params from a parent or from inflation.
                ViewGroup.LayoutParams params = view.getLayoutParams();
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                barrierTwo.setGuidelinePercent(100.0F);
                view.setLayoutParams(params);

                // This is the only branch that hides the two images passed in; no other case
                // touches them.
                keyblankImage.setVisibility(View.GONE);
                tlViewProfile.setVisibility(View.GONE);

                break;
            case CARD_SEARCH:

                // Reads the full card result rather than the filter; when it is null, every row
                // keeps its earlier text.
                CardResultSDO cardResult = wizardSearchService.getCardResult();
                if (cardResult != null) {
                    oneTitle.setText(TranslationUtil
                            .getStringByMessageId("asset.cardSearch.titleId"));
                    oneValue.setText(getRefactorizedString(String.valueOf(cardResult.getCardInstanceId())));

                    twoTitle.setText(TranslationUtil
                            .getStringByMessageId("app.card.item.cut"));
                    // The number of cuts and the key type code below are set as given, without "-"
                    // substitution.
                    twoVvalue.setText(cardResult.getCutsTotalNumber());

                    threeTitle.setText(TranslationUtil
                            .getStringByMessageId("asset.editDescription.titleId"));
                    threeValue.setText(getRefactorizedString(cardResult.getCardDescription()));

                    fourTitle.setText(TranslationUtil
                            .getStringByMessageId("search.advanced.keytype.descriptionId"));
                    fourValue.setText(cardResult.getKeyTypeCode());
                }
                break;
            case BOOKMARK_SERIAL_NUMBER:
                // Fills the same rows, from the same fields, as RN_SEARCH.
                SerialNumberResultSDO serialNumberResult = wizardSearchService.getSerialNumberResult();
                if (serialNumberResult != null) {
                    oneTitle.setText(TranslationUtil
                            .getStringByMessageId("application.app.searchSerialNumberLabel"));
                    oneValue.setText(getRefactorizedString("" + serialNumberResult.getSerialNumberAlias()));
                    twoTitle.setText(TranslationUtil
                            .getStringByMessageId("app.card.item.cut"));
                    twoVvalue.setText(serialNumberResult.getAxisCuts());
                    threeTitle.setText(TranslationUtil
                            .getStringByMessageId("generateCode.table.column.seriesDescription"));
                    threeValue.setText(getRefactorizedString("" + serialNumberResult.getSeriesDescription()));
                    fourTitle.setText(TranslationUtil
                            .getStringByMessageId("asset.cardSearch.titleId"));
                    fourValue.setText(serialNumberResult.getCardInstanceAlias() == null ? "-" : String.valueOf(serialNumberResult.getCardInstanceAlias()));
                }
                break;
            case BOOKMARK_CARD:
                // The card filter must be non-null; row one shows its id through String.valueOf,
                // with no "-" fallback.
                CardFilter cardFilter = wizardSearchService.getCardFilter();
                oneTitle.setText(TranslationUtil
                        .getStringByMessageId("asset.cardSearch.titleId"));
                oneValue.setText(String.valueOf(cardFilter.getCardInstaceId()));

                // With a serial result, it goes into row three; without one, row three is hidden,
                // so that only the card row and the note remain.
                if (wizardSearchService.getSerialNumberResult() != null) {
                    threeTitle.setText(TranslationUtil
                            .getStringByMessageId("application.app.searchSerialNumberLabel"));
                    threeValue.setText(getRefactorizedString("" + wizardSearchService.getSerialNumberResult().getSerialNumberAlias()));
                } else {
                    threeTitle.setVisibility(View.GONE);
                    threeValue.setVisibility(View.GONE);
                }

                // Rows two and four are always hidden for bookmarked cards, so row three appears
                // directly under the card id.
                barrierTwo.setGuidelinePercent(100.0F);
                fourTitle.setVisibility(View.GONE);
                fourValue.setVisibility(View.GONE);
                twoTitle.setVisibility(View.GONE);
                twoVvalue.setVisibility(View.GONE);
                break;
            case ADVANCED:
                // Handled only in this method and not in getModifyAndCutDetails; the serial result
                // is used without a null check, so it must be set.
                SerialNumberResultSDO serialNumberResultSDOAdv = wizardSearchService.getSerialNumberResult();

                oneTitle.setText(TranslationUtil
                        .getStringByMessageId("application.app.searchSerialNumberLabel"));
                oneValue.setText(getRefactorizedString("" + serialNumberResultSDOAdv.getSerialNumberAlias()));
                twoTitle.setText(TranslationUtil
                        .getStringByMessageId("app.card.item.cut"));
                twoVvalue.setText(serialNumberResultSDOAdv.getAxisCuts());
                threeTitle.setText(TranslationUtil
                        .getStringByMessageId("generateCode.table.column.seriesDescription"));
                threeValue.setText(getRefactorizedString("" + serialNumberResultSDOAdv.getSeriesDescription()));
                fourTitle.setText(TranslationUtil
                        .getStringByMessageId("asset.cardSearch.titleId"));
                fourValue.setText(serialNumberResultSDOAdv.getCardInstanceAlias() == null ? "-" : String.valueOf(serialNumberResultSDOAdv.getCardInstanceAlias()));
                break;
        }

        // Returns the same layout instance it received, now filled, so the caller can add it to a
        // parent or use it right away.
        return view;
    }

}
