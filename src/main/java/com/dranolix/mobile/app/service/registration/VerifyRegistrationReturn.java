/*
 * Lists the outcomes that the verify-registration service methods return, each pairing a readable
 * description with a property key. Service code compares these values by identity, as the base
 * service does with GENERIC_ERROR and CODE_MATCH when it decides whether to discard the stored
 * code.
 */
package com.dranolix.mobile.app.service.registration;

public enum VerifyRegistrationReturn {
    OK("Response ok", "app.verifyRegistration.ok"),

    CODE_MATCH("Code match", "app.verifyRegistration.codeMatch"),

    CODE_NOT_MATCH("Code not match", "app.verifyRegistration.codeNotMatch"),

    MAX_SMS_RESEND_ERROR("Max sms resend error", "app.verifyRegistration.maxSmsResendError"),

    VERIFY_PROCEDURE_ERROR("Verify procedure Error", "app.verifyRegistration.verifyProcedureError"),

    GENERIC_ERROR("Generic Error", "app.verifyRegistration.genericError");

    private final String description;
    private final String property;

    VerifyRegistrationReturn(String description, String property) {
        this.description = description;
        this.property = property;
    }

    public String getProperty() {
        return property;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Shows the property key before the description, e.g. OK prints as
     * VerifyRegistrationReturn{property='app.verifyRegistration.ok', description='Response ok'}.
     */
    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("VerifyRegistrationReturn{");
        sb.append("property='").append(property).append('\'');
        sb.append(", description='").append(description).append('\'');
        sb.append('}');
        return sb.toString();
    }

}
