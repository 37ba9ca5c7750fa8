package com.dranolix.mobile.app.gui.common;

import com.dranolix.mobile.app.asset.Asset;

/**
 * Fragment wizard esteso da parte di tutti i fragment dei wizard.
 */
public abstract class FragmentWizard extends FragmentCommon implements Asset {

    /**
     * Asset enumerativo fragment.
     */
    private WizardAssetEnum wizardAssetEnum;

    /**
     * Listener utilizzato per il salvataggio dei dati inseriti.
     */
    private OnCancelPressedListener onCancelPressedListener;

    /**
     * Used when the system recreates the fragment. The wizard asset enum and the cancel listener
     * stay null in that case.
     */
    public FragmentWizard() {
    }

    /**
     * Instantiates a new Fragment wizard.
     *
     * @param wizardAssetEnum      the wizard asset enum
     * @param name                 the name
     * @param logo                 True se il fragment ha il logo, false altrimenti
     * @param onBackStack          True se il fragment può essere rimosso dalla back stack, false
     *                             altrimenti
     * @param cancelPressedListener OnCancelPressedListener listener utilizzato per la
     *                             scrittura dei dati
     */
    public FragmentWizard(WizardAssetEnum wizardAssetEnum, String name, boolean logo,
                          boolean onBackStack, String title,
                          OnCancelPressedListener cancelPressedListener) {
        // name also becomes the asset id in FragmentCommon.
        super(name, logo, onBackStack);
        this.wizardAssetEnum = wizardAssetEnum;
        this.onCancelPressedListener = cancelPressedListener;
    }

    /**
     * Gets the wizard asset enum.
     *
     * @return the wizard asset enum
     */
    public WizardAssetEnum getWizardAssetEnum() {
        return this.wizardAssetEnum;
    }

    /**
     * Gets the cancel Pressed Listener utilizzato per la scrittura dei dati.
     *
     * @return the cancel Pressed Listener utilizzato per la scrittura dei dati
     */
    protected OnCancelPressedListener getOnCancelPressedListener() {
        return this.onCancelPressedListener;
    }

    /**
     * Sets the wizard asset enum.
     *
     * @param wizardAssetEnum the new wizard asset enum
     */
    public void setWizardAssetEnum(WizardAssetEnum wizardAssetEnum) {
        this.wizardAssetEnum = wizardAssetEnum;
        // Only the name follows the new enum. The asset id keeps the value set at construction.
        this.setName(wizardAssetEnum.getAssetId());
    }

    /**
     * Sets the on cancel pressed listener utilizzato per la scrittura dei dati.
     *
     * @param onCancelPressedListener the new on cancel pressed listener utilizzato per la scrittura
     *                                dei dati
     */
    protected void setOnCancelPressedListener(OnCancelPressedListener onCancelPressedListener) {
        this.onCancelPressedListener = onCancelPressedListener;
    }

    /**
     * Default does nothing. Steps override it when they need a refresh.
     */
    @Override
    public void update() {
    }

}
