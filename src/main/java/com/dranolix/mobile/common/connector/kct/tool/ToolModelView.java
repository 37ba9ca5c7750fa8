package com.dranolix.mobile.common.connector.kct.tool;

import com.dranolix.mobile.common.connector.kct.accessory.Accessory;
import com.dranolix.mobile.common.connector.kct.toolmodel.ToolModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Pairs a Tool with an optional ToolModel and adds display-only state. When no model is set, names
 * fall back to the tool's model string.
 */
public class ToolModelView {

    private Tool tool;
    private String nameView;

    private ToolModel toolModel;
    private String imageViewFileName;

    private boolean hasNewVersion = false;

    private boolean hasNewFwVersion = false;
    private boolean hasNewDbVersion = false;

    private boolean hasUsageInspection = false;
    private boolean hasAgeInspection = false;

    private boolean isTimeoutAliveExpired = false;

    private List<ToolNotificationType> toolNotifications;

    /**
     * The notification list is created here and never replaced, so getToolNotifications is never
     * null.
     */
    public ToolModelView(Tool tool, ToolModel toolModel) {
        this.tool = tool;
        this.toolModel = toolModel;
        this.toolNotifications = new ArrayList<>();
    }

    public Tool getTool() {
        return tool;
    }

    public void setTool(Tool tool) {
        this.tool = tool;
    }

    public ToolModel getToolModel() {
        return toolModel;
    }

    public void setToolModel(ToolModel toolModel) {
        this.toolModel = toolModel;
    }

    /**
     * Return the tool serial
     * @return serial
     */
    public String getSerial() {
        // Needs a non-null tool, as do the other delegating getters. Only hasWholesalerCode,
        // hasWholesaler and hasAccesories guard against a null tool.
        return tool.getSerial();
    }

    /**
     * Name of view to show
     * @return name
     */
    public String getName() {

        // Check if model is set
        if (toolModel != null) {
            // The model's name wins. Without a model, the raw model string from the tool is shown.
            return toolModel.getName();
        }

        // Return tool model name
        return tool.getModel();
    }

    /**
     * Return generic name (@see ToolModel.getGenericName)
     * @return Generic Name
     */
    public String getGenericName() {

        // Check if model is set
        if (toolModel != null) {
            return toolModel.getGenericName();
        }

        // Return tool model name
        return tool.getModel();
    }

    /**
     * Return tool accessory list
     * @return List of Accessory
     */
    public List<Accessory> getAccessories() {
        return tool.getAccessories();
    }

    /**
     * Return translation property name tool
     * @return property name
     */
    public String getTranslationProperty() {
        return tool.getTranslationProperty();
    }

    /**
     * Return tool image file name associated
     * @return file name
     */
    public String getImageFileName() {
        return tool.getImageFileName();
    }

    /**
     * Return generic image file name (@see ToolCode.getGenericImageFileName)
     * @return file name
     */
    public String getGenericImageFileName() {
        return tool.getGenericImageFileName();
    }

    /**
     * Name of view to show
     * @return name
     */
    public String getNameView() {
        // Check label
        if (nameView != null) {
            // An explicit nameView overrides getName. Setting it back to null restores the
            // fallback.
            return nameView;
        }

        // Return default name
        return getName();
    }

    /**
     * Set the name view
     * @param nameView name
     */
    public void setNameView(String nameView) {
        this.nameView = nameView;
    }

    /**
     * Icon filename to show
     * @return icon filename
     */
    public String getImageViewFileName() {
        // Check if image view is set
        if (imageViewFileName != null) {
            // An explicit icon overrides the tool's image. Setting it back to null restores the
            // fallback.
            return imageViewFileName;
        }

        // Return tool image filename
        return getImageFileName();
    }

    /**
     * Set icon filename to show
     * @param imageViewFileName icon filename
     */
    public void setImageViewFileName(String imageViewFileName) {
        this.imageViewFileName = imageViewFileName;
    }

    /**
     * Type of the tool, TOOL when no model is set
     * @return the type
     */
    public ToolTypeEnum getToolType() {
        if (toolModel != null) {
            return toolModel.getToolType();
        }
        // Without a model, the type is always TOOL.
        return ToolTypeEnum.TOOL;
    }

