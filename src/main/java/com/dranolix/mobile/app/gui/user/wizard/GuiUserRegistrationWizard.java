/*
 * Builds the seven registration pages in the pager and moves between them, keeping the current
 * asset in the base class through setCurrAsset. getNext and getPrevious work out the next step
 * number from the current asset's step, skip VERIFY_SMS while mobileNumberToBeValidated is false,
 * look the page up by that number and make it current. Each page is given this object, so it reads
 * the profile through it and can switch the SMS check off. reset and closeSpecific both rewind to
 * CREATE_NEW_ACCOUNT; only closeSpecific also notifies onWizardFinish.
 */
package com.dranolix.mobile.app.gui.user.wizard;

import androidx.viewpager2.widget.ViewPager2;

import com.dranolix.mobile.app.gui.common.FragmentWizard;
import com.dranolix.mobile.app.gui.common.GuiRegistrationWizardBase;
import com.dranolix.mobile.app.gui.common.OnCancelPressedListener;
import com.dranolix.mobile.app.gui.common.OnWizardFinish;
import com.dranolix.mobile.app.gui.common.WizardAssetEnum;
import com.dranolix.mobile.app.gui.user.wizard.stepfragment.AutomaticSMSRegistration;
import com.dranolix.mobile.app.gui.user.wizard.stepfragment.CompanyDataRegistration;
import com.dranolix.mobile.app.gui.user.wizard.stepfragment.EndUserRegistration;
import com.dranolix.mobile.app.gui.user.wizard.stepfragment.NewAccountRegistration;
import com.dranolix.mobile.app.gui.user.wizard.stepfragment.PersonalDataRegistration;
import com.dranolix.mobile.app.gui.user.wizard.stepfragment.PreferencesRegistration;
import com.dranolix.mobile.app.gui.user.wizard.stepfragment.VerifyMailRegistration;
import com.dranolix.mobile.app.log.KLog;
import com.dranolix.mobile.app.user.wizard.UserRegistrationWizard;
import com.dranolix.mobile.app.user.wizard.UserWizard;
import com.dranolix.mobile.common.connector.kct.user.UserBean;
import com.dranolix.mobile.common.connector.kct.user.profile.UserProfileBean;

/**
 * Pages of the registration of a new user, in the order of UserRegistrationAssetEnum. create()
 * starts the user wizard with a fresh profile; close() tells the host the wizard is over.
 */
public class GuiUserRegistrationWizard extends GuiRegistrationWizardBase implements GuiUserWizard {

    private static final String TAG = "GuiUserRegistrationWizard";
    private static final UserRegistrationAssetEnum FIRST_ASSET = UserRegistrationAssetEnum.CREATE_NEW_ACCOUNT;
    private final UserRegistrationWizard registrationWizard;
    private final OnCancelPressedListener onCancelPressedListener;
    private final OnWizardFinish onWizardFinish;
    /**
     * Starts true, so the SMS step is shown until a page turns it off; reset sets it back to true.
     */
    private boolean mobileNumberToBeValidated = true;

    public GuiUserRegistrationWizard(UserRegistrationWizard registrationWizard, ViewPager2 viewPager,
                                     OnCancelPressedListener onCancelPressedListener, OnWizardFinish onWizardFinish) {
        super(viewPager);
        this.registrationWizard = registrationWizard;
        this.onCancelPressedListener = onCancelPressedListener;
        this.onWizardFinish = onWizardFinish;
    }

    public UserRegistrationWizard getRegistrationWizard() {
        return registrationWizard;
    }

    @Override
    public UserWizard getUserWizard() {
        return registrationWizard;
    }

    @Override
    public UserProfileBean getUserProfile() {
        return registrationWizard.getUserProfile();
    }

    @Override
    public UserBean getUser() {
        // Reads through the profile the registration wizard currently holds, so it follows any new
        // profile that wizard sets.
        return getUserProfile().getUserBean();
    }

    @Override
    public void setMobileNumberToBeValidated(boolean mobileNumberToBeValidated) {
        this.mobileNumberToBeValidated = mobileNumberToBeValidated;
    }

