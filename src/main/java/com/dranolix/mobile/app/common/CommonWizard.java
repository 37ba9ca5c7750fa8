/*
 * Contract for wizards: each reports its WizardType and its kind, and has init, finish and reset
 * steps.
 */
package com.dranolix.mobile.app.common;

import com.dranolix.mobile.common.connector.kct.exceptions.KctException;

public interface CommonWizard {

    WizardType getWizardType();

    boolean isRegistrationWizard();

    boolean isEditWizard();

    void init() throws KctException;

    void finish();

    void reset();



}
