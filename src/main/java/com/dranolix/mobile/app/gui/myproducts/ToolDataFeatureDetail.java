package com.dranolix.mobile.app.gui.myproducts;

import com.dranolix.mobile.app.feature.FeatureStatus;

/**
 * Bean for feature on Product64 detail
 *
 */
public class ToolDataFeatureDetail extends ToolDataDetail {

    FeatureStatus featureStatus;

    /**
     * @param title
     * @param value
     * @param toolDetailEnum
     * @param status
     */
    public ToolDataFeatureDetail(String title, String value, ToolDetailEnum toolDetailEnum, FeatureStatus status) {
        super(title, value, toolDetailEnum);
        this.featureStatus = status;
    }

    /**
     * @return the featureStatus
     */
    public FeatureStatus getFeatureStatus() {
        return this.featureStatus;
    }

    /**
     * @param featureStatus : featureStatus
     */
    public void setFeatureStatus(FeatureStatus featureStatus) {
        this.featureStatus = featureStatus;
    }

    /**
     * @see ToolDataDetail#getTitle()
     */
    @Override
    public String getTitle() {
        return super.getTitle();
    }

    /**
     * @see ToolDataDetail#getValue()
     */
    @Override
    public String getValue() {
        return super.getValue();
    }

    /**
     * @see ToolDataDetail#getToolDetailEnum()
     */
    @Override
    public ToolDetailEnum getToolDetailEnum() {
        return this.toolDetailEnum;
    }

    /**
     * @param toolDetailEnum : set {@link ToolDetailEnum}
     */
    @Override
    public void setToolDetailEnum(ToolDetailEnum toolDetailEnum) {
        this.toolDetailEnum = toolDetailEnum;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        return super.toString();
    }
}