    @Override
    protected void createSpecific() {
        registrationWizard.init();
        // Pages are added in step order, 0 to 6, and navigation looks them up by the asset's step
        // number. Each page gets this wizard and the cancel listener.
        addWizardStep(new NewAccountRegistration(this, UserRegistrationAssetEnum.CREATE_NEW_ACCOUNT, onCancelPressedListener));
        addWizardStep(new PersonalDataRegistration(this, UserRegistrationAssetEnum.USER_DATA, onCancelPressedListener));
        addWizardStep(new VerifyMailRegistration(this, UserRegistrationAssetEnum.VERIFY_MAIL, onCancelPressedListener));
        addWizardStep(new AutomaticSMSRegistration(this, UserRegistrationAssetEnum.VERIFY_SMS, onCancelPressedListener));
        addWizardStep(new CompanyDataRegistration(this, UserRegistrationAssetEnum.COMPANY_DATA, onCancelPressedListener));
        addWizardStep(new PreferencesRegistration(this, UserRegistrationAssetEnum.PREFERENCES, onCancelPressedListener));
        addWizardStep(new EndUserRegistration(this, UserRegistrationAssetEnum.END_REGISTRATION, onCancelPressedListener));
        // The wizard opens on the account page, step 0.
        setCurrAsset(FIRST_ASSET);
    }

    /**
     * Moves one step on, past the SMS step when the number needs no check. On the last step the
     * last step is returned again.
     */
    @Override
    public FragmentWizard getNext() {
        // With no current asset yet, getNext starts at the first page instead of moving on.
        if (getCurrentAsset() == null) {
            setCurrAsset(FIRST_ASSET);
            return getWizardStep(FIRST_ASSET.getStep());
        }
        int step = getCurrentAsset().getStep() + 1;
        // Example: from VERIFY_MAIL (2) the step becomes 3, VERIFY_SMS; when the number needs no
        // check it goes on to 4, COMPANY_DATA.
        if (step == UserRegistrationAssetEnum.VERIFY_SMS.getStep() && !mobileNumberToBeValidated) {
            step++;
        }
        FragmentWizard ret = getWizardStep(step);
        // The current asset is taken from the page that was returned, so the base class records
        // the page actually shown.
        setCurrAsset(ret.getWizardAssetEnum());
        KLog.d(getTAG(), "getNext: " + ret.getWizardAssetEnum());
        return ret;
    }

    /**
     * Null on the first step, so the caller knows there is nothing to go back to.
     */
    @Override
    public FragmentWizard getPrevious() {
        // Step 0 is CREATE_NEW_ACCOUNT. A wizard with no current asset also answers null.
        if (getCurrentAsset() == null || getCurrentAsset().getStep() == 0) {
            return null;
        }
        int step = getCurrentAsset().getStep() - 1;
        // Example: from COMPANY_DATA (4) the step becomes 3, and when the number needs no check it
        // drops to 2, VERIFY_MAIL.
        if (step == UserRegistrationAssetEnum.VERIFY_SMS.getStep() && !mobileNumberToBeValidated) {
            step--;
        }
        FragmentWizard ret = getWizardStep(step);
        setCurrAsset(ret.getWizardAssetEnum());
        KLog.d(getTAG(), "getPrevious: " + ret.getWizardAssetEnum());
        return ret;
    }

    @Override
    public FragmentWizard getStep(WizardAssetEnum assetEnum) {
        // Jumps straight to the asset's page, with no SMS skip, and makes it current.
        FragmentWizard ret = getWizardStep(assetEnum.getStep());
        setCurrAsset(ret.getWizardAssetEnum());
        return ret;
    }

    @Override
    public void reset() {
        // A new pass shows the SMS step again unless a page turns it off.
        mobileNumberToBeValidated = true;
        setCurrAsset(FIRST_ASSET);
    }

    @Override
    protected void closeSpecific() {
        // Rewinds to the first page, then tells the host the wizard is over.
        setCurrAsset(FIRST_ASSET);
        onWizardFinish.onFinish();
    }

    @Override
    protected WizardAssetEnum[] getWizardAssets() {
        // The base class works with all seven registration assets.
        return UserRegistrationAssetEnum.values();
    }

    @Override
    protected String getTAG() {
        return TAG;
    }
}
