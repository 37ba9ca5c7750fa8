/*
 * Builds the ordered label/value rows shown on a tool's detail screen, and offers small helpers
 * for names, images and update or inspection flags. The public getToolDetails uses a paired layout
 * when an associated tool is given and a single-tool layout otherwise. Both pass values through
 * getRefactorizedString, so missing text shows as "-", and the result then goes through reorder,
 * which groups UPDATES and HW_WARRANTY rows under the LAST_UPTADE row. The static addressText
 * field is shared by both builders, and each call rebuilds it before reading it.
 */
package com.dranolix.mobile.app.util;

import android.content.res.Resources;

import com.dranolix.mobile.app.MainContext;
import com.dranolix.mobile.app.R;
import com.dranolix.mobile.app.gui.myproducts.ToolDataDetail;
import com.dranolix.mobile.app.gui.myproducts.ToolDetailEnum;
import com.dranolix.mobile.app.user.UserState;
import com.dranolix.mobile.common.connector.kct.accessory.Accessory;
import com.dranolix.mobile.common.connector.kct.tool.ToolModelView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ToolUtil {


    /**
     * Formats the paired layout's last-update date with a short date style and a medium time style
     * in the default locale, and one instance serves all calls.
     */
    static DateFormat outputFormat = SimpleDateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.MEDIUM);
    /**
     * Scratch text for the location row that each builder overwrites: the state description, then
     * ", city", ", zipcode" and ", address" for each part that is non-null. Example: city
     * "Springfield", zipcode null and address "Main St 1" give the description followed by ",
     * Springfield, Main St 1".
     */
    static String addressText = "";

    /**
     * The paired layout takes the model name and device serial from assToTool, and takes the
     * console serial, versions, location, distributor, last update and pin from currentTool. Rows
     * from toolFeatureDataDetails are appended in their given order. Either way, reorder keeps
     * UPDATES and HW_WARRANTY rows only if a LAST_UPTADE row exists.
     */
    public static List<ToolDataDetail> getToolDetails(ToolModelView currentTool, ToolModelView assToTool, List<ToolDataDetail> toolFeatureDataDetails) {
        List<ToolDataDetail> toBeShown;
        if (assToTool == null) {
            toBeShown = getToolDetails(currentTool, toolFeatureDataDetails);
        } else {
            toBeShown = new ArrayList<>();
            String newFw = "";
            String newDb = "";

            Resources res = MainContext.getInstance().getResources();

            // A null state is looked up as "". City, zipcode and address each get a ", " prefix
            // only when non-null, so absent parts leave no stray separator.
            String state = (currentTool.getTool().getState() == null ? "" : currentTool.getTool().getState());
            addressText = UserState.getDescriptionByCode(state);
            addressText += (currentTool.getTool().getCity() == null ? "" : ", " + currentTool.getTool().getCity());
            addressText += (currentTool.getTool().getZipcode() == null ? "" : ", " + currentTool.getTool().getZipcode());
            addressText += (currentTool.getTool().getAddress() == null ? "" : ", " + currentTool.getTool().getAddress());

            toBeShown.add(new ToolDataDetail(res.getString(R.string.detail_model), getRefactorizedString(assToTool.getName())));
            toBeShown.add(new ToolDataDetail(res.getString(R.string.detail_console), getRefactorizedString(currentTool.getSerial())));
            toBeShown.add(new ToolDataDetail(res.getString(R.string.detail_device), getRefactorizedString(assToTool.getSerial())));

            // Both version rows are always added in this layout. The value is the version (or "-")
            // and a space, followed by HTML markup with the update icon and the red translated
            // tool_updatable text when a newer version is flagged, or by newFw, which stays "",
            // when none is.
            toBeShown.add(new ToolDataDetail(res.getString(R.string.detail_sw_version), getRefactorizedString(currentTool.getTool().getFwVersion()) + " "
                    + (currentTool.isHasNewFwVersion() ? (" <img src='ic_update_available'><font color=#E41D1B> " + TranslationUtil.getStringByMessageId("tool_updatable") + "</font>") : (newFw)), ToolDetailEnum.SW_VERSION));
            toBeShown.add(new ToolDataDetail(res.getString(R.string.detail_db_version), getRefactorizedString(currentTool.getTool().getDbVersion()) + " "
                    + (currentTool.isHasNewDbVersion() ? (" <img src='ic_update_available'><font color=#E41D1B> " + TranslationUtil.getStringByMessageId("tool_updatable") + "</font>") : (newDb)), ToolDetailEnum.DB_VERSION));

            toBeShown.add(new ToolDataDetail(res.getString(R.string.detail_location), getRefactorizedString(addressText)));



            String distributorName = null;
            String distributorPhone = null;
            String distributorEmail = null;

            // A user-visible wholesaler supplies name, email and phone, and a hidden one supplies
            // only its name. With no wholesaler all three stay null, so the distributor row shows
            // "-".
            if ((currentTool.getTool().hasWholesaler()) && currentTool.getTool().getWholesaler().isUserVisible()) {

                distributorName = currentTool.getTool().getWholesaler().getName();
                distributorEmail = currentTool.getTool().getWholesaler().getEmail();
                if (distributorEmail != null && !distributorEmail.isEmpty()) {
                    distributorEmail = getRefactorizedString(distributorEmail);
                }
                distributorPhone = currentTool.getTool().getWholesaler().getPhone();
            } else if (currentTool.getTool().hasWholesaler() && !currentTool.getTool().getWholesaler().isUserVisible()) {
                distributorName = currentTool.getTool().getWholesaler().getName();
            }

            toBeShown.add(new ToolDataDetail(res.getString(R.string.tool_distributor), getRefactorizedString(distributorName)));

            if (distributorPhone != null && !distributorPhone.isEmpty()) {
                // Added only for a non-empty phone, and the value is read again from the
                // wholesaler, which gives that same phone.
                toBeShown.add(new ToolDataDetail(res.getString(R.string.tool_distributor_phone), getRefactorizedString(currentTool.getTool().getWholesaler().getPhone()), ToolDetailEnum.DISTRIBUTOR_PHONE));
            }

            String distributorMailToShow = "";
            // A non-null wholesaler email wins even when it is empty: "" reaches the row as "-"
            // and the tool-level wholesaler_email is not tried. That fallback applies only when
            // the wholesaler is hidden or absent or its email is null.
            if (distributorEmail != null) {
                distributorMailToShow = distributorEmail;
            } else {
                if (currentTool.getTool().getWholesaler_email() != null) {
                    distributorMailToShow = currentTool.getTool().getWholesaler_email();
                }
            }
            toBeShown.add(new ToolDataDetail(res.getString(R.string.tool_distributor_mail), getRefactorizedString(distributorMailToShow), ToolDetailEnum.DISTRIBUTOR_MAIL));

            // Throws NullPointerException when updatedAt yields no date. This row carries
            // LAST_UPTADE, so reorder places UPDATES and HW_WARRANTY rows after it.
            toBeShown.add(new ToolDataDetail(res.getString(R.string.detail_last_update), getRefactorizedString(outputFormat.format(Objects.requireNonNull(DateTimeUtil.getDateFromServerResponse(currentTool.getTool().getUpdatedAt())))), ToolDetailEnum.LAST_UPTADE));

            // Feature rows sit between last update and the pin, and reorder pulls any UPDATES or
            // HW_WARRANTY rows among them up to follow the last-update row.
            if(toolFeatureDataDetails != null && toolFeatureDataDetails.size() > 0){
                toBeShown.addAll(toolFeatureDataDetails);
            }

            // The pin row is always present here and shows "-" when there is no pin.
            toBeShown.add(new ToolDataDetail(res.getString(R.string.tool_activation_pin), getRefactorizedString(currentTool.getTool().getActivation_pin())));

        }

        //order by LAST_UPDATE
        return reorder(toBeShown);
    }

    /**
     * The single-tool layout lists model, serial, location and the distributor rows, then version
     * and last-update rows for updatable models only, the pin only when the tool has one, the
     * feature rows, and one row per accessory. A null getTool() yields an empty list.
     */
    private static List<ToolDataDetail> getToolDetails(ToolModelView currentTool, List<ToolDataDetail> toolFeatureDataDetails) {

        Resources res = MainContext.getInstance().getResources();
        List<ToolDataDetail> toBeShown = new ArrayList<>();
        if (currentTool.getTool() != null) {
            String state = (currentTool.getTool().getState() == null ? "" : currentTool.getTool().getState());
            addressText = UserState.getDescriptionByCode(state);
            addressText += (currentTool.getTool().getCity() == null ? "" : ", " + currentTool.getTool().getCity());
            addressText += (currentTool.getTool().getZipcode() == null ? "" : ", " + currentTool.getTool().getZipcode());
            addressText += (currentTool.getTool().getAddress() == null ? "" : ", " + currentTool.getTool().getAddress());

            toBeShown.add(new ToolDataDetail(res.getString(R.string.detail_model), getRefactorizedString(currentTool.getName())));
            toBeShown.add(new ToolDataDetail(res.getString(R.string.detail_serial), getRefactorizedString(currentTool.getSerial())));
            toBeShown.add(new ToolDataDetail(res.getString(R.string.detail_location), getRefactorizedString(addressText)));

            String distributorName = null;
            String distributorPhone = null;
            String distributorEmail = null;
            if ((currentTool.getTool().hasWholesaler()) && currentTool.getTool().getWholesaler().isUserVisible()) {
                distributorName = currentTool.getTool().getWholesaler().getName();
                distributorEmail = currentTool.getTool().getWholesaler().getEmail();
                if (distributorEmail != null && !distributorEmail.isEmpty()) {
                    distributorEmail = getRefactorizedString(distributorEmail);
                }
                distributorPhone = currentTool.getTool().getWholesaler().getPhone();

            } else if (currentTool.getTool().hasWholesaler() && !currentTool.getTool().getWholesaler().isUserVisible()) {
                distributorName = currentTool.getTool().getWholesaler().getName();
            }

            toBeShown.add(new ToolDataDetail(res.getString(R.string.tool_distributor), getRefactorizedString(distributorName)));

            if (distributorPhone != null && !distributorPhone.isEmpty()) {
                toBeShown.add(new ToolDataDetail(res.getString(R.string.tool_distributor_phone), getRefactorizedString(currentTool.getTool().getWholesaler().getPhone()), ToolDetailEnum.DISTRIBUTOR_PHONE));
            }

            String distributorMailToShow = "";
            if (distributorEmail != null) {
                distributorMailToShow = distributorEmail;
            } else {
                if (currentTool.getTool().getWholesaler_email() != null) {
                    distributorMailToShow = currentTool.getTool().getWholesaler_email();
                }
            }
            toBeShown.add(new ToolDataDetail(res.getString(R.string.tool_distributor_mail), getRefactorizedString(distributorMailToShow), ToolDetailEnum.DISTRIBUTOR_MAIL));

            // Non-updatable models get no LAST_UPTADE row, so reorder drops their UPDATES and
            // HW_WARRANTY feature rows. Here the date text comes from
            // getDateFromServerResponseMonthExt instead of outputFormat, and a null result throws
            // NullPointerException.
            if(currentTool.getToolModel().isUpdatable()) {
                toBeShown.add(new ToolDataDetail(res.getString(R.string.detail_sw_version), getRefactorizedString(currentTool.getTool().getFwVersion()) + " "
                        + (currentTool.isHasNewFwVersion() ? (" <img src='ic_update_available'><font color=#E41D1B> " + TranslationUtil.getStringByMessageId("tool_updatable") + "</font>") : ("")), ToolDetailEnum.SW_VERSION));
                toBeShown.add(new ToolDataDetail(res.getString(R.string.detail_db_version), getRefactorizedString(currentTool.getTool().getDbVersion()) + " "
                        + (currentTool.isHasNewDbVersion() ? (" <img src='ic_update_available'><font color=#E41D1B> " + TranslationUtil.getStringByMessageId("tool_updatable") + "</font>") : ("")), ToolDetailEnum.DB_VERSION));
                toBeShown.add(new ToolDataDetail(res.getString(R.string.detail_last_update), getRefactorizedString(Objects.requireNonNull(DateTimeUtil.getDateFromServerResponseMonthExt(currentTool.getTool().getUpdatedAt()))), ToolDetailEnum.LAST_UPTADE));
            }
            if(currentTool.getTool().hasActivationPin()){
                toBeShown.add(new ToolDataDetail(res.getString(R.string.tool_activation_pin), getRefactorizedString(currentTool.getTool().getActivation_pin())));
            }
            if(toolFeatureDataDetails != null && toolFeatureDataDetails.size() > 0){
                toBeShown.addAll(toolFeatureDataDetails);
            }
            // Name and serial are joined by a newline, so the text is never empty and the "-"
            // fallback cannot apply.
            for (Accessory accessory : currentTool.getTool().getAccessories()) {
                toBeShown.add(new ToolDataDetail(res.getString(R.string.detail_accessory), getRefactorizedString(accessory.getName() + "\n" + accessory.getSerial())));
            }
        }
        return toBeShown;
    }

    /**
     * Copies rows in order, skipping UPDATES and HW_WARRANTY, and right after each LAST_UPTADE row
     * inserts the first UPDATES row and then the first HW_WARRANTY row found anywhere in the list.
     * Example: [A, UPDATES, LAST_UPTADE, HW_WARRANTY, B] becomes [A, LAST_UPTADE, UPDATES,
     * HW_WARRANTY, B]. Without a LAST_UPTADE row both kinds vanish, and any second row of either
     * kind is dropped.
     */
    private static List<ToolDataDetail> reorder(List<ToolDataDetail> toBeShown) {
        List<ToolDataDetail> result = new ArrayList<>();
        for (ToolDataDetail detail : toBeShown) {
            if (detail.getToolDetailEnum() == ToolDetailEnum.LAST_UPTADE) {
                result.add(detail);
                ToolDataDetail updatesDetail = find(toBeShown, ToolDetailEnum.UPDATES);
                if (updatesDetail != null) result.add(updatesDetail);
                ToolDataDetail hwWarrantyDetail = find(toBeShown, ToolDetailEnum.HW_WARRANTY);
                if (hwWarrantyDetail != null) result.add(hwWarrantyDetail);
            } else if (detail.getToolDetailEnum() != ToolDetailEnum.UPDATES && detail.getToolDetailEnum() != ToolDetailEnum.HW_WARRANTY) {
                result.add(detail);
            }
        }
        return result;
    }

    /**
     * Linear search that returns the first row carrying the key, or null.
     */
    private static ToolDataDetail find(List<ToolDataDetail> list, ToolDetailEnum key) {
        for (ToolDataDetail tdd : list) {
            if (tdd.getToolDetailEnum() == key)
                return tdd;
        }
        return null;
    }

    /**
     * Null and "" both become "-", while whitespace-only text is returned unchanged.
     */
    public static String getRefactorizedString(String myString) {
        return (myString == null || myString.isEmpty() ? "-" : myString);
    }

    /**
     * With two or more tools the second names the detail, otherwise the first does. An empty list
     * throws IndexOutOfBoundsException.
     */
    public static String getDetailName(List<ToolModelView> toBeShown) {
        return (toBeShown.size() > 1 ? toBeShown.get(1).getName() : toBeShown.get(0).getName());
    }

    public static String getLabelName(ToolModelView currentTool) {

        String name = "";
        // A non-null, non-empty label wins; otherwise the serial is returned, which may itself be
        // null.
        if (currentTool.getTool().getLabel() != null && !currentTool.getTool().getLabel().isEmpty()) {
            name = currentTool.getTool().getLabel();
        } else {
            name = currentTool.getSerial();
        }

        return name;
    }


    /**
     * Uses the same index choice as getDetailName. For the second tool the flagged lookup is tried
     * first and the plain one only when it returns 0, while a single tool uses only the plain
     * lookup, so 0 can still be returned.
     */
    public static int getImageToShow(List<ToolModelView> toBeShown) {
        int toRet = 0;
        if (toBeShown.size() > 1) {
            toRet = ImageUtil.getDrawableFromString(toBeShown.get(1).getImageFileName(), true);
            if (toRet == 0) {
                toRet = ImageUtil.getDrawableFromString(toBeShown.get(1).getImageFileName());
            }

        } else {
            toRet = ImageUtil.getDrawableFromString(toBeShown.get(0).getImageFileName());
        }
        return toRet;
    }

    /**
     * True only for consoles flagged with a newer firmware or database version.
     */
    public static boolean isUpdatableTools(ToolModelView tool) {
        return tool.getTool().isConsole() && (tool.isHasNewFwVersion() || tool.isHasNewDbVersion());
    }

    /**
     * True only for consoles flagged for an age-based or usage-based inspection.
     */
    public static boolean isInspectionableTools(ToolModelView tool) {
        return tool.getTool().isConsole() && (tool.isHasAgeInspection() || tool.isHasUsageInspection());
    }



}
