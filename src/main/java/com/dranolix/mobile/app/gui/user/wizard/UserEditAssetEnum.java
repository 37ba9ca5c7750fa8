package com.dranolix.mobile.app.gui.user.wizard;

import com.dranolix.mobile.app.gui.FragmentAssetEnum;
import com.dranolix.mobile.app.gui.common.WizardAssetEnum;

/**
 * Steps of the edit-user wizard: the registration steps after the account is confirmed.
 */
public enum UserEditAssetEnum implements WizardAssetEnum {

    /**
     * The step is the page of the wizard's pager, so steps stay unique and in order.
     */
    USER_DATA(FragmentAssetEnum.userData, 0, null),
    VERIFY_SMS(FragmentAssetEnum.verifySms, 1, null),
    COMPANY_DATA(FragmentAssetEnum.companyData, 2, null),
    PREFERENCES(FragmentAssetEnum.preferences, 3, null),
    END_REGISTRATION(FragmentAssetEnum.endRegistartion, 4, null);

    private final FragmentAssetEnum fragmentAssetEnum;
    private final int step;
    private final String titleProperty;

    UserEditAssetEnum(FragmentAssetEnum fragmentAssetEnum, int step, String titleProperty) {
        this.fragmentAssetEnum = fragmentAssetEnum;
        this.step = step;
        this.titleProperty = titleProperty;
    }

    @Override
    public String getAssetId() {
        return fragmentAssetEnum.getAssetId();
    }

    @Override
    public FragmentAssetEnum getFragmentAssetEnum() {
        return fragmentAssetEnum;
    }

    @Override
    public int getStep() {
        return step;
    }

    @Override
    public String getTitleProperty() {
        return titleProperty;
    }
}
