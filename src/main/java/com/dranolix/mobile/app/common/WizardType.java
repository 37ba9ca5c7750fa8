/*
 * The kinds of wizard that CommonWizard.getWizardType can report: registration or edit.
 */
package com.dranolix.mobile.app.common;

public enum WizardType {
    REGISTRATION, EDIT
}
