package com.dranolix.mobile.app.gui.user.wizard;

import com.dranolix.mobile.app.gui.FragmentAssetEnum;
import com.dranolix.mobile.app.gui.common.WizardAssetEnum;

/**
 * Steps of the user registration wizard: account, personal data, e-mail check, SMS check,
 * company data, preferences and the end page.
 */
public enum UserRegistrationAssetEnum implements WizardAssetEnum {

    /**
     * The step is the page of the wizard's pager, so steps stay unique and in order.
     */
    CREATE_NEW_ACCOUNT(FragmentAssetEnum.createNewAccount, 0, null),
    USER_DATA(FragmentAssetEnum.userData, 1, null),
    VERIFY_MAIL(FragmentAssetEnum.verifyEmail, 2, null),
    VERIFY_SMS(FragmentAssetEnum.verifySms, 3, null),
    COMPANY_DATA(FragmentAssetEnum.companyData, 4, null),
    PREFERENCES(FragmentAssetEnum.preferences, 5, null),
    END_REGISTRATION(FragmentAssetEnum.endRegistartion, 6, null);

    private final FragmentAssetEnum fragmentAssetEnum;
    private final int step;
    private final String titleProperty;

    UserRegistrationAssetEnum(FragmentAssetEnum fragmentAssetEnum, int step, String titleProperty) {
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