    public boolean isHasNewVersion() {
        return hasNewVersion;
    }

    public void setHasNewVersion(boolean hasNewVersion) {
        this.hasNewVersion = hasNewVersion;
    }

    public boolean isHasNewFwVersion() {
        return hasNewFwVersion;
    }

    public void setHasNewFwVersion(boolean hasNewFwVersion) {
        this.hasNewFwVersion = hasNewFwVersion;
    }

    public boolean isHasNewDbVersion() {
        return hasNewDbVersion;
    }

    public void setHasNewDbVersion(boolean hasNewDbVersion) {
        this.hasNewDbVersion = hasNewDbVersion;
    }

    public boolean isHasUsageInspection() {
        return hasUsageInspection;
    }

    public void setHasUsageInspection(boolean hasUsageInspection) {
        this.hasUsageInspection = hasUsageInspection;
    }

    public boolean isHasAgeInspection() {
        return hasAgeInspection;
    }

    public void setHasAgeInspection(boolean hasAgeInspection) {
        this.hasAgeInspection = hasAgeInspection;
    }

    public boolean isTimeoutAliveExpired() {
        return isTimeoutAliveExpired;
    }

    public void setTimeoutAliveExpired(boolean timeoutAliveExpired) {
        isTimeoutAliveExpired = timeoutAliveExpired;
    }

    public List<ToolNotificationType> getToolNotifications() {
        // Returns the live list. Changes made by callers bypass the duplicate check in
        // addToolNotification.
        return toolNotifications;
    }

    /**
     * Aggiunge la ToolNotificationType richiesta alla lista
     * @param toolNotificationType tipo notifica richiesto
     */
    public List<ToolNotificationType> addToolNotification(ToolNotificationType toolNotificationType) {

        // Check if already present in list
        for (ToolNotificationType toolNotification : getToolNotifications()) {
            // Entries are compared by identity. An entry already present is not added again, so
            // adds keep the list free of duplicates.
            if (toolNotification == toolNotificationType) {
                return getToolNotifications();
            }
        }

        // Add type
        getToolNotifications().add(toolNotificationType);

        // Return current tool notifications
        return getToolNotifications();
    }

    /**
     * Rimuove la ToolNotificationType richiesta dalla lista
     * @param toolNotificationType tipo notifica richiesto
     */
    public List<ToolNotificationType> removeToolNotification(ToolNotificationType toolNotificationType) {

        // Check if already present in list
        int index = 0;
        boolean found = false;
        // Stops at the first identical entry. Because adds avoid duplicates, there is at most one
        // to find.
        while ((index < getToolNotifications().size()) && (!found)) {

            // Found notification. Remove from list
            if (getToolNotifications().get(index) == toolNotificationType) {
                found = true;
                break;
            }

            // Next item
            index++;
        }

        // Remove item
        if (found) {
            // An int argument selects List.remove(int), so the entry is removed by position, not
            // by value.
            getToolNotifications().remove(index);
        }

        // Return current tool notifications
        return getToolNotifications();
    }

    public List<ToolNotificationType> cleanToolNotification() {
        // Empties the same list instance. References already handed out see it empty too.
        getToolNotifications().clear();

        // Return current tool notifications
        return getToolNotifications();
    }

    /**
     * Check if associated wholesaler code
     * @return true if associated wholesaler code
     */
    public boolean hasWholesalerCode() {
        // Tool null. no wholesaler code
        if (getTool() == null) {
            // A missing tool yields false instead of an exception.
            return false;
        }

        // Check tool
        return getTool().hasWholesalerCode();
    }

    /**
     * Check if associated wholesaler
     * @return true if associated wholesaler
     */
    public boolean hasWholesaler() {
        // Tool null. no wholesaler
        if (getTool() == null) {
            return false;
        }

        // Check tool
        return getTool().hasWholesaler();
    }

    /**
     * Check if associated accessories
     * @return true if associated accessories presents
     */
    public boolean hasAccesories() {

        // Tool null. no accessories
        if (getTool() == null) {
            return false;
        }

        // Check tool
        return tool.hasAccesories();
    }


}
