/*
 * Audit event kinds, each with the string code that AuditBuilder writes into AuditBean's
 * auditEvent field.
 */
package com.dranolix.mobile.app.audit;

public enum AuditEvent {

    bootEvent("bootEvent"),
    startCutEvent("startCutEvent"),
    endCutEvent("endCutEvent"),
    interruptedCutEvent("interruptedCutEvent"),
    /**
     * The stored code differs from the constant name here, so lookups must use getCode, not
     * name().
     */
    startDecodeEvent("decodeAction"),
    endDecodeEvent("endDecodeEvent"),
    interruptedDecodeEvent("interruptedDecodeEvent"),
    calibrateEvent("calibrateEvent"),
    changeJawEvent("changeJawEvent"),
    changeToolEvent("changeToolEvent"),
    changeMaterialEvent("changeMaterialEvent");

    private final String code;
    
    private AuditEvent(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
    
}
