/*
 * Builds the five pages of the profile edit wizard and moves between them by step number. The
 * current asset is the only position state: getNext, getPrevious and getStep each look a page up
 * by number and then make its asset current. A flag set by the pages decides whether the SMS check
 * page is skipped in both directions, and reset turns it back on and returns to the first page.
 * createSpecific gives the profile to the edit wizard and adds the pages, so navigation depends on
 * it having run.
 */
package com.dranolix.mobile.app.gui.user.wizard;

import androidx.viewpager2.widget.ViewPager2;

import com.dranolix.mobile.app.gui.common.FragmentWizard;
import com.dranolix.mobile.app.gui.common.GuiEditWizardBase;
import com.dranolix.mobile.app.gui.common.OnCancelPressedListener;
import com.dranolix.mobile.app.gui.common.OnWizardFinish;
import com.dranolix.mobile.app.gui.common.WizardAssetEnum;
import com.dranolix.mobile.app.gui.user.wizard.stepfragment.AutomaticSMSRegistration;
import com.dranolix.mobile.app.gui.user.wizard.stepfragment.CompanyDataRegistration;
import com.dranolix.mobile.app.gui.user.wizard.stepfragment.EndUserRegistration;
import com.dranolix.mobile.app.gui.user.wizard.stepfragment.PersonalDataRegistration;
import com.dranolix.mobile.app.gui.user.wizard.stepfragment.PreferencesRegistration;
import com.dranolix.mobile.app.log.KLog;
import com.dranolix.mobile.app.user.wizard.UserEditWizard;
import com.dranolix.mobile.app.user.wizard.UserWizard;
import com.dranolix.mobile.common.connector.kct.user.UserBean;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileBean;

/**
 * Pages that change the profile of the signed-in user, in the order of UserEditAssetEnum.
 * create() starts the user wizard on the given profile; close() tells the host the wizard is over.
 */
public class GuiUserEditWizard extends GuiEditWizardBase implements GuiUserWizard {

    private static final String TAG = "GuiUserEditWizard";
    private static final UserEditAssetEnum FIRST_ASSET = UserEditAssetEnum.USER_DATA;
    private final UserEditWizard editWizard;
    private final UserProfileBean userProfileBean;
    private final OnCancelPressedListener onCancelPressedListener;
    private final OnWizardFinish onWizardFinish;
    /**
     * True by default, so the SMS page is shown unless a page turns validation off.
     */
    private boolean mobileNumberToBeValidated = true;

    public GuiUserEditWizard(UserEditWizard editWizard, UserProfileBean userProfileBean, ViewPager2 viewPager,
                             OnCancelPressedListener onCancelPressedListener, OnWizardFinish onWizardFinish) {
        super(viewPager);
        this.editWizard = editWizard;
        this.userProfileBean = userProfileBean;
        this.onCancelPressedListener = onCancelPressedListener;
        this.onWizardFinish = onWizardFinish;
    }

    @Override
    public UserWizard getUserWizard() {
        return editWizard;
    }

    @Override
    public UserProfileBean getUserProfile() {
        return editWizard.getUserProfile();
    }

    @Override
    public UserBean getUser() {
        return getUserProfile().getUserBean();
    }

    @Override
    public void setMobileNumberToBeValidated(boolean mobileNumberToBeValidated) {
        this.mobileNumberToBeValidated = mobileNumberToBeValidated;
    }

    @Override
    protected void createSpecific() {
        // The edit wizard gets the profile before any page is built, so the pages can read it
        // through getUserProfile.
        editWizard.init(userProfileBean);
        addWizardStep(new PersonalDataRegistration(this, UserEditAssetEnum.USER_DATA, onCancelPressedListener));
        addWizardStep(new AutomaticSMSRegistration(this, UserEditAssetEnum.VERIFY_SMS, onCancelPressedListener));
        addWizardStep(new CompanyDataRegistration(this, UserEditAssetEnum.COMPANY_DATA, onCancelPressedListener));
        addWizardStep(new PreferencesRegistration(this, UserEditAssetEnum.PREFERENCES, onCancelPressedListener));
        addWizardStep(new EndUserRegistration(this, UserEditAssetEnum.END_REGISTRATION, onCancelPressedListener));
        setCurrAsset(FIRST_ASSET);
    }

    /**
     * Moves one step on, past the SMS step when the number needs no check. On the last step the
     * last step is returned again.
     */
    @Override
    public FragmentWizard getNext() {
        // With no current asset, the first page is returned instead of the one after it.
        if (getCurrentAsset() == null) {
            setCurrAsset(FIRST_ASSET);
            return getWizardStep(FIRST_ASSET.getStep());
        }
        int step = getCurrentAsset().getStep() + 1;
        // For example, if USER_DATA is step 0 and VERIFY_SMS is step 1, going on from step 0 with
        // validation off lands on step 2, the company page.
        if (step == UserEditAssetEnum.VERIFY_SMS.getStep() && !mobileNumberToBeValidated) {
            step++;
        }
        FragmentWizard ret = getWizardStep(step);
        // The current asset comes from the page that was found, so it stays correct after the
        // skip.
        setCurrAsset(ret.getWizardAssetEnum());
        KLog.d(getTAG(), "getNext: " + ret.getWizardAssetEnum());
        return ret;
    }

    /**
     * Null on the first step, so the caller knows there is nothing to go back to.
     */
    @Override
    public FragmentWizard getPrevious() {
        if (getCurrentAsset() == null || getCurrentAsset().getStep() == 0) {
            return null;
        }
        int step = getCurrentAsset().getStep() - 1;
        // Same skip going back: from the company page with validation off, the user data page is
        // returned.
        if (step == UserEditAssetEnum.VERIFY_SMS.getStep() && !mobileNumberToBeValidated) {
            step--;
        }
        FragmentWizard ret = getWizardStep(step);
        setCurrAsset(ret.getWizardAssetEnum());
        KLog.d(getTAG(), "getPrevious: " + ret.getWizardAssetEnum());
        return ret;
    }

    @Override
    public FragmentWizard getStep(WizardAssetEnum assetEnum) {
        // Jumps straight to any page; the SMS flag is not checked here.
        FragmentWizard ret = getWizardStep(assetEnum.getStep());
        setCurrAsset(ret.getWizardAssetEnum());
        return ret;
    }

    @Override
    public void reset() {
        mobileNumberToBeValidated = true;
        setCurrAsset(FIRST_ASSET);
    }

    @Override
    protected void closeSpecific() {
        // Closing rewinds to the first page but leaves the SMS flag as it is; only reset restores
        // the flag.
        setCurrAsset(FIRST_ASSET);
        onWizardFinish.onFinish();
    }

    @Override
    protected WizardAssetEnum[] getWizardAssets() {
        return UserEditAssetEnum.values();
    }

    @Override
    protected String getTAG() {
        return TAG;
    }
}
